/*
 * Pairs the QR screen's view and presenter: the presenter drives setup and the fetch, and the view
 * renders and shares the bitmaps.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

public interface QrCodeContract {
    interface QrCodeView {
        void initActionBar();

        void initListener();

        void getQrCode(String url, String userCode);

        void setQrCode(Bitmap drawingCache);

        void share(Bitmap drawingCache);

    }

    interface QrCodePresenter {
        void init();

        void setQrCode(String url);

        void share();
    }
}
