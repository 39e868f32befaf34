/*
 * Shows a scrollable list of incident records, one data-bound card per incident, filled from the
 * list given to setIncidents. Each bind turns the incident's fields into card text. The place
 * decides whether the public-area view shows, the showCorpType flag picks between two sets of type
 * and status texts, and numeric or string codes become fixed labels. Only incidents with a blank
 * incident ID get a click handler, which hands the incident to the OnIncidentClickListener passed
 * in at construction; the others have their handler cleared.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.util.AppUtils;

public class AmbientIncidentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private OnIncidentClickListener listener;
    private boolean showCorpType = false;

    private LayoutInflater inflater;
    /**
     * Starts empty and is replaced, never appended to, by setIncidents; getItemCount reads its
     * size.
     */
    private List<AmbientIncident> incidents;

    public AmbientIncidentAdapter(Context context, OnIncidentClickListener listener){
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        incidents = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps its binding so onBindViewHolder can cast it back without looking up
        // views again.
        IncidentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final IncidentItemBinding binding = (IncidentItemBinding) holder.getBinding();
        //这里显示的是事件的信息
        final AmbientIncident incident = incidents.get(position);
        if (incident != null) {
            Log.e("加载的数据", incident.toString());
            // Incidents at the fixed indoor place label hide the public-area view; any other
            // value, including null, shows it.
            if ("户内".equals(incident.getIncidentPlace())) {
                binding.publicArea.setVisibility(View.GONE);
            } else {
                binding.publicArea.setVisibility(View.VISIBLE);
            }
            if (showCorpType) {
                binding.incidentType.setText(incident.getBigCorpTypeName());
                String type = "";
                // The dispatch class arrives as text, so both the integer form and the decimal
                // form, such as "1" and "1.0", map to the same label; any other value leaves the
                // status text empty.
                switch (incident.getDrClass()) {
                    case "1":
                    case "1.0":
                        type = "书面派工";
                        break;
                    case "2":
                    case "2.0":
                        type = "口头派工";
                        break;
                }
                binding.incidentStatus.setText(type);
            } else {
                binding.incidentStatus.setText(incident.getReportType());
                binding.incidentType.setText(incident.getTypeName());
            }

            String state = "";
            // Degrees 1 to 3 map to three fixed urgency labels; any other number leaves the state
            // text empty.
            switch (incident.getEmergencyDegree()) {
                case 1:
                    state = "一般";
                    break;
                case 2:
                    state = "紧急";
                    break;
                case 3:
                    state = "非常紧急";
                    break;
            }
            binding.state.setText(state);
            binding.incidentArea.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            binding.incidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            binding.content.setText(incident.getIncidentContent());
            // A blank handler name shows a fixed not-yet-assigned label instead.
            binding.userName.setText(AppUtils.isBlank(incident.getDealManUserName()) ? "暂未分派处理" : incident.getDealManUserName());
            // A blank incident ID gets the offline-report label and a click handler. Records with
            // an ID get an empty label and a null handler, which clears any handler left on a
            // recycled card view.
            if (AppUtils.isBlank(incident.getIncidentID())) {
                binding.lineReport.setText("离线报事");
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(incident);
                    }
                });
            } else {
                binding.lineReport.setText("");
                binding.container.setOnClickListener(null);
            }
        }

        // Applies the new values at once rather than on the next frame, so a recycled card does
        // not briefly show the previous incident.
        binding.executePendingBindings();
    }

    public void setIncidents(List<AmbientIncident> incidents) {
        // A null list becomes an empty one, so getItemCount never meets null.
        this.incidents = incidents == null ? new ArrayList<AmbientIncident>() : incidents;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    public interface OnIncidentClickListener {
        void onClick(AmbientIncident incident);
    }
}
