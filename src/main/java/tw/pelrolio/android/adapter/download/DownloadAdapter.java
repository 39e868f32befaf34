/*
 * Downloads a list of task pages one at a time and shows them in a sectioned list. Each
 * DownloadBean is a header section, and each DownloadInfoBean under it is a row that holds its
 * request parameters, its state text and a cancel handle. setData cancels the old list's requests,
 * swaps in the new list and calls startNext, which starts the first row still in
 * Downloading_Begin. Each request's doFinish refreshes the list and calls startNext again, so rows
 * download in display order until none are waiting. save parses a successful reply by the row's
 * taskName prefix and hands it to the DownloadListener. Tapping a failed row's state text starts
 * that row again.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.databinding.DataBindingUtil;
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

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.callback.RequestCallback;
import tw.pelrolio.android.databinding.DownloadGroupBinding;
import tw.pelrolio.android.databinding.DownloadItemBinding;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.util.AppUtils;

/**
 * 任务下载（旧版）：每组一类任务，组内每项一页，逐项下载，按项名交给监听保存
 */
public class DownloadAdapter extends SectionedRecyclerAdapter {

    /**
     * Used only in bindItem, to resolve the success and failure text colours.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Receives each list that save parses, one call per accepted row.
     */
    private final DownloadListener listener;
    /**
     * Starts empty so the section counts and the loops work before setData is called. setData
     * never stores null here.
     */
    private List<DownloadBean> downloadList = new ArrayList<>();

    public DownloadAdapter(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Cancelling runs while downloadList still holds the old rows, so their in-flight requests
     * stop before those rows are dropped. A null argument becomes an empty list, on which
     * startNext finds nothing to start.
     */
    public void setData(List<DownloadBean> list) {
        cancelDownload();
        downloadList = list == null ? new ArrayList<DownloadBean>() : list;
        notifyDataSetChanged();
        // Starts the chain. If no row is in Downloading_Begin, nothing is requested.
        startNext();
    }

    /**
     * 下载第一项等待中的任务，没有则结束
     */
    private void startNext() {
        // Scans sections, then rows, in display order, so the earliest waiting row wins. Each
        // group's tagInfoList is iterated directly here, so it must be non-null.
        for (DownloadBean group : downloadList) {
            for (DownloadInfoBean info : group.tagInfoList) {
                if (DownloadInfoBean.DownloadState.Downloading_Begin.equals(info.state)) {
                    // Starts only one request per call. The next request is started from this
                    // one's doFinish.
                    start(info);
                    return;
                }
            }
        }
    }

    private void start(final DownloadInfoBean info) {
        // A row without request parameters has nothing to fetch, so it is marked Downloaded at
        // once and the scan goes on. A run of such rows is handled by recursion, one stack frame
        // per row.
        if (info.mRequestParams == null) {
            info.state = DownloadInfoBean.DownloadState.Downloaded;
            startNext();
            return;
        }
        // Moving the row out of Downloading_Begin before posting stops startNext from picking it
        // again while it runs.
        info.state = DownloadInfoBean.DownloadState.Downloading;
        // The handle is kept on the row so cancelDownload can stop the request later.
        info.cancel = x.http().post(info.mRequestParams, new RequestCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                // A row counts as Downloaded only when save accepts the body. A body whose result
                // flag is false, or that parses to null, makes the row DownloadFail.
                info.state = save(info.taskName, result)
                        ? DownloadInfoBean.DownloadState.Downloaded
                        : DownloadInfoBean.DownloadState.DownloadFail;
            }

            @Override
            protected void doFailure(String message) {
                info.state = DownloadInfoBean.DownloadState.DownloadFail;
            }

            @Override
            protected void doFinish() {
                // Redraws every row so the new state text and colour show, then continues the
                // chain with the next waiting row.
                notifyDataSetChanged();
                startNext();
            }
        });
    }

    /**
     * 按项名解析并交给监听，服务端返回失败时不保存
     */
    private boolean save(String taskName, String result) {
        // The response type is chosen by matching the start of taskName, and the first matching
        // prefix in this chain wins. A name that matches no prefix skips parsing and returns true.
        // Gson gives null for an empty body, which is treated like a false result flag, and in
        // both cases the listener is not called.
        Gson gson = new Gson();
        if (taskName.startsWith("整改问题类型")) {
            BaseResponse<List<Problem>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<Problem>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onProblemDownloaded(data.getData());
        } else if (taskName.startsWith("物管人员信息")) {
            BaseResponse<List<Person>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<Person>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onPersonDownloaded(data.getData());
        } else if (taskName.startsWith("品质核查")) {
            BaseResponse<List<QualityCheck>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<QualityCheck>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onQualityCheckDownloaded(data.getData());
        } else if (taskName.startsWith("品质整改")) {
            BaseResponse<List<QualityImprovement>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<QualityImprovement>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onQualityImprovementDownloaded(data.getData());
        } else if (taskName.startsWith("设备维保")) {
            BaseResponse<List<EquipmentMaintenance>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<EquipmentMaintenance>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onEquipmentMaintenanceDownloaded(data.getData());
        } else if (taskName.startsWith("设备巡检")) {
            BaseResponse<List<EquipmentPatrol>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<EquipmentPatrol>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onEquipmentPatrolDownloaded(data.getData());
        } else if (taskName.startsWith("核查计划")) {
            BaseResponse<List<InspectionPlanBean>> data = gson.fromJson(result, type(new TypeToken<BaseResponse<List<InspectionPlanBean>>>() {}));
            if (data == null || !data.isResult()) return false;
            listener.onInspectionPlanDownloaded(data.getData());
        }
        // Reached after a successful hand-off, or when no prefix matched.
        return true;
    }

    /**
     * Each branch passes an anonymous TypeToken subclass. getType returns its full generic type,
     * which Gson needs to build the nested BaseResponse of a List.
     */
    private static Type type(TypeToken<?> token) {
        return token.getType();
    }

    /**
     * 是否全部下载完成
     */
    public boolean isDownloaded() {
        // True only when every row in every section is Downloaded. An empty list, or sections with
        // no rows, also give true.
        for (DownloadBean group : downloadList) {
            for (DownloadInfoBean info : group.tagInfoList) {
                if (!DownloadInfoBean.DownloadState.Downloaded.equals(info.state)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 取消未完成的下载
     */
    public void cancelDownload() {
        // Cancels each handle that is not already cancelled. Rows never started have a null handle
        // and are skipped. Row states are left unchanged.
        for (DownloadBean group : downloadList) {
            for (DownloadInfoBean info : group.tagInfoList) {
                if (info.cancel != null && !info.cancel.isCancelled()) {
                    info.cancel.cancel();
                }
            }
        }
    }

    @Override
    protected int getSectionCount() {
        // One section per DownloadBean, each drawn with a header from createHeader.
        return downloadList.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // A group with an empty row list shows only its header.
        return AppUtils.isListEmpty(downloadList.get(section).tagInfoList) ? 0 : downloadList.get(section).tagInfoList.size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // No section has a footer, which is why createFooter can return null and bindFooter does
        // nothing.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        // The holder keeps its binding so bindHeader can cast it back to DownloadGroupBinding.
        DownloadGroupBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_group, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int section) {
        ((DownloadGroupBinding) ((BaseViewHolder) holder).getBinding()).tvGroupName.setText(downloadList.get(section).groupName);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        // The holder keeps its binding so bindItem can cast it back to DownloadItemBinding.
        DownloadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_download_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        DownloadItemBinding binding = (DownloadItemBinding) ((BaseViewHolder) holder).getBinding();
        // section and position index downloadList and that group's tagInfoList, within the counts
        // returned by getSectionCount and getSectionItemCount.
        final DownloadInfoBean info = downloadList.get(section).tagInfoList.get(position);
        binding.tvTaskName.setText(info.taskName);
        binding.tvState.setText(info.state);
        // Only Downloaded uses the success colour. Waiting, running and failed rows all use the
        // failure colour.
        binding.tvState.setTextColor(DownloadInfoBean.DownloadState.Downloaded.equals(info.state)
                ? ContextCompat.getColor(context, R.color.text_success)
                : ContextCompat.getColor(context, R.color.text_fail));
        // A new listener is set on every bind, so a recycled view always acts on the row it
        // currently shows.
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a failed row restarts; tapping a waiting, running or finished row does
                // nothing. start switches the state to Downloading, and the refresh shows that at
                // once.
                if (DownloadInfoBean.DownloadState.DownloadFail.equals(info.state)) {
                    start(info);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * Has one callback per data type that save can parse. Each callback receives the data list of
     * the parsed response.
     */
    public interface DownloadListener {
        void onQualityCheckDownloaded(List<QualityCheck> list);

        void onQualityImprovementDownloaded(List<QualityImprovement> list);

        void onPersonDownloaded(List<Person> list);

        void onProblemDownloaded(List<Problem> list);

        void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list);

        void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list);

        void onInspectionPlanDownloaded(List<InspectionPlanBean> list);
    }
}
