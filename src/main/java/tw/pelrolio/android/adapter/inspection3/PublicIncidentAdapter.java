/*
 * Shows a list of PublicIncident rows through data binding, with one layout for every row.
 * setIncidents replaces the list and refreshes the view. onCreateViewHolder and onBindViewHolder
 * hand off to createItemHolder and bindIncident, which inflate the row and fill its labels. Rows
 * whose incident has no ID are labelled "离线报事" and forward taps to the IncidentClickListener given
 * to the constructor; other rows have their click handler cleared.
 */
package tw.pelrolio.android.adapter.inspection3;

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
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class PublicIncidentAdapter extends
        RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PublicIncident> incidents;
    /**
     * Chooses which fields fill the type and status labels in bindIncident; it starts false and
     * nothing in this class changes it.
     */
    private boolean showDrType = false;
    private IncidentClickListener listener;

    public interface IncidentClickListener {
        void onClick(PublicIncident incident);
    }

    public PublicIncidentAdapter(Context context, IncidentClickListener listener) {
        this.context = context;
        this.listener=listener;
        this.inflater = LayoutInflater.from(this.context);
        incidents = new ArrayList<>();
    }

    /**
     * A null argument becomes an empty list, so getItemCount and get never see null; a non-null
     * list is stored by reference, not copied.
     */
    public void setIncidents(List<PublicIncident> incidents) {
        this.incidents = incidents == null ? new ArrayList<>() : incidents;
        this.notifyDataSetChanged();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the binding is stored on
     * the holder so bindIncident can cast it back without a second lookup.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        IncidentItemBinding binding = DataBindingUtil.inflate(this.inflater,
                R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindIncident(BaseViewHolder holder, int position) {
        IncidentItemBinding binding = (IncidentItemBinding) holder.getBinding();
        PublicIncident incident = incidents.get(position);

        // For a null entry every setter is skipped and only the pending bindings run.
        if (incident != null) {
            Log.e("加载的数据", incident.toString());
            // Only the exact place "户内" hides publicArea; any other value, null included, shows
            // it, and calling equals on the literal keeps a null place from throwing.
            if ("户内".equals(incident.getIncidentPlace())) {
                binding.publicArea.setVisibility(View.GONE);
            } else {
                binding.publicArea.setVisibility(View.VISIBLE);
            }
            if (showDrType) {
                binding.incidentType.setText(incident.getBigCorpTypeName());
                //状态控制
                String incidentState = "";
                // "1" and "1.0" give the same label, as do "2" and "2.0", so the class code may
                // arrive as integer or decimal text; any other code leaves the status text empty.
                switch (incident.getDrClass()){
                    case"1":
                        incidentState = "书面派工";
                        break;
                    case"2":
                        incidentState="口头派工";
                        break;
                    case"1.0":
                        incidentState="书面派工";
                        break;
                    case"2.0":
                        incidentState="口头派工";
                        break;
                }
                binding.incidentStatus.setText(incidentState);
            } else {
                binding.incidentStatus.setText(incident.getReportType());
                binding.incidentType.setText(incident.getTypeName());
            }
            //紧急程度
            String emergencyDegree = "";
            // Degrees 1, 2 and 3 map to the three labels; any other number leaves the state text
            // blank.
            switch (incident.getEmergencyDegree()) {
                case 1: {//一般
                    emergencyDegree = "一般";
                    break;
                }
                case 2: {
                    emergencyDegree = "紧急";
                    break;
                }
                case 3: {
                    emergencyDegree = "非常紧急";
                    break;
                }
            }
            binding.state.setText(emergencyDegree);
            //事发地点
            binding.incidentArea.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            //事发编码
            binding.incidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            binding.content.setText(incident.getIncidentContent());
            // A blank handler name shows the "暂未分派处理" placeholder instead of an empty field.
            binding.userName.setText(AppUtils.isBlank(incident.getDealManUserName()) ? "暂未分派处理": incident.getDealManUserName());

            // Holders are recycled, so the else branch sets the listener to null; without that, a
            // row reused for an incident with an ID would keep the click handler of an earlier
            // offline row.
            if (AppUtils.isBlank(incident.getIncidentID())) {//无事件编码 离线上报事件
                binding.lineReport.setText("离线报事");
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anonymous class captures the incident from this bind pass, so the
                        // callback gets the item the row showed when it was tapped.
                        listener.onClick(incident);
                    }
                });
            } else {
                binding.lineReport.setText("");
                binding.container.setOnClickListener(null);
            }

        }

        // Applies the binding changes now, inside this bind pass, rather than on the next frame.
        binding.executePendingBindings();

    }
    @Override
    public int getItemCount() {
        return this.incidents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw type, so the holder is cast back to the BaseViewHolder that
        // createItemHolder made.
        bindIncident((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemHolder(parent, viewType);
    }

}
