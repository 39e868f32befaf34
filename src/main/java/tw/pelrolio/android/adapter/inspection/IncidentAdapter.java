/*
 * Shows a list of incidents as data-bound RecyclerView rows. setIncidents replaces the list and
 * redraws every row. onCreateViewHolder inflates a binding and stores it on the BaseViewHolder,
 * and onBindViewHolder reads it back to fill the labels for one incident. The showBigCorpType flag
 * decides which incident fields feed the type and status labels. Only rows whose incident ID is
 * blank pass taps to the listener.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 工作事件列表适配器
 */
public class IncidentAdapter extends RecyclerView.Adapter {
    /**
     * When true, the type label shows the big corp type name and the status label is built from
     * the dr class. It starts false, so the report type and type name are shown.
     */
    private boolean showBigCorpType = false;
    private Context context;
    private List<GreenIncident> incidents;
    private LayoutInflater inflater;
    private OnIncidentClickListener listener;

    public IncidentAdapter(Context context, OnIncidentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.context);
        this.incidents = new ArrayList<>();
    }

    public void setIncidents(List<GreenIncident> incidents) {
        // A null list becomes an empty one, so getItemCount and get(position) never see null. The
        // caller's list is kept by reference, not copied.
        this.incidents = incidents == null ? new ArrayList<>() : incidents;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept on the holder so onBindViewHolder can reach the views without
        // looking them up again.
        IncidentItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        IncidentItemBinding binding = (IncidentItemBinding) viewHolder.getBinding();
        GreenIncident incident = this.incidents.get(position);
        // A null entry skips every setter, so a recycled row keeps the text it last showed.
        if (incident != null) {
            Log.e("加载的数据", incident.toString());
            // Only the place "户内" hides the public area; any other value, including null, shows
            // it.
            if ("户内".equals(incident.getIncidentPlace())) {
                binding.publicArea.setVisibility(View.GONE);
            } else {
                binding.publicArea.setVisibility(View.VISIBLE);
            }
            if (showBigCorpType) {
                binding.incidentType.setText(incident.getBigCorpTypeName());
                String reportType = "";
                // The dr class is compared as text, so both the integer form "1" and the decimal
                // form "1.0" give the same label. Any other value leaves the status empty.
                switch (incident.getDrClass()) {
                    case "1":
                    case "1.0":
                        reportType = "书面派工";
                        break;
                    case "2":
                    case "2.0":
                        reportType = "口头派工";
                        break;
                }
                binding.incidentStatus.setText(reportType);
            } else {
                binding.incidentStatus.setText(incident.getReportType());
                binding.incidentType.setText(incident.getTypeName());
            }
            String state;
            // Degrees 1 to 3 map to labels; any other value, for example 0, clears the text.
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
                default:
                    state = "";
                    break;
            }
            binding.state.setText(state);
            binding.incidentArea.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            binding.incidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            binding.content.setText(incident.getIncidentContent());
            // A blank handler name shows the "not yet assigned" placeholder instead of an empty
            // label.
            binding.userName.setText(AppUtils.isBlank(incident.getDealManUserName()) ? "暂未分派处理" : incident.getDealManUserName());
            // Only rows with a blank incident ID get the offline label and a click handler. The
            // else branch clears both because rows are recycled, and a reused row would otherwise
            // keep the previous incident's handler.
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
        // Applies the binding changes now rather than on the next frame, so the row has its
        // content before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.incidents.size();
    }

    /**
     * Called with the incident of a tapped row, which happens only for rows whose incident ID is
     * blank.
     */
    public interface OnIncidentClickListener {
        void onClick(GreenIncident incident);
    }
}
