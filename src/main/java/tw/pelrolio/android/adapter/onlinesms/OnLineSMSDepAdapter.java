/*
 * Shows a list of buttons that holds either departments (type 1) or department users (type 2). The
 * type passed to setItems applies to every row. Each button shows the department name or user
 * name, and a tap calls onDepSelect or onDepUserSelect on the listener. T is not constrained, so
 * rows are bound only when the type number and the element's class agree.
 */
package tw.pelrolio.android.adapter.onlinesms;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ButtonItemBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.util.AppUtils;

public class OnLineSMSDepAdapter<T> extends RecyclerView.Adapter {

    /**
     * Only one of the two methods is called per tap, depending on the adapter's current item type.
     */
    public interface OnDepSelectListener {
        public void onDepSelect(OnLineSMSDepBean dep);

        public void onDepUserSelect(OnLineSMSDepUserBean user);
    }


    private List<T> items;
    private Context context;
    private OnDepSelectListener listener;
    /**
     * 1 for departments and 2 for users. It stays 0 until setItems is first called, and then no
     * row gets text or a listener.
     */
    private int itemType;


    public OnLineSMSDepAdapter(Context context, OnDepSelectListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * Every row reports the same view type, so all rows share one holder pool and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    /**
     * Items and type are set together, so a refresh never pairs a new list with the old type. A
     * null list becomes empty.
     */
    public void setItems(List<T> items,int type) {
        this.items = (null == items) ? new ArrayList<T>() : items;
        this.itemType = type;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms_person_select, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItem(BaseViewHolder holder, final int position) {

        ButtonItemBinding binding = (ButtonItemBinding) holder.getBinding();

        T t = items.get(position);
        // The type number and the instanceof check must both pass; a row whose element does not
        // match the current type is left with whatever text and listener it had before.
        if (itemType == 1&&t instanceof OnLineSMSDepBean) {
            final OnLineSMSDepBean dep = (OnLineSMSDepBean) t;
            binding.itemButton.setText(dep.getDepName());
            binding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDepSelect(dep);
                    }
                }
            });
        } else if(itemType==2&&t instanceof OnLineSMSDepUserBean){
            final OnLineSMSDepUserBean user = (OnLineSMSDepUserBean) t;

            binding.itemButton.setText(user.getUserName());
            binding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDepUserSelect(user);
                    }
                }
            });
        }

        // Forces binding updates onto the row now, before it is laid out.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // Reports 0 both before setItems has been called and for an empty list.
        return (AppUtils.isListEmpty(items)) ? 0 : items.size();
    }

}
