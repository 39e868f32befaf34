/*
 * Shows pending tasks in a sectioned RecyclerView, grouped under headers, and uploads each task's
 * local attachments and then the task record itself. Binding a row whose state text is none of the
 * known upload states starts the work. A scan on the shared three-thread pool counts attachments
 * that already hold http paths and hands each local one to uploadAttachment. uploadAttachment
 * posts the file, saves the returned path through the group's model and raises fileSum; once
 * fileSum reaches the attachment count, or when there are no local files, uploadTask builds a JSON
 * body for the row's group and posts it. Each row's state string is both the text drawn in the row
 * and the flag that binding, tapping and refresh act on; refresh reports whether every row is done
 * and then shuts the pool down.
 */
package tw.pelrolio.android.adapter.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.UploadFooterBinding;
import tw.pelrolio.android.databinding.UploadGroupBinding;
import tw.pelrolio.android.databinding.UploadItemBinding;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaPathUtil;
import tw.pelrolio.android.util.MediaScanUtil;

/**
 * The section base class calls the create and bind hooks below. Each hook forwards to a protected
 * helper that works on BaseViewHolder. That holder carries the data-binding object stored on it
 * when it was inflated, so each bind helper can cast it back to the matching binding class.
 */
public class UploadNewAdapter extends SectionedRecyclerAdapter {

    /**
     * One UploadNewBean per section header; its info list gives the rows of that section. setData
     * replaces the whole list, and refresh reads it.
     */
    private List<UploadNewBean> beans;
    /**
     * uploadTask casts this to BaseActivity to queue its requests, so anything else passed in
     * would throw ClassCastException there. It also serves Picasso, colour lookups and every
     * dialog.
     */
    private final Context context;
    private final UploadNewActivity activity;
    private final LayoutInflater inflater;
    /**
     * Three worker threads run the first attachment scan, every attachment upload and every task
     * upload. At most three of these runnables run at once and the rest wait in the queue. refresh
     * shuts the pool down whenever it returns 0 or 2, and after that the pool rejects any further
     * execute call.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * One model per task group, picked by the row's groupName in both upload methods. Each model
     * saves uploaded file paths and point flags for its group and builds the Points JSON for the
     * task body.
     */
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicModel;
    private final EquipmentTaskBeanModel equipmentModel;
    private final SecureBeanModel secureModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;

    /**
     * Section headers use the group layout.
     */
    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return inflateGroupHolder(parent, viewType);
    }

    /**
     * A header shows only its section title.
     */
    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupView((BaseViewHolder) holder, groupPosition);
    }

    /**
     * Child rows show a thumbnail, state text and error count. Binding a row can also start its
     * upload; see bindItemView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindItemView((BaseViewHolder) holder, groupPosition, childPosition);
    }

    /**
     * hasFooter returns false for every group, so this hook and bindFooter have nothing to draw.
     */
    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return inflateFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterView((BaseViewHolder) holder, groupPosition);
    }

    /**
     * Child rows use the item layout.
     */
    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * One instance of each group model is built here and then shared by every row and every pool
     * thread.
     */
    public UploadNewAdapter(Context context, UploadNewActivity uploadNewActivity) {
        this.context = context;
        this.activity = uploadNewActivity;
        this.inflater = LayoutInflater.from(context);
        // Starts empty, so the section count is 0 until setData is called.
        beans = new ArrayList<>();

        inspectionPlanModel = new InspectionPlanModel();
        publicModel = new PubLickBeanModel();
        equipmentModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
    }

    /**
     * Replaces the sections and redraws everything. The caller's list is kept by reference, so
     * later changes the caller makes to it show on the next bind.
     */
    public void setData(List<UploadNewBean> list) {
        // A null list becomes an empty one, so getSectionCount can call size() without a null
        // check.
        beans = list == null ? new ArrayList<UploadNewBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return beans.size();
    }

    /**
     * Row counts come straight from each bean's info list, so a bean with a null info list would
     * throw here.
     */
    @Override
    protected int getSectionItemCount(int groupPosition) {
        return beans.get(groupPosition).getInfoBeanList().size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * The binding is stored on the holder so bindGroupView can cast it back. The three inflate
     * helpers differ only in layout and binding class.
     */
    protected BaseViewHolder inflateGroupHolder(ViewGroup parent, int viewType) {
        final UploadGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_group, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder inflateFooterHolder(ViewGroup parent, int viewType) {
        final UploadFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_footer, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        final UploadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_upload_item, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * The cast assumes the holder came from inflateGroupHolder. A null bean leaves a recycled
     * holder showing its previous title.
     */
    protected void bindGroupView(BaseViewHolder holder, int groupPosition) {
        UploadGroupBinding binding = (UploadGroupBinding) holder.getBinding();
        UploadNewBean bean = beans.get(groupPosition);
        if (bean != null) {
            binding.tvTitle.setText(bean.getTitle());
        }
    }

    /**
     * Left empty, so a footer holder would show only its layout.
     */
    protected void bindFooterView(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Binds one task row and, while the row's state is unrecognised, starts its upload.
     * RecyclerView rebinds rows often, so the state test at the end is what stops a row from
     * starting a second scan.
     */
    @SuppressLint("SetTextI18n")
    protected void bindItemView(BaseViewHolder holder, int groupPosition, int childPosition) {
        UploadItemBinding binding = (UploadItemBinding) holder.getBinding();
        // Rows are found by group index, then child index. The same info object is changed by pool
        // threads (state, fileSum, objectSet, delSet, IState) while this method reads it.
        final UploadNewInfoBean info = beans.get(groupPosition).getInfoBeanList().get(childPosition);
        if (info != null) {
            binding.tvTitle.setText(info.title);
            // A blank cover leaves the image view as it was. A cover containing http is loaded by
            // Picasso as a URL, with sync_no_imgae shown if loading fails.
            if (!AppUtils.isBlank(info.cover)) {
                if (info.cover.contains("http")) {
                    Picasso.with(context).load(info.cover).error(R.mipmap.sync_no_imgae).into(binding.ivCover);
                } else {
                    // This test runs only for values without http, so a remote video URL still
                    // goes to Picasso. getVideoThumbnail is called synchronously inside bind, and
                    // its bitmap is set directly.
                    if (info.cover.contains("mp4")) {
                        binding.ivCover.setImageBitmap(MediaScanUtil.getVideoThumbnail(info.cover));
                    } else {
                        Picasso.with(context).load(new File(info.cover)).error(R.mipmap.sync_no_imgae).into(binding.ivCover);
                    }
                }
            }
            // info.state is drawn as it is, so every state string assigned in this class is also
            // the text the user sees.
            binding.tvState.setText(info.state);
            // Only the exact string 上传完成 is drawn in text_success. Every progress or failure text,
            // including counted forms like 正在上传附件(2/3), uses text_fail. A null state would throw
            // here.
            binding.tvState.setTextColor(info.state.equals("上传完成") ?
                    ContextCompat.getColor(context, R.color.text_success) :
                    ContextCompat.getColor(context, R.color.text_fail));

            // A count of 0 hides the line; any positive count shows it, for example 2 is drawn as
            // 不合格标准数：2.
            binding.tvErrorSum.setVisibility(info.mErroSum > 0 ? View.VISIBLE : View.GONE);
            binding.tvErrorSum.setText("不合格标准数：" + info.mErroSum);
            // Tapping the state text acts only on the two retry states; progress texts and 上传完成
            // ignore the tap. A new listener is set on every bind, so it always captures the row's
            // current info.
            binding.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.state.equals("上传附件失败,点击重试")) {
                        // Retries each object still in objectSet, the set that failed uploads are
                        // added to and successful ones removed from. The loop runs on the xUtils
                        // task runner, and each uploadAttachment call still queues its own upload
                        // on the adapter's executor. The state is not changed here; each upload
                        // runnable writes the progress text when it starts.
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                for (Object o : info.objectSet) {
                                    uploadAttachment(o, info);
                                }
                            }
                        });
                    } else if (info.state.equals("上传任务失败,点击重试")) {
                        // Sets the busy text and redraws before calling uploadTask, so the retry
                        // text goes away at once and a second tap finds no matching state.
                        info.state = "正在上传任务";
                        notifyDataSetChanged();
                        uploadTask(info);
                    }
                }
            });
            // Uses contains rather than equals, so counted progress strings such as 正在上传附件(1/4)
            // also block a restart. Only a row whose state matches none of these five texts starts
            // the scan.
            if (!info.state.contains("正在上传附件")
                    && !info.state.contains("正在上传任务")
                    && !info.state.contains("上传附件失败,点击重试")
                    && !info.state.contains("上传任务失败,点击重试")
                    && !info.state.contains("上传完成")) {
                // Set on the binding thread before the runnable is queued. A rebind that comes
                // before the runnable runs therefore already sees a busy state and queues no
                // second scan.
                info.state = "正在上传附件";
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The upload success handler and the missing-file branch update fileSum
                        // while holding this same lock. Holding it for the whole scan keeps those
                        // increments from interleaving with the reset and the counting below.
                        synchronized (info) {
                        // fileSum counts attachments that are settled: already remote, uploaded in
                        // this round, or found missing on disk. It starts again from 0 on each
                        // scan.
                        info.fileSum = 0;
                        List<Object> mPointFile = info.mPointFile;
                        // With no attachments at all, the task goes straight to uploadTask.
                        if (mPointFile.size() > 0) {
                            boolean isUploading = false;
                            for (Object object : mPointFile) {
                                if (object instanceof PointFile) {
                                    if (!((PointFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof PublicFile) {
                                    if (!((PublicFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof EquipmentFileBean) {
                                    if (!((EquipmentFileBean) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof SpaceFileBean) {
                                    if (!((SpaceFileBean) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof SecureFile) {
                                    if (!((SecureFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof AmbientFile) {
                                    if (!((AmbientFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof GreenFile) {
                                    if (!((GreenFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof PestFile) {
                                    if (!((PestFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else if (object instanceof TrashFile) {
                                    if (!((TrashFile) object).getFilePath().contains("http")) {
                                        isUploading = true;
                                        uploadAttachment(object, info);
                                    } else {
                                        info.fileSum++;
                                    }
                                } else {
                                    info.fileSum++;
                                }
                            }
                            // If every attachment was already remote or of an unknown class,
                            // fileSum already equals the list size. No upload callback will send
                            // the task in that case, so it is sent here.
                            if (!isUploading) {
                                uploadTask(info);
                            }
                        } else {
                            uploadTask(info);
                        }
                        }
                    }
                });
            }
        }
    }

    /**
     * 上传附件
     *
     * @param object             附件文件实例
     * @param infoBean           item
     */
    private synchronized void uploadAttachment(final Object object, final UploadNewInfoBean infoBean) {
        // Queues one attachment upload on the pool. The synchronized modifier covers only the
        // queuing call; the upload itself runs later on a pool thread without the adapter's lock.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Shows progress before the request starts; for example, with one of three
                // attachments settled it reads 正在上传附件(1/3).
                infoBean.state = "正在上传附件(" + infoBean.fileSum + "/" + infoBean.mPointFile.size() + ")";
                String path = "";
                String pathKey = "";
                // groupName decides both the class that object is cast to and the pathKey sent
                // with the file. The object must therefore be that group's file class, or the cast
                // throws inside this runnable.
                switch (infoBean.groupName) {
                    case "核查计划":
                        path = ((PointFile) object).getFilePath();
                        pathKey = "Quality";
                        break;
                    case "公区巡查":
                        path = ((PublicFile) object).getFilePath();
                        pathKey = "Patrol";
                        break;
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        // The three equipment groups share one key. A title containing 空间 means
                        // the files are SpaceFileBean; any other title means EquipmentFileBean.
                        // The same title test is repeated in the success handler and in
                        // uploadTask.
                        if (infoBean.title.contains("空间")) {
                            path = ((SpaceFileBean) object).getFilePath();
                            pathKey = "Equipment";
                        } else {
                            path = ((EquipmentFileBean) object).getFilePath();
                            pathKey = "Equipment";
                        }
                        break;
                    case "安全巡更":
                        path = ((SecureFile) object).getFilePath();
                        pathKey = "Safe";
                        break;
                    case "环境保洁":
                        path = ((AmbientFile) object).getFilePath();
                        pathKey = "Environment";
                        break;
                    case "绿化养护"://环境（绿化养护
                        path = ((GreenFile) object).getFilePath();
                        pathKey = "Environment";
                        break;
                    case "四害消杀"://四害消杀
                        path = ((PestFile) object).getFilePath();
                        pathKey = "Environment";
                        break;
                    case "垃圾清运"://垃圾清运
                        path = ((TrashFile) object).getFilePath();
                        pathKey = "Environment";
                        break;
                }
                // Video paths are rewritten by MediaPathUtil before the existence check, so the
                // path that is checked, uploaded and logged is the converted one.
                if (path.contains(".mp4")) {
                    path = MediaPathUtil.convertVideoPath(path);
                }
                // A missing local file is not treated as a failure. The else branch records it in
                // delSet and counts it as settled, so a deleted file does not hold back the task
                // upload.
                if (AppUtils.fileExists(path)) {
                    final String finalPath = path;
                    // finalPath keeps the converted path for the failure log. The buffer is filled
                    // in the success handler to form the stored path, with one buffer per request.
                    final StringBuffer sb = new StringBuffer();
                    // The request is queued through the activity. When isResult is true the new
                    // path is saved; when it is false, or the request fails, the object goes back
                    // into objectSet and the row shows the attachment retry text.
                    activity.addRequest(ApiService.postUploadingImage(path, pathKey),
                            new BaseObserver2() {
                                @Override
                                protected void onSuccess(Object t) {
                                    handleSuccess((String) t);
                                }

                                protected void handleSuccess(String result) {
                                    // result tells whether the server accepted the file; data
                                    // holds the stored path, either a full http value or a path
                                    // relative to the service base.
                                    BaseResBean baseResBean = new Gson().fromJson(result, BaseResBean.class);
                                    if (baseResBean.isResult()) {
                                        // A relative path is prefixed with the service string
                                        // resource with no separator added; for example, data
                                        // uploads/a.jpg becomes that base followed directly by
                                        // uploads/a.jpg. A value starting with http is kept
                                        // unchanged.
                                        if (!baseResBean.getData().startsWith("http")) {
                                            sb.append(App.getApplication().getString(R.string.service));
                                        }
                                        sb.append(baseResBean.getData());
                                        // This value is written onto the file object, saved by the
                                        // model and printed in the success log.
                                        String filePath = sb.toString();
                                        // Removed before saving, so a later retry tap does not
                                        // send this file again.
                                        infoBean.objectSet.remove(object);
                                        // Writes the new path back onto the same object and saves
                                        // it through the group's model. A later scan tests for
                                        // http, so it counts this file as remote whenever the
                                        // stored path contains http.
                                        switch (infoBean.groupName) {
                                            case "核查计划":
                                                ((PointFile) object).setFilePath(filePath);
                                                PointFile pointFile = (PointFile) object;
                                                inspectionPlanModel.updatePointFile(pointFile);
                                                // IState becomes true only after a task record has
                                                // been accepted. Once it is, each attachment that
                                                // finishes later also loads its task point by task
                                                // and point id, calls setIsUpdate(1) and saves it. A
                                                // null point from getTaskPoint would throw here.
                                                if (infoBean.IState) {
                                                    TaskPoint taskPoint = inspectionPlanModel.getTaskPoint(pointFile.getTaskId(), pointFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    inspectionPlanModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "公区巡查":
                                                ((PublicFile) object).setFilePath(filePath);
                                                PublicFile file = (PublicFile) object;
                                                publicModel.updatePointFile(file);
                                                if (infoBean.IState) {
                                                    PublicPointBean taskPoint = publicModel.getTaskPoint(file.getTaskId(), file.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    publicModel.updateTaskPoint(taskPoint);

                                                }
                                                break;
                                            case "设备巡检":
                                            case "设备维保":
                                            case "消防巡检":
                                                // Equipment and space files are saved without any
                                                // task-point flag, whatever IState holds.
                                                if (infoBean.title.contains("空间")) {
                                                    ((SpaceFileBean) object).setFilePath(filePath);
                                                    equipmentModel.updateSpaceFile((SpaceFileBean) object);
                                                } else {
                                                    ((EquipmentFileBean) object).setFilePath(filePath);
                                                    equipmentModel.updateEquipmentFile((EquipmentFileBean) object);
                                                }
                                                break;
                                            case "安全巡更":
                                                ((SecureFile) object).setFilePath(filePath);
                                                SecureFile secureFile = (SecureFile) object;
                                                secureModel.updatePointFile(secureFile);
                                                if (infoBean.IState) {
                                                    SecurePoint taskPoint = secureModel.getTaskPoint(secureFile.getTaskId(), secureFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    secureModel.updateTaskPoint(taskPoint);

                                                }
                                                break;
                                            case "环境保洁":
                                                ((AmbientFile) object).setFilePath(filePath);
                                                AmbientFile ambientFile = (AmbientFile) object;
                                                ambientModel.updatePointFile(ambientFile);
                                                if (infoBean.IState) {
                                                    AmbientPoint taskPoint = ambientModel.getTaskPoint(ambientFile.getTaskId(), ambientFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    ambientModel.updateTaskPoint(taskPoint);

                                                }
                                                break;
                                            case "绿化养护":
                                                ((GreenFile) object).setFilePath(filePath);
                                                GreenFile greenFile = (GreenFile) object;
                                                greenModel.updatePointFile(greenFile);
                                                if (infoBean.IState) {
                                                    GreenPoint taskPoint = greenModel.getTaskPoint(greenFile.getTaskId(), greenFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    greenModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "四害消杀":
                                                ((PestFile) object).setFilePath(filePath);
                                                PestFile pestFile = (PestFile) object;
                                                pestModel.updatePointFile(pestFile);
                                                if (infoBean.IState) {
                                                    PestPoint taskPoint = pestModel.getTaskPoint(pestFile.getTaskId(), pestFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    pestModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                            case "垃圾清运":
                                                ((TrashFile) object).setFilePath(filePath);
                                                TrashFile trashFile = (TrashFile) object;
                                                trashModel.updatePointFile(trashFile);
                                                if (infoBean.IState) {
                                                    TrashPoint taskPoint = trashModel.getTaskPoint(trashFile.getTaskId(), trashFile.getPointId());
                                                    taskPoint.setIsUpdate(1);
                                                    trashModel.updateTaskPoint(taskPoint);
                                                }
                                                break;
                                        }
                                        // Uses the same lock as the scan, so the increment and the
                                        // completion test happen as one step, and the thread that
                                        // brings fileSum up to the list size is the one that sends
                                        // the task. Example: with 3 attachments and fileSum at 2,
                                        // this success raises it to 3 and calls uploadTask.
                                        synchronized (infoBean) {
                                        infoBean.fileSum++;
                                        infoBean.state = "正在上传附件" + "(" + infoBean.fileSum + "/" + infoBean.mPointFile.size() + ")";
                                        Log.e("附件上传成功File", filePath);
                                        if (infoBean.fileSum == infoBean.mPointFile.size()) {
                                            uploadTask(infoBean);
                                        }
                                        }
                                    } else {
                                        // A failure leaves fileSum unchanged, so the count cannot
                                        // reach the total until this object is retried and
                                        // succeeds. Until then it waits in objectSet for the retry
                                        // tap.
                                        infoBean.objectSet.add(object);
                                        infoBean.state = "上传附件失败,点击重试";
                                        // The dialog and log appear only when IState is true, that
                                        // is, once the task record has been accepted. Before that,
                                        // the row text is the only sign of the failure.
                                        showAttachmentFailure(baseResBean.getData(), finalPath, infoBean.IState);
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                    // A transport or network failure is handled just like a false
                                    // result, except that the observer's message is shown in the
                                    // dialog.
                                    infoBean.objectSet.add(object);
                                    infoBean.state = "上传附件失败,点击重试";
                                    showAttachmentFailure(message, finalPath, infoBean.IState);
                                }

                                @Override
                                protected void onStart() {

                                }

                                @Override
                                protected void onFinish() {
                                    // Runs after both success and failure, so the row redraws with
                                    // its new state.
                                    notifyDataSetChanged();
                                }
                            });
                } else {
                    // Any exception thrown in this branch is swallowed, leaving the row in
                    // whatever state it had reached.
                    try {
                        synchronized (infoBean) {
                        // The converted path is recorded so that, when the task is accepted, the
                        // closing message can report how many attachments were missing, using
                        // delSet's size.
                        infoBean.delSet.add(path);
                        infoBean.fileSum++;
                        infoBean.state = "正在上传附件(" + infoBean.fileSum + "/" + infoBean.mPointFile.size() + ")";
                        // A missing file can be the last one settled, so this branch also sends
                        // the task once the count is complete.
                        if (infoBean.fileSum == infoBean.mPointFile.size()) {
                            uploadTask(infoBean);
                        }
                        }
                        // This runs on a pool thread; the redraw goes to the main thread like the others.
                        activity.runOnUiThread(() -> notifyDataSetChanged());
                    } catch (Exception ex) {
                    }
                }
            }
        });
    }

    /**
     * 上传任务
     *
     * @param infoBean
     */
    private synchronized void uploadTask(final UploadNewInfoBean infoBean) {
        // Set before the work is queued, so the row reads as busy even while the runnable waits
        // for a free pool thread.
        infoBean.state = "正在上传任务";
        // Each case casts mObject to its group's task bean, builds the JSON body by joining
        // strings, and queues that group's request. The replies set 上传完成, the attachment retry
        // text or the task retry text. A groupName that matches no case queues nothing, and the
        // row stays at 正在上传任务.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                switch (infoBean.groupName) {
                    //核查计划task表中的数据
                    case "核查计划":
                        String body;
                        // mObject must be a TaskBean for this group, or the cast throws.
                        final TaskBean taskBean = (TaskBean) infoBean.mObject;
                        // Field values are placed between quotes exactly as the getters return
                        // them. Points is a JSON array fragment that the model builds from
                        // mPointList and IState. A blank DidBeginTime is sent as an empty string,
                        // for example "DidBeginTime":"" for a task with no start time.
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + taskBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + taskBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(taskBean.getDidBeginTime()) ? "" : taskBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + taskBean.getFinishTime() + "\"," +
                                "\"Points\":" + inspectionPlanModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadTaskPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        // isResult picks the branch. On a false result, the whole
                                        // data object converted to a string is what gets shown and
                                        // logged.
                                        if (baseResponseBean.isResult()) {
                                            // Marks the task record as accepted. From now on,
                                            // attachment successes flag task points, attachment
                                            // failures show a dialog, and the next Points body is
                                            // built with IState true.
                                            infoBean.IState = true;
                                            // A task can be accepted while an attachment is still
                                            // failing. The row then goes back to the attachment
                                            // retry text instead of 上传完成, so refresh keeps
                                            // returning 1 until that retry succeeds.
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                // The count of missing attachments is shown, with
                                                // the task's TaskNO, only when the row reaches 上传完成
                                                // and at least one file was missing.
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + taskBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            // Saves the point list after every accepted upload,
                                            // whichever attachment outcome applied.
                                            inspectionPlanModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            // The request body is passed as the detail, so it is
                                            // written to the SD log next to the reason.
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        // Each task callback redraws the list after both success
                                        // and failure.
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "公区巡查":
                        // 公区巡查 uses the same body shape, reply handling and model updates as the
                        // case above, posted with uploadPublicPlan.
                        final PubLickBean pubLickBean = (PubLickBean) infoBean.mObject;
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + pubLickBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + pubLickBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(pubLickBean.getDidBeginTime()) ? "" : pubLickBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + pubLickBean.getFinishTime() + "\"," +
                                "\"Points\":" + publicModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadPublicPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + pubLickBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            publicModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "设备巡检":
                    case "设备维保":
                    case "消防巡检":
                        // All three equipment groups store an EquipmentTaskBean in mObject and
                        // post with uploadTaskData.
                        final EquipmentTaskBean equipmentTaskBean = (EquipmentTaskBean) infoBean.mObject;
                        Log.e("shebei", "uploadTitle:" + infoBean.title);
                        // Equipment tasks use their own field names and split their data by title.
                        // A title containing 空间 sends an empty Equipments array and the space list
                        // from UploadTaskSpace(taskId). Any other title sends the points built
                        // from mPointList and an empty Space array. Blank start or end times are
                        // sent as empty strings.
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + equipmentTaskBean.getTaskId() + "\"," +
                                "\"TaskType\":\"" + equipmentTaskBean.getTaskType() + "\"," +
                                "\"TaskStatue\":\"" + equipmentTaskBean.getTaskStatue() + "\"," +
                                "\"ExecuteBeginTime\":\"" + (AppUtils.isBlank(equipmentTaskBean.getExecuteBeginTime()) ? "" : equipmentTaskBean.getExecuteBeginTime()) + "\"," +
                                "\"ExecuteEndTime\":\"" + (AppUtils.isBlank(equipmentTaskBean.getExecuteEndTime()) ? "" : equipmentTaskBean.getExecuteEndTime()) + "\"," +
                                "\"Equipments\":" + (infoBean.title.contains("空间") ? "[]" : equipmentModel.UploadTaskPoint(infoBean.mPointList)) + "," +
                                "\"Space\":" + (infoBean.title.contains("空间") ? equipmentModel.UploadTaskSpace(equipmentTaskBean.getTaskId()) : "[]") +
                                "}";
                        Log.d("upload: ", body);
                        ((BaseActivity) context).addRequest(ApiService.uploadTaskData(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        // Unlike the other groups, this handler leaves IState and
                                        // the point list unchanged and shows no missing-attachment
                                        // message; it only sets the state.
                                        if (baseResponseBean.isResult()) {
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                            }
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "安全巡更":
                        // 安全巡更 follows the first case exactly, with its own bean and model, and
                        // posts with uploadSecurePlan.
                        final SecureBean secureBean = (SecureBean) infoBean.mObject;
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + secureBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + secureBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(secureBean.getDidBeginTime()) ? "" : secureBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + secureBean.getFinishTime() + "\"," +
                                "\"Points\":" + secureModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadSecurePlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + secureBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            secureModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "环境保洁":
                        final AmbientBean ambientBean = (AmbientBean) infoBean.mObject;
                        // From 环境保洁 on, a blank DidBeginTime is filled with the finish time rather
                        // than an empty string. For example, with no start time and a finish time
                        // T, both DidBeginTime and DidEndTime carry T.
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + ambientBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + ambientBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(ambientBean.getDidBeginTime()) ? ambientBean.getFinishTime() : ambientBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + ambientBean.getFinishTime() + "\"," +
                                "\"Points\":" + ambientModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadAmbientPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + ambientBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            ambientModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "绿化养护":
                        // 绿化养护 builds the same body as 环境保洁 from its own bean and model, and also
                        // posts with uploadAmbientPlan.
                        final GreenBean greenBean = (GreenBean) infoBean.mObject;
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + greenBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + greenBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(greenBean.getDidBeginTime()) ? greenBean.getFinishTime() : greenBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + greenBean.getFinishTime() + "\"," +
                                "\"Points\":" + greenModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadAmbientPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + greenBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            greenModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "四害消杀":
                        // 四害消杀 differs from 绿化养护 only in its bean class and model; it posts with
                        // uploadAmbientPlan too.
                        final PestBean pestBean = (PestBean) infoBean.mObject;
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + pestBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + pestBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(pestBean.getDidBeginTime()) ? pestBean.getFinishTime() : pestBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + pestBean.getFinishTime() + "\"," +
                                "\"Points\":" + pestModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadAmbientPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + pestBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            pestModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case "垃圾清运":
                        // 垃圾清运 likewise changes only the bean class and model, and posts with
                        // uploadAmbientPlan.
                        final TrashBean trashBean = (TrashBean) infoBean.mObject;
                        body = "" +
                                "{" +
                                "\"TaskId\":\"" + trashBean.getTaskId() + "\"," +
                                "\"TaskState\":\"" + trashBean.getPlanState() + "\"," +
                                "\"DidBeginTime\":\"" + (AppUtils.isBlank(trashBean.getDidBeginTime()) ? trashBean.getFinishTime() : trashBean.getDidBeginTime()) + "\"," +
                                "\"DidEndTime\":\"" + trashBean.getFinishTime() + "\"," +
                                "\"Points\":" + trashModel.UploadTaskPoint(infoBean.mPointList, infoBean.IState) +
                                "}";
                        ((BaseActivity) context).addRequest(ApiService.uploadAmbientPlan(body),
                                new BaseObserver2() {
                                    @Override
                                    protected void onSuccess(Object t) {
                                        handleSuccess((String) t);
                                    }

                                    protected void handleSuccess(String result) {
                                        BaseResponseBean baseResponseBean = new Gson().fromJson(result, BaseResponseBean.class);
                                        if (baseResponseBean.isResult()) {
                                            infoBean.IState = true;
                                            if (infoBean.objectSet.size() > 0) {
                                                infoBean.state = "上传附件失败,点击重试";
                                            } else {
                                                infoBean.state = "上传完成";
                                                if (infoBean.delSet.size() > 0) {
                                                    showMessage("检测到任务编号：" + trashBean.getTaskNO() + "的任务附件被删除" + infoBean.delSet.size() + "张");
                                                }
                                            }
                                            trashModel.updatePointList(infoBean.mPointList);
                                        } else {
                                            infoBean.state = "上传任务失败,点击重试";
                                            showTaskFailure(baseResponseBean.getData().toString(), body);
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                                        infoBean.state = "上传任务失败,点击重试";
                                        showTaskFailure(message, body);
                                    }

                                    @Override
                                    protected void onStart() {

                                    }

                                    @Override
                                    protected void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                }
            }
        });

    }

    /**
     * 检查上传状态，全部结束时关闭线程池
     *
     * @return 0 无数据，1 仍有未完成的任务，2 全部上传完成
     */
    public int refresh() {
        // With no beans, there is nothing to wait for: the pool is shut down and 0 is returned.
        if (AppUtils.isListEmpty(beans) || beans.size() == 0) {
            executor.shutdown();
            return 0;
        } else {
            // Null beans and beans with a null or empty info list are skipped. The first row whose
            // state is not exactly 上传完成 returns 1 and leaves the pool running, and that includes
            // rows waiting for a retry tap.
            for (UploadNewBean rootBean : beans) {
                if (rootBean != null && rootBean.getInfoBeanList() != null && rootBean.getInfoBeanList().size() > 0) {
                    for (UploadNewInfoBean infoBean : rootBean.getInfoBeanList()) {
                        if (!infoBean.state.equals("上传完成")) {
                            return 1;
                        }
                    }
                }
            }
            // Every row is finished, so the pool is shut down and 2 is returned. After this, any
            // execute call from a retry tap or a new scan is rejected by the pool.
            executor.shutdown();
            return 2;
        }
    }

    /**
     * Shows the reason and writes it, with the local file path, to the SD log, but only when
     * isState is true. Callers pass the row's IState, so attachment failures before the first
     * accepted task do neither.
     */
    private void showAttachmentFailure(String message, String detailmessage, boolean isState) {
        if (isState) {
            new AlertDialogBuilder(context)
                    .builder()
                    .setSingleButton()
                    .setTitle("附件失败原因")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show();
            AppUtils.writeLogToSd(message + "/n:::::查看上传附件日志信息" + detailmessage);
        }
    }

    /**
     * Always shows the reason, and always logs it together with the request body passed as
     * detailmessage.
     */
    private void showTaskFailure(String message, String detailmessage) {
        new AlertDialogBuilder(context)
                .builder()
                .setSingleButton()
                .setTitle("任务失败原因")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
        AppUtils.writeLogToSd(message + "/n:::::查看上传任务日志信息" + detailmessage);
    }

    /**
     * A plain notice with no logging, used for the missing-attachment count once a task reaches
     * 上传完成.
     */
    private void showMessage(String message) {
        new AlertDialogBuilder(context)
                .builder()
                .setSingleButton()
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
