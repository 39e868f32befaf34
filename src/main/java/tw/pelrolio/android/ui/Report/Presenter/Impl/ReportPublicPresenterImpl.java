/*
 * Drives a screen that files a property report, either for a public area or for a room, and can
 * keep it as a local draft. init reads launch extras, builds the view, checks the logged-in user
 * and applies presets from equipment repair, inspection plan or IoT alarm launches, then restores
 * any draft passed in. The selection setters record the room, area, equipment, category, source,
 * type and responsibility in fields. submit validates and stores the text inputs, then either asks
 * the view to upload images or calls submitContent directly; submitContent reads those stored
 * fields to build the upload call. reportSuccess turns the server reply into a PointIncident,
 * routes it by launch mode and deletes the draft. init must run first, because several setters
 * read mUserInfo.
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
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Report.Presenter.ReportPublicPresenter;
import tw.pelrolio.android.ui.Report.View.ReportPublicView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 公区报事Presenter实现类
 */

public class ReportPublicPresenterImpl implements ReportPublicPresenter {

    /**
     * Every UI change and navigation goes through this view; the presenter itself holds only
     * state.
     */
    private ReportPublicView mView;
    private UserDao mUserModel;
    private LineReportModel mLineReportModel;
    private RoomSignBean mSignBean;
    private UserInfo mUserInfo;
    private String commID;

    /**
     * Room chosen for the report; when set, it feeds room and customer ids into the upload and the
     * draft, and it drives the responsibility radios.
     */
    private RoomSignBean mRoomSignBean;
    /**
     * Public area chosen by the user; a preset regionalId from the launch intent takes priority
     * over it in saveLocal and, in plan mode, in submitContent.
     */
    private ReportPublicAreaBean mReportPublicAreaBean;
    /**
     * Either "公区" (public area) or "户内" (indoor); onSwitchType toggles it and the validation in
     * submit, submitContent and toSelectReportType branches on it.
     */
    private String reportPlace;
    /**
     * 0 means a customer report and 1 means a self report, going by setUserAndPhoneData and the
     * self-report comments.
     */
    private int reportFrom;
    /**
     * 1 or 2; type 2 needs a subcategory, and reportSuccess labels 1 as a written report and 2 as
     * a verbal one.
     */
    private int reportType;
    private boolean isComplaints;
    /**
     * "物业类" (property) or "地产类" (real estate); it is sent with the upload and passed to the
     * category pickers.
     */
    private String reportResponsible;
    /**
     * Chosen category; submitContent and reportSuccess both need it to be non-null, which submit
     * checks before anything is uploaded.
     */
    private JhReportTypeBean mReportTypeBean;
    private JhReportTypeBean mReportSmallTypeBean;

    private EquipmentFixingBean equipmentFixingBean;
    /**
     * person, phone, content, deviceName and reserveDate are stored by submit and read later by
     * submitContent and reportSuccess, so submit must run first.
     */
    private String person;
    private String phone;
    private String content;
    private String deviceName;
    private String reserveDate;
    /**
     * Comma-joined image paths; addFile appends to it, onDelFile rebuilds it, and initFileList
     * shows only its jpg entries.
     */
    private String fileStr;

    /**
     * Inspection task, task point and point ids carried from the launch intent or a restored draft
     * into the draft and the PointIncident.
     */
    public String mTaskId;
    public String mTpId;
    public String mPointId;

    //报事修复设备时传递的值
    private String taskEqiId;
    private String eqiId;
    private String eqiIdName;

    //物联网报警传递的值
    private String iotWarningContent;

    private String mSpaceId;
    private String regionalId;
    private String regionalPlace;
    /**
     * Number of comma-separated entries in fileStr after the last add or delete; toCameraView and
     * toSelectView refuse a new photo once it reaches 10.
     */
    private int printSum;

    /**
     * True only when all three equipment extras are present, so the report is tied to the
     * equipment being repaired.
     */
    private boolean isRepairs;
    /**
     * Set by inspection-plan launches; it lets a preset regionalId stand in for an area selection
     * and it chooses the plan result route in reportSuccess.
     */
    private boolean isPlan;
    private String planFile;
    private String planContent;
    private String mTitle;

    /**
     * Defaults describe a public-area customer report of type 1 with property responsibility; init
     * later replaces the preset strings with intent extras, which are null when an extra is
     * missing, so the checks further down test them as blank rather than only as empty.
     */
    public ReportPublicPresenterImpl(ReportPublicView mView) {
        this.mView = mView;
        mUserModel = tw.pelrolio.android.model.impl.UserDao.getInstance();
        taskEqiId = "";
        eqiId = "";
        mSpaceId = "";
        regionalId = "";
        regionalPlace = "";
        reportPlace = "公区";
        reportFrom = 0;
        reportType = 1;
        isComplaints = false;
        reportResponsible = "物业类";
        mLineReportModel = new LineReportModel();
    }

    /**
     * The view is set up before initData so that the view setters it calls have their widgets
     * ready; setPublicBean runs last so that a passed-in draft overrides the defaults and presets.
     */
    @Override
    public void init(Intent intent) {
        mTitle = intent.getStringExtra("mTitle");
        mTaskId = intent.getStringExtra("mTaskId");
        mTpId = intent.getStringExtra("mTpId");
        mPointId = intent.getStringExtra("mPointId");
        taskEqiId = intent.getStringExtra("taskEquiID");
        eqiId = intent.getStringExtra("equiID");
        eqiIdName = intent.getStringExtra("equiIdName");
        mSpaceId = intent.getStringExtra("mSpaceID");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        mSignBean = intent.getParcelableExtra("mRoomBean");
        iotWarningContent = intent.getStringExtra("mReportContent");
        mView.initActionBar();
        mView.initListener();
        mView.initRecyclerView();
        initData();
        setPublicBean((LinePublicBean) intent.getSerializableExtra("mLinePublic"));
    }

    /**
     * A null user shows a message, schedules exit after one second and returns at once. A zero
     * community id also schedules exit, but setup goes on to the end in the meantime.
     */
    private void initData() {
        mUserInfo = mUserModel.getUserInfo();
        if (mUserInfo == null) {
            mView.showMsg("身份认证失败");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000l);
            return;
        }
        if (mUserInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再进行操作");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000l);
        }

        //报事修复跳转报事
        if (AppUtils.isBlank(taskEqiId) || AppUtils.isBlank(eqiId) || AppUtils.isBlank(eqiIdName)) {
            isRepairs = false;
            mView.setTvDeviceClickable(true);
            mView.setImCleanVisible(View.VISIBLE);
        } else {
            // A repair launch forces a self report and locks the device field to the given
            // equipment name.
            isRepairs = true;
            reportFrom = 1;
            mView.setRbreportfrom2(true);
            mView.setTvEquipmentText(eqiIdName);
            mView.setTvDeviceClickable(false);
            mView.setImCleanVisible(View.GONE);
        }
        //巡检报事跳转
        if (isPlan) {

            // For every VERSION_TYPE value except the one excluded here, the plan's files become
            // the initial images of the report.
            if (!x.app().getString(R.string.VERSION_TYPE).equals("dafa")) {
                fileStr = planFile;
            }
            mView.setTvTitle("公区报事");
            // An inspection-plan launch is also a self report; the area field is then locked or
            // left open by setAreaState.
            reportFrom = 1;
            mView.setRbreportfrom2(true);
            mView.setEdContentText(planContent);
            setAreaState();
        }
        //物联网跳转报事
        if (!AppUtils.isBlank(iotWarningContent)) {
            mView.setEdContentText(iotWarningContent);
        }

        // For the VERSION_TYPE values listed in this switch, the time field is labelled as a
        // required appointment time.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":
                mView.setTvTimeText("要求预约时间");
                break;
        }
        // commID is filled in only after the user checks, and every later upload reads it.
        commID = String.valueOf(mUserInfo.getCommID());
        mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        setUserAndPhoneData();
    }

    /**
     * A customer report uses the selected room's customer name and mobile number when a room is
     * set, and the logged-in user's details otherwise; a self report always uses the logged-in
     * user. Any other reportFrom value leaves the fields unchanged.
     */
    private void setUserAndPhoneData() {
        switch (reportFrom) {
            case 0:
                if (mRoomSignBean != null) {
                    //业主
                    mView.setEtReportPersonText(mRoomSignBean.getCustName());
                    mView.setEtReportPhoneText(mRoomSignBean.getMobilePhone());
                } else {
                    //非业主
                    mView.setEtReportPersonText(mUserInfo.getUserName());
                    mView.setEtReportPhoneText(mUserInfo.getMobileTel());
                }
                break;
            case 1:
                //自己报类型改变为 非业主
                mView.setEtReportPersonText(mUserInfo.getUserName());
                mView.setEtReportPhoneText(mUserInfo.getMobileTel());

                break;
        }
    }

    /**
     * The area field stays editable when no usable preset exists, that is when regionalId is blank
     * or "0" or regionalPlace is blank; otherwise it is locked and shows the preset place.
     */
    private void setAreaState() {
        if (AppUtils.isBlank(regionalId) || "0".equals(regionalId) || AppUtils.isBlank(regionalPlace)) {
            mView.setTvAreaNameEnable(true);
        } else {
            mView.setTvAreaNameEnable(false);
            mView.setTvAreaNameText(regionalPlace);
        }
    }


    /**
     * Builds a single group labelled as report images. For example, fileStr "a.jpg,,b.png" yields
     * files [a.jpg], because blank entries are skipped and only names ending in jpg are kept.
     */
    @Override
    public void initFileList() {
        List<FileTypeBean> beanList = new ArrayList<>();
        FileTypeBean typeBean = new FileTypeBean();
        typeBean.typeName = "报事图片";
        if (!AppUtils.isBlank(fileStr)) {
            String[] splits = fileStr.split(",");
            for (String files : splits) {
                if (!AppUtils.isBlank(files)) {
                    if (files.endsWith("jpg")) {
                        typeBean.files.add(files);
                    }
                }
            }
        }
        beanList.add(typeBean);
        mView.setFileList(beanList);
    }

    @Override
    public void onSwitchType(int i) {
        // Zero or less selects an indoor report, which hides the area and device rows; any
        // positive value selects a public-area report, which shows all three rows.
        if (i <= 0) {
            mView.setLlRoomSignVisible(View.VISIBLE);
            mView.setLlAreaNameVisible(View.GONE);
            mView.setLlDeviceVisible(View.GONE);
            reportPlace = "户内";
            // The clearing order matters: setAreaName(null) blanks the person and phone fields,
            // then setRoomSignBean(null) fills them again from the logged-in user. Neither call
            // resets regionalId.
            setAreaName(null);
            setRoomSignBean(null);
        } else {
            mView.setLlRoomSignVisible(View.VISIBLE);
            mView.setLlAreaNameVisible(View.VISIBLE);
            mView.setLlDeviceVisible(View.VISIBLE);
            reportPlace = "公区";
            setAreaName(null);
            setRoomSignBean(null);
        }
    }

    @Override
    public void setReportType(int type) {
        reportType = type;
        mView.setLlReportSmallTypeVisible(type == 2 ? View.VISIBLE : View.GONE);
        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    /**
     * The person and phone fields are refilled for the new source. For the listed VERSION_TYPE
     * values, a self report also has its time reset to now.
     */
    @Override
    public void setReportFrom(int from) {
        reportFrom = from;
        setUserAndPhoneData();
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":
                if (1 == reportFrom) {//自己
                    //如果是自己报：时间不能改
                    mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                }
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

        if ("户内".equals(reportPlace)) {
            if (mRoomSignBean == null) {
                mView.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (mReportPublicAreaBean == null && AppUtils.isBlank(regionalId)) {
                mView.showMsg("请选择公共区域");
                return;
            }
        }


        mView.toSelectReportType(reportPlace, reportType, reportResponsible);
    }

    @Override
    public void toSelectReportSmallType() {
        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        }
        mView.toSelectReportSmallType(reportPlace, reportType, mReportTypeBean.getTypeCode(), reportResponsible, isComplaints ? 1 : 0);
    }

    @Override
    public void setReportType(@Nullable JhReportTypeBean reportType) {
        if (reportType != null) {
            mReportTypeBean = reportType;
            mView.setTvReportBigTypeText(reportType.getTypeName() + "(点击重选)");
            mReportSmallTypeBean = null;
            mView.setTvReportSmallTypeText("");
            if (reportType.getIsTousu() == 1) {
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            } else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void setReportSmallType(@Nullable JhReportTypeBean reportType) {
        if (reportType != null) {
            mReportSmallTypeBean = reportType;
            mView.setTvReportSmallTypeText(reportType.getTypeName() + "(点击重选)");
            if (reportType.getIsTousu() == 1) {
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            } else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void toEquipmentNameActivity() {
        // The equipment picker is scoped by community, space and region ids.
        mView.getEquipmentNameActivity(commID, mSpaceId, regionalId);
    }

    @Override
    public void toFixing(EquipmentFixingBean bean) {
        if (bean == null) {
            mView.showMsg("数据异常");
        } else {
            equipmentFixingBean = bean;
            mView.setTvEquipmentText(equipmentFixingBean.getEquipmentName() + "(点击重选)");
        }
    }

    @Override
    public void clear() {
        mView.setTvEquipmentText("");
    }

    @Override
    public void showTime() {
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":

                if (1 == reportFrom) {//自己
                    //如果是自己报：时间不能改
                    mView.setDealTimeText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    mView.showMsg("自查报事不能修改时间");
                } else {
                    mView.showTime();
                }

                break;
            default:
                mView.showTime();
                break;
        }

    }

    /**
     * 将当前报事保存到本地
     */
    @Override
    public void saveLocal(String userName, String userPhone, String content, String reserveDate) {
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入报事内容");
            return;
        }
        LinePublicBean bean = new LinePublicBean();
        // Editing an existing draft writes into the same bean, which is why the draft is updated
        // further down rather than inserted again.
        if (mPublicBean != null) {
            bean = mPublicBean;
        }
        bean.setTitle(mTitle);
        bean.setTaskId(mTaskId);
        bean.setTpId(mTpId);
        bean.setPointId(mPointId);

        bean.setReportFrom(reportFrom);
        bean.setReportType(reportType);
        bean.setIsComplaints(isComplaints ? 1 : 0);

        // A preset id or place from the intent wins over the selected area bean. For example,
        // regionalId "" with a selected area of id "R1" saves "R1", and isRegional becomes true,
        // which later re-enables the area field when the draft is restored.
        bean.setRegionalID(AppUtils.isBlank(regionalId) ? mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalID() : regionalId);
        bean.setRegionalPlace(AppUtils.isBlank(regionalPlace) ? mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace() : regionalPlace);
        bean.setIsRegional(AppUtils.isBlank(regionalId));

        // Equipment follows the same rule: preset repair equipment wins over the picked bean, and
        // isEquipment is true only when no preset eqiId exists.
        bean.setEquipmentName(AppUtils.isBlank(eqiIdName) ? equipmentFixingBean == null ? "" : equipmentFixingBean.getEquipmentName() : eqiIdName);
        bean.setEquipmentId(AppUtils.isBlank(eqiId) ? equipmentFixingBean == null ? "" : equipmentFixingBean.getEquipmentId() : eqiId);
        bean.setIsEquipment(AppUtils.isBlank(eqiId));

        bean.setRoomName(mRoomSignBean == null ? "" : mRoomSignBean.getRoomName());
        bean.setRoomID(mRoomSignBean == null ? "" : mRoomSignBean.getRoomID());
        bean.setCustID(mRoomSignBean == null ? "" : mRoomSignBean.getCustID());
        bean.setContSubDate(mRoomSignBean == null ? "" : mRoomSignBean.getContSubDate());

        bean.setUserName(userName);
        bean.setUserPhone(userPhone);
        bean.setContent(content);
        bean.setReportResponsible(reportResponsible);

        bean.setTypeName(mReportTypeBean == null ? "" : mReportTypeBean.getTypeName());
        bean.setCorpTypeID(mReportTypeBean == null ? "" : mReportTypeBean.getCorpTypeID());
        bean.setTypeCode(mReportTypeBean == null ? "" : mReportTypeBean.getTypeCode());

        bean.setSmallTypeName(mReportSmallTypeBean == null ? "" : mReportSmallTypeBean.getTypeName());
        bean.setSmallCorpTypeID(mReportSmallTypeBean == null ? "" : mReportSmallTypeBean.getCorpTypeID());
        bean.setReserveDate(reserveDate);

        bean.setFileStr(fileStr);
        // A new draft is inserted and a restored one is updated; in both cases the screen closes
        // one second after the success message.
        if (mPublicBean == null) {
            mLineReportModel.saveLinePublicBean(bean);
        } else {
            mLineReportModel.updateLinePublicBean(bean);
        }
        mView.showMsg("本地保存成功");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000l);

    }

    @Override
    public void toReportLineActivity() {
        mView.toReportLineActivity();
    }

    /**
     * Draft being edited, or null for a new report; when set, saveLocal updates it instead of
     * inserting a new one and reportSuccess deletes it.
     */
    private LinePublicBean mPublicBean;

    @Override
    public void setPublicBean(LinePublicBean bean) {
        if (bean != null) {
            mPublicBean = bean;
            mTitle = mPublicBean.getTitle();
            mTaskId = mPublicBean.getTaskId();
            mTpId = mPublicBean.getTpId();
            mPointId = mPublicBean.getPointId();

            reportFrom = mPublicBean.getReportFrom();
            if (reportFrom == 0) {
                mView.setRbReportFrom1Checked(true);
                mView.setRbReportFrom2Checked(false);
            } else {
                mView.setRbReportFrom1Checked(false);
                mView.setRbReportFrom2Checked(true);
            }
            reportType = mPublicBean.getReportType();
            if (1 == reportType) {
                mView.setReportType1(true);
                mView.setReportType2(false);
            } else {
                mView.setReportType1(false);
                mView.setReportType2(true);
            }
            // Besides clearing the category, this also shows or hides the subcategory row for the
            // restored type.
            setReportType(reportType);
            isComplaints = 1 == mPublicBean.getIsComplaints();


            // setAreaName also copies the id into regionalId, and setAreaState then locks or opens
            // the field; the saved isRegional flag is applied last and overrides that choice.
            if (!AppUtils.isBlank(mPublicBean.getRegionalID())) {
                ReportPublicAreaBean areaBean = new ReportPublicAreaBean();
                areaBean.setRegionalID(mPublicBean.getRegionalID());
                areaBean.setRegionalPlace(mPublicBean.getRegionalPlace());
                setAreaName(areaBean);
                setAreaState();
                mView.setTvAreaNameEnable(mPublicBean.getIsRegional());
            }
            // The saved isEquipment flag decides whether the device field stays pickable.
            if (!AppUtils.isBlank(mPublicBean.getEquipmentId())) {
                EquipmentFixingBean fixingBean = new EquipmentFixingBean();
                fixingBean.setEquipmentId(mPublicBean.getEquipmentId());
                fixingBean.setEquipmentName(mPublicBean.getEquipmentName());
                toFixing(fixingBean);
                mView.setTvDeviceClickable(mPublicBean.getIsEquipment());
            }
            if (!AppUtils.isBlank(mPublicBean.getRoomID())) {
                RoomSignBean beanV = new RoomSignBean();
                beanV.setRoomName(mPublicBean.getRoomName());
                beanV.setRoomID(mPublicBean.getRoomID());
                beanV.setCustID(mPublicBean.getCustID());
                beanV.setContSubDate(mPublicBean.getContSubDate());
                setRoomSignBean(beanV);
            }


            mView.setEtReportPersonText(mPublicBean.getUserName());
            mView.setEtReportPhoneText(mPublicBean.getUserPhone());
            mView.setEdContentText(mPublicBean.getContent());

            reportResponsible = mPublicBean.getReportResponsible();
            mView.setRbReportResponsible1Checked("物业类".equals(reportResponsible));
            mView.setRbReportResponsible2Checked("地产类".equals(reportResponsible));

            // Restored category beans carry only name, id and code; setReportType reads their
            // isTousu value to set the complaint radios.
            if (!AppUtils.isBlank(mPublicBean.getCorpTypeID())) {
                JhReportTypeBean typeBean = new JhReportTypeBean();
                typeBean.setTypeName(mPublicBean.getTypeName());
                typeBean.setCorpTypeID(mPublicBean.getCorpTypeID());
                typeBean.setTypeCode(mPublicBean.getTypeCode());
                setReportType(typeBean);
            }
            if (!AppUtils.isBlank(mPublicBean.getSmallCorpTypeID())) {
                JhReportTypeBean typeBean = new JhReportTypeBean();
                typeBean.setTypeName(mPublicBean.getSmallTypeName());
                typeBean.setCorpTypeID(mPublicBean.getSmallCorpTypeID());
                setReportSmallType(typeBean);
            }
            // The saved reserve date replaces the current time that initData put in the time
            // field.
            reserveDate = mPublicBean.getReserveDate();
            mView.setDealTimeText(reserveDate);

            fileStr = mPublicBean.getFileStr();
        }
    }

    @Override
    public void setLineSum() {
        int sum = mLineReportModel.loadLinePublicList().size();
        mView.setLineSum(sum);
    }

    @Override
    public void toPictureEditerView(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            mView.toPictureEditerView(path);
        } else {
            mView.showMsg("图片保存失败,请重试");
        }

    }

    @Override
    public void addFile(String file) {
        if (AppUtils.isBlank(file)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File mFile = new File(file);
        if (!mFile.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        if (AppUtils.isBlank(fileStr)) {
            fileStr = file;
        } else {
            fileStr = fileStr + "," + file;
        }
        printSum = fileStr.split(",").length;
        initFileList();
    }

    @Override
    public void onOpenFile(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            if (filePath.endsWith("jpg")) {
                mView.toPictureView(filePath);
            } else {
                mView.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void onDelFile(String filePath) {
        // The contains check is a substring test, while the removal below matches whole entries
        // only.
        if (AppUtils.isBlank(fileStr) || !fileStr.contains(filePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            // Rebuilds the list without exact matches or blank entries, then trims the trailing
            // comma. For example, "a.jpg,b.jpg" minus "a.jpg" becomes "b.jpg". When nothing is
            // left, fileStr is "" and splitting it gives one element, so printSum is 1.
            String[] files = fileStr.split(",");
            String tempStr = "";
            for (String file : files) {
                if (!file.equals(filePath) && !AppUtils.isBlank(file)) {
                    tempStr += file + ",";
                }
            }
            if (!AppUtils.isBlank(tempStr)) {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            }
            fileStr = tempStr;
            printSum = fileStr.split(",").length;
            initFileList();
        }
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int requestCode) {
        // The limit of 10 counts the entries recorded by the last addFile or onDelFile.
        if (printSum >= 10) {
            mView.showMsg("最多只能添加10张照片");
            return;
        }
        mView.toCameraView(requestCode);
    }

    @Override
    public void toSelectView(int requestCode) {
        if (printSum >= 10) {
            mView.showMsg("最多只能添加10张照片");
            return;
        }
        mView.toSelectView(requestCode);
    }

    @Override
    public void showSelectArea(List<ReportPublicAreaBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.showSelectArea(list);
    }

    @Override
    public void setAreaName(ReportPublicAreaBean bean) {
        mReportPublicAreaBean = bean;
        if (mReportPublicAreaBean == null) {
            mView.setEtReportPersonText("");
            mView.setEtReportPhoneText("");
            mView.setTvAreaNameText("");
        } else {
            //非业主
            mView.setTvAreaNameText(mReportPublicAreaBean.getRegionalPlace());
            mView.setEtReportPersonText(mUserInfo.getUserName());
            mView.setEtReportPhoneText(mUserInfo.getMobileTel());
            regionalId = mReportPublicAreaBean.getRegionalID();
        }
    }

    @Override
    public void submitContent(String fileUrl) {

        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        }
        if ("户内".equals(reportPlace)) {
            if (mRoomSignBean == null) {
                mView.showMsg("请选择房号");
                return;
            }
        } else {
            if (mReportPublicAreaBean == null && (AppUtils.isBlank(regionalId) || "0".equals(regionalId))) {
                mView.showMsg("请选择公共区域");
                return;
            }
        }

        if (AppUtils.isBlank(content)) {
            mView.showMsg("报事内容不能为空");
            return;
        }
        if (AppUtils.isBlank(person)) {
            mView.showMsg("请输入报事人");
            return;
        }
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("请输入报事电话");
            return;
        }
        if (2 == reportType && mReportSmallTypeBean == null) {
            mView.showMsg("请选择报事细类");
            return;
        }
        //提交报事
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For a public report, a plan launch sends the preset regionalId unless it is
                // blank or "0", and otherwise the selected area's id; a non-plan launch always
                // sends the selected area's id. For example, a plan with regionalId "0" and
                // selected area "R5" sends "R5". An indoor report sends "". Equipment ids are sent
                // as "" when deviceName is exactly ""; otherwise a repair sends eqiId and
                // taskEqiId, and a normal report sends the picked bean's id and "".
                mView.uploadContent(
                        reportPlace,
                        mRoomSignBean == null || AppUtils.isBlank(mRoomSignBean.getCustID()) ? "" : mRoomSignBean.getCustID(),
                        mRoomSignBean == null || AppUtils.isBlank(mRoomSignBean.getRoomID()) ? "" : mRoomSignBean.getRoomID(),
                        "公区".equals(reportPlace) ? isPlan ? AppUtils.isBlank(regionalId) || "0".equals(regionalId) ? mReportPublicAreaBean == null || AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID() : regionalId : mReportPublicAreaBean == null || AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID() : "",
                        "".equals(deviceName) ? "" : isRepairs ? eqiId : equipmentFixingBean == null ? "" : equipmentFixingBean.getId(),
                        "".equals(deviceName) ? "" : isRepairs ? taskEqiId : "",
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
                        fileUrl);
            }
        }, 100l);

    }

    @Override
    public void setReportResponsible(String string) {
        reportResponsible = string;
        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    @Override
    public void reportSuccess(final String data) {
        mView.showMsg("报事完成");
        //保存 巡检关联报事 IncidentID
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据",data);
                PointIncident incident = new PointIncident();
                incident.setTaskId(mTaskId);
                incident.setPointId(mPointId);
                String IncidentID = "";
                String incidentNum = "";
                if (!AppUtils.isBlank(data) && data.contains("|")) {
                    String[] ss = data.split("\\|", -1);
                    IncidentID = ss[0];
                    incidentNum = ss[1];
                }
                incident.setIncidentPlace(reportPlace);
                incident.setDrClass(reportType);
                incident.setIncidentID(IncidentID);
                incident.setIncidentNum(incidentNum);
                incident.setIncidentContent(content);
                incident.setEmergencyDegree(1);
                // In plan mode the preset place wins unless it is blank; otherwise the place comes
                // from the selected area bean.
                incident.setRegionalName(isPlan ? AppUtils.isBlank(regionalPlace) ? mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace() : regionalPlace : mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace());
                incident.setTypeName(mReportTypeBean.getTypeName());
                incident.setPhone(phone);
                String repoType = "";
                if (1 == reportType) {
                    repoType = "书面报事";
                } else if (2 == reportType) {
                    repoType = "口头报事";
                }
                incident.setReportType(repoType);
                incident.setTiId(UUID.randomUUID().toString());
                // Routing: a repair or IoT launch hands the raw reply back, an inspection-plan
                // launch returns the incident, and any other launch just closes the screen.
                if (!AppUtils.isBlank(taskEqiId) || !AppUtils.isBlank(iotWarningContent)) { // 修复跳转
                    mView.result(data);
                } else if (isPlan) { //巡检跳转
                    mView.setPlanResult(incident);
                } else {
                    mView.exit();
                }

                // A submitted draft also records its task incident when the draft has a task id,
                // saves the incident through LineReportUtils, and is then removed from local
                // storage.
                if (mPublicBean != null) {
                    if (!AppUtils.isBlank(mPublicBean.getTaskId())) {
                        mView.saveTaskIncident(IncidentID, mPublicBean.getTitle(), mPublicBean.getTaskId(), mPublicBean.getTpId());
                    }
                    LineReportUtils.getInstance().saveIndoorIncident(mPublicBean.getTitle(), taskEqiId, mPublicBean.getEquipmentId(), incident);
                    //删除本地保存的报事
                    mLineReportModel.deleteLinePublicBean(mPublicBean);
                }
            }
        }, 1000l);
    }

    @Override
    public void setRoomSignBean(@Nullable RoomSignBean bean) {
        mRoomSignBean = bean;
        if (mRoomSignBean == null) {
            mView.setEtReportPersonText(mUserInfo.getUserName());
            mView.setEtReportPhoneText(mUserInfo.getMobileTel());
            mView.setTvRoomSignText("");
        } else {
            // A missing contract date leaves mMillis at 0, which counts as more than two years
            // ago. The limit is 2 × 365 × 24 × 3600 × 1000 = 63,072,000,000 ms, and the L suffix
            // keeps that product in long arithmetic. Only the radio buttons are set here;
            // reportResponsible itself is not changed.
            long mMillis = 0;
            if (!AppUtils.isBlank(mRoomSignBean.getContSubDate())) {
                mMillis = DateUtils.parseToMillis(mRoomSignBean.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            }
            if (System.currentTimeMillis() - mMillis > 2L * 365 * 24 * 3600 * 1000) {
                mView.setRbReportResponsible1Checked(true);
                mView.setRbReportResponsible2Checked(false);
            } else {
                mView.setRbReportResponsible1Checked(false);
                mView.setRbReportResponsible2Checked(true);
            }


            // For the VERSION_TYPE values listed here, the reporter stays the logged-in user; all
            // other values use the room's customer name and mobile number.
            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                case "baoli":
                case "baoli_test":
                case "baoli_tw":
                    //非业主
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
    public void submit(String person, String phone, String content, String reserveDate, String
            deviceName) {
        // These two values are stored before any check runs, so they are kept even when validation
        // fails.
        this.reserveDate = reserveDate;
        this.deviceName = deviceName;

        if ("户内".equals(reportPlace)) {
            if (mRoomSignBean == null) {
                mView.showMsg("请选择房屋名称");
                return;
            }
        } else {
            // A customer report needs a room even when the place is a public area.
            if (reportFrom == 0) {
                if (mRoomSignBean == null) {
                    mView.showMsg("客户报事，请选择房屋名称");
                    return;
                }
            }

            // An area selection is required unless this is a plan launch with a non-blank preset
            // regionalId.
            if (mReportPublicAreaBean == null && (!isPlan || AppUtils.isBlank(regionalId))) {
                mView.showMsg("请选择公共区域");
                return;
            }
        }

        if (AppUtils.isBlank(person)) {
            mView.showMsg("请输入报事人名称");
            return;
        } else {
            this.person = person;
        }
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("请输入报事电话");
            return;
        }
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入报事内容");
            return;
        } else {
            this.content = content;
        }
        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        } else {
            // phone is stored only once the category check passes, so submitContent sees the phone
            // from the latest submit that got this far.
            this.phone = phone;
            if (2 == reportType && mReportSmallTypeBean == null) {
                mView.showMsg("请选择报事细类");
                return;
            }
        }
        // With images, the view is asked to upload the split paths; with none, the content goes
        // straight to submitContent with an empty file URL.
        if (!AppUtils.isBlank(fileStr)) {
            String[] files = fileStr.split(",");
            mView.uploadImage(files);
        } else {
            submitContent("");
        }
    }
}
