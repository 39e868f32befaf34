/*
 * Presenter for the report follow-up form, used online or offline as an intent flag chooses. It
 * keeps the attached local image paths as one comma-separated string, which the add, delete and
 * list-refresh steps rebuild. Before submitting it checks the typed info, the follow type and, for
 * overdue reports, an overdue reason. Online, onFollowUp hands the image paths to the view for
 * upload or goes straight to submitContent, which builds image URLs and sends the text through the
 * view; setResut then returns those URLs. Offline, the same fields are saved to and loaded from a
 * local store keyed by community and incident id.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.Presenter.ReportFollowPresenter;
import tw.pelrolio.android.ui.Report.View.ReportFollowView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述: 报事跟进Presenter实现类
 */
public class ReportFollowPresenterImpl implements ReportFollowPresenter {

    private ReportFollowView mView;

    /**
     * Comma-separated local image paths, for example a.jpg,b.jpg; empty means no attachments.
     */
    private String filesStr = "";

    private String commID;
    private String incidentID;
    private String followInfo;
    /**
     * Follow type name. It may come from the intent and is replaced by whatever is picked in the
     * type dialog.
     */
    private String dispose;
    //逾期原因
    private String overdue = "";

    private ReportFollowTypeBean mReportFollowTypeBean;
    private ReportOverDueReasonBean mReportOverDueReasonBean;
    /**
     * Absolute image URLs built by submitContent and returned to the caller by setResut; stays
     * null when no files were submitted.
     */
    private List<String> listImage;
    private boolean isOverDue;
    private boolean isOffLine;
    private ReportDealModel mReportDealModel;

    public ReportFollowPresenterImpl(ReportFollowView mView) {

        this.mView = mView;
        this.mReportDealModel = new ReportDealModel();
    }

    @Override
    public void init(Intent intent) {
        commID = intent.getStringExtra("CommID");
        incidentID = intent.getStringExtra("IncidentID");
        isOverDue = intent.getBooleanExtra("IsOverDue", false);
        dispose = intent.getStringExtra("dispose");
        isOffLine = intent.getBooleanExtra("IsOffLine", false);

        if (AppUtils.isBlank(incidentID)) {
            mView.showMsg("参数错误");

            //延时1秒
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);

        } else {

            // Without a follow type from the intent the method returns here, so the action bar,
            // listeners and file list are not set up.
            if (AppUtils.isBlank(dispose)) {
                return;
            }
            mView.setTvFollowTypeText(dispose);

            //初始化ActionBar
            mView.initActionBar();

            //设置监听器
            mView.initListener();

            //初始化recycleView
            mView.initRecyclerView();

            //设置保存按钮是否可见.在线操作不需要保存按钮
            mView.setBtnSaveVisible(isOffLine ? View.VISIBLE : View.GONE);

            if (isOffLine) {

                //如果是离线处理,看看本地数据库有没有数据
                ReportFollowBean bean = mReportDealModel.loadFollowBean(commID, incidentID);

                if (bean != null) {

                    String imageStr = bean.getFilePath();

                    this.filesStr = imageStr;

                    mView.setTvFollowInfoText(bean.getFollowInfo());
                    mView.setTvOverDueReasonText(bean.getOverdueReason());

                }
            }

            //初始化文件列表
            initFileList();

        }


    }

    @Override
    public void selectFollowType() {

        mView.getIncidentFollowType(commID);
    }

    @Override
    public void selectOverDueReason() {

        mView.getOverDueReason(commID);
    }

    @Override
    public void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.showIncidentFollowTypeSelectDialog(list);
    }

    @Override
    public void onSelectFollowType(ReportFollowTypeBean reportFollowTypeBean) {

        this.mReportFollowTypeBean = reportFollowTypeBean;
        if (reportFollowTypeBean == null) {
            dispose = "";
            mView.setTvFollowTypeText("");
        } else {
            dispose = reportFollowTypeBean.getDictionaryName();
            mView.setTvFollowTypeText(reportFollowTypeBean.getDictionaryName());
        }
    }

    @Override
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list) {

        if (list == null) {
            list = new ArrayList<>();
        }
        mView.showOverDueReasonSelectDialog(list);
    }

    @Override
    public void onSelectOverDueReason(ReportOverDueReasonBean overDueReasonBean) {

        this.mReportOverDueReasonBean = overDueReasonBean;
        if (overDueReasonBean == null) {
            mView.setTvOverDueReasonText("");
        } else {
            mView.setTvOverDueReasonText(overDueReasonBean.getDictionaryName());
        }
    }

    @Override
    public void onFollowUp(String followInfo, String overdue) {
        // The overdue text is stored even when a later check fails.
        this.overdue = overdue;
        if (AppUtils.isBlank(followInfo)) {
            mView.showMsg("请输入跟进情况");
            return;
        }

        this.followInfo = followInfo;

        if (AppUtils.isBlank(dispose)) {
            mView.showMsg("请选择跟进类型");
            return;
        }

        // An overdue reason is required only when the intent marked the report overdue.
        if (isOverDue && AppUtils.isBlank(overdue)) {
            mView.showMsg("请输入逾期原因");
            return;
        }

        if (!AppUtils.isBlank(filesStr)) {

            // The picture category depends on the follow type: the in-progress follow type selects
            // follow pictures, and any other type selects close pictures.
            mView.uploadImage(filesStr.split(","), commID, incidentID, "处理中跟进".equals(dispose) ? "跟进图片" : "关闭图片");

        } else {

            // With no attachments the upload step is skipped and the text is submitted with no
            // files.
            submitContent("");
        }

    }

    @Override
    public void saveOffLineFollow(String followInfo, String overdue) {
        this.overdue = overdue;
        if (AppUtils.isBlank(followInfo)) {
            mView.showMsg("请输入跟进情况");
            return;
        }

        this.followInfo = followInfo;

        if (AppUtils.isBlank(dispose)) {
            mView.showMsg("请选择跟进类型");
            return;
        }

        if (isOverDue && AppUtils.isBlank(overdue)) {
            mView.showMsg("请输入逾期原因");
            return;
        }

        // Saves the same fields as an online submit to the local store, so init can restore them
        // next time.
        boolean isSuccess = mReportDealModel.updateFollowBean(commID, incidentID, filesStr, "处理中跟进".equals(dispose) ? "跟进图片" : "关闭图片", followInfo, overdue, dispose);

        if (isSuccess) {

            mView.showMsg("保存成功");

        } else {
            mView.showMsg("保存失败，请重试");
        }

    }

    @Override
    public void submitContent(String files) {

        if (!AppUtils.isBlank(files)) {

            Log.e("查看跟进图片", files);

            String str = "http://files.property.example/HM/M_main";

            List<String> list = new ArrayList<>();

            String[] arr = files.split(",");
            for (int i = 0; i < arr.length; i++) {

                // Each path is made absolute by prefixing a fixed server base and turning
                // backslashes into slashes, so \a\b.jpg becomes the base followed by /a/b.jpg.
                list.add(str + arr[i].replace('\\', '/'));
                Log.e("查看跟进图片", list.get(i));
            }

            listImage = list;

        }

        // The follow text goes through encodeSpecialChars before it is sent; the other fields go
        // as stored.
        mView.onFollowUp(commID, incidentID, AppUtils.encodeSpecialChars(followInfo), dispose, overdue);
    }

    @Override
    public void setResut() {
        // In offline mode the local draft for this incident is deleted, so init will not restore
        // it again.
        if (isOffLine) {
            if (mReportDealModel.loadFollowBean(commID, incidentID) != null) {

                //提交数据成功删除本地数据库信息
                mReportDealModel.delFollow(commID, incidentID);
            }
        }

        if (listImage != null) {

            mView.seResult(listImage);
        }
    }

    @Override
    public void showSelectCamera() {
        mView.showSelectCamera();
    }

    @Override
    public void toCameraView(int requestCode) {

        if (!mView.checkPermission(Manifest.permission.CAMERA)) {

            mView.showMsg("由于用户拒绝授权,无法打开相机");

        } else {
            mView.toCameraView(requestCode);
        }

    }

    @Override
    public void toSelectView(int requestCode) {
        mView.toSelectView(requestCode);
    }

    @Override
    public void toPictureEditerView(String filePath) {

        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");

        } else {
            mView.toPictureEditerView(filePath);
        }
    }

    @Override
    public void addFile(String filePath) {

        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(filePath);

        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");

        } else {
            if (AppUtils.isBlank(filesStr)) {
                filesStr = filePath;

            } else {
                // Paths are appended as they come; adding the same path twice lists it twice.
                filesStr += ("," + filePath);
            }
            initFileList();
        }
    }

    @Override
    public void onOpenFile(String file) {

        if (AppUtils.isBlank(file)) {
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }

        // Only paths ending in jpg are opened in the picture viewer.
        if (file.endsWith("jpg")) {

            mView.toPictureView(file);
        } else {

            mView.showMsg("文件类型错误");

        }

    }

    @Override
    public void onDelFile(String file) {

        // Rebuilds the list without any entry equal to the given path and without blank entries.
        // Deleting b.jpg from a.jpg,b.jpg,c.jpg leaves a.jpg,c.jpg once the trailing comma is cut
        // off.
        String[] strs = filesStr.split(",");

        String entity = "";

        for (String str : strs) {

            if (!str.equals(file)) {
                if (!AppUtils.isBlank(str)) {

                    entity += (str + ",");
                }

            }

        }

        if (!AppUtils.isBlank(entity)) {
            entity = entity.substring(0, entity.length() - 1);
        }

        this.filesStr = entity;

        initFileList();
    }

    /**
     * Publishes the attachments as a single picture group. Entries not ending in jpg stay in
     * filesStr but are not shown.
     */
    public void initFileList() {
        String[] files = null;
        if (AppUtils.isBlank(filesStr)) {

            files = new String[0];
        } else {
            files = filesStr.split(",");
        }

        List<FileTypeBean> typeList = new ArrayList<>();

        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "图片文件";
        bean.files = new ArrayList<>();
        for (String file : files) {

            if (!AppUtils.isBlank(file)) {
                if (file.endsWith("jpg")) {

                    bean.files.add(file);
                }

            }

        }
        typeList.add(bean);

        mView.setFileList(typeList);
    }

}
