/*
 * Binds a list of pest-control incidents into RecyclerView rows, one data-bound row per incident.
 * setIncidents swaps the list and redraws everything; onCreateViewHolder and onBindViewHolder
 * forward to createIncidentHolder and bindIncident. The row shows either the bigCorp-mode type
 * name and dispatch method or the plain report type and type name, depending on bigCorpMode. Only
 * rows of incidents with a blank incident ID get a click handler, which hands the incident to the
 * IncidentClickListener.
 */
package tw.pelrolio.android.adapter.pest;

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
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.databinding.IncidentItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 有害生物防制事件列表的适配器
 * 每个事件展示类型、紧急程度、区域、事件编号、事件内容和处理人
 */

public class PestIncidentAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PestIncident> incidents;
    private IncidentClickListener listener;

    /**
     * Read on every bind and never reset by the binding code. Changing it affects only rows bound
     * after the change unless the list is refreshed.
     */
    private boolean bigCorpMode = false;     //为true时显示大类名称和派工方式

    public PestIncidentAdapter(Context context, IncidentClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        incidents = new ArrayList<>();
        this.listener = listener;
    }

    //设置事件列表
    public void setIncidents(List<PestIncident> incidents) {
        // A null list becomes an empty one, so getItemCount and bindIncident never see null. A
        // non-null list is kept by reference, not copied, so later changes by the caller appear at
        // the next bind.
        if (incidents == null) {
            this.incidents = new ArrayList<>();
        } else {
            this.incidents = incidents;
        }

        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so viewType is ignored. The binding is stored on the holder
     * so bindIncident can cast it back to IncidentItemBinding.
     */
    public BaseViewHolder createIncidentHolder(ViewGroup parent,
                                               int viewType) {
        IncidentItemBinding binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder viewHolder = new
                BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindIncident(BaseViewHolder holder, int position) {
        IncidentItemBinding binding = (IncidentItemBinding)
                holder.getBinding();
        final PestIncident incident = incidents.get(position);
        if (incident != null) {
            // Logs every bound incident at error level, once per bind, including rebinds while
            // scrolling.
            Log.e("加载的数据", incident.toString());
            // An incident whose place is exactly "户内" hides the region row; any other value, null
            // included, shows it.
            if ("户内".equals(incident.getIncidentPlace())) {
                binding.llRegional.setVisibility(View.GONE);
            } else {
                binding.llRegional.setVisibility(View.VISIBLE);
            }
            if (bigCorpMode) {
                binding.tvTypeName.setText(incident.getBigCorpTypeName());
                String type = "";
                // Maps the dispatch class to a label, accepting both the integer text and its
                // decimal form, so "1" and "1.0" both give "书面派工". Any other value leaves the
                // label empty.
                switch (incident.getDrClass()) {
                    case "1":
                    case "1.0":
                        type = "书面派工";
                        break;
                    case "2":
                    case "2.0":
                        type = "口头派工";
                }
                binding.tvReportType.setText(type);
            } else {
                binding.tvReportType.setText(incident.getReportType());
                binding.tvTypeName.setText(incident.getTypeName());
            }
            // Degrees 1, 2 and 3 map to increasing urgency labels; any other number shows an empty
            // label.
            String emergencyDegree = "";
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
            binding.tvEmergencyDegree.setText(emergencyDegree);
            binding.tvRegionalName.setText(AppUtils.isBlank(incident.getRegionalName()) ? "" : incident.getRegionalName());
            binding.tvIncidentNum.setText(AppUtils.isBlank(incident.getIncidentNum()) ? "" : incident.getIncidentNum());
            binding.tvIncidentContent.setText(incident.getIncidentContent());
            // A blank handler name shows the "暂未分派处理" placeholder instead of an empty field.
            binding.tvDealManUserName.setText(AppUtils.isBlank(incident.getDealManUserName()) ? "暂未分派处理" : incident.getDealManUserName());
            // A blank incident ID marks the incident as offline. Only these rows are labelled and
            // made clickable.
            if (AppUtils.isBlank(incident.getIncidentID())) {
                binding.tvOfflineState.setText("离线报事");
                binding.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(incident);
                    }
                });
            } else {
                // Rows are recycled, so a row that once held an offline incident must have its
                // label and click listener cleared here. Otherwise taps would still report the old
                // incident.
                binding.tvOfflineState.setText("");
                binding.llItem.setOnClickListener(null);
            }
        }
        // Runs even when the incident is null, so any pending binding updates reach the view
        // before the row is drawn.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIncident((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createIncidentHolder(parent, viewType);
    }

    public interface IncidentClickListener {
        void onClick(PestIncident incident);
    }

}
