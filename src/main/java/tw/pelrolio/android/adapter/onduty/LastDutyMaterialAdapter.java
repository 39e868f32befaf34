/*
 * Shows the materials recorded for the previous duty as read-only rows of name, material count,
 * takeover count and a yes/no normal flag. setMaterials swaps in the caller's list, a null or
 * empty one becoming a new empty list, and redraws all rows. Creation and binding go through
 * createHolder and bindHolder, with the item_last_duty_material binding stored on each
 * BaseViewHolder.
 */
package tw.pelrolio.android.adapter.onduty;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.LastDutyMaterialItemBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * <pre>
 *     desc   : 上一值班物资Adapter
 * </pre>
 */
public class LastDutyMaterialAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Never null, since the constructor and setMaterials both fall back to an empty list;
     * getItemCount relies on this.
     */
    private List<OnDutyDetailBean.MaterialBean> materials;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LastDutyMaterialAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.materials = new ArrayList<>();
    }

    public void setMaterials(List<OnDutyDetailBean.MaterialBean> materials) {
        this.materials = AppUtils.isListEmpty(materials) ? new ArrayList<>() : materials;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LastDutyMaterialItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_last_duty_material, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        LastDutyMaterialItemBinding binding = (LastDutyMaterialItemBinding) holder.getBinding();
        OnDutyDetailBean.MaterialBean bean = materials.get(position);
        if (bean != null) {
            binding.materialNameText.setText(bean.getMaterialName());
            binding.materialNumText.setText(String.valueOf(bean.getMaterialNum()));
            // setMaterials here does not copy the material count into the takeover count, so the
            // value shown is the one the beans arrived with.
            binding.takeoverNumText.setText(String.valueOf(bean.getTakeoverNum()));
            // An isNormal of 1 reads 是; any other value, such as 0, reads 否.
            binding.isNormalText.setText(1 == bean.getIsNormal() ? "是" : "否");
        }
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

}
