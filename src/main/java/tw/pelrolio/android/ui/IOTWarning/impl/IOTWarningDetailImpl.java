/*
 * Drives the detail screen of one IoT warning. init must run first: it takes the warning bean and
 * done flag from the Intent and loads the user, and if either is missing it shows an error and
 * closes the view. The other methods use these fields without null checks. Handling goes two ways.
 * toMisreport submits at once. toTransferOrder stores the note and opens the report screen with a
 * summary of the warning, and setReportId later submits that stored note together with the
 * returned report number.
 */
package tw.pelrolio.android.ui.IOTWarning.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.IOTWarning.contract.IOTWarningDetailContract;
import tw.pelrolio.android.util.AppUtils;

public class IOTWarningDetailImpl implements IOTWarningDetailContract.IOTWarningDetailPresenter {
    private IOTWarningDetailContract.IOTWarningDetailView mView;
    private IOTWarningBean warningBean;
    private UserDao mUserModel;
    private boolean isDone;
    /**
     * Holds the note from the latest toTransferOrder or toMisreport call, even a blank one, so
     * setReportId can submit it after the report screen returns.
     */
    private String dealDescription = "";
    private UserInfo mUserInfo;

    public IOTWarningDetailImpl(IOTWarningDetailContract.IOTWarningDetailView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
        isDone =false;
    }

    @Override
    public void init(Intent intent) {
        warningBean = (IOTWarningBean) intent.getSerializableExtra("IOT_Warning_Bean");
        isDone = intent.getBooleanExtra("IS_DONE",false);
        if (warningBean == null) {
            mView.showMsg("参数错误");
            // The 1000 ms delay keeps the error message visible for a moment before the view
            // exits.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mUserInfo = mUserModel.getUserInfo();
            if(mUserInfo == null){
                mView.showMsg("账号信息错误");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000);
            }else{
                mView.initActionBar();
                mView.initRecyclerView();
                mView.initListener();
                mView.initUI(isDone);
            }
        }
    }

    @Override
    public void setWarningDetailData() {
        mView.setWarningDetailData(warningBean);
        initFileList();
    }

    /**
     * Builds exactly one group of captured pictures from the comma-separated files field and sends
     * it even when empty. Only entries ending in "jpg" are kept, and the match is case-sensitive:
     * "a.jpg, ,b.png,c.JPG" yields just "a.jpg".
     */
    private void initFileList() {
        String files = warningBean.getFiles();
        List<FileTypeBean> fileTypeBeans = new ArrayList<>();
        FileTypeBean photo = new FileTypeBean();
        photo.typeName = "抓拍图片";
        if (!AppUtils.isBlank(files)) {
            for (String file : files.split(",")) {
                if (!AppUtils.isBlank(file) && file.endsWith("jpg")) {
                    photo.files.add(file);
                }
            }
        }


        fileTypeBeans.add(photo);
        mView.setFileList(fileTypeBeans);
    }
    @Override
    public void onOpenFile(String url) {
        if (AppUtils.isBlank(url)) {
            mView.showMsg("不存在该文件");
            // Rebuilds and resends the picture list after a blank entry was opened.
            initFileList();
        } else {
            // Applies the same jpg-suffix rule as initFileList, so only picture entries open the
            // viewer.
            if (url.endsWith("jpg")) {
                mView.toPictureView(url);
            } else{
                mView.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void toTransferOrder(String dealDescription) {
        this.dealDescription = dealDescription;
        if (AppUtils.isBlank(dealDescription)) {
            mView.showMsg("请输入处理说明");
        } else {
            // Joins the labelled warning fields into one comma-separated text that the report
            // screen receives as its content; a null field prints as the text null.
            String feedBack =
                    "告警编号:" + warningBean.getAlarmNo()
                            + ",告警设备编号:" + warningBean.getAlarmDeviceNo()
                            + ",告警设备名称:" + warningBean.getAlarmDeviceName()
                            + ",告警设备地址:" + warningBean.getAlarmDeviceAddress()
                            + ",告警种类:" + warningBean.getAlarmType()
                            + ",告警级别:" + warningBean.getAlarmLevel()
                            + ",告警时间:" + warningBean.getAlarmTime()
                            + ",告警说明:" + warningBean.getAlarmDescription()
                            + ",来源平台:" + warningBean.getAlarmSource();
            mView.toReportPublicActivity(feedBack);
        }
    }

    @Override
    public void toMisreport(String dealDescription) {
        this.dealDescription = dealDescription;
        if (AppUtils.isBlank(dealDescription)) {
            mView.showMsg("请输入处理说明");
        } else {
            // A misreport creates no work order, so the report id is passed empty.
            mView.dealIOTWarning(warningBean.getIID(), "误报", mUserInfo.getUserCode(), mUserInfo.getUserName(), dealDescription, "");
        }
    }

    @Override
    public void setReportId(String reportNo) {
        if(AppUtils.isBlank(reportNo)){
            mView.showMsg("报事编号为空，处理失败");
        }else{
            // Submits the note stored by the last toTransferOrder or toMisreport call; if neither
            // ran, it is the initial empty string.
            mView.dealIOTWarning(warningBean.getIID(), "转工单", mUserInfo.getUserCode(), mUserInfo.getUserName(), dealDescription, reportNo);
        }
    }
}
