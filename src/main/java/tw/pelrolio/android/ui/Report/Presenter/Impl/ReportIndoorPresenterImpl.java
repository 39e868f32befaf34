/*
 * Presenter for the indoor incident-report screen: it reads launch extras, fills the form through
 * ReportIndoorView, keeps the user's choices in fields, and checks them before handing them to the
 * view for upload. init must run first, because it loads the logged-in user and commID, which
 * later steps read. Photos are kept as one comma-separated path string (fileStr) that addFile,
 * onDelFile and initFileList rebuild. submit validates and uploads the images, or calls
 * submitContent directly when there are none; the view then calls submitContent after the images
 * are uploaded, and reportSuccess after the server replies. saveLocal and setIndoorBean store and
 * restore the form as a local LineIndoorBean draft.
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
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportIndoorPresenter;
import tw.pelrolio.android.ui.Report.View.ReportIndoorView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportIndoorPresenterImpl implements ReportIndoorPresenter {

    /**
     * The view is the only output channel; every message, navigation and form update goes through
     * it.
     */
    private ReportIndoorView mView;
    private UserDao mUserModel;
    private UserInfo mUserInfo;
    private String mTitle;
    private String commID;
    private EquipmentFixingBean equipmentFixingBean;

    private String reportPlace;

    /**
     * 0 means a customer report and 1 a self-inspection report; setUserAndPhoneData and the time
     * rules in showTime and setReportFrom switch on these two values.
     */
    private int reportFrom;
    /**
     * 1 is a written report and 2 an oral report, as reportSuccess maps them; only type 2 requires
     * a small type.
     */
    private int reportType;
    private boolean isComplaints;
    private String reportResponsible;//报事责任

    /**
     * The chosen big type. Its type code is passed on when picking the small type, so changing it
     * clears mReportSmallTypeBean.
     */
    private JhReportTypeBean mReportTypeBean;
    private JhReportTypeBean mReportSmallTypeBean;

    private RoomSignBean mRoomSignBean;//房屋
    /**
     * Task and equipment IDs are "" until init overwrites them with intent extras, which may be
     * null; all three must be non-blank to enter repair mode.
     */
    private String taskEqiId = "";//任务编号ID
    private String eqiId = "";//设备编号ID
    private String eqiIdName;//设备名称
    private String regionalId = "";//区域ID
    private String regionalPlace = "";//区域名称
    private ReportPublicAreaBean mReportPublicAreaBean;
    private boolean isRepairs;//是否为维修工单

    private String deviceName; //保修设备名称

    private String reserveDate;

    /**
     * Comma-separated local image paths, for example "a.jpg,b.jpg"; it is shared by the file list,
     * the draft and the upload.
     */
    private String fileStr;

    private boolean isPlan;//是否从计划跳转

    private String planFile;//计划提交的文件

    private String planContent;//巡更计划带过来的报事内容

    private String person;
    private String phone;
    private String content;

    /**
     * Non-null only when a saved draft is being edited; saveLocal then updates instead of
     * inserting, and reportSuccess deletes it.
     */
    private LineIndoorBean mIndoorBean;//本地保存的数据实体

    private LineReportModel mLineReportModel;

    /**
     * Room passed in by the launching intent; initData hands it to setRoomSignBean, which makes it
     * the current mRoomSignBean.
     */
    private RoomSignBean mSignBean;
    /**
     * Number of entries in fileStr after the last add or delete; toCameraView and toSelectView
     * refuse new photos at 10.
     */
    private int printSum; //记录文件的数量

    /**
     * Sets form defaults before init runs: indoor place, customer source, written type, no
     * complaint and property responsibility.
     */
    public ReportIndoorPresenterImpl(ReportIndoorView view) {
        this.mView = view;
        mUserModel = UserDaoImpl.getInstance();
        reportPlace = "户内";//报事地点，默认为户内
        reportFrom = 0;//报事来源，默认为客户报事
        reportType = 1;//报事类别，默认为书面报事，
        isComplaints = false;//是否投诉，默认没有
        reportResponsible = "物业类";//报事责任默认为物业类
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        // Every extra is optional; missing strings come back null, and the isBlank checks in
        // initData treat null the same as empty.
        mTitle = intent.getStringExtra("mTitle");
        taskEqiId = intent.getStringExtra("taskEquiID");
        eqiId = intent.getStringExtra("equiID");
        eqiIdName = intent.getStringExtra("equiIdName");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        mSignBean = intent.getParcelableExtra("mRoomBean");
        // The view must be set up before initData, which writes to its widgets.
        mView.initActionBar();
        mView.initListener();
        mView.initRecyclerView();
        initData();
    }

    /**
     * Without a logged-in user nothing else can run, so it shows a message, schedules the exit for
     * one second later and returns.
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
            }, 1000);
            return;
        }
        // A commID of 0 means no residential community is selected. This branch schedules the exit
        // but does not return, so the rest of the setup still runs before the exit fires.
        if (mUserInfo.getCommID() == 0) {
            mView.showMsg("请先切换到小区再进行操作");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        // Repair mode needs all three equipment extras; it forces the self-inspection source, so
        // the reporter defaults to the current user.
        if (!AppUtils.isBlank(taskEqiId) && !AppUtils.isBlank(eqiId) && !AppUtils.isBlank(eqiIdName)) {
            isRepairs = true;
            reportFrom = 1;
            mView.setRbreportfrom2(true);
        } else {
            isRepairs = false;
        }

        // A report launched from a plan is also self-inspection and takes the plan's content. Its
        // files are carried over unless VERSION_TYPE is "dafa".
        if (isPlan) {
            if (!x.app().getString(R.string.VERSION_TYPE).equals("dafa")) {
                fileStr = planFile;
            }
            reportFrom = 1;
            mView.setRbreportfrom2(true);
            mView.setEdContentText(planContent);
        }


        // This check comes after the repair and plan branches, so this title always switches the
        // source back to customer report.
        if ("拜访管理".equals(mTitle)) {
            reportFrom = 0;
            mView.setRbReportFrom1Checked(true);
            mView.setRbReportFrom2Checked(false);
        }

        String versionType = x.app().getString(R.string.VERSION_TYPE);
        switch (versionType) {
            case "shidi_test":
            case "shidi":
                mView.setTvTimeText("要求预约时间");
                break;
            default:
                break;
        }

        commID = String.valueOf(mUserInfo.getCommID());
        // Default appointment time is now plus 30 minutes (30 * 60 * 1000 = 1,800,000 ms); at
        // 10:00:00 it shows 10:30:00. This local variable shadows the field, so mReserveDate stays
        // unset until submit or setIndoorBean.
        String reserveDate = DateUtils.formatMillis(System.currentTimeMillis() + 30 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");//预约日期
        mView.setDealTimeText(reserveDate);

        // setRoomSignBean also fills reporter name and phone, so reportFrom must be final before
        // this call; the next line repeats that fill with the same values.
        setRoomSignBean(mSignBean);
        setUserAndPhoneData();
    }

    //显示报事人电话
    private void setUserAndPhoneData() {
        // Customer reports take the room's customer contact, or blanks when no room is chosen;
        // self-inspection reports take the current user's contact. Any other value leaves the
        // fields unchanged.
        switch (reportFrom) {
            case 0:
                if (mRoomSignBean != null) {
                    //如果为客户报事，则默认为客户信息
                    mView.setEtReportPersonText(mRoomSignBean.getCustName());
                    mView.setEtReportPhoneText(mRoomSignBean.getMobilePhone());
                } else {
                    mView.setEtReportPersonText("");
                    mView.setEtReportPhoneText("");
                }
                break;
            case 1:
                //如果为自查报事，则默认为当前用户信息
                mView.setEtReportPersonText(mUserInfo.getUserName());
                mView.setEtReportPhoneText(mUserInfo.getMobileTel());
                break;
            default:

                break;
        }
    }


    @Override
    public void initFileList() {
        // Builds one "report pictures" group and keeps only non-blank entries that end in "jpg".
        // An empty or null fileStr gives a group with no files.
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean fileTypeBean = new FileTypeBean();
        fileTypeBean.typeName = "报事图片";
        if (!AppUtils.isBlank(fileStr)) {
            String[] split = fileStr.split(",");
            for (String str : split) {
                if (!AppUtils.isBlank(str) && str.endsWith("jpg")) {
                    fileTypeBean.files.add(str);
                }
            }
        }
        list.add(fileTypeBean);
        mView.setFileList(list);
    }

    @Override
    public void setReportType(int reportType) {
        this.reportType = reportType;
        mView.setLlReportSmallTypeVisible(reportType == 2 ? View.VISIBLE : View.GONE);
        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    @Override
    public void setReportFrom(int reportFrom) {
        this.reportFrom = reportFrom;
        setUserAndPhoneData();
        // In the shidi and shidi_test builds, a switch to self-inspection resets the appointment
        // time to now plus 30 minutes, matching the rule in showTime.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi_test":
            case "shidi":
                if (1 == this.reportFrom)
                    mView.setDealTimeText(DateUtils.formatMillis(System.currentTimeMillis() + 30 * 60 * 1000, "yyyy-MM-dd HH:mm:ss"));
                break;
            default:

                break;
        }
    }

    @Override
    public void setIsComplaints(boolean isComplaints) {
        this.isComplaints = isComplaints;
    }

    @Override
    public void toSelectRoom() {
        mView.toSelectRoom();

    }

    @Override
    public void toSelectArea() {
        mView.getAreaName();
    }

    /**
     * Type lists depend on place, so indoor requires a room first and any other place requires
     * either a chosen area bean or a regionalId from the intent.
     */
    @Override
    public void toSelectReportType() {
        //跳转到选择报事类别之前，检查参数：户内对应房号，公共对应公共区域
        if ("户内".equals(reportPlace)) {
            if (null == mRoomSignBean) {
                mView.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (null == mReportPublicAreaBean && AppUtils.isBlank(regionalId)) {
                mView.showMsg("请选择公共区域");
                return;
            }
        }
        mView.toSelectReportType(reportPlace, reportType, reportResponsible);
    }

    /**
     * A small type can only be chosen under a big type, whose type code, together with the
     * complaint flag as 1 or 0, filters the list.
     */
    @Override
    public void toSelectReportSmallType() {
        if (null == mReportTypeBean) {
            mView.showMsg("请选择报事类别");
        } else {
            mView.toSelectReportSmallType(reportPlace, reportType, mReportTypeBean.getTypeCode(), reportResponsible,
                    isComplaints ? 1 : 0);
        }
    }

    /**
     * A null result, such as a cancelled picker, leaves the current choice as it is. A new big
     * type clears the small type, and its isTousu flag (1 = complaint) sets the complaint radios.
     */
    @Override
    public void setReportType(@Nullable JhReportTypeBean typeBean) {
        if (null != typeBean) {
            mReportTypeBean = typeBean;
            mView.setTvReportBigTypeText(typeBean.getTypeName() + "(点击重选)");
            mReportSmallTypeBean = null;
            mView.setTvReportSmallTypeText("");

            if (typeBean.getIsTousu() == 1) {
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            } else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void setReportSmallType(@Nullable JhReportTypeBean typeBean) {
        // Same null handling and complaint-radio rule as for the big type; the small type's flag
        // overrides whatever the big type set.
        if (null != typeBean) {
            mReportSmallTypeBean = typeBean;
            mView.setTvReportSmallTypeText(typeBean.getTypeName() + "(点击重选)");

            if (typeBean.getIsTousu() == 1) {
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
        mView.getEquipmentNameActivity(commID);
    }

    @Override
    public void toFixing(EquipmentFixingBean tag) {

        if (null == tag) {
            mView.showMsg("数据异常");
        } else {
            equipmentFixingBean = tag;
        }
    }

    @Override
    public void showTime() {
        // In the shidi builds, self-inspection reports cannot change the time, so the value is
        // reset to now plus 30 minutes instead of opening the picker. Every other build always
        // opens it.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi_test":
            case "shidi":
                if (1 == reportFrom) {
                    mView.setDealTimeText(DateUtils.formatMillis(System.currentTimeMillis() + 30 * 60 * 1000, "yyyy-MM-dd HH:mm:ss"));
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

    @Override
    public void saveLocal(String person, String phone, String content, String reserveDate) {
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入报事内容");
            return;
        }
        LineIndoorBean data = new LineIndoorBean();
        // Reusing the loaded draft object keeps its identity, so the update call below overwrites
        // that record instead of adding a second one.
        if (null != mIndoorBean) data = mIndoorBean;
        data.setReportFrom(reportFrom);
        data.setReportType(reportType);
        data.setIsComplaints(isComplaints ? 1 : 0);
        data.setRoomName(null == mRoomSignBean ? "" : mRoomSignBean.getRoomName());
        data.setRoomID(null == mRoomSignBean ? "" : mRoomSignBean.getRoomID());
        data.setCustID(null == mRoomSignBean ? "" : mRoomSignBean.getCustID());
        data.setContSubDate(null == mRoomSignBean ? "" : mRoomSignBean.getContSubDate());
        data.setUserName(person);
        data.setUserPhone(phone);
        data.setContent(content);
        data.setReportResponsible(reportResponsible);
        data.setTypeName(null == mReportTypeBean ? "" : mReportTypeBean.getTypeName());
        data.setCorpTypeID(null == mReportTypeBean ? "" : mReportTypeBean.getCorpTypeID());
        data.setTypeCode(null == mReportTypeBean ? "" : mReportTypeBean.getTypeCode());
        data.setSmallTypeName(null == mReportSmallTypeBean ? "" : mReportSmallTypeBean.getTypeName());
        data.setSmallCorpTypeID(null == mReportSmallTypeBean ? "" : mReportSmallTypeBean.getCorpTypeID());
        data.setReserveDate(reserveDate);
        data.setFileStr(fileStr);
        if (null == mIndoorBean)
            mLineReportModel.saveLineIndoorBean(data);
        else
            mLineReportModel.updateLineIndoorBean(data);
        mView.showMsg("本地保存成功");
        // The delay lets the success message show before the screen closes.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }

    @Override
    public void toReportLineActivity() {
        mView.toReportLineActivity();
    }

    @Override
    public void setIndoorBean(LineIndoorBean data) {
        mIndoorBean = data;
        reportFrom = data.getReportFrom();
        if (reportFrom == 0) {
            mView.setRbReportFrom1Checked(true);
            mView.setRbReportFrom2Checked(false);
        } else {
            mView.setRbReportFrom1Checked(false);
            mView.setRbReportFrom2Checked(true);
        }
        reportType = data.getReportType();
        if (1 == reportType) {
            mView.setReportType1(true);
            mView.setReportType2(false);
        } else {
            mView.setReportType1(false);
            mView.setReportType2(true);
        }
        setReportType(reportType);

        isComplaints = 1 == data.getIsComplaints() ? true : false;
        // The room is rebuilt only when the draft has a room ID. The rebuilt bean carries only the
        // four stored values, so the customer name and phone come from the draft instead.
        if (!AppUtils.isBlank(data.getRoomID())) {
            RoomSignBean roomSignBean = new RoomSignBean();
            roomSignBean.setRoomName(data.getRoomName());
            roomSignBean.setRoomID(data.getRoomID());
            roomSignBean.setCustID(data.getCustID());
            roomSignBean.setContSubDate(data.getContSubDate());
            setRoomSignBean(roomSignBean);
        }
        mView.setEtReportPersonText(data.getUserName());
        mView.setEtReportPhoneText(data.getUserPhone());
        mView.setEdContentText(data.getContent());
        reportResponsible = data.getReportResponsible();
        mView.setRbReportResponsible1Checked(("物业类".equals(reportResponsible)));
        mView.setRbReportResponsible2Checked(("地产类".equals(reportResponsible)));

        if (!AppUtils.isBlank(data.getCorpTypeID())) {
            JhReportTypeBean jhReportTypeBean = new JhReportTypeBean();
            jhReportTypeBean.setTypeName(data.getTypeName());
            jhReportTypeBean.setCorpTypeID(data.getCorpTypeID());
            jhReportTypeBean.setTypeCode(data.getTypeCode());
            setReportType(jhReportTypeBean);
        }

        // The restored small type has no type code, only a name and a corp type ID, which is
        // enough for display and upload.
        if (!AppUtils.isBlank(data.getSmallCorpTypeID())) {
            JhReportTypeBean jhReportTypeBean = new JhReportTypeBean();
            jhReportTypeBean.setTypeName(data.getSmallTypeName());
            jhReportTypeBean.setCorpTypeID(data.getSmallCorpTypeID());
            setReportSmallType(jhReportTypeBean);
        }

        reserveDate = data.getReserveDate();
        mView.setDealTimeText(reserveDate);
        fileStr = data.getFileStr();
    }

    @Override
    public void toPictureEditerView(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");

            } else {
                mView.toPictureEditerView(path);
            }

        }
    }

    @Override
    public void addFile(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("添加失败,图片不存在");

            } else {
                if (AppUtils.isBlank(fileStr)) {
                    fileStr = path;
                } else {
                    fileStr += ("," + path);
                }
                String[] split = fileStr.split(",");
                printSum = split.length;
                initFileList();
            }
        }
    }

    @Override
    public void onOpenFile(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            if (!path.endsWith("jpg")) {
                mView.showMsg("文件类型错误");
            } else {
                mView.toPictureView(path);
            }
        }
    }

    @Override
    public void onDelFile(String fileName) {
        if (!AppUtils.isBlank(fileStr) && fileStr.contains(fileName)) {
            String xxx = "";
            String[] split = fileStr.split(",");
            for (String aa : split) {
                if (!aa.equals(fileName) && !AppUtils.isBlank(aa)) {
                    xxx += (aa + ",");
                }
            }
            if (!AppUtils.isBlank(xxx)) {
                xxx = xxx.substring(0, xxx.length() - 1);
            }
            fileStr = xxx;
            String[] xx = fileStr.split(",");
            printSum = xx.length;
            initFileList();
        } else {
            mView.showMsg("不存在该文件");
            initFileList();
        }
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int requestCode) {
        if (printSum >= 10) {
            mView.showMsg("最多只能添加10张照片");
        } else {
            mView.toCameraView(requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        if (printSum >= 10) {
            mView.showMsg("最多只能添加10张照片");
        } else {
            mView.toSelectView(requestCode);
        }
    }

    @Override
    public void showSelectArea(List<ReportPublicAreaBean> list) {
        if (null == list) list = new ArrayList<>();
        mView.showSelectArea(list);
    }

    @Override
    public void setAreaName(ReportPublicAreaBean mRegionalsBean) {
        this.mReportPublicAreaBean = mRegionalsBean;

        if (null == mRegionalsBean) {
            mView.setEtReportPersonText("");
            mView.setEtReportPhoneText("");
        } else {
            mView.setEtReportPersonText(mUserInfo.getUserName());
            mView.setEtReportPhoneText(mUserInfo.getMobileTel());
            regionalId = mRegionalsBean.getRegionalID();
        }
    }

    @Override
    public void submitContent(String fileStr) {
        if (null == mReportTypeBean) {
            mView.showMsg("请选择报事类别");
        } else {
            if ("户内".equals(reportPlace)) {
                if (null == mRoomSignBean) {
                    mView.showMsg("请选择房号");
                    return;
                }
            } else {
                // Here a regionalId of "0" also counts as no area, unlike the check in submit.
                if (null == mReportPublicAreaBean && (AppUtils.isBlank(regionalId) || "0".equals(regionalId))) {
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
            if (2 == reportType && null == mReportSmallTypeBean) {
                mView.showMsg("请选择报事细类");
                return;
            }
            // Upload runs 100 ms later on the view's handler, after this call returns.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.uploadContent(reportPlace, mRoomSignBean != null && !AppUtils.isBlank(mRoomSignBean.getCustID()) ?
                                    mRoomSignBean.getCustID() : "",
                            mRoomSignBean != null && !AppUtils.isBlank(mRoomSignBean.getRoomID()) ?
                                    mRoomSignBean.getRoomID() : "",
                            "公区".equals(reportPlace) ? (isPlan ? !AppUtils.isBlank(regionalId) && !"0".equals(regionalId) ? regionalId
                                    : AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID()
                                    : AppUtils.isBlank(mReportPublicAreaBean.getRegionalID()) ? "" : mReportPublicAreaBean.getRegionalID()) : "",
                            "".equals(deviceName) ? "" : isRepairs ? eqiId : (null == equipmentFixingBean ? "" : equipmentFixingBean.getId()),
                            "".equals(deviceName) ? "" : isRepairs ? taskEqiId : "",
                            mReportTypeBean.getCorpTypeID(),
                            null == mReportSmallTypeBean ? "" : mReportSmallTypeBean.getCorpTypeID(),
                            reportType, commID, reportFrom, isComplaints ? 1 : 0, person, phone,
                            AppUtils.encodeSpecialChars(content), reportResponsible, reserveDate, fileStr);
                }
            }, 100);
        }
    }

    @Override
    public void setReportResponsible(String reportResponsible) {
        this.reportResponsible = reportResponsible;

        mView.setTvReportBigTypeText("");
        mView.setTvReportSmallTypeText("");
        mReportTypeBean = null;
        mView.setRbReportComplaints1Checked(true);
        mView.setRbReportComplaints2Checked(false);
    }

    @Override
    public void reportSuccess(final String data) {
        mView.showMsg("报事完成");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据", data);
                PointIncident task = new PointIncident();
                String incidentID = "";
                String incidentNum = "";
                // The reply is expected as "ID|number". The -1 limit keeps empty parts, so "12|"
                // gives "12" and "". A reply without "|" leaves both values "".
                if (!AppUtils.isBlank(data) && data.contains("|")) {
                    String[] split = data.split("\\|", -1);
                    incidentID = split[0];
                    incidentNum = split[1];
                }
                task.setIncidentPlace(reportPlace);
                task.setDrClass(reportType);
                task.setIncidentID(incidentID);
                task.setIncidentNum(incidentNum);
                task.setIncidentContent(content);
                task.setEmergencyDegree(1);
                // A plan report uses its own region name when it is non-blank; otherwise, and for
                // every non-plan report, the chosen area's name or "" is used.
                task.setRegionalName(isPlan ? AppUtils.isBlank(regionalPlace) ? mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace() : regionalPlace : mReportPublicAreaBean == null ? "" : mReportPublicAreaBean.getRegionalPlace());
                task.setTypeName(mReportTypeBean.getTypeName());
                task.setPhone(phone);
                String strStyle = "";
                if (1 == reportType) {
                    strStyle = "书面报事";
                } else if (2 == reportType) {
                    strStyle = "口头报事";
                }
                task.setReportType(strStyle);
                task.setTiId(UUID.randomUUID().toString());

                // The result goes to exactly one place: repair tasks get the raw reply, plan
                // reports get the built incident, and any other report just closes the screen.
                if (!AppUtils.isBlank(taskEqiId)) {
                    mView.result(data);
                } else {
                    if (isPlan) {
                        Log.e("添加的报事信息", task.toString());

                        mView.setPlanResult(task);
                    } else {
                        mView.exit();
                    }
                }
                // A submitted draft is removed from local storage, and the incident is recorded
                // under the draft's title with the task and equipment IDs.
                if (null != mIndoorBean) {
                    mLineReportModel.deleteLineIndoorBean(mIndoorBean);
                    LineReportUtils.getInstance().saveIndoorIncident(mIndoorBean.getTitle(), taskEqiId, eqiId, task);
                }
            }
        }, 1000);

    }

    @Override
    public void setRoomSignBean(@Nullable RoomSignBean roomSignBean) {
        this.mRoomSignBean = roomSignBean;
        setUserAndPhoneData();
        if (null == roomSignBean) {
            mView.setTvRoomSignText("");
        } else {
            long startTime = 0;
            // A blank contract date leaves startTime at 0, so now minus 0 is above the limit and
            // property responsibility is chosen.
            if (!AppUtils.isBlank(mRoomSignBean.getContSubDate()))
                startTime = DateUtils.parseToMillis(mRoomSignBean.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            // 63072000000 ms is 730 days. A date 800 days ago selects the first (property) radio,
            // and one 100 days ago selects the second (real estate) radio. Only the radios change
            // here, not the reportResponsible field.
            if (now - startTime > 63072000000L) {//超过两年为物业类，否则为地产类
                mView.setRbReportResponsible1Checked(true);
                mView.setRbReportResponsible2Checked(false);
            } else {
                mView.setRbReportResponsible1Checked(false);
                mView.setRbReportResponsible2Checked(true);
            }
            mView.setTvRoomSignText(roomSignBean.getRoomName() + "(点击重选)");
        }
    }

    @Override
    public void submit(String person, String phone, String content, String reserveDate) {
        this.reserveDate = reserveDate;
        //检查
        if ("户内".equals(reportPlace)) {
            if (null == mRoomSignBean) {
                mView.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (reportFrom == 0 && null == mRoomSignBean) {
                mView.showMsg("客户报事，请选择房屋名称");
                return;
            }
            if (null == mReportPublicAreaBean && AppUtils.isBlank(regionalId)) {
                mView.showMsg("请选择公共区域");
                return;
            }

        }
        if (AppUtils.isBlank(person)) {
            mView.showMsg("请输入报事人名称");
            return;
        }
        // person, content and phone are each stored as soon as they pass their check, so a failed
        // later check can leave some of them updated.
        this.person = person;
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("请输入报事电话");
            return;
        }
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请输入报事内容");
            return;
        }
        this.content = content;

        if (null == mReportTypeBean) {
            mView.showMsg("请选择报事类别");
            return;
        }
        this.phone = phone;
        if (2 == reportType && null == mReportSmallTypeBean) {
            mView.showMsg("请选择报事细类");
            return;
        }
        // With photos, the view uploads them and is expected to call submitContent afterwards;
        // without photos the content is submitted at once with an empty file string.
        if (!AppUtils.isBlank(fileStr)) {
            mView.uploadImage(fileStr.split(","));
        } else {
            submitContent("");
        }
    }
}
