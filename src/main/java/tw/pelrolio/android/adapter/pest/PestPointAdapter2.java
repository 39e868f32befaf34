/*
 * Lists pest-control inspection points as numbered RecyclerView rows joined by a connector line.
 * setPoints swaps the list and redraws it, and the create and bind callbacks forward to
 * createPointHolder and bindPoint. Each row's number is its position plus one, and its line
 * drawable depends on whether the row is the only, first, last or a middle point.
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
import tw.pelrolio.android.databinding.TaskLineItemBinding;

/**
 * 有害生物防制任务-巡检点任务的适配器
 * 显示每个巡检点的编号、名称及连线样式
 */

public class PestPointAdapter2 extends
        RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<PestPoint> points;

    public PestPointAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
    }

    //设置所有的巡检点任务
    public void setPoints(List<PestPoint> points) {
        // A null list becomes an empty one. A non-null list is kept by reference, so changes the
        // caller makes later appear on the next bind.
        if (points == null) {
            this.points = new ArrayList<>();
        } else {
            this.points = points;
        }

        notifyDataSetChanged();
    }

    public BaseViewHolder createPointHolder(ViewGroup parent,
                                            int viewType) {
        //创建子项目的View
        TaskLineItemBinding binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.item_task_line, parent, false);
        //利用项目的View创建对应的ViewHolder
        BaseViewHolder viewHolder = new
                BaseViewHolder(binding.getRoot());
        //将binding保存到ViewHolder
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindPoint(BaseViewHolder holder, int position) {
        TaskLineItemBinding binding = (TaskLineItemBinding)
                holder.getBinding();
        final PestPoint point = points.get(position);
        if (point != null) {
            // Numbers are 1-based positions, not values from the point, so they change if the list
            // order changes.
            binding.tvNumber.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            // The marker is hidden on every bind, which also resets recycled rows.
            binding.viewMark.setVisibility(View.INVISIBLE);

            //设置样式
            if (points.size() <= 1) {
                // A lone point gets a standalone line drawable with no left or right join.
                binding.viewLine.setBackgroundResource(R.drawable.blue_un);
            } else {
                // With several points, the first row gets the left-end piece and every other row
                // starts with the middle piece.
                if (position == 0) {
                    binding.viewLine.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.blue);
                }
                // The last row then overrides the middle piece with the right-end piece. For three
                // points, rows 0, 1 and 2 get blue_left, blue and blue_right.
                if (points.size() - 1 == position) {
                    binding.viewLine.setBackgroundResource(R.drawable.blue_right);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    //将创建和绑定转交给上面的方法

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        bindPoint((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createPointHolder(parent, viewType);
    }
}
