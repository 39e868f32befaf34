/*
 * Shows a read-only list of materials, each row giving labelled name, specification, quantity and
 * unit price text. setList replaces the held list and redraws every row; rows have no click
 * handling.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Materials taken out for a report.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {

    private Context context;
    private List<MaterialBean> list;

    public MaterialAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so getItemCount returns 0 before the first setList.
        this.list = new ArrayList<MaterialBean>();
    }

    public void setList(List<MaterialBean> list) {
        // A null list becomes empty; any other list is held rather than copied, so the caller's
        // later changes show after the next redraw.
        this.list = list == null ? new ArrayList<MaterialBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaterialBean bean = list.get(position);
        // Each field falls back to the placeholder 无 when blank. For example, a bean with a null
        // name and specification "DN50" shows the name label followed by 无 and the specification
        // label followed by DN50.
        holder.tvName.setText("物资名称: " + (AppUtils.isBlank(bean.getName()) ? "无" : bean.getName()));
        holder.tvSpecification.setText("规格型号: " + (AppUtils.isBlank(bean.getSpecification()) ? "无" : bean.getSpecification()));
        holder.tvQuantity.setText("数量: " + (AppUtils.isBlank(bean.getQuantity()) ? "无" : bean.getQuantity()));
        holder.tvPrice.setText("单价: " + (AppUtils.isBlank(bean.getPrice()) ? "无" : bean.getPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder here, so binding only sets text.
         */
        public final TextView tvName;
        public final TextView tvSpecification;
        public final TextView tvQuantity;
        public final TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSpecification = (TextView) view.findViewById(R.id.tv_specification);
            tvQuantity = (TextView) view.findViewById(R.id.tv_quantity);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
