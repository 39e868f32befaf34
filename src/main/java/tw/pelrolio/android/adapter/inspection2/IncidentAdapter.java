/*
 * Shows a list of PointIncident records in RecyclerView rows built from the
 * item_inspection_plan_incident data-binding layout. setItems swaps in the whole list and redraws.
 * onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and bindItem, which
 * store the binding on a BaseViewHolder and then read it back. The flags useBigCorpType and
 * detailVisible decide which fields fill the type and status texts, and whether the public area
 * shows. Only incidents with neither an ID nor a number get the offline label and send row taps to
 * the IncidentClickListener.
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
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class IncidentAdapter extends RecyclerView.Adapter {

    /**
     * Never null after construction or setItems, so getItemCount and bindItem can index it
     * directly.
     */
    private List<PointIncident> items;
    private LayoutInflater inflater;
    private IncidentClickListener listener;
    /**
     * Read only at bind time, and setUseBigCorpType does not notify, so a change reaches rows only
     * when they are next bound.
     */
    private boolean useBigCorpType = false;
    /**
     * Set true in the constructor; when false, bindItem hides the public area of each row it
     * binds.
     */
    private boolean detailVisible;

    /**
     * 点击接口回调
     */
    public interface IncidentClickListener{
        void onClick(PointIncident bean);
    }

    public IncidentAdapter(Context context, IncidentClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
        this.detailVisible = true;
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

    /**
     * 设置数据
     * @param beans
     */
    public void setItems(List<PointIncident> beans){
        // A null argument becomes an empty list, so the adapter shows zero rows instead of failing
        // on size().
        this.items = beans == null ?new ArrayList<PointIncident>(): beans;
        notifyDataSetChanged();
    }

    public void setUseBigCorpType(boolean useBigCorpType) {
        this.useBigCorpType = useBigCorpType;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        IncidentItemBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_incident,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        final IncidentItemBinding binding = (IncidentItemBinding) holder.getBinding();
        final PointIncident item = items.get(position);
        if (item != null){
            if (!detailVisible){
                binding.publicArea.setVisibility(View.GONE);
            }
            // In this mode the status text comes from the drClass code: 1 and 2 map to the two
            // report labels, and any other value leaves the status blank.
            if (useBigCorpType){
                binding.incidentType.setText(item.getBigCorpTypeName());
                String status = "";
                switch (item.getDrClass()){
                    case 1:
                        status = "书面报事";
                        break;
                    case 2:
                        status = "口派报事";
                        break;
                }
                binding.incidentStatus.setText(status);
            }else {
                binding.incidentStatus.setText(item.getReportType());
                binding.incidentType.setText(item.getTypeName());
            }


            // Starts empty so that degrees outside 1 to 3 still overwrite text left over from a
            // recycled row.
            String state = "";
            switch (item.getEmergencyDegree()){
                case 1:
                    // 一般
                    state = "一般";
                    break;
                case 2:
                    // 紧急
                    state = "紧急";
                    break;
                case 3:
                    // 非常紧急
                    state = "非常紧急";
                    break;
            }
            binding.state.setText(state);
            binding.incidentArea.setText(AppUtils.isBlank(item.getRegionalName()) ? "" : item.getRegionalName());
            binding.incidentNum.setText(item.getIncidentNum());
            binding.content.setText(item.getIncidentContent());
            binding.userName.setText(item.getDealManUserName());

            // An incident with neither an ID nor a number counts as offline; it gets the label,
            // and it is the only kind of row that answers taps.
            if (AppUtils.isBlank(item.getIncidentID()) && AppUtils.isBlank(item.getIncidentNum())){
                binding.lineReport.setText("离线报事");
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(item);
                    }
                });
            }else {
                binding.lineReport.setText("");
                // Clears the listener so a recycled view that earlier held an offline incident
                // stops sending taps for this one.
                binding.container.setOnClickListener(null);
            }
        }
        // Applies the new texts at once rather than on the next frame, so the row measures with
        // its current content.
        binding.executePendingBindings();
    }
}
