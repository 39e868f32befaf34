/*
 * Lists door lock keys (ZdylOpenDoorKeyBean) by lock name and passes a tapped key to an optional
 * DoorKeyClickListener. It builds a LayoutInflater from the stored context in each createHolder
 * call and keeps the binding as a plain ViewDataBinding, casting to BlueToothDoorItemBinding only
 * in bindHolder. The list starts null: getItemCount guards it, and setItems turns null into an
 * empty list.
 */
package tw.pelrolio.android.adapter.doorkey;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.databinding.BlueToothDoorItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class DoorKeyAdapter extends RecyclerView.Adapter {

    public interface DoorKeyClickListener {

        void onItemClick(@Nullable ZdylOpenDoorKeyBean item);

    }

    private Context context;

    private DoorKeyClickListener listener;

    /**
     * Null until setItems first runs; after that it is never null, though an empty non-null list
     * is kept as passed.
     */
    private List<ZdylOpenDoorKeyBean> items;

    public DoorKeyAdapter(@NonNull Context context, @Nullable DoorKeyClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(@Nullable List<ZdylOpenDoorKeyBean> items) {
        this.items = items == null ? new ArrayList<ZdylOpenDoorKeyBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // A new inflater is obtained from the stored context each time a holder is created.
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding dataBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_blue_tooth_open_door, parent, false);
        BaseViewHolder holder = new BaseViewHolder(dataBinding.getRoot());
        holder.setBinding(dataBinding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        final ZdylOpenDoorKeyBean item = items.get(position);
        // createHolder stores the binding untyped, so this cast relies on
        // item_blue_tooth_open_door generating BlueToothDoorItemBinding.
        BlueToothDoorItemBinding binding = (BlueToothDoorItemBinding) holder.getBinding();
        if (item != null) {
            binding.tvLockName.setText(item.getLockName());
            // Only the lock name text reacts to taps, not the whole row.
            binding.tvLockName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null per the constructor's annotation, in which case
                    // taps do nothing.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
        // Runs pending binding work now, rather than on the next frame, so the row is current
        // before it is laid out; it also runs for null entries.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports zero while the list is still null, before setItems has run.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }
}
