/*
 * Displays appointment entries in a RecyclerView, one row per BespeakVisitBean, using a
 * data-binding layout held in a BaseViewHolder. onCreateViewHolder delegates to createHolder and
 * onBindViewHolder delegates to bindItem. Each row forwards taps on its alter button, its remove
 * button and the whole row to the Listener, together with that row's bean.
 */
package tw.pelrolio.android.adapter.visit;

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
import tw.pelrolio.android.databinding.ItemBespeakVisitBinding;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.util.AppUtils;

public class BespeakVisitAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Listener listener;
    private List<BespeakVisitBean> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BespeakVisitAdapter(Context context, Listener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    //设置预约列表数据
    public void setItems(List<BespeakVisitBean> items) {
        // Null or empty input becomes a fresh list. Otherwise the caller's list object itself is
        // kept, so later addItems calls append into that same list.
        this.items = (AppUtils.isListEmpty(items)) ? new ArrayList<BespeakVisitBean>() : items;
        notifyDataSetChanged();
    }

    //添加预约列表数据
    public void addItems(List<BespeakVisitBean> items) {
        // Appends after the existing rows and redraws all of them; null or empty input adds
        // nothing.
        List<BespeakVisitBean> temps = (AppUtils.isListEmpty(items) ? new ArrayList<BespeakVisitBean>() : items);
        this.items.addAll(temps);
        notifyDataSetChanged();
    }

    /**
     * The binding is stored on the holder so that bindItem can cast it back to
     * ItemBespeakVisitBinding. A holder created anywhere else would fail that cast.
     */
    public
    @NonNull
    BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBespeakVisitBinding itemBespeakVisitBinding= DataBindingUtil.inflate(inflater, R.layout.item_bespeak_visit, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(itemBespeakVisitBinding.getRoot());
        baseViewHolder.setBinding(itemBespeakVisitBinding);
        return baseViewHolder;
    }

    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        ItemBespeakVisitBinding itemBinding = (ItemBespeakVisitBinding) holder.getBinding();
        //显示预约信息，提供修改、删除和点击回调
        final BespeakVisitBean bean = items.get(position);

        // For a null entry, no text or listeners are set.
        if (bean != null) {
            itemBinding.tvRoomName.setText(bean.getRoomName());
            itemBinding.tvUserName.setText(bean.getAppointmentUserName());
            itemBinding.tvObject.setText(bean.getAppointmentObject());

            itemBinding.tvTime.setText(bean.getAppointmentTime());
            itemBinding.tvVisitWay.setText(bean.getVisitWay());

            // Each listener captures the bean for this position at bind time, so a callback names
            // the bean the row showed when it was last bound.
            itemBinding.btnAlter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.alter(bean);
                }
            });

            itemBinding.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.remove(bean);
                }
            });

            itemBinding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onclick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Actions the host performs on one appointment: remove it, alter it or open it.
     */
    public interface Listener{
        void remove(BespeakVisitBean b);
        void alter(BespeakVisitBean b);
        void onclick(BespeakVisitBean b);
    }
}
