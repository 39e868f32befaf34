/*
 * Splits task transfer between a view and a presenter. The view declares the two network calls,
 * getUserList and getChangeTaskUser, and the user dialog. The presenter receives fetched users
 * through setUserList, the choice through onUserSelect and the reason through submit.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：任务转移实现接口
 */
public interface UpdateDutyContract {

    interface UpdateDutyView extends BaseView {
        void initActionBar();

        void initListener();

        void setTvTitleText(String title);

        void setTvNumText(String num);

        void setTvUserText(String user);

        void getUserList(String orgcode, String StaffID);

        void showUserList(List<JhUserBean> users);

        void setTvNewUserText(String userName);

        void getChangeTaskUser(String taskid, String userid, String reason, String taskType);
    }

    interface UpdateDutyPresenter {
        void init(Intent intent);

        void getUserList();

        void setUserList(List<JhUserBean> users);

        void onUserSelect(List<JhUserBean> selectedLists);

        void submit(String reason);
    }
}
