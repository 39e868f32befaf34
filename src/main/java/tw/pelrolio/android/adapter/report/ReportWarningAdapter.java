/*
 * Feeds a RecyclerView with incident warning rows. The caller replaces the data with setList or
 * appends a page with addList, onBindViewHolder fills four text fields from each
 * ReportWarningBean, and a tap on a row passes that bean to the OnItemClickListener given at
 * construction. Blank values show a fixed placeholder after their label, except the state, which
 * shows nothing.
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
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * Rows of the incident warning list; a tap opens the warning.
 */
public class ReportWarningAdapter extends RecyclerView.Adapter<ReportWarningAdapter.ViewHolder> {

    private Context context;
    private List<ReportWarningBean> warnings;
    private OnItemClickListener listener;
    private int pageCount;

    public interface OnItemClickListener {
        void onClick(ReportWarningBean incidentWarningBean);
    }

    public ReportWarningAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.warnings = new ArrayList<ReportWarningBean>();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setList(List<ReportWarningBean> list) {
        // A null list becomes a fresh empty list, so warnings is never null for addList or
        // onBindViewHolder. A non-null list is kept as the same object, not copied, so later
        // addList calls append into the caller's list.
        this.warnings = list == null ? new ArrayList<ReportWarningBean>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<ReportWarningBean> list) {
        if (list != null) {
            this.warnings.addAll(list);
        }
        // This notifies even when list is null, which just redraws the current rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_warning, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportWarningBean bean = warnings.get(position);
        // A null entry still counts in getItemCount. Binding it returns without setting any text
        // or click listener.
        if (bean == null) {
            return;
        }
        // Each blank value falls back to the placeholder after its label. The state has no label
        // and falls back to an empty string.
        holder.tvNumber.setText("报事编号:" + (AppUtils.isBlank(bean.getIncidentNum()) ? "无" : bean.getIncidentNum()));
        holder.tvState.setText(AppUtils.isBlank(bean.getIncidentDealStateName()) ? "" : bean.getIncidentDealStateName());
        holder.tvContent.setText("报事内容:" + (AppUtils.isBlank(bean.getIncidentContent()) ? "无" : bean.getIncidentContent()));
        holder.tvDate.setText("报事时间:" + (AppUtils.isBlank(bean.getIncidentDate()) ? "无" : bean.getIncidentDate()));
        // The listener is reattached on every bind, so a recycled row reports the bean now at its
        // position. listener is called without a null check, so the constructor needs a non-null
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(warnings) ? 0 : warnings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvNumber;
        public final TextView tvState;
        public final TextView tvContent;
        public final TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
