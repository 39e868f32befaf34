/*
 * Lists temporary points with a selection icon per row, and stores selection in each
 * TemporaryPointBean's select flag. Because the flag lives on the bean, it survives rebinding and
 * is what getSelectedPoints and isAllSelected read back. Tapping a row flips the flag and swaps
 * that row's icon in place. selectAll sets every flag and refreshes the whole list.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemTemporaryPointBinding;
import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.util.AppUtils;

public class TemporaryPointAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list object, so selection changes write straight into the caller's beans.
     */
    private List<TemporaryPointBean> points;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TemporaryPointAdapter(Context context) {
        this.context = context;
        this.points = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setPoints(List<TemporaryPointBean> points) {
        // Null becomes an empty list, keeping getItemCount and the selection helpers working.
        this.points = points == null ? new ArrayList<TemporaryPointBean>() : points;
        notifyDataSetChanged();
    }

    /**
     * 获取选中状态的地点
     */
    public List<TemporaryPointBean> getSelectedPoints() {
        List<TemporaryPointBean> selectedPoints = new ArrayList<>();
        if (points == null) {
            points = new ArrayList<>();
        }
        // Selected points are returned in list order, in a new list the caller may change freely.
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).isSelect()) {
                selectedPoints.add(points.get(i));
            }
        }
        return selectedPoints;
    }

    public void selectAll(boolean all) {
        // Sets the flag on every bean, then rebinds every row so all icons match.
        if (points != null) {
            for (TemporaryPointBean point : points) {
                point.setSelect(all);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 是否全选
     */
    public boolean isAllSelected() {
        // Null entries are ignored, and an empty list returns true: zero points count as all
        // selected.
        if (points != null) {
            for (TemporaryPointBean point : points) {
                if (point != null && !point.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemTemporaryPointBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_temporary_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        final ItemTemporaryPointBinding binding = (ItemTemporaryPointBinding) holder.getBinding();
        final TemporaryPointBean point = points.get(position);
        if (point != null) {
            // Blank names or addresses are shown as an empty string.
            binding.tvPointName.setText(AppUtils.isBlank(point.getPointName()) ? "" : point.getPointName());
            binding.tvAddr.setText(AppUtils.isBlank(point.getAddr()) ? "" : point.getAddr());
            if (point.isSelect()) {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }

            // Flips the bean's flag and updates only this row's icon, with no notify, so the other
            // rows are not rebound.
            binding.layoutPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (point.isSelect()) {
                        point.setSelect(false);
                        binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
                    } else {
                        point.setSelect(true);
                        binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }


}
