/*
 * Lists material stock records in a RecyclerView, one row per record showing warehouse name,
 * material type, number, specification, unit, color, brand and quantity, each after a fixed label.
 * The record list lives in one field: the constructor and setItems replace it, and addItems
 * appends to it. Each of these calls notifyDataSetChanged so the view redraws. onCreateViewHolder
 * inflates the row layout into a holder that caches its text views, and onBindViewHolder fills
 * them from the record at that position. Rows get no click handling here.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.util.AppUtils;

public class MaterialInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MaterialInfoBean> items;

    /**
     * 构造
     */
    public MaterialInfoAdapter(Context context) {
        // Starts with an empty list, to be filled later through setItems or addItems.
        this(context, null);
    }

    /**
     * 构造
     */
    public MaterialInfoAdapter(Context context, List<MaterialInfoBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, not a copy, and swaps null for an empty list so later
     * appends and counts have a list to work on.
     */
    public void setItems(List<MaterialInfoBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the stored list, which is the caller's own list when one was passed to the
     * constructor or setItems, so that list grows as well. A null argument adds nothing. Because
     * the whole data set is reported changed, every visible row rebinds, not only the new ones.
     */
    public void addItems(List<MaterialInfoBean> addItems) {
        if (addItems == null) {
            addItems = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        items.addAll(addItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MaterialInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialInfoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_material_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MaterialInfoViewHolder) holder, position);
    }

    /**
     * Each line is a label followed by the value, with 无 in place of a blank value. For example, a
     * record whose brand is blank shows the brand label followed by 无, and a brand of X shows the
     * label followed by X. Every line is set on each bind of a non-null record, so a recycled
     * holder keeps none of its earlier row's text.
     */
    public void bindItem(MaterialInfoViewHolder holder, int position) {
        // 获取对应位置的数据
        final MaterialInfoBean bean = items.get(position);

        if (bean != null) {
            holder.warehouseView.setText("仓库名称：" + (AppUtils.isBlank(bean.getWareHouseName()) ? "无" : bean.getWareHouseName()));
            holder.materialTypeView.setText("物资类别：" + (AppUtils.isBlank(bean.getMaterialTypeName()) ? "无" : bean.getMaterialTypeName()));
            holder.numView.setText("物资编码：" + (AppUtils.isBlank(bean.getNum()) ? "无" : bean.getNum()));
            holder.specificationView.setText("物资名称：" + (AppUtils.isBlank(bean.getSpecification()) ? "无" : bean.getSpecification()));
            holder.unitView.setText("物资单位：" + (AppUtils.isBlank(bean.getUnitName()) ? "无" : bean.getUnitName()));
            holder.colorView.setText("规格型号：" + (AppUtils.isBlank(bean.getColorName()) ? "无" : bean.getColorName()));
            holder.brandView.setText("物资品牌：" + (AppUtils.isBlank(bean.getBrand()) ? "无" : bean.getBrand()));
            holder.quantityView.setText("当前库存：" + (AppUtils.isBlank(bean.getQuantity()) ? "无" : bean.getQuantity()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when AppUtils reports the list empty, otherwise the list size. This bounds the
        // positions that bindItem receives.
        return AppUtils.isListEmpty(items) ? 0 : items.size();
    }

    public static class MaterialInfoViewHolder extends RecyclerView.ViewHolder {

        public final TextView warehouseView;
        public final TextView materialTypeView;
        public final TextView numView;
        public final TextView specificationView;
        public final TextView spellView;
        public final TextView unitView;
        public final TextView colorView;
        public final TextView brandView;
        public final TextView quantityView;

        public final LinearLayout contentLayout;

        /**
         * Caches each view looked up from the row layout, so bindItem can set text without
         * searching the view tree again.
         */
        public MaterialInfoViewHolder(View itemView) {
            super(itemView);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);

            warehouseView = (TextView) itemView.findViewById(R.id.tv_ware_house_name);
            materialTypeView = (TextView) itemView.findViewById(R.id.tv_material_type_name);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            specificationView = (TextView) itemView.findViewById(R.id.tv_specification);
            spellView = (TextView) itemView.findViewById(R.id.tv_spell);
            unitView = (TextView) itemView.findViewById(R.id.tv_unit_name);
            colorView = (TextView) itemView.findViewById(R.id.tv_color_name);
            brandView = (TextView) itemView.findViewById(R.id.tv_brand);
            quantityView = (TextView) itemView.findViewById(R.id.tv_quantity);

        }
    }

}
