/*
 * Shows the actual sequence of visited points as a horizontal route, with index, name, must or
 * spot label and time. A row's background comes from its place in the list (single, first, middle
 * or last) and its color from whether a must-check row matches the expected route. A must-check
 * row matches if it has the same point id as the expected route entry at the index equal to the
 * number of must-check rows before it. setPoints replaces the visited list and refreshes the view.
 * setExpectedPoints only stores the route, so it takes effect on the rows bound after it.
 * countMustCheckBefore works out that index from the position, so rows can be bound in any order.
 */
package tw.pelrolio.android.adapter.pest;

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
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;

/**
 * <p>Description: 消杀-事中事后-巡查点位适配器 </p>
 *
 */

public class PestPointAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Never null: the constructor and setPoints both set a non-null list.
     */
    private List<PestPoint> points;
    //任务路线
    private List<PestPoint> expectedPoints;

    /**
     * This counts the must-check rows before the bound row and is used as the index into expectedPoints.
     * It is recomputed from the row position on each bind.
     */
    private int mustCheckCount = 0;

    //构造器，获取当前上下文
    public PestPointAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
        mustCheckCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        return createBindingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPoint((BaseViewHolder)holder,position);
    }

    /**
     * 设置最新数据
     */
    public void setPoints(List<PestPoint> data) {
        if (null == data) {
            points = new ArrayList<>();
        } else {
            points = data;
        }
        // The reset has no effect on coloring, because each bind recomputes the value from the row
        // position.
        mustCheckCount = 0;
        //更新适配器
        notifyDataSetChanged();
    }

    /**
     * 设置任务路线数据
     */
    public void setExpectedPoints(List<PestPoint> expectedPoints) {
        // No refresh is triggered here, so calling this before setPoints lets the first bind
        // already compare against the route.
        this.expectedPoints = expectedPoints;
    }

    //利用Databing创建自定义ViewHolder 并返回设置好Databing的ViewHolder
    public BaseViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        //用Databing方式加载item布局
        ItemTaskLineFactBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_task_line_fact, parent, false);
        //将Databing保存到ViewHolder中
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    //将BaseViewHolder中的数据准备好的
    public void bindPoint(BaseViewHolder baseHolder, final int position) {
        ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding) baseHolder.getBinding();
        PestPoint point = points.get(position);
        if (point != null) {
            // For rows [must, spot, must, must], row 3 has two must-check rows before it and is
            // compared with route entry 2.
            mustCheckCount = countMustCheckBefore(position);
            // Shown index is one-based.
            binding.indexText.setText(String.valueOf(position + 1));
            binding.nameText.setText(point.getPointName());
            if(1 == point.getIsMustCheck()){
                binding.icon.setImageResource(R.mipmap.inspection_plan_must);
                binding.checkTypeText.setText("必查");
            }else{
                binding.icon.setImageResource(R.mipmap.inspection_plan_simple);
                binding.checkTypeText.setText("抽查");
            }
            binding.timeText.setText(point.getDidTime());
            // A list of zero or one rows uses the standalone "_un" drawables and shows the line
            // layout.
            if (points.size() <= 1) {
                binding.lineLayout.setVisibility(View.VISIBLE);
                if (1 == point.getIsMustCheck()) {
                    boolean isMatch = matchesExpected(point, mustCheckCount);
                    binding.backgroundView.setBackgroundResource(isMatch ? R.drawable.green_un : R.drawable.yello_un);
                    // This increment does not carry over to other rows, because the next bind
                    // recomputes the count.
                    mustCheckCount++;
                } else {
                    binding.backgroundView.setBackgroundResource(R.drawable.green_un);
                }
            } else {
                // lineLayout is only ever set visible, for single and last rows; first and middle
                // rows leave its visibility as it was.
                if (position == 0) {
                    if (1 == point.getIsMustCheck()) {
                        boolean isMatch = matchesExpected(point, mustCheckCount);
                        binding.backgroundView.setBackgroundResource(isMatch ? R.drawable.green_left : R.drawable.yello_left);
                        mustCheckCount++;
                    } else {
                        binding.backgroundView.setBackgroundResource(R.drawable.green_left);
                    }
                } else if (points.size() - 1 == position) {
                    // The last row checks its match but does not advance the count, since no later
                    // row would use it.
                    binding.lineLayout.setVisibility(View.VISIBLE);
                    if (1 == point.getIsMustCheck()) {
                        boolean isMatch = matchesExpected(point, mustCheckCount);
                        binding.backgroundView.setBackgroundResource(isMatch ? R.drawable.green_right : R.drawable.yello_right);
                    } else {
                        binding.backgroundView.setBackgroundResource(R.drawable.green_right);
                    }
                } else {
                    // Middle rows use the plain green or yellow segment drawables.
                    if (1 == point.getIsMustCheck()) {
                        boolean isMatch = matchesExpected(point, mustCheckCount);
                        binding.backgroundView.setBackgroundResource(isMatch ? R.drawable.green : R.drawable.yello);
                        mustCheckCount++;
                    } else {
                        binding.backgroundView.setBackgroundResource(R.drawable.green);
                    }
                }
            }
        }
    }

    /**
     * For route [P1, P2], a third must-check row uses index 2, which is past the route's end, so
     * it gets the yellow drawable.
     */
    private boolean matchesExpected(PestPoint point, int mustCheckCount) {
        // A null or empty route counts as a match for every point. Otherwise mustCheckCount must
        // be smaller than the route size to match, and the point id must not be null.
        return expectedPoints == null || expectedPoints.size() == 0 || (mustCheckCount < expectedPoints.size() && point.getPointId().equals(expectedPoints.get(mustCheckCount).getPointId()));
    }

    /**
     * Walks every row before the position on each bind, skips null entries, and counts only points
     * whose flag is exactly 1.
     */
    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            PestPoint p = points.get(i);
            if (p != null && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // The list is never null, so its size is returned directly.
        return points.size();
    }
}
