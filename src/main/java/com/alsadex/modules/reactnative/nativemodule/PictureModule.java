/*
 * Lets JavaScript take a photo with the camera or pick an image from the device. The result is a
 * compressed local file, reported as its path and size. Each launch first asks the host activity
 * for permission, then stores the callback and options and starts an activity for a result.
 * onActivityResult later matches the request code, turns the returned URI into a file path,
 * compresses it with the configured width and height, and invokes the stored callback. It passes a
 * map with "path" and "size", or no arguments when there is no image. The configuration fields and
 * mCallback are shared state overwritten by each launch, so only the latest call's callback is
 * answered.
 */
package com.alsadex.modules.reactnative.nativemodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alsadex.modules.reactnative.GEReactActivity;
import com.alsadex.modules.reactnative.permission.PermissionArgs;
import com.alsadex.modules.reactnative.permission.PictureModulePermissionArgs;
import com.alsadex.modules.reactnative.permission.PictureModulePermissionListener;
import com.alsadex.utils.CompressionUtils;
import com.alsadex.utils.RealPathUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

public class PictureModule
        extends ReactContextBaseJavaModule
        implements ActivityResultListener, PictureModulePermissionListener {
    /**
     * Request codes that tell the two launches apart when results come back through
     * onActivityResult.
     */
    static final int REQUEST_LAUNCH_CAMERA = 1;
    static final int REQUEST_LAUNCH_IMAGE_LIBRARY = 2;
    private final GEReactActivity mMainActivity;
    private Callback mCallback;

    private CompressionUtils mCompressor = new CompressionUtils();

    /**
     * Content or file URI handed to the camera as EXTRA_OUTPUT; read back on a camera result,
     * because the image is written there instead of being returned in the intent.
     */
    private Uri mCameraCaptureURI;

    /**
     * Path of the file the camera writes, prefixed "file:", set by createImageFile and parsed
     * again in resolveRealPath.
     */
    private String mCurrentPhotoPath;

    /**
     * Full options of the last launch, passed on to the compressor together with width and height.
     */
    private ReadableMap mOptions;

    /**
     * Defaults used until a launch supplies these keys.
     */
    private String mediaType = "any";
    private boolean multiple = false;
    private boolean includeBase64 = false;
    private int width = 512;
    private int height = 512;

    private boolean cropping = false;
    private boolean cropperCircleOverlay = false;
    private boolean showCropGuidelines = true;
    private boolean hideBottomControls = false;
    private boolean enableRotationGesture = false;
    /**
     * Fallback for cropperTintColor.
     */
    private final String DEFAULT_TINT = "#424242";
    private String cropperTintColor = DEFAULT_TINT;


    public PictureModule(ReactApplicationContext reactContext, GEReactActivity activity) {
        super(reactContext);
        mMainActivity = activity;
        mMainActivity.addActivityResultListener(this);
        mMainActivity.addPictureModulePermissionListener(this);
    }

    @Override
    public String getName() {
        return "Pictures";
    }

    /**
     * Most keys keep the previous launch's value when absent, but "multiple" and "includeBase64"
     * reset to false. For example, after a call with width 800 and multiple true, a call with
     * neither key still uses width 800 but has multiple false.
     */
    private void setConfiguration(final ReadableMap options) {
        mediaType = options.hasKey("mediaType") ? options.getString("mediaType") : mediaType;
        multiple = options.hasKey("multiple") && options.getBoolean("multiple");
        includeBase64 = options.hasKey("includeBase64") && options.getBoolean("includeBase64");
        width = options.hasKey("width") ? options.getInt("width") : width;
        height = options.hasKey("height") ? options.getInt("height") : height;
        cropping = options.hasKey("cropping") ? options.getBoolean("cropping") : cropping;
        cropperTintColor = options.hasKey("cropperTintColor") ? options.getString("cropperTintColor") : cropperTintColor;
        cropperCircleOverlay = options.hasKey("cropperCircleOverlay") ? options.getBoolean("cropperCircleOverlay") : cropperCircleOverlay;
        showCropGuidelines = options.hasKey("showCropGuidelines") ? options.getBoolean("showCropGuidelines") : showCropGuidelines;
        hideBottomControls = options.hasKey("hideBottomControls") ? options.getBoolean("hideBottomControls") : hideBottomControls;
        enableRotationGesture = options.hasKey("enableRotationGesture") ? options.getBoolean("enableRotationGesture") : enableRotationGesture;

        mOptions = options;
    }

    @Override
    public void launchCamera(PictureModulePermissionArgs args) {
        launchCamera(args.getOptions(), args.getCallback());
    }

    @ReactMethod
    public void launchCamera(final ReadableMap options, final Callback callback) {
        // If the activity reports no permission, nothing more happens here and the callback is not
        // invoked by this call.
        if (mMainActivity.hasPermissionToTakePhoto(
                new PictureModulePermissionArgs(
                        PermissionArgs.NativeModule.PICTURE,
                        options, callback))) {
            try {
                mCallback = callback;
                setConfiguration(options);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File imageFile = createImageFile();
                // Below API 21 the camera gets a plain file URI. From API 21 it gets a
                // FileProvider URI whose authority is the package name plus ".provider", so for a
                // package "a.b" the authority is "a.b.provider".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    mCameraCaptureURI = Uri.fromFile(imageFile);
                } else {
                    mCameraCaptureURI = FileProvider.getUriForFile(
                            mMainActivity,
                            mMainActivity.getApplicationContext().getPackageName() + ".provider",
                            imageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraCaptureURI);

                // When no installed app handles image capture, the callback is invoked with no
                // arguments instead of starting an activity.
                if (intent.resolveActivity(mMainActivity.getPackageManager()) == null) {
                    callback.invoke();
                } else {
                    mMainActivity.startActivityForResult(intent, REQUEST_LAUNCH_CAMERA);
                }

            } catch (Exception e) {
                // Any failure while creating the file or URI also answers with no arguments.
                callback.invoke();
            }
        }
    }

    @Override
    public void pickImage(PictureModulePermissionArgs args) {
        pickImage(args.getOptions(), args.getCallback());
    }

    @ReactMethod
    public void pickImage(final ReadableMap options, final Callback callback) {
        if (mMainActivity.hasPermissionToSelectFile(
                new PictureModulePermissionArgs(
                        PermissionArgs.NativeModule.PICTURE,
                        options, callback))) {
            setConfiguration(options);

            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            mCallback = callback;
            mMainActivity.startActivityForResult(intent, REQUEST_LAUNCH_IMAGE_LIBRARY);
        }
    }

    /**
     * Below API 21 both sources go through RealPathUtil. From API 21 a camera result uses the
     * stored mCurrentPhotoPath, so "file:/x/image-1.jpg" becomes "/x/image-1.jpg", while a library
     * result still uses RealPathUtil.
     */
    private String resolveRealPath(Activity activity, Uri uri, boolean isCamera) {
        String path;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            path = RealPathUtil.getRealPathFromURI(activity, uri);
        } else {
            if (isCamera) {
                Uri photoUri = Uri.parse(mCurrentPhotoPath);
                path = photoUri.getPath();
            } else {
                path = RealPathUtil.getRealPathFromURI(activity, uri);
            }
        }

        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes, or arriving before any launch has set a callback, are
        // left for other listeners and ignored here.
        if ((requestCode == REQUEST_LAUNCH_CAMERA || requestCode == REQUEST_LAUNCH_IMAGE_LIBRARY)
                && mCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri;
                if (requestCode == REQUEST_LAUNCH_CAMERA) {
                    // The camera result is read from the stored output URI, while a library pick
                    // takes the URI from the returned intent.
                    uri = mCameraCaptureURI;
                } else {
                    uri = intent.getData();
                }

                if (uri == null) {
                    mCallback.invoke();
                } else {
                    String realPath = resolveRealPath(mMainActivity, uri, requestCode == REQUEST_LAUNCH_CAMERA);
                    // An unresolved path is treated like no image and answers with no arguments.
                    if (TextUtils.isEmpty(realPath)) {
                        mCallback.invoke();
                    } else {
                        try {
                            WritableMap resultMap = getImage(mMainActivity, realPath);
                            mCallback.invoke(resultMap);
                        } catch (Exception e) {
                            // On failure the error is logged and the callback is invoked with no
                            // arguments, as when no image is produced.
                            Timber.e(e, "ERROR");
                            mCallback.invoke();
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                mCallback.invoke();
            } else {
                // Any result code other than OK answers with no arguments, the same as a cancel.
                mCallback.invoke();
            }
        }
    }

    private WritableMap getImage(Activity activity, String path) throws Exception {
        WritableMap resultMap = new WritableNativeMap();

        // Paths that are remote URLs are rejected by throwing, which onActivityResult turns into a
        // no-argument callback.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            throw new Exception("Cannot select remote files");
        }

        String compressedImagePath = mCompressor.compressImage(activity, mOptions, path, width, height).getPath();
        resultMap.putString("path", "file://" + compressedImagePath);
        resultMap.putInt("size", (int)new File(compressedImagePath).length());

        return resultMap;
    }


    private File createImageFile() throws IOException {
        // A random UUID keeps names distinct. createTempFile also adds its own characters between
        // the prefix and ".jpg", giving names like "image-<uuid><digits>.jpg".
        String imageFileName = "image-" + UUID.randomUUID().toString();
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // The public Pictures directory is created when missing, since createTempFile needs an
        // existing directory.
        if (!path.exists() && !path.isDirectory()) {
            path.mkdirs();
        }

        File image = File.createTempFile(imageFileName, ".jpg", path);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }
}
