/*
 * Shows a task's inspection points as a numbered horizontal timeline in item_task_line_fact rows.
 * Each row marks its point as must-check or spot-check and shows its inspection time. The line
 * segment drawable depends on the row's place: single, first, last or middle. Must-check points
 * are compared in order against an optional reference list and painted green on a match and yellow
 * otherwise, while spot-check points are always green. setReferencePoints triggers no refresh, so
 * it affects only rows bound after it is called, for example when it is called before setPoints.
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
import tw.pelrolio.android.databinding.ItemTaskLineFactBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;

public class AmbientPointAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;

    private List<AmbientPoint> points;
    private List<AmbientPoint> referencePoints;
    /**
     * The index into referencePoints for the current must-check point. It is recomputed at the
     * start of each bind, so the increments made during a bind do not carry over to the next one.
     */
    private int checkedCount;

    public AmbientPointAdapter(Context context){

        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
        this.checkedCount = 0;
    }

    /**
     * 设置列表数据
     *
     * @param list - 列表数据
     */
    public void setPoints(List<AmbientPoint> list){

        // A null list becomes an empty one, and the reference index is reset along with the data.
        this.points = (list == null) ? new ArrayList<AmbientPoint>() : list;

        this.checkedCount = 0;

        notifyDataSetChanged();
    }

    /**
     * 设置对照的点位数据
     *
     * @param list - 列表数据
     */
    public void setReferencePoints(List<AmbientPoint> list){

        this.referencePoints = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        ItemTaskLineFactBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line_fact,
                parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((BaseViewHolder)viewHolder, position);
    }

    public void bindItem(BaseViewHolder viewHolder, int position) {

        final ItemTaskLineFactBinding binding = (ItemTaskLineFactBinding)viewHolder.getBinding();
        AmbientPoint point = points.get(position);
        if(null != point){

            // RecyclerView may bind rows in any order, so the reference index is derived from the
            // position as the number of must-check points before it. For points [must, spot,
            // must], the third row is compared with referencePoints.get(1).
            this.checkedCount = mustCheckCountBefore(position);

            binding.indexText.setText(String.valueOf(position + 1));
            binding.pointNameText.setText(point.getPointName());

            if(1 == point.getIsMustCheck()){

                binding.typeIcon.setImageResource(R.mipmap.inspection_plan_must);
                binding.typeText.setText("必查");
            } else{

                binding.typeIcon.setImageResource(R.mipmap.inspection_plan_simple);
                binding.typeText.setText("抽查");
            }

            //巡检时间
            binding.timeText.setText(point.getDidTime());

            // Hidden by default and shown again only for a single or last row, because a recycled
            // holder may still have a visible end marker.
            binding.endView.setVisibility(View.GONE);

            // A one-row list uses the closed _un segment drawables; an empty list never binds a
            // row.
            if(points.size() <= 1) {

                binding.endView.setVisibility(View.VISIBLE);

                if(1 == point.getIsMustCheck()) {

                    binding.lineView.setBackgroundResource(
                            (matchesReference(point, checkedCount)) ? R.drawable.green_un : R.drawable.yello_un);

                    this.checkedCount ++;
                } else{
                    binding.lineView.setBackgroundResource(R.drawable.green_un);
                }

            } else if(position == 0){

                if(1 == point.getIsMustCheck()) {

                    binding.lineView.setBackgroundResource(
                            (matchesReference(point, checkedCount)) ?  R.drawable.green_left : R.drawable.yello_left);

                    this.checkedCount ++;
                }else{
                    binding.lineView.setBackgroundResource(R.drawable.green_left);
                }

            } else if((points.size() - 1) == position){

                binding.endView.setVisibility(View.VISIBLE);

                if(1 == point.getIsMustCheck()) {

                    binding.lineView.setBackgroundResource(
                            (matchesReference(point, checkedCount)) ? R.drawable.green_right : R.drawable.yello_right);

                } else {
                    binding.lineView.setBackgroundResource(R.drawable.green_right);
                }

            } else{

                if(1 == point.getIsMustCheck()) {

                    binding.lineView.setBackgroundResource(
                            (matchesReference(point, checkedCount)) ?  R.drawable.green : R.drawable.yello);

                    this.checkedCount ++;
                } else{
                    binding.lineView.setBackgroundResource(R.drawable.green);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    private int mustCheckCountBefore(int position) {

        int count = 0;
        for (int i = 0; i < position; i++) {
            AmbientPoint p = points.get(i);
            if (null != p && 1 == p.getIsMustCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否对应于参考列表当中的某个位置
     *
     * @param point - 点位
     * @param position - 所在的对应于参考列表的位置
     *
     * @return - true：没有参考列表或符合参考列表，即匹配，false：不符合，即不匹配
     */
    private boolean matchesReference(AmbientPoint point, int position) {

        // An absent or empty reference list counts as a match, so every segment is green when no
        // comparison data is set. Otherwise the ids are compared by calling equals on this point's
        // id with the reference entry's id.
        return (null == referencePoints) || (0 == referencePoints.size()) ||
                point.getPointId().equals(referencePoints.get(position).getPointId());
    }
}
