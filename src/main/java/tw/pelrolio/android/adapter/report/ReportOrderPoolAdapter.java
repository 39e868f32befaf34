/*
 * Shows pooled report orders with their number, indoor or public-area type, place, category and
 * reserve time. The list comes from the constructor or setList and can grow through addList. Each
 * bind attaches two listeners: the main content hands the whole ReportBean to onOrderSelect, and
 * the contact icon hands the report's phone to callContact. Which of two place fields is shown
 * depends on the incident place value.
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

/**
 * Order pool rows: a tap selects the order, the phone icon calls the reporter.
 */
public class ReportOrderPoolAdapter extends RecyclerView.Adapter<ReportOrderPoolAdapter.ViewHolder> {

    private Context context;
    private List<ReportBean> reports;
    private OnOrderSelectListener listener;

    public interface OnOrderSelectListener {
        void onOrderSelect(ReportBean rb);

        void callContact(String phone);
    }

    public ReportOrderPoolAdapter(Context context, List<ReportBean> reports, OnOrderSelectListener listener) {
        this.context = context;
        // The list is held, not copied, so addList later appends into this same caller-owned list.
        this.reports = reports == null ? new ArrayList<ReportBean>() : reports;
        this.listener = listener;
    }

    public void setList(List<ReportBean> list) {
        this.reports = list == null ? new ArrayList<ReportBean>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<ReportBean> list) {
        if (list != null) {
            // Appends to the current list, so the caller's list passed to the constructor or
            // setList grows too. Example: 10 rows plus a page of 10 gives 20, and the whole list
            // is redrawn, not only the new rows. A null page still triggers a redraw.
            this.reports.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_rob_single, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportBean report = reports.get(position);
        // A null entry still counts in getItemCount and keeps its slot, but this bind sets no text
        // or listeners for it.
        if (report == null) {
            return;
        }
        holder.tvTitle.setText("报事编号:" + (AppUtils.isBlank(report.getIncidentNum()) ? "无" : report.getIncidentNum()));
        // Calling equals on the literal keeps a null place from throwing. Only this exact value
        // picks the indoor style with the room sign; any other value, null included, shows the
        // public style with the regional place.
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
        holder.mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderSelect(report);
            }
        });
        holder.ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is passed exactly as getPhone returns it, with no blank check here.
                listener.callContact(report.getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty both count as zero rows, though the constructor and setList never leave
        // reports null.
        return AppUtils.isListEmpty(reports) ? 0 : reports.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView tvTitle;
        public final TextView tvType;
        public final TextView tvReportArea;
        public final TextView tvReportType;
        public final TextView tvTime;
        public final ImageView ivContact;

        public ViewHolder(View view) {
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
