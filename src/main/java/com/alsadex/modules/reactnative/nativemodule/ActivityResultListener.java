package com.alsadex.modules.reactnative.nativemodule;

import android.content.Intent;

/**
 * A native module that wants the results of the activities started from GEReactActivity. Every
 * listener gets every result, whatever the request code.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
