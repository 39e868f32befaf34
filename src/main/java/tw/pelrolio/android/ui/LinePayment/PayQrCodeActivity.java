/*
 * Screen that shows a payment QR code with community, room and customer labels and lets the user
 * save the whole screen to the gallery. onCreate binds the layout, then passes its launching
 * Intent to the presenter, which reads the extras keyed by the three constants here and calls back
 * into the view setters. The save button captures the window's decor view as a bitmap and writes
 * it to the media store.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.PayQrCodeBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.Contract.PayQrCodeContract;
import tw.pelrolio.android.ui.LinePayment.Presenter.PayQrCodePresenterImpl;

    /*
     * @title PayQrCodeActivity
     * @describe 物业费二维码展示界面
     */

public class PayQrCodeActivity extends BaseActivity implements PayQrCodeContract.PayQrCodeView {

    /**
     * Intent extra keys; a caller launching this screen puts the customer name, room name and QR
     * code content under these names for the presenter to read.
     */
    public static final String mCustomerName = "mCustomerName";
    public static final String mRoomName = "mRoomName";
    public static final String mQrCodeUrl = "mQrCodeUrl";
    private PayQrCodeContract.PayQrCodePresenter mPresenter;
    private PayQrCodeBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must be set before init, because the presenter's callbacks write into the
        // bound views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_qr_code);
        mPresenter = new PayQrCodePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("请查收您的物业费账单");
    }

    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = takeScreenshot();
                // The save call returns before the spinner appears; the spinner then stays for a
                // fixed 2000 ms before the success message, however long saving took.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "缴费", "二维码");
                setProgressVisible(true);
                postDelayed(() -> {
                    showMsg("保存相册成功！");
                    setProgressVisible(false);
                }, 2000);
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBinding.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void setTvCommNameText(String s) {
        mBinding.tvCommName.setText(s);
    }

    @Override
    public void setTvRoomNameText(String s) {
        mBinding.tvRoomName.setText(s);
    }

    @Override
    public void setTvCustomerNameText(String s) {
        mBinding.tvCustomerName.setText(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed; only the home arrow
        // closes the screen.
        return true;
    }

    // 截屏
    private Bitmap takeScreenshot() {
        View rootView = getWindow().getDecorView();
        // The drawing cache is enabled only for this capture and turned off afterwards; capturing
        // the decor view includes the toolbar as well as the content.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
