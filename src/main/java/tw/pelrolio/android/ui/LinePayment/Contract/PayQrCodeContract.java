/*
 * Pairs a presenter that takes its input from an Intent with a view exposing setters for a QR code
 * image and three text labels, plus toolbar and click listener setup.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import android.content.Intent;
import android.graphics.Bitmap;

import tw.pelrolio.android.ui.Base.View.BaseView;

    /*
     * @title PayQrCodeContract
     * @describe 物业费二维码展示界面-契约类
     */

public interface PayQrCodeContract {

    interface PayQrCodePresenter {

        void init(Intent intent);
    }

    interface PayQrCodeView extends BaseView {

        void initListener();

        void setImageBitmap(Bitmap bitmap);

        void setTvCommNameText(String s);

        void setTvRoomNameText(String s);

        void setTvCustomerNameText(String s);

        void initActionBar();
    }
}
