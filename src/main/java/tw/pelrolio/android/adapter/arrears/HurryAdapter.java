/*
 * Lists fee-urging records through data binding. setItems replaces the rows, and each row shows
 * the date, user, reason and content of an ArrearsHurryBean. The binding rides on a BaseViewHolder
 * from creation to bind.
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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.databinding.ItemArrearsHurryBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 催费记录列表
 */
public class HurryAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    /**
     * Never null: the constructor and setItems both supply an empty list when there is no data.
     */
    private List<ArrearsHurryBean> items;

    public HurryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsHurryBean> items) {
        // Empty or null input becomes a new empty list so getItemCount returns 0.
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<ArrearsHurryBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArrearsHurryBinding binding = (ItemArrearsHurryBinding) DataBindingUtil.inflate(inflater, R.layout.item_arrears_hurry, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // The cast in onBindViewHolder relies on every holder being made here with an
        // ItemArrearsHurryBinding attached.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemArrearsHurryBinding binding = (ItemArrearsHurryBinding) ((BaseViewHolder) holder).getBinding();
        ArrearsHurryBean bean = items.get(position);
        // Fields are shown exactly as the getters return them, without formatting.
        binding.tvDate.setText(bean.getUrgeDate());
        binding.tvUser.setText(bean.getUrgeUser());
        binding.tvReason.setText(bean.getUrgeReason());
        binding.tvContent.setText(bean.getUrgeContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
