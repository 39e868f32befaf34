/*
 * Lists equipment to maintain, showing each item's name and passing the tapped item to a
 * caller-supplied ItemClickListener. setItems replaces the list, addItems appends to it, and rows
 * bind straight from that list by position.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.EquipmentFixingBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 要维护的设备列表
 */
public class EquipmentFixingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<EquipmentFixingBean> items;

    public EquipmentFixingAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 对设备的选择监听
     */
    private ItemClickListener itemClickListener;

    /**
     * Receives the EquipmentFixingBean of the tapped row.
     */
    public interface ItemClickListener {
        public void setItemClic(EquipmentFixingBean bean);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置数据
     *
     * @param items 设备集合
     */
    public void setItems(List<EquipmentFixingBean> items) {
        // The caller's list itself is kept, not copied, so later addItems calls append into that
        // same list object.
        if (items == null) items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param items 设备集合
     */
    public void addItems(List<EquipmentFixingBean> items) {
        // A null argument appends nothing. The refresh is still requested.
        if (items == null) items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, final int position) {
        bindData(holder, position);
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        EquipmentFixingBinding
                fixingBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_equipmentfixing, parent, false);
        BaseViewHolder holder = new BaseViewHolder(fixingBinding.getRoot());
        holder.setBinding(fixingBinding);
        return holder;
    }

    /**
     * Null entries are skipped and keep the row's previous content.
     */
    public void bindData(BaseViewHolder holder, final int position) {
        EquipmentFixingBinding fixingBinding = (EquipmentFixingBinding) holder.getBinding();
        final EquipmentFixingBean item = items.get(position);
        if (item == null) return;
        fixingBinding.tvEquipmentName.setText(item.getEquipmentName());
        fixingBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A listener must be set before a row is tapped, because onClick calls it without
                // a null check.
                itemClickListener.setItemClic(item);
            }
        });
    }

    @Override public int getItemCount() {
        // A null or empty list yields zero rows.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }
}
