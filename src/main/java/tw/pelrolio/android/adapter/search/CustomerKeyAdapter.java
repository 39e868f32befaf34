/*
 * Lists customer key records as plain item_key rows, looking each TextView up once in
 * KeyViewHolder instead of using data binding. setKeys replaces the list and addKeys appends to
 * it, and both redraw everything. onBindViewHolder casts the holder and hands it to
 * bindViewHolder, which writes each field behind a fixed Chinese label, so the layout only has to
 * supply the nine text views.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户钥匙
 */

public class CustomerKeyAdapter extends RecyclerView.Adapter {
    private List<CustomerKey> keys;
    private Context context;

    public CustomerKeyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list object, not a copy; a null argument becomes an empty list.
     */
    public void setKeys(List<CustomerKey> keys) {
        this.keys = keys == null ? new ArrayList<CustomerKey>() : keys;
        notifyDataSetChanged();
    }

    public void addKeys(List<CustomerKey> keys) {
        keys = keys == null ? new ArrayList<CustomerKey>() : keys;
        // Makes addKeys usable before setKeys by creating the backing list on first use.
        if (this.keys == null) this.keys = new ArrayList<>();
        this.keys.addAll(keys);
        notifyDataSetChanged();
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the constructor's context on every call; the view type i is unused, so all
        // rows share one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_key, viewGroup, false);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder returns only KeyViewHolder instances, which is what lets this cast
        // hold.
        bindViewHolder((KeyViewHolder) viewHolder, i);
    }

    public void bindViewHolder(KeyViewHolder viewHolder, int i) {
        // A null entry at position i is skipped without writing to the views.
        CustomerKey key = keys.get(i);
        if (key != null) {
            // Each line is a label followed by the value, and a blank value is replaced by 无; for
            // example, a blank customer name shows 客户名称: 无.
            viewHolder.customerName.setText("客户名称: " + (AppUtils.isBlank(key.getCustName()) ? "无" : key.getCustName()));
            viewHolder.roomSign.setText("房屋编号: " + (AppUtils.isBlank(key.getRoomSign()) ? "无" : key.getRoomSign()));
            viewHolder.keyTypeName.setText("钥匙类型: " + (AppUtils.isBlank(key.getKeyTypeName()) ? "无" : key.getKeyTypeName()));
            viewHolder.bussTypeName.setText("业务类型: " + (AppUtils.isBlank(key.getBussTypeName()) ? "无" : key.getBussTypeName()));
            viewHolder.keyUseTo.setText("钥匙用途: " + (AppUtils.isBlank(key.getKeyUseTo()) ? "无" : key.getKeyUseTo()));
            // Counts go through the same blank check as the text fields, so a blank total shows
            // 总数量: 无 rather than an empty number.
            viewHolder.keyNum.setText("总数量: " + (AppUtils.isBlank(key.getKeyNum()) ? "无" : key.getKeyNum()));
            viewHolder.surplusKeyNum.setText("库存量: " + (AppUtils.isBlank(key.getSurplusKeyNum()) ? "无" : key.getSurplusKeyNum()));
            viewHolder.addUserName.setText("经办人: " + (AppUtils.isBlank(key.getAddUserName()) ? "无" : key.getAddUserName()));
            viewHolder.addDate.setText("办理时间: " + (AppUtils.isBlank(key.getAddDate()) ? "无" : key.getAddDate()));
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(keys) ? 0 : keys.size();
    }

    /**
     * Inner, non-static holder whose TextViews are resolved by id once when the row is created, so
     * binding a position does no lookups.
     */
    class KeyViewHolder extends RecyclerView.ViewHolder {
        private TextView customerName;
        private TextView roomSign;
        private TextView keyTypeName;
        private TextView bussTypeName;
        private TextView keyUseTo;
        private TextView keyNum;
        private TextView surplusKeyNum;
        private TextView addUserName;
        private TextView addDate;

        public KeyViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tvCustName);
            roomSign = itemView.findViewById(R.id.tvRoomSign);
            keyTypeName = itemView.findViewById(R.id.tvKeyTypeName);
            bussTypeName = itemView.findViewById(R.id.tvBussTypeName);
            keyUseTo = itemView.findViewById(R.id.tvKeyUseTo);
            keyNum = itemView.findViewById(R.id.tvKeyNum);
            surplusKeyNum = itemView.findViewById(R.id.tvSurplusKeyNum);
            addUserName = itemView.findViewById(R.id.tvAddUserName);
            addDate = itemView.findViewById(R.id.tvAddDate);
        }
    }
}
