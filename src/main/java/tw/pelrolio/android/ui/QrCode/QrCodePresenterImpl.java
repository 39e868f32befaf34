/*
 * Presenter for the QR screen. It builds the request URL from the stored user, asks the view to
 * fetch the promotion link, renders that link as a QR bitmap, and regenerates a bitmap when the
 * user shares. mUrl holds the last returned link and is the only state that share reads.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.util.AppUtils;

public class QrCodePresenterImpl implements QrCodeContract.QrCodePresenter {
    private UserDao mUserModel;
    private QrCodeContract.QrCodeView mView;
    /**
     * Stays null until setQrCode has run with a server response.
     */
    private String mUrl;

    QrCodePresenterImpl(QrCodeContract.QrCodeView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();

    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
        // The data request runs last, so the toolbar and listeners already exist when its
        // callbacks arrive.
        initData();
    }

    @Override
    public void setQrCode(String returnUrl) {
        mUrl = returnUrl;
        try {
            Bitmap qrBitmap = AppUtils.generateQrBitmap(mUrl);
            mView.setQrCode(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void share() {
        // Builds a separate 300x300 bitmap from mUrl rather than reusing the one shown on screen.
        Bitmap drawingCache = AppUtils.createQrCodeBitmap(mUrl, 300, 300);
        mView.share(drawingCache);
    }

    private void initData() {
        // With no stored user, no request is made and the screen keeps an empty code image.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            // Each build version type requests its own mall server
            if (x.app().getString(R.string.VERSION_TYPE).equals("baoli")) {
                mView.getQrCode(x.app().getString(R.string.MALL_URL_BAOLI) + "api/advertisement/generateUrl", userInfo.getUserCode());
            } else {
                mView.getQrCode(x.app().getString(R.string.MALL_URL) + "api/advertisement/generateUrl", userInfo.getUserCode());
            }
        }
    }

}
