/*
 * Drives a screen that reassigns a quality task to new roles and responsible users. It keeps the
 * picked codes between view callbacks until changeTaskRole sends them. init reads the task and its
 * type from the launching intent and shows the task's current role and user. Role and user lists
 * are fetched through the view only when nothing is cached; the view hands the results back
 * through setRolesList or setUserList, which cache them and reopen the dialog. Users are looked up
 * by the chosen role codes, so a new role selection clears the chosen users and their cached list.
 */
package tw.pelrolio.android.ui.Quality.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.Contract.QualityChangeContract;
import tw.pelrolio.android.util.AppUtils;

public class QualityChangePresenterImpl implements QualityChangeContract.QualityChangePresenter {
    private QualityChangeContract.QualityChangeView mView;
    private String mTaskType;
    private QualityBean mQualityBean;

    /**
     * Comma-joined codes of the picked roles. It is also the key for the user lookup in
     * showUserDialog.
     */
    private String mRoleCode;
    private List<RoleBean> mRolesList;
    /**
     * Comma-joined codes of the picked users, sent unchanged by changeTaskRole.
     */
    private String mUserCode;
    private List<RegisterUserBean> mUserList;

    public QualityChangePresenterImpl(QualityChangeContract.QualityChangeView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mTaskType = intent.getStringExtra("mTaskType");
        mQualityBean = intent.getParcelableExtra("mQualityBean");
        mView.initActionBar();
        mView.initListener();
        // Without the task bean nothing can be shown or sent. The screen shows a message, closes
        // itself 1000 ms later and skips initData.
        if (mQualityBean == null) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        initData();
    }

    @Override
    public void setRolesList(List<RoleBean> rolesList) {
        // An empty or missing result leaves the cache untouched, so the next showRolesDialog asks
        // the view to fetch again.
        if (AppUtils.isListEmpty(rolesList)) {
            mView.showMsg("没有岗位可以选择");
        } else {
            mRolesList = rolesList;
            showRolesDialog();
        }
    }

    @Override
    public void showRolesDialog() {
        // An empty cache means a fetch. The view answers through setRolesList, which calls back
        // here with a filled list.
        if (AppUtils.isListEmpty(mRolesList)) {
            mView.getNewDutyList();
        } else {
            mView.showRolesDialog(mRolesList, new ArrayList<RoleBean>());
        }
    }

    @Override
    public void onSelectRoles(List<RoleBean> roleList) {
        if (roleList == null) {
            roleList = new ArrayList<>();
        }

        StringBuilder dutyBuilder = new StringBuilder("");
        StringBuilder roleBuilder = new StringBuilder("");
        mRoleCode = "";
        // Example: roles named A and B with codes r1 and r2 give the text "A,B" and the mRoleCode
        // "r1,r2"; null entries are skipped. An empty selection still resets mRoleCode to empty
        // but keeps the current users.
        if (roleList.size() > 0) {
            int count = roleList.size();
            for (int i = 0; i < count; i++) {
                RoleBean roleBean = roleList.get(i);
                if (roleBean != null) {
                    dutyBuilder.append(roleBean.getRoleName());
                    roleBuilder.append(roleBean.getRoleCode());
                    if (i != count - 1) {
                        dutyBuilder.append(",");
                        roleBuilder.append(",");
                    }
                }
            }
            mRoleCode = roleBuilder.toString();
            /* 岗位改变 重新获取责任人*/
            mUserCode = "";
            mUserList = new ArrayList<>();
            mView.setTvUserText("");
        }
        mView.setTvRolesText(dutyBuilder.toString());
    }

    @Override
    public void onSelectUser(List<RegisterUserBean> userList) {
        if (userList == null) {
            userList = new ArrayList<>();
        }

        StringBuilder userBuilder = new StringBuilder("");
        StringBuilder userCodeBuilder = new StringBuilder("");
        mUserCode = "";
        if (userList.size() > 0) {
            int count = userList.size();
            for (int i = 0; i < count; i++) {
                RegisterUserBean userBean = userList.get(i);
                if (userBean != null) {
                    userBuilder.append(userBean.getUserName());
                    userCodeBuilder.append(userBean.getUserCode());
                    if (i != count - 1) {
                        userBuilder.append(",");
                        userCodeBuilder.append(",");
                    }
                }
            }
            mUserCode = userCodeBuilder.toString();
        }
        mView.setTvUserText(userBuilder.toString());
    }

    /**
     * Passes the held codes unchanged. They stay null until a selection or a clear sets them.
     */
    @Override
    public void changeTaskRole() {
        /* 请求接口 变更岗位*/
        mView.toChangeTaskRole(mTaskType, mQualityBean.getTaskId(), mUserCode, mRoleCode);
    }

    /**
     * Clears the roles and, since users depend on them, the users too: the codes, the cached lists
     * and the shown text.
     */
    @Override
    public void cleanNewDuty() {
        mRoleCode = "";
        mRolesList = new ArrayList<>();
        mView.setTvRolesText("");
        mUserCode = "";
        mUserList = new ArrayList<>();
        mView.setTvUserText("");
    }

    @Override
    public void cleanNewUser() {
        mUserCode = "";
        mUserList = new ArrayList<>();
        mView.setTvUserText("");
    }

    @Override
    public void showUserDialog() {
        // A non-empty role selection and cleanNewDuty both drop this cache, so the next opening
        // fetches users for the new mRoleCode.
        if (AppUtils.isListEmpty(mUserList)) {
            mView.getUserInfo(mRoleCode);
        } else {
            mView.showUserDialog(mUserList, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void setUserList(List<RegisterUserBean> userList) {
        if (AppUtils.isListEmpty(userList)) {
            mView.showMsg("没有责任人可以选择");
        } else {
            mUserList = userList;
            showUserDialog();
        }
    }

    /**
     * Blank names from the bean are shown as empty text.
     */
    private void initData() {
        mView.setOldDutyText(AppUtils.isBlank(mQualityBean.getTaskRoleName()) ? "" : mQualityBean.getTaskRoleName());
        mView.setOldLiableUserText(AppUtils.isBlank(mQualityBean.getTaskUserName()) ? "" : mQualityBean.getTaskUserName());
    }
}
