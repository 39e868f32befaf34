/*
 * Lists report types of one level by type name and hands the tapped JhReportTypeBean to
 * OnItemClick. setList swaps the held list and redraws all rows. Rows use the item_select layout
 * with a single text view.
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
import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * Report types of one level; a tap hands the type to the listener.
 */
public class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeAdapter.ViewHolder> {

    private Context context;
    private List<JhReportTypeBean> types;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void OnItemClick(JhReportTypeBean item);
    }

    public ReportTypeAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starts empty so getItemCount is 0 before the first setList.
        this.types = new ArrayList<JhReportTypeBean>();
    }

    public void setList(List<JhReportTypeBean> list) {
        // A null list becomes empty; a non-null one is held rather than copied.
        this.types = list == null ? new ArrayList<JhReportTypeBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JhReportTypeBean bean = types.get(position);
        holder.tvText.setText(bean.getTypeName());
        // The listener is replaced on each bind, so a recycled row reports the type it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvText;

        public ViewHolder(View view) {
            super(view);
            tvText = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
