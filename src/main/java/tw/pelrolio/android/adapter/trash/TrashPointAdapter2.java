/*
 * Shows a list of TrashPoint rows, each with a name, address, check-type icon, scan label, several
 * state icons and two badge counts, and passes taps on the row or its buttons to a
 * TrashPointClickListener. setTrashPoints stores one list in two fields: the rows are drawn from
 * one, and filter narrows the other by point name. Row state is read on each bind from a
 * TrashBeanModel the adapter creates itself, keyed by the point's task id and point id.
 * onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and bindItem, which
 * keep the ScanPointBinding on a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.databinding.ScanPointBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DensityUtil;

public class TrashPointAdapter2 extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Every row's compound-drawable slots share these two instances. setCompoundDrawables draws
     * with each drawable's own bounds, which the constructor fixes at 20 dp square.
     */
    private final Drawable selectedIcon;
    private final Drawable unselectedIcon;

    /**
     * The rows are drawn from this list. After a non-blank filter it is a narrowed copy; otherwise
     * it is the same list as allTrashPoints. It is null until setTrashPoints runs, which
     * getItemCount treats as zero rows.
     */
    private List<TrashPoint> trashPoints;
    // Unfiltered list that filter() starts from
    private List<TrashPoint> allTrashPoints;

    private final TrashPointClickListener listener;

    /**
     * Created here rather than passed in; bindItem queries it for each point's state and counts.
     */
    private final TrashBeanModel model;

    public TrashPointAdapter2(Context context,
                              TrashPointClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        this.selectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables uses the bounds already set on a drawable rather than its intrinsic
        // size, so without these bounds the icons would draw at zero size.
        this.selectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));
        this.unselectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected);
        this.unselectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));

        this.listener = listener;

        model = new TrashBeanModel();
    }

    /**
     * A null list is replaced by an empty one. The same list is stored in both fields without
     * copying, and a full rebind is requested.
     */
    public void setTrashPoints(List<TrashPoint> trashPoints) {
        if (trashPoints == null)
            trashPoints = new ArrayList<>();
        this.trashPoints = trashPoints;
        this.allTrashPoints = trashPoints;

        notifyDataSetChanged();
    }

    /**
     * Inflates item_ambient_un_point without attaching it, because RecyclerView attaches item
     * views itself. The binding is kept on the holder so bindItem can fetch it back.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        ScanPointBinding binding = DataBindingUtil.inflate(this.inflater,
                R.layout.item_ambient_un_point,
                parent,
                false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final ScanPointBinding binding = (ScanPointBinding) holder.getBinding();
        // position indexes the list as filtered, not allTrashPoints.
        final TrashPoint point = this.trashPoints.get(position);

        // The "baoli" build variant hides the scan button
        if (context.getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            // VERSION_TYPE is a string resource fixed per build, so every row takes the same
            // branch; the weight sum becomes 3 for the buttons that stay visible.
            binding.layoutButtons.setWeightSum(3f);
            binding.btnScanStatus.setVisibility(View.GONE);
        }

        // A null entry gets no text, icons or click handlers, so its view keeps whatever the
        // previous row set.
        if (point != null) {
            model.loadUnStandardList(point.getTaskId(), point.getPointId(), "不合格").size();
            binding.tvPointName.setText(point.getPointName());
            // The first three icons need both point.isScan() and the model check, so an unscanned
            // point shows them unchecked whatever the model holds. The incident icon further down
            // ignores the scan flag.
            if (point.isScan() && model.hasFile(point.getTaskId(), point.getPointId())) {
                binding.imgTwoDimentioncodeState.setImageResource(R.mipmap.picture_chek);
            } else {
                binding.imgTwoDimentioncodeState.setImageResource(R.mipmap.picture_unchek);
            }

            if (point.isScan() && model.isRegist(point.getTaskId(), point.getPointId())) {
                binding.btnSign.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.btnSign.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            if (point.isScan() && model.hasUnQualified(point.getTaskId(), point.getPointId())) {
                binding.btnUnqualified.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.btnUnqualified.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            if (model.isIncident(point.getTaskId(), point.getPointId())) {
                binding.txtEventSelect.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.txtEventSelect.setCompoundDrawables(unselectedIcon, null, null, null);
            }

            // Badges are list sizes: three stored files for this task and point show a badge of 3.
            binding.btnTransactorEvent.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());
            binding.btnEvent.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.tvPointAddress.setText(point.getAddr());
            // Only the value 1 picks the must_check icon; any other value shows spot_check.
            if (point.getIsMustCheck() == 1) {
                binding.imgSpotCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.must_check));
            } else {
                binding.imgSpotCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.spot_check));
            }

            // Both branches set the scan icon, text and colour, so a recycled view never keeps
            // another row's label.
            if (point.isScanUn()) {
                binding.iconScan.setImageResource(R.mipmap.scan_check);
                binding.txtScan.setText("已扫码");
                binding.txtScan.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
            } else {
                binding.iconScan.setImageResource(R.mipmap.scan_uncheck);
                binding.txtScan.setText("扫码");
                binding.txtScan.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }

            // Each handler captures this row's point, and a rebind replaces the handlers, so a tap
            // reports the point currently shown. While listener is null, every tap does nothing.
            binding.btnScanStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onScanClick(point);
                    }
                }
            });
            binding.btnTransactorEvent.setBadgeCount(model.loadPointFileList(point.getTaskId(), point.getPointId()).size());

            binding.btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCameraClick(point);
                    }
                }
            });

            binding.btnEvent.setBadgeCount(model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId()).size());
            binding.btnError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIncidentClick(point);
                    }
                }
            });

            binding.btnArrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCompleteClick(point);
                    }
                }
            });

            // This icon is always unselected, whatever the point's state.
            binding.txtStateSelect.setCompoundDrawables(unselectedIcon, null, null, null);
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(point);
                    }
                }
            });

        }
        // Applies the binding at once rather than on the next frame, so the row is measured with
        // the values just set.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.trashPoints == null ? 0 : this.trashPoints.size();
    }

    /**
     * Matches on a substring of the point name and is case-sensitive, as String.contains is: names
     * A1, B2 and A3 with text A leave two rows. Each call starts again from allTrashPoints, so a
     * second filter does not narrow the first, and blank text restores the full list. Null entries
     * are dropped only when text is non-blank. Non-blank text needs setTrashPoints to have run
     * first.
     */
    public void filter(String text) {
        List<TrashPoint> filterPoints = new ArrayList<TrashPoint>();
        trashPoints = this.allTrashPoints;

        if (!AppUtils.isBlank(text)) {
            for (TrashPoint point : trashPoints) {
                if (point == null)
                    continue;
                if (point.getPointName().contains(text)) {
                    filterPoints.add(point);
                }
            }

            trashPoints = filterPoints;
        }

        notifyDataSetChanged();
    }

    /**
     * Receives taps from a row, and each method gets the TrashPoint bound to that row. onItemClick
     * comes from the whole row, onCompleteClick from btnArrive, onCameraClick from btnCamera,
     * onIncidentClick from btnError and onScanClick from btnScanStatus.
     */
    public interface TrashPointClickListener {
        void onItemClick(TrashPoint point);

        void onCompleteClick(TrashPoint point);

        void onCameraClick(TrashPoint point);

        void onIncidentClick(TrashPoint point);

        void onScanClick(TrashPoint point);
    }
}
