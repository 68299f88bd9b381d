package com.alsadex.modules.reactnative.permission;

/**
 * The picture module's requests, called again by GEReactActivity when the permissions they waited
 * for are granted.
 */
public interface PictureModulePermissionListener {

    void pickImage(PictureModulePermissionArgs args);

    void launchCamera(PictureModulePermissionArgs args);
}
