/*
 * Runs the logic behind a report-acceptance screen and keeps the report being built in its own
 * fields while a ReportAcceptView shows it. init reads Intent extras and sets up the view, then
 * initData checks the user and picks indoor (户内) or public-area (公区) mode, with extra pre-filling
 * for equipment repair and inspection-plan flows. Selection callbacks store the chosen room, area,
 * category, subtype and equipment, and clear the choices that depend on them. Photos live in one
 * comma-joined path string that initFileList turns into the view's list. submit validates and
 * stores contact and content, then either hands photo paths to the view's uploadImage or calls
 * submitContent, which checks again before calling uploadContent.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportAcceptPresenter;
import tw.pelrolio.android.ui.Report.View.ReportAcceptView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Func 报事受理界面逻辑实现层
 */

public class ReportAcceptPresenterImpl implements ReportAcceptPresenter {
    private UserDao     mUserModel;
    /**
     * Loaded in initData. setAreaName and setRoomSignBean read its name and mobile, so they depend
     * on initData having set it.
     */
    private UserInfo    mUserInfo;
    private ReportAcceptView mView;
    /**
     * Taken from the IsIndoor extra. initData uses it to choose between 户内 and 公区 mode.
     */
    private boolean         isIndoor;

    /********************* 公区 ***********************/
    private String                  reportPlace;                //报事地点
    private ReportPublicAreaBean    mReportPublicAreaBean;      //公区报事地点
    /**
     * Set from the RegionalID extra or from a picked area bean. toSelectReportType accepts a
     * non-blank value here in place of a picked area.
     */
    private String                  regionalId = "";            //区域ID
    private String                  commID;                     //小区ID
    private String                  person;                     //报事人
    private String                  phone;                      //联系电话
    private String                  content;                    //报事内容
    /**
     * Stays 0 unless changed. The repair and plan flows force it to 1. In 公区 mode, submit requires
     * a room when it is 0, and shidi builds lock the deal time when it is 1.
     */
    private int                     reportFrom;                 //报事来源
    private int                     reportType;                 //报事类型（1：书面报事 2：口头报事）
    /**
     * Sent to the server as 1 or 0, and only changed through setIsComplaints.
     */
    private boolean                 isComplaints;               //是否为投诉
    private JhReportTypeBean        mReportTypeBean;            //报事类型
    private JhReportTypeBean        mReportSmallTypeBean;       //报事细类
    private String                  reportResponsible;          //报事责任
    private EquipmentFixingBean     equipmentFixingBean;
    private String                  reserveDate;                //预约时间
    /**
     * Together with eqiId and eqiIdName, a non-blank value turns on the repair flow in initData. A
     * non-blank value here also makes reportSuccess return the result instead of exiting.
     */
    private String                  taskEqiId = "";             //定修任务的Id
    private String                  eqiId = "";                 //报修的Id
    private String                  eqiIdName;                  //报修的Name
    /**
     * Set by submit. An empty string makes uploadContent receive empty strings for both equipment
     * ids.
     */
    private String                  deviceName;                 //设备Id
    private String                  regionalPlace = "";         //区域地点
    private boolean                 isRepairs;                  //是否是定修之后的维修
    /**
     * Paths joined by commas in the order they were added, with no trailing comma.
     */
    private String                  fileStr;                    //图片的字符串
    /**
     * Number of comma-separated entries in fileStr, recomputed by addFile and onDelFile. Camera
     * and gallery are blocked once it reaches 10.
     */
    private int                     printSum;                   //图片数量
    /**
     * In plan mode this seeds fileStr, except in dafa builds.
     */
    private String                  planFile;
    private String                  planContent;
    private boolean                 isPlan;                     //是否来自巡检计划

    /********************* 户内 ***********************/
    private RoomSignBean mRoomSignBean;         //房间相关信息



    /**
     * Starting values: public area, source 0, type 1 (书面), not a complaint, responsibility 物业类.
     * They hold until init and the selection callbacks change them.
     */
    public ReportAcceptPresenterImpl(final ReportAcceptView view){
        this.mView = view;
        this.mUserModel = UserDaoImpl.getInstance();
        this.reportPlace = "公区";
        this.reportFrom = 0;
        this.reportType = 1;
        this.isComplaints = false;
        this.reportResponsible = "物业类";
    }

    @Override
    public void init(Intent intent) {
        // getStringExtra returns null for a missing key, so these reads can replace the ""
        // initializers of taskEqiId, eqiId, regionalId and regionalPlace with null.
        this.isIndoor = intent.getBooleanExtra("IsIndoor",false);
        this.taskEqiId = intent.getStringExtra("taskEquiID");
        this.eqiId = intent.getStringExtra("equiID");
        this.eqiIdName = intent.getStringExtra("equiIdName");
        this.isPlan = intent.getBooleanExtra("isPlan",false);
        this.regionalId  = intent.getStringExtra("RegionalID");
        this.regionalPlace = intent.getStringExtra("RegionalPlace");
        this.planFile = intent.getStringExtra("planFile");
        this.planContent = intent.getStringExtra("PlanContent");
        // Room passed in by the caller. It is applied only in indoor mode, after the mode switch.
        this.mSignBean = intent.getParcelableExtra("mRoomBean");
        // The view parts are set up before initData because initData pushes texts and visibility
        // into them.
        mView.initActionBar();
        mView.initTabLayout();
        mView.initListener();
        mView.initRecyclerView();

        initData();
    }

    private void initData() {
        mUserInfo = mUserModel.getUserInfo();
        // With no user, a message is shown, exit goes to postDelayed, and the method returns so
        // nothing below reads the null mUserInfo.
        if (mUserInfo == null){
            mView.showMsg("身份认证失败");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
            return;
        }

        // A community id of 0 gets its own prompt, and exit is handed to postDelayed in the same
        // way.
        if (mUserInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }
        // Both branches hide the tabs. onSwitchType clears the room, so setRoomSignBean(mSignBean)
        // must come after it or the passed room would be wiped.
        if(isIndoor){
            mView.setTvTitle("户内报事");
            mView.setTabVisible(View.GONE);
            onSwitchType(0);
            setRoomSignBean(mSignBean);
        }else {
            mView.setTvTitle("公区报事");
            mView.setTabVisible(View.GONE);
            onSwitchType(1);
        }

        // Repair flow needs all three extras. For example, when taskEquiID, equiID and equiIdName
        // are all non-blank, isRepairs becomes true, the source becomes 1, and the equipment text
        // is fixed and not clickable. If any one is blank, the user picks the equipment.
        if(AppUtils.isBlank(taskEqiId) || AppUtils.isBlank(eqiId) || AppUtils.isBlank(eqiIdName)){
            isRepairs = false;
            mView.setTvDeviceClickable(true);
            mView.setImCleanVisible(View.VISIBLE);
        }else {
            isRepairs = true;
            reportFrom = 1;
            mView.setRbreportfrom2(true);
            mView.showArea();
            mView.setTvEquipmentText(eqiIdName);
            mView.setTvDeviceClickable(false);
            mView.setImCleanVisible(View.GONE);
        }

        // The plan flow repeats the mode switch, which clears the room and area again before
        // re-applying mSignBean. It then forces source 1 and pre-fills the content with
        // planContent.
        if(isPlan){
            if(!x.app().getString(R.string.VERSION_TYPE).equals("dafa"))fileStr = planFile;
            mView.setTvTitle("公区报事");
            mView.setTabVisible(View.GONE);
            mView.showArea();
            if(isIndoor){
                mView.setTvTitle("户内报事");
                mView.setTabVisible(View.GONE);
                onSwitchType(0);
                setRoomSignBean(mSignBean);
            }else {
                mView.setTvTitle("公区报事");
                mView.setTabVisible(View.GONE);
                onSwitchType(1);
            }
            reportFrom = 1;
            mView.setRbreportfrom2(true);
            mView.setEdContentText(planContent);
            // The area field stays editable when regionalId is blank or "0" or regionalPlace is
            // blank. Otherwise it is locked to regionalPlace.
            if(AppUtils.isBlank(regionalId) || "0".equals(regionalId) || AppUtils.isBlank(regionalPlace)) {
                mView.setTvAreaNameEnable(true);
            }else {
                mView.setTvAreaNameEnable(false);
                mView.setTvAreaNameText(regionalPlace);
            }
        }

        String versionType_1 = x.app().getString(R.string.VERSION_TYPE);
        // Only shidi and shidi_test builds relabel the time field.
        switch (versionType_1) {
            case "shidi_test":
            case "shidi":
                mView.setTvTimeText("要求预约时间");
                break;
        }
        // Community id kept as a string. toEquipmentNameActivity and uploadContent use it.
        this.commID = String.valueOf(mUserInfo.getCommID());

        // Deal time starts as the current time in yyyy-MM-dd HH:mm:ss.
        mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void initFileList() {
        // Rebuilt from fileStr on every call, so the view always mirrors the string. Only
        // non-blank entries ending in "jpg" are listed. For example, "a.jpg,,b.png,c.jpg" yields
        // a.jpg and c.jpg in one 报事图片 group.
        List<FileTypeBean> mSourceDatas = new ArrayList<>();

        //报事图片
        FileTypeBean mBean_1 = new FileTypeBean();
        mBean_1.typeName = "报事图片";
        if(!AppUtils.isBlank(fileStr)){

            String[] strarray_1 = fileStr.split(",");

            for (String s : strarray_1) {
                if(!AppUtils.isBlank(s) && s.endsWith("jpg")) {
                    mBean_1.files.add(s);
                }
            }
        }
        mSourceDatas.add(mBean_1);

        mView.setFileList(mSourceDatas);
    }

    @Override
    public void onSwitchType(int i) {

        // Zero or below means indoor; anything else means public area. The room row stays visible
        // in both modes because submit can require a room for public reports. setAreaName(null)
        // blanks person and phone, then setRoomSignBean(null) refills them with the user's own. In
        // the reverse order they would end up empty.
        if(i <= 0){
            mView.setLlRoomSignVisible(View.VISIBLE);
            mView.setLlAreaNameVisible(View.GONE);
            mView.setLlDeviceVisible(View.GONE);
            reportPlace = "户内";
            setAreaName(null);
            setRoomSignBean(null);
        }else {
            mView.setLlRoomSignVisible(View.VISIBLE);
            mView.setLlAreaNameVisible(View.VISIBLE);
            mView.setLlDeviceVisible(View.VISIBLE);
            reportPlace = "公区";
            setAreaName(null);
            setRoomSignBean(null);
        }
    }

    @Override
    public void setReportType(int i) {
        // A new report type voids the picked category and subtype, so both are cleared. The
        // subtype row shows only for type 2. Only the complaint radios are reset here;
        // isComplaints itself is left alone.
        reportType = i;
        mView.setLlReportSmallTypeVisible(reportType == 2 ? View.VISIBLE : View.GONE);
        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mReportSmallTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    @Override
    public void setReportFrom(int i) {
        // In shidi builds, choosing source 1 resets the deal time to now.
        reportFrom = i;
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi_test":
            case "shidi":
                //如果选择的是自报任务，设置时间为当前时间，不能修改
                if(1 == reportFrom){
                    mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void setIsComplaints(boolean b) {
        isComplaints = b;
    }

    @Override
    public void toSelectRoom() {
        mView.toSelectRoom();
    }

    @Override
    public void toSelectArea() {
        mView.getAreaName();
    }

    @Override
    public void toSelectReportType() {
        // A category can only be chosen after a room in 户内 mode, or after an area bean or a
        // non-blank regionalId in 公区 mode. Place, type and responsibility are passed along with
        // the request.
        if("户内".equals(reportPlace)){
            if(mRoomSignBean == null){
                mView.showMsg("请选择房屋名称");
                return;
            }
        }else {
            if(mReportPublicAreaBean == null && AppUtils.isBlank(regionalId)){
                mView.showMsg("请选择公共区域");
                return;
            }
        }
        mView.toSelectReportType(reportPlace,reportType,reportResponsible);
    }

    @Override
    public void toSelectReportSmallType() {
        // A subtype needs a category first. The category code and the complaint flag as 1 or 0 go
        // with the request.
        if(mReportTypeBean == null){
            mView.showMsg("请选择报事类别");
            return;
        }
        mView.toSelectReportSmallType(reportPlace,reportType,mReportTypeBean.getTypeCode(),reportResponsible,isComplaints ? 1 : 0);
    }

    @Override
    public void setReportType(@Nullable JhReportTypeBean bean) {
        // A null bean keeps the previous category. The subtype is not cleared here, and the
        // complaint radios follow getIsTousu() == 1.
        if(bean != null){
            mReportTypeBean = bean;
            mView.setTvReportBigTypeText(bean.getTypeName() + "(点击重选)");
            //如果大类为投诉，默认选中投诉
            if(bean.getIsTousu() == 1){
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            }else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void setReportSmallType(@Nullable JhReportTypeBean bean) {
        // This runs after the category was chosen, so the subtype's complaint flag overrides the
        // radios the category set.
        if(bean != null){
            mReportSmallTypeBean = bean;
            mView.setTvReportSmallTypeText(bean.getTypeName() + "(点击重选)");
            //如果细类为投诉，默认选中投诉
            if(bean.getIsTousu() == 1){
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            }else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void toEquipmentNameActivity() {
        // The equipment picker is scoped by commID, which initData sets.
        mView.getEquipmentNameActivity(commID);
    }

    @Override
    public void toFixing(EquipmentFixingBean bean) {
        // A null bean only shows a message and keeps any earlier equipmentFixingBean.
        if (bean == null) {
            mView.showMsg("数据异常");
        } else {
            this.equipmentFixingBean = bean;
            mView.setTvEquipmentText(this.equipmentFixingBean.getEquipmentName() + "(点击重选)");
        }
    }

    @Override
    public void clear() {
        // Only the text is blanked. equipmentFixingBean stays, and uploadContent decides by the
        // deviceName passed to submit.
        this.mView.setTvEquipmentText("");
    }

    @Override
    public void showTime() {
        // In shidi builds with source 1, the time is refreshed to now and the picker is refused.
        // In every other case the picker opens.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi_test":
            case "shidi":
                //如果选择的是自报任务，设置时间为当前时间，不能修改

                if(1 == reportFrom){
                    mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    mView.showMsg("自查报事不能修改时间");
                }else{
                    mView.showTime();
                }
                break;
            default:
                mView.showTime();
                break;
        }

    }


    @Override
    public void toPictureEditerView(String path) {
        // A blank path and a missing file give the same message, and the editor opens only for an
        // existing file.
        if(AppUtils.isBlank(path)){
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(path);
        if(!file.exists()){
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        mView.toPictureEditerView(path);
    }

    @Override
    public void addFile(String file) {
        // Only existing files are appended. For example, fileStr "a.jpg" plus "b.jpg" becomes
        // "a.jpg,b.jpg", and printSum becomes 2 before the list is redrawn.
        if(AppUtils.isBlank(file)){
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File f = new File(file);
        if(!f.exists()){
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        if(AppUtils.isBlank(this.fileStr)){
            this.fileStr = file;
        }else {
            this.fileStr = this.fileStr + ","+ file;
        }
        printSum = this.fileStr.split(",").length;//图片数量
        initFileList();
    }

    @Override
    public void onOpenFile(String path) {
        // A blank path redraws the list to drop the stale entry. Only paths ending in "jpg" open
        // in the picture view.
        if(AppUtils.isBlank(path)){
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }

        if(!path.endsWith("jpg")){
            mView.showMsg("文件类型错误");
            return;
        }

        mView.toPictureView(path);
    }

    @Override
    public void onDelFile(String path) {
        // The guard uses a substring test on the whole string. The rebuild below drops every entry
        // exactly equal to path, plus any blank ones.
        if(AppUtils.isBlank(this.fileStr) || !this.fileStr.contains(path)){
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }

        String[] fileStrs = this.fileStr.split(",");

        // This local shadows the field; the field is written through this.fileStr.
        String fileStr = "";
        for (String file : fileStrs) {
            if(!file.equals(path) && !AppUtils.isBlank(file)){
                fileStr = fileStr + file + ",";
            }
        }

        //去掉最后一个，
        this.fileStr = !AppUtils.isBlank(fileStr) ? fileStr.substring(0,fileStr.length() - 1) : fileStr;
        printSum = this.fileStr.split(",").length;
        initFileList();
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int type) {
        // The check only stops the camera from opening when 10 are already counted.
        if(printSum >= 10){
            mView.showMsg("最多只能添加10张照片");
            return;
        }
        mView.toCameraView(type);
    }

    @Override
    public void toSelectView(int type) {
        if(printSum >= 10){
            mView.showMsg("最多只能添加10张照片");
            return;
        }
        mView.toSelectView(type);
    }


    /********************* 公区 ***********************/
    @Override
    public void showSelectArea(List<ReportPublicAreaBean> reportPublicAreaBeans) {
        // A null list becomes an empty one, so the view always gets a list.
        List<ReportPublicAreaBean> mAreaBeans = reportPublicAreaBeans == null ? new ArrayList<ReportPublicAreaBean>() : reportPublicAreaBeans;
        mView.showSelectArea(mAreaBeans);

    }

    @Override
    public void setAreaName(ReportPublicAreaBean bean) {
        // null clears the area text and both contact fields. A bean fills its place, the user's
        // name and mobile, and its own regional id, replacing any id from the plan extra.
        mReportPublicAreaBean = bean;
        if(bean == null){
            mView.setEtReportPersonText("");
            mView.setEtReportPhoneText("");
            mView.setTvAreaNameText("");
        }else {
            mView.setTvAreaNameText(bean.getRegionalPlace());
            mView.setEtReportPersonText(mUserInfo.getUserName());
            mView.setEtReportPhoneText(mUserInfo.getMobileTel());
            regionalId = mReportPublicAreaBean.getRegionalID();
        }
    }

    @Override
    public void submitContent(final String fileStr) {
        // Checks again using the fields submit stored. For the public area, a regionalId of "0"
        // counts as missing here.
        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        }
        if("户内".equals(reportPlace)){
            if(mRoomSignBean == null){
                mView.showMsg("请选择房号");
                return;
            }
        }else {
            if(mReportPublicAreaBean == null && (AppUtils.isBlank(regionalId) || "0".equals(regionalId))){
                mView.showMsg("请选择公共区域");
                return;
            }
        }
        if (AppUtils.isBlank(this.content)) {
            mView.showMsg("报事内容不能为空");
            return;
        }
        if (AppUtils.isBlank(this.person)) {
            mView.showMsg("请输入报事人");
            return;
        }
        if (AppUtils.isBlank(this.phone)) {
            mView.showMsg("请输入报事电话");
            return;
        }
        // The phone format check is skipped only in hailiang builds.
        if (!"hailiang".equals(x.app().getString(R.string.VERSION_TYPE)) && !AppUtils.isPhoneNumber(this.phone)) {
            mView.showMsg("请输入正确的电话号码");
            return;
        }
        // 根据不同类型,提交不同的
        if (2 == this.reportType) {
            if (mReportSmallTypeBean == null) {
                mView.showMsg("请选择报事细类");
                return;
            }
        }
        // The upload call goes into a Runnable handed to postDelayed with 100. The fields are read
        // when run executes, not at this line.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a room, customer and room ids are "". The regional id is sent only for
                // 公区. In plan mode a non-blank, non-"0" regionalId wins, otherwise the bean's id
                // is used. A deviceName of "" blanks both equipment ids. Otherwise the repair flow
                // sends eqiId and taskEqiId, and other flows send equipmentFixingBean's id or "".
                // Content passes through encodeSpecialChars.
                mView.uploadContent(
                        reportPlace,
                        mRoomSignBean != null && !AppUtils.isBlank(mRoomSignBean.getCustID()) ? mRoomSignBean.getCustID() : "",
                        mRoomSignBean != null && !AppUtils.isBlank(mRoomSignBean.getRoomID()) ? mRoomSignBean.getRoomID() :"",
                        "公区".equals(reportPlace) ? isPlan ? (!AppUtils.isBlank(regionalId) && !"0".equals(regionalId) ? regionalId : (AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID())) : (AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID()) : "",
                        "".equals(deviceName) ? "" : (isRepairs ? eqiId : equipmentFixingBean == null ? "" : equipmentFixingBean.getId()),
                        "".equals(deviceName) ? "" : (isRepairs ? taskEqiId : ""),
                        mReportTypeBean.getCorpTypeID(),
                        mReportSmallTypeBean == null ? "" : mReportSmallTypeBean.getCorpTypeID(),
                        reportType,
                        commID,
                        reportFrom,
                        isComplaints ? 1 : 0,
                        person,
                        phone,
                        AppUtils.encodeSpecialChars(content),
                        reportResponsible,
                        reserveDate,
                        fileStr
                );
            }
        }, 100);
    }

    @Override
    public void setReportResponsible(String s) {
        // Categories are requested per responsibility, so changing it clears the category, the
        // subtype and the complaint radios.
        reportResponsible = s;
        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mReportSmallTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    @Override
    public void reportSuccess(final String data) {
        // After the message, postDelayed with 1000 runs one of three paths. The repair flow
        // returns the raw data, the plan flow builds a PointIncident, and any other flow exits.
        mView.showMsg("报事完成");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!AppUtils.isBlank(taskEqiId)){
                    mView.result(data);
                }else if(isPlan){
                    Log.e("查看返回的数据",data);
                    String incidentID = "";
                    String incidentNum = "";

                    PointIncident mIncident = new PointIncident();
                    // data is read as "id|number". With limit -1, "abc|" splits into "abc" and "",
                    // and only the first two fields are used. Without "|", both stay "".
                    if(!AppUtils.isBlank(data) && data.contains("|")){
                        String[] split = data.split("\\|", -1);
                        incidentID = split[0];
                        incidentNum = split[1];
                    }

                    mIncident.setIncidentPlace(reportPlace);
                    mIncident.setDrClass(reportType);
                    mIncident.setIncidentID(incidentID);
                    mIncident.setIncidentNum(incidentNum);
                    mIncident.setIncidentContent(content);
                    mIncident.setEmergencyDegree(1);
                    // In plan mode regionalPlace is used, falling back to the bean's place or ""
                    // when it is blank. Outside plan mode only the bean's place or "" is used.
                    mIncident.setRegionalName(isPlan ?(AppUtils.isBlank(regionalPlace) ? mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace() : regionalPlace): (mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace()));
                    mIncident.setTypeName(mReportTypeBean.getTypeName());                    //报事类型
                    mIncident.setPhone(phone);                                               //联系电话

                    String reportTyep = "";
                    // Type 1 maps to 书面报事 and 2 to 口头报事; any other value gives "".
                    if(1 == reportType){
                        reportTyep = "书面报事";
                    }else if(2 == reportType){
                        reportTyep = "口头报事";
                    }
                    mIncident.setReportType(reportTyep);    //报事方式
                    // Each successful report gets a fresh random UUID.
                    mIncident.setTiId(UUID.randomUUID().toString());         //当前的工单ID
                    Log.e("添加的报事信息",mIncident.toString());
                    mView.setPlanResult(mIncident);
                }else {
                    mView.exit();
                }
            }
        }, 1000);

    }


    /********************* 户内 ***********************/
    private RoomSignBean mSignBean;         //房间相关信息
    @Override
    public void setRoomSignBean(@Nullable RoomSignBean bean) {
        mRoomSignBean = bean;
        // null restores the user's own name and mobile and blanks the room text.
        if(mRoomSignBean == null){
            mView.setEtReportPersonText(mUserInfo.getUserName());
            mView.setEtReportPhoneText(mUserInfo.getMobileTel());
            mView.setTvRoomSignText("");
        }else {

            // A blank contract date leaves 0, so the elapsed time is the full epoch time and
            // counts as over two years.
            long contsubLong = 0;
            if (!AppUtils.isBlank(mRoomSignBean.getContSubDate())) {
                contsubLong = DateUtils.parseToMillis(mRoomSignBean.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            }
            long l = System.currentTimeMillis() - contsubLong;
            // 超过两年（730天）
            if(l > 63072000000L){
                mView.setRbReportResponsible1Checked(true);
                mView.setRbReportResponsible2Checked(false);
            }else {
                mView.setRbReportResponsible1Checked(false);
                mView.setRbReportResponsible2Checked(true);
            }
            // baoli builds fill the contact with the logged-in user; all others use the room's
            // customer name and mobile.
            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                case "baoli":
                case "baoli_test":
                case "baoli_tw":
                    mView.setEtReportPersonText(mUserInfo.getUserName());
                    mView.setEtReportPhoneText(mUserInfo.getMobileTel());
                    break;
                default:
                    mView.setEtReportPersonText(mRoomSignBean.getCustName());
                    mView.setEtReportPhoneText(mRoomSignBean.getMobilePhone());
                    break;
            }
            mView.setTvRoomSignText(mRoomSignBean.getRoomName() + "(点击重选)");
        }
    }


    @Override
    public void submit(String publicContactMen, String publicContactPhone, String publicContent,String reserveTime,String deviceName) {
        // Reserve time and deviceName are stored before any check, so they stay even when
        // validation fails.
        this.reserveDate = reserveTime;
        this.deviceName = deviceName;

        if("户内".equals(reportPlace)){
            if(mRoomSignBean == null){
                mView.showMsg("请选择房屋名称");
                return;
            }
        }else {
            // Public reports from source 0 also need a room. The area can be a picked bean, or in
            // plan mode a non-blank regionalId.
            if(reportFrom == 0){
                if(mRoomSignBean == null){
                    mView.showMsg("客户报事，请选择房屋名称");
                    return;
                }
            }
            if(mReportPublicAreaBean == null && (!isPlan || AppUtils.isBlank(regionalId))){
                mView.showMsg("请选择公共区域");
                return;
            }
        }
        if (AppUtils.isBlank(publicContactMen)) {
            mView.showMsg("请输入报事人名称");
            return;
        }
        // person is stored once it passes its check, even if a later check fails. content and
        // phone are stored only after their own checks.
        this.person = publicContactMen;
        if (AppUtils.isBlank(publicContactPhone)) {
            mView.showMsg("请输入报事电话");
            return;
        }
        if (!"hailiang".equals(x.app().getString(R.string.VERSION_TYPE)) && !AppUtils.isPhoneNumber(publicContactPhone)) {
            mView.showMsg("请输入正确的电话号码");
            return;
        }
        if (AppUtils.isBlank(publicContent)) {
            mView.showMsg("请输入报事内容");
            return;
        }
        this.content = publicContent;
        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        }
        this.phone = publicContactPhone;
        // 根据不同类型,提交不同的
        if (2 == reportType) {
            if (mReportSmallTypeBean == null) {
                mView.showMsg("请选择报事细类");
                return;
            }
        }

        // With photos, the split paths go to the view's uploadImage. Without photos, submitContent
        // runs at once with an empty file string.
        if(!AppUtils.isBlank(fileStr)){
            String[] split = fileStr.split(",");
            mView.uploadImage(split);
        }else {
            submitContent("");
        }
    }

}
