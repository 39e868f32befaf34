/*
 * Shows equipment status records, one row per bean, each with four labelled fields: begin time,
 * end time, status and remark. setData replaces the whole list, and rows bind from it by position.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.EquipmentStateBinding;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * 设备状态列表Adapter
 */
public class EquipmentStateAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<EqimentStateBean> items;

    public EquipmentStateAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param items 设备状态集合
     */
    public void setData(List<EqimentStateBean> items) {
        // Null becomes an empty list, so getItemCount returns zero instead of failing.
        if (items == null) items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        bindData(holder, position);
    }

    /**
     * Inflates the state row through data binding and stores the binding on the holder, so
     * bindData can cast it back.
     */
    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        EquipmentStateBinding
                stateBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_equipmentstate, parent, false);
        BaseViewHolder holder = new BaseViewHolder(stateBinding.getRoot());
        holder.setBinding(stateBinding);
        return holder;
    }

    public void bindData(BaseViewHolder holder, final int position) {
        EquipmentStateBinding stateBinding = (EquipmentStateBinding) holder.getBinding();
        final EqimentStateBean bean = items.get(position);
        if (bean == null) return;
        // Each line keeps its label, and a blank field shows the label followed by nothing. For
        // example, a bean with no remark shows the remark label with an empty value.
        stateBinding.tvBeginTime.setText("开始时间 : " +
                (AppUtils.isBlank(bean.getBeginTime()) ? "" : bean.getBeginTime()));
        stateBinding.tvEndTime.setText("结束时间 : " +
                (AppUtils.isBlank(bean.getEndTime()) ? "" : bean.getEndTime()));
        stateBinding.tvEquipmentStatus.setText("设备状态 : " +
                (AppUtils.isBlank(bean.getEquipmentStatus()) ? "" : bean.getEquipmentStatus()));
        stateBinding.tvRemark.setText("备注 : " +
                (AppUtils.isBlank(bean.getRemark()) ? "" : bean.getRemark()));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }
}
