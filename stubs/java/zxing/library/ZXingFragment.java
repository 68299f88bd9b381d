// Stand-in for the ZXing scanner library's ZXingFragment (no camera on the JVM): instead of camera
// frames it decodes bitmaps given to decode() with ZXing core, in the configured format and
// charset. As with a camera scanner, a hit pauses scanning until restartScanningIn re-arms it.
package zxing.library;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class ZXingFragment extends Fragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRestartScanning = new Runnable() {
        @Override
        public void run() {
            mScanning = true;
        }
    };

    private BarcodeFormat mFormat = BarcodeFormat.QR_CODE;
    private String mCharacterSet;
    private DecodeCallback mDecodeCallback;
    private volatile boolean mScanning = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * "qrcode39" scans CODE_39 and "qrcode128" CODE_128; null, "" and any other value scan
     * QR_CODE.
     */
    public void setQRCodeFormat(String format) {
        if ("qrcode39".equals(format)) {
            mFormat = BarcodeFormat.CODE_39;
        } else if ("qrcode128".equals(format)) {
            mFormat = BarcodeFormat.CODE_128;
        } else {
            mFormat = BarcodeFormat.QR_CODE;
        }
    }

    /**
     * Charset used to read the barcode's bytes; null or "" lets ZXing guess it.
     */
    public void setQRCodeEncode(String encode) {
        mCharacterSet = encode;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
    }

    /**
     * Re-arms scanning after the given delay, counted on the main looper.
     */
    public void restartScanningIn(int millis) {
        mHandler.removeCallbacks(mRestartScanning);
        mHandler.postDelayed(mRestartScanning, millis);
    }

    /**
     * Takes the place of one camera frame. An image with no barcode of the configured format is
     * ignored. A barcode found is handed to the callback with scale 1 and pauses scanning: later
     * images are ignored until restartScanningIn has elapsed. Images are also ignored while no
     * callback is set.
     */
    public void decode(Bitmap image) {
        if (!mScanning || mDecodeCallback == null) {
            return;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(mFormat));
        if (mCharacterSet != null && !mCharacterSet.isEmpty()) {
            hints.put(DecodeHintType.CHARACTER_SET, mCharacterSet);
        }

        Result result;
        try {
            result = new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            return;
        }

        mScanning = false;
        mDecodeCallback.handleBarcode(result, image, 1f);
    }
}
