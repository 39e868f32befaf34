/*
 * Presents maintenance records for a piece of equipment as RecyclerView rows showing space,
 * executor, begin and end times, result description and result. The held list is either swapped
 * through updateItems or extended in place through appendItems, for paged loading. Either call
 * redraws all rows. Taps on a row reach one optional MaintenanceClickListener, which is looked up
 * when the tap occurs, so it can be registered at any point.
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
import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备维保记录适配器
 *
 */
public class EquipmentMaintenanceAdapter extends RecyclerView.Adapter<EquipmentMaintenanceAdapter.MaintenanceViewHolder> {

    private Context context;
    private List<EquipmentMaintenanceRecordsBean> records;
    /**
     * Null until setMaintenanceClickListener is called; taps before that have no effect.
     */
    private MaintenanceClickListener listener;

    /**
     * 构造器
     *
     * @param context 上下文
     * @param records 维保记录
     */
    public EquipmentMaintenanceAdapter(Context context, List<EquipmentMaintenanceRecordsBean> records) {
        this.context = context;
        // Null is turned into an empty list so getItemCount and onBindViewHolder need no null
        // checks. A non-null list is kept by reference and later appends write into it.
        this.records = records == null ? new ArrayList<EquipmentMaintenanceRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    /**
     * 更新条目
     *
     * @param records 维保记录
     */
    public void updateItems(List<EquipmentMaintenanceRecordsBean> records) {
        this.records = records == null ? new ArrayList<EquipmentMaintenanceRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a further page after the existing rows and redraws. For example, 15 held records plus a
     * page of 15 gives a count of 30, with the new records at positions 15 to 29. Passing null
     * leaves the count unchanged but still redraws.
     */
    public void appendItems(List<EquipmentMaintenanceRecordsBean> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        // The batch is added to the held list itself, so whoever passed that list to the
        // constructor or updateItems sees it grow.
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }


    @Override
    public MaintenanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_maintenance_records, parent, false);
        return new MaintenanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaintenanceViewHolder holder, int position) {
        final EquipmentMaintenanceRecordsBean record = records.get(position);
        // A null record is skipped, so the holder keeps the text and click handler from its last
        // binding.
        if (record != null) {
            // Blank values become empty strings, which also clears any value a recycled row showed
            // for an earlier record.
            holder.spaceView.setText(AppUtils.isBlank(record.getSpaceName()) ? "" : record.getSpaceName());
            holder.personView.setText(AppUtils.isBlank(record.getExecuteUserName()) ? "" : record.getExecuteUserName());
            holder.beginView.setText(AppUtils.isBlank(record.getExecuteBeginTime()) ? "" : record.getExecuteBeginTime());
            holder.endView.setText(AppUtils.isBlank(record.getExecuteEndTime()) ? "" : record.getExecuteEndTime());
            holder.contentView.setText(AppUtils.isBlank(record.getResultDescribe()) ? "" : record.getResultDescribe());
            holder.resultView.setText(AppUtils.isBlank(record.getResult()) ? "" : record.getResult());
            // The handler is replaced on each bind so the captured record follows the row's
            // current data. The listener field is read only when the tap happens.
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

    public static class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView spaceView;
        public final TextView personView;
        public final TextView beginView;
        public final TextView endView;
        public final TextView contentView;
        public final TextView resultView;

        /**
         * Each view is found once when the holder is made, so binding only sets text. The ids must
         * exist in item_equipment_maintenance_records.
         */
        public MaintenanceViewHolder(View view) {
            super(view);
            this.mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            this.spaceView = (TextView) view.findViewById(R.id.tv_space_name);
            this.personView = (TextView) view.findViewById(R.id.tv_person);
            this.beginView = (TextView) view.findViewById(R.id.tv_begin_date);
            this.endView = (TextView) view.findViewById(R.id.tv_end_date);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.resultView = (TextView) view.findViewById(R.id.tv_result);
        }
    }

    /**
     * Sets the listener notified when a row is tapped.
     *
     * @param listener 点击监听
     */
    public void setMaintenanceClickListener(MaintenanceClickListener listener) {
        this.listener = listener;
    }

    public interface MaintenanceClickListener {
        void onItemClick(EquipmentMaintenanceRecordsBean record);
    }
}
