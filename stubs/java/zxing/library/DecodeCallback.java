// Stand-in for the ZXing scanner library's DecodeCallback (no camera on the JVM): receives each
// barcode the ZXingFragment decodes.
package zxing.library;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface DecodeCallback {

    void handleBarcode(Result rawResult, Bitmap bitmap, float scaleFactor);
}
