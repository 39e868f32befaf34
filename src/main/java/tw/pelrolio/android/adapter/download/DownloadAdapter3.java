/*
 * Shows download tasks in sections, one header per DownloadBean group and one row per
 * DownloadInfoBean, and runs the downloads one at a time. setData builds a DownloadThread for
 * every item and queues message 1, which starts the task at index completedCount. Message 3 marks
 * the current item done, passes any returned JSON to saveSecureData and queues message 1 for the
 * next item. Message 4 marks the current item for retry. The tasks list, completedCount and the
 * sectionIndex/positionIndex cursor are shared between buildTasks, the row click handler and the
 * Handler, guarded by one reentrant lock; refresh and countItems let the caller check for
 * completion and cancel unfinished work.
 */
package tw.pelrolio.android.adapter.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.DownloadFooterBinding;
import tw.pelrolio.android.databinding.DownloadGroupBinding;
import tw.pelrolio.android.databinding.DownloadItemBinding;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DownloadThread;

public class DownloadAdapter3 extends SectionedRecyclerAdapter {

    /**
     * Reentrant, so buildTasks can lock again inside its loop while it already holds the lock. It
     * serialises buildTasks and the Handler's access to tasks and completedCount.
     */
    private final Lock lock = new ReentrantLock();

    private final Context context;

    private final LayoutInflater inflater;

    /**
     * 下载任务执行完毕数量
     */
    private int completedCount = 0;

    /**
     * Groups in display order; their tagInfoList entries, taken group by group, follow the same
     * order as the tasks built in buildTasks, so tasks.get(completedCount) lines up with the item
     * under the sectionIndex/positionIndex cursor.
     */
    private List<DownloadBean> downloadGroups;
    //下载任务列表
    List<DownloadThread> tasks;
    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 当前任务所在组位置
     */
    public int sectionIndex;

    /**
     * 当前任务所在项位置
     */
    public int positionIndex;

    /**
     * 保存安全巡更数据回调
     */
    private final SecureDataCallback callback;

    @Override
    protected int getSectionCount() {
        // A null or empty group list gives zero sections rather than failing.
        return AppUtils.isListEmpty(downloadGroups) ? 0 : downloadGroups.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // A group whose tagInfoList is null or empty contributes a header with no rows.
        return AppUtils.isListEmpty(downloadGroups.get(section).tagInfoList) ?
                0 :
                downloadGroups.get(section).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int i) {
        // No section declares a footer, so the footer create and bind methods below have nothing
        // to show.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup viewGroup, int i) {
        return newGroupHolder(viewGroup, i);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder viewHolder, int i) {
        bindGroup((BaseViewHolder) viewHolder, i);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int i, int i1) {
        bindChild((BaseViewHolder) viewHolder, i, i1);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup viewGroup, int i) {
        return newFooterHolder(viewGroup, i);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder viewHolder, int i) {
        bindFooterHolder((BaseViewHolder) viewHolder, i);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int i) {
        return newChildHolder(viewGroup, i);
    }


    /**
     * Receives the lists that saveSecureData parses from a finished download; both methods are
     * called only for the security patrol task type.
     */
    public interface SecureDataCallback {
        void saveSecurePoint(List<SecurePoint> securePoints);

        void saveSecureStandard(List<SecureStandard> secureStandards);
    }

    /**
     * The callback may be null; saveSecureData checks it before each call.
     */
    public DownloadAdapter3(Context context, SecureDataCallback callback) {
        this.context = context;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        tasks = new ArrayList<>();
    }

    public void setData(List<DownloadBean> dataList) {
        // A null list is replaced by an empty one, so later size checks see zero groups.
        if (dataList == null) dataList = new ArrayList<>();
        // Tasks are built before downloadGroups is assigned; this works because buildTasks only
        // queues message 1, and handleMessage runs later on the Handler's looper thread.
        buildTasks(dataList);
        downloadGroups = dataList;
        notifyDataSetChanged();
    }

    public void buildTasks(List<DownloadBean> dataList) {
        // Starting over: the counter returns to the first task and old DownloadThread objects are
        // dropped from the list.
        completedCount = 0;
        tasks.clear();
        lock.lock();
        // One task per item, in group order then item order, so task index N is the Nth item
        // across all sections.
        for (DownloadBean group : dataList) {
            for (DownloadInfoBean item : group.tagInfoList) {
                lock.lock();
                DownloadThread task = new DownloadThread(item, handler);
                tasks.add(task);
                lock.unlock();
            }
        }
        // Queues the start of the first item; message 1 reads its cursor from the mSection and
        // mPosition bundle entries, here both 0.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("mSection", 0);
        bundle.putInt("mPosition", 0);
        msg.setData(bundle);
        handler.sendMessage(msg);
        lock.unlock();
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    protected BaseViewHolder newGroupHolder(ViewGroup parent, int viewType) {
        // Group, footer and item holders are built the same way: inflate the layout through data
        // binding and keep the binding on the holder, so the bind methods can cast it back.
        DownloadGroupBinding groupBinding = DataBindingUtil.inflate(inflater, R.layout.item_download_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(groupBinding.getRoot());
        holder.setBinding(groupBinding);
        return holder;
    }

    protected BaseViewHolder newFooterHolder(ViewGroup parent, int viewType) {
        DownloadFooterBinding footerBinding = DataBindingUtil.inflate(inflater, R.layout.item_download_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(footerBinding.getRoot());
        holder.setBinding(footerBinding);
        return holder;
    }

    protected BaseViewHolder newChildHolder(ViewGroup parent, int viewType) {
        DownloadItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_download_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    protected void bindGroup(BaseViewHolder holder, int groupPostion) {
        DownloadGroupBinding groupBinding = (DownloadGroupBinding) holder.getBinding();
        DownloadBean group = downloadGroups.get(groupPostion);
        // A null group leaves the header text as it was.
        if (group != null) groupBinding.tvGroupName.setText(group.groupName);
    }

    protected void bindFooterHolder(BaseViewHolder holder, int groupPosition) {
    }

    protected void bindChild(BaseViewHolder holder, int groupPosition, int childPosition) {
        DownloadItemBinding itemBinding = (DownloadItemBinding) holder.getBinding();
        DownloadBean group = downloadGroups.get(groupPosition);
        // Each guard returns early and leaves the row's previous content in place: no group, an
        // index past the list, or a null item.
        if (group == null) return;
        if (group.tagInfoList == null || group.tagInfoList.size() <= childPosition) return;
        if (group.tagInfoList.get(childPosition) == null) return;
        final DownloadInfoBean info = group.tagInfoList.get(childPosition);
        if (info == null) return;
        itemBinding.tvTaskName.setText(info.taskName);
        // An item without request params has nothing to fetch, so it is shown as done; message 1
        // treats such an item the same way by jumping straight to completion.
        if (info.mRequestParams == null) info.state = "下载完成";
        itemBinding.tvState.setText(info.state);
        // Only the exact completed text is drawn in the success colour; the downloading and retry
        // states both use the fail colour.
        itemBinding.tvState.setTextColor(info.state.equals("下载完成") ?
                ContextCompat.getColor(context, R.color.text_success) :
                ContextCompat.getColor(context, R.color.text_fail));
        itemBinding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps only act on a failed item: it is set to downloading and fetched again by a
                // new DownloadThread, which is not added to tasks.
                if (info.state.equals("点击重试")) {
                    info.state = "下载中...";
                    notifyDataSetChanged();
                    DownloadThread task = new DownloadThread(info, handler);
                    task.start();
                }
            }
        });
    }


    /**
     * 线程执行
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        // Runs on the looper of the thread that created the adapter. Each DownloadThread is given
        // this Handler; what=3 carries an optional String result in obj, and what=4 signals
        // failure.
        @SuppressLint("ShowToast") @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开始执行下一个任务
                case 1:
                    lock.lock();
                    // Once completedCount reaches tasks.size(), every task has been handled and
                    // nothing more is started.
                    if (tasks.size() > completedCount) {
                        DownloadThread task = tasks.get(completedCount);
                        // A task that is already running is not started again.
                        if (!task.isRunning()) {
                            sectionIndex = msg.getData().getInt("mSection");
                            positionIndex = msg.getData().getInt("mPosition");
                            DownloadBean group = downloadGroups.get(sectionIndex);
                            DownloadInfoBean info = group.tagInfoList.get(positionIndex);
                            // Example: if the item at section 0, position 1 has no request params,
                            // message 3 counts it as done and moves the cursor on without starting
                            // its thread.
                            if (info.mRequestParams == null) {
                                Message msg1 = new Message();
                                msg1.what = 3;
                                handler.sendMessage(msg1);
                                return;
                            }
                            info.state = "下载中...";
                            tasks.get(completedCount).start();
                            notifyDataSetChanged();
                        }
                    }
                    lock.unlock();
                    break;
                // 任务执行完毕
                case 3: {
                    lock.lock();
                    // The retry branch marks the item done and counts it but queues no message 1,
                    // so the sequence does not move on to a following item.
                    if (tasks.size() >= completedCount) {
                        //遍历所有下载任务，依次去下载
                        DownloadInfoBean info =
                                downloadGroups.get(sectionIndex).tagInfoList.get(positionIndex);
                        if (info.state.equals("点击重试")) {
                            // 重试的任务完成后不再继续下一个任务
                            info.state = "下载完成";
                            completedCount++;
                            String data = (String) msg.obj;
                            if (!AppUtils.isBlank(data)) saveSecureData(info, data);
                            notifyDataSetChanged();
                            return;
                        }
                        //下载成功
                        info.state = "下载完成";
                        //执行下一个任务
                        completedCount++;
                        //保存安全巡更数据
                        String data = (String) msg.obj;
                        // Only a non-blank result is parsed; an empty or missing body still counts
                        // as a completed download.
                        if (!AppUtils.isBlank(data)) saveSecureData(info, data);
                        // Step to the next item, wrapping to position 0 of the next section with
                        // items when this one is used up. Example: with 2 items in section 0, finishing
                        // position 1 moves to section 1, position 0. After the last item,
                        // completedCount equals tasks.size(), so the following message 1 starts
                        // nothing and the index past the last section is not read.
                        positionIndex++;
                        DownloadBean group = downloadGroups.get(sectionIndex);
                        if (positionIndex >= group.tagInfoList.size()) {
                            sectionIndex++;
                            positionIndex = 0;
                            while (sectionIndex < downloadGroups.size()
                                    && downloadGroups.get(sectionIndex).tagInfoList.isEmpty()) {
                                sectionIndex++;
                            }
                        }
                        // Queues the start of the next item with the advanced cursor; message 1
                        // checks completedCount against tasks.size() before reading the groups.
                        Message msg1 = new Message();
                        msg1.what = 1;
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("mSection", sectionIndex);
                        bundle1.putInt("mPosition", positionIndex);
                        msg1.setData(bundle1);
                        handler.sendMessage(msg1);
                        notifyDataSetChanged();
                    }
                    lock.unlock();
                    break;
                }
                // 任务下载失败
                case 4:
                    // A failed item is marked for retry at the current cursor. No message 1 is
                    // queued here, so the next task is not started from this branch.
                    downloadGroups.get(sectionIndex)
                            .tagInfoList.get(positionIndex)
                            .state = "点击重试";
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 保存安全巡更数据
     */
    private void saveSecureData(DownloadInfoBean info, String data) {
        // Only the security patrol task type stores data. A task name containing the point check
        // text is parsed as a SecurePoint list; any other name is parsed as a SecureStandard list.
        if ("安全巡更".equals(taskType)) {
            if (info.taskName.contains("核查点位")) {
                Gson gson = new Gson();
                List<SecurePoint>
                        securePoints =
                        gson.fromJson(data, new TypeToken<List<SecurePoint>>() {
                        }.getType());
                if (callback != null) callback.saveSecurePoint(securePoints);
            } else {
                Gson gson = new Gson();
                List<SecureStandard>
                        secureStandards =
                        gson.fromJson(data, new TypeToken<List<SecureStandard>>() {
                        }.getType());
                if (callback != null) callback.saveSecureStandard(secureStandards);
            }
        }
    }

    /**
     * 是否全部下载完成
     */
    public boolean refresh() {
        // Starts as true, so no groups, or groups with no items, count as fully downloaded.
        boolean downloadComplete = true;
        if (!AppUtils.isListEmpty(downloadGroups)) {
            for (DownloadBean group : downloadGroups) {
                if (group == null) continue;
                if (AppUtils.isListEmpty(group.tagInfoList)) continue;
                for (DownloadInfoBean info : group.tagInfoList) {
                    // Any item whose state is not exactly the completed text makes the result
                    // false; the break leaves only the inner loop, and later groups cannot turn
                    // the result back to true.
                    if (!info.state.equals("下载完成")) {
                        downloadComplete = false;
                        break;
                    }
                }
            }
        }
        return downloadComplete;
    }

    /**
     * 取消所有未完成的下载
     */
    public void countItems() {

        // Each unfinished item is cancelled through its cancel handle, but only if it has one and
        // it is not already cancelled; completed items are left alone.
        if (!AppUtils.isListEmpty(downloadGroups)) {
            for (DownloadBean group : downloadGroups) {
                if (group == null) continue;
                if (AppUtils.isListEmpty(group.tagInfoList)) continue;
                for (DownloadInfoBean info : group.tagInfoList) {
                    if (!info.state.equals("下载完成") &&
                            info.cancel != null &&
                            !info.cancel.isCancelled()) {
                        info.cancel.cancel();
                    }
                }
            }
        }
    }
}
