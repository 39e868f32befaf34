/*
 * Shows a list of SecureIncident records as data-bound rows in a RecyclerView. setIncidents
 * replaces the backing list and redraws. onCreateViewHolder inflates one binding per holder, and
 * onBindViewHolder fills it from the incident at that position. Rows whose incident has a blank ID
 * get an offline tag and pass taps to the IncidentClickListener, while other rows get no tap
 * handler. Because holders are recycled, each branch that sets a view also has a branch that
 * resets it.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class IncidentAdapter extends RecyclerView.Adapter {

    /**
     * When true, rows take the type name from getBigCorpTypeName and build the report label from
     * getDrClass instead of using getReportType and getTypeName.
     */
    private boolean isBigCorp = false;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Never null after construction: it starts empty and setIncidents swaps null for an empty
     * list, so getItemCount and get(position) need no null check.
     */
    private List<SecureIncident> incidents;

    private IncidentClickListener listener;

    public interface IncidentClickListener {
        void onClick(SecureIncident incident);
    }

    public IncidentAdapter(Context context, IncidentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        incidents = new ArrayList<>();
    }

    public void setIncidents(List<SecureIncident> incidents) {
        // The passed list is kept by reference, not copied, so changes made to it later only show
        // after setIncidents or a notify call.
        this.incidents = null == incidents ? new ArrayList<SecureIncident>() : incidents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The holder keeps
        // the binding so bindIncident can get it back by cast.
        IncidentItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIncident((BaseViewHolder) holder, position);
    }


    public void bindIncident(BaseViewHolder holder, int position) {
        IncidentItemBinding binding = (IncidentItemBinding) holder.getBinding();
        // A null entry skips every field update, so a recycled holder keeps the previous row's
        // text, but pending bindings are still executed below.
        final SecureIncident incident = incidents.get(position);
        if (null != incident) {

            Log.e("加载的数据", incident.toString());

            // Both branches set visibility so that a recycled row which hid the place layout shows
            // it again for the next incident.
            if("户内".equals(incident.getIncidentPlace())){
                binding.layoutPlace.setVisibility(View.GONE);
            }else{
                binding.layoutPlace.setVisibility(View.VISIBLE);
            }
            if (isBigCorp) {
                binding.tvTypeName.setText(incident.getBigCorpTypeName());
                String type = "";
                // Class codes may arrive as whole numbers or with a trailing .0, so "1" and "1.0"
                // share one label and "2" and "2.0" share another. Any other value clears the
                // label.
                switch (incident.getDrClass()) {
                    case "1":

                    case "1.0":

                        type = "书面派工";
                        break;

                    case "2":
                    case "2.0":
                        type = "口头派工";
                        break;

                    default:
                        type = "";
                }

                binding.tvReportType.setText(type);
            } else {
                binding.tvReportType.setText(incident.getReportType());
                binding.tvTypeName.setText(incident.getTypeName());
            }

            String dean = "";
            // Degrees 1 to 3 map to three labels. Any other value leaves dean empty, which also
            // clears text left over from a recycled row.
            switch (incident.getEmergencyDegree()) {
                case 1:
                    dean = "一般";
                    break;
                case 2:
                    dean = "紧急";
                    break;
                case 3:
                    dean = "非常紧急";
                    break;
            }
            binding.tvEmergencyDegree.setText(dean);
            // Blank values become empty strings, so stale text from a recycled row is always
            // overwritten.
            binding.tvRegionalName.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            binding.tvIncidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            binding.tvIncidentContent.setText(incident.getIncidentContent());
            // A blank handler name shows a fixed placeholder saying no one has been assigned yet.
            binding.tvDealMan.setText(AppUtils.isBlank(incident.getDealManUserName()) ? "暂未分派处理" : incident.getDealManUserName());

            //若ID为空，代表事件是本地添加的未上报事件
            if (AppUtils.isBlank(incident.getIncidentID())) {
                binding.tvOfflineTag.setText("离线报事");
                // Only offline incidents are clickable. The listener receives the final incident
                // captured when this row was bound, not whatever the holder shows later.
                binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(incident);
                    }
                });
            } else {
                binding.tvOfflineTag.setText("");
                // Clearing the listener matters for recycled holders: otherwise a row for a
                // reported incident would keep the click handler of an earlier offline row.
                binding.layoutItem.setOnClickListener(null);
            }


        }

        // Flushes binding changes now instead of on the next frame, so the row is measured with
        // its new content.
        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return incidents.size();
    }

}
