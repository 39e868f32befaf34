/*
 * Lists the events attached to an equipment search result as RecyclerView rows, each showing
 * happen date, event type and content behind a fixed Chinese label. No click handling is
 * installed, so the rows are display only. The list is held by reference and replaced wholesale
 * through updateItems, which then redraws all rows.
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
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备事件适配器
 *
 */
public class EquipmentEventAdapter extends RecyclerView.Adapter<EquipmentEventAdapter.EventViewHolder> {

    private Context context;
    private List<EquipmentSearchBean.EquipmentSearchEventBean> events;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public EquipmentEventAdapter(Context context) {
        // Delegates with null so the adapter starts with an empty list and shows no rows until
        // updateItems is called.
        this(context, null);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param items   条目集合
     */
    public EquipmentEventAdapter(Context context, List<EquipmentSearchBean.EquipmentSearchEventBean> items) {
        this.context = context;
        // Null becomes an empty list so counting and binding never see null; a non-null list is
        // kept as given, not copied.
        this.events = items == null ? new ArrayList<EquipmentSearchBean.EquipmentSearchEventBean>() : items;
        this.notifyDataSetChanged();
    }

    /**
     * 更新条目
     *
     * @param items 条目集合
     */
    public void updateItems(List<EquipmentSearchBean.EquipmentSearchEventBean> items) {
        this.events = items == null ? new ArrayList<EquipmentSearchBean.EquipmentSearchEventBean>() : items;
        this.notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_event_info, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        EquipmentSearchBean.EquipmentSearchEventBean item = events.get(position);
        // A null event is skipped, leaving a recycled holder with the text it was last bound to.
        if (item != null) {
            // Each field keeps its label and falls back to "无" when blank; for example, an event
            // with no type shows "事件类别:无" rather than the bare label.
            holder.dateView.setText("发生时间:" + (AppUtils.isBlank(item.getHappenDate()) ? "无" : item.getHappenDate()));
            holder.typeView.setText("事件类别:" + (AppUtils.isBlank(item.getEventType()) ? "无" : item.getEventType()));
            holder.contentView.setText("事件内容:" + (AppUtils.isBlank(item.getEventContent()) ? "无" : item.getEventContent()));
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(events) ? 0 : events.size();
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView dateView;
        public final TextView typeView;
        public final TextView contentView;

        /**
         * Finds the row's views once per inflated layout. The ids must exist in
         * item_equipment_event_info, or the matching field is null and binding fails.
         */
        public EventViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            dateView = (TextView) view.findViewById(R.id.tv_happen_date);
            typeView = (TextView) view.findViewById(R.id.tv_event_type);
            contentView = (TextView) view.findViewById(R.id.tv_event_content);
        }
    }
}
