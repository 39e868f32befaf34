/*
 * Shows upload items in sections, one per UploadBean, with the group name as header and the
 * tagInfoList entries as rows, and drives each item's upload through xUtils HTTP posts. An item
 * first sends its task request. On success it is complete if it has no attachments; otherwise each
 * attachment is posted, and the item completes once all of them have succeeded. Progress is kept
 * on the UploadInfoBean: its state string picks the status text, colour and tap action, and the
 * Cancelable handles on the item and on each file stop a rebind from sending again. Each request
 * repaints the whole list when it finishes, and UploadStateListener is told of each item that
 * completes.
 */
package tw.pelrolio.android.adapter.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadFileBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.callback.RequestCallback;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.MediaScanUtil;

public class UploadAdapter extends SectionedRecyclerAdapter {
    private List<UploadBean> uploads;
    private LayoutInflater inflater;
    private Context context;
    private UploadStateListener listener;


    /**
     * Overrides of SectionedRecyclerAdapter hooks. Each one creates or binds through the matching
     * method below and casts the holder to the type that method creates.
     */
    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int sectionType) {
        return this.createGroupViewHolder(parent, sectionType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int section) {
        bindGroupViewHolder((GroupTitleViewHolder) holder, section);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindItemViewHolder((CoverViewHolder) holder, section, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int sectionType) {
        return this.createFooterViewHolder(parent, sectionType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
        bindFooterViewHolder((FooterViewHolder) holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int section) {
        return this.createItemViewHolder(parent, section);
    }

    public UploadAdapter(Context context, UploadStateListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.listener = listener;
    }

    /**
     * A null list becomes empty. refresh and countItems iterate this list, so setUploads must run
     * before them.
     */
    public void setUploads(List<UploadBean> uploads) {
        this.uploads = uploads == null ? new ArrayList<>() : uploads;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return AppUtils.isListEmpty(this.uploads) ? 0 : this.uploads.size();
    }

    /**
     * A section whose tagInfoList AppUtils.isListEmpty reports as empty gets zero rows.
     */
    @Override
    protected int getSectionItemCount(int section) {
        return AppUtils.isListEmpty(this.uploads.get(section).tagInfoList) ? 0 : this.uploads.get(section).tagInfoList.size();
    }

    /**
     * A footer is shown only for a section that is null or has no rows; a section with rows gets
     * none.
     */
    @Override
    protected boolean hasFooter(int section) {
        return AppUtils.isListEmpty(this.uploads)
                || this.uploads.get(section) == null
                || AppUtils.isListEmpty(this.uploads.get(section).tagInfoList);
    }

    protected GroupTitleViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupTitleViewHolder(this.inflater.inflate(R.layout.item_upload_group, parent, false));
    }

    protected FooterViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(this.inflater.inflate(R.layout.item_upload_footer, parent, false));
    }

    protected CoverViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CoverViewHolder(this.inflater.inflate(R.layout.item_upload_item, parent, false));
    }

    /**
     * position here is the section index, and the size check skips a section past the end of the
     * list.
     */
    protected void bindGroupViewHolder(GroupTitleViewHolder groupHolder, int position) {
        if (this.uploads.size() > position) {
            UploadBean data = this.uploads.get(position);

            if (data != null) {
                groupHolder.groupTitle.setText(data.groupName);
            }
        }
    }

    /**
     * The footer layout takes no data, so binding does nothing.
     */
    protected void bindFooterViewHolder(FooterViewHolder footerHolder, int position) {
    }

    protected void bindItemViewHolder(final CoverViewHolder holder, int section, int position) {
        // Releases any bitmap still kept on the holder before the holder shows another item.
        if (holder.bitmap != null
                && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
            holder.bitmap = null;
        }

        UploadBean section_data = this.uploads.get(section);
        // If the row is missing or null, binding is skipped entirely, and the view keeps what its
        // previous item set.
        if (section_data != null
                && section_data.tagInfoList != null
                && section_data.tagInfoList.size() > position
                && section_data.tagInfoList.get(position) != null) {
            final UploadInfoBean info = section_data.tagInfoList.get(position);
            if (info != null) {
                holder.title.setText(info.title);
                // The tag records which item this view shows; the background load below compares
                // against it.
                holder.cover.setTag(info);
                if (!AppUtils.isBlank(info.cover)) {
                    // The thumbnail is built off the main thread by x.task().run and set through
                    // post, which runs on the UI thread. A path ending in jpg or mp4 gets a 120 by
                    // 100 thumbnail from MediaScanUtil; any other path gets the placeholder image.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap;
                            if (info.cover.endsWith("jpg")) {
                                bitmap = MediaScanUtil.createThumbnail(info.cover, 120, 100);
                            } else if (info.cover.endsWith("mp4")) {
                                bitmap = MediaScanUtil.createThumbnail(info.cover, 120, 100);
                            } else {
                                bitmap = BitmapFactory.decodeResource(UploadAdapter.this.context.getResources(), R.mipmap.sync_no_imgae);
                            }

                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only set when the holder is still bound to this item.
                                    if (holder.cover.getTag() == info) {
                                        holder.cover.setImageBitmap(bitmap);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    holder.cover.setImageResource(R.mipmap.sync_no_imgae);
                }
                holder.status.setText(info.state);
                // Only the completed state gets the success colour; in-progress and failed states
                // share the failure colour.
                holder.status.setTextColor(info.state.equals("上传完成")
                        ? ContextCompat.getColor(UploadAdapter.this.context, R.color.text_success)
                        : ContextCompat.getColor(UploadAdapter.this.context, R.color.text_fail));

                holder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task-failed state cancels any handle still active, restarts the task
                        // request and moves to the uploading state, so the attachment check below
                        // does not also match on the same tap.
                        if (info.state.equals("上传任务失败,点击重试")) {

                            if (info.cancel != null && !info.cancel.isCancelled()) {
                                info.cancel.cancel();
                            }
                            info.cancel = startUploadTask(info);
                            info.state = "上传中";
                        }

                        // The attachment-failed state restarts only files not yet marked uploaded;
                        // files already sent are not posted again.
                        if (info.state.equals("上传附件失败,点击重试")
                                && !AppUtils.isListEmpty(info.mFileParams)) {
                            for (UploadFileBean file : info.mFileParams) {
                                if (file != null
                                        && !file.isUpload) {
                                    if (file.cancel != null && !file.cancel.isCancelled()) {
                                        file.cancel.cancel();
                                    }
                                    file.cancel = startFileUpload(file, info);
                                }
                            }
                            info.state = "正在上传附件";
                        }
                        // Repaints so the new state text shows at once.
                        notifyDataSetChanged();
                    }
                });

                // Request handles live on the info bean, not the holder. A new task request starts
                // only when no handle is stored, so rebinding does not resend while a handle is
                // stored.
                if (info.cancel == null) {
                    info.cancel = startUploadTask(info);
                }

                // Files are started from binding only in the attachment state, and only those not
                // uploaded and with no stored handle. A file whose post failed keeps its handle,
                // so it waits for the retry tap instead of restarting on every bind.
                if (info.state.equals("正在上传附件")
                        && !AppUtils.isListEmpty(info.mFileParams)) {
                    for (UploadFileBean file : info.mFileParams) {
                        if (file != null
                                && !file.isUpload
                                && file.cancel == null) {
                            file.cancel = startFileUpload(file, info);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the task as a POST request. On success with no files, the item is finished and the
     * listener is told. With files, the item moves to the attachment state. Either outcome
     * repaints the whole list in onFinished.
     */
    private Callback.Cancelable startUploadTask(final UploadInfoBean info) {
        // onFinished follows both doSuccess and doFailure, so the list is repainted with whichever
        // state was just set.
        return x.http().post(info.mRequestParams, new RequestCallback<String>() {
            @Override
            protected void doSuccess(String success) {
                super.doSuccess(success);
                if (AppUtils.isListEmpty(info.mFileParams)) {
                    info.state = "上传完成";
                    if (listener != null) {
                        listener.onUploaded(info);
                    }
                    // For the inspection-plan group, the attached object is cast to
                    // InspectionPlanBean and passed to onInspectionPlanBeanClean.
                    if ("巡查计划".equals(info.groupName)) {
                        InspectionPlanBean bean = (InspectionPlanBean) info.mObject;
                       Log.e("计划上传clear","在上传任务成功后执行了");
                        if (listener != null) {
                            listener.onInspectionPlanBeanClean(bean);
                        }
                    }
                } else {
                    // The repaint in onFinished then binds the item in this state, and that bind
                    // starts each file's post.
                    info.state = "正在上传附件";
                }

            }

            @Override
            protected void doFailure(String error) {
                super.doFailure(error);
                info.state = "上传任务失败,点击重试";
                // Logs the error together with the request URI and its Class, Command, Attribute
                // and Mac parameters.
                AppUtils.writeLogToSd(error + "/n:::::查看日志信息" + info.mRequestParams.getUri() + ":::"
                        + info.mRequestParams.getParams("Class") + ":::" + info.mRequestParams.getParams("Command")
                        + ":::" + info.mRequestParams.getParams("Attribute") + ":::" + info.mRequestParams.getParams("Mac"));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                notifyDataSetChanged();
            }
        });
    }

    private Callback.Cancelable startFileUpload(final UploadFileBean file, final UploadInfoBean info) {
        return x.http().post(file.mRequestParams, new RequestCallback<String>() {
            @Override
            protected void doSuccess(String success) {
                super.doSuccess(success);
                // Marks this file, then checks every file of the item. With three files of which
                // two are already marked, this third success makes all true and completes the
                // item; any file still unmarked keeps the item in the attachment state.
                file.isUpload = true;
                boolean isAllUpload = true;
                for (UploadFileBean bean : info.mFileParams) {
                    isAllUpload = !bean.isUpload ? false : isAllUpload;
                }

                if (isAllUpload) {
                    info.state = "上传完成";
                    if(listener != null){
                        listener.onUploaded(info);
                    }
                // The media scan runs only for the file whose success completes the set, because
                // it sits inside the all-done block.
                if(!AppUtils.isBlank(file.mFile)){
                       Log.e("查看上传的图片wdmsxl",file.mFile);
                    MediaScanUtil.scanFile(App.getApplication(),file.mFile);
                }
                if ("巡查计划".equals(info.groupName)) {
                    Log.e("计划上传clear","在上传附件成功后执行了");
                    InspectionPlanBean bean = (InspectionPlanBean) info.mObject;
                    if (listener != null) {
                        listener.onInspectionPlanBeanClean(bean);
                    }
                  }
                }
            }

            @Override
            protected void doFailure(String error) {
                super.doFailure(error);
                // Moves the whole item to the attachment-failed state, so a tap on its status
                // restarts the unsent files; files already sent keep their mark.
                info.state = "上传附件失败,点击重试";
                file.isUpload = false;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns true only when every row of every section with rows is in the completed state; an
     * empty list returns true.
     */
    public boolean refresh() {
        boolean isAllUpload = true;

        for (UploadBean section_data : this.uploads) {
            if (section_data != null
                    && section_data.tagInfoList != null
                    && section_data.tagInfoList.size() > 0) {
                for (UploadInfoBean info : section_data.tagInfoList) {
                    if (!info.state.equals("上传完成"))
                        isAllUpload = false;
                }
            }
        }
        return isAllUpload;
    }

    /**
     * Cancels the task handle and every file handle of each item not yet completed and leaves
     * completed items alone. States and handles are not cleared, so the next bind does not start
     * new requests for items that still have a stored handle.
     */
    public void countItems(){
        for (UploadBean section_data : this.uploads) {
            if (section_data != null
                    && section_data.tagInfoList != null
                    && section_data.tagInfoList.size() > 0) {
                for (UploadInfoBean info : section_data.tagInfoList) {
                    if (!info.state.equals("上传完成")){
                        if(info.cancel != null && !info.cancel.isCancelled()){
                            info.cancel.cancel();
                        }
                        if(!AppUtils.isListEmpty(info.mFileParams)){
                            for(UploadFileBean file : info.mFileParams){
                                if(file != null
                                        && file.cancel != null
                                        && !file.cancel.isCancelled()){
                                    file.cancel.cancel();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * onUploaded is called when an item reaches the completed state, from either the task success
     * or the last file success; items in the inspection-plan group also trigger
     * onInspectionPlanBeanClean.
     */
    public interface UploadStateListener {
        void onUploaded(UploadInfoBean info);
        void onInspectionPlanBeanClean(InspectionPlanBean bean);
    }
}
