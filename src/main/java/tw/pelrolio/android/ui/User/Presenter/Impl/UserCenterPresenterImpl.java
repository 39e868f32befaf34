/*
 * Drives the user-center screen, which shows one of three panels chosen by the launching Intent's
 * title: user roles, password change or cached data. init reads that title, fills the user details
 * from the user model and then calls initView to switch panels. The same presenter validates
 * password changes and remembers the newest update entry for update(). It sizes and deletes cached
 * files last modified before today's midnight. clearWork wipes every locally stored table through
 * one model instance per table, all created in the constructor, and hands that work to the xUtils
 * task controller.
 */
package tw.pelrolio.android.ui.User.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.User.Presenter.UserCenterPresenter;
import tw.pelrolio.android.ui.User.View.UserCenterView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;

public class UserCenterPresenterImpl implements UserCenterPresenter {
    private UserCenterView mView;
    private UserDao mUserModel;
    /**
     * Title extra from the launching Intent; initView switches on it, so init must set it first.
     */
    private String mTitle;
    /**
     * Newest entry from setNewVersion; stays null until one arrives, and update() does nothing
     * while it is null.
     */
    private UpdateInfo mUpdateInfo;
    private QualityDao mQualityModel;
    //巡查点位
    private InspectionPlanModel mInspectionPlanModel;
    private PubLickBeanModel mPubLickBeanModel;
    //设备
    private EquipmentTaskBeanModel mEquipmentTaskModel;
    //保安
    private SecureBeanModel mSecureBeanModel;
    //环境
    private AmbientBeanModel mAmbientBeanModel;
    //绿化
    private GreenBeanModel mGreenBeanModel;
    private PestBeanModel mPestBeanModel;
    //垃圾桶
    private TrashBeanModel mTrashBeanModel;
    //报事（处理）
    private ReportDealModel mReportDealModel;
    //报事(编辑)
    private LineReportModel mLineReportModel;
    //基础数据
    private BaseInfoBeanModel mBaseInfoBeanModel;

    /**
     * The user and quality models are shared instances from getInstance; each table model is
     * created here per presenter and used only by clearWork.
     */
    public UserCenterPresenterImpl(UserCenterView view) {
        this.mView = view;
        mUserModel = UserModelImpl.getInstance();
        mQualityModel = QualityModelImpl.getInstance();
        mInspectionPlanModel = new InspectionPlanModel();
        mPubLickBeanModel = new PubLickBeanModel();
        mEquipmentTaskModel = new EquipmentTaskBeanModel();
        mSecureBeanModel = new SecureBeanModel();
        mAmbientBeanModel = new AmbientBeanModel();
        mGreenBeanModel = new GreenBeanModel();
        mPestBeanModel = new PestBeanModel();
        mTrashBeanModel = new TrashBeanModel();
        mReportDealModel = new ReportDealModel();
        mLineReportModel = new LineReportModel();
        mBaseInfoBeanModel = new BaseInfoBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mView.initActionBar();//初始化头部
        mView.initResourceSize();//设置文件大小
        mView.initRecyclerView();
        mView.initListener();//初始化点击事件

        // Both records come from the user model's local store, so showing them needs no network
        // call.
        LoginUser loginUser = mUserModel.getLoginUser();
        UserInfo userInfo = mUserModel.getUserInfo();
        // The labels are filled and roles loaded only when both the login record and the user info
        // exist; otherwise they are left unset.
        if (loginUser != null && userInfo != null) {//加载数据
            mView.setTvNameText("用户名：" + userInfo.getUserName());
            mView.setTvUsernameText("登录账号：" + loginUser.getUsername());
            // A blank mobile number is shown as "无" instead of an empty label.
            mView.setTvMobileText("联系方式：" + (AppUtils.isBlank(userInfo.getMobileTel()) ? "无" : userInfo.getMobileTel()));
            mView.loadUserRoleList();
        }
        initView();

    }

    private void initView() { //显示界面
        // Each known title makes exactly one of the three panels visible and sets its heading; any
        // other title changes nothing.
        switch (mTitle) {
            case "用户":
                mView.setLlUserVisible(View.VISIBLE);
                mView.setLlPasswordVisible(View.GONE);
                mView.setLlCleanVisible(View.GONE);
                mView.setTvTitleText("用户角色");
                break;
            case "密码":
                mView.setLlUserVisible(View.GONE);
                mView.setLlPasswordVisible(View.VISIBLE);
                mView.setLlCleanVisible(View.GONE);
                mView.setTvTitleText("修改密码");
                break;
            case "清理":
                mView.setLlUserVisible(View.GONE);
                mView.setLlPasswordVisible(View.GONE);
                mView.setLlCleanVisible(View.VISIBLE);
                mView.setTvTitleText("缓存数据");
                break;
            default:
                break;
        }
    }

    @Override
    public void modifyPassword(String oldPassword, String newPssword, String confirmPassword) {
        if (AppUtils.isBlank(oldPassword) || AppUtils.isBlank(newPssword) || AppUtils.isBlank(confirmPassword)) {
            mView.showMsg("填写错误,密码不能为空");
            return;
        }
        if (AppUtils.containsChinese(oldPassword) || AppUtils.containsChinese(newPssword) || AppUtils.containsChinese(confirmPassword)) {
            mView.showMsg("填写错误,密码不能包含中文");
            return;
        }
        if (!newPssword.equals(confirmPassword)) {
            mView.showMsg("两次填写的新密码不一致");
            return;
        }
        LoginUser user = mUserModel.getLoginUser();
        if (user == null) {
            if (mUserModel.hasLoginUser()) {
                mView.showMsg("请先登录");
                mView.toLogin();
            } else {
                mView.showMsg("操作失败,请重试");
            }
            return;
        }
        // The old password is checked against the one held by AppConfig, not against the login
        // user's stored password.
        if (!AppConfig.getInstance().getPassword().equals(oldPassword)) {
            mView.showMsg("旧密码输入错误");
            return;
        }
        // Reached only after the old password matched, so this compares the verified current
        // password with the new one.
        if (oldPassword.equals(newPssword)) {
            mView.showMsg("新密码不能和旧密码相同");
            return;
        }
        // The change is sent with the user's code instead of the old password, so user info must
        // be loaded as well as the login record.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null) {
            mView.showMsg("操作失败,请重试");
            return;
        }
        mView.modifyPassword(userInfo.getUserCode(), newPssword);
    }

    @Override
    public void modifyPwdSuccess() { //修改密码成功
        if (!mUserModel.hasLoginUser()) {
            mView.showMsg("退出失败,请手动退出");
        } else {
            mView.toLogin();
        }
    }

    @Override
    public void setNewVersion(List<UpdateInfo> list) {//设置新版本
        // Null is treated as an empty list; an empty list or a null first entry clears the version
        // text and passes 0 to the update button.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            mView.setNewVersion("");
            mView.initUpdateBtn(0);
        } else {
            // Only the first entry is used; its Name is shown, its Version sets up the button, and
            // it is kept for update().
            UpdateInfo newInfo = list.get(0);
            if (newInfo == null) {
                mView.setNewVersion("");
                mView.initUpdateBtn(0);
            } else {
                mUpdateInfo = newInfo;
                mView.setNewVersion(newInfo.Name);
                mView.initUpdateBtn(newInfo.Version);
            }
        }
    }

    @Override
    public void update() { //新版本
        // Without a received update entry the click is ignored.
        if (mUpdateInfo != null) {
            mView.update(mUpdateInfo);
        }
    }

    @Override
    public void clearResource(File file) {//清理缓存
        // The cutoff is today's local midnight (milliseconds are left as the current ones); for
        // example a file last modified yesterday at 23:00 is older and deleted, one from today at
        // 08:00 is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // The tree is flattened first, then only plain files older than the cutoff are deleted;
        // directories themselves are never removed.
        List<File> fileList = getResourceFileList(file);
        for (File item : fileList) {
            if (item != null && item.exists() && !item.isDirectory() && startTime > item.lastModified()) {
                BitmapUtils.deleteFile(item);
            }
        }
        // The message and the size refresh follow however many files were deleted, including none.
        mView.showMsg("清理完成");
        mView.initResourceSize();
    }

    /**
     * Recursively collects every non-directory entry under dir, or returns dir alone when it is a
     * file.
     */
    private List<File> getResourceFileList(File dir) {
        List<File> list = new ArrayList<>();
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File item : files) {
                list.addAll(getResourceFileList(item));
            }
        } else {
            list.add(dir);
        }
        return list;
    }


    @Override
    public long calcResourceFileSize(File dir) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long startTime = calendar.getTimeInMillis();
        long size = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File item : files) {
                size += calcResourceFileSize(item);
            }
            return size;
        } else {
            // A file older than the cutoff adds its size from FileUtil.getFileOrDirSize; a newer
            // file counts as 0.
            return startTime > dir.lastModified() ? size + FileUtil.getFileOrDirSize(dir) : 0;
        }
    }

    @Override
    public void clearWork() {//格式化缓存


        // The start message shows at once; the deletions below are handed to the xUtils task
        // controller through run.
        mView.showMsg("正在清理数据");
        x.task().run(new Runnable() {
            @Override
            public void run() {
                //清理基础数据
                mBaseInfoBeanModel.deleteAll();
                //清理质量列表
                mQualityModel.hasPendingChecks();
                //清理设备设施
                mEquipmentTaskModel.deleteAll("1");
                // The same model is cleared again for the keys "2" and "3", following "1" just
                // above.
                mEquipmentTaskModel.deleteAll("2");
                mEquipmentTaskModel.deleteAll("3");
                //清理巡查地址
                mInspectionPlanModel.deleteAll();
                // Cleared together with the inspection plans as part of the inspection address
                // data.
                mPubLickBeanModel.deleteAll();
                //清理保安
                mSecureBeanModel.deleteAll();
                //清理环境
                mAmbientBeanModel.deleteAll();
                //清理绿化
                mGreenBeanModel.deleteAll();
                mPestBeanModel.deleteAll();
                //清理垃圾桶
                mTrashBeanModel.deleteAll();
                //清理报事(待处理  处理完成)
                mReportDealModel.deleteAll();
                //清理报事(编辑中  未提交)
                mLineReportModel.deleteAll();

                // The completion message is posted one second after the last deletion has
                // returned.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.showMsg("清理完成");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void setUserRoleList(List<UserRoleBean> list) {
        // A null role list becomes empty so the view always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setUserRoleList(list);
    }

    @Override
    public void openFile() {
        // The log name is today's date in the yyyy-MM-dd pattern followed by "Upload.txt" under a
        // fixed log folder; if that file does not exist nothing happens.
        String fileName = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd") + "Upload.txt";
        File file = new File("/sdcard/TwProperty/Log/" + fileName);
        if (file.exists()) {
            mView.openFile(file);
        }
    }

    @Override
    public void initUiData() {
        // initResourceSize also runs in init and after clearResource, so the cache size shown is
        // refreshed at each of those points.
        mView.initVersionInfo();
        mView.initResourceSize();
        mView.initVersionTitle();
    }

    @Override
    public void onVersionTitleClick(boolean jPushSetting) {
        // True logs a connected message and shows the JPush alias and tags; false asks the view to
        // set up JPush instead.
        if(jPushSetting){
            Log.e("极光推送", "连接成功");
            mView.showJPushAliasAndTags();
        }else{
            mView.initJPush();
        }
    }
}
