/*
 * A narrower download contract for one group's records: the presenter only saves secure points and
 * standards. The view shows the download list, reports whether downloading is finished, and offers
 * either a direct exit or an exit dialog.
 */
package tw.pelrolio.android.ui.download.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface GroupDownLoadContract {


    interface GroupDownLoadPresenter{

        void init(Intent intent);

        void saveSecurePoint(List<SecurePoint> list);

        void saveSecureStandard(List<SecureStandard> list);

        void exit();

    }

    interface GroupDownLoadView extends BaseView{

        void setDownloadWork(List<DownloadBean> list, String typeName);

        boolean isDownloaded();

        void initActionBar();

        void initRecycleView();

        void exit();

        void showExitDialog();


    }

}
