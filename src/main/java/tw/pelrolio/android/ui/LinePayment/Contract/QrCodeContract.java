/*
 * Declares the QR-code payment screen's view and presenter. The presenter starts from an Intent.
 * The view shows a title and a QR image from a URL or Bitmap, queries order status by URL or tag,
 * and can post delayed work or exit.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import android.content.Intent;
import android.graphics.Bitmap;

public interface QrCodeContract {

    interface QrCodeView {
        void initActionBar();

        void setTvPayTitle(String title);

        void setImage(String url);

        void setImageBitmap(Bitmap bitmap);

        void queryOrderStatus(String orderStatusUrl);

        void getHKOrderStatus(String tag);

        void showMsg(String message);

        void exit();

        void postDelayed(Runnable runnable, long delayMillis);
    }

    interface QrCodePresenter {
        void init(Intent intent);

        void initPayFruit();

        void setIsPay(boolean isPay);
    }
}
