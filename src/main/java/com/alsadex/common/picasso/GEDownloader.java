/*
 * Serves Picasso image loads from three sources in turn: a bundled drawable whose name matches the
 * requested file, then a file on disk found from the URL, then the network through the OkHttp
 * downloader it extends. load drives the order. tryDecodeResources and tryDecodeDisk each return a
 * stream or null, and null sends load on to the next source. Network results pass through
 * saveImageInDisk, which writes to the file that tryDecodeDisk reads, since both get it from
 * FileUtils.getImageFile with the URL string. A later load of that URL is then served from disk.
 */
package com.alsadex.common.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alsadex.Application;
import com.alsadex.utils.FileUtils;
import com.alsadex.utils.StreamUtils;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttpDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import timber.log.Timber;

public class GEDownloader extends OkHttpDownloader {

    private Context mContext;

    /**
     * Matched against the whole name: names made only of digits never reach the resource lookup.
     */
    private Pattern mResourcesPattern = Pattern.compile("^[0-9]*");

    public GEDownloader(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {

        String filename = FileUtils.getFileName(uri.getLastPathSegment());
        // Lowercased because Android resource names are lowercase and getIdentifier would not find
        // a mixed-case name.
        InputStream decodeInputStream = tryDecodeResources(filename.toLowerCase());
        Response image;
        if (decodeInputStream != null) {
            // Both local sources are reported as not loaded from cache.
            image = new Response(decodeInputStream, false);
        } else {

            decodeInputStream = tryDecodeDisk(uri);
            if (decodeInputStream != null) {
                image = new Response(decodeInputStream, false);
            } else {
                image = super.load(uri, networkPolicy);
                // The network response is passed on so its bytes can be written to disk; on a
                // successful stream copy it comes back replaced, on a failed one as null.
                image = saveImageInDisk(image, networkPolicy, uri.toString());
            }
        }


        return image;
    }

    private InputStream tryDecodeDisk(Uri uri) {
        File imageFile = FileUtils.getImageFile(mContext, uri.toString());
        if (imageFile.exists()) {
            try {
                return new FileInputStream(imageFile);
            } catch (FileNotFoundException e) {
                Timber.w(e, "Error while getting image %s in disk", uri.toString());
            }
        }
        return null;
    }

    private Response saveImageInDisk(Response image, int networkPolicy, String url) throws FileNotFoundException {
        // Only a response that carries a bitmap or a stream is written; a null or empty response
        // is returned as it came.
        if (image != null && (image.getBitmap() != null || image.getInputStream() != null)) {
            File imageFile = FileUtils.getImageFile(mContext, url);

            // If the file already exists it is left alone and the network response is returned
            // unchanged, so a URL is never written twice.
            if (!imageFile.exists()) {
                // A file that can't be opened for writing throws FileNotFoundException out of
                // load.
                OutputStream fileOutputStream = new FileOutputStream(imageFile);
                try {
                    if (image.getInputStream() != null) {
                        if (StreamUtils.copyStream(image.getInputStream(), fileOutputStream)) {
                            // The copy has consumed the network stream, so the image is served
                            // from the new file, flagged as cached and keeping the network content
                            // length.
                            image = new Response(new FileInputStream(imageFile), true, image.getContentLength());
                        } else {
                            // A failed copy leaves no partial file for tryDecodeDisk to pick up
                            // later, and its consumed stream fails the load.
                            imageFile.delete();
                            StreamUtils.closeQuietly(image.getInputStream());
                            image = null;
                        }


                    } else {
                        // Bitmap responses are stored as PNG, and the response is returned with
                        // its bitmap.
                        image.getBitmap().compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

                    }
                    fileOutputStream.close();

                } catch (Exception writeError) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                    // Any other write error still returns the response as it stands at that point,
                    // so the load goes on without a saved copy.
                    return image;
                } catch (Throwable t) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }

                    // Errors and other throwables are rethrown once the stream is closed.
                    throw t;
                }

                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }

            }
        }
        return image;
    }

    private InputStream tryDecodeResources(String filename) {
        InputStream decodeStream = null;
        if (!mResourcesPattern.matcher(filename).matches()) {
            int resourceId = mContext.getResources().getIdentifier(filename, "drawable", Application.getInstance().getApplicationPackageName());
            // With no exact match, the suffix after the last underscore is dropped and the lookup
            // is retried: "icon_big" becomes "icon". An underscore at position 0 leaves nothing to
            // retry.
            if (resourceId == 0) {
                int index = filename.lastIndexOf('_');

                if (index > 0) {
                    String trunkFilename = filename.substring(0, index);

                    resourceId = mContext.getResources().getIdentifier(trunkFilename, "drawable", Application.getInstance().getApplicationPackageName());
                }
            }
            if (resourceId != 0) {
                decodeStream = decodeResource(resourceId);
            }
        }
        return decodeStream;
    }

    /**
     * The stream is opened raw, so Picasso gets the resource file's bytes undecoded.
     */
    private InputStream decodeResource(int resourceId) {
        return mContext.getResources().openRawResource(resourceId);
    }

}
