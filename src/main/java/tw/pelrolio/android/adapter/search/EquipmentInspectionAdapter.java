/*
 * Shows inspection records for a piece of equipment as RecyclerView rows with space, executor,
 * start and end time, result description and result. Records arrive either as a full replacement
 * through updateItems or as a further batch through appendItems, which adds to the held list in
 * place. Both paths end by redrawing every row. Row taps are passed to one optional
 * InspectionClickListener, which is read at the moment of the click.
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
import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentInspectionAdapter extends RecyclerView.Adapter<EquipmentInspectionAdapter.InspectionViewHolder> {

    private Context context;
    private List<EquipmentInspectionRecordsBean> records;
    /**
     * While null, taps on rows are ignored.
     */
    private InspectionClickListener listener;

    public EquipmentInspectionAdapter(Context context, List<EquipmentInspectionRecordsBean> records) {
        this.context = context;
        // Held by reference, not copied, so appendItems later adds to this same list and the list
        // passed in here grows along with the adapter.
        this.records = records == null ? new ArrayList<EquipmentInspectionRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    public void updateItems(List<EquipmentInspectionRecordsBean> records) {
        this.records = records == null ? new ArrayList<EquipmentInspectionRecordsBean>() : records;
        this.notifyDataSetChanged();
    }

    /**
     * Appends a batch after the current rows. For example, with 20 records held and 10 passed, the
     * count becomes 30 and positions 20 to 29 are bound next. A null batch adds nothing but still
     * triggers a full redraw.
     */
    public void appendItems(List<EquipmentInspectionRecordsBean> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        // addAll changes the held list itself, which is the list last given to the constructor or
        // updateItems.
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public InspectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_inspection_records, parent, false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InspectionViewHolder holder, int position) {
        final EquipmentInspectionRecordsBean record = records.get(position);
        // A null record is skipped, so a recycled holder keeps the text and click handler from its
        // previous binding.
        if (record != null) {
            // Blank fields are cleared to empty text so a reused row drops the previous record's
            // value.
            holder.spaceView.setText(AppUtils.isBlank(record.getSpaceName()) ? "" : record.getSpaceName());
            holder.personView.setText(AppUtils.isBlank(record.getExecuteUserName()) ? "" : record.getExecuteUserName());
            holder.beginView.setText(AppUtils.isBlank(record.getExecuteBeginTime()) ? "" : record.getExecuteBeginTime());
            holder.endView.setText(AppUtils.isBlank(record.getExecuteEndTime()) ? "" : record.getExecuteEndTime());
            holder.contentView.setText(AppUtils.isBlank(record.getResultDescribe()) ? "" : record.getResultDescribe());
            holder.resultView.setText(AppUtils.isBlank(record.getResult()) ? "" : record.getResult());
            // The record is captured per bind, so a tap reports the record most recently bound to
            // this row. The listener field is read only inside onClick.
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

    public static class InspectionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView spaceView;
        public final TextView personView;
        public final TextView beginView;
        public final TextView endView;
        public final TextView contentView;
        public final TextView resultView;

        /**
         * Finds the row views once per inflated layout so binding only sets text. The ids must
         * exist in item_equipment_inspection_records.
         */
        public InspectionViewHolder(View view) {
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

    public void setInspectionClickListener(InspectionClickListener listener) {
        this.listener = listener;
    }

    public interface InspectionClickListener{
        void onItemClick(EquipmentInspectionRecordsBean record);
    }

}
