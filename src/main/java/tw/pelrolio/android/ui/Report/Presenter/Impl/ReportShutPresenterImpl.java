/*
 * Collects what is needed to close a report incident: a description, an abnormal-close reason when
 * needed, and attached jpg pictures, then submits it through the view. Picture paths live in one
 * comma-joined string: addFile appends to it, onDelFile rebuilds it, and initFileList splits it to
 * refresh the view's file list after each change. toReportClose validates the input and stores it
 * in fields; with pictures it passes their paths to the view's upload, and without them it calls
 * submitContent directly. The isCloseType flag, switched by setIsCloseType, decides whether a
 * reason is required and which close type code is sent.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportShutPresenter;
import tw.pelrolio.android.ui.Report.View.ReportShutView;
import tw.pelrolio.android.util.AppUtils;

public class ReportShutPresenterImpl implements ReportShutPresenter {

    private String mIncidentId;
    private String mCommId;

    private ReportShutView mView;
    /**
     * Comma-separated picture paths, empty when nothing is attached; the constructor sets it to ""
     * so split and append work from the start.
     */
    private String filesStr;
    /**
     * Button label captured in toReportClose; submitContent compares it with the apply label to
     * choose the request.
     */
    private String btnClose = "";

    private ReportDealDetailBean mBean;
    /**
     * True means normal close (the default): no reason required and close type 0 is sent.
     */
    private boolean isCloseType;
    private String improper;
    private String situation;
    private boolean isClose;

    public ReportShutPresenterImpl(ReportShutView mView) {
        this.filesStr = "";
        this.mView = mView;
        this.isCloseType = true;
    }

    @Override
    public void init(Intent data) {
        mCommId = data.getStringExtra("commid");
        mIncidentId = data.getStringExtra("incidentId");
        mBean = data.getParcelableExtra("ReportDealDetailBean");
        // Needs both the incident id and the detail bean; otherwise only a message is shown and
        // the screen is not set up.
        if (!AppUtils.isBlank(mIncidentId) && mBean != null) {
            mView.initActionBar();
            mView.initOnclick();
            mView.initRecycleview();
            initFileList();
        } else {
            mView.showMsg("参数错误");
        }
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int camera) {
        // The camera opens only once the view reports the CAMERA permission as granted.
        boolean isInitOk = mView.checkPermission("android.permission.CAMERA");
        if (!isInitOk) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        mView.toCameraView(camera);
    }

    @Override
    public void toSelectView(int selectPicture) {
        mView.toSelectView(selectPicture);
    }

    @Override
    public void toPictureEditerView(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        // Blank or missing files are rejected before the editor opens.
        File file = new File(path);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        mView.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        // String.valueOf keeps the log call working when the path is null.
        Log.e("查看返回图片", String.valueOf(path));
        if (AppUtils.isBlank(path)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        // Appends with a comma separator: "" plus "/a.jpg" gives "/a.jpg", then adding "/b.jpg"
        // gives "/a.jpg,/b.jpg".
        if (AppUtils.isBlank(filesStr)) {
            filesStr = path;
        } else {
            filesStr += "," + path;
        }
        initFileList();
    }

    @Override
    public void setIsCloseType(boolean isCloseType) {
        this.isCloseType = isCloseType;
        // Normal close hides the cause input; abnormal close shows it and relabels the button.
        if (isCloseType) {
            mView.setBtnCloseText("关闭");
            mView.toShowCloseCause(View.GONE);
        } else {
            mView.setBtnCloseText("申请");
            mView.toShowCloseCause(View.VISIBLE);
        }
    }

    @Override
    public void selectCloseCause() {
        mView.getCloseCause(mCommId);
    }

    @Override
    public void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> list) {
        // A null list becomes empty so the dialog is still shown.
        if(list==null){
            list = new ArrayList<>();
        }
        mView.showCloseCauseSelectDialog(list);
    }

    @Override
    public void onSelectCloseCause(ReportOverDueReasonBean selectBean) {
        if (selectBean != null) {
            // Copies the chosen cause's dictionary name into the reason input; a null choice
            // changes nothing.
            mView.setEdCauseText(selectBean.getDictionaryName());
        }
    }

    @Override
    public void onOpenFile(String path) {
        // A blank path also refreshes the list so stale entries are redrawn.
        if (AppUtils.isBlank(path)) {
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }
        // Only names ending in "jpg" open, the same filter initFileList uses.
        if (path.endsWith("jpg")) {
            mView.toPictureView(path);
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String file) {
        // Rebuilds the string without every entry equal to the deleted path and without blanks:
        // "/a.jpg,/b.jpg,/c.jpg" minus "/b.jpg" becomes "/a.jpg,/c.jpg," and the trailing comma is
        // then cut.
        String[] paths = filesStr.split(",");
        String path="";
        for(String str : paths){
            if(!str.equals(file) && !AppUtils.isBlank(str)){
                path += str+",";
            }
        }
        if(!AppUtils.isBlank(path)){
            path=path.substring(0,path.length()-1);
        }
        filesStr = path;
        initFileList();
    }

    @Override
    public void toReportClose(String situation, String improper,String btnClose) {
        // Stored before validation because submitContent reads these fields later instead of
        // taking them as arguments.
        this.situation = situation;
        this.improper = improper;
        this.btnClose = btnClose;
        if (AppUtils.isBlank(situation)) {
            mView.showMsg("请输入关闭情况");
            return;
        }
        // A reason is required only for abnormal close.
        if (!isCloseType && AppUtils.isBlank(improper)) {
            mView.showMsg("请输入非正常关闭原因");
            return;
        }
        if (!AppUtils.isBlank(filesStr)) {
            String[] paths = filesStr.split(",");
            mView.uploadImage(paths, mIncidentId, mCommId,"关闭图片");
        } else {
            submitContent("");
        }
    }

    @Override
    public void submitContent(String paths) {
        // The paths argument is not used; the apply label sends the raw description as an
        // abnormal-close request, while any other label sends the encoded description, close type
        // 0 or 1, a constant 1, and the reason or a single space when it is blank.
        if("申请".equals(btnClose)){
            mView.getUnnormalClose(mIncidentId,mCommId,situation);
        }else{
            mView.getReportClose(mIncidentId,mCommId,AppUtils.encodeSpecialChars(situation),isCloseType?0:1,1,AppUtils.isBlank(improper)?" ":improper);
        }
    }

    /**
     * Always sends one picture group, possibly empty, holding only non-blank names that end in
     * "jpg".
     */
    public void initFileList() {
        String[] list;
        if (AppUtils.isBlank(filesStr)) {
            list = new String[0];
        } else {
            list = filesStr.split(",");
        }

        List<FileTypeBean> lists = new ArrayList<>();
        FileTypeBean mPicture = new FileTypeBean();
        mPicture.typeName = "图片文件";
        mPicture.files = new ArrayList<>();
        for (String name : list) {
            if (!AppUtils.isBlank(name) && name.endsWith("jpg")) {
                mPicture.files.add(name);
            }
        }
        lists.add(mPicture);
        mView.setFileList(lists);
    }
}
