/*
 * Shows a sectioned list of download items and runs their downloads one at a time, parsing each
 * JSON result and handing it to a DownloadSaver. setDownloadList builds one DownloadThread per
 * item in group-then-item order and posts message 1 for item (0,0). The handler starts the thread
 * at index finishedCount; message 3 marks the cursor item done, saves its result, moves
 * sectionIndex/positionIndex to the next item and posts message 1 again, so the chain runs until
 * finishedCount reaches the task count. Message 4 marks the cursor item for retry, and tapping
 * that item's state starts a fresh thread. setType must be called before a result arrives, because
 * saveDownloadedData switches on it.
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

import java.lang.reflect.Type;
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
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DownloadThread;

/**
 * Each DownloadBean is a section whose header shows groupName, and each entry of its tagInfoList
 * is one item row showing taskName and state.
 */
public class DownloadAdapter2 extends SectionedRecyclerAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    private final DownloadAdapter2.DownloadSaver saver;
    /**
     * Guards tasks and finishedCount in buildTasks and in handler messages 1 and 3; being
     * reentrant, the nested lock inside the buildTasks loop is counted and must be matched by an
     * unlock.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * One thread per item in the same group-then-item order the cursor walks, so index
     * finishedCount lines up with the cursor item; with groups of 2 and 1 items, item (1,0) is
     * task 2.
     */
    List<DownloadThread> tasks;
    private List<DownloadBean> downloadList;
    /**
     * Number of items marked done and also the index in tasks of the next thread to start;
     * buildTasks resets it to 0.
     */
    private int finishedCount = 0;

    /**
     * Cursor to the item currently downloading; it is read by messages 3 and 4, so those always
     * act on this item rather than on the thread that sent them.
     */
    public int sectionIndex;
    public int positionIndex;

    /**
     * Category name that saveDownloadedData switches on to pick the JSON element type and the
     * saver method.
     */
    private String type;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the adapter, and handleMessage runs there, where notifyDataSetChanged may touch the
     * views.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            // 1 starts the next thread, 3 records a finished item and advances, 4 marks the cursor
            // item for retry; other values are ignored.
            switch (msg.what) {
                case 1:
                    lock.lock();
                    // Starts nothing once every task has been counted; with 3 tasks and
                    // finishedCount 3, 3 > 3 fails and the chain stops.
                    if (tasks.size() > finishedCount && !tasks.get(finishedCount).isRunning()) {
                        // 开始线程
                        sectionIndex = msg.getData().getInt("mSection");
                        positionIndex = msg.getData().getInt("mPosition");

                        // The item is looked up from the bundle's section and position, which
                        // become the new cursor before the thread is started.
                        DownloadInfoBean info = downloadList.get(sectionIndex).tagInfoList.get(positionIndex);
                        // An item with no request parameters has nothing to fetch, so message 3 is
                        // posted to count it as done and advance the cursor without starting its
                        // thread.
                        if (info.mRequestParams == null) {
                            // 分类下下载未配置标准直接显示已完成
                            Message message = new Message();
                            message.what = 3;
                            sendMessage(message);
                            return;
                        }

                        // The state is set before start so the next rebind shows the item as in
                        // progress.
                        info.state = "下载中...";
                        tasks.get(finishedCount).start();
                        notifyDataSetChanged();
                    }
                    lock.unlock();
                    break;
                case 3:
                    // 完成一个线程后回调，切换下一个
                    lock.lock();
                    if (tasks.size() >= finishedCount) {
                        DownloadInfoBean info = downloadList.get(sectionIndex).tagInfoList.get(positionIndex);
                        // An item left in the retry state is marked done and counted, but the
                        // cursor is not moved and no message 1 is posted.
                        if (info.state.equals("点击重试")) {
                            info.state = "下载完成";
                            finishedCount++;

                            // msg.obj is cast to String, so a message 3 carries the downloaded
                            // JSON or nothing; a blank or null result saves nothing but the item
                            // still counts as done.
                            String result = (String) msg.obj;
                            if (!AppUtils.isBlank(result)) {
                                saveDownloadedData(info, result);
                            }
                            notifyDataSetChanged();
                            return;
                        }
                        info.state = "下载完成";
                        finishedCount++;
                        String result = (String) msg.obj;
                        if (!AppUtils.isBlank(result)) {
                            saveDownloadedData(info, result);
                        }
                        // This moves the cursor to the next item and wraps into the next non-empty
                        // section at position 0. For a section of 3 items at position 2, the position
                        // becomes 3, which is at least 3, so the section goes up by one and the
                        // position resets to 0.
                        positionIndex++;
                        // The section bound also stops the walk after the last item; with one
                        // section of 2 items finishing at position 1, the position becomes 2, the
                        // section becomes 1 and equals the size, so the loop ends and the next
                        // message 1 finds no task left.
                        while (sectionIndex < downloadList.size()
                                && positionIndex >= downloadList.get(sectionIndex).tagInfoList.size()) {
                            sectionIndex++;
                            positionIndex = 0;
                        }
                        // Posting rather than calling directly lets this pass finish and release
                        // the lock before the next thread is started.
                        Message msg1 = new Message();
                        msg1.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("mSection", sectionIndex);
                        bundle.putInt("mPosition", positionIndex);
                        msg1.setData(bundle);
                        sendMessage(msg1);
                        notifyDataSetChanged();
                    }
                    lock.unlock();
                    break;
                case 4:
                    // 下载错误
                    downloadList.get(sectionIndex).tagInfoList.get(positionIndex).state = "点击重试";
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return newGroupViewHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int section) {
        bindGroupViewHolder((BaseViewHolder) holder, section);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindItemViewHolder((BaseViewHolder) holder, section, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return newFooterViewHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
        bindFooterViewHolder((BaseViewHolder) holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    /**
     * saver may be null; each save call in saveDownloadedData checks it, so results are then
     * parsed and dropped.
     */
    public DownloadAdapter2(Context context, DownloadSaver saver) {
        this.context = context;
        this.saver = saver;
        this.inflater = LayoutInflater.from(context);
        this.tasks = new ArrayList<>();
    }

    /**
     * A null list is replaced by an empty one, which gives zero sections and zero tasks, so the
     * message 1 posted by buildTasks starts nothing.
     */
    public void setDownloadList(List<DownloadBean> downloadList) {
        if(downloadList == null) {
            downloadList = new ArrayList<>();
        }
        // 构造下载线程列表tasks
        buildTasks(downloadList);

        this.downloadList = downloadList;
        notifyDataSetChanged();
    }

    /**
     * Public entry point that replaces the thread list; it posts message 1 with section 0 and
     * position 0, so a call always restarts the chain from the first item of dataList.
     */
    public void buildTasks(List<DownloadBean> dataList) {
        // The counter restarts at 0, and tasks is rebuilt from the new list.
        finishedCount = 0;
        lock.lock();
        tasks.clear();
        for (DownloadBean group : dataList) {
            for (DownloadInfoBean info : group.tagInfoList) {
                // This inner lock is taken again by the same thread and released right after the
                // add, leaving the hold count as it was after the outer lock.
                lock.lock();
                DownloadThread task = new DownloadThread(info, handler);
                tasks.add(task);
                lock.unlock();
            }
        }

        // The bundle keys "mSection" and "mPosition" are the ones message 1 reads back for the
        // cursor.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("mSection", 0);
        bundle.putInt("mPosition", 0);
        msg.setData(bundle);
        handler.sendMessage(msg);
        lock.unlock();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No section has a footer, so the footer create and bind methods are not reached through this
     * flag.
     */
    @Override
    protected boolean hasFooter(int section) {
        return false;
    }

    @Override
    protected int getSectionCount() {
        // Null or empty downloadList gives zero sections, so no item binding is asked for.
        return AppUtils.isListEmpty(downloadList) ? 0 : downloadList.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // A null or empty tagInfoList counts as zero items for that section.
        return AppUtils.isListEmpty(downloadList.get(section).tagInfoList) ? 0 : downloadList.get(section).tagInfoList.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the binding is stored on
     * the holder so the bind methods can cast it back.
     */
    protected BaseViewHolder newGroupViewHolder(ViewGroup parent, int viewType) {
        DownloadGroupBinding groupBinding = (DownloadGroupBinding) DataBindingUtil.inflate(inflater, R.layout.item_download_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(groupBinding.getRoot());
        holder.setBinding(groupBinding);
        return holder;
    }

    protected BaseViewHolder newFooterViewHolder(ViewGroup parent, int viewType) {
        DownloadFooterBinding footerBinding = (DownloadFooterBinding) DataBindingUtil.inflate(inflater, R.layout.item_download_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(footerBinding.getRoot());
        holder.setBinding(footerBinding);
        return holder;
    }

    protected BaseViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        DownloadItemBinding itemBinding = (DownloadItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_download_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    /**
     * A null group leaves the header's previous text in place.
     */
    protected void bindGroupViewHolder(BaseViewHolder holder, final int section) {
        DownloadGroupBinding downloadGroup = (DownloadGroupBinding) holder.getBinding();

        DownloadBean group = downloadList.get(section);
        if (group != null) {
            downloadGroup.tvGroupName.setText(group.groupName);
        }
    }

    protected void bindFooterViewHolder(BaseViewHolder holder, int section) {

    }

    /**
     * Returns early for a missing group, list or item, so a position past the list's end binds
     * nothing.
     */
    protected void bindItemViewHolder(BaseViewHolder holder, int section, int position) {
        DownloadItemBinding downloadItem = (DownloadItemBinding) holder.getBinding();

        DownloadBean group = downloadList.get(section);
        if (group == null || group.tagInfoList == null || group.tagInfoList.size() <= position
                || group.tagInfoList.get(position) == null) {
            return;
        }
        final DownloadInfoBean info = group.tagInfoList.get(position);
        if (info != null) {
            downloadItem.tvTaskName.setText(info.taskName);
            // Items with no request parameters are forced to the done state here as well, matching
            // how message 1 skips them.
            if (info.mRequestParams == null) {
                info.state = "下载完成";
            }
            downloadItem.tvState.setText(info.state);
            // Only the exact done string gets the success colour; in-progress and retry both use
            // the fail colour.
            downloadItem.tvState.setTextColor(info.state.equals("下载完成")
                    ? ContextCompat.getColor(context, R.color.text_success)
                    : ContextCompat.getColor(context, R.color.text_fail));
            // The tap acts only in the retry state; it starts a new DownloadThread for this item
            // instead of reusing the one in tasks, and does not touch finishedCount.
            downloadItem.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.state.equals("点击重试")) {
                        info.state = "下载中...";
                        notifyDataSetChanged();
                        DownloadThread start = new DownloadThread(info, handler);
                        start.start();
                    }
                }
            });
        }
    }

    /**
     * For each category a Gson TypeToken keeps the generic List element type so fromJson can build
     * typed objects from the JSON array.
     */
    private void saveDownloadedData(DownloadInfoBean info, String result) {
        Gson gson = new Gson();
        Type type = null;
        // A String switch throws NullPointerException on null, so type must be set before any
        // non-blank result is saved; an unmatched category saves nothing.
        switch (this.type) {
            case "品质核查":
                // The item name picks the payload: names containing the points text parse as point
                // lists, all others as standard lists.
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<TaskPoint>>() {
                    }.getType();
                    List<TaskPoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveTaskPoint(points);
                    }
                } else {
                    type = new TypeToken<List<TaskStandard>>() {
                    }.getType();
                    List<TaskStandard> standards = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveTaskStandard(standards);
                    }
                }
                break;
            case "设备维保":
            case "设备巡检":
            case "消防巡检":
                if (info.taskName.contains("设备工艺路线")) {
                    type = new TypeToken<List<EquipmentLineBean>>() {
                    }.getType();
                    List<EquipmentLineBean> lines = gson.fromJson(result, type);
                    if (saver != null) {
                        // The plan type sent to the saver is "1" for 设备巡检, "2" for 设备维保 and "3"
                        // otherwise, which within this case means 消防巡检.
                        String taskType = !AppUtils.isBlank(this.type)
                                && this.type.equals("设备巡检")
                                ? "1"
                                : (this.type.equals("设备维保")
                                ? "2"
                                : "3");
                        saver.saveEquipmentLines(lines, taskType);
                    }
                } else if (info.taskName.contains("空间工艺路线")) {
                    // Space routes are matched only after the equipment-route text fails, and any
                    // other name in these categories parses as an equipment list.
                    type = new TypeToken<List<SpaceLineBean>>() {
                    }.getType();
                    List<SpaceLineBean> lines = gson.fromJson(result, type);
                    if (saver != null) {
                        String taskType = !AppUtils.isBlank(this.type)
                                && this.type.equals("设备巡检")
                                ? "1"
                                : (this.type.equals("设备维保")
                                ? "2"
                                : "3");
                        saver.saveSpaceLines(lines, taskType);
                    }
                } else {
                    type = new TypeToken<List<EquipmentBean>>() {
                    }.getType();
                    List<EquipmentBean> equipments = gson.fromJson(result, type);
                    if (saver != null) {
                        String taskType = !AppUtils.isBlank(this.type)
                                && this.type.equals("设备巡检")
                                ? "1"
                                : (this.type.equals("设备维保")
                                ? "2"
                                : "3");
                        saver.saveEquipments(equipments, taskType);
                    }
                }
                break;
            // Braces scope the local standards list so it does not clash with the same name in
            // later cases.
            case "公区巡查": {
                type = new TypeToken<List<PublicStandard>>() {
                }.getType();
                List<PublicStandard> standards = gson.fromJson(result, type);
                if (saver != null) {
                    saver.savePublicStandard(standards);
                }
                break;
            }
            case "环境保洁":
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<AmbientPoint>>() {
                    }.getType();
                    List<AmbientPoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveAmbientPoint(points);
                    }
                } else {
                    type = new TypeToken<List<AmbientStandard>>() {
                    }.getType();
                    List<AmbientStandard> standard = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveAmbientStandard(standard);
                    }
                }
                break;
            case "垃圾清运":
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<TrashPoint>>() {
                    }.getType();
                    List<TrashPoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveTrashPoint(points);
                    }
                } else {
                    type = new TypeToken<List<TrashStandard>>() {
                    }.getType();
                    List<TrashStandard> standards = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveTrashStandard(standards);
                    }
                }
                break;
            case "绿化养护":
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<GreenPoint>>() {
                    }.getType();
                    List<GreenPoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveGreenPoint(points);
                    }
                } else {
                    type = new TypeToken<List<GreenStandard>>() {
                    }.getType();
                    List<GreenStandard> standards = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveGreenStandard(standards);
                    }
                }
                break;
            case "安全巡更":
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<SecurePoint>>() {
                    }.getType();
                    List<SecurePoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveSecurePoint(points);
                    }
                } else {
                    type = new TypeToken<List<SecureStandard>>() {
                    }.getType();
                    List<SecureStandard> standards = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.saveSecureStandard(standards);
                    }
                }
                break;
            case "四害消杀":
                if (info.taskName.contains("核查点位")) {
                    type = new TypeToken<List<PestPoint>>() {
                    }.getType();
                    List<PestPoint> points = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.savePestPoint(points);
                    }
                } else {
                    type = new TypeToken<List<PestStandard>>() {
                    }.getType();
                    List<PestStandard> standards = gson.fromJson(result, type);
                    if (saver != null) {
                        saver.savePestStandard(standards);
                    }
                }
                break;
        }
    }

    // 所有下载项均已完成时返回true
    public boolean refresh() {
        // Starts true, so an empty or null list, or groups with empty item lists, report all done.
        boolean flag = true;
        if (!AppUtils.isListEmpty(downloadList)) {
            for (DownloadBean group : downloadList) {
                if (group != null && !AppUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean info : group.tagInfoList) {
                        // The break leaves only the inner loop; later groups are still scanned,
                        // but flag stays false.
                        if (!info.state.equals("下载完成")) {
                            flag = false;
                            break;
                        }
                    }
                }
            }
        }
        return flag;
    }

    // 取消所有未完成的下载
    public void countItems() {
        // Only items not done whose cancel handle exists and is not already cancelled are
        // cancelled; done items and items without a handle are skipped.
        if (!AppUtils.isListEmpty(downloadList)) {
            for (DownloadBean group : downloadList) {
                if (group != null && !AppUtils.isListEmpty(group.tagInfoList)) {
                    for (DownloadInfoBean info : group.tagInfoList) {
                        if (!info.state.equals("下载完成")
                                && info.cancel != null
                                && !info.cancel.isCancelled()) {
                            info.cancel.cancel();
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback that receives the parsed lists from saveDownloadedData; the three equipment methods
     * also get the plan type string "1", "2" or "3" chosen from the category.
     */
    public interface DownloadSaver {
        // 任务点位
        void saveTaskPoint(List<TaskPoint> points);

        // 任务标准
        void saveTaskStandard(List<TaskStandard> standards);

        // 设备
        void saveEquipments(List<EquipmentBean> equipments, String plansType);

        // 设备工艺路线
        void saveEquipmentLines(List<EquipmentLineBean> lines, String plansType);

        // 空间工艺路线
        void saveSpaceLines(List<SpaceLineBean> lines, String plansType);

        // 安全核查点位
        void saveSecurePoint(List<SecurePoint> points);

        // 安全核查标准
        void saveSecureStandard(List<SecureStandard> standards);

        // 环境核查点位
        void saveAmbientPoint(List<AmbientPoint> points);

        // 环境核查标准
        void saveAmbientStandard(List<AmbientStandard> standards);

        // 四害消杀核查点位
        void savePestPoint(List<PestPoint> points);

        // 四害消殺核查標準
        void savePestStandard(List<PestStandard> standards);

        // 公区巡查标准
        void savePublicStandard(List<PublicStandard> standards);

        // 绿化养护核查点位
        void saveGreenPoint(List<GreenPoint> points);

        // 绿化养护核查标准
        void saveGreenStandard(List<GreenStandard> standards);

        // 垃圾清运核查点位
        void saveTrashPoint(List<TrashPoint> points);

        // 垃圾清运核查标准
        void saveTrashStandard(List<TrashStandard> standards);
    }
}
