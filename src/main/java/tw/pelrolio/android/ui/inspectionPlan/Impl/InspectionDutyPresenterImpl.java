/*
 * Collects responsible role codes and user codes for five categories, each keyed by one of the
 * label strings such as "基础类", and sends them with a reason through the view's getChangeTaskUser
 * request. init reads the task type and task from the Intent, then fills the view and the ten code
 * fields from the task's current assignments. The view loads role or user lists by task id and
 * returns the user's choice through onRoleSelect or onUserSelect. Each of these stores its codes
 * under the category recorded by the preceding getRolesList or getUserList call, so those calls
 * must come first.
 */
package tw.pelrolio.android.ui.inspectionPlan.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.inspectionPlan.Contract.InspectionDutyContract;
import tw.pelrolio.android.util.AppUtils;

public class InspectionDutyPresenterImpl implements InspectionDutyContract.InspectionDutyPresenter {
    private final InspectionDutyContract.InspectionDutyView mView;

    /**
     * Read once by init from the "mTaskType" extra and passed unchanged to the user-list and
     * submit requests.
     */
    public String mTaskType;
    public TaskBean mTaskBean;
    /**
     * Category label recorded by getRolesList and switched on by onRoleSelect; it must be set
     * before a role selection arrives, since switching on a null String throws
     * NullPointerException.
     */
    public String mRoleType;
    /**
     * Category label recorded by getUserList and switched on by onUserSelect, under the same
     * ordering rule as mRoleType.
     */
    private String mUserType;

    /**
     * Comma-joined role codes per category, seeded from the task in initData and replaced by
     * onRoleSelect; a blank value makes getUserList refuse that category, and submit sends it as
     * an empty string.
     */
    public String mRoleBasicsCode;
    public String mRoleServiceCode;
    public String mRoleProjectCode;
    public String mRoleOrderCode;
    public String mRoleAmbientCode;
    /**
     * Comma-joined user codes per category, seeded from the task and replaced by onUserSelect;
     * onRoleSelect resets the matching one to "", so a user choice never survives a change of
     * roles.
     */
    public String mUserBasicsCode;
    public String mUserServiceCode;
    public String mUserProjectCode;
    public String mUserOrderCode;
    public String mUserAmbientCode;

    public InspectionDutyPresenterImpl(InspectionDutyContract.InspectionDutyView view) {
        this.mView = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Intent intent) {
        mTaskType = intent.getStringExtra("mTaskType");
        // initData reads mTaskBean at once, so the "mTaskBean" extra must hold a TaskBean.
        mTaskBean = (TaskBean) intent.getSerializableExtra("mTaskBean");
        mView.initActionBar();
        mView.initListener();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mView.setTvTitleText(mTaskBean.getPlanName());
        mView.setTvNumText(mTaskBean.getTaskNO());

        // Shows the task's user name, falling back to its role name when the user name is blank.
        if (!AppUtils.isBlank(mTaskBean.getTaskUserName())){
            mView.setTvUserText(mTaskBean.getTaskUserName());
        }else {
            mView.setTvUserText(mTaskBean.getTaskRoleName());
        }

        // Each summary line joins role name and user name with a slash, e.g. role "A" and user "B"
        // give "A/B".
        mView.setTvBasicsText(mTaskBean.getBasicsRoleName() + "/" + mTaskBean.getBasicsUserName());
        mView.setTvServiceText(mTaskBean.getServiceRoleName() + "/" + mTaskBean.getServiceUserName());
        mView.setTvProjectText(mTaskBean.getProjectRoleName() + "/" + mTaskBean.getProjectUserName());
        mView.setTvOrderText(mTaskBean.getOrderRoleName() + "/" + mTaskBean.getOrderUserName());
        mView.setTvAmbientText(mTaskBean.getAmbientRoleName() + "/" + mTaskBean.getAmbientUserName());
        // Only categories whose code in the task is non-blank are seeded; for the others the code
        // stays null and the matching new-text setter is not called.
        if (!AppUtils.isBlank(mTaskBean.getBasicsRoleCode())) {
            mRoleBasicsCode = mTaskBean.getBasicsRoleCode();
            mView.setTvBasicsRoleNewText(mTaskBean.getBasicsRoleName());
        }
        if (!AppUtils.isBlank(mTaskBean.getBasicsUserCode())){
            mUserBasicsCode = mTaskBean.getBasicsUserCode();
            mView.setTvBasicsUserNewText(mTaskBean.getBasicsUserName());
        }
        if (!AppUtils.isBlank(mTaskBean.getServiceRoleCode())){
            mRoleServiceCode = mTaskBean.getServiceRoleCode();
            mView.setTvServiceRoleNewText(mTaskBean.getServiceRoleName());
        }
        if (!AppUtils.isBlank(mTaskBean.getServiceUserCode())){
            mUserServiceCode = mTaskBean.getServiceUserCode();
            mView.setTvServiceUserNewText(mTaskBean.getServiceUserName());
        }
        if (!AppUtils.isBlank(mTaskBean.getProjectRoleCode())){
            mRoleProjectCode = mTaskBean.getProjectRoleCode();
            mView.setTvProjectRoleNewText(mTaskBean.getProjectRoleName());
        }
        if (!AppUtils.isBlank(mTaskBean.getProjectUserCode())){
            mUserProjectCode = mTaskBean.getProjectUserCode();
            mView.setTvProjectUserNewText(mTaskBean.getProjectUserName());
        }
        if (!AppUtils.isBlank(mTaskBean.getOrderRoleCode())){
            mRoleOrderCode = mTaskBean.getOrderRoleCode();
            mView.setTvOrderRoleNewText(mTaskBean.getOrderRoleName());
        }
        if (!AppUtils.isBlank(mTaskBean.getOrderUserCode())){
            mUserOrderCode = mTaskBean.getOrderUserCode();
            mView.setTvOrderUserNewText(mTaskBean.getOrderUserName());
        }
        if (!AppUtils.isBlank(mTaskBean.getAmbientRoleCode())){
            mRoleAmbientCode = mTaskBean.getAmbientRoleCode();
            mView.setTvAmbientRoleNewText(mTaskBean.getAmbientRoleName());
        }
        if (!AppUtils.isBlank(mTaskBean.getAmbientUserCode())){
            mUserAmbientCode = mTaskBean.getAmbientUserCode();
            mView.setTvAmbientUserNewText(mTaskBean.getAmbientUserName());
        }
    }

    /**
     * 获取岗位列表
     */
    @Override
    public void getRolesList(String type) {
        // Storing the category first lets the selection that arrives later in onRoleSelect be
        // matched to it; the request itself carries only the task id.
        this.mRoleType = type;
        mView.getRolesList(mTaskBean.getTaskId());
    }

    /**
     * 获取岗位列表成功
     *
     * @param roleBeanList 岗位列表
     */
    @Override
    public void setRolesList(List<RoleBean> roleBeanList) {
        mView.showRolesList(roleBeanList);
    }

    /**
     * 选择岗位
     */
    @Override
    public void onRoleSelect(List<RoleBean> roleBeanList) {
        // A null selection counts as empty, which sets the category's role code and shown names to
        // empty strings.
        if (roleBeanList == null) {
            roleBeanList = new ArrayList<>();
        }
        StringBuilder builderCode = new StringBuilder();
        StringBuilder builderName = new StringBuilder();
        // Every code and name is followed by a comma, e.g. roles R1 and R2 give "R1,R2," before
        // the trailing comma is trimmed below.
        for (RoleBean bean : roleBeanList) {
            builderCode.append(bean.getRoleCode()).append(",");
            builderName.append(bean.getRoleName()).append(",");
        }
        // Trimming is guarded by the joined names: with no selection both builders are empty, and
        // substring(0, -1) would throw.
        if (!AppUtils.isBlank(builderName.toString())) {
            builderCode = new StringBuilder(builderCode.substring(0, builderCode.length() - 1));
            builderName = new StringBuilder(builderName.substring(0, builderName.length() - 1));
        }
        // A label outside the five cases changes nothing. A role change also clears that
        // category's user code and shown user names, because they were chosen for the old roles.
        switch (mRoleType) {
            case "基础类":
                mRoleBasicsCode = builderCode.toString();
                mView.setTvBasicsRoleNewText(builderName.toString());
                mUserBasicsCode = "";
                mView.setTvBasicsUserNewText("");
                break;
            case "客服类":
                mRoleServiceCode = builderCode.toString();
                mView.setTvServiceRoleNewText(builderName.toString());
                mUserServiceCode = "";
                mView.setTvServiceUserNewText("");
                break;
            case "工程类":
                mRoleProjectCode = builderCode.toString();
                mView.setTvProjectRoleNewText(builderName.toString());
                mUserProjectCode = "";
                mView.setTvProjectUserNewText("");
                break;
            case "秩序类":
                mRoleOrderCode = builderCode.toString();
                mView.setTvOrderRoleNewText(builderName.toString());
                mUserOrderCode = "";
                mView.setTvOrderUserNewText("");
                break;
            case "环境类":
                mRoleAmbientCode = builderCode.toString();
                mView.setTvAmbientRoleNewText(builderName.toString());
                mUserAmbientCode = "";
                mView.setTvAmbientUserNewText("");
                break;
        }
    }

    /**
     * 获取责任人列表
     */
    @Override
    public void getUserList(String type) {
        // The type is stored before validation, so a later onUserSelect targets this category even
        // when the request is refused below.
        this.mUserType = type;
        // Users are requested only once the category has a non-blank role code, whether seeded
        // from the task or chosen in onRoleSelect; otherwise a prompt to pick that category's role
        // is shown.
        if (type.equals("基础类") && AppUtils.isBlank(mRoleBasicsCode)) {
            mView.showMsg("请选择基础类责任岗位");
        } else if (type.equals("客服类") && AppUtils.isBlank(mRoleServiceCode)) {
            mView.showMsg("请选择客服类责任岗位");
        } else if (type.equals("工程类") && AppUtils.isBlank(mRoleProjectCode)) {
            mView.showMsg("请选择工程类责任岗位");
        } else if (type.equals("秩序类") && AppUtils.isBlank(mRoleOrderCode)) {
            mView.showMsg("请选择秩序类责任岗位");
        } else if (type.equals("环境类") && AppUtils.isBlank(mRoleAmbientCode)) {
            mView.showMsg("请选择环境类责任岗位");
        } else {
            switch (type) {
                case "基础类":
                    String mRoleJcCode = mRoleBasicsCode;
                    break;
                case "客服类":
                    String mRoleKfCode = mRoleServiceCode;
                    break;
                case "工程类":
                    String mRoleGcCode = mRoleProjectCode;
                    break;
                case "秩序类":
                    String mRoleZxCode = mRoleOrderCode;
                    break;
                case "环境类":
                    String mRoleHjCode = mRoleAmbientCode;
                    break;
            }
            // The request is made with the task id and the task type read in init.
            mView.getUserList(mTaskBean.getTaskId(), mTaskType);
        }
    }

    /**
     * 获取责任人列表成功
     */
    @Override
    public void setUserList(List<JhUserBean> userBeanList) {
        mView.showUserList(userBeanList);
    }

    /**
     * 选择责任人
     */
    @Override
    public void onUserSelect(List<JhUserBean> userBeanList) {
        // Joins codes and names the same way as onRoleSelect: null becomes an empty list, and
        // users U1 and U2 give the codes "U1,U2".
        if (userBeanList == null) {
            userBeanList = new ArrayList<>();
        }
        StringBuilder builderCode = new StringBuilder();
        StringBuilder builderName = new StringBuilder();
        for (JhUserBean bean : userBeanList) {
            builderCode.append(bean.getUserCode()).append(",");
            builderName.append(bean.getUserName()).append(",");
        }
        if (!AppUtils.isBlank(builderName.toString())) {
            builderCode = new StringBuilder(builderCode.substring(0, builderCode.length() - 1));
            builderName = new StringBuilder(builderName.substring(0, builderName.length() - 1));
        }
        // Only the user code and names of the category from the last getUserList call change; role
        // codes stay as they are.
        switch (mUserType) {
            case "基础类":
                mUserBasicsCode = builderCode.toString();
                mView.setTvBasicsUserNewText(builderName.toString());
                break;
            case "客服类":
                mUserServiceCode = builderCode.toString();
                mView.setTvServiceUserNewText(builderName.toString());
                break;
            case "工程类":
                mUserProjectCode = builderCode.toString();
                mView.setTvProjectUserNewText(builderName.toString());
                break;
            case "秩序类":
                mUserOrderCode = builderCode.toString();
                mView.setTvOrderUserNewText(builderName.toString());
                break;
            case "环境类":
                mUserAmbientCode = builderCode.toString();
                mView.setTvAmbientUserNewText(builderName.toString());
                break;
        }
    }

    /**
     * 提交
     */
    @Override
    public void submit(String reason) {
        // A blank reason stops submission with a prompt, and nothing is sent.
        if (AppUtils.isBlank(reason)) {
            mView.showMsg("请输入申请原因");
        } else {
            // Sends the five role codes, then the five user codes, each group ordered Basics,
            // Service, Project, Order, Ambient; any null or blank code goes out as an empty
            // string.
            mView.getChangeTaskUser(mTaskType, mTaskBean.getTaskId(), reason,
                    AppUtils.isBlank(mRoleBasicsCode) ? "" : mRoleBasicsCode,
                    AppUtils.isBlank(mRoleServiceCode) ? "" : mRoleServiceCode,
                    AppUtils.isBlank(mRoleProjectCode) ? "" : mRoleProjectCode,
                    AppUtils.isBlank(mRoleOrderCode) ? "" : mRoleOrderCode,
                    AppUtils.isBlank(mRoleAmbientCode) ? "" : mRoleAmbientCode,
                    AppUtils.isBlank(mUserBasicsCode) ? "" : mUserBasicsCode,
                    AppUtils.isBlank(mUserServiceCode) ? "" : mUserServiceCode,
                    AppUtils.isBlank(mUserProjectCode) ? "" : mUserProjectCode,
                    AppUtils.isBlank(mUserOrderCode) ? "" : mUserOrderCode,
                    AppUtils.isBlank(mUserAmbientCode) ? "" : mUserAmbientCode);
        }
    }

}
