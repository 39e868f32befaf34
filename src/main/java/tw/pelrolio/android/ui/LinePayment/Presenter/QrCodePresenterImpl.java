/*
 * Presenter for the QR payment screen. It reads the title, the code and the merchant order number
 * from the launching intent. It then shows the code either through setImage or as a bitmap
 * generated here, depending on the VERSION_TYPE resource, and schedules one delayed order-status
 * check. If the code or the order number is blank, it shows an error and closes the screen one
 * second later.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.LinePayment.Contract.QrCodeContract;
import tw.pelrolio.android.util.AppUtils;

public class QrCodePresenterImpl implements QrCodeContract.QrCodePresenter {

    private QrCodeContract.QrCodeView mView;
    private String mPayTitle;
    private String mCode;
    /**
     * This starts true. After setIsPay(false), later calls to initPayFruit schedule nothing.
     */
    private boolean mIsPay;
    private String mMerOrderNo;

    public QrCodePresenterImpl(QrCodeContract.QrCodeView view) {
        mView = view;
        mIsPay = true;
    }


    @Override
    public void init(Intent intent) {
        mPayTitle = intent.getStringExtra("PayTitle");
        mCode = intent.getStringExtra("code");
        mMerOrderNo = intent.getStringExtra("merOrderNo");

        if (AppUtils.isBlank(mCode) || AppUtils.isBlank(mMerOrderNo)) {
            mView.showMsg("二维码生成失败");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mView.initActionBar();
            initData();
        }


    }

    private void initData() {
        mView.setTvPayTitle(mPayTitle);

        try {
            String type = App.getApplication().getString(R.string.VERSION_TYPE);
            // initPayFruit uses the same prefix test to choose getHKOrderStatus or
            // queryOrderStatus, so the way the image is shown and the status query stay paired.
            if (type.startsWith("xianggang")) {
                mView.setImage(mCode);
            } else {
                Bitmap bitmap = AppUtils.generateQrBitmap(mCode);
                mView.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            // If the bitmap cannot be generated the image stays empty, but the status check below
            // is still scheduled.
            e.printStackTrace();
        }

        initPayFruit();

    }

    @Override
    public void initPayFruit() {
        // Each call schedules exactly one check, five seconds later, on a background task, and
        // posts the query back to the main thread. mIsPay is read only here, so a check that is
        // already waiting still runs after setIsPay(false). Nothing in this method repeats the
        // check.
        if (mIsPay) {
            // Wait in the background, then query the order status on the main thread
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            String type = App.getApplication().getString(R.string.VERSION_TYPE);
                            if (type.startsWith("xianggang")) {
                                mView.getHKOrderStatus(mMerOrderNo);
                            } else {
                                mView.queryOrderStatus(mMerOrderNo);
                            }

                        }
                    });

                }
            });

        }
    }


    @Override
    public void setIsPay(boolean isPay) {
        mIsPay = isPay;
    }
}
