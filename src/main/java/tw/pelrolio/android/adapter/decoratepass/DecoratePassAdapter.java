/*
 * Shows decoration-pass records in a RecyclerView, one row per DecoratePassBean, and hands row
 * taps back to the listener given at construction. setItems replaces the backing list and addItems
 * appends to it, and both then redraw every row. onCreateViewHolder and onBindViewHolder pass
 * straight to createHolder and bindHolder, which share the data-binding object stored on each
 * BaseViewHolder.
 */
package tw.pelrolio.android.adapter.decoratepass;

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
import tw.pelrolio.android.databinding.ItemDecorateCleanBinding;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.util.AppUtils;

public class DecoratePassAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private DecoratePassListener listener;
    /**
     * Starts as an empty list, so getItemCount is zero before any data arrives. setItems swaps an
     * input that isListEmpty reports empty for a new list, so this field is never left null by
     * that path.
     */
    private List<DecoratePassBean> items;

    public DecoratePassAdapter(Context context, DecoratePassListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Callbacks fired from bound rows. oncLick runs when the day input view is tapped and
     * callPhone when the phone text is tapped; each receives the bean of that row.
     */
    public interface  DecoratePassListener{
        void oncLick(DecoratePassBean decoratePassBean);
        void callPhone(DecoratePassBean decoratePassBean);
    }

    /**
     * When AppUtils.isListEmpty reports the input empty, a fresh list is used. Otherwise the caller's
     * list itself is kept, so a later addItems appends into that same list.
     */
    public void setItems(List<DecoratePassBean> items) {
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<DecoratePassBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * When AppUtils.isListEmpty reports the input empty, nothing is appended, but every row is
     * still redrawn.
     */
    public void addItems(List<DecoratePassBean> items) {
        List<DecoratePassBean> newItems = AppUtils.isListEmpty(items) ? new ArrayList<DecoratePassBean>() : items;
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself. The binding is kept
        // on the holder so bindHolder can read it back without looking views up again.
        ItemDecorateCleanBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_clean,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BaseViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, final int position) {
        // The cast holds because createHolder is where these holders are made, and it stores an
        // ItemDecorateCleanBinding on each one.
        ItemDecorateCleanBinding binding = (ItemDecorateCleanBinding) holder.getBinding();
        final DecoratePassBean bean = items.get(position);
        // A null entry is skipped, so a recycled row keeps the texts and click listeners from
        // whatever bean it showed before.
        if (bean != null){
            binding.customerName.setText(bean.getCustName());
            binding.customerApartment.setText(bean.getRoomName());
            binding.customerPhone.setText(bean.getContactPhone());
            // setText with an int argument would look the value up as a string resource id, so the
            // count is turned into text first.
            binding.numberPersonText.setText(String.valueOf(bean.getEnterPersonCount()));

            // Listeners are set again on every bind so a recycled row reports the bean now at its
            // position, not one it showed earlier.
            binding.dayInputText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.oncLick(bean);
                }
            });
            binding.customerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.callPhone(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
