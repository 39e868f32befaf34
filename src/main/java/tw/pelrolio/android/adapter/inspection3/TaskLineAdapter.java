/*
 * Draws a numbered strip of points, one per row. Each row shows its 1-based position, the point
 * name and a connector background chosen by where the row sits in the list, so the rows read as
 * one continuous line. setPoints replaces the list, turning null into empty, and redraws it.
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
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.TaskLineItemBinding;

public class TaskLineAdapter extends
        RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<PublicPointBean> points;

    public TaskLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
    }

    public void setPoints(List<PublicPointBean> points) {
        this.points = points == null ? new ArrayList<>() : points;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        TaskLineItemBinding binding = DataBindingUtil.inflate(this.inflater,
                R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindPoint(BaseViewHolder holder, int position) {
        TaskLineItemBinding binding = (TaskLineItemBinding) holder.getBinding();
        PublicPointBean point = points.get(position);

        if (point != null) {
            // Adding one makes the first point show "1".
            binding.indexText.setText(String.valueOf(
                    (position + 1)));
            binding.pointNameText.setText(point.getPointName());
            // The mark view is hidden on every bind.
            binding.markView.setVisibility(View.INVISIBLE);
            // A lone point gets blue_un. Otherwise the first row gets blue_left and the others
            // blue, and the last row then overrides that with blue_right. With three points: 0
            // gets blue_left, 1 gets blue, and 2 gets blue and then blue_right.
            if (points.size() <= 1) {
                binding.lineView.setBackgroundResource(R.drawable.blue_un);
            } else {
                if (position == 0) {
                    binding.lineView.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.lineView.setBackgroundResource(R.drawable.blue);
                }
                if (points.size() - 1 == position) {
                    binding.lineView.setBackgroundResource(R.drawable.blue_right);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.points.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemHolder(parent, viewType);
    }

}
