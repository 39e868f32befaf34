/*
 * Displays repair incident records for a piece of equipment as RecyclerView rows with incident
 * number, category, date, reporter and content. The held list can be replaced through updateItems
 * or extended in place through appendItems, and both redraw every row. Each row forwards taps to
 * one optional RepairClickListener. That field is read inside the click handler, so registering it
 * before or after data arrives works the same.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentRepairAdapter extends RecyclerView.Adapter<EquipmentRepairAdapter.RepairViewHolder> {

    private Context context;
    private List<EquipmentRepairRecordsBean> records;
    /**
     * While null, row taps do nothing.
     */
    private RepairClickListener listener;

    public EquipmentRepairAdapter(Context context, List<EquipmentRepairRecordsBean> records) {
        this.context = context;
        // A null list becomes empty so getItemCount and onBindViewHolder never dereference null.
        // The given list is kept by reference, and appendItems later adds to it.
        this.records = records == null ? new ArrayList<EquipmentRepairRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    public void setRepairClickListener(RepairClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<EquipmentRepairRecordsBean> records) {
        this.records = records == null ? new ArrayList<EquipmentRepairRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    /**
     * Adds records after the current rows and redraws. For example, 8 held records plus 4 new ones
     * gives a count of 12, with the new records bound at positions 8 to 11. A null batch adds
     * nothing but still redraws.
     */
    public void appendItems(List<EquipmentRepairRecordsBean> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        // The held list itself grows, so the list last passed to the constructor or updateItems
        // changes too.
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public RepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_repair_records, parent, false);
        return new RepairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RepairViewHolder holder, int position) {
        final EquipmentRepairRecordsBean record = records.get(position);
        // A null record is skipped, so a recycled holder keeps its previous text and click
        // handler.
        if (record != null) {
            // Blank fields are shown as empty text so a reused row does not keep an earlier
            // record's value.
            holder.incidentNumView.setText(AppUtils.isBlank(record.getIncidentNum()) ? "" : record.getIncidentNum());
            holder.typeView.setText(AppUtils.isBlank(record.getBigTypeName()) ? "" : record.getBigTypeName());
            holder.dateView.setText(AppUtils.isBlank(record.getIncidentDate()) ? "" : record.getIncidentDate());
            holder.manView.setText(AppUtils.isBlank(record.getIncidentMan()) ? "" : record.getIncidentMan());
            holder.contentView.setText(AppUtils.isBlank(record.getIncidentContent()) ? "" : record.getIncidentContent());
            // The handler captures this bind's record. The listener field is read at tap time, not
            // bind time.
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(record);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(records) ? 0 : records.size();
    }

    public static class RepairViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView incidentNumView;
        public final TextView typeView;
        public final TextView dateView;
        public final TextView manView;
        public final TextView contentView;

        /**
         * Finds the row's views once per inflated layout; the ids must exist in
         * item_equipment_repair_records or binding fails.
         */
        public RepairViewHolder(View view) {
            super(view);
            this.mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            this.incidentNumView = (TextView) view.findViewById(R.id.tv_incident_num);
            this.typeView = (TextView) view.findViewById(R.id.tv_incident_type);
            this.dateView = (TextView) view.findViewById(R.id.tv_incident_date);
            this.manView = (TextView) view.findViewById(R.id.tv_incident_man);
            this.contentView = (TextView) view.findViewById(R.id.tv_incident_content);
        }
    }

    public interface RepairClickListener{
        void onItemClick(EquipmentRepairRecordsBean record);
    }
}
