/*
 * Handles a request to change the person responsible for a task. init reads five extras from the
 * intent, sets up the view and shows the title, number and current user. Loading the candidate
 * users is passed to the view with the task type and id. A selection becomes comma-joined codes
 * and names, and submit validates the input before handing it to the view.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.secure.Contract.UpdateDutyContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * 申请变更责任人
 */

public class UpdateDutyPresenterImpl implements UpdateDutyContract.UpdateDutyPresenter {
    private final UpdateDutyContract.UpdateDutyView mView;
    public String mTaskType, mTaskName, mTaskId, mTaskNum, mTaskUser;
    /**
     * 新责任人code
     */
    private String mNewUserCode;

    public UpdateDutyPresenterImpl(UpdateDutyContract.UpdateDutyView updateDutyView) {
        mView =updateDutyView;
    }
    @Override
    public void init(Intent intent) {
        mTaskType = intent.getStringExtra("mTaskType");
        mTaskName = intent.getStringExtra("mTaskName");
        mTaskId = intent.getStringExtra("mTaskId");
        mTaskNum = intent.getStringExtra("mTaskNum");
        mTaskUser = intent.getStringExtra("mTaskUser");
        mView.initActionBar();
        mView.initListener();
        initData();
    }

    private void initData() {
        mView.setTvTitleText(mTaskName);
        mView.setTvNumText(mTaskNum);
        mView.setTvUserText(mTaskUser);
    }



    @Override
    public void getUserList() {
        mView.getUserList(mTaskType, mTaskId);
    }

    @Override
    public void setUserList(List<JhUserBean> userList) {
        mView.showUserList(userList);
    }

    @Override
    public void onUserSelect(List<JhUserBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        StringBuilder sbUid = new StringBuilder();
        StringBuilder sbName = new StringBuilder();
        for (JhUserBean bean : data) {
            sbUid.append(bean.getUserCode()).append(",");
            sbName.append(bean.getUserName()).append(",");
        }
        String nameStr = sbName.toString();
        String userStr = sbUid.toString();

        if (!AppUtils.isBlank(nameStr)) {
            userStr = new StringBuilder(userStr.substring(0, userStr.length() - 1)).toString();
            nameStr = new StringBuilder(nameStr.substring(0, nameStr.length() - 1)).toString();
        }

        mNewUserCode = userStr;
        mView.setTvNewUserText(nameStr);
    }

    @Override
    public void submit(String remarks) {

        // The reason is checked before the new person, so a blank reason is reported first.
        if (AppUtils.isBlank(remarks)) {
            mView.showMsg("请输入申请原因");
            return;
        }
        if (AppUtils.isBlank(mNewUserCode)) {
            mView.showMsg("请选择新责任人");
            return;
        }
        mView.getChangeTaskUser(mTaskId, mNewUserCode, remarks, mTaskType);
    }


}
