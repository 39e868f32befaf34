/*
 * Shows risk levels as a list of buttons ordered by their sort value. A button click passes its
 * level to the OnRiskLevelClickListener; InspectionStandardAdapter implements this listener to
 * apply the level to a standard. setRiskLevels sorts the given list and then replaces the shown
 * data.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.RankBinding;

/*********************************************
 *描述:风险评级适配器
 *********************************************/
public class RiskLevelAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<RiskLevel> riskLevels;
    private OnRiskLevelClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindRiskLevel((BaseViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent , viewType);
    }

    public RiskLevelAdapter(Context context , OnRiskLevelClickListener listener){
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        riskLevels = new ArrayList<>();
    }

    public void setRiskLevels(List<RiskLevel> riskLevels) {
        if (riskLevels == null){
            riskLevels = new ArrayList<>();
        }
        // The sort works on the caller's list in place, so the caller also sees the new order.
        this.riskLevels = sortRiskLevels(riskLevels);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent , int viewType){
        RankBinding binding = DataBindingUtil.inflate(inflater , R.layout.item_rank , parent , false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindRiskLevel(BaseViewHolder holder , int position){
        RankBinding binding = (RankBinding) holder.getBinding();
        final RiskLevel level = riskLevels.get(position);
        // A null level leaves the text and click listener that a recycled holder already had.
        if (level != null){
            binding.rankButton.setText(level.getLevel());
            binding.rankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRiskLevelClick(level);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return riskLevels.size();
    }

    /**
     * Sorts ascending by getSort. Collections.sort is stable, so levels with equal sort values
     * keep their input order. Example: sort values 3, 1, 2 become 1, 2, 3. Lists of size 0 or 1
     * are returned unchanged.
     */
    private List<RiskLevel> sortRiskLevels(List<RiskLevel> riskLevels){
        if (riskLevels.size() > 1){
            Collections.sort(riskLevels, new Comparator(){
                @Override
                public int compare(Object arg0, Object arg1) {
                    return compareBySort((RiskLevel) arg0, (RiskLevel) arg1);
                }

                public int compareBySort(RiskLevel arg0, RiskLevel arg1) {
                    int arg0Sort = arg0.getSort(), arg1Sort = arg1.getSort();
                    // Explicit comparisons avoid the int overflow that subtracting the two sort
                    // values could cause.
                    return ((arg0Sort < arg1Sort) ? -1 : ((arg0Sort > arg1Sort) ? 1 : 0));
                }
            });
        }
        return riskLevels;
    }

    public interface OnRiskLevelClickListener{
        void onRiskLevelClick(RiskLevel level);
    }

}
