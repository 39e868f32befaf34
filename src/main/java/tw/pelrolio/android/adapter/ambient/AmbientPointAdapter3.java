/*
 * Shows inspection points in a RecyclerView, one row per AmbientPoint with its name, address,
 * check type, scan state and status markers. Each row's markers and badge counts come from
 * AmbientBeanModel queries keyed by the point's task id and point id. setPoints installs the full
 * list, and filterPoints narrows what is shown by a name substring while the full list is kept for
 * later filters. Every bind wires the row's sections to an AmbientClickListener, passing the point
 * that row shows. setPoints must run before rows appear; until then the item count is 0.
 */
package tw.pelrolio.android.adapter.ambient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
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
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.databinding.ScanPointBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 巡检任务点适配器
 */

public class AmbientPointAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every row uses the same layout, so viewType is passed along but not used to choose a layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPointHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was built by
        // createPointHolder.
        bindPoint((BaseViewHolder) holder, position);
    }

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Both drawables are shared by every row and by several TextViews within a row; their bounds
     * are set once in the constructor.
     */
    private final Drawable selectedDrawable;
    private final Drawable unselectedDrawable;

    private final AmbientClickListener listener;

    /**
     * points is what the list shows; allPoints is the unfiltered list from the last setPoints,
     * which filterPoints goes back to before each new filter.
     */
    private List<AmbientPoint> points;
    private List<AmbientPoint> allPoints;

    /** 业务处理 */
    private final AmbientBeanModel beanModel;

    /**
     * @param context 上下文
     * @param listener 点击监听
     */
    public AmbientPointAdapter3(Context context, AmbientClickListener listener) {
        this.context = context;
        // The inflater is created once here and reused for every row.
        this.inflater = LayoutInflater.from(context);

        selectedDrawable = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable inside its own bounds, so without setBounds the
        // icon would have empty bounds and would not show; each icon is sized to a 20dp square
        // converted to pixels for the device density.
        selectedDrawable.setBounds(0, 0,
                DensityUtil.dpToPx(context, 20.0F),
                DensityUtil.dpToPx(context, 20.0F));
        unselectedDrawable = ContextCompat.getDrawable(context,
                R.mipmap.inspection_plan_unselected);
        unselectedDrawable.setBounds(0, 0,
                DensityUtil.dpToPx(context, 20.0F),
                DensityUtil.dpToPx(context, 20.0F));

        this.listener = listener;
        // All status queries for all rows go through this one model instance, keyed by a point's
        // task id and point id.
        this.beanModel = new AmbientBeanModel();
    }

    /**
     * @param points 新的点位列表
     * 重新设置显示的任务点数据
     */
    public void setPoints(List<AmbientPoint> points) {
        // A null list becomes an empty one, so getItemCount and filterPoints get a list rather
        // than null.
        if (points == null) {
            points = new ArrayList<>();
        }
        this.points = points;
        // Both fields point to the same list object; filtering replaces only points with a new
        // list, so allPoints still holds the full set.
        this.allPoints = points;
        notifyDataSetChanged();
    }

    /**
     * @param parent 父布局
     * @param viewType 类型
     * @return view
     * 创建holder
     */
    public BaseViewHolder createPointHolder(ViewGroup parent, int viewType) {
        // The generated binding is cast to ScanPointBinding and kept on the holder so bindPoint
        // can read it back with getBinding.
        ScanPointBinding binding = (ScanPointBinding) DataBindingUtil.inflate(inflater, R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * @param holder view
     * @param position 序号
     */
    @SuppressLint("SetTextI18n")
    public void bindPoint(BaseViewHolder holder, final int position) {
        ScanPointBinding binding = (ScanPointBinding) holder.getBinding();
        // position indexes the list as currently shown, which may be the filtered one.
        final AmbientPoint point = points.get(position);
        // When the VERSION_TYPE string resource starts with "baoli", the scan section is hidden
        // and the bottom bar's weight sum is set to 3 for the sections that remain.
        if(context.getString(R.string.VERSION_TYPE).startsWith("baoli")){
            binding.bottomLayout.setWeightSum(3);
            binding.scanLayout.setVisibility(View.GONE);
        }
        // A null entry sets none of the row's views; only the pending bindings below are applied.
        if (point != null) {
            beanModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "\u4e0d\u5408\u683c").size();

            binding.pointNameText.setText(point.getPointName());

            // The camera icon is checked only when the point is scanned and the model reports a
            // file for it; if either is false, the unchecked icon is shown.
            if (point.isScan() && beanModel.hasFile(point.getTaskId(), point.getPointId())) {
                binding.cameraIcon.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.cameraIcon.setImageResource(R.mipmap.picture_unchek);
            }

            // 判断是否有登记项
            if (point.isScan() && beanModel.isRegist(point.getTaskId(), point.getPointId())) {
                binding.registText.setCompoundDrawables(selectedDrawable, null, null, null);
            } else {
                binding.registText.setCompoundDrawables(unselectedDrawable, null, null, null);
            }

            // The registration and unqualified markers both need isScan, but the incident marker
            // below does not, so an unscanned point can still show a selected incident marker.
            if (point.isScan() && beanModel.hasUnQualified(point.getTaskId(), point.getPointId())) {
                binding.unQualifiedText.setCompoundDrawables(selectedDrawable, null, null, null);
            } else {
                binding.unQualifiedText.setCompoundDrawables(unselectedDrawable, null, null, null);
            }
            if (beanModel.isIncident(point.getTaskId(), point.getPointId())) {
                binding.incidentText.setCompoundDrawables(selectedDrawable, null, null, null);
            } else {
                binding.incidentText.setCompoundDrawables(unselectedDrawable, null, null, null);
            }

            // The badge shows how many files the model lists for this point; for example, three
            // files give a badge of 3.
            int count = beanModel.loadPointFileList(point.getTaskId(), point.getPointId()).size();

            binding.cameraBadge.setBadgeCount(count);

            int count1 = beanModel.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size();

            binding.incidentBadge.setBadgeCount(count1);

            binding.pointBelowText.setText(point.getAddr());

            // Only the value 1 selects the must-check icon; any other value shows the spot-check
            // icon.
            if (point.getIsMustCheck() == 1) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            // The scan icon and label follow isScanUn, which is a different flag from the isScan
            // used for the markers above.
            if (point.isScanUn()) {
                binding.scanIcon.setImageResource(R.mipmap.scan_check);
                binding.scanText.setText("已扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.scanIcon.setImageResource(R.mipmap.scan_uncheck);
                binding.scanText.setText("扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.text_color));

            }

            // Click listeners are set again on every bind, so a recycled row reports the point it
            // shows now; each listener does nothing when no listener was given.
            binding.scanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onScanClick(point);

                    }
                }
            });

            int size = beanModel.loadPointFileList(point.getTaskId(), point.getPointId()).size();
            binding.cameraBadge.setBadgeCount(size);
            binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCameraClick(point);

                    }
                }
            });

            size = beanModel.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size();
            binding.incidentBadge.setBadgeCount(size);
            binding.incidentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIncidentClick(point);
                    }
                }
            });

            binding.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCompleteClick(point);
                    }
                }
            });

            // The completion marker is set to the unselected drawable on every bind, whatever the
            // point's state.
            binding.completeStatusText.setCompoundDrawables(unselectedDrawable, null, null, null);

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(point);
                    }
                }
            });
        }

        // Applies the binding changes now instead of on the next frame, so the row is fully
        // updated before RecyclerView measures it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    /**
     * @param keyword 过滤字段
     * 根据关键字过滤点位结果
     */
    public void filterPoints(String keyword) {
        // Filtering always starts from allPoints, so a new keyword does not build on the last
        // filter; a blank keyword simply restores the full list.
        List<AmbientPoint> filters = new ArrayList<>();
        this.points = allPoints;
        if (!AppUtils.isBlank(keyword) && this.points != null) {
            for (AmbientPoint point : this.points) {
                // Matching is a case-sensitive substring test; for example, names "Gate A", "Gate
                // B" and "Roof" with keyword "Gate" leave two rows. Null entries are dropped.
                if (point != null && point.getPointName().contains(keyword)) {
                    filters.add(point);
                }
            }
            this.points = filters;
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks the host implements for taps on a row's sections; each one receives the
     * AmbientPoint that row was bound to.
     */
    public interface AmbientClickListener {

        /**
         * 拍照点击
         */
        void onCameraClick(AmbientPoint point);

        /**
         * 巡更任务点item点击
         * @param point
         */
        void onItemClick(AmbientPoint point);

        /**
         * 扫码
         * @param point
         */
        void onScanClick(AmbientPoint point);

        /**
         * 事件
         * @param point
         */
        void onIncidentClick(AmbientPoint point);

        /**
         * Called when the row's completion section is tapped.
         */
        void onCompleteClick(AmbientPoint point);
    }

}
