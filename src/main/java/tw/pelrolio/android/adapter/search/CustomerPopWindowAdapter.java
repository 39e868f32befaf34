/*
 * Lays out the entries of a customer pop-up menu, each a text label with an icon above it and an
 * optional colour, and passes taps back through PopWindowClickListener. The entry list is fixed in
 * the constructor because there is no setter or add method. onBindViewHolder casts the holder and
 * delegates to bindViewHolder, which reads the bean's colorId, funName and resId fields directly.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.databinding.PopWindowItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户PopWindow
 */

public class CustomerPopWindowAdapter extends RecyclerView.Adapter {

    private List<CustomerPopWindowBean> items;
    /**
     * May be null, in which case taps are ignored.
     */
    private final PopWindowClickListener listener;
    private Context context;

    public CustomerPopWindowAdapter(Context context,
                                    PopWindowClickListener listener,
                                    List<CustomerPopWindowBean> items) {
        // A null list becomes an empty one, so items is never null afterwards.
        items = items == null ? new ArrayList<CustomerPopWindowBean>() : items;
        this.context = context;
        this.listener = listener;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PopWindowItemBinding binding = (PopWindowItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_customer_pop_window_item, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((BaseViewHolder) viewHolder, i);
    }

    public void bindViewHolder(BaseViewHolder holder, int i) {
        PopWindowItemBinding binding = (PopWindowItemBinding) holder.getBinding();
        final CustomerPopWindowBean bean = items.get(i);
        if (bean != null) {
            // A colorId of 0 means no colour was given, and the label falls back to
            // R.color.text_color; any other value is read as a colour resource id.
            if (bean.colorId != 0) {
                binding.funNameText.setTextColor(ContextCompat.getColor(context, bean.colorId));
            } else {
                binding.funNameText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            binding.funNameText.setText(bean.funName);
            // resId is drawn as the top compound drawable, which places the icon above the label
            // text.
            binding.funNameText.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(context, bean.resId), null, null);
            // Only the label view is clickable, and a click passes the bound bean itself; bean is
            // final so the anonymous listener can capture it.
            binding.funNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Receives the CustomerPopWindowBean whose label was tapped.
     */
    public interface PopWindowClickListener {
        void onClick(CustomerPopWindowBean item);
    }
}
