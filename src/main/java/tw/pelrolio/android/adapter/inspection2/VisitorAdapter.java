/*
 * Shows visitor query results, one row per PlanVisitorBean, with type name, user name, time, and
 * counts of unqualified items and incidents. setVisitors replaces the list and addVisitors appends
 * another batch to it; both then refresh the whole list.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.databinding.IncidentItemBinding2;

/*********************************************
 *描述:来访查询adapter
 *********************************************/
public class VisitorAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty; after setVisitors it is the caller's own list.
     */
    private List<PlanVisitorBean> visitors;
    private LayoutInflater inflater;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVisitor((BaseViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent , viewType);
    }

    public VisitorAdapter(Context context) {
        this.context = context;
        visitors = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setVisitors(List<PlanVisitorBean> visitors){
        if (visitors == null){
            visitors = new ArrayList<>();
        }
        // Keeps the caller's list reference, so later addVisitors calls append into that same
        // object.
        this.visitors = visitors;
        notifyDataSetChanged();
    }

    /**
     * A null batch adds nothing. The list held at this point must be modifiable, or addAll will
     * throw.
     */
    public void addVisitors(List<PlanVisitorBean> visitors){
        if (visitors == null){
            visitors = new ArrayList<>();
        }
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent , int viewType){
        IncidentItemBinding2 binding = DataBindingUtil.inflate(inflater , R.layout.item_plan_visitor , parent , false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindVisitor(BaseViewHolder holder , int position){
        IncidentItemBinding2 binding = (IncidentItemBinding2) holder.getBinding();
        PlanVisitorBean bean = visitors.get(position);
        // A null bean leaves whatever text a recycled holder already showed.
        if (bean != null){
            binding.tvTypeName.setText(bean.getTypeName());
            binding.tvUserName.setText(bean.getUserName());
            binding.tvDidTime.setText(bean.getDidTime());
            // Concatenating with an empty string turns the count into text. If the getter returns
            // an int, setText(int) would treat that number as a string resource id.
            binding.tvUnqualifiedCounts.setText(bean.getUnqualifiedCounts() + "");
            binding.tvIncidentCounts.setText(bean.getIncidentCounts() + "");
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }
}
