/*
 * Presents MaterialTypeBean records as data-bound item_select_materiel cards showing receipt
 * number, name, price, available quantity, number, property and specification, and reports a
 * tapped card to MaterialClickListener. setMaterials replaces the list and addMaterials appends to
 * it; both are followed by a full refresh. Each holder is a BaseViewHolder that carries its
 * SelectMaterielBinding, so binding is a cast followed by a set of setText calls.
 */
package tw.pelrolio.android.adapter.material;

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
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.databinding.SelectMaterielBinding;

public class MaterialAdapter extends RecyclerView.Adapter {
    private MaterialClickListener listener;
    private Context context;
    private List<MaterialTypeBean> materials;


    public interface MaterialClickListener {
        void onClick(MaterialTypeBean material);
    }

    public MaterialAdapter(Context context, MaterialClickListener listener) {
        this.context = context;
        this.listener = listener;
        materials = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setMaterials(List<MaterialTypeBean> materials) {
        // The passed list itself is stored, so a later addMaterials also appends into the caller's
        // list.
        this.materials = materials == null ? new ArrayList<MaterialTypeBean>() : materials;
        notifyDataSetChanged();
    }

    public void addMaterials(List<MaterialTypeBean> materials) {
        // Appends to whichever list is currently held. A null argument adds nothing but still
        // triggers a refresh.
        this.materials.addAll(materials == null ? new ArrayList<MaterialTypeBean>() : materials);
        notifyDataSetChanged();
    }


    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        SelectMaterielBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_select_materiel, parent, false);
        // The binding is stored on the holder so bindItemHolder can fetch it back and cast it,
        // with no view lookups per bind.
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindItemHolder(BaseViewHolder holder, final int position) {
        SelectMaterielBinding binding = (SelectMaterielBinding) holder.getBinding();
        final MaterialTypeBean material = materials.get(position);
        if (material != null) {
            binding.tvReceiptSign.setText("入库单号: " + material.getReceiptSign());
            binding.tvName.setText("物资名称: " + material.getName());
            binding.tvPrice.setText("单价: " + material.getPrice());
            binding.tvQuantity.setText("可出库数量: " + material.getQuantity());
            binding.tvNum.setText("物资编号: " + material.getNum());
            binding.tvProperty.setText("属性: " + material.getProperty());
            binding.tvSpecification.setText("规格型号: " + material.getSpecification());
            binding.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound MaterialTypeBean itself rather than a position, so the
                    // callback stays correct even if the list shifts after binding.
                    listener.onClick(material);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return materials != null && materials.size() != 0 ? materials.size() : 0;
    }
}
