/*
 * Runs the screen where a report incident is marked complete: init reads the incident detail,
 * community id and offline flag from the intent, then initData fills the view from the detail
 * (online) or from a locally stored draft (offline). User picks for equipment, reason subtype,
 * room, signature and photos are kept in fields, with photos held as one comma-joined path string
 * in filesStr. On save the input is checked in a fixed order. Online, photos are uploaded before
 * submitContent sends all fields. Offline, signature bitmaps are posted first, or onSaveOffLine
 * only writes the draft. setResult deletes the offline draft, if one was loaded, and closes the
 * screen.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.Presenter.ReportAccomplishPresenter;
import tw.pelrolio.android.ui.Report.View.ReportAccomplishView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;

/**
 * desc   : 报事完成页面实现类
 */
public class ReportAccomplishPresenterImpl implements ReportAccomplishPresenter {

    private ReportAccomplishView mView;

    /**
     * Stays empty until init reads the "commId" extra, and is passed as-is to every view request
     * that needs the community.
     */
    private String mCommId="";//小区id
    /**
     * Set only by setSignUserPath: true for a non-blank signature path. Online saves need it when
     * the due amount is above zero.
     */
    private boolean isSign;
    /**
     * Chosen reason subtype. onSave rejects a null value, but onSaveOffLine and submitContent
     * accept null, and submitContent then sends empty ids.
     */
    private JhReportTypeBean mReportSmallTypeBean;
    /**
     * Replaced by setReportDealDetail after a refresh, which also reruns initData.
     */
    private ReportDealDetailBean mReportDealDetail;//前页的数据
    /**
     * Only its dictionary name is shown. The overdue text that gets sent comes from the save
     * parameters instead.
     */
    private ReportOverDueReasonBean mReportOverDueReasonBean;//逾期原因
    private String dealInfo;
    private String overdue = "";
    private ReportDealModel mReportDealModel;
    /**
     * Offline draft for this incident, loaded in initData. It stays null online or when no draft
     * exists.
     */
    private ReportDealBean dealBean;
    /**
     * True when the incident place is "户内". That case requires a signature and skips the room and
     * photo rules.
     */
    private boolean isCustReport;
    private RoomSignBean mRoomSignBean;
    /**
     * Online, the path is handed to the view to show. Offline, it is decoded from a local file
     * into a bitmap.
     */
    private String signUserPath = "";
    /**
     * Replaced by the detail's duty when that is non-blank; passed on to subtype selection.
     */
    private String mDuty = "物业类";
    private String mEqId;
    /**
     * Comma-joined image paths; an empty string means no photos.
     */
    private String filesStr = "";
    private boolean isOffLine;


    public ReportAccomplishPresenterImpl(ReportAccomplishView mView) {
        this.mView = mView;
        isSign = false;
        mReportDealModel=new ReportDealModel();
    }

    /**
     * Without the detail parcel, the view is not set up and initData does not run.
     */
    @Override
    public void init(Intent intent) {
        //界面初始化
        mCommId = intent.getStringExtra("commId");
        mReportDealDetail = intent.getParcelableExtra("ReportDealDetailBean");
        isOffLine=intent.getBooleanExtra("IsOffLine",false);
        if (mReportDealDetail != null) {
            mView.initActionBar();
            mView.initRecyclerView();
            mView.initReFresh();
            mView.initListener();

            initData();
        }
    }

    /**
     * Also reruns after a refresh. The save button shows only offline, and the amount button is
     * enabled only online.
     */
    private void initData() {
        mView.setBtnSaveVisible(isOffLine ? View.VISIBLE: View.GONE);
        mView.setBtnAmountEnable(!isOffLine);

        if (!AppUtils.isBlank(mReportDealDetail.getDuty())) {
            mDuty = mReportDealDetail.getDuty();
        }

        isCustReport = "户内".equals(mReportDealDetail.getIncidentPlace());
        if (isCustReport) {
            mView.setStatusVisible(View.GONE);
            mView.setRlCoseVisible(View.VISIBLE);
            mView.setLlSignUserVisible(View.VISIBLE);
        } else {
            mView.setRlCoseVisible(View.GONE);

            mView.setStatusVisible(View.VISIBLE);
            mView.setLlSignUserVisible(View.GONE);

            // Preselects the equipment already on the incident. Indoor incidents never set mEqId
            // here.
            if (!AppUtils.isBlank(mReportDealDetail.getEquipmentName())) {
                mEqId = mReportDealDetail.getEqId();
                mView.setTvDeviceNameText(mReportDealDetail.getEquipmentName() + "(点击重选)");
            }
        }

        // Deadline check for non-complaints: the start is the reserve date, else the dispatch
        // date, else the incident date, plus the limit in hours.
        if (mReportDealDetail.getIsTouSu() == 0) {
            String reportTime;
            if (AppUtils.isBlank(mReportDealDetail.getReserveDate())) {
                reportTime = mReportDealDetail.getDispDate();
            } else {
                reportTime = mReportDealDetail.getReserveDate();
            }
            if (AppUtils.isBlank(reportTime)) {
                reportTime = mReportDealDetail.getIncidentDate();
            }
            //报事时间
            if (!AppUtils.isBlank(reportTime)) {
                String simpleDateFormat = "yyyy-MM-dd HH:mm:ss";
                // Now is formatted and reparsed with the same pattern, so both sides compare at
                // whole-second precision.
                long nowtime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), simpleDateFormat);
                if (reportTime.contains("/")){
                    simpleDateFormat = "yyyy/MM/dd HH:mm:ss";
                }
                // Example: a 2-hour limit adds 7,200,000 ms. If the start was 3 hours ago, remain
                // is -3,600,000.
                long alarmTime = DateUtils.parseToMillis(reportTime, simpleDateFormat) + (long) (mReportDealDetail.getDealLimit() * 60 * 60 * 1000);
                long remain = alarmTime - nowtime;//剩余时间，单位为毫秒
                // Passes true only once the deadline has passed.
                mView.setEnable(remain < 0);
            }
        }
        mView.setTvRatedWorkHourText("额定工时：" + mReportDealDetail.getRatedWorkHour()+"小时");
        mView.setTvKpiRatioText("绩效系数：" + (AppUtils.isBlank(mReportDealDetail.getKPIRatio())?"0.00":mReportDealDetail.getKPIRatio()));

        // Online, the text fields come from the detail. Offline, they come from the draft, if one
        // exists.
        if (!isOffLine) {
            mView.setTvDealInfoText(AppUtils.isBlank(mReportDealDetail.getDealSituation()) ? "" : mReportDealDetail.getDealSituation());
            mView.setTvOverDueReasonText(AppUtils.isBlank(mReportDealDetail.getOverdueReason()) ? "" : mReportDealDetail.getOverdueReason());

            // Always two decimals: 5 shows as "5.00" and 0.5 as "0.50".
            DecimalFormat df=new DecimalFormat("#0.00");

            mView.setTvDueAmountText("合计金额：" + df.format(mReportDealDetail.getDueAmount())+"元");
            // A signature already on the server marks acceptance as done through setSignUserPath.
            if (!AppUtils.isBlank(mReportDealDetail.getSignatoryImg())) {
                setSignUserPath(mReportDealDetail.getSignatoryImg());
            }
        } else {
            // Draft looked up by incident id. When it is null, text fields stay unchanged and
            // filesStr keeps its value.
            dealBean = mReportDealModel.getReportDealBean(mReportDealDetail.getIncidentID());
            if (dealBean != null) {
                // The draft's saved photo paths replace any current list.
                this.filesStr =  dealBean.getAccomplishFilePath();
                mView.setTvDealInfoText(AppUtils.isBlank(dealBean.getDealInfo()) ? "" : dealBean.getDealInfo());
                mView.setTvOverDueReasonText(AppUtils.isBlank(dealBean.getOverDue()) ? "" : dealBean.getOverDue());
                setSignUserPath(dealBean.getSignUserPath());
            }
        }
        initFileList();
    }

    @Override
    public void toEquipmentNameActivity() {
        mView.getEquipmentNameActivity(mCommId);
    }

    @Override
    public void toFixing(EquipmentFixingBean bean) {
        // A null result leaves the current equipment unchanged.
        if (bean != null) {
            mEqId = bean.getId();
            mView.setTvDeviceNameText(bean.getEquipmentName());
        }
    }

    @Override
    public void getTvDeviceClean() {
        // Cleared to empty so submitContent sends "" for equipment.
        mEqId = "";
        mView.setTvDeviceNameText("");
    }

    /**
     * 点击添加图片
     */
    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int type) {
        // Without camera permission, only a message is shown.
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        mView.toCameraView(type);
    }

    @Override
    public void toSelectView(int type) {
        mView.toSelectView(type);
    }

    @Override
    public void toPictureEditerView(String path) {
        // The editor opens only for a non-blank path to a file that exists.
        if(AppUtils.isBlank(path)){
            mView.showMsg("图片保存失败,请重试");
        }else if(!new File(path).exists()){
            mView.showMsg("图片保存失败,请重试");
        }else{
            mView.toPictureEditerView(path);
        }
    }

    /**
     * 添加图片
     */
    @Override
    public void addFile(String files) {
        // Appends after checking the file exists. Example: "a.jpg" plus "b.jpg" gives
        // "a.jpg,b.jpg".
        if(AppUtils.isBlank(files)){
            mView.showMsg("添加失败,图片不存在");
        }else if(!new File(files).exists()){
            mView.showMsg("添加失败,图片不存在");
        }else{
            if(AppUtils.isBlank(filesStr)){
                filesStr = files;
            }else{
                filesStr =filesStr +","+files;
            }
            initFileList();
        }
    }

    @Override
    public void selectOverDueReason() {
        mView.getOverDueReason(mCommId);
    }

    @Override
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list) {
        // A null list is replaced by an empty one before the dialog opens.
        if(list==null){
            list = new ArrayList<>();
        }
        mView.showOverDueReasonSelectDialog(list);
    }

    @Override
    public void onSelectOverDueReason(ReportOverDueReasonBean reportOverDueReasonBean) {
        // The bean is dereferenced at once, so it must not be null.
        this.mReportOverDueReasonBean=reportOverDueReasonBean;
        mView.setTvOverDueReasonText(mReportOverDueReasonBean.getDictionaryName() + "(点击重选)");
    }

    @Override
    public void toSignUser() {
        mView.toSignUser("", isOffLine);
    }

    @Override
    public void setSignUserPath(String signUserPath) {
        // Both branches do the same work except for how the image is shown. A non-blank path marks
        // the report signed, hides the amount button and disables the check button as "已验收". A
        // blank path only resets the text, preview and isSign.
        this.signUserPath = signUserPath;

        if (!isOffLine) {
            if (!AppUtils.isBlank(signUserPath)) {
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                isSign = true;
                mView.setBtnAmountVisible(View.GONE);
                mView.setIvSignUserPath(signUserPath);
                mView.setBtCheckText("已验收");
                mView.setBtCheckEnable(false);
                mView.setBtCheckBackground(R.drawable.fragment_ban);
            } else {
                mView.setTvSignUserText("点击签名");
                mView.setLlSignUserPreviewVisible(View.GONE);
                isSign = false;
            }
        } else {
            if (!AppUtils.isBlank(signUserPath)) {
                mView.setTvSignUserText("点击重签");
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                isSign = true;
                mView.setBtnAmountVisible(View.GONE);
                mView.setIvSignUserBitmap(MediaScanUtil.decodeBitmap(signUserPath));
                mView.setBtCheckText("已验收");
                mView.setBtCheckEnable(false);
                mView.setBtCheckBackground(R.drawable.fragment_ban);
            } else {
                mView.setTvSignUserText("点击签名");
                mView.setLlSignUserPreviewVisible(View.GONE);
                isSign = false;
            }
        }
    }

    @Override
    public void toSignUserPreview() {
        // Preview opens only online, when a signature exists.
        if (!AppUtils.isBlank(signUserPath) && !isOffLine) {
            mView.toPictureView(signUserPath);
        }
    }

    @Override
    public void toSelectReportSmallType() {
        Log.e("参数3", mReportDealDetail.getIncidentPlace() + ":" + String.valueOf(mReportDealDetail.getBigCorpTypeCode()) + ":" + mDuty);
        // Opens the subtype picker with the incident place, the fixed value 1, the big type code,
        // the duty and the complaint flag.
        mView.toSelectReportSmallType(mReportDealDetail.getIncidentPlace(), 1, mReportDealDetail.getBigCorpTypeCode(), mDuty, mReportDealDetail.getIsTouSu());
    }

    @Override
    public void setReportSmallType(JhReportTypeBean jhReportTypeBean) {
        if (jhReportTypeBean != null) {
            this.mReportSmallTypeBean =jhReportTypeBean;
            mView.setTvReportSmallTypeText(mReportSmallTypeBean.getTypeName() + "(点击重选)");
        }
    }

    @Override
    public void toServiceFeeAddActivity() {
        if (mReportDealDetail != null) {
            // Indoor incidents use the incident's own customer and room. Other incidents need a
            // room chosen through setRoomSignBean first.
            if (isCustReport) {
                mView.toServiceFeeAddActivity(mReportDealDetail.getCustID(), mReportDealDetail.getRoomID(), mReportDealDetail.getIncidentID(), mReportDealDetail.getCoordinateNum(), mCommId);
            } else if (mRoomSignBean == null) {
                mView.showMsg("请选择房屋编号");
            } else {
                mView.toServiceFeeAddActivity(mRoomSignBean.getCustID(), mRoomSignBean.getRoomID(), mReportDealDetail.getIncidentID(), mReportDealDetail.getCoordinateNum(), mCommId);
            }
        }
    }

    /**
     * The first failed check shows a message and returns. The order is: subtype, handling text,
     * overdue reason once past the deadline, online acceptance when an amount is due, public-area
     * photos, then the indoor signature.
     */
    @Override
    public void onSave(String content, String dealInfo, String overdue) {
        // Stored before validation, so a later submitContent sends these even after a rejected
        // attempt.
        this.dealInfo = dealInfo;
        this.overdue = overdue;
        if (mReportSmallTypeBean == null) {
            mView.showMsg("请选择原因细类");
            return;
        }
        if (AppUtils.isBlank(dealInfo)) {
            mView.showMsg("请输入处理情况");
            return;
        }
        String reportTime;
        if(AppUtils.isBlank(mReportDealDetail.getReserveDate())){
            reportTime = mReportDealDetail.getDispDate();
        }else{
            reportTime=mReportDealDetail.getReserveDate();
        }
        if(AppUtils.isBlank(reportTime)){
            reportTime = mReportDealDetail.getIncidentDate();
        }
        // Stays 0 when no date is known, so no overdue reason is then required. Unlike initData,
        // this check also covers complaints.
        long remain=0;
        if (!AppUtils.isBlank(reportTime)) {
            long nowtime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            String simpleDateFormat = "yyyy-MM-dd HH:mm:ss";
            if (reportTime.contains("/")){
                simpleDateFormat = "yyyy/MM/dd HH:mm:ss";
            }
            long alarmTime = DateUtils.parseToMillis(reportTime, simpleDateFormat)+(long)(mReportDealDetail.getDealLimit()*60*60*1000);
            remain=alarmTime-nowtime;//单位为毫秒
        }
        if (remain<0 && AppUtils.isBlank(overdue)) {
            mView.showMsg("请输入逾期原因");
            return;
        }

        if(!isOffLine){
            if (mReportDealDetail.getDueAmount() > 0) {
                if (!isSign) {
                    mView.showMsg("请进行验收");
                    return;
                }
            }
        }

        if(!isCustReport){
            if (AppUtils.isBlank(filesStr)) {
                mView.showMsg("公区报事完成必须上传图片");
                return;
            }
        }

        // The indoor signature rule is skipped when the VERSION_TYPE string starts with
        // "xianggang".
        if(!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xianggang")){
            if (isCustReport) {
                if (AppUtils.isBlank(signUserPath)) {
                    mView.showMsg("请进行签字验收");
                    return;
                }
            }
        }


        // Offline, the stored signature images are posted first as bitmaps. Image upload and
        // submit continue in setOffLineSignUserPath once the signer's image is posted. Without a
        // draft's signer image the one signed here is posted; without either, that step runs
        // directly.
        if (isOffLine) {
            if(dealBean!=null){
                if(!AppUtils.isBlank(dealBean.getSignatoryConfirmImg())){
                    List<Bitmap> bitmap = new ArrayList<>();
                    bitmap.add(MediaScanUtil.decodeBitmap(dealBean.getSignatoryConfirmImg()));
                    // The draft's confirmation image is tagged "detail", and the completion
                    // signature below is tagged "accomplish"; one save may post both.
                    mView.postSignUserBitmap(bitmap, "detail");
                }
            }
            String signPath = dealBean == null || AppUtils.isBlank(dealBean.getSignUserPath()) ? signUserPath : dealBean.getSignUserPath();
            if(!AppUtils.isBlank(signPath)){
                List<Bitmap> bitmap = new ArrayList<>();
                bitmap.add(MediaScanUtil.decodeBitmap(signPath));
                mView.postSignUserBitmap(bitmap, "accomplish");
            } else {
                setOffLineSignUserPath(signUserPath);
            }
        }else{
            // Online, photos are uploaded first. With none, submitContent runs at once with an
            // empty file name.
            if (!AppUtils.isBlank(filesStr)) {
                mView.uploadImage(filesStr.split(","));
            } else {
                submitContent("");
            }
        }
    }

    /**
     * Only writes the draft: no subtype or acceptance check, and the indoor signature is always
     * required. The screen stays open either way.
     */
    @Override
    public void onSaveOffLine(String content, String dealInfo, String overdue) {
        this.dealInfo = dealInfo;
        this.overdue = overdue;

        if (AppUtils.isBlank(dealInfo)) {
            mView.showMsg("请输入处理情况");
            return;
        }

        String reportTime;
        if(AppUtils.isBlank(mReportDealDetail.getReserveDate())){
            reportTime = mReportDealDetail.getDispDate();
        }else{
            reportTime=mReportDealDetail.getReserveDate();
        }
        if(AppUtils.isBlank(reportTime)){
            reportTime = mReportDealDetail.getIncidentDate();
        }
        long remain=0;
        if (!AppUtils.isBlank(reportTime)) {
            long nowtime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            String simpleDateFormat = "yyyy-MM-dd HH:mm:ss";
            if (reportTime.contains("/")){
                simpleDateFormat = "yyyy/MM/dd HH:mm:ss";
            }
            long alarmTime = DateUtils.parseToMillis(reportTime, simpleDateFormat)+(long)(mReportDealDetail.getDealLimit()*60*60*1000);
            remain=alarmTime-nowtime;//单位为毫秒
        }
        if (remain<0 && AppUtils.isBlank(overdue)) {
            mView.showMsg("请输入逾期原因");
            return;
        }

        if(!isCustReport){
            if (AppUtils.isBlank(filesStr)) {
                mView.showMsg("公区报事完成必须上传图片");
                return;
            }
        }

        if(isCustReport){
            if (AppUtils.isBlank(signUserPath)) {
                mView.showMsg("请进行签字验收");
                return;
            }
        }

        // Stores the photos, the subtype (possibly null), the text and the signature under the
        // incident id; the result decides the message.
        boolean isSuccess = mReportDealModel.updateAccomplishData(mReportDealDetail.getIncidentID(), filesStr,mReportSmallTypeBean, dealInfo, overdue,  signUserPath);

        if (isSuccess) {
            mView.showMsg("保存成功");
        } else {
            mView.showMsg("保存失败，请重试");
        }
    }


    @Override
    public void onOpenFile(String str) {
        // A blank path refreshes the list. Only paths ending in "jpg" open the viewer.
        if(AppUtils.isBlank(str)){
            mView.showMsg("不存在该文件");
            initFileList();
        }else{
            if(str.endsWith("jpg")){
                mView.toPictureView(str);
            }else{
                mView.showMsg("文件类型错误");
            }
        }
    }


    /**
     * 删除文件
     */
    @Override
    public void onDelFile(String str) {
        // Rebuilds the list, dropping every entry equal to str and any blank ones. Example:
        // "a.jpg,b.jpg,a.jpg" minus "a.jpg" gives "b.jpg,", trimmed to "b.jpg". Removing the only
        // entry leaves "".
        String filesStrs[]=filesStr.split(",");
        String str1="";
        for(String str2:filesStrs){
            if(!str2.equals(str)&&!AppUtils.isBlank(str2)){
                str1 = str1 +str2+",";
            }
        }
        if(!AppUtils.isBlank(str1)){
            filesStr = str1.substring(0,str1.length()-1);
        }else{
            filesStr =str1;
        }
        initFileList();
    }

    /**
     * fileName is the upload result, or "" without photos. The incident content is escaped, "1" is
     * passed as a fixed value, and the receiving and arrival dates come only from an offline
     * draft.
     */
    @Override
    public void submitContent(String fileName) {
        mView.submitContent(mCommId, mReportDealDetail.getIncidentID(),
                AppUtils.encodeSpecialChars(mReportDealDetail.getIncidentContent()),
                mReportSmallTypeBean==null?"": mReportSmallTypeBean.getCorpTypeID(),
                mReportSmallTypeBean==null?"": mReportSmallTypeBean.getTypeCode(),
                dealInfo, overdue, fileName, signUserPath, "1",
                AppUtils.isBlank(mEqId) ? "" : mEqId,
                (dealBean == null || AppUtils.isBlank(dealBean.getReceivingDate())) ? "" : dealBean.getReceivingDate(),
                (dealBean == null || AppUtils.isBlank(dealBean.getArriveData())) ? "" : dealBean.getArriveData());
    }

    @Override
    public void seAmount(double amount) {
        if (mReportDealDetail != null) {
            // Adds to the stored amount as a float: 100.0 plus 25.5 gives 125.5. The added amount
            // alone goes to intentResut.
            mReportDealDetail.setDueAmount((float) (mReportDealDetail.getDueAmount() + amount));
            mView.setAmount("金额合计：" + mReportDealDetail.getDueAmount());

            mView.intentResut(amount);
        }
    }

    @Override
    public void toSelectRoom() {
        mView.toSelectRoom();
    }

    @Override
    public void setRoomSignBean(RoomSignBean roomSignBean) {
        this.mRoomSignBean = roomSignBean;
        if (mRoomSignBean != null)
            mView.setTvRoomSignText(mRoomSignBean.getRoomSign() + "(点击重选)");
    }

    @Override
    public void getCheck() {
        if (mReportDealDetail != null) {
            mView.getCheck(mReportDealDetail.getIncidentID());
        }
    }

    @Override
    public void toRefresh() {
        // The new detail comes back through setReportDealDetail.
        mView.getReportDetail(mCommId, mReportDealDetail.getIncidentID());
    }

    @Override
    public void setReportDealDetail(List<ReportDealDetailBean> detailBeans) {
        // Uses only the first element. A null or empty list keeps the current detail.
        if (!AppUtils.isListEmpty(detailBeans)) {
            mReportDealDetail = detailBeans.get(0);
            initData();
        }
    }

    @Override
    public void postBlImage(String signUserPath) {
        mView.postBlImage(mReportDealDetail.getIncidentID(), signUserPath);
    }

    @Override
    public void setOffLineSignUserPath(String signUserPath) {
        // Overwrites the signature path with the value passed in before the upload or submit, so
        // submitContent sends that new value.
        this.signUserPath = signUserPath;

        if (!AppUtils.isBlank(filesStr)) {
            mView.uploadImage(filesStr.split(","));
        } else {
            submitContent("");
        }
    }

    @Override
    public void setResult() {
        // The offline draft is deleted only after completion succeeds, so a failed submit keeps
        // it. Without a loaded draft there is nothing to delete.
        if (isOffLine && dealBean != null) {
            mReportDealModel.delSingleDeal(mReportDealDetail.getIncidentID());
        }
        mView.showMsg("完成成功");
        mView.exit();

    }
    /**
     * Puts every jpg path into a single group, so the view always gets a one-element list. "" +
     * filesStr turns null into the text "null", which is then dropped because it does not end in
     * "jpg". Example: "a.jpg,b.png,,c.jpg" keeps a.jpg and c.jpg.
     */
    public void initFileList() {
        String[] files = ("" + filesStr).split(",");
        if (AppUtils.isBlank("" + filesStr)) {
            files = new String[]{};
        }
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean file = new FileTypeBean();
        file.typeName = "图片文件";
        file.files = new ArrayList<>();
        for (String str : files) {
            if (!AppUtils.isBlank(str) && str.endsWith("jpg")) {
                file.files.add(str);
            }
        }
        list.add(file);
        mView.setFileList(list);
    }
}
