/*
 * Drives the detail screen for one incident report that is being handled. It fills an attached
 * view from a detail bean, tracks whether the ticket has been received and arrived at, and gates
 * each follow-on action on those flags and on a deal permission. The expected call order is
 * construction, init, setReportDealDetail with the bean, then setReportCanDealPermission, which
 * reads that bean and decides which buttons stay enabled. Photos come from the bean's image lists
 * plus a comma-joined string of paths the user added, and initFileList merges them whenever either
 * changes. An offline flag switches the receive, arrive and signature steps from view requests to
 * writes through a local ReportDealModel, while onSave, submitContent and dealSuccess finish the
 * flow.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.Manifest;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealInfoPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealInfoView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;

/**
 * Keeps all screen state in its own fields rather than in the view, so view callbacks must go
 * through these methods to keep the received and arrived flags and the file string consistent.
 */
public class ReportDealInfoPresenterImpl implements ReportDealInfoPresenter {

    /**
     * The view that every result is pushed to; it is set once in the constructor and used without
     * null checks throughout.
     */
    private ReportDealInfoView mView;
    /**
     * Detail record for the current ticket, stored by setReportDealDetail. Most methods
     * dereference it directly, so they rely on that call having stored a non-null bean.
     * setTvArriveTimeText, setTvReceivingTime, setAmount and setMinusAmount write values back into
     * it.
     */
    private ReportDealDetailBean mReportDealDetailBean;
    /**
     * Responsibility class copied from the bean. The value "地产类" selects the second responsibility
     * radio button, and the field is passed on when choosing a category or small type.
     */
    private String mDuty;
    /**
     * True only when the incident place is exactly "户内". It drives which location rows are shown
     * and the place string sent to category selection ("户内" or "公区").
     */
    private boolean isCustReport;
    /**
     * Set only by setReportCanDealPermission; until then it is false, so every gated action shows
     * a no-permission message. An isAll grant forces it to true.
     */
    private boolean isCanDeal;
    /**
     * Becomes true once a receiving date exists, either from the bean or through
     * setTvReceivingTime. onSave and submitContent refuse to continue while it is false.
     */
    private boolean isReceiving;
    /**
     * Becomes true once an arrival date exists, either from the bean or through
     * setTvArriveTimeText. It is checked after isReceiving by onSave and submitContent.
     */
    private boolean isArrive;
    /**
     * Stored from setReportCanDealPermission, where it locks most buttons and forces the deal
     * permission on.
     */
    private boolean isAll;
    /**
     * Small type chosen by the user; submitContent refuses to send while it is null.
     * setReportSmallType ignores a null argument, so a chosen type is never cleared.
     */
    private JhReportTypeBean mReportSmallTypeBean;
    /**
     * Signature image path, set only in the online branch of setSignUserPath. submitContent sends
     * it, and toSignUserPreview needs it to be non-blank.
     */
    private String signUserPath;
    /**
     * Equipment id sent with submitContent. init and getTvDeviceClean reset it to empty; it is
     * filled from the bean only when the bean names equipment, or by toFixing.
     */
    private String mEqId;
    /**
     * Comma-separated local photo paths the user added, kept without a trailing comma. addFile
     * appends to it, onDelFile removes from it, and initFileList adds it after the bean's images.
     */
    private String filesStr = "";
    /**
     * Appended after the bean's image paths in initFileList; starts empty.
     */
    private String strImage = "";
    /**
     * Community id passed along with the view's server and navigation requests.
     */
    private String commID;
    /**
     * Chosen overdue reason. submitContent sends its dictionary name, or an empty string when none
     * was chosen.
     */
    private ReportOverDueReasonBean mReportOverDueReasonBean;
    /**
     * Result flag from setResult, sent as "1" or "0" by submitContent; init resets it to true.
     */
    private boolean isOk;
    /**
     * Cached by onSave before its permission checks, so submitContent validates the values from
     * the most recent save attempt even if that attempt stopped early.
     */
    private String content;
    private String dealInfo;
    private String overdue;
    /**
     * Chooses between view requests that reach the server and writes through reportDealModel.
     * setReportDealDetail sets it, so that call must come before the handlers that read it.
     */
    private boolean isOffLine;
    /**
     * Local store used in offline mode for the saved deal record, the receive and arrive times and
     * the signature path.
     */
    private ReportDealModel reportDealModel;

    /**
     * Creates its own model. View setup happens in init, not here.
     */
    public ReportDealInfoPresenterImpl(ReportDealInfoView view) {
        this.mView = view;
        reportDealModel = new ReportDealModel();
    }

    /**
     * Must run before setReportDealDetail, because it clears mEqId, which that call may then fill
     * from the bean. Calling init later would drop the equipment id taken from the bean.
     */
    @Override
    public void init() {
        mView.initRecyclerView();
        mView.initListener();
        mEqId = "";
        isOk = true;
    }

    /**
     * Fills every label from the bean and derives the received and arrived flags; those flags and
     * isOffLine are what later handlers test. A null bean shows an error and closes the screen.
     * Only isOffLine, the bean field and commID are assigned before that check.
     */
    @Override
    public void setReportDealDetail(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine) {
        this.isOffLine = isOffLine;
        this.mReportDealDetailBean = reportDealDetailBean;
        this.commID = commID;
        if (mReportDealDetailBean == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }
        // Exact match on "户内"; any other place, including null, counts as a public-area report.
        isCustReport = "户内".equals(mReportDealDetailBean.getIncidentPlace());
        StringBuilder builder = new StringBuilder();

        mView.setTvReportNumText(builder.append("报事编号：").append(AppUtils.isBlank(mReportDealDetailBean.getIncidentNum()) ? "无" : mReportDealDetailBean.getIncidentNum()).toString());
        // Both branches hide the complaint radio group and differ only in the text. The flag is
        // shown read-only here, while setReportSmallType later sets the radio buttons from the
        // chosen type.
        if (mReportDealDetailBean.getIsTouSu() == 1) {
            mView.setRgReportCompliantVisible(View.GONE);
            mView.setTvComplaintText("是否投诉：是");
        } else {
            mView.setRgReportCompliantVisible(View.GONE);
            mView.setTvComplaintText("是否投诉：否");
        }
        builder = new StringBuilder();
        mView.setTvSourceText(builder.append("报事来源: ").append(AppUtils.isBlank(mReportDealDetailBean.getIncidentSource()) ? "无" : mReportDealDetailBean.getIncidentSource()).toString());
        mView.setEtReportContentText(AppUtils.isBlank(mReportDealDetailBean.getIncidentContent()) ? "" : mReportDealDetailBean.getIncidentContent());
        mDuty = mReportDealDetailBean.getDuty();
        // Only the exact string "地产类" checks the second responsibility button; any other duty,
        // including null, checks the first.
        if ("地产类".equals(mDuty)) {
            mView.setRbReportResponsible1Checked(false);
            mView.setRbReportResponsible2Checked(true);
        } else {
            mView.setRbReportResponsible1Checked(true);
            mView.setRbReportResponsible2Checked(false);
        }
        mView.setTvReportCategoryText(AppUtils.isBlank(mReportDealDetailBean.getBigTypeName()) ? "" : mReportDealDetailBean.getBigTypeName());
        String reportRoomSignStr = "房屋编号：" + (AppUtils.isBlank(mReportDealDetailBean.getRoomSign()) ? "无" : mReportDealDetailBean.getRoomSign());
        String reportRoomNameStr = "房屋名称：" + (AppUtils.isBlank(mReportDealDetailBean.getRoomName()) ? "无" : mReportDealDetailBean.getRoomName());
        mView.setTvReportRoomSignText(reportRoomSignStr);
        mView.setTvReportRoomNameText(reportRoomNameStr);
        // Indoor reports show the signature row and hide the area, status and amount controls.
        // Public-area reports do the opposite and also show the equipment name.
        if (isCustReport) {
            mView.setTvAreaNameVisible(View.GONE);
            mView.setLlSignVisible(View.VISIBLE);
            mView.setTvReportRoomNameVisible(View.VISIBLE);
mView.setStatusVisible(View.GONE);
            mView.setBtAmountVisible(View.GONE);
        } else {
            String areaNameStr = "公共区域：" + (AppUtils.isBlank(mReportDealDetailBean.getRegionalPlace()) ? "无" : mReportDealDetailBean.getRegionalPlace());
            mView.setTvAreaNameVisible(View.VISIBLE);
            mView.setTvAreaNameText(areaNameStr);
            mView.setLlSignVisible(View.GONE);
            mView.setTvReportRoomNameVisible(View.VISIBLE);
mView.setStatusVisible(View.VISIBLE);
            mView.setBtAmountVisible(View.VISIBLE);
            // The equipment id is taken only when a name is present; otherwise mEqId keeps the
            // empty value set by init.
            if (!AppUtils.isBlank(mReportDealDetailBean.getEquipmentName())) {
                mEqId = mReportDealDetailBean.getEqId();
                mView.setTvDeviceNameText(mReportDealDetailBean.getEquipmentName());
            } else {
                mView.setTvDeviceNameText("无");
            }
        }
        mView.setTvReportUserNameText(new StringBuilder().append("报事人：").append(AppUtils.isBlank(mReportDealDetailBean.getIncidentMan()) ? "无" : mReportDealDetailBean.getIncidentMan()).toString());
        mView.setTvReportContactText(new StringBuilder().append("报事电话：").append(AppUtils.isBlank(mReportDealDetailBean.getPhone()) ? "无" : mReportDealDetailBean.getPhone()).toString());
        mView.setTvIncidentDateText(new StringBuilder().append("报事时间：").append(AppUtils.isBlank(mReportDealDetailBean.getIncidentDate()) ? "无" : mReportDealDetailBean.getIncidentDate()).toString());
        mView.setTvReserveTimeText(new StringBuilder().append("预约处理时间：").append(AppUtils.isBlank(mReportDealDetailBean.getReserveDate()) ? "无" : mReportDealDetailBean.getReserveDate()).toString());
        // Formats the deal limit, given in hours, as days, hours and minutes. A limit of 26.5
        // gives d=1, h=(int)(26.5-24)=2 and m=(int)((2.5-2)*60)=30, so the text is "1天2时30分钟". A
        // zero or negative limit leaves "无".
        String hour = "无";
        if (mReportDealDetailBean.getDealLimit() > 0) {
            if (mReportDealDetailBean.getDealLimit() > 24) {
                int d = (int) (mReportDealDetailBean.getDealLimit() / 24);
                int h = (int) (mReportDealDetailBean.getDealLimit() - (d > 0 ? d * 24 : 0));
                int m = (int) ((mReportDealDetailBean.getDealLimit() % 24 - h) * 60);
                hour = d + "天" + h + "时" + m + "分钟";
            } else if (mReportDealDetailBean.getDealLimit() > 1) {
                int h = (int) (mReportDealDetailBean.getDealLimit() / 1);
                int m = (int) (mReportDealDetailBean.getDealLimit() % h * 60);
                hour = h + "时" + m + "分钟";
            } else {
                int m = (int) (mReportDealDetailBean.getDealLimit() * 60);
                hour = m + "分钟";
            }
        }
        mView.setTvDealLimitText("处理时限：" + hour);
        mView.setTvDispatchTimeText(new StringBuilder().append("抢单/分派时间：").append(AppUtils.isBlank(mReportDealDetailBean.getDispDate()) ? "无" : mReportDealDetailBean.getDispDate()).toString());
        mView.setTvAllotText(new StringBuilder().append("分派备注：").append(AppUtils.isBlank(mReportDealDetailBean.getDispRemarks()) ? "无" : mReportDealDetailBean.getDispRemarks()).toString());
        // A receiving date means the ticket is already taken, so the same button is relabelled
        // "到场". onReceiving will then route a press of it to onArrive.
        if (!AppUtils.isBlank(mReportDealDetailBean.getReceivingDate())) {
            mView.setTvReceivingTimeText(mReportDealDetailBean.getReceivingDate());
            mView.setBtnReceivingText("到场");
            mView.setBtnReceivingVisible(View.VISIBLE);
            isReceiving = true;
        } else {
            mView.setTvReceivingTimeText("");
            mView.setBtnReceivingText("接单");
            mView.setBtnReceivingVisible(View.VISIBLE);
            isReceiving = false;
        }
        // Runs after the receiving block and overrides its button visibility: once arrived, both
        // buttons are hidden; otherwise both are shown.
        if (!AppUtils.isBlank(mReportDealDetailBean.getArriveData())) {
            mView.setTvArriveTimeText(mReportDealDetailBean.getArriveData());
            mView.setBtnReceivingVisible(View.INVISIBLE);
            mView.setBtnArriveVisible(View.INVISIBLE);
            isArrive = true;
        } else {
            mView.setTvArriveTimeText("");
            mView.setBtnReceivingVisible(View.VISIBLE);
            mView.setBtnArriveVisible(View.VISIBLE);
            isArrive = false;
        }
        mView.setTvDealManText(new StringBuilder().append("责任人：").append(AppUtils.isBlank(mReportDealDetailBean.getDealMan()) ? "无" : mReportDealDetailBean.getDealMan()).toString());
        mView.setTvAssistantManText(new StringBuilder().append("协助人：").append(AppUtils.isBlank(mReportDealDetailBean.getAssistant()) ? "无" : mReportDealDetailBean.getAssistant()).toString());
        mView.setTvDealInfoText(AppUtils.isBlank(mReportDealDetailBean.getDealSituation()) ? "" : mReportDealDetailBean.getDealSituation());

        mView.setTvRatedWorkHourText(new StringBuilder().append("额定工时：").append(mReportDealDetailBean.getRatedWorkHour()).append("小时").toString());
        mView.setTvKpiRatioText(new StringBuilder().append("绩效系数：").append(mReportDealDetailBean.getKPIRatio()).toString());
        mView.setTvOverDueReasonText(AppUtils.isBlank(mReportDealDetailBean.getOverdueReason()) ? "" : mReportDealDetailBean.getOverdueReason());
        mView.setTvDueAmountText(new StringBuilder().append("金额合计：").append(mReportDealDetailBean.getDueAmount()).toString());
        // Builds the list from the bean's image lists now; any paths already held in filesStr are
        // merged as well.
        initFileList();
        // Only online tickets ask the view for the abandon right; offline tickets skip the
        // request.
        if (!isOffLine) {
            mView.getCanAbandon(commID, 3);
        }
        // Online, the stored signature is shown from the bean's image path. Offline, it comes from
        // the locally saved deal record and is loaded as a bitmap from the file path.
        if (!isOffLine) {
            if (!AppUtils.isBlank(mReportDealDetailBean.getSignatoryConfirmImg())) {
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                mView.setIvSignUserPath(mReportDealDetailBean.getSignatoryConfirmImg());
            }
        } else {

            ReportDealBean dealBean = reportDealModel.getReportDealBean(mReportDealDetailBean.getIncidentID());
            if (dealBean != null && !AppUtils.isBlank(dealBean.getSignatoryConfirmImg())) {
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                mView.setIvSignUserBitmap(MediaScanUtil.getBitmap(dealBean.getSignatoryConfirmImg()));
            }
        }
        // When no customer confirmation is needed and a signature already exists, the confirm
        // button is locked and shows "已确认".
        if (mReportDealDetailBean.getNeedCustomerConfirm() == 0) {
            if (!AppUtils.isBlank(mReportDealDetailBean.getSignatoryConfirmImg())) {
                mView.setBtConfirmText("已确认");
                mView.setBtConfirmEnable(false);
                mView.setBtConfirmBackground(R.drawable.fragment_ban);
            }
        }
        // Forwarding stays enabled only when the bean's transmit flag is exactly 1.
        if (1 != mReportDealDetailBean.getCanTransmit()) {
            mView.setBtForwardEnable(false);
            mView.setBtForwardBackground(R.drawable.fragment_ban);
        }
    }

    @Override
    public void toSelectReportCategory() {
        // Without deal permission the request is ignored silently, unlike the other gated actions,
        // which show a message.
        if (isCanDeal) {
            mView.toSelectReportCategory(isCustReport ? "户内" : "公区", mReportDealDetailBean.getDrClass(), commID, mDuty);
        }
    }

    /**
     * Accepts only an 11-character string that parses as a long, such as "13800138000". A 10-digit
     * number, or "138 0013 80" with spaces, fails and shows the same error. A blank phone gets its
     * own message.
     */
    @Override
    public void callContact() {
        if (mReportDealDetailBean == null) {
            return;
        }
        String phone = mReportDealDetailBean.getPhone();
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("未填写联系电话");
        } else {
            if (phone.length() != 11) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            try {
                Long.parseLong(phone);
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.showCallDialog(phone);
        }
    }

    /**
     * Rebuilds the photo list from scratch on each call. It joins follow-up images, incident
     * images, strImage and filesStr into one comma string, then keeps the entries ending in jpg,
     * JPG, png or PNG. For example, follow-up "a\1.jpg" becomes the base URL plus "a/1.jpg,",
     * incident "x.png" is appended with a trailing comma added, and a user file "/sdcard/p.jpg"
     * follows, giving three entries.
     */
    @Override
    public void initFileList() {
        String pathStr = "";
        if (mReportDealDetailBean != null) {
            String incidentImgs = mReportDealDetailBean.getIncidentImgs();
            if (!AppUtils.isBlank(mReportDealDetailBean.getFollowImgs())) {
                // Backslashes become slashes before splitting. Entries already containing "http"
                // anywhere are kept as they are; the others get the configured server URL
                // prefixed. Incident images appended below get no prefix.
                String[] str = mReportDealDetailBean.getFollowImgs().replace('\\', '/').split(",");
                for (String path : str) {
                    if (!AppUtils.isBlank(path)) {
                        if (path.contains("http")) {
                            pathStr += path + ",";
                        } else {
                            pathStr += AppConfig.getInstance().getUrl() + path + ",";
                        }
                    }
                }
            }
            pathStr = pathStr + incidentImgs;
            // Ensures a separator exists before strImage and filesStr are appended, so the last
            // bean path and the first local path don't run together.
            if (!AppUtils.isBlank(pathStr) && !pathStr.endsWith(",")) {
                pathStr += ",";
            }
        }
        if (AppUtils.isBlank(pathStr)) {
            pathStr = strImage;
        } else {
            pathStr += strImage;
        }
        String[] paths;
        // An all-blank string yields no entries, instead of splitting into a single blank one.
        if (AppUtils.isBlank(pathStr + filesStr)) {
            paths = new String[0];
        } else {
            paths = (pathStr + filesStr).split(",");
        }
        // Only one group, "图片文件", is ever produced. Paths with other extensions are dropped, and
        // the extension test accepts just the exact suffixes listed.
        List<FileTypeBean> fileTypeBean = new ArrayList<>();
        FileTypeBean picBean = new FileTypeBean();
        picBean.typeName = "图片文件";
        picBean.files = new ArrayList<>();
        for (String path : paths) {
            if (AppUtils.isBlank(path)) {
                continue;
            }
            if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("png") || path.endsWith("PNG")) {
                Log.e("查看图片添加", path);
                picBean.files.add(path);
            }
        }
        fileTypeBean.add(picBean);
        Log.e("相机图片3", fileTypeBean.size() + "");
        mView.setFileList(fileTypeBean);
    }

    /**
     * A blank path shows a message and rebuilds the list. Names ending in jpg, JPG or png open in
     * the picture viewer; anything else reports a type error.
     */
    @Override
    public void onOpenFile(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("png")) {
            mView.toPictureView(path);
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String path) {
        // Reads the field, because the local of the same name is declared only on the next line.
        // Removing "b" from "a,b,c" builds "a,c,", and the trailing comma is then cut to leave
        // "a,c". Every copy equal to path is removed and blank pieces are dropped.
        String[] paths = filesStr.split(",");
        String filesStr = "";
        for (String str : paths) {
            if (!str.equals(path) && !AppUtils.isBlank(str)) {
                filesStr += str + ",";
            }
        }
        //删除最后一个,
        this.filesStr = AppUtils.isBlank(filesStr) ? filesStr : filesStr.substring(0, filesStr.length() - 1);
        initFileList();
    }

    /**
     * Opens the camera only if the view reports the camera permission as granted; no permission is
     * requested here.
     */
    @Override
    public void toCameraView(int type) {
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(type);
        }
    }

    /**
     * Opens the editor only for a path that names an existing file, so a capture that failed to
     * write produces a message instead.
     */
    @Override
    public void toPictureEditerView(String picturePath) {
        if (AppUtils.isBlank(picturePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(picturePath);
            if (file.exists()) {
                mView.toPictureEditerView(picturePath);
            } else {
                mView.showMsg("图片保存失败,请重试");
            }
        }
    }

    /**
     * A path is added only when the file exists. It is joined with a leading comma, so filesStr
     * never ends with one, matching the form onDelFile produces.
     */
    @Override
    public void addFile(String picturePath) {
        if (AppUtils.isBlank(picturePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(picturePath);
            if (file.exists()) {
                if (AppUtils.isBlank(filesStr)) {
                    filesStr = picturePath;
                } else {
                    filesStr += "," + picturePath;
                }
                initFileList();
            } else {
                mView.showMsg("添加失败,图片不存在");
            }
        }
    }

    @Override
    public void setResult(boolean isOk) {
        this.isOk = isOk;
    }

    /**
     * First step of completion: caches content, info and overdue, then checks permission,
     * receiving and arrival in that order. Online tickets that need customer confirmation get the
     * signature prompt instead of the completion screen. Offline tickets always go to completion.
     */
    @Override
    public void onSave(String content, String smallType, String info, String overdue) {
        Log.e("查看处理权限", "" + isCanDeal);
        this.content = content;
        this.dealInfo = info;
        this.overdue = overdue;
        if (!isCanDeal) {
            mView.showMsg("没有权限处理");
            return;
        }
        if (!isReceiving) {
            mView.showMsg("请确认接单时间");
            return;
        }
        if (!isArrive) {
            mView.showMsg("请确认到场时间");
            return;
        }
        if (!isOffLine) {
            if (mReportDealDetailBean.getNeedCustomerConfirm() == 0) {
                mView.toReporAccomplishActivity(commID, mReportDealDetailBean, isOffLine);
            } else {
                mView.showUserPath();
            }
        } else {
            mView.toReporAccomplishActivity(commID, mReportDealDetailBean, isOffLine);
        }
    }

    /**
     * Sends the completion using values cached by onSave and chosen through the other handlers.
     * The checks run in this order: permission, receiving, arrival, small type, content, deal
     * info.
     */
    @Override
    public void submitContent(String imgStr) {
        if (!isCanDeal) {
            mView.showMsg("没有权限处理");
            return;
        }
        if (!isReceiving) {
            mView.showMsg("请先确认接单");
            return;
        }
        if (!isArrive) {
            mView.showMsg("请先确认到场");
            return;
        }
        if (mReportSmallTypeBean == null) {
            mView.showMsg("请选择细类");
            return;
        }
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请填写报事内容");
            return;
        }
        if (AppUtils.isBlank(dealInfo)) {
            mView.showMsg("请填写处理情况");
            return;
        }
        // Content passes through encodeSpecialChars before sending. The overdue reason and the
        // equipment id are sent as empty strings when unset, and isOk becomes "1" or "0".
        mView.submitContent(commID, mReportDealDetailBean.getIncidentID(),
                AppUtils.encodeSpecialChars(content),
                mReportSmallTypeBean == null ? "" : mReportSmallTypeBean.getCorpTypeID(),
                mReportSmallTypeBean == null ? "" : mReportSmallTypeBean.getTypeCode(),
                dealInfo,
                mReportOverDueReasonBean == null ? "" : mReportOverDueReasonBean.getDictionaryName(),
                imgStr,
                signUserPath,isOk ? "1" : "0",
                AppUtils.isBlank(mEqId) ? "" : mEqId);
    }

    /**
     * Shows the message, then closes the screen one second later through the xUtils task
     * controller, so the message is visible before exit.
     */
    @Override
    public void dealSuccess(String ticketID) {
        mView.showMsg("处理完成");
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }

    /**
     * Exposes filesStr in its comma-joined form; setAddFileStr replaces it wholesale and rebuilds
     * the list.
     */
    @Override
    public String getAddFileStr() {
        return this.filesStr;
    }

    @Override
    public void setAddFileStr(String filesStr) {
        this.filesStr = filesStr;
        initFileList();
    }

    /**
     * Needs permission and a receiving time; a blank time or the placeholder "请确认接单" counts as not
     * received. When the bean has neither incident nor follow-up images and the VERSION_TYPE
     * string resource matches one specific build value, a photo dialog is shown instead of
     * arriving. Online, the view records arrival; offline, the current time in yyyy/MM/dd HH:mm:ss
     * is stored locally and, on success, applied through setTvArriveTimeText.
     */
    @Override
    public void onArrive(String arriveTime) {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        if (AppUtils.isBlank(arriveTime) || "请确认接单".equals(arriveTime)) {
            mView.showMsg("请先确认接单");
            return;
        }
        if (!isOffLine) {
            if ((AppUtils.isBlank(mReportDealDetailBean.getIncidentImgs()) &&AppUtils.isBlank(mReportDealDetailBean.getFollowImgs()))&&"longtai".equals(x.app().getString(R.string.VERSION_TYPE))) {
                mView.showTakePhotoDialog();
            } else {
                mView.onArrive(commID, mReportDealDetailBean.getIncidentID());
            }
        } else {
            if ((AppUtils.isBlank(mReportDealDetailBean.getIncidentImgs()) &&AppUtils.isBlank(mReportDealDetailBean.getFollowImgs()))&&"longtai".equals(x.app().getString(R.string.VERSION_TYPE))) {
                mView.showTakePhotoDialog();
            } else {
                String time = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                boolean isSuccess = reportDealModel.updateArriveDate(mReportDealDetailBean.getIncidentID(), time);
                if (isSuccess) {
                    setTvArriveTimeText(time);
                } else {
                    mView.showMsg("到场失败，请重试");
                }
            }
        }

    }

    /**
     * Sets isArrive and writes the time into the bean, so onSave and submitContent then pass the
     * arrival check. Both buttons are hidden afterwards.
     */
    @Override
    public void setTvArriveTimeText(String time) {
        isArrive = true;
        mReportDealDetailBean.setArriveData(time);
        mView.setBtnReceivingVisible(View.INVISIBLE);
        mView.setBtnArriveVisible(View.INVISIBLE);
        mView.setTvArriveTimeText(time);
    }

    /**
     * Sets isReceiving and relabels the button "到场", which makes the next onReceiving press go to
     * onArrive.
     */
    @Override
    public void setTvReceivingTime(String time) {
        isReceiving = true;
        mReportDealDetailBean.setReceivingDate(time);
        mView.setBtnReceivingText("到场");
        mView.setTvReceivingTimeText(time);
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toSelectView(int type) {
        mView.toSelectView(type);
    }

    /**
     * receivingTime is the current button label. "接单" takes the ticket, online through the view
     * and offline by writing the current time to the model. Any other label means the ticket is
     * already received, and time is forwarded to onArrive as its receiving time.
     */
    @Override
    public void onReceiving(String receivingTime, String time) {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        if ("接单".equals(receivingTime)) {
            if (!isOffLine) {
                mView.onReceiving(commID, mReportDealDetailBean.getIncidentID());
            } else {
                String time_re = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                boolean isSuccess = reportDealModel.updateReceiveDate(mReportDealDetailBean.getIncidentID(), time_re);
                if (isSuccess) {
                    setTvReceivingTime(time_re);
                } else {
                    mView.showMsg("接单失败，请重试");
                }

            }
        } else {
            onArrive(time);
        }

    }

    /**
     * Passes a fixed prompt text together with the offline flag to the signature screen.
     */
    @Override
    public void toSignUser() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        mView.toSignUser("本工单属于有偿服务工单，请予确认：", isOffLine);
    }

    /**
     * Online, the path is kept in signUserPath, uploaded through postBlImage and previewed from
     * the path. Offline, it is shown as a bitmap and saved in the model, while signUserPath stays
     * unchanged, so toSignUserPreview and submitContent see only online signatures. A blank path
     * resets the row to "点击签名".
     */
    @Override
    public void setSignUserPath(String path) {
        if (!isOffLine) {
            signUserPath = path;
            if (!AppUtils.isBlank(path)) {
                mView.postBlImage(mReportDealDetailBean.getIncidentID(),path);
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                mView.setIvSignUserPath(path);
            } else {
                mView.setTvSignUserText("点击签名");
                mView.setLlSignUserPreviewVisible(View.GONE);
            }
        } else {
            if (!AppUtils.isBlank(path)) {
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                mView.setIvSignUserBitmap(MediaScanUtil.getBitmap(path));
                reportDealModel.updateSignatoryConfirmImg(mReportDealDetailBean.getIncidentID(), path);
            } else {
                mView.setTvSignUserText("点击签名");
                mView.setLlSignUserPreviewVisible(View.GONE);
            }
        }
    }

    /**
     * Does nothing while no online signature path is held.
     */
    @Override
    public void toSignUserPreview() {
        if (!AppUtils.isBlank(signUserPath)) {
            mView.toPictureView(signUserPath);
        }
    }

    /**
     * Applies three blocks in order, and later ones override earlier enable states: deal
     * permission, then isAll, then offline. With isAll, isCanDeal becomes true even if false was
     * passed, and follow-up is the only button that block enables. Offline also disables delay,
     * assist, confirm and delete. It reads the bean, so it must follow setReportDealDetail.
     */
    @Override
    public void setReportCanDealPermission(boolean isCanDeal, boolean isAll) {
        this.isCanDeal = isCanDeal;
        this.isAll = isAll;
        if (isCanDeal) {
            mView.setLlDealVisible(View.VISIBLE);
            // Re-applies the receiving and arrival labels from the bean. Unlike
            // setReportDealDetail, a receiving date here leaves the receiving button's visibility
            // as it was.
            if (!AppUtils.isBlank(mReportDealDetailBean.getReceivingDate())) {
                mView.setTvReceivingTimeText(mReportDealDetailBean.getReceivingDate());
            } else {
                mView.setTvReceivingTimeText("");
                mView.setBtnReceivingVisible(View.VISIBLE);
            }
            if (!AppUtils.isBlank(mReportDealDetailBean.getArriveData())) {
                mView.setTvArriveTimeText(mReportDealDetailBean.getArriveData());
                mView.setBtnArriveVisible(View.INVISIBLE);
            } else {
                mView.setTvArriveTimeText("");
                mView.setBtnArriveVisible(View.VISIBLE);
            }
        } else {
            mView.setBtReceivingEnable(false);
            mView.setBtReceivingBackground(R.drawable.fragment_ban);
            mView.setBtArriveEnable(false);
            mView.setBtArriveBackground(R.drawable.fragment_ban);
            mView.setBtFollowupEnable(false);
            mView.setBtFollowupBackground(R.drawable.fragment_ban);
            mView.setBtCompleteEnable(false);
            mView.setBtCompleteBackground(R.drawable.fragment_ban);
            mView.setBtDelayEnable(false);
            mView.setBtDelayBackground(R.drawable.fragment_ban);
            mView.setBtAssistEnable(false);
            mView.setBtAssistBackground(R.drawable.fragment_ban);
        }
        if (isAll) {
            this.isCanDeal = true;
            mView.setBtDelayEnable(false);
            mView.setBtDelayBackground(R.drawable.fragment_ban);
            mView.setBtReceivingEnable(false);
            mView.setBtReceivingBackground(R.drawable.fragment_ban);
            mView.setBtArriveEnable(false);
            mView.setBtArriveBackground(R.drawable.fragment_ban);
            mView.setllSignUserEnable(false);

               mView.setBtConfirmEnable(false);
               mView.setBtConfirmBackground(R.drawable.fragment_ban);
            mView.setBtAssistEnable(false);
            mView.setBtAssistBackground(R.drawable.fragment_ban);
            mView.setBtFollowupEnable(true);
            mView.setBtFollowupBackground(R.drawable.fragment_btn);
            mView.setBtCompleteEnable(false);
            mView.setBtCompleteBackground(R.drawable.fragment_ban);
        }
        if(isOffLine){
            mView.setBtDelayEnable(false);
            mView.setBtDelayBackground(R.drawable.fragment_ban);
            mView.setBtAssistEnable(false);
            mView.setBtAssistBackground(R.drawable.fragment_ban);
            mView.setBtConfirmEnable(false);
            mView.setBtConfirmBackground(R.drawable.fragment_ban);
            mView.setBtDelEnable(false);
            mView.setBtDelBackground(R.drawable.fragment_ban);
        }
        // Refreshes the category label again at the end, from the same bean field used in
        // setReportDealDetail.
        mView.setTvReportCategoryText(AppUtils.isBlank(mReportDealDetailBean.getBigTypeName()) ? "" : mReportDealDetailBean.getBigTypeName());
    }

    /**
     * Passes the raw incident place, a fixed 1, the big type code and the duty to the small-type
     * picker; the log line echoes the place, code and duty.
     */
    @Override
    public void toSelectReportSmallType() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        Log.e("参数", mReportDealDetailBean.getIncidentPlace() + ":" + mReportDealDetailBean.getBigCorpTypeCode() + ":" + mDuty);
        mView.toSelectReportSmallType(mReportDealDetailBean.getIncidentPlace(), 1, mReportDealDetailBean.getBigCorpTypeCode(), mDuty);
    }

    /**
     * A null selection is ignored, keeping the previous type. A complaint flag of 1 on the chosen
     * type checks the second complaint radio button.
     */
    @Override
    public void setReportSmallType(JhReportTypeBean mReportSmallTypeBean) {
        if (mReportSmallTypeBean != null) {
            this.mReportSmallTypeBean = mReportSmallTypeBean;
            mView.setTvReportSmallTypeText(mReportSmallTypeBean.getTypeName() + "(点击重选)");
            if (mReportSmallTypeBean.getIsTousu() == 1) {
                mView.setRbReportComplaints1Checked(false);
                mView.setRbReportComplaints2Checked(true);
            } else {
                mView.setRbReportComplaints1Checked(true);
                mView.setRbReportComplaints2Checked(false);
            }
        }
    }

    /**
     * Requires permission and a non-blank receiving time before asking the view to load the
     * overdue reasons for commID.
     */
    @Override
    public void selectOverDueReason(String receivingTime) {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        if (AppUtils.isBlank(receivingTime)) {
            mView.showMsg("请先确定接单");
            return;
        }
        mView.getOverDueReason(commID);
    }

    /**
     * Replaces a null list with an empty one, so the dialog always gets a list.
     */
    @Override
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.showOverDueReasonSelectDialog(list);
    }

    /**
     * A null argument keeps the earlier reason; otherwise the label shows the name plus a reselect
     * hint.
     */
    @Override
    public void onSelectOverDueReason(ReportOverDueReasonBean overDueReason) {
        if (overDueReason != null) {
            this.mReportOverDueReasonBean = overDueReason;
            mView.setTvOverDueReasonText(overDueReason.getDictionaryName() + "(点击重选)");
        }
    }

    /**
     * The deadline is the reserve date if set, otherwise the incident date, plus the deal limit in
     * hours; a 2-hour limit adds 2*60*60*1000 = 7,200,000 ms. A date containing "-" is parsed as
     * yyyy-MM-dd HH:mm:ss, otherwise as yyyy/MM/dd HH:mm:ss. The overdue flag passed to the view
     * is true when that deadline is already before the current time.
     */
    @Override
    public void toReportFollowActivity() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        String dateTime = "";
        if (AppUtils.isBlank(mReportDealDetailBean.getReserveDate())) {
            dateTime = AppUtils.isBlank(mReportDealDetailBean.getIncidentDate()) ? "" : mReportDealDetailBean.getIncidentDate();
            long time = mReportDealDetailBean.getIncidentDate().contains("-") ? DateUtils.parseToMillis(dateTime, "yyyy-MM-dd HH:mm:ss") : DateUtils.parseToMillis(dateTime, "yyyy/MM/dd HH:mm:ss");
            time += mReportDealDetailBean.getDealLimit() * 60 * 60 * 1000;
            if (time < System.currentTimeMillis()) {
                mView.toReportFollowActivity(commID, mReportDealDetailBean.getIncidentID(), true,isOffLine);
            } else {
                mView.toReportFollowActivity(commID, mReportDealDetailBean.getIncidentID(), false,isOffLine);
            }
        } else {
            dateTime = mReportDealDetailBean.getReserveDate();
            long time = mReportDealDetailBean.getReserveDate().contains("-") ? DateUtils.parseToMillis(dateTime, "yyyy-MM-dd HH:mm:ss") : DateUtils.parseToMillis(dateTime, "yyyy/MM/dd HH:mm:ss");
            time += mReportDealDetailBean.getDealLimit() * 60 * 60 * 1000;
            if (time < System.currentTimeMillis()) {
                mView.toReportFollowActivity(commID, mReportDealDetailBean.getIncidentID(), true,isOffLine);
            } else {
                mView.toReportFollowActivity(commID, mReportDealDetailBean.getIncidentID(), false,isOffLine);
            }
        }
    }

    /**
     * Forwards the bean's place, class, complaint flag, big type and duty, so the forward screen
     * starts from the current classification.
     */
    @Override
    public void toReportForwardActivity() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        mView.toReportForwardActivity(commID, mReportDealDetailBean.getIncidentID(), mReportDealDetailBean.getIncidentPlace(), mReportDealDetailBean.getDrClass(),
                mReportDealDetailBean.getIsTouSu(), mReportDealDetailBean.getBigTypeName(), mReportDealDetailBean.getBigCorpTypeID(),
                mReportDealDetailBean.getDuty());
    }

    /**
     * Gated on the deal permission like the other navigation handlers; passes only the community
     * and incident ids.
     */
    @Override
    public void toReportDelActivity() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        mView.toReportDelActivity(commID, mReportDealDetailBean.getIncidentID());
    }

    /**
     * Gated on the deal permission; the view loads the equipment choices for commID and the choice
     * comes back through toFixing.
     */
    @Override
    public void toEquipmentNameActivity() {
        if (!isCanDeal) {
            mView.showMsg("没有处理权限");
            return;
        }
        mView.getEquipmentNameActivity(commID);
    }

    /**
     * Takes the equipment id from the chosen record; a null record leaves the previous id and
     * label.
     */
    @Override
    public void toFixing(EquipmentFixingBean fixingBean) {
        if (fixingBean != null) {
            mEqId = fixingBean.getId();
            mView.setTvDeviceNameText(fixingBean.getEquipmentName());
        }
    }

    /**
     * Clears the equipment, so submitContent sends an empty id.
     */
    @Override
    public void getTvDeviceClean() {
        mEqId = "";
        mView.setTvDeviceNameText("");
    }

    /**
     * Needs a bean; passes the customer, room, incident, coordinate number and community ids to
     * the fee screen.
     */
    @Override
    public void toServiceFeeAddActivity() {
        if (mReportDealDetailBean != null) {
            mView.toServiceFeeAddActivity(mReportDealDetailBean.getCustID(), mReportDealDetailBean.getRoomID(),
                    mReportDealDetailBean.getIncidentID(), mReportDealDetailBean.getCoordinateNum(),
                    commID);
        }
    }

    /**
     * Adds to the stored total and keeps it as a float, so later additions and subtractions build
     * on the bean value. For example, 10.0 plus 2.5 shows "金额合计：12.5".
     */
    @Override
    public void setAmount(double amount) {
        if (mReportDealDetailBean != null) {
            mReportDealDetailBean.setDueAmount((float) (mReportDealDetailBean.getDueAmount() + amount));
            mView.setTvDueAmountText("金额合计：" + mReportDealDetailBean.getDueAmount());
        }

    }

    /**
     * Subtracts amount unless the current total is already zero or below, in which case the total
     * is set to 0. With a total of 5.0 and an amount of 2, it becomes 3.0.
     */
    @Override
    public void setMinusAmount(double amount) {
        if (mReportDealDetailBean != null) {
            mReportDealDetailBean.setDueAmount((float) (mReportDealDetailBean.getDueAmount() <= 0 ? 0 : mReportDealDetailBean.getDueAmount() - amount));
            mView.setTvDueAmountText("金额合计：" + mReportDealDetailBean.getDueAmount());
        }
    }

    /**
     * Receiving this list closes the screen; its contents are not read.
     */
    @Override
    public void setList(List<String> list) {
        mView.exit();
    }

    /**
     * Only the exact string "1" enables delete; any other value leaves the button as set
     * elsewhere, for example disabled offline.
     */
    @Override
    public void setBanPower(String power) {
        Log.e("处理", "power:" + power);
        if ("1".equals(power)) {
            mView.setBtDelEnable(true);
            mView.setBtDelBackground(R.drawable.fragment_btn);
        }
    }

    /**
     * Always hides the schedule section, whatever its arguments.
     */
    @Override
    public void setActivityFrom(String mActivityFrom, ReportWarningBean mReportWarningBean) {
        mView.setLLScheduleVisible(View.GONE);
    }


    /**
     * Builds a timeline with the newest stage first: reply, close, finish, arrival, receiving,
     * dispatch, creation. Each timed stage compares its actual time against a deadline using
     * getTimeDiffText in mode 1. A result at or below zero gives an on-time entry; otherwise an
     * overdue entry is built with the mode 0 text. When a stage's time is missing but an earlier
     * stage's exists, the deadline is compared with now, and an entry is added only if it is
     * already overdue.
     */
    private void setScheduleList(ReportWarningBean mReportWarningBean) {
        if (mReportWarningBean == null) {
            mView.setLLScheduleVisible(View.GONE);
        } else {
            mView.setLLScheduleVisible(View.VISIBLE);
        }
        List<ScheduleBean> list = new ArrayList<>();
        String dateStr;
        String dateStr2;
        ScheduleBean scheduleBean;
        String dif;
        // The reply deadline is the close time plus replyLimit hours; a limit of 2 adds
        // 2*60*60*1000 = 7,200,000 ms. Both times are reformatted to yyyy-MM-dd HH:mm:ss before
        // comparing.
        if (!AppUtils.isBlank(mReportWarningBean.getReplyDate())) {//回访时间
            dateStr = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getReplyDate(),
                            mReportWarningBean.getReplyDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                    , "yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getCloseTime(),
                            mReportWarningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+ (long)
                            (mReportWarningBean.getReplyLimit() * 60.0F * 60.0F * 1000.0F)
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, dateStr, 1);
            if (Long.parseLong(dif) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getReplyMan()) ? "" : "回访人：" + mReportWarningBean.getReplyMan());
                scheduleBean.setData("回访时间  " + mReportWarningBean.getReplyDate());
                scheduleBean.setPhone(mReportWarningBean.getReplyManMobile());
                scheduleBean.setState("报事回访");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getReplyMan()) ? "" : "回访人：" + mReportWarningBean.getReplyMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, dateStr, 0));
                scheduleBean.setData("回访时间  " + mReportWarningBean.getReplyDate());
                scheduleBean.setPhone(mReportWarningBean.getReplyManMobile());
                scheduleBean.setState("回访超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(mReportWarningBean.getCloseTime())) {//关闭时间
            String t = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getCloseTime(),
                            mReportWarningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+ (long)
                            (mReportWarningBean.getReplyLimit() * 60.0F * 60.0F * 1000.0F)
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, t, 1);
            if (Long.parseLong(dif) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, t, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportWarningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("回访超时");
                list.add(scheduleBean);
            }
        }
        // The close stage's deadline is the finish date itself, with no limit added.
        if (!AppUtils.isBlank(mReportWarningBean.getCloseTime())) {//关闭时间
            dateStr = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getCloseTime(),
                            mReportWarningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                    , "yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getFinishDate(),
                            mReportWarningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, dateStr, 1);
            if (Long.parseLong(dif) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getFinishUser()) ? "" : "关闭人-" + mReportWarningBean.getFinishUser());
                scheduleBean.setData("关闭时间  " + mReportWarningBean.getCloseTime());
                scheduleBean.setPhone(mReportWarningBean.getFinishManMobile());
                scheduleBean.setState("报事关闭");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getFinishUser()) ? "" : "关闭人-" + mReportWarningBean.getFinishUser());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, dateStr, 0));
                scheduleBean.setData("关闭时间  " + mReportWarningBean.getCloseTime());
                scheduleBean.setPhone(mReportWarningBean.getFinishManMobile());
                scheduleBean.setState("关闭超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(mReportWarningBean.getFinishDate())) {//工单完成时间
            String t = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getFinishDate(),
                            mReportWarningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, t, 1);
            if (Long.parseLong(dif) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, t, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportWarningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("关闭超时");
                list.add(scheduleBean);
            }
        }
        // The finish deadline is the dispatch time plus dealLimit hours. A deal situation of "1"
        // shows as finished, "0" as not finished, and any other value is shown verbatim.
        if (!AppUtils.isBlank(mReportWarningBean.getFinishDate())) {//工单完成时间
            dateStr = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getFinishDate(),
                            mReportWarningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss");
            dateStr2= DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getDispDate(),
                            mReportWarningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+(long)(mReportWarningBean.getDealLimit() * 60.0F * 60.0F * 1000.0F),
                    "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, dateStr, 1);
            if (Long.parseLong(dif) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getDealMan()) ? "" : "处理人：" + mReportWarningBean.getDealMan());
                if (!AppUtils.isBlank(mReportWarningBean.getDealSituation())) {//是否处理完成
                    if (mReportWarningBean.getDealSituation().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (mReportWarningBean.getDealSituation().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState(("处理情况：" + mReportWarningBean.getDealSituation()));
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setData("完结时间  " + mReportWarningBean.getFinishDate());
                scheduleBean.setPhone(mReportWarningBean.getFinishManMobile());
                scheduleBean.setState("报事完结");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getDealMan()) ? "" : "处理人：" + mReportWarningBean.getDealMan());
                if (!AppUtils.isBlank(mReportWarningBean.getDealSituation())) {//是否处理完成
                    if (mReportWarningBean.getDealSituation().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (mReportWarningBean.getDealSituation().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState(("处理情况：" + mReportWarningBean.getDealSituation()));
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, dateStr, 0));
                scheduleBean.setData("完结时间  " + mReportWarningBean.getFinishDate());
                scheduleBean.setPhone(mReportWarningBean.getFinishManMobile());
                scheduleBean.setState("处理超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(mReportWarningBean.getDispDate())) {//分派时间
            String t = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getDispDate(),
                            mReportWarningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                            +(long)(mReportWarningBean.getDealLimit() * 60.0F * 60.0F * 1000.0F)
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, t, 1);
            if (Long.parseLong(dif) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getDealMan()) ? "" : "处理人：" + mReportWarningBean.getDealMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, t, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportWarningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setPhone(mReportWarningBean.getDealManMobile());
                scheduleBean.setState("处理超时");
                list.add(scheduleBean);
            }
        }
        // Arrival and receiving have no deadlines and always add an entry when their time is
        // present.
        if (!AppUtils.isBlank(mReportWarningBean.getArriveData())) {//到场
            scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + mReportWarningBean.getDealMan() + "到场，开始处理任务");
            scheduleBean.setData("到场时间  " + mReportWarningBean.getArriveData());
            scheduleBean.setPhone(mReportWarningBean.getDealManMobile());
            scheduleBean.setState("任务处理中");
            list.add(scheduleBean);
        }
        if (!AppUtils.isBlank(mReportWarningBean.getReceivingDate())) {//接单
            scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + mReportWarningBean.getDealMan() + "接单，准备处理任务");
            scheduleBean.setData("受理时间  " + mReportWarningBean.getReceivingDate());
            scheduleBean.setPhone(mReportWarningBean.getDealManMobile());
            scheduleBean.setState("受理任务");
            list.add(scheduleBean);
        }
        // The dispatch deadline is the incident time plus dispLimit hours, computed in double
        // before the cast to long.
        if (!AppUtils.isBlank(mReportWarningBean.getDispDate())) {//分单
            dateStr = DateUtils.formatMillis(DateUtils.parseToMillis(mReportWarningBean.getDispDate(),
                            mReportWarningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis((long) (DateUtils.parseToMillis(mReportWarningBean.getIncidentDate(),
                            mReportWarningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                            mReportWarningBean.getDispLimit() * 60.0 * 60.0 * 1000.0)
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, dateStr, 1);
            if (Long.parseLong(dif) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getDispMan()) ? "" : "派工人：" + mReportWarningBean.getDispMan());
                scheduleBean.setData("分派时间  " + mReportWarningBean.getDispDate());
                scheduleBean.setPhone(mReportWarningBean.getDispManMobile());
                scheduleBean.setState("报事分派");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportWarningBean.getDispMan()) ? "" : "派工人：" + mReportWarningBean.getDispMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, dateStr, 0));
                scheduleBean.setData("分派时间  " + mReportWarningBean.getDispDate());
                scheduleBean.setPhone(mReportWarningBean.getDispManMobile());
                scheduleBean.setState("分派超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(mReportWarningBean.getIncidentDate())) {//报事时间
            String t = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            dateStr2 = DateUtils.formatMillis((long) (DateUtils.parseToMillis(mReportWarningBean.getIncidentDate(),
                            mReportWarningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                            mReportWarningBean.getDispLimit() * 60.0 * 60.0 * 1000.0)
                    , "yyyy-MM-dd HH:mm:ss");
            dif = DateUtils.getTimeDiffText(dateStr2, t, 1);
            if (Long.parseLong(dif) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(dateStr2, t, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportWarningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("分派超时");
                list.add(scheduleBean);
            }
        }
        // The creation entry names the reporting channel from the incident mode. Front-desk
        // visits, front-desk calls, offline staff reports and unknown modes map to "物业中心";
        // "呼叫中心报事" maps to "呼叫中心"; the two staff app modes map to the view's app name plus "APP".
        if (!AppUtils.isBlank(mReportWarningBean.getIncidentDate())) {//创建
            String dateStr3 = "";
            switch (mReportWarningBean.getIncidentMode()) {
                case "客户前台来访":
                case "客户前台来电":
                case "员工线下报事":
                    dateStr3 = "物业中心";
                    break;
                case "呼叫中心报事":
                    dateStr3 = "呼叫中心";
                    break;
                case "员工APP":
                case "员工线上报事":
                    dateStr3 = mView.getAppName() + "APP";
                    break;
                default:
                    dateStr3 = "物业中心";
                    break;
            }
            scheduleBean = new ScheduleBean();
            scheduleBean.setName((AppUtils.isBlank(mReportWarningBean.getIncidentMan()) ? "" : mReportWarningBean.getIncidentMan()) + "通过 \"" + (AppUtils.isBlank(dateStr3) ? "物业中心" : dateStr3) + "\" 提交了报事");
            scheduleBean.setData("报事时间  " + mReportWarningBean.getIncidentDate());
            scheduleBean.setPhone(mReportWarningBean.getPhone());
            scheduleBean.setState("创建任务");
            list.add(scheduleBean);
        }
        Log.e("添加的状态", "" + list.size());
        mView.setScheduleList(list);
    }

    /**
     * This and the next two handlers pass straight through to the view.
     */
    @Override
    public void showPhoneDialog(String[] phones) {
        mView.showPhoneDialog(phones);
    }

    @Override
    public void hintDialog(String mTel) {
        mView.hintDialog(mTel);
    }

    @Override
    public void callPhone(String mTel) {
        mView.callPhone(mTel);
    }

    /**
     * Hands the whole bean to the apply screen for the given type.
     */
    @Override
    public void toApplyActivity(String type) {
        mView.toApplyActivity(type, mReportDealDetailBean);
    }

    /**
     * Skipped when no bean is held.
     */
    @Override
    public void getConfirm() {
        if (mReportDealDetailBean != null) {
            mView.getConfirm(mReportDealDetailBean.getIncidentID());
        }
    }

    /**
     * Opens the disposal file screen for this ticket without a permission check.
     */
    @Override
    public void toDisposeFileActivity() {
        mView.toDisposeFileActivity(commID,mReportDealDetailBean.getIncidentID());
    }
}
