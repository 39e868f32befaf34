/*
 * Lists equipment search results as RecyclerView rows showing equipment number, name, install
 * position and space. Results can replace the held list through updateItems or be added after it
 * through appendItems, which suits loading results page by page. Both calls redraw all rows. A tap
 * on a row hands its bean to the optional SearchItemClickListener, whose field is read when the
 * tap happens.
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
import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * @description: 搜索设备适配器
 */
public class NewEquipmentSearchAdapter extends RecyclerView.Adapter<NewEquipmentSearchAdapter.SearchViewHolder> {

    private Context context;
    private List<NewEquipmentSearchBean> items;
    private SearchItemClickListener listener;

    public NewEquipmentSearchAdapter(Context context) {
        // Starts with an empty result list; rows appear only after updateItems or appendItems.
        this(context, null);
    }

    public NewEquipmentSearchAdapter(Context context, List<NewEquipmentSearchBean> items) {
        this.context = context;
        // Null is replaced by an empty list so later calls need no null checks. A non-null list is
        // held by reference, so appendItems writes into the caller's list.
        this.items = items == null ? new ArrayList<NewEquipmentSearchBean>() : items;
        this.notifyDataSetChanged();
    }

    public void setListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<NewEquipmentSearchBean> items) {
        this.items = items == null ? new ArrayList<NewEquipmentSearchBean>() : items;
        this.notifyDataSetChanged();
    }

    /**
     * Adds a further page of results and redraws. For example, 20 results shown plus a page of 20
     * gives a count of 40, with the new beans at positions 20 to 39. A null page adds nothing but
     * still triggers a redraw.
     */
    public void appendItems(List<NewEquipmentSearchBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_equipment_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final NewEquipmentSearchBean bean = items.get(position);
        // A null bean is skipped, so the row keeps the text and click handler from its previous
        // binding.
        if (bean != null) {
            // Blank values are written as empty text so a recycled row drops the previous bean's
            // value.
            holder.equipmentNoView.setText(AppUtils.isBlank(bean.getEquipmentNO()) ? "" : bean.getEquipmentNO());
            holder.nameView.setText(AppUtils.isBlank(bean.getEquipmentName()) ? "" : bean.getEquipmentName());
            holder.addressView.setText(AppUtils.isBlank(bean.getInstallPosition()) ? "" : bean.getInstallPosition());
            holder.spaceView.setText(AppUtils.isBlank(bean.getSpaceName()) ? "" : bean.getSpaceName());
            // A new handler is attached on each bind so a tap reports the bean currently shown in
            // this row.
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

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView equipmentNoView;
        public final TextView nameView;
        public final TextView addressView;
        public final TextView spaceView;

        /**
         * Views are found once per inflated layout; the ids must exist in item_equipment_search or
         * the field stays null and binding fails.
         */
        public SearchViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            equipmentNoView = (TextView) view.findViewById(R.id.tv_equipment_no);
            nameView = (TextView) view.findViewById(R.id.tv_equipment_name);
            addressView = (TextView) view.findViewById(R.id.tv_equipment_address);
            spaceView = (TextView) view.findViewById(R.id.tv_equipment_space);
        }
    }

    public interface SearchItemClickListener {
        void onItemClick(NewEquipmentSearchBean item);
    }
}
