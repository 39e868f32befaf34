/*
 * Renders codes with AppUtils.generateQrBitmap and AppUtils.createQrCodeBitmap and decodes them
 * with ZXing's QRCodeReader. Each code must read back as exactly the text it was made from.
 */
package tw.pelrolio.android.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The payment screen (LinePayment QrCodePresenterImpl) and the promotion screen (QrCode
 * QrCodePresenterImpl) show AppUtils.generateQrBitmap of their code; the share button sends
 * AppUtils.createQrCodeBitmap. A phone scanning either must read the code back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeTest {

    /** Reads the bitmap as it looks on the white screen (transparent pixels show white). */
    private static String scan(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // RGBLuminanceSource reads only the colour channels, so a transparent pixel with black
        // colour bits would count as dark. Painting such pixels white matches what the screen
        // shows.
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    @Test
    public void shownCodeScansBackToItsText() throws Exception {
        String payCode = "weixin://wxpay/bizpayurl?pr=Xy12Ab9";
        Bitmap shown = AppUtils.generateQrBitmap(payCode);
        // generateQrBitmap takes no size argument and produces a bitmap 300 pixels wide.
        assertEquals(300, shown.getWidth());
        assertEquals(payCode, scan(shown));
    }

    @Test
    public void sharedCodeScansBackToItsText() throws Exception {
        // The text mixes a query string with non-ASCII characters, so the round trip covers their
        // encoding too.
        String url = "http://mall-b.example/mall/share?userCode=U0042&n=推广";
        assertEquals(url, scan(AppUtils.createQrCodeBitmap(url, 300, 300)));
    }
}
