/*
 * Lists PointIncident records in a RecyclerView through data binding, each row showing a type
 * name, an emergency-degree label, the incident number and its content. bigCorpMode chooses which
 * type-name getter fills the type text. setIncidents replaces the list and refreshes, while
 * setBigCorpMode only changes the flag for later binds.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding3;

public class PointIncidentAdapter extends RecyclerView.Adapter {

    private List<PointIncident> incidents;
    private LayoutInflater inflater;

    /**
     * Read at bind time; changing it does not redraw rows already shown.
     */
    private boolean bigCorpMode = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PointIncidentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty so getItemCount returns 0 before any data arrives.
        incidents = new ArrayList<>();
    }

    public void setIncidents(List<PointIncident> incidents) {
        this.incidents = incidents == null ? new ArrayList<PointIncident>() : incidents;
        notifyDataSetChanged();
    }

    public void setBigCorpMode(boolean bigCorpMode) {
        this.bigCorpMode = bigCorpMode;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored in the holder so bindHolder can cast it back; the cast only holds
        // for holders made here from this layout.
        IncidentItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        IncidentItemBinding3 binding = (IncidentItemBinding3) holder.getBinding();
        PointIncident incident = incidents.get(position);
        if (incident != null) {
            Log.e("加载的数据",incident.toString());
            if (bigCorpMode) {
                binding.typeText.setText(incident.getBigCorpTypeName());
                switch (incident.getDrClass()) {
                    default:
                        break;
                }
            } else {
                binding.typeText.setText(incident.getTypeName());
            }
            String degreeText="";
            // Degrees 1, 2 and 3 map to the normal, urgent and very urgent labels; any other
            // value, such as 0, leaves the text empty.
            switch (incident.getEmergencyDegree()) {
                case 1:
                    degreeText = "一般";
                    break;
                case 2:
                    degreeText = "紧急";
                    break;
                case 3:
                    degreeText = "非常紧急";
                    break;
            }
            binding.emergencyText.setText(degreeText);
            binding.incidentNumText.setText(incident.getIncidentNum());
            binding.contentText.setText(incident.getIncidentContent());
        }
        // Applies the pending binding changes during this bind instead of on the next frame, and
        // runs even when the incident is null.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }
}
