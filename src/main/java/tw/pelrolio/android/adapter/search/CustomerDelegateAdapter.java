/*
 * RecyclerView adapter over a list of CustomerDelegate records, with one item_delegate row per
 * record. setDelegates replaces the list, addDelegates appends to it, and both redraw. A
 * CustomerDelegateCallback can be stored through setCallback.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.databinding.DelegateItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class CustomerDelegateAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setDelegates or addDelegates runs; getItemCount counts that as zero.
     */
    private List<CustomerDelegate> delegates;
    private CustomerDelegateCallback callback;

    public CustomerDelegateAdapter(Context context) {
        this.context = context;
    }

    public void setDelegates(List<CustomerDelegate> delegates) {
        this.delegates = null == delegates ? new ArrayList<>() : delegates;
        notifyDataSetChanged();
    }

    /**
     * A null batch is treated as empty, and a missing list is created before appending.
     */
    public void addDelegates(List<CustomerDelegate> delegates) {
        if (null == delegates) {
            delegates = new ArrayList<>();
        }
        if (null == this.delegates) {
            this.delegates = new ArrayList<>();
        }
        this.delegates.addAll(delegates);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row view is not attached here; the RecyclerView attaches it itself.
        DelegateItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_delegate, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        DelegateItemBinding binding = (DelegateItemBinding) holder.getBinding();
        CustomerDelegate delegate = this.delegates.get(0);
    }

    /**
     * Replaces any callback stored earlier; passing null clears it.
     */
    public void setCallback(CustomerDelegateCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an unset or empty list, so no rows are created or bound.
        return AppUtils.isListEmpty(this.delegates) ? 0 : this.delegates.size();
    }

    /**
     * Receives the clicked view together with a phone number string.
     */
    public interface CustomerDelegateCallback{
        void Onclic(View v, String phone);
    }

}
