/*
 * Shows report items in a RecyclerView list, one row per bean, with a badge that switches between
 * indoor and public-area styling. Callers replace the rows with setData or add a page with
 * appendData, and both redraw the whole list. Each bound row tags its content area and its contact
 * icon with the row position. Clicks on either view go through the adapter to one
 * OnItemClickListener, which gets only the clicked view, so it must read the Integer tag and can
 * pass it to getReport to find the bean.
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
 * 类描述：报事列表项适配器
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ReportBean> reportBeans;
    private OnItemClickListener listener;

    /**
     * Callback for row and contact clicks; the view passed in carries its row position as an
     * Integer tag.
     */
    public interface OnItemClickListener {
        void click(View view);
    }

    public ReportAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        reportBeans = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later appendData adds to that same
     * list object; null becomes an empty list.
     */
    public void setData(List<ReportBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.reportBeans = beans;
        notifyDataSetChanged();
    }

    public void appendData(List<ReportBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (reportBeans == null) {
            reportBeans = new ArrayList<>();
        }
        reportBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when the position is at or past the end, e.g. position 5
     * with 5 items.
     */
    public ReportBean getReport(int position) {
        return reportBeans != null && reportBeans.size() > position ? reportBeans.get(position) : null;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_rob_single, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // A blank field shows the literal 无 after its label, so no line of the row is ever left
        // empty.
        ReportBean bean = reportBeans.get(position);
        if (bean != null) {
            holder.titleView.setText("报事编号:" + (AppUtils.isBlank(bean.getIncidentNum()) ? "无" : bean.getIncidentNum()));
            // Only a place equal to the literal 业主权属 gives the indoor badge in blue with the room
            // number; anything else, null included, gives the public badge in yellow with the
            // regional place.
            if ("业主权属".equals(bean.getIncidentPlace())) {
                holder.typeView.setText("户内");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                holder.typeView.setBackgroundResource(R.drawable.report_type_indoor);
                holder.areaView.setText("房屋编号:" + (AppUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign()));
            } else {
                holder.typeView.setText("公区");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                holder.typeView.setBackgroundResource(R.drawable.report_type_public);
                holder.areaView.setText("公共区域:" + (AppUtils.isBlank(bean.getRegionalPlace()) ? "无" : bean.getRegionalPlace()));
            }
            holder.reportTypeView.setText("报事类型:" + (AppUtils.isBlank(bean.getBigTypeName()) ? "无" : bean.getBigTypeName()));
            holder.timeView.setText("预约时间:" + (AppUtils.isBlank(bean.getReserveDate()) ? "无" : bean.getReserveDate()));
            // Tags are set again on every bind because holders are recycled, so a reused row
            // reports its new position rather than the one it first showed.
            holder.contactView.setTag(Integer.valueOf(position));
            holder.contactView.setOnClickListener(this);
            holder.contentLayout.setTag(Integer.valueOf(position));
            holder.contentLayout.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(reportBeans) ? 0 : reportBeans.size();
    }

    /**
     * The tagged views of every row share this one handler; it passes the raw view on and leaves
     * telling the content area from the contact icon to the listener.
     */
    @Override
    public void onClick(View v) {
        listener.click(v);
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets text and
     * listeners.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentLayout;//内容布局
        public final TextView titleView;//标题
        public final TextView typeView;//户内or公区
        public final TextView areaView;//区域
        public final TextView reportTypeView;//报事类型
        public final TextView timeView;//预约时间
        public final ImageView contactView;//联系人

        public ReportViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);//标题
            typeView = (TextView) itemView.findViewById(R.id.tv_type);//户内or公区
            areaView = (TextView) itemView.findViewById(R.id.tv_report_area);//区域
            reportTypeView = (TextView) itemView.findViewById(R.id.tv_report_type);//报事类型
            timeView = (TextView) itemView.findViewById(R.id.tv_time);//预约时间
            contactView = (ImageView) itemView.findViewById(R.id.iv_contact);//联系人
        }
    }
}
