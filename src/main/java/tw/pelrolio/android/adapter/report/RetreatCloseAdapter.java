/*
 * Shows a read-only RecyclerView list of RetreatCloseBean entries, each row giving who returned
 * the report, when, and why. setData replaces the whole list and redraws. The adapter has no click
 * handling and no paging.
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
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Returns of a closed report.
 */
public class RetreatCloseAdapter extends RecyclerView.Adapter<RetreatCloseAdapter.ViewHolder> {

    private Context context;
    private List<RetreatCloseBean> list;

    public RetreatCloseAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<RetreatCloseBean>();
    }

    public void setData(List<RetreatCloseBean> list) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null. A given
        // list is held as is, not copied, so later changes the caller makes to it show only after
        // another notify.
        this.list = list == null ? new ArrayList<RetreatCloseBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retreat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element is dereferenced directly, so the list must not hold null entries.
        RetreatCloseBean bean = list.get(position);
        // A blank name, date or reason shows the placeholder after its label, so a row always has
        // three labelled lines.
        holder.tvName.setText("退回人:" + (AppUtils.isBlank(bean.getUserName()) ? "无" : bean.getUserName()));
        holder.tvDate.setText("退回时间:" + (AppUtils.isBlank(bean.getBackDate()) ? "无" : bean.getBackDate()));
        holder.tvReason.setText("退回原因:" + (AppUtils.isBlank(bean.getBackReason()) ? "无" : bean.getBackReason()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvDate;
        public final TextView tvReason;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvReason = (TextView) view.findViewById(R.id.tv_reason);
        }
    }
}
