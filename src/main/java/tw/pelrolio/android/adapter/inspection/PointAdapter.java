/*
 * Shows inspection points as a numbered sequence of data-bound rows joined by a line. Each row's
 * line background depends on its position: a single point, the first point, a middle point or the
 * last point. setPoints replaces the list and redraws every row. No clicks are handled.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.databinding.TaskLineItemBinding;

/**
 * 巡检点位适配器
 */
public class PointAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<GreenPoint> points;

    public PointAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
    }

    public void setPoints(List<GreenPoint> points) {
        // A null list becomes an empty one, so getItemCount and get(position) never see null.
        this.points = points == null ? new ArrayList<>() : points;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskLineItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        TaskLineItemBinding binding = (TaskLineItemBinding) viewHolder.getBinding();
        GreenPoint point = this.points.get(position);
        if (point != null) {
            // Numbers start at one, so position 0 shows "1".
            binding.indexText.setText(String.valueOf(position + 1));
            binding.pointNameText.setText(point.getPointName());
            // INVISIBLE rather than GONE keeps the view's space in the row.
            binding.hiddenView.setVisibility(View.INVISIBLE);
            // Since a position exists, a size of at most one means exactly one point, and it gets
            // the standalone segment.
            if (this.points.size() <= 1) {
                binding.lineView.setBackgroundResource(R.drawable.blue_un);
            } else {
                // 第一个的线段
                if (position == 0) {
                    binding.lineView.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.lineView.setBackgroundResource(R.drawable.blue);
                }
                // 最后一个线段
                if (this.points.size() - 1 == position) {
                    // This check runs after the first/middle choice and overrides it for the last
                    // row. With 3 points the rows get blue_left, blue and blue_right. With 2
                    // points, row 1 first gets blue and then blue_right.
                    binding.lineView.setBackgroundResource(R.drawable.blue_right);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.points.size();
    }
}
