/*
 * Binds one row per incident and turns stored values into display text. The emergency degree 1 to
 * 3 becomes a label. When useDrClassLabel is true, the dispatch class also becomes a label, and
 * blank fields become empty text or, for the handler, a placeholder. Rows whose incident has a
 * blank ID are tagged offline and pass clicks to the OnIncidentClickListener, while rows with an
 * ID get no click handler. setIncidents swaps in the list, turning null into an empty list, and
 * refreshes.
 */
package tw.pelrolio.android.adapter.trash;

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
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.util.AppUtils;

public class TrashIncidentAdapter extends RecyclerView.Adapter {
    private OnIncidentClickListener listener;
    private Context context;
    private List<TrashIncident> incidents;
    private LayoutInflater inflater;
    /**
     * When true, rows show the big-category name with a dispatch-class label; when false, they
     * show the plain type name with the report type. It starts false and is only read in
     * bindHolder.
     */
    private boolean useDrClassLabel = false;

    public TrashIncidentAdapter(Context context, OnIncidentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.context);
        this.incidents = new ArrayList<>();
    }

    public void setIncidents(List<TrashIncident> incidents) {
        this.incidents = incidents == null ? new ArrayList<TrashIncident>() : incidents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        IncidentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        IncidentItemBinding incidentBinding = (IncidentItemBinding) holder.getBinding();
        final TrashIncident incident = incidents.get(position);
        if (incident != null) {
            Log.e("加载的数据", incident.toString());
            // The place layout is hidden only for the exact text "户内"; any other value, including
            // null, shows it.
            if ("户内".equals(incident.getIncidentPlace())) {
                incidentBinding.layoutPlace.setVisibility(View.GONE);
            } else {
                incidentBinding.layoutPlace.setVisibility(View.VISIBLE);
            }
            if (useDrClassLabel) {
                incidentBinding.tvTypeName.setText(incident.getBigCorpTypeName());
                String label = "";
                // "1" and "1.0" map to the same label, as do "2" and "2.0", so a class that
                // arrives as either an integer string or a decimal string renders alike. Any other
                // value leaves the label empty.
                switch (incident.getDrClass()) {
                    case "1":
                    case "1.0":
                        label = "书面派工";
                        break;
                    case "2":
                    case "2.0":
                        label = "口头派工";
                        break;
                }
                incidentBinding.tvReportType.setText(label);
            } else {
                incidentBinding.tvReportType.setText(incident.getReportType());
                incidentBinding.tvTypeName.setText(incident.getTypeName());
            }
            // Any degree outside 1 to 3 leaves the text empty.
            String emergencyDegree = "";
            //   1-一般 2-紧急 3-非常紧急
            switch (incident.getEmergencyDegree()) {
                case 1:
                    emergencyDegree = "一般";
                    break;
                case 2:
                    emergencyDegree = "紧急";
                    break;
                case 3:
                    emergencyDegree = "非常紧急";
                    break;
            }
            incidentBinding.tvEmergencyDegree.setText(emergencyDegree);
            incidentBinding.tvRegionalName.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            incidentBinding.tvIncidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            incidentBinding.tvIncidentContent.setText(incident.getIncidentContent());
            incidentBinding.tvDealMan.setText(AppUtils.isBlank(incident.getDealManUserName()) ?
                    "暂未分派处理" : incident.getDealManUserName());
            // Only incidents without an ID get the offline tag and a click handler. The else
            // branch clears both, because a recycled row may still carry the previous incident's
            // tag and handler.
            if (AppUtils.isBlank(incident.getIncidentID())) {
                incidentBinding.tvOffline.setText("离线报事");
                // The listener captures this bind's final incident, so a click reports the
                // incident this row currently shows.
                incidentBinding.layoutIncident.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(incident);
                    }
                });
            } else {
                incidentBinding.tvOffline.setText("");
                incidentBinding.layoutIncident.setOnClickListener(null);
            }
        }
        // Runs even when the incident is null, and pushes pending binding changes to the views
        // right away instead of waiting for the next frame.
        incidentBinding.executePendingBindings();
    }

    /**
     * Receives the incident of a clicked offline row.
     */
    public interface OnIncidentClickListener {
        void onClick(TrashIncident incident);
    }
}
