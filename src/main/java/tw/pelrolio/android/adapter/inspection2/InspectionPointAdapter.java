/*
 * Shows inspection task points as RecyclerView rows, each inflated from one data-binding layout
 * and filled from its TaskPoint. Rows render in two modes chosen by showCompleted. Pending mode
 * asks the InspectionPlanModel, per point, about files, sign-in, unqualified records and
 * incidents, and swaps checked or unchecked icons to match. Completed mode shows a delete control
 * for points that have no done time. Every tap on a row's controls goes to the PointActionListener
 * with the bound point. setTaskPoints keeps the full list, so filterByName can narrow what is
 * shown and later restore it.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.PointActionBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class InspectionPointAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Rows currently displayed: either the same list object as allTaskPoints, or a filtered copy
     * built by filterByName.
     */
    private List<TaskPoint> taskPoints;
    /**
     * Full list from the last setTaskPoints call; filterByName always starts from this list, so
     * successive filters do not compound.
     */
    private List<TaskPoint> allTaskPoints;
    /**
     * One pair of icon instances is shared by every row; their bounds are set once in the
     * constructor, because setCompoundDrawables draws with the drawable's own bounds.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;
    private final PointActionListener listener;
    /**
     * Read only when a row is bound, so changing it affects rows bound afterwards.
     */
    private boolean showCompleted;
    /**
     * Queried synchronously, several times per row, inside bindHolder.
     */
    private final InspectionPlanModel inspectionModel;
    private LineReportModel lineReportModel;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public InspectionPointAdapter(Context context, PointActionListener listener) {
        this.inspectionModel = new InspectionPlanModel();
        this.lineReportModel = new LineReportModel();
        this.showCompleted = false;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.checkedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        // Without these bounds the icon would have zero size, since setCompoundDrawables does not
        // apply intrinsic bounds; both icons use a 20dp square.
        this.checkedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 20.0F), DensityUtil.dpToPx(context, 20.0F));
        this.uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected);
        this.uncheckedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 20.0F), DensityUtil.dpToPx(context, 20.0F));
        this.listener = listener;
    }

    public void setTaskPoints(List<TaskPoint> taskPoints) {
        // Null becomes an empty list, so getItemCount and filtering never see a null list after
        // this call.
        this.taskPoints = taskPoints == null ? new ArrayList<TaskPoint>() : taskPoints;
        // This shares the reference and does not copy it, so the "full" list is the caller's own
        // list object.
        this.allTaskPoints = this.taskPoints;
        notifyDataSetChanged();
    }

    /**
     * This does not refresh the rows by itself, so set it before setTaskPoints or before the next
     * notify for it to show.
     */
    public void setShowCompleted(boolean showCompleted) {
        this.showCompleted = showCompleted;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout; the parameter is not used here.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_uncomplete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(final BaseViewHolder holder, int position) {
        // Relies on the layout inflated in createHolder producing a PointActionBinding.
        PointActionBinding binding = (PointActionBinding) holder.getBinding();
        final TaskPoint point = taskPoints.get(position);
        // baoli 版本隐藏扫码入口
        if (context.getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            binding.layoutActions.setWeightSum(3);
            binding.layoutScan.setVisibility(View.GONE);
        }
        if (point != null) {
            // Pending mode. The delete control is hidden here because deletion is only offered in
            // completed mode.
            if (!showCompleted) {
                binding.layoutDelete.setVisibility(View.GONE);
                inspectionModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "不正常").size();

                String title = point.getPointName();
                binding.tvPointName.setText(title);
                // The picture icon shows as checked only when the point is scanned and the model
                // reports a file; an unscanned point always shows unchecked.
                if (point.isScan()) {
                    if (inspectionModel.hasFile(point.getTaskId(), point.getPointId())) {
                        binding.ivPicture.setImageResource(R.mipmap.picture_chek);
                    } else {
                        binding.ivPicture.setImageResource(R.mipmap.picture_unchek);
                    }
                } else {
                    binding.ivPicture.setImageResource(R.mipmap.picture_unchek);
                }
                // 签到
                if (point.isScan() && inspectionModel.isRegist(point.getTaskId(), point.getPointId())) {
                    binding.tvRegist.setCompoundDrawables(checkedIcon, null, null, null);
                } else {
                    binding.tvRegist.setCompoundDrawables(uncheckedIcon, null, null, null);
                }
                // 记录不正常项
                if (point.isScan() && inspectionModel.hasUnQualified(point.getTaskId(), point.getPointId())) {
                    binding.tvUnQualified.setCompoundDrawables(checkedIcon, null, null, null);
                } else {
                    binding.tvUnQualified.setCompoundDrawables(uncheckedIcon, null, null, null);
                }
                // 事件报修
                if (inspectionModel.isIncident(point.getTaskId(), point.getPointId())) {
                    binding.tvIncident.setCompoundDrawables(checkedIcon, null, null, null);
                } else {
                    binding.tvIncident.setCompoundDrawables(uncheckedIcon, null, null, null);
                }

            } else {
                // In completed mode, delete appears only when AppUtils.isBlank reports the done
                // time as blank.
                binding.layoutDelete.setVisibility(AppUtils.isBlank(point.getDidTime()) ? View.VISIBLE : View.GONE);
                binding.tvPointName.setText(point.getPointName());
            }
            binding.tvAddr.setText(point.getAddr());
            // Only the value 1 means must-check; any other value, such as 0 or 2, gets the
            // spot-check icon.
            if (point.getIsMustCheck() == 1) {
                // 必巡
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                // 抽巡
                binding.ivCheckType.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            // 是否已扫码
            if (point.isScanUn()) {
                // The scan label uses isScanUn, not the isScan flag used for the pending-mode
                // icons.
                binding.ivScan.setImageResource(R.mipmap.scan_check);
                binding.tvScan.setText("已扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.ivScan.setImageResource(R.mipmap.scan_uncheck);
                binding.tvScan.setText("扫码");
                binding.tvScan.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            // Listeners are set again on every bind, so a recycled view always calls back with the
            // point it currently shows, captured in the final local.
            binding.layoutScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onScanClick(point);
                }
            });

            binding.layoutCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCameraClick(point);
                }
            });
            binding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIncidentClick(point);
                }
            });
            binding.layoutComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCompleteClick(point);
                }
            });

            // The not-complete icon is always the unchecked one, whatever the point's state.
            binding.tvUnComplete.setCompoundDrawables(uncheckedIcon, null, null, null);
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(point);
                }
            });
            binding.layoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete passes the ids rather than the TaskPoint.
                    listener.onDelClick(point.getPointId(), point.getTpId());
                }
            });
        }
        // Forces the binding to apply now, so a recycled row shows its new values before it is
        // laid out rather than one frame later.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until setTaskPoints has been called.
        return taskPoints == null ? 0 : taskPoints.size();
    }

    /**
     * 按地点名称过滤地点
     */
    public void filterByName(String pointName) {
        List<TaskPoint> newTasks = new ArrayList<>();
        // Resetting first means a blank name restores the full list. For example, filtering "A"
        // then "AB" scans all points each time.
        taskPoints = allTaskPoints;
        if (!AppUtils.isBlank(pointName)) {
            for (TaskPoint task : taskPoints) {
                // A case-sensitive substring match; null entries are skipped.
                if (task != null && task.getPointName().contains(pointName)) {
                    newTasks.add(task);
                }
            }
            taskPoints = newTasks;
        }
        notifyDataSetChanged();
    }

    /**
     * Receives every user action from a row; the adapter itself never changes point state.
     */
    public interface PointActionListener {
        void onItemClick(TaskPoint point);

        void onScanClick(TaskPoint point);

        /**
         * 拍照
         */
        void onCameraClick(TaskPoint point);

        /**
         * 事件报修
         */
        void onIncidentClick(TaskPoint point);

        void onDelClick(String pointId, String tpid);

        void onCompleteClick(TaskPoint point);
    }
}
