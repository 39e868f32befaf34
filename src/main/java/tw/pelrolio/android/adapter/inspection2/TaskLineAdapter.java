/*
 * Lists the points of a patrol route in order, each with a 1-based index and its name. A line
 * segment is drawn behind each row so that together the rows form one line with distinct start and
 * end caps.
 */
package tw.pelrolio.android.adapter.inspection2;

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
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.databinding.TaskLineItemBinding;

/*********************************************
 *描述:巡更线路点位的适配器
 *********************************************/
public class TaskLineAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskPoint> points;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent , viewType);
    }

    public TaskLineAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
    }

    public void setPoints(List<TaskPoint> points) {
        if (points == null){
            points = new ArrayList<>();
        }
        // Keeps the caller's list itself rather than a copy.
        this.points = points;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent , int viewType){
        TaskLineItemBinding binding = DataBindingUtil.inflate(inflater , R.layout.item_task_line , parent , false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindPoint(BaseViewHolder holder , int position){
        TaskLineItemBinding binding = (TaskLineItemBinding) holder.getBinding();
        TaskPoint point = points.get(position);
        if (point != null){
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            // The status view is always hidden on bind.
            binding.viewStatus.setVisibility(View.INVISIBLE);
            // A single point gets a standalone segment. Otherwise the first point gets the left
            // cap, the last the right cap, and the rest the middle piece. Example: 3 points give
            // left, middle, right.
            if (points.size() <= 1){
                binding.viewLine.setBackgroundResource(R.drawable.blue_un);
            }else{
                if (position == 0){
                    binding.viewLine.setBackgroundResource(R.drawable.blue_left);
                }else{
                    binding.viewLine.setBackgroundResource(R.drawable.blue);
                }
                // This check runs after the first-or-middle choice and overrides it, so with
                // exactly 2 points the rows get left, then right.
                if (points.size() - 1 == position){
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
