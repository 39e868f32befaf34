/*
 * Draws a route of inspection points as numbered rows. Each row has a must-check or spot-check
 * badge, a check-in time, and a line segment whose drawable depends on whether the row is the
 * first, last, middle or only one. Must-check rows are green when they match the entry at the same
 * must-check rank in boundPoints and yellow otherwise. Spot-check rows are always green. setPoints
 * supplies the route and setBoundPoints supplies the matched points.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;

/**
 * 巡检路线点位展示
 */
public class InspectionLineAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    /**
     * Never null: it is set empty in the constructor, and setPoints replaces null with an empty
     * list.
     */
    private List<SecurePoint> points;

    //经过匹配后的点位
    private List<SecurePoint> boundPoints;
    /**
     * This is the index into boundPoints: the n-th must-check row is compared with
     * boundPoints[n]. It is recomputed from the row position on each bind.
     */
    private int mustCheckCount;

    public InspectionLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
        mustCheckCount = 0;
    }

    public void setPoints(List<SecurePoint> points) {
        this.points = null == points ? new ArrayList<SecurePoint>() : points;
        // Reset together with the list. bindPoint recalculates it anyway, so the stored value
        // matters only between binds.
        mustCheckCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their colours until they
     * are bound again. A null or empty list makes every must-check row count as matched.
     */
    public void setBoundPoints(List<SecurePoint> boundPoints) {
        mustCheckCount = 0;
        this.boundPoints = boundPoints;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemTaskLineFactBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_task_line_fact, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder, position);
    }

    public void bindPoint(BaseViewHolder holder, int position) {
        ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding) holder.getBinding();
        SecurePoint point = points.get(position);

        if (null != point) {
            // The index shown is one-based, so position 0 displays 1.
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            if (1 == point.getIsMustCheck()) {
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_must);
                binding.tvCheckType.setText("必查");
            } else {
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_simple);
                binding.tvCheckType.setText("抽查");
            }

            binding.tvDidTime.setText(point.getDidTime());

            // The mark is hidden first and then shown only for the last or sole row, so a recycled
            // holder that was once the end does not keep it.
            binding.viewEndMark.setVisibility(View.GONE);
            // Counting the must-check rows above this position makes the lookup independent of
            // bind order. With rows [must, spot, must], position 2 gets 1 and is compared with
            // boundPoints.get(1). The increments after each lookup do not affect later binds,
            // because each bind recomputes the count.
            mustCheckCount = countMustCheckBefore(position);
            // With zero or one point, the single row is both start and end, so it takes the _un
            // drawables and shows the end mark.
            if (points.size() <= 1) {
                binding.viewEndMark.setVisibility(View.VISIBLE);
                if (1 == point.getIsMustCheck()) {
                    binding.viewLine.setBackgroundResource(isBoundMatch(point, mustCheckCount) ? R.drawable.green_un : R.drawable.yello_un);
                    mustCheckCount++;
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.green_un);
                }
            } else {
                if (position == 0) {
                    if (1 == point.getIsMustCheck()) {
                        // The first row of a longer route takes the left-end drawables.
                        binding.viewLine.setBackgroundResource(isBoundMatch(point, mustCheckCount) ? R.drawable.green_left : R.drawable.yello_left);
                        mustCheckCount++;
                    } else {
                        binding.viewLine.setBackgroundResource(R.drawable.green_left);
                    }
                } else if ((points.size() - 1) == position) {

                    // The last row takes the right-end drawables and the end mark. Every row
                    // between the first and the last falls to the else branch and takes the plain
                    // drawables.
                    binding.viewEndMark.setVisibility(View.VISIBLE);
                    if (1 == point.getIsMustCheck()) {
                        binding.viewLine.setBackgroundResource(isBoundMatch(point, mustCheckCount) ? R.drawable.green_right : R.drawable.yello_right);
                    } else {
                        binding.viewLine.setBackgroundResource(R.drawable.green_right);
                    }
                } else {
                    if (1 == point.getIsMustCheck()) {
                        binding.viewLine.setBackgroundResource(isBoundMatch(point, mustCheckCount) ? R.drawable.green : R.drawable.yello);
                        mustCheckCount++;
                    } else {
                        binding.viewLine.setBackgroundResource(R.drawable.green);
                    }
                }
            }
        }

    }

    /**
     * 检验实际巡检带的item是否已经匹配到了搜索到的巡检点位
     */
    private boolean isBoundMatch(SecurePoint point, int size) {
        boolean isBind = false;
        try {
            // A missing or empty boundPoints treats every point as matched, so the route stays
            // green until matches are supplied. An index past the end of boundPoints, or a null
            // point ID, throws inside the try and leaves isBind false.
            if (null != boundPoints && boundPoints.size() != 0) {
                isBind = point.getPointId().equals(boundPoints.get(size).getPointId());
            } else {
                isBind = true;
            }
        } catch (Exception e) {
        }

        return isBind;
    }

    /**
     * Counts the non-null must-check entries strictly before position, so position 0 gives 0. Each
     * bind walks the list up to its own position.
     */
    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            SecurePoint p = points.get(i);
            if (null != p && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

}
