/*
 * Shows depot entries as a RecyclerView list of names bound through data binding, and hands a
 * tapped row's bean to OnDepotClickListener. setData replaces the list and redraws it.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.databinding.DeportItemBinding;

public class ReportDepotAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportDepotBean> depotBeans;
    private OnDepotClickListener listener;

    public interface OnDepotClickListener {
        void onClick(ReportDepotBean bean);
    }

    public ReportDepotAdapter(Context context, OnDepotClickListener listener) {
        this.context = context;
        this.listener = listener;
        depotBeans = new ArrayList<>();
    }

    /**
     * Keeps the caller's list; null becomes empty.
     */
    public void setData(List<ReportDepotBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.depotBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        final ReportDepotBean bean = depotBeans.get(position);
        DeportItemBinding binding = (DeportItemBinding) viewDataBinding;
        if (bean != null) {
            binding.tvName.setText(bean.getName());
            // The listener is rebuilt on each bind so a recycled row hands over the bean it now
            // shows; a null bean leaves the row's previous text and listener in place.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows.
        return depotBeans != null && depotBeans.size() != 0 ? depotBeans.size() : 0;
    }
}
