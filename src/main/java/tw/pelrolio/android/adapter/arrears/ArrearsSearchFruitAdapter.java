/*
 * Shows arrears search results, one customer per row, bound through data binding. setList replaces
 * the results and addList appends a further page. Each bind joins the customer's room ids and room
 * signs into comma-separated strings, shows the signs, and passes the joined ids with the row to
 * the click listener.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.databinding.ItemArrearsFruitBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 欠费查询结果：每行一个客户，点击进入欠费详情（带上客户的房屋ID）。
 */
public class ArrearsSearchFruitAdapter extends RecyclerView.Adapter {

    public interface FruitDetailClickListener {
        /**
         * room_id is the comma-joined ids of all the customer's rooms, or an empty string when it
         * has none.
         */
        void onClick(ArrearsSearchFruitBean.Details details, String room_id);
    }

    private final LayoutInflater inflater;

    private FruitDetailClickListener listener;

    /**
     * Never null: setList swaps empty or null input for a new list.
     */
    private List<ArrearsSearchFruitBean.Details> items;

    public ArrearsSearchFruitAdapter(Context context, FruitDetailClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setList(List<ArrearsSearchFruitBean.Details> items) {
        // Non-empty input is kept as the same list object, so a later addList appends into the
        // caller's list.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<ArrearsSearchFruitBean.Details>() : items;
        notifyDataSetChanged();
    }

    public void addList(List<ArrearsSearchFruitBean.Details> items) {
        // An empty or null page changes nothing and triggers no refresh.
        if (!AppUtils.isListEmpty(items)) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsFruitBinding binding =
                (ItemArrearsFruitBinding) DataBindingUtil.inflate(inflater, R.layout.item_arrears_fruit, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // The binding is stored on the holder so onBindViewHolder can cast it back to
        // ItemArrearsFruitBinding.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemArrearsFruitBinding binding = (ItemArrearsFruitBinding) ((BaseViewHolder) holder).getBinding();
        final ArrearsSearchFruitBean.Details bean = items.get(position);
        // 房屋ID和房号以逗号连接
        String roomIds = "";
        String roomSigns = "";
        if (bean.getRooms() != null) {
            for (ArrearsSearchFruitBean.Rooms room : bean.getRooms()) {
                roomIds += room.getRoomID() + ",";
                roomSigns += room.getRoomSign() + ",";
            }
        }
        // Both strings gain a comma per room together, so checking one of them tells whether both
        // need their trailing comma cut.
        if (roomIds.endsWith(",")) {
            roomIds = roomIds.substring(0, roomIds.length() - 1);
            roomSigns = roomSigns.substring(0, roomSigns.length() - 1);
        }
        // Copied into a final local so the anonymous click listener can capture it.
        final String roomId = roomIds;
        binding.tvCustName.setText(bean.getCustName());
        binding.tvPhone.setText(bean.getMobilePhone());
        binding.tvRoom.setText(roomSigns);
        // Amount and count are shown as returned, with their unit text appended.
        binding.tvAmount.setText(bean.getDebtsTotalAmount() + "元");
        binding.tvCount.setText(bean.getArrearageNum() + "笔");
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean, roomId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
