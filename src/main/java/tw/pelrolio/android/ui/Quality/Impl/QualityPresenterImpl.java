/*
 * Holds the filter choices of a task follow-up screen and passes them on to the task list screen.
 * init takes the screen title from the intent's "mTaskType" extra and sets the date range from the
 * first of the current month to today. It then uses the title to pick the default task type and to
 * label and show the type options. State, type, users and roles are later changed by view
 * callbacks, with users and roles fetched through the view on first use and then cached.
 * toQualityListActivity sends the current choices along with the task number and dates given by
 * the caller.
 */
package tw.pelrolio.android.ui.Quality.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.Contract.QualityContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityPresenterImpl implements QualityContract.QualityPresenter {
    private QualityContract.QualityView mView;
    private String mTitle;
    private String mTaskType;
    private String mTaskState;

    private List<RegisterUserBean> mUserList;
    private String mUserCode;
    private List<RoleBean> mRolesList;
    private String mRoleCode;

    /**
     * State starts at "已逾期" and both codes start as empty strings, so the list request carries
     * these values when nothing is ever picked.
     */
    public QualityPresenterImpl(QualityContract.QualityView view) {
        mView = view;
        mTaskState = "已逾期";
        mUserCode = "";
        mRoleCode = "";
    }

    @Override
    public void init(Intent intent) {
        // The extra named mTaskType carries the screen title here. The actual task type is derived
        // from that title in initData.
        mTitle = intent.getStringExtra("mTaskType");
        mView.initActionBar(mTitle);
        mView.initListener();
        initData();
    }

    private void initData() {
        // The default range runs from the first day of the current month to today, both formatted
        // as yyyy-MM-dd.
        mView.setTvStartTimeText(DateUtils.getFirstDayOfMonth("yyyy-MM-dd"));
        mView.setTvEndTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"));
        // Each of the five known titles sets a default mTaskType equal to its first option and
        // configures which option views show. Any other title leaves mTaskType null and the labels
        // untouched.
        switch (mTitle) {
            case "品质任务跟进":
                mTaskType = "计划任务";
                mView.setType1Text("计划任务");
                mView.setType2Text("临时任务");
                mView.setLlType2Visible(View.GONE);
                mView.setType3Text("");
                mView.setType3Visible(View.GONE);
                mView.setType4Visible(View.GONE);
                break;
            case "设备任务跟进":
                mTaskType = "设备巡检";
                mView.setType1Text("设备巡检");
                mView.setType2Text("设备维保");
                mView.setLlType2Visible(View.GONE);
                mView.setType3Text("");
                mView.setType3Visible(View.GONE);
                mView.setType4Visible(View.GONE);
                break;
            case "巡查任务跟进":
                mTaskType = "公区巡查";
                mView.setType1Text("公区巡查");
                mView.setType2Text("空房巡查");
                mView.setType3Text("装修巡查");
                // This case shows three options and keeps the fourth option's space by using
                // INVISIBLE rather than GONE.
                mView.setType3Visible(View.VISIBLE);
                mView.setType4Visible(View.INVISIBLE);
                break;
            case "安全任务跟进":
                mTaskType = "安全巡更";
                mView.setType1Text("安全巡更");
                mView.setType2Text("消防巡检");
                mView.setLlType2Visible(View.GONE);
                mView.setType3Text("");
                mView.setType3Visible(View.GONE);
                mView.setType4Visible(View.GONE);
                break;
            case "环境任务跟进":
                mTaskType = "环境保洁";
                mView.setType1Text("环境保洁");
                mView.setType2Text("绿化养护");
                mView.setLlType2Visible(View.VISIBLE);
                mView.setType3Text("四害消杀");
                mView.setType3Visible(View.VISIBLE);
                mView.setType4Visible(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setState(String taskState) {
        mTaskState = taskState;
    }

    @Override
    public void setType(String taskType) {
        mTaskType = taskType;
    }

    @Override
    public void showUserDialog() {
        // Only null means the users were never fetched. Because setUserList never stores an empty
        // result, an empty answer is retried the next time the dialog opens.
        if (mUserList == null) {
            mView.getUserInfo();
        } else {
            mView.showUserDialog(mUserList, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void showRolesDialog() {
        // Works like the user cache: roles are fetched through getCommunityRoles on the first
        // opening and reused afterwards.
        if (mRolesList == null) {
            mView.getCommunityRoles();
        } else {
            mView.showRolesDialog(mRolesList, new ArrayList<RoleBean>());
        }
    }

    @Override
    public void setUserList(List<RegisterUserBean> userList) {
        // An empty answer shows a message and leaves the cache null.
        if (AppUtils.isListEmpty(userList)) {
            mView.showMsg("没有责任人可以选择");
        } else {
            mUserList = userList;
            showUserDialog();
        }
    }

    @Override
    public void setRolesList(List<RoleBean> rolesList) {
        if (AppUtils.isListEmpty(rolesList)) {
            mView.showMsg("没有岗位可以选择");
        } else {
            mRolesList = rolesList;
            showRolesDialog();
        }
    }

    @Override
    public void onSelectUser(List<RegisterUserBean> userList) {
        if (userList == null) {
            userList = new ArrayList<>();
        }

        StringBuilder userBuilder = new StringBuilder("");
        // Reset before rebuilding, so an empty selection leaves the user code empty.
        mUserCode = "";
        if (userList.size() > 0) {
            int count = userList.size();
            for (int i = 0; i < count; i++) {
                RegisterUserBean userBean = userList.get(i);
                if (userBean != null) {
                    userBuilder.append(userBean.getUserName());
                    mUserCode += userBean.getUserCode();
                    if (i != count - 1) {
                        userBuilder.append(",");
                    }
                }
            }
        }
        mView.setTvUserText(userBuilder.toString());
    }

    @Override
    public void onSelectRoles(List<RoleBean> roleList) {
        if (roleList == null) {
            roleList = new ArrayList<>();
        }

        StringBuilder roleBuilder = new StringBuilder("");
        // An empty selection leaves mRoleCode empty, so the next list request carries an empty
        // role code.
        mRoleCode = "";
        if (roleList.size() > 0) {
            int count = roleList.size();
            for (int i = 0; i < count; i++) {
                RoleBean roleBean = roleList.get(i);
                if (roleBean != null) {
                    roleBuilder.append(roleBean.getRoleName());
                    // Role codes are comma-joined like the names, matching the change screen.
                    mRoleCode += roleBean.getRoleCode();
                    if (i != count - 1) {
                        roleBuilder.append(",");
                        mRoleCode += ",";
                    }
                }
            }
        }
        mView.setTvRolesText(roleBuilder.toString());
    }

    @Override
    public void toQualityListActivity(String mTaskNO, String startTime, String endTime) {
        // The list title is this screen's title with "列表" appended. The task number and dates come
        // from the caller, and the rest is the held state.
        mView.toQualityListActivity(mTitle + "列表", mTaskType, mTaskState, mTaskNO, mUserCode, mRoleCode, startTime, endTime);
    }
}
