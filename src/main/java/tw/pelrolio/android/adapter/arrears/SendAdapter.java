/*
 * Lists letter-sending records through data binding. setItems replaces the rows, and each row
 * shows the date, user, letter type and remark of an ArrearsSendBean. The binding is created in
 * onCreateViewHolder and read back from a BaseViewHolder when binding.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.databinding.ItemArrearsSendBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 发函记录列表
 */
public class SendAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    /**
     * Never null: the constructor and setItems both supply an empty list when there is no data.
     */
    private List<ArrearsSendBean> items;

    public SendAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsSendBean> items) {
        // Empty or null input becomes a new empty list so getItemCount returns 0.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<ArrearsSendBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsSendBinding binding = (ItemArrearsSendBinding) DataBindingUtil.inflate(inflater, R.layout.item_arrears_send, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // The cast in onBindViewHolder relies on every holder being made here with an
        // ItemArrearsSendBinding attached.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemArrearsSendBinding binding = (ItemArrearsSendBinding) ((BaseViewHolder) holder).getBinding();
        ArrearsSendBean bean = items.get(position);
        // Fields are shown exactly as the getters return them, without formatting.
        binding.tvDate.setText(bean.getSendDate());
        binding.tvUser.setText(bean.getSendUser());
        binding.tvType.setText(bean.getLetterType());
        binding.tvRemark.setText(bean.getRemark());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
