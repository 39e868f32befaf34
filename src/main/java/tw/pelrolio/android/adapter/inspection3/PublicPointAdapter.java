/*
 * Lists inspection points, each row showing the point's name, address, must-check icon, scan state
 * and status marks read from PubLickBeanModel by task ID and point ID each time the row is bound.
 * Five tap targets per row forward the bound point to the PointActionListener. setPoints makes one
 * list both the full and the displayed list. filterPoints then rebuilds the displayed list from
 * the full one. The selected and unselected icons are loaded once and shared by every row.
 */
package tw.pelrolio.android.adapter.inspection3;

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
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.databinding.PointScanBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class PublicPointAdapter extends
        RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * allPoints is the unfiltered source; displayedPoints is what the rows show, and the two are
     * the same list after setPoints or a blank search.
     */
    private List<PublicPointBean> displayedPoints, allPoints;
    /**
     * Both drawables are single instances shared by all rows, used as left compound drawables on
     * the status labels.
     */
    private final Drawable selectedIcon,unselectedIcon;
    private PubLickBeanModel model;

    /**
     * Each callback receives the point bound to the row at the time it was tapped.
     */
    public interface PointActionListener {
        void onItemClick(PublicPointBean point);

        void onScanClick(PublicPointBean point);

        void onCameraClick(PublicPointBean point);

        void onIncidentClick(PublicPointBean point);

        void onCompleteClick(PublicPointBean point);
    }


    private final PointActionListener listener;
    private final Context context;

    public PublicPointAdapter(Context context, PointActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.selectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable at its bounds, so each icon gets a 20dp by 20dp
        // box here; without bounds it would not show.
        this.selectedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 20.0F), DensityUtil.dp2px(context, 20.0F));
        this.unselectedIcon = ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected);
        this.unselectedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 20.0F), DensityUtil.dp2px(context, 20.0F));
        this.listener = listener;
        model = new PubLickBeanModel();
    }

    /**
     * Null becomes an empty list, and pointing both fields at the same list drops any earlier
     * filter.
     */
    public void setPoints(List<PublicPointBean> points) {
        if (points == null) points = new ArrayList<>();
        this.displayedPoints = points;
        this.allPoints = points;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PointScanBinding binding = DataBindingUtil.inflate(this.inflater,
                R.layout.item_public_un_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindPoint(BaseViewHolder holder, int position) {
        PointScanBinding binding = (PointScanBinding) holder.getBinding();
        PublicPointBean point = displayedPoints.get(position);

        // When the VERSION_TYPE string starts with "baoli" the scan cell is hidden and the bottom
        // bar's weight sum becomes 3, so the weighted cells left fill the bar; this runs even for
        // a null point.
        String version = context.getString(R.string.VERSION_TYPE);
        if (version.startsWith("baoli")){
            binding.bottomLayout.setWeightSum(3);
            binding.scanLayout.setVisibility(View.GONE);
        }
        if (point != null) {
            model.loadUnStandardList(point.getTaskId(), point.getPointId(),"不合格").size();
            binding.pointNameText.setText(point.getPointName());

            // The camera mark needs both a scan and at least one file in the model; registration
            // and unqualified marks below follow the same scan rule.
            if (point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())) {
                binding.cameraImage.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.cameraImage.setImageResource(R.mipmap.picture_unchek);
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

            // Unlike the three marks above, the incident mark depends only on the model, not on
            // isScan.
            if (model.isIncident(point.getTaskId(), point.getPointId())) {
                binding.incidentText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.incidentText.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // Badge counts are the sizes of the file and incident lists the model returns for this
            // task and point.
            binding.cameraBadge.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.incidentBadge.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.pointBelowText.setText(point.getAddr());
            // Only the value 1 gives the must-check icon; every other value gives the spot-check
            // icon.
            if (point.getIsMustCheck() == 1) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }
            // The scan cell follows isScanUn, a separate flag from the isScan used for the marks
            // above: blue "已扫码" when set, plain "扫码" otherwise.
            if (point.isScanUn()) {
                binding.scanImage.setImageResource(R.mipmap.scan_check);
                binding.scanLabelText.setText("已扫码");
                binding.scanLabelText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.scanImage.setImageResource(R.mipmap.scan_uncheck);
                binding.scanLabelText.setText("扫码");
                binding.scanLabelText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            // Handlers are set again on every bind so a recycled row reports its current point,
            // and each one checks for a null listener before calling it.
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
            // The complete tip always shows the unselected icon.
            binding.completeTipText.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(point);
                    }
                }
            });
        }

        binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // displayedPoints is null until setPoints is first called, so an empty count is reported
        // then.
        return this.displayedPoints == null ? 0 : this.displayedPoints.size();
    }

    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemHolder(parent, viewType);
    }

    /**
     * Each search starts again from allPoints, so typing "Gate B" after "Gate" does not narrow an
     * already filtered list. Blank text shows every point. Otherwise, with names "Gate A" and
     * "Gate B", the text "A" keeps only "Gate A". String.contains makes the match a case-sensitive
     * substring test, and null entries are skipped.
     */
    public void filterPoints(String searchText) {
        List<PublicPointBean> filteredList = new ArrayList<>();
        displayedPoints = allPoints;
        if (!AppUtils.isBlank(searchText) && !AppUtils.isListEmpty(displayedPoints) && displayedPoints.size() > 0) {
            for (PublicPointBean samplePoint : displayedPoints) {
                if (samplePoint != null && samplePoint.getPointName().contains(searchText)) {
                    filteredList.add(samplePoint);
                }
            }
            // The matches go into a new list, so allPoints keeps every point for the next search.
            displayedPoints =  filteredList;
        }
        notifyDataSetChanged();
    }

}
