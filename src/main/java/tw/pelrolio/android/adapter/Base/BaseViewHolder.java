/*
 * A RecyclerView holder that keeps an optional data-binding object alongside its item view; the
 * binding stays null until setBinding is called.
 */
package tw.pelrolio.android.adapter.Base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用的 ViewHolder，持有 item 的 DataBinding
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
