/*
 * Binds one row per task point, showing its 1-based number and name and a blue line segment whose
 * shape depends on the row's position. setPoints replaces the list, turning null into an empty
 * list, and refreshes all rows.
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
import tw.pelrolio.android.databinding.TaskLineItemBinding;
import tw.pelrolio.android.bean.Trash.TrashPoint;

public class TaskLineAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<TrashPoint> points;

    public TaskLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
    }

    public void setPoints(List<TrashPoint> points) {
        this.points = points == null ? new ArrayList<>() : points;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.points.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        TaskLineItemBinding itemBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        TaskLineItemBinding itemBinding = (TaskLineItemBinding) holder.getBinding();
        TrashPoint point = points.get(position);
        if (point != null) {
            itemBinding.tvNumber.setText(String.valueOf(position + 1));
            itemBinding.tvPointName.setText(point.getPointName());
            // Hidden on every bind because holders are recycled and no branch here shows the
            // marker.
            itemBinding.viewMarker.setVisibility(View.INVISIBLE);
            // A single point gets the unbroken piece. With more points, index 0 takes the left
            // piece and the others the middle piece, and the last row's piece is then replaced
            // below. For example, 4 points give left, middle, middle, right.
            if (points.size() <= 1) {
                itemBinding.viewLine.setBackgroundResource(R.drawable.blue_un);
            } else {
                if (position == 0) {
                    itemBinding.viewLine.setBackgroundResource(R.drawable.blue_left);
                } else {
                    itemBinding.viewLine.setBackgroundResource(R.drawable.blue);
                }
                // Checked after the first branch so that it overrides it: with two points, row 1
                // first gets the middle piece and ends up with the right piece.
                if (points.size() - 1 == position) {
                    itemBinding.viewLine.setBackgroundResource(R.drawable.blue_right);
                }
            }
        }
    }
}
