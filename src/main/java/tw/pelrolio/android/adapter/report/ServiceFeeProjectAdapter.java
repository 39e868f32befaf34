/*
 * Renders ReportServiceFeeProjectBean entries as a RecyclerView of buttons, each labelled with its
 * cost name, from the item_report_service_fee_project_select layout. The list can be given at
 * construction or replaced later with setServiceFeeProjects. A tap on a button passes its bean to
 * ServiceFeeProjectListener when a listener is set.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.util.AppUtils;

public class ServiceFeeProjectAdapter extends RecyclerView.Adapter {

    private List<ReportServiceFeeProjectBean> projects;
    private Context context;
    private ServiceFeeProjectListener listener;

    public interface ServiceFeeProjectListener {
        void OnItemClick(ReportServiceFeeProjectBean project);
    }

    public ServiceFeeProjectAdapter(Context context, ServiceFeeProjectListener listener) {
        // Delegates with a null list, which the three-argument constructor turns into an empty
        // list.
        this(context, listener, null);
    }

    public ServiceFeeProjectAdapter(Context context, ServiceFeeProjectListener listener, List<ReportServiceFeeProjectBean> list) {
        // A supplied list is kept by reference, and null becomes an empty list.
        projects = list == null ? new ArrayList<ReportServiceFeeProjectBean>() : list;

        this.context = context;
        this.listener = listener;

        notifyDataSetChanged();
    }

    public void setServiceFeeProjects(List<ReportServiceFeeProjectBean> list) {
        // Follows the same rule as the constructor: null becomes empty, and any other list is
        // stored as given.
        this.projects = list == null ? new ArrayList<ReportServiceFeeProjectBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ServiceFeeProjectViewHolder) holder, position);
    }

    /**
     * viewType is ignored because every row uses the same button layout.
     */
    public ServiceFeeProjectViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ServiceFeeProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_service_fee_project_select, parent, false));
    }

    public void bindViewHolder(ServiceFeeProjectViewHolder holder, int position) {
        // The bean is captured in a final local so the click handler reports the row bound here. A
        // null bean leaves the button's text and handler untouched.
        final ReportServiceFeeProjectBean bean = projects.get(position);
        if (bean != null) {
            holder.btnItem.setText(bean.getCostName());
            holder.btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check means the adapter can be built without a listener; taps then
                    // do nothing.
                    if (listener != null)
                        listener.OnItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever AppUtils.isListEmpty is true, and the list size otherwise.
        return AppUtils.isListEmpty(projects) ? 0 : projects.size();
    }


    /**
     * Holds the single button, found once per inflated row; the cast requires btn_item to be a
     * Button.
     */
    public static class ServiceFeeProjectViewHolder extends RecyclerView.ViewHolder {
        public final Button btnItem;

        public ServiceFeeProjectViewHolder(View view) {
            super(view);
            btnItem = (Button) view.findViewById(R.id.btn_item);
        }
    }
}
