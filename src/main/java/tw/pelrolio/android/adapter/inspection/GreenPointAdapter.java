/*
 * Shows a list of inspection points as RecyclerView rows, each with scan, camera, incident and
 * completion areas whose icons and badge counts come from GreenBeanModel lookups keyed by the
 * point's task id and point id. setPoints stores the list and refreshes, and filter narrows the
 * visible rows by point name without losing the full list. onCreateViewHolder and onBindViewHolder
 * hand off to createItemViewHolder and bindItem, which work through a data-binding holder. A tap
 * on a row's area is reported with that row's point to the GreenPointListener given at
 * construction, when that listener is not null.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.databinding.ScanPointBinding;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class GreenPointAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final GreenPointListener listener;
    /**
     * points is what the rows show; allPoints is the full list from setPoints, and filter starts
     * again from it on every call. Right after setPoints both fields refer to the same list
     * object.
     */
    private List<GreenPoint> points, allPoints;
    /**
     * One bounded drawable of each kind is shared by the compound-drawable slots of every row.
     */
    private final Drawable selectedIcon, unselectedIcon;
    private final GreenBeanModel model;

    public GreenPointAdapter(Context context, GreenPointListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        selectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable at its own bounds, so both icons are sized here to
        // a 20dp square; without bounds they would be drawn at zero size.
        selectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20), DensityUtil.dpToPx(this.context, 20));
        unselectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20), DensityUtil.dpToPx(this.context, 20));
        this.listener = listener;
        this.model = new GreenBeanModel();
    }

    /**
     * A null list becomes an empty one, so getItemCount and filter then see zero points instead of
     * null.
     */
    public void setPoints(List<GreenPoint> points) {
        if (points == null) {
            points = new ArrayList<>();
        }
        this.points = points;
        this.allPoints = points;
        this.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ScanPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient_un_point, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        ScanPointBinding binding = (ScanPointBinding) holder.getBinding();

        final GreenPoint point = points.get(position);

        // When the VERSION_TYPE string resource starts with the prefix checked here, the scan area
        // is removed and the bottom bar's weight sum is set to 3.
        if (context.getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            binding.bottomLayout.setWeightSum(3);
            binding.scanLayout.setVisibility(View.GONE);
        }
        if (point != null) {
            int unQualifiedCount = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();

            binding.pointNameText.setText(point.getPointName());
            // The camera, register and unqualified marks show as selected only when the point is
            // scanned and the model also reports a file, a registration or an unqualified item for
            // its task and point. The incident mark below does not depend on the scan flag.
            if (point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())) {
                binding.cameraIcon.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.cameraIcon.setImageResource(R.mipmap.picture_unchek);
            }
            if (point.isScan() && model.isRegist(point.getTaskId(), point.getPointId())) {
                binding.registText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.registText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            if (point.isScan() && model.hasUnQualified(point.getTaskId(), point.getPointId())) {
                binding.unQualifiedText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.unQualifiedText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            if (model.isIncident(point.getTaskId(), point.getPointId())) {
                binding.incidentText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.incidentText.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // Badges show how many files and incidents the model loads for this point, so three
            // stored files give a camera badge of 3.
            binding.cameraBadge.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.incidentBadge.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.pointBelowText.setText(point.getAddr());

            // 必检点显示“必检”，其他显示“抽检”
            if (point.getIsMustCheck() == 1) {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            // The scan button's look follows isScanUn, a separate flag from the isScan used for
            // the marks above.
            if (point.isScanUn()) {
                binding.scanIcon.setImageResource(R.mipmap.scan_check);
                binding.scanText.setText("已扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.scanIcon.setImageResource(R.mipmap.scan_uncheck);
                binding.scanText.setText("扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }


            // Each click listener captures this row's point, so a tap reports the point that was
            // bound to the row. Each one checks the listener for null before calling it.
            binding.scanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onScanClick(point);
                    }
                }
            });

            binding.cameraBadge.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick(point);
                    }
                }
            });

            binding.incidentBadge.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.incidentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIncidentClick(point);
                    }
                }
            });

            binding.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCompleteClick(point);
                    }
                }
            });

            // The completion mark is set to the unselected icon on every row, whatever the point
            // holds.
            binding.completeStatusText.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(point);
                    }
                }
            });
        }
        // Applies the binding at once so the row's views are current before RecyclerView measures
        // and draws it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setPoints or filter has assigned a list.
        return points == null ? 0 : points.size();
    }

    /**
     * Always restarts from allPoints, so successive keywords do not narrow each other, and a blank
     * keyword restores the full list. Matching is a case-sensitive substring test on the point
     * name: the keyword "Gate" keeps "North Gate" but not "gate 2". Null entries are skipped.
     */
    public void filter(String keyword) {
        List<GreenPoint> newPoints = new ArrayList<>();
        points = allPoints;
        if (!AppUtils.isBlank(keyword)) {
            for (GreenPoint _point : points) {
                if (_point != null && _point.getPointName().contains(keyword)) {
                    newPoints.add(_point);
                }
            }
            points = newPoints;
        }
        notifyDataSetChanged();
    }

    /**
     * Receives row taps. Each method is given the GreenPoint of the row whose area was tapped.
     */
    public interface GreenPointListener {

        void onScanClick(GreenPoint point);

        void onCameraClick(GreenPoint point);

        void onIncidentClick(GreenPoint point);

        void onCompleteClick(GreenPoint point);

        void onItemClick(GreenPoint point);
    }

}
