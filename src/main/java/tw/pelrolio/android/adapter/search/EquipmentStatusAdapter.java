/*
 * Shows equipment status records in a RecyclerView, one row per record with begin time, end time,
 * status and remark. The list lives in one field that the constructor and setItems replace, with
 * null turned into an empty list, and each replacement calls notifyDataSetChanged.
 * onCreateViewHolder inflates the row layout into a holder, and onBindViewHolder fills its four
 * texts and routes a click on the content area to the listener given to setOnItemClickListener.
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
import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentStatusAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<EquipmentStatusBean> items;

    /**
     * 构造
     */
    public EquipmentStatusAdapter(Context context, List<EquipmentStatusBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to it appear after the
     * next notify. Null becomes an empty list, so getItemCount returns 0 and no row is bound.
     */
    public void setItems(List<EquipmentStatusBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EquipmentStatusViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentStatusViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_equipment_status, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EquipmentStatusViewHolder) holder, position);
    }

    /**
     * A blank field is shown as "" rather than its raw value, which also clears text a recycled
     * holder kept from an earlier row. For example, a record with a blank remark shows an empty
     * remark line.
     */
    public void bindItem(EquipmentStatusViewHolder holder, int position) {
        // 获取对应位置的数据
        final EquipmentStatusBean bean = items.get(position);

        if (bean != null) {
            holder.beginDateView.setText(AppUtils.isBlank(bean.getBeginTime()) ? "" : bean.getBeginTime());
            holder.endDateView.setText(AppUtils.isBlank(bean.getEndTime()) ? "" : bean.getEndTime());
            holder.statusView.setText(AppUtils.isBlank(bean.getEquipmentStatus()) ? "" : bean.getEquipmentStatus());
            holder.remarkView.setText(AppUtils.isBlank(bean.getRemark()) ? "" : bean.getRemark());

            // 内容区域点击事件
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, not at bind time, so a listener
                    // set after binding still gets clicks. It receives the bean captured when this
                    // row was bound.
                    if (clickListener != null) {
                        clickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public static class EquipmentStatusViewHolder extends RecyclerView.ViewHolder {

        public final TextView beginDateView;
        public final TextView endDateView;
        public final TextView remarkView;
        public final TextView statusView;

        public final LinearLayout contentLayout;

        /**
         * Looks each view up once per inflated row, so binding a recycled holder needs no further
         * findViewById calls.
         */
        public EquipmentStatusViewHolder(View itemView) {
            super(itemView);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);

            beginDateView = (TextView) itemView.findViewById(R.id.tv_begin_date);
            endDateView = (TextView) itemView.findViewById(R.id.tv_end_date);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);

        }
    }

    /**
     * Optional. While it is null, clicks on rows do nothing.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(EquipmentStatusBean item);
    }

}
