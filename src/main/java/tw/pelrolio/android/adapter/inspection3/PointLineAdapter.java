/*
 * Draws a task's points as a numbered timeline. Each row shows the point name, check type and
 * check time, plus a line segment whose shape depends on the row's place in the list. The
 * segment's colour marks whether a must-check point matches the expected order. The expected order
 * is the optional reference list: the n-th must-check row is compared by point id with reference
 * entry n, drawn green on a match and yellow otherwise. Call setReferencePoints before setPoints,
 * since only setPoints refreshes the view.
 */
package tw.pelrolio.android.adapter.inspection3;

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
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

public class PointLineAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<PublicPointBean> points;
    private int checkedCount;
    /**
     * Null until setReferencePoints is called. A null or empty list makes every must-check row
     * green.
     */
    private List<PublicPointBean> referencePoints;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PointLineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
        // checkedCount is the index of the referencePoints entry to compare against; each bind sets
        // it from the number of must-check points before the bound row.
        checkedCount = 0;
    }

    public void setPoints(List<PublicPointBean> datas) {
        points = datas == null ? new ArrayList<PublicPointBean>() : datas;
        checkedCount = 0;
        notifyDataSetChanged();
    }

    public void setReferencePoints(List<PublicPointBean> datas) {
        // Stores the reference without notifying the adapter, so rows already shown keep their
        // colours until the next refresh.
        referencePoints = datas;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final ItemTaskLineFactBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line_fact, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding) holder.getBinding();
        PublicPointBean point = points.get(position);
        if (point != null) {
            // The number shown is the 1-based position.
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
            // Recomputed at every bind, so the value does not depend on which rows were bound
            // before. Example: for points [A must, B spot, C must] and reference [A, C], row C
            // counts one must-check point before it and compares with reference entry 1, which is
            // C, so it is green.
            checkedCount = countMustCheckBefore(position);
            // Hidden first so a holder recycled from the last row does not keep its end marker.
            binding.vEnd.setVisibility(View.GONE);
            // Segment shapes: the first row uses the left variant, the last row uses the right
            // variant plus the end marker, middle rows use the plain variant, and a single-row
            // list uses the standalone variant. Each shape comes in green or yellow.
            if (points.size() > 1) {
                if (position == 0) {
                    if (1 == point.getIsMustCheck()) {
                        binding.vLine.setBackgroundResource(matchesReference(point, checkedCount) ? R.drawable.green_left : R.drawable.yello_left);
                        checkedCount++;
                    } else {
                        binding.vLine.setBackgroundResource(R.drawable.green_left);
                    }
                } else if ((points.size() - 1) == position) {
                    binding.vEnd.setVisibility(View.VISIBLE);
                    if (1 == point.getIsMustCheck()) {
                        binding.vLine.setBackgroundResource(matchesReference(point, checkedCount) ? R.drawable.green_right : R.drawable.yello_right);
                    } else {
                        binding.vLine.setBackgroundResource(R.drawable.green_right);
                    }
                } else {
                    if (1 == point.getIsMustCheck()) {
                        binding.vLine.setBackgroundResource(matchesReference(point, checkedCount) ? R.drawable.green : R.drawable.yello);
                        checkedCount++;
                    } else {
                        binding.vLine.setBackgroundResource(R.drawable.green);
                    }
                }
            } else {
                binding.vEnd.setVisibility(View.VISIBLE);
                if (1 == point.getIsMustCheck()) {
                    binding.vLine.setBackgroundResource(matchesReference(point, checkedCount) ? R.drawable.green_un : R.drawable.yello_un);
                    checkedCount++;
                } else {
                    binding.vLine.setBackgroundResource(R.drawable.green_un);
                }
            }
        }
    }

    private boolean matchesReference(PublicPointBean point, int position) {
        if (referencePoints == null || referencePoints.size() == 0) return true;
        // Requires a non-null point id and a reference list with more entries than the index. A
        // reference list shorter than the number of must-check rows throws
        // IndexOutOfBoundsException.
        return point.getPointId().equals(referencePoints.get(position).getPointId());
    }

    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            PublicPointBean p = points.get(i);
            // Null entries are skipped. The scan is linear in position and runs once per bind.
            if (p != null && 1 == p.getIsMustCheck()) count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
