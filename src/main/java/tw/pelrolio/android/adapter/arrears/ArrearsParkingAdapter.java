/*
 * Shows arrears parking entries as a RecyclerView list, one row per ArrearsParkingBean with its
 * car park name, and reports a tapped row's bean to the ParkingClickListener given at
 * construction. onCreateViewHolder and onBindViewHolder only delegate to createHolder and
 * bindHolder. createHolder inflates the data-bound row and stores the binding on a BaseViewHolder,
 * and bindHolder casts it back to fill the row. setItems swaps the whole backing list and
 * refreshes every row.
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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.databinding.TextItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class ArrearsParkingAdapter extends RecyclerView.Adapter {

    public interface ParkingClickListener {
        void onItemCiick(ArrearsParkingBean bean);
    }

    private final LayoutInflater inflater;

    private ParkingClickListener listener;

    /**
     * Never null: it starts empty, and setItems puts a new empty list in place when
     * AppUtils.isListEmpty reports the given one empty; otherwise the caller's list object itself
     * is held, not a copy.
     */
    private List<ArrearsParkingBean> items;

    public ArrearsParkingAdapter(Context context, ParkingClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsParkingBean> items) {
        this.items = AppUtils.isListEmpty(items) ? new ArrayList<ArrearsParkingBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument false leaves attaching to the RecyclerView; keeping the binding on the
        // holder lets bindHolder reach the views without looking them up again.
        TextItemBinding binding =
                (TextItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_plate_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TextItemBinding binding = (TextItemBinding) holder.getBinding();
        final ArrearsParkingBean bean = items.get(position);
        // A null entry skips the whole fill, so the recycled row keeps the text and click handler
        // from its previous position.
        if (bean != null) {
            binding.tvCarparkName.setText(bean.getCarparkName());
            // A fresh handler is set on every bind so it captures this position's bean rather than
            // the bean the holder showed before; the listener is called without a null check, so
            // the constructor must get a non-null one.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemCiick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
