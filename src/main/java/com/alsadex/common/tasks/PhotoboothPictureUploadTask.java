/*
 * Uploads one photobooth picture for an event. The image is loaded through the app's Picasso
 * instance, saved to a temporary file by BitmapUtils, and sent as "image/jpeg" to the v4 service
 * with the phone id and the module id. The fields are Jackson properties, so a queued task can be
 * stored and rebuilt. GETask.execute calls internalExecute, and the result code it returns tells
 * the queue whether the task is done (1), dropped (2) or run again later (3).
 */
package com.alsadex.common.tasks;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.alsadex.Application;
import com.alsadex.auth.ProfileAuthHelper;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.exceptions.ExpiredTokenException;
import com.alsadex.utils.BitmapUtils;
import com.alsadex.utils.InformationsContent;
import com.alsadex.utils.NetworkUtils;

import java.io.File;
import java.net.SocketTimeoutException;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import timber.log.Timber;

/**
 * Background task that sends a photobooth picture to the module's space, as a JPEG, under the
 * device's identity. Its fields are Jackson properties so the task can be serialized.
 */
public class PhotoboothPictureUploadTask extends GETask {

    /**
     * Numeric id kept as a string and parsed with Long.parseLong at upload time; a non-numeric
     * value ends in the generic catch and the task returns 2.
     */
    @JsonProperty("moduleId")
    private String moduleId;

    /**
     * The string Picasso loads the picture from; together with the timestamp it tells tasks apart
     * in equals.
     */
    @JsonProperty("image")
    private String image;

    @JsonProperty("layer")
    private String layer;

    /**
     * Together with the class, the event id and the image, it identifies the task in equals and
     * hashCode.
     */
    @JsonProperty("timestamp")
    private long timestamp;

    /**
     * No-argument constructor for Jackson.
     */
    public PhotoboothPictureUploadTask() {}

    public PhotoboothPictureUploadTask(long eventId, String moduleId, String image, String layer, long timestamp) {
        super(eventId, false);
        this.moduleId = moduleId;
        this.image = image;
        this.layer = layer;
        this.timestamp = timestamp;
    }

    /**
     * 1: sent, 2: failed, 3: retry later (timeout or no network).
     */
    @Override
    protected int internalExecute(Context context) {
        // The token is read before the attempt, so on ExpiredTokenException it is exactly the
        // token that failed that gets invalidated.
        String token = Application.getInstance().getAccessToken(getEventId());
        try {
            // Picasso's get() loads synchronously and blocks, so this runs off the main thread;
            // the saved bitmap's path is wrapped in a File for the upload.
            File file = new File(BitmapUtils.saveTempBitmap(context, GEPicasso.with(context).load(image).get()).getPath());
            try {
                Application.getInstance().getJacksonV4Service(getEventId()).uploadPhotoboothPicture("jpg",
                        new TypedFile("image/jpeg", file), InformationsContent.getPhoneId(), Long.parseLong(moduleId));
            } finally {
                // The temporary file is deleted whether the upload returns or throws.
                file.delete();
            }
            Timber.d("Photobooth picture %s sent", image);
            return 1;
        } catch (ExpiredTokenException e) {
            Timber.w(e, "ExpiredTokenException error");
            ProfileAuthHelper.invalidateToken(context, token);
            // After invalidating, the whole upload runs again from the start, reading the access
            // token and reloading the picture anew.
            return internalExecute(context);
        } catch (RetrofitError e) {
            // A timeout or a missing network is temporary, so 3 keeps the task for a later run;
            // any other Retrofit error drops it with 2.
            if (e.getCause() instanceof SocketTimeoutException || !NetworkUtils.hasNetwork()) {
                Timber.w(e, "Network error while sending a photobooth picture, trying again later");
                return 3;
            }
            Timber.e(e, "Failed to send the photobooth picture %s", image);
            return 2;
        } catch (Exception e) {
            Timber.e(e, "Failed to send the photobooth picture %s", image);
            return 2;
        }
    }

    /**
     * Each picture is a task of its own: two tasks are the same only for the same picture taken
     * at the same time.
     */
    @Override
    public boolean equals(Object o) {
        // super.equals already requires the same class and event, so the cast cannot fail;
        // String.valueOf turns a null image into "null", so two null images compare equal.
        return super.equals(o) && timestamp == ((PhotoboothPictureUploadTask) o).timestamp
                && String.valueOf(image).equals(String.valueOf(((PhotoboothPictureUploadTask) o).image));
    }

    @Override
    public int hashCode() {
        // The image is left out of the hash; equal tasks still share class, event and timestamp,
        // so they hash alike.
        return 31 * super.hashCode() + (int) (timestamp ^ (timestamp >>> 32));
    }

    @Override
    public String toString() {
        return "PhotoboothPictureUploadTask{" +
                "moduleId='" + moduleId + '\'' +
                ", image='" + image + '\'' +
                ", layer='" + layer + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
