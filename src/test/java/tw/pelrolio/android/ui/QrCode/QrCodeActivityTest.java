/*
 * Checks under Robolectric that the QR code screen asks the BackendStandIn for the user's share
 * link and draws that link as a QR image that can be decoded. The backend runs in a fresh
 * temporary folder for each test and is stopped afterwards. The test builds the screen, reads the
 * recorded request, then decodes the ImageView's bitmap with ZXing and compares the text.
 */
package tw.pelrolio.android.ui.QrCode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The promotion screen asks the mall setting's address for the user's link and shows it as a QR code. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void showsTheUsersLinkAsQrCode() throws Exception {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        ScreenTestSupport.layOut(activity.getWindow().getDecorView());
        // The recorded generateUrl request must carry the signed-in user's code.
        assertEquals("U0001", backend.last("mall_api_advertisement_generateUrl").params.get("UserCode"));

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.im_code)).getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Fully transparent pixels are made white so the reader sees a light background. A
        // transparent pixel with zero colour bits would otherwise read as black.
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        // Decodes the pixels with ZXing's QR reader through a hybrid binarizer. decode throws when
        // it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        // The expected text is the backend's share address with the user's code as the userCode
        // parameter.
        assertEquals("http://127.0.0.1:18080/mall/share?userCode=U0001", text);
    }
}
