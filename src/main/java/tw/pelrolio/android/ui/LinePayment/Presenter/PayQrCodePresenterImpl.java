/*
 * Presenter that fills the QR payment screen from its launching Intent. init reads the QR content,
 * room and customer name extras, sets up the toolbar and save button, writes three prefixed
 * labels, taking the community name from AppConfig rather than the Intent, then encodes the QR
 * content into a 300 by 300 bitmap with the app's logo image and hands it to the view.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.ui.LinePayment.Contract.PayQrCodeContract;
import tw.pelrolio.android.ui.LinePayment.PayQrCodeActivity;

    /*
     * @title PayQrCodePresenterImpl
     * @describe 物业费二维码展示界面-现实类
     */

public class PayQrCodePresenterImpl implements PayQrCodeContract.PayQrCodePresenter {
    private final PayQrCodeContract.PayQrCodeView mView;

    public PayQrCodePresenterImpl(PayQrCodeContract.PayQrCodeView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        String qrCodeUrl = intent.getStringExtra(PayQrCodeActivity.mQrCodeUrl);
        String roomName = intent.getStringExtra(PayQrCodeActivity.mRoomName);
        String customerName = intent.getStringExtra(PayQrCodeActivity.mCustomerName);
        mView.initActionBar();
        mView.initListener();
        mView.setTvCommNameText("小区名称：" + AppConfig.getInstance().getCommName());
        // A missing extra gives null from getStringExtra, which string concatenation renders as
        // the text null after the label.
        mView.setTvRoomNameText("房屋名称：" + roomName);
        mView.setTvCustomerNameText("客户名称：" + customerName);
        Bitmap iconBitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.qr_code_log);
        Bitmap bitmap = EncodingUtils.createQRCode(qrCodeUrl, 300, 300, iconBitmap);
        mView.setImageBitmap(bitmap);
    }
}
