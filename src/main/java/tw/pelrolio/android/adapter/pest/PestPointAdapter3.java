/*
 * Lists pest-control points for a scan inspection. Each row shows the point's name, address, check
 * type and scan state, plus ticks and badge counts for attachments, registration, unqualified
 * items and incidents, all looked up in a PestBeanModel by task id and point id. setPoints
 * supplies the data, and filterPoints narrows it by name while keeping the full list for later
 * searches. Taps on a row and its buttons go back through PestClickListener with the point bound
 * to that row. Two 20dp tick drawables are built once in the constructor and shared by every row.
 */
package tw.pelrolio.android.adapter.pest;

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
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 扫码检查
 * 带附件的列表
 */
public class PestPointAdapter3 extends RecyclerView.Adapter {
    /**
     * This may be null. Every click handler checks it, and without a listener a tap does nothing.
     */
    private final PestClickListener listener;
    private final Context context;
    private final PestBeanModel model;
    private final LayoutInflater inflater;
    /**
     * Both icons get explicit 20dp bounds, because setCompoundDrawables draws a drawable at its
     * bounds rather than its intrinsic size. The same two instances are reused on every row.
     */
    private final Drawable selectedIcon;
    private final Drawable unselectedIcon;
    /**
     * points is what is displayed and may be a filtered subset. sourcePoints keeps the full list
     * from setPoints, so each filter can start over from it.
     */
    private List<PestPoint> points;
    private List<PestPoint> sourcePoints;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaseViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public PestPointAdapter3(Context context, PestClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        selectedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 20));
        unselectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 20));
        this.listener = listener;
        model = new PestBeanModel();
    }

    /**
     * A null argument becomes an empty list. Both fields take the same list instance, which also
     * drops any earlier filter result.
     */
    public void setPoints(List<PestPoint> points) {
        if (points == null) {
            points = new ArrayList<>();
        }
        this.points = points;
        this.sourcePoints = points;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        // The layout item_ambient_un_point inflates into a ScanPointBinding, which is kept on the
        // holder for bindItem to retrieve.
        ScanPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient_un_point, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int pos) {
        ScanPointBinding binding = (ScanPointBinding) holder.getBinding();
        final PestPoint point = points.get(pos);
        // When the VERSION_TYPE string resource starts with the prefix tested here, the scan
        // button is hidden. The action row's weight sum is then set to 3 so the remaining buttons
        // share its width.
        String vt = context.getString(R.string.VERSION_TYPE);
        if (vt.startsWith("baoli")) {
            binding.actionLayout.setWeightSum(3);
            binding.scanLayout.setVisibility(View.GONE);
        }
        if (point != null) {

            int unCheckSum = model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            binding.pointName.setText(point.getPointName());
            // The attachment, registration and unqualified ticks turn on only when the point has
            // been scanned and the model also confirms the record. The incident tick below depends
            // on the model alone.
            if (point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())) {
                binding.pictureIcon.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.pictureIcon.setImageResource(R.mipmap.picture_unchek);
            }
            if (point.isScan() && model.isRegist(point.getTaskId(), point.getPointId())) {
                binding.registText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.registText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            if (point.isScan() && model.hasUnQualified(point.getTaskId(), point.getPointId())) {
                binding.unqualifiedText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.unqualifiedText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            if (model.isIncident(point.getTaskId(), point.getPointId())) {
                binding.incidentText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.incidentText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            // Badge numbers are the sizes of the lists the model loads on each bind, so they
            // follow the stored files and incidents whenever the row is rebound.
            binding.fileBadge.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.incidentBadge.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.addressText.setText(point.getAddr());

            // Only the value 1 marks a must-check point. Zero or any other value shows the
            // spot-check icon.
            if (point.getIsMustCheck() == 1) {
                binding.checkTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.checkTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            // If the point is scanned, the scan button shows the checked icon with blue "已扫码"
            // text. Otherwise it shows the plain icon with "扫码" in the normal text colour.
            if (point.isScanUn()) {
                binding.scanIcon.setImageResource(R.mipmap.scan_check);
                binding.scanText.setText("已扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.scanIcon.setImageResource(R.mipmap.scan_uncheck);
                binding.scanText.setText("扫码");
                binding.scanText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            // Each handler captures the final point from this bind, so a tap reports the point the
            // row showed when it was last bound. New handlers replace the old ones when the row is
            // recycled.
            binding.scanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onScanClick(point);
                    }
                }
            });
            binding.fileBadge.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCameraClick(point);
                    }
                }
            });
            binding.incidentBadge.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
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

            // The complete tick is always drawn unselected here, whatever the point's state.
            binding.completeText.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(point);
                    }
                }
            });
        }
        // This applies pending binding changes immediately, so the row is measured and drawn with
        // this point's data in the current frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setPoints has been called, while points is still null.
        return points == null ? 0 : points.size();
    }

    /**
     * Filtering always starts from sourcePoints, so each keyword is matched against the full list
     * rather than the previous result, and a blank keyword restores the full list. The match is a
     * case-sensitive substring test on the point name that skips null entries. For example, "B1"
     * keeps "B1 Lobby" and "Car park B1" but not "b1 Lobby".
     */
    public void filterPoints(String keyword) {
        List<PestPoint> list = new ArrayList<>();
        this.points = sourcePoints;
        if (!AppUtils.isBlank(keyword)) {
            for (PestPoint point : points) {
                if (point != null) {
                    if (point.getPointName().contains(keyword)) {
                        list.add(point);
                    }
                }
            }
            this.points = list;
        }
        notifyDataSetChanged();
    }

    /**
     * These are callbacks for the row tap and for its scan, incident, complete and camera buttons.
     * Each one receives the point bound to that row.
     */
    public interface PestClickListener {
        void onItemClick(PestPoint point);
        void onScanClick(PestPoint point);
        void onIncidentClick(PestPoint point);
        void onCompleteClick(PestPoint point);
        void onCameraClick(PestPoint point);
    }
}
