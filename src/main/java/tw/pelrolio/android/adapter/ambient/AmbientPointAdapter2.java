/*
 * Lists inspection points as a numbered route, one data-bound row per AmbientPoint from setPoints.
 * Each row has a connector line whose drawable depends on where the row sits in the list.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.bean.Ambient.AmbientPoint;

public class AmbientPointAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;
    private List<AmbientPoint> points;

    public AmbientPointAdapter2(Context context){
        inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
    }

    public void setPoints(List<AmbientPoint> points) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.points = points == null ? new ArrayList<AmbientPoint>() : points;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskLineItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final TaskLineItemBinding binding = (TaskLineItemBinding) holder.getBinding();

        final AmbientPoint point = points.get(position);
        if(point != null) {
            // Numbers are 1-based: position 0 shows 1.
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            // The marker is hidden on every row bound to a point.
            binding.viewMark.setVisibility(View.INVISIBLE);

            // A single point gets its own drawable. With three points, row 0 gets the left end and
            // row 1 the plain middle. Row 2 first gets the middle and then the right end, which
            // replaces it.
            if(points.size() <= 1){
                binding.viewLine.setBackgroundResource(R.drawable.blue_un);
            } else {
                if(position == 0){
                    binding.viewLine.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.viewLine.setBackgroundResource(R.drawable.blue);
                }
                if(points.size() - 1 == position){
                    binding.viewLine.setBackgroundResource(R.drawable.blue_right);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
