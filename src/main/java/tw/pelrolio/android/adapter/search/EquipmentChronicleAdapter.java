/*
 * Shows equipment chronicle entries as RecyclerView rows, one inflated item layout per entry, each
 * filled with date, remark, responsible person, event type and content from its bean. The adapter
 * keeps the list it is given rather than a copy, so updateItems swaps the reference and then asks
 * the view to redraw every row. Row taps go to a single optional ChronicleClickListener. Each
 * click handler reads that field when the tap happens, so the listener may be set before or after
 * rows are bound.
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
import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentChronicleAdapter extends RecyclerView.Adapter<EquipmentChronicleAdapter.ChronicleViewHolder> {

    private Context context;
    private List<EquipmentChronicleBean> items;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private ChronicleClickListener listener;

    /**
     * 构造器
     *
     * @param context 上下文
     * @param items   条目集合
     */
    public EquipmentChronicleAdapter(Context context, List<EquipmentChronicleBean> items) {
        this.context = context;
        // A null list becomes an empty one so getItemCount and onBindViewHolder never dereference
        // null. The caller's list is held by reference, so later changes to it appear after the
        // next notify.
        this.items = items == null ? new ArrayList<EquipmentChronicleBean>() : items;
        this.notifyDataSetChanged();
    }

    /**
     * 更新条目
     *
     * @param items 条目集合
     */
    public void updateItems(List<EquipmentChronicleBean> items) {
        this.items = items == null ? new ArrayList<EquipmentChronicleBean>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public ChronicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_chronicle, parent, false);
        return new ChronicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChronicleViewHolder holder, int position) {
        final EquipmentChronicleBean bean = items.get(position);
        // A null entry is skipped, so a recycled holder keeps the text and click handler from
        // whatever it was last bound to.
        if (bean != null) {
            // Blank values are written as empty text so a reused row does not keep an earlier
            // bean's value in this field.
            holder.dateView.setText(AppUtils.isBlank(bean.getHappenDate()) ? "" : bean.getHappenDate());
            holder.remarkView.setText(AppUtils.isBlank(bean.getRemark()) ? "" : bean.getRemark());
            holder.personView.setText(AppUtils.isBlank(bean.getResponsibilityPerson()) ? "" : bean.getResponsibilityPerson());
            holder.eventTypeView.setText(AppUtils.isBlank(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
            holder.contentView.setText(AppUtils.isBlank(bean.getEventContent()) ? "" : bean.getEventContent());
            // A fresh handler is set on each bind so the captured bean matches the row's current
            // data. Because the listener field is read only inside onClick, one registered later
            // still receives taps on rows that are already bound.
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public static class ChronicleViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout mainContent;
        public final TextView dateView;
        public final TextView remarkView;
        public final TextView personView;
        public final TextView eventTypeView;
        public final TextView contentView;

        /**
         * Views are looked up once per inflated layout so binding only sets text. Each id must
         * exist in item_equipment_chronicle, or its field is null and binding fails.
         */
        public ChronicleViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            dateView = (TextView) view.findViewById(R.id.tv_event_date);
            remarkView = (TextView) view.findViewById(R.id.tv_event_remark);
            personView = (TextView) view.findViewById(R.id.tv_event_person);
            eventTypeView = (TextView) view.findViewById(R.id.tv_event_type);
            contentView = (TextView) view.findViewById(R.id.tv_event_content);
        }
    }

    public void setChronicleClickListener(ChronicleClickListener listener) {
        this.listener = listener;
    }

    public interface ChronicleClickListener{
        void onItemClick(EquipmentChronicleBean item);
    }
}
