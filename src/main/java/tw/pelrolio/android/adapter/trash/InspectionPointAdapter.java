/*
 * Binds one row per inspection point. Each row shows the point's number, name, a must-check or
 * spot-check label and icon, and the time from getDidTime. It also draws a line segment whose
 * shape depends on where the row sits and whose color shows whether a must-check point matches the
 * checked list. setPoints replaces the data and refreshes the rows, while setCheckedPoints only
 * stores the list used for matching. Each bind recounts the must-check points before its row with
 * countMustCheckBefore and passes that count to isPointMatched, so the result depends only on
 * position and not on the order RecyclerView binds rows in.
 */
package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.bean.Trash.TrashPoint;

public class InspectionPointAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<TrashPoint> points;
    /**
     * Checked points to compare against. setCheckedPoints does not refresh the rows, so a list
     * stored after rows were bound only shows once those rows are bound again, for example through
     * the refresh in setPoints.
     */
    private List<TrashPoint> checkedPoints;
    /**
     * Counts the must-check points before the row being bound, so the n-th must-check point is
     * compared with checkedPoints entry n. Example: points [A must, B spot, C must, D must]
     * compare A with entry 0, C with 1 and D with 2.
     */
    private int mustCheckIndex;

    public InspectionPointAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
        this.mustCheckIndex = 0;
    }

    public void setPoints(List<TrashPoint> points) {
        // A null list becomes an empty one, so getItemCount and the position lookups never touch
        // null.
        this.points = points == null ? new ArrayList<TrashPoint>() : points;
        this.mustCheckIndex = 0;
        notifyDataSetChanged();
    }

    public void setCheckedPoints(List<TrashPoint> checkedPoints) {
        this.checkedPoints = checkedPoints;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself, and the
        // binding is kept on the holder so bindHolder can fetch it again.
        ItemTaskLineFactBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line_fact, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding) holder.getBinding();
        TrashPoint point = points.get(position);
        // Recounted on every bind instead of carried over from the previous bind, because
        // RecyclerView binds rows out of order when scrolling back or rebinding a single row.
        mustCheckIndex = countMustCheckBefore(position);
        if (point != null) {
            // Displayed numbers start at 1, so position 0 shows "1".
            binding.tvNumber.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            if (1 == point.getIsMustCheck()) {
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_must);
                binding.tvCheckType.setText("必查");
            } else {
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_simple);
                binding.tvCheckType.setText("抽查");
            }

            binding.tvDidTime.setText(point.getDidTime());

            //点间距
            binding.viewEnd.setVisibility(View.GONE);
            // The end view was hidden just above because holders are recycled, and only the
            // single-point and last-row branches show it again. Segment shape example: with 3
            // points, position 0 gets the left piece, 1 the middle piece, and 2 the right piece
            // plus the end view, while a lone point gets the "_un" piece.
            if (points.size() <= 1) {
                //只有一个点
                binding.viewEnd.setVisibility(View.VISIBLE);
                if (1 == point.getIsMustCheck()) {
                    // Yellow marks a must-check point whose id differs from the checked entry at
                    // its index, or that has no entry at that index. Spot-check points always take
                    // the green piece.
                    binding.viewLine.setBackgroundResource(
                            this.isPointMatched(point, mustCheckIndex) ? R.drawable.green_un : R.drawable.yello_un);
                    mustCheckIndex++;
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.green_un);
                }
            } else if (position == 0) {
                //第一个点
                if (1 == point.getIsMustCheck()) {
                    binding.viewLine.setBackgroundResource(
                            this.isPointMatched(point, mustCheckIndex) ? R.drawable.green_left : R.drawable.yello_left);
                    mustCheckIndex++;
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.green_left);
                }
            } else if (points.size() - 1 == position) {
                binding.viewEnd.setVisibility(View.VISIBLE);
                //最后一个
                if (1 == point.getIsMustCheck()) {
                    // The last row uses the same recounted index: with points [A must, B must] and
                    // two checked entries, B is compared with checked entry 1.
                    binding.viewLine.setBackgroundResource(
                            this.isPointMatched(point, mustCheckIndex) ? R.drawable.green_right : R.drawable.yello_right);
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.green_right);
                }
            } else {
                //中间点
                if (1 == point.getIsMustCheck()) {
                    binding.viewLine.setBackgroundResource(
                            this.isPointMatched(point, mustCheckIndex) ? R.drawable.green : R.drawable.yello);
                    mustCheckIndex++;
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.green);
                }
            }
        }
    }

    /**
     * 检测是否匹配 检测
     */
    private boolean isPointMatched(TrashPoint point, int mustCheckIndex) {

        // A null or empty checked list counts every point as matched, so all segments show green.
        // Otherwise a must-check point beyond the end of the checked list counts as not matched.
        return checkedPoints == null ||
                checkedPoints.size() == 0 ||
                (mustCheckIndex < checkedPoints.size() &&
                        point.getPointId().equals(this.checkedPoints.get(mustCheckIndex).getPointId()));
    }

    /**
     * Scans points 0 to position-1 and skips null entries, so each bind takes time linear in its
     * position, and position 0 returns 0.
     */
    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            TrashPoint p = points.get(i);
            if (p != null && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }
}
