/*
 * Binds a list of ReportBean entries to rows of a RecyclerView. Each row shows a numbered title,
 * an indoor-or-public badge with a matching area line, a category and a reserve time. setReports
 * replaces the list and addReports extends it, and both redraw every row. Taps on a row's main
 * content or its contact icon go to one ReportClickListener. The adapter stores the row position
 * in each clickable view's tag, so the listener can read it back and pass it to getReport.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.util.AppUtils;

public class ReportAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Not null after construction or setReports, and addReports also swaps a null list for a new
     * one before appending. A list given to setReports is stored by reference, so later changes
     * the caller makes to it are seen here.
     */
    private List<ReportBean> reports;
    private Context context;

    /**
     * Receives every click routed through onClick. It is called without a null check, so it must
     * be set whenever a row can be tapped.
     */
    private ReportClickListener listener;

    public ReportAdapter2(Context context, ReportClickListener listener) {
        this.context = context;
        this.reports = new ArrayList<>();
        this.listener = listener;
    }

    public interface ReportClickListener {
        void click(View v);
    }

    public void setReports(List<ReportBean> list) {
        // A null argument becomes an empty list, so getItemCount then yields 0.
        this.reports = list == null ? new ArrayList<ReportBean>() : list;

        notifyDataSetChanged();
    }

    public void addReports(List<ReportBean> list) {
        if (list == null)
            list = new ArrayList<>();
        if (reports == null)
            reports = new ArrayList<>();
        // Appends in place to the current list, which may be the very list the caller passed
        // earlier to setReports.
        reports.addAll(list);

        // Redraws all rows rather than notifying only the inserted range.
        notifyDataSetChanged();
    }

    public ReportBean getReport(int position) {

        // A position at or past the end yields null instead of an exception; for example, with 3
        // reports, position 3 returns null.
        return reports != null && reports.size() > position ? reports.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReportViewHolder) holder, position);
    }

    /**
     * Inflates the row against the parent without attaching it, because RecyclerView adds the view
     * itself. viewType is ignored because there is only one row layout.
     */
    public ReportViewHolder createHolder(ViewGroup parent, int viewType) {

        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_rob_single, parent, false));
    }

    public void bindViewHolder(ReportViewHolder holder, int position) {
        ReportBean report = reports.get(position);
        if (report != null) {
            // Each text line follows the same pattern: a fixed label prefix, then the field, or a
            // fallback literal when AppUtils.isBlank reports the field as blank.
            holder.tvTitle.setText("报事编号:" + (AppUtils.isBlank(report.getIncidentNum()) ? "无" : report.getIncidentNum()));
            // Only an exact match of this place literal selects the indoor styling and the
            // room-sign line; any other value, null included, takes the public-area branch. Both
            // branches set the text, colour and background, because a recycled holder keeps
            // whatever the previous row set.
            if ("业主权属".equals(report.getIncidentPlace())) {
                holder.tvType.setText("户内");
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                holder.tvType.setBackgroundResource(R.drawable.report_type_indoor);
                holder.tvReportArea.setText("房屋编号:" + (AppUtils.isBlank(report.getRoomSign()) ? "无" : report.getRoomSign()));
            } else {
                holder.tvType.setText("公区");
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                holder.tvType.setBackgroundResource(R.drawable.report_type_public);
                holder.tvReportArea.setText("公共区域:" + (AppUtils.isBlank(report.getRegionalPlace()) ? "无" : report.getRegionalPlace()));
            }
            holder.tvReportType.setText("报事类别:" + (AppUtils.isBlank(report.getBigTypeName()) ? "无" : report.getBigTypeName()));
            holder.tvTime.setText("预约时间:" + (AppUtils.isBlank(report.getReserveDate()) ? "无" : report.getReserveDate()));

            // The tag carries the position into onClick, since the shared listener has no other
            // way to know which row was tapped. It is reset on every bind because holders are
            // reused for different positions.
            holder.ivContact.setTag(position);
            holder.ivContact.setOnClickListener(this);
            holder.mainContent.setTag(position);
            holder.mainContent.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever AppUtils.isListEmpty is true, and the list size otherwise.
        return AppUtils.isListEmpty(reports) ? 0 : reports.size();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the contact icon and the row body; it can tell them apart by
        // the clicked view and recover the position from that view's tag.
        listener.click(v);
    }

    /**
     * Looks up the seven child views once per inflated row, so binding never repeats findViewById.
     * The casts require the layout ids to refer to those widget types.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView tvTitle;
        public final TextView tvType;
        public final TextView tvReportArea;
        public final TextView tvReportType;
        public final TextView tvTime;
        public final ImageView ivContact;

        public ReportViewHolder(View view) {
            super(view);
            mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvReportArea = (TextView) view.findViewById(R.id.tv_report_area);
            tvReportType = (TextView) view.findViewById(R.id.tv_report_type);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivContact = (ImageView) view.findViewById(R.id.iv_contact);
        }
    }
}
