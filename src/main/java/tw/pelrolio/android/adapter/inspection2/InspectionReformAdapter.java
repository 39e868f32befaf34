/*
 * Lists InspectionReformBean records as rows of the item_inspection_reform layout, each showing
 * plan name, time range, incident number, handler and an overdue flag. setItems replaces the list
 * and addItems appends to it, and both redraw everything. bindItem reads each bean and sends taps
 * on the row to the ReformClickListener. The overdue flag compares the current time with the
 * incident date plus the dealing limit in hours.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.databinding.PlanSummaryBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionReformAdapter extends RecyclerView.Adapter {

    private ReformClickListener listener;
    private List<InspectionReformBean> items;
    private Context context;

    /**
     * 点击接口回调
     */
    public interface ReformClickListener{
        void onclick(InspectionReformBean bean);
    }

    public InspectionReformAdapter(Context context, ReformClickListener listener){
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder,position);
    }

    public void setItems(List<InspectionReformBean> items) {
        this.items = items == null ?new ArrayList<InspectionReformBean>(): items;
        notifyDataSetChanged();
    }

    public void addItems(List<InspectionReformBean> items){
        // A null batch adds nothing, but the full redraw still runs.
        this.items.addAll(items == null ?new ArrayList<InspectionReformBean>(): items);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PlanSummaryBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_inspection_reform,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        final PlanSummaryBinding binding = (PlanSummaryBinding) holder.getBinding();
        final InspectionReformBean item = this.items.get(position);
        if (item != null){
            // A blank plan name shows a placeholder label instead of an empty title.
            binding.title.setText(AppUtils.isBlank(item.getPlanName()) ? "无" : item.getPlanName());
            binding.planTime.setText(item.getBeginTime() + "至" + item.getEndTime());
            binding.incidentNum.setText(item.getIncidentNum());
            binding.name.setText(item.getDealMan());
            // Stays empty when the bean has no incident date, so no overdue state shows and text
            // from a recycled row is cleared.
            String overdue = "";
            if (!AppUtils.isBlank(item.getIncidentDate())){
                // Formatting the clock with the same pattern and parsing it back puts both times
                // at whole-second precision on the same scale as the incident date.
                long currentTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yy-MM-dd HH:mm:ss"),"yy-MM-dd HH:mm:ss");
                // Example: a limit of 2 hours adds 2 × 60 × 60 × 1000 = 7,200,000 ms to the
                // incident time. The long literals keep that product in long arithmetic, and only
                // a current time past the sum counts as overdue.
                long incidentTime = DateUtils.parseToMillis(item.getIncidentDate(),"yy-MM-dd HH:mm:ss");
                // 处理时限以小时计
                if (currentTime > incidentTime + item.getDealLimit() * 60L * 60L * 1000L){
                    overdue = "已逾期";
                }else {
                    overdue = "未逾期";
                }
            }
            binding.state.setText(overdue);
            // Replaced on every bind, so a recycled view always reports the bean now at its
            // position.
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(item);
                }
            });
        }
    }
}
