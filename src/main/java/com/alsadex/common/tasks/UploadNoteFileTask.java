/*
 * Uploads one image file attached to a note of an event, with its state kept in JSON-mapped
 * fields. internalExecute first turns the file URI into a TypedFile through getTypedFile. That
 * method decodes the image with Picasso, rescales it and saves a temporary copy, falling back to
 * the original URI. internalExecute then sends the file through the event's service and maps the
 * outcome to a result code. A file that can't be prepared counts as failed, not to be retried.
 */
package com.alsadex.common.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.alsadex.Application;
import com.alsadex.auth.ProfileAuthHelper;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.exceptions.ExpiredTokenException;
import com.alsadex.utils.BitmapUtils;
import com.alsadex.utils.FileUtils;
import com.alsadex.utils.NetworkUtils;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.SocketTimeoutException;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import timber.log.Timber;

public class UploadNoteFileTask extends GETask {

    @JsonProperty("fileId")
    private String fileId;

    @JsonProperty("fileUri")
    private String fileUri;

    @JsonProperty("noteTimestamp")
    private long noteTimestamp;

    @JsonProperty("type")
    private String type;

    /**
     * Jackson needs this no-argument constructor to rebuild a task from its JSON properties.
     */
    public UploadNoteFileTask() {}

    public UploadNoteFileTask(long eventId, String fileId, String fileUri, long timestamp, String type) {
        super(eventId, false);
        this.fileId = fileId;
        this.fileUri = fileUri;
        this.noteTimestamp = timestamp;
        this.type = type;
    }

    /** Each file is a task of its own: two notes of one event are both uploaded. */
    @Override
    public boolean equals(Object o) {
        return super.equals(o) && TextUtils.equals(fileId, ((UploadNoteFileTask) o).fileId);
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with fileId as equals combines them, so equal tasks hash
        // equally; a null fileId adds 0.
        return 31 * super.hashCode() + (fileId == null ? 0 : fileId.hashCode());
    }

    @Override
    protected int internalExecute(Context context) {

        // 1: sent, 2: failed, 3: retry later
        int result = 2;

        Timber.d("Trying to send file %s...", fileUri);
        TypedFile file = getTypedFile(context);
        if (file != null) {

            // The token is read before the call so that, if it has expired, that exact token is
            // invalidated.
            String token = Application.getInstance().getAccessToken(getEventId());
            long begin = SystemClock.elapsedRealtime();
            try {
                Application.getInstance().getJacksonV4Service(getEventId())
                        .uploadMyVisitFile(fileId, file, noteTimestamp, type);
                result = 1;
                Timber.d("File note successfully sent in %d ms", (SystemClock.elapsedRealtime() - begin));
            } catch (ExpiredTokenException e) {
                Timber.w(e, "ExpiredTokenException error");
                ProfileAuthHelper.invalidateToken(context, token);
                // Runs the whole upload again, file preparation included, and takes its result;
                // this repeats for as long as the service throws ExpiredTokenException.
                result = internalExecute(context);

            } catch (RetrofitError e) {
                // Only a socket timeout or a missing network is worth retrying; any other Retrofit
                // error leaves the result at 2, failed.
                if (e.getCause() instanceof SocketTimeoutException || !NetworkUtils.hasNetwork()) {
                    Timber.w(e, "Network error while sending a note file in %d ms, trying again later", (SystemClock.elapsedRealtime() - begin));
                    result = 3;

                }
            } catch (Throwable t) {
                Timber.e(t, "Failed to send a file note in %d ms", (SystemClock.elapsedRealtime() - begin));
            }
        }

        return result;
    }

    private TypedFile getTypedFile(Context context) {
        TypedFile typedFile = null;
        try {

            Uri inputUri = Uri.parse(fileUri);

            boolean done = false;
            int sampleSize = 1;
            int maxDimension = 1920;
            Uri uri = null;
            while (!done) {
                try {
                    // The first pass uses sampleSize 1 and decodes the image at full size.
                    RequestCreator request = GEPicasso.with(context).load(inputUri);
                    // After an out-of-memory error the image is decoded smaller: its longer side at
                    // most 1920 px with sampleSize 2, then 960 and 480.
                    if (sampleSize > 1)
                        request.resize(maxDimension * 2 / sampleSize, maxDimension * 2 / sampleSize).centerInside().onlyScaleDown();
                    Bitmap bitmap = request.get();
                    // The longer side becomes maxDimension and the other keeps the aspect ratio:
                    // 4000x3000 gives scale 1.333 and 1920x1440, while 3000x4000 gives 0.75 and
                    // 1440x1920. Smaller images are enlarged the same way, and a bitmap decoded
                    // smaller after an OOM is also brought back to this size.
                    float scale = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                    int width;
                    int height;
                    if (scale > 1) {
                        height = (int) (maxDimension / scale);
                        width = maxDimension;
                    } else {
                        width = (int) (maxDimension * scale);
                        height = maxDimension;
                    }


                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    if (bm == null) {
                        Timber.e("Error while decoding uri %s", inputUri);
                    } else {
                        // A temporary file holding the rescaled bitmap replaces the input for the
                        // upload.
                        uri = BitmapUtils.saveTempBitmap(context, bm);
                    }

                    // If decoding gave no bitmap or the temporary save failed, the original URI is
                    // uploaded.
                    if (uri == null) {
                        uri = inputUri;
                    }
                    done = true;
                } catch (OutOfMemoryError e) {
                    Timber.w("OOM with sampleSize %d, increasing sampleSize", sampleSize);
                    sampleSize *= 2;
                    // sampleSize runs 1, 2, 4, 8; the fourth OOM reaches 16 and ends the loop.
                    done = sampleSize >= 16;
                    // Once none fits, the original image is uploaded.
                    uri = inputUri;
                } catch (Exception e) {
                    Timber.e(e, "Error while decoding uri %s", inputUri);
                    // Any other decoding error gives up at once, which internalExecute reports as
                    // failed.
                    return null;
                }
            }

            // The MIME type and the file come from whichever URI was chosen above; if either is
            // missing the task fails.
            String mimeType = FileUtils.mimeTypeFromUri(context.getContentResolver(), uri);

            if (TextUtils.isEmpty(mimeType)) {
                return null;
            }

            File file = FileUtils.fileFromUri(context.getContentResolver(), uri);

            if (file == null) {
                return null;
            }

            typedFile = new TypedFile(mimeType, file);
        } catch (Exception e) {
            // Any error outside the loop also yields null, so the task fails.
            Timber.e(e, "Unable to find file %s", fileUri);
        }

        return typedFile;
    }

    @Override
    public String toString() {
        return "UploadNoteFileTask{" +
                "fileId='" + fileId + '\'' +
                ", fileUri='" + fileUri + '\'' +
                ", timestamp=" + noteTimestamp +
                '}';
    }
}
