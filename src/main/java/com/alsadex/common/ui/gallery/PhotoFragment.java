/*
 * Shows one picture full screen, with an optional caption and optional share and save actions
 * offered both as action-bar items and as a bottom button bar. Configuration travels from the
 * Options builder into the arguments bundle. Methods read flags from that bundle on demand, and
 * some of them write flags back to it. Share and save both pass through showCgu, which may first
 * ask the user to accept terms. They then record a stat and may queue a photobooth upload. Saving
 * finishes asynchronously by posting an OnPictureSavedEvent, whose handler updates the saved URI
 * and shows a result message.
 */
package com.alsadex.common.ui.gallery;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ShareActionProvider;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.devspark.appmsg.AppMsg;
import com.europaorganisation.medtech.R;
import com.alsadex.common.html.Html;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.common.tasks.PhotoboothPictureUploadTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.common.ui.dialogs.WrapperDialogFragment;
import com.alsadex.common.ui.views.topbar.TopBarItemView;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.photobooth.CguOptions;
import com.alsadex.modules.photobooth.PhotoboothUtils;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.utils.AppMsgUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.IntentUtils;
import com.alsadex.utils.MediaUtils;
import com.alsadex.utils.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class PhotoFragment extends GEBasicFragment<ModuleProvider, ModuleDesignProvider> implements ShareActionProvider.OnShareTargetSelectedListener {

    /**
     * Fluent builder for the fragment's settings; every setter returns this, and newInstance
     * copies all fields into the arguments bundle.
     */
    public static class Options {

        private String image;
        private String name;
        private boolean shareButton;
        private boolean saveButton;
        private String actionBarTitle;
        private String shareText;
        private boolean photobooth;
        private String photoboothLayer;
        private String moduleId;
        private boolean photoboothFront;
        private CguOptions photoboothCGU;

        public Options setSendPicturePhotobooth(int sendPicturePhotobooth) {
            this.sendPicturePhotobooth = sendPicturePhotobooth;
            return this;
        }

        /**
         * Photobooth upload policy read by uploadImageIfNeeded; 8, 4 and 1 are the only values it
         * acts on, and any other value, including the default 0, never triggers an upload.
         */
        private int sendPicturePhotobooth;

        public Options photoboothCGU(CguOptions photoboothCGU) {
            this.photoboothCGU = photoboothCGU;
            return this;
        }

        /**
         * The argument may carry a display name after control character 29, e.g. "a.jpg" + (char)
         * 29 + "Beach" gives image "a.jpg" and name "Beach". A name found this way replaces one
         * set earlier, and a later name() call replaces it in turn. A null argument leaves both
         * fields unchanged.
         */
        public Options image(String imageWithName) {
            if (imageWithName != null) {
                String[] img = imageWithName.split(String.valueOf((char) 29));
                image = img[0];
                if (img.length > 1) {
                    name(img[1]);
                }
            }
            return this;
        }

        public Options name(String name) {
            this.name = name;
            return this;
        }
        
        public Options shareButton(boolean shareButton) {
            this.shareButton = shareButton;
            return this;
        }

        public Options shareText(String shareText) {
            this.shareText = shareText;
            return this;
        }
        
        public Options saveButton(boolean saveButton) {
            this.saveButton = saveButton;
            return this;
        }
        
        public Options actionBarTitle(String actionBarTitle) {
            this.actionBarTitle = actionBarTitle;
            return this;
        }

        public Options photobooth(boolean photobooth) {
            this.photobooth = photobooth;
            return this;
        }

        public Options photoboothFront(boolean front) {
            this.photoboothFront = front;
            return this;
        }

        public Options photoboothLayer(String photoboothLayer) {
            this.photoboothLayer = photoboothLayer;
            return this;
        }

        public Options moduleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }
    }

    private ImageView mImageView;
    private ImageView mImageViewShare;
    private ImageView mImageViewSave;
    private TextView mTextView;
    private LinearLayout mButtonsContainer;

    private String mImage;
    private String mName;
    private CguOptions mCguPhotobooth;
    private Target mSaveTarget;

    /**
     * Picasso reports here when the photo load in initViews ends. Either way the options menu is
     * rebuilt, so onCreateOptionsMenu can check again whether a BitmapDrawable is now in place.
     * The null check covers a load that finishes after the fragment has left its activity.
     */
    private Callback mCallback = new Callback() {
        @Override
        public void onSuccess() {
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }

        @Override
        public void onError() {
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }
    };

    /**
     * The save flag is stored under "key_delete_button". That key is the one read back for the
     * save item, the save button and the post-save reset, so all readers must use it.
     */
    public static PhotoFragment newInstance(Options options) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("key_name", options.name);
        args.putString("key_image", options.image);
        args.putBoolean("key_share_button", options.shareButton);
        args.putString("key_share_text", options.shareText);
        args.putBoolean("key_delete_button", options.saveButton);
        args.putString("key_actionbar_title", options.actionBarTitle);
        args.putInt("key_send_picture_photobooth", options.sendPicturePhotobooth);
        args.putParcelable("key_cgu_photobooth", options.photoboothCGU);
        args.putBoolean("key_photobooth", options.photobooth);
        args.putBoolean("key_front", options.photoboothFront);
        args.putString("key_photobooth_layer", options.photoboothLayer);
        args.putString("key_module_id", options.moduleId);
        photoFragment.setArguments(args);
        return photoFragment;
    }

    @Override
    protected boolean moduleCanShowAdverts() {
        return false;
    }

    @Override
    protected boolean moduleCanHaveBackground() {
        return false;
    }
    
    /**
     * Only image, name and terms options are cached in fields. The other flags are read from the
     * arguments bundle whenever they are needed, so changes written back to that bundle take
     * effect on the next read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImage = getArguments().getString("key_image");
        mName = getArguments().getString("key_name");
        mCguPhotobooth = getArguments().getParcelable("key_cgu_photobooth");
    }
    
    /**
     * This can run before the photo has loaded. In that case the share item is left out until
     * mCallback invalidates the menu and this method runs again with the loaded drawable.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        Drawable imageDrawable = mImageView.getDrawable();

        boolean shareButton = getArguments().getBoolean("key_share_button", false);
        boolean saveButton = getArguments().getBoolean("key_delete_button", false);

        //Create the share item
        if (shareButton && imageDrawable != null && imageDrawable instanceof BitmapDrawable) {
            MenuItem shareItem = menu.add(0, R.id.menu_share, 0, R.string.share);
            shareItem.setIcon(((GEBaseActivity) getTopParentFragment().getActivity()).getThemedDrawable(R.drawable.ic_action_share_holo_dark, R.drawable.ic_action_share_holo_light));
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (saveButton) {
            try {
                MenuItem downloadItem = menu.add(0, R.id.menu_save, 0, R.string.save);
                downloadItem.setIcon(((GEBaseActivity) getTopParentFragment().getActivity()).getThemedDrawable(R.drawable.ic_action_save_holo_dark, R.drawable.ic_action_save_holo_light));
                downloadItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            } catch (Exception e) {

            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Records the save with the event id, module id, front-camera flag as a string
     * ("true"/"false") and layer name taken from the arguments.
     */
    private void saveStat() {
        StatsManager.getInstance().savePhotoboothSave(getEventID(),
                                                    getArguments().getString("key_module_id"),
                                                    String.valueOf(getArguments().getBoolean("key_front")),
                                                    getArguments().getString("key_photobooth_layer"));
    }

    private void shareStat() {
        StatsManager.getInstance().savePhotoboothShare(getEventID(),
                getArguments().getString("key_module_id"),
                String.valueOf(getArguments().getBoolean("key_front")),
                getArguments().getString("key_photobooth_layer"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // The check only covers write access. Without it the permission request is
                // started, and saving continues in onRequestPermissionsResult when access is
                // granted.
                if(checkPermissions()) {
                    saveFile(mImage);
                } else {
                    requestPermissionsDialog();
                }

                return true;
            case R.id.menu_share:
                shareImage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs behind the terms gate. It shares only once the view holds a non-null bitmap, so a tap
     * before the photo has loaded does nothing, and no stat or upload is recorded then.
     */
    private void shareImage() {
        showCgu(new CguCallback() {
            @Override
            public void callback() {
                Drawable imageDrawable = mImageView.getDrawable();
                if (imageDrawable != null && imageDrawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) imageDrawable).getBitmap();
                    if (bitmap != null) {
                        shareStat();
                        uploadImageIfNeeded(R.id.menu_share);
                        Intent shareIntent = IntentUtils.makeShareImageIntent(getTopParentFragment().getActivity(), bitmap);
                        // The share text comes from the arguments and may be null. The chooser
                        // gets a null title.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getArguments().getString("key_share_text"));
                        startActivity(Intent.createChooser(shareIntent, null));
                    }
                }
            }
        });
    }

    /**
     * Runs behind the terms gate. Content URIs are copied straight into public storage. Any other
     * value is treated as a Picasso source, with the part after the character-29 separator
     * dropped, then decoded and re-saved. Both branches report through an OnPictureSavedEvent
     * rather than returning a result.
     */
    private void saveFile(final String image) {
        showCgu(new CguCallback() {
            @Override
            public void callback() {
                saveStat();
                // Clearing the save flag hides the save item the next time the menu is rebuilt,
                // which showFileSaved triggers. The bottom save button only rereads it in
                // initButtonsContainer when the fragment starts again.
                getArguments().putBoolean("key_delete_button", false);
                uploadImageIfNeeded(R.id.menu_save);

                final ContentResolver resolver = getActivity().getContentResolver();
                Uri uri = Uri.parse(image);
                if ("content".equals(uri.getScheme())) {
                    uri = MediaUtils.savePictureInPublic(resolver, uri);
                    EventBus.getDefault().post(new OnPictureSavedEvent(uri));
                } else {
                    String[] img = StringUtils.split(image, String.valueOf((char) 29));
                    String photoWithoutName = img[0];
                    // The target is kept in a field because Picasso holds targets only weakly. An
                    // otherwise unreferenced Target could be collected before the bitmap arrives,
                    // and the save would then never finish.
                    GEPicasso.with(getContext()).load(photoWithoutName).into(mSaveTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The loaded bitmap is re-encoded as JPEG at quality 90 and written to
                            // a temporary file with orientation 0. That file is then copied into
                            // public storage.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

                            byte[] buffer = baos.toByteArray();
                            File originalPictureFile = MediaUtils.saveTempJpegWithOrientation(getActivity(), buffer, 0);
                            Uri uri = Uri.fromFile(originalPictureFile);
                            Uri publicUri = MediaUtils.savePictureInPublic(resolver, uri);
                            EventBus.getDefault().post(new OnPictureSavedEvent(publicUri));
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
                }
            }
        });
    }

    /**
     * A photo is uploaded at most once per arguments bundle, because the sent flag is set before
     * the task is queued. Example with policy 4: save uploads and sets the flag, so a later share
     * uploads nothing. With policy 1, save never uploads, and the first share does.
     */
    private void uploadImageIfNeeded(int buttonId) {
        if (!getArguments().getBoolean("key_already_sent_photobooth", false)) {
            int sendPicture = getArguments().getInt("key_send_picture_photobooth", 0);
            //No upload
            if (sendPicture == 8) {
                return;
            }
            boolean shouldUpload = false;
            switch (buttonId) {
                case R.id.menu_save:
                    //Upload on save
                    if (sendPicture == 4) {
                        shouldUpload = true;
                    }
                    break;
                case R.id.menu_share:
                    //Upload on share or upload on save and share
                    if (sendPicture == 4 || sendPicture == 1) {
                        shouldUpload = true;
                    }
                    break;
            }
            if (shouldUpload) {
                getArguments().putBoolean("key_already_sent_photobooth", true);
                TasksManager.getInstance().addIfNotExists(new PhotoboothPictureUploadTask(
                        getEventID(),
                        getArguments().getString("key_module_id"),
                        getArguments().getString("key_image"),
                        getArguments().getString("key_photobooth_layer"),
                        System.currentTimeMillis()));
            }
        }
    }

    /**
     * Event carrying the public URI of a saved picture, or null. A null URI makes showFileSaved
     * show the failure message.
     */
    private class OnPictureSavedEvent {
        Uri uri;

        private OnPictureSavedEvent(Uri uri) {
            this.uri = uri;
        }
    }

    /**
     * On success, mImage is replaced with the public URI, so later saves and shares use the saved
     * copy. The menu is also rebuilt to reflect the cleared save flag.
     */
    private void showFileSaved(Uri uri) {
        AppMsg msg = null;
        if (uri != null) {
            mImage = uri.toString();
            getActivity().invalidateOptionsMenu();
            msg = AppMsgUtils.makeShowPictureAppMsg(getActivity(), (ViewGroup) mFragmentContainer, uri);
        } else {
            msg = AppMsg.makeText(getActivity(), R.string.picture_saved_failed, AppMsg.STYLE_ALERT);
            msg.setParent((ViewGroup) mFragmentContainer);
        }
        if (msg != null) {
            msg.show();
        }
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
        return false;
    }

    /**
     * The action to run once the terms gate has passed, either right away or after the user
     * accepts.
     */
    private interface CguCallback {
        void callback();
    }

    /**
     * The dialog appears only when terms are enabled, their text is non-empty and they have not
     * yet been shown for this event. Accepting marks them shown, records acceptance and runs the
     * action. Cancelling records refusal and drops the action, so the user must tap again to
     * retry. In every other case the action runs at once.
     */
    private void showCgu(final CguCallback callback) {
        if (mCguPhotobooth != null && mCguPhotobooth.isCgu() && !TextUtils.isEmpty(mCguPhotobooth.getCguText()) && !PhotoboothUtils.isCguAlreadyShown(getEventID())) {
            WrapperDialogFragment wrapperDialogFragment = new WrapperDialogFragment();
            wrapperDialogFragment.setDialog(new AlertDialog.Builder(getActivity())
                    .setMessage(Html.fromHtml(mCguPhotobooth.getCguText()))
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PhotoboothUtils.setCguShown(getEventID());
                            StatsManager.getInstance().savePhotoboothCgu(getEventID(), getArguments().getString("key_module_id"), true);
                            callback.callback();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StatsManager.getInstance().savePhotoboothCgu(getEventID(), getArguments().getString("key_module_id"), false);
                            dialog.dismiss();
                        }
                    }).create());
            wrapperDialogFragment.show(getFragmentManager(), "cgu_dialog");
        } else {
            callback.callback();
        }
    }

    /**
     * Hides the caption when the name is null or empty. It loads the photo only when an image
     * source is set, scaled to fit inside the view, with mCallback refreshing the menu once the
     * load ends.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (TextUtils.isEmpty(mName)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setText(mName);
            mTextView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mImage)) {
            GEPicasso.with(getActivity())
                    .load(mImage)
                    .fit()
                    .centerInside()
                    .into(mImageView, mCallback);
        }
    }

    /**
     * Looks up the view references that initViews and initButtonsContainer use later, which
     * assumes those IDs exist in photo_fragment.
     */
    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mButtonsContainer = (LinearLayout) root.findViewById(R.id.buttons_container);
        mImageViewShare = (ImageView) root.findViewById(R.id.imageview_share);
        mImageViewSave = (ImageView) root.findViewById(R.id.imageview_save);
        mImageView = (ImageView) root.findViewById(R.id.imageview_photo);
        mTextView = (TextView) root.findViewById(R.id.textview);
    }

    @Override
    protected int getDefaultBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    protected String getActionBarTitle() {
        return getArguments().getString("key_actionbar_title");
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.photo_fragment;
    }

    @Override
    public ModuleDesignProvider initDesignProvider() {
        return ModuleDesignProvider.getInstance();
    }

    @Override
    public ModuleProvider initProvider() {
        return null;
    }

    /**
     * The bottom bar is rebuilt on every start, so it picks up argument changes such as the
     * cleared save flag.
     */
    @Override
    public void onStart() {
        super.onStart();
        initButtonsContainer();
    }

    /**
     * Swaps the pressed view's background between the two colours on touch down and up. Returning
     * false leaves the event unconsumed, so the view's click listener still fires.
     */
    public class OnTouchListener implements View.OnTouchListener {
        private int bgColor;
        private int bgSelColor;

        public OnTouchListener(int bgColor, int bgSelColor) {
            this.bgColor = bgColor;
            this.bgSelColor = bgSelColor;
        }

        @Override
        public boolean onTouch(View itemView, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case  MotionEvent.ACTION_DOWN:
                    itemView.setBackgroundColor(bgSelColor);
                    break;
                case MotionEvent.ACTION_UP:
                    itemView.setBackgroundColor(bgColor);
                    break;
            }

            return false;
        }
    }

    /**
     * The bar is shown only when there is a top bar and at least one of share or save is enabled.
     * Otherwise it is hidden and no listeners are set.
     */
    private void initButtonsContainer() {
        boolean shareButton = getArguments().getBoolean("key_share_button", false);
        boolean saveButton = getArguments().getBoolean("key_delete_button", false);
        if (hasTopBar && (shareButton || saveButton)) {
            mButtonsContainer.setVisibility(View.VISIBLE);
        } else {
            mButtonsContainer.setVisibility(View.GONE);
            return;
        }

        // A top-bar background that is a valid URL is downloaded on a separate thread. Anything
        // else is parsed as a colour, with transparent as the fallback when parsing fails.
        final String bg = mTopBar.getBg();
        if (!TextUtils.isEmpty(bg)) {
            if (URLUtil.isValidUrl(bg)) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = null;
                            URL url = null;
                            try {
                                url = new URL(bg);
                                URLConnection urlConnection = url.openConnection();

                                InputStream inputStream = urlConnection.getInputStream();

                                bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();
                                final BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                // Views may only be changed on the UI thread
                                mButtonsContainer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mButtonsContainer.setBackgroundDrawable(drawable);
                                    }
                                });
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            } else {
                mButtonsContainer.setBackgroundColor(ColorUtils.parseColor(bg, Color.TRANSPARENT));
            }

        }

        // Press colours stay transparent unless the top bar has a share item, in which case its
        // colours are used for both buttons.
        int bgColor = Color.TRANSPARENT;
        int bgSelColor = Color.TRANSPARENT;
        // 7 is the share item of the top bar
        TopBarItemView itemShare = mTopBarView.getTopBarItemView(7);

        // Because Color.TRANSPARENT is 0, the default icons are kept both when there is no valid
        // icon URL and when getPlaceholder returns transparent. Only a non-zero colour tints them.
        int color = 0;
        if (itemShare != null) {
            String icon = mTopBarView.getTopBarItemView(7).getIcon();
            if (!TextUtils.isEmpty(icon) && URLUtil.isValidUrl(icon)) {
                color = GEPicasso.getPlaceholder(icon, Color.TRANSPARENT);
            }

            bgColor = ColorUtils.parseColor(itemShare.getBgColor(), Color.TRANSPARENT);
            bgSelColor = ColorUtils.parseColor(itemShare.getBgSelColor(), Color.TRANSPARENT);
        }

        if (color != 0) {
            Drawable drawableShare = ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_share_holo_dark);
            ColorUtils.setColorToDrawable(drawableShare, color);
            mImageViewShare.setImageDrawable(drawableShare);
            Drawable drawableSave = ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_save_holo_dark);
            ColorUtils.setColorToDrawable(drawableSave, color);
            mImageViewSave.setImageDrawable(drawableSave);
        }

        if (shareButton) {
            mImageViewShare.setVisibility(View.VISIBLE);
            mImageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareImage();
                }
            });
            mImageViewShare.setOnTouchListener(new OnTouchListener(bgColor, bgSelColor));
        } else {
            mImageViewShare.setVisibility(View.GONE);
        }

        // The save button follows the same permission path as the save menu item, so both entry
        // points behave alike.
        if (saveButton) {
            mImageViewSave.setVisibility(View.VISIBLE);
            mImageViewSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(checkPermissions()) {
                        saveFile(mImage);
                    } else {
                        requestPermissionsDialog();
                    }
                }
            });
            mImageViewSave.setOnTouchListener(new OnTouchListener(bgColor, bgSelColor));
        } else {
            mImageViewSave.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the event posted by saveFile. By EventBus naming convention this method runs on the
     * main thread, which lets showFileSaved touch views even when the save finished on another
     * thread.
     */
    public void onEventMainThread(OnPictureSavedEvent event) {
        showFileSaved(event.uri);
    }

    /**
     * Request code that onRequestPermissionsResult matches to know the storage request has
     * returned.
     */
    public final int REQUEST_EXTERNAL_STORAGE = 1;
    public String[] PERMISSIONS_STORAGE =
            {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public boolean checkPermissions() {
        int permission = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    public void requestPermissionsDialog() {
        geRequestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }

    /**
     * Only the first grant result is checked, and it belongs to READ_EXTERNAL_STORAGE, the first
     * entry of PERMISSIONS_STORAGE. When that is granted, the save that started the request
     * resumes with the current mImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                launchLoadTask();
                saveFile(mImage);
            } else {
                Runnable showToast = new Runnable() {
                    @Override
                    public void run() {
                        Toast toast =Toast.makeText(getContext(), R.string.permission_declined, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                };

                // The refusal toast is posted to this thread's handler, so it shows after this
                // callback returns.
                new Handler().post(showToast);
            }
        }
        // This runs for every request code, not only the storage request.
        unlockOrientation();
    }
}
