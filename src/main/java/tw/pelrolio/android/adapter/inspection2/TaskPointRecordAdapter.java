/*
 * Shows the planned points of a route with index, name, must-check or spot-check label and time.
 * Each row's line segment is coloured by comparing the planned order of must-check points with the
 * recorded points. The n-th must-check point in points is compared by point id with the n-th entry
 * of recordedPoints. A match, or no recorded list, gives green and a mismatch gives yellow;
 * spot-check points are always green. setRecordedPoints does not refresh the list, so a new
 * recorded list takes effect on the next bind, such as the one setPoints triggers.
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
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;

/*********************************************
 *描述:点位记录
 *********************************************/
public class TaskPointRecordAdapter extends RecyclerView.Adapter {

    private List<TaskPoint> points;
    /**
     * May be null; a null or empty list counts as matching every point.
     */
    private List<TaskPoint> recordedPoints;
    /**
     * Index into recordedPoints for the must-check point being bound.
     */
    private int mustCheckedCount;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((BaseViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent , viewType);
    }

    public TaskPointRecordAdapter(Context context){
        inflater = LayoutInflater.from(context);
        points = new ArrayList<>();
        mustCheckedCount = 0;
    }

    public void setPoints(List<TaskPoint> points){
        if (points == null){
            points = new ArrayList<>();
        }
        this.points = points;
        // The counter is recomputed from the position each time a point is bound, so it lines up
        // with recordedPoints whatever order items are bound in.
        mustCheckedCount = 0;
        notifyDataSetChanged();
    }

    public void setRecordedPoints(List<TaskPoint> recordedPoints) {
        this.recordedPoints = recordedPoints;
    }

    public BaseViewHolder createHolder(ViewGroup parent , int viewType){
        ItemTaskLineFactBinding binding = DataBindingUtil.inflate(inflater , R.layout.item_task_line_fact , parent , false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindPoint(BaseViewHolder holder , int position){
        ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding) holder.getBinding();
        TaskPoint point = points.get(position);
        // Example: for points [must, spot, must], binding position 2 gives 1, so that row is
        // compared with recordedPoints[1].
        mustCheckedCount = countMustCheckBefore(position);
        // Reset on every bind so a recycled holder does not keep the end marker; only the last row
        // of a longer list shows it.
        binding.viewEnd.setVisibility(View.GONE);
        if (point != null){
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());

            // A value of 1 marks a must-check point; any other value is a spot check.
            if (1 == point.getIsMustCheck()){
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_must);
                binding.tvCheckType.setText("必查");
            }else{
                binding.ivCheckType.setImageResource(R.mipmap.inspection_plan_simple);
                binding.tvCheckType.setText("抽查");
            }
            binding.tvDidTime.setText(point.getDidTime());

            if (points.size() <= 1){
                if (1 == point.getIsMustCheck()){
                    if (isSameAsRecorded(point , mustCheckedCount)){
                        binding.viewLine.setBackgroundResource(R.drawable.green_un);
                    }else{
                        binding.viewLine.setBackgroundResource(R.drawable.yello_un);
                    }
                    // Increments like this change only the field after the comparison; the next
                    // bind recomputes it from the position.
                    mustCheckedCount++;
                }else{
                    binding.viewLine.setBackgroundResource(R.drawable.green_un);
                }
            }else{
                if (position == 0){
                    if (1 == point.getIsMustCheck()){
                        if (isSameAsRecorded(point , mustCheckedCount)){
                            binding.viewLine.setBackgroundResource(R.drawable.green_left);
                        }else{
                            binding.viewLine.setBackgroundResource(R.drawable.yello_left);
                        }
                        mustCheckedCount++;
                    }else{
                        binding.viewLine.setBackgroundResource(R.drawable.green_left);
                    }
                }else if (points.size() - 1 == position){
                    // Only the last row of a list with two or more points gets the end marker and
                    // the right cap.
                    binding.viewEnd.setVisibility(View.VISIBLE);
                    if (1 == point.getIsMustCheck()){
                        if (isSameAsRecorded(point , mustCheckedCount)){
                            binding.viewLine.setBackgroundResource(R.drawable.green_right);
                        }else{
                            binding.viewLine.setBackgroundResource(R.drawable.yello_right);
                        }
                    }else{
                        binding.viewLine.setBackgroundResource(R.drawable.green_right);
                    }
                }else{
                    if (1 == point.getIsMustCheck()){
                        if (isSameAsRecorded(point , mustCheckedCount)){
                            binding.viewLine.setBackgroundResource(R.drawable.green);
                        }else{
                            binding.viewLine.setBackgroundResource(R.drawable.yello);
                        }
                        mustCheckedCount++;
                    }else{
                        binding.viewLine.setBackgroundResource(R.drawable.green);
                    }
                }
            }
        }
    }

    /**
     * Counts the non-null must-check points strictly before position, so position 0 gives 0.
     */
    private int countMustCheckBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            TaskPoint p = points.get(i);
            if (p != null && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Precondition: once the recorded list is non-empty, currentIndex must be below its size, and
     * the planned point's id must be non-null for equals.
     */
    private boolean isSameAsRecorded(TaskPoint recordPoint , int currentIndex) {
        if (recordedPoints == null || recordedPoints.size() == 0){
            return true;
        }
        return recordPoint.getPointId().equals(recordedPoints.get(currentIndex).getPointId());
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
