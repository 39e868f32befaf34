/*
 * Lists a report's fee records and offers a clean button on each row, whose click goes to
 * OnCleanClickListener. onBindViewHolder fills in the name, standard and amounts, and reduces the
 * due date to yyyy-MM-dd. It then shows the button only when cleaning is enabled and the parsed
 * due date is not earlier than the current month. setData replaces the list and redraws;
 * setCleanEnabled only changes the flag, so it affects rows bound after it.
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
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.databinding.ItemReportDealServiceFeeBinding;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：费用清缴适配器
 *
 */
public class ReportServiceFeeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportServiceFeeBean> serviceFeeBeans;
    private OnCleanClickListener listener;
    /**
     * True unless setCleanEnabled(false) is called; false hides the button on every row.
     */
    private boolean cleanEnabled;

    public interface OnCleanClickListener {
        void onCLeanClick(ReportServiceFeeBean bean);
    }

    public ReportServiceFeeAdapter(Context context, OnCleanClickListener listener) {
        this.context = context;
        this.listener = listener;
        serviceFeeBeans = new ArrayList<>();
        cleanEnabled = true;
    }

    public void setCleanEnabled(boolean cleanEnabled) {
        this.cleanEnabled = cleanEnabled;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_service_fee, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ReportServiceFeeBean bean = serviceFeeBeans.get(position);

        final ItemReportDealServiceFeeBinding binding = (ItemReportDealServiceFeeBinding) holder.getBinding();
        // Stops early for a null bean or binding and leaves whatever the recycled row showed;
        // pending bindings still run.
        if (binding == null || bean == null) {
            holder.getBinding().executePendingBindings();
            return;
        }
        binding.tvCostName.setText("费用名称:" + bean.getCostName());
        binding.tvStanName.setText("标准名称:" + bean.getStanName());
        String date = "";
        // The due date arrives in one of two layouts, told apart by a slash: yyyy/MM/dd HH:mm:ss
        // or yyyy-MM-dd HH:mm:ss, and either becomes yyyy-MM-dd.
        if (bean.getAccountsDueDate().contains("/")) {
            date = DateUtils.convertDateFormat(bean.getAccountsDueDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd");
        } else {
            date = DateUtils.convertDateFormat(bean.getAccountsDueDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        binding.tvDueDate.setText("应收日期:" + date);
        binding.tvDueAmount.setText("应收:" + bean.getDueAmount()); //应收
        binding.tvPaidAmount.setText("实收:" + bean.getPaidAmount());//实收
        binding.tvDebtsAmount.setText("欠费:" + bean.getDebtsAmount());//欠费

        if (cleanEnabled) {
            // The due date and the current month are both parsed with the yyyy-MM pattern and
            // compared; an item whose parsed time is earlier than the current month's hides the
            // button.
            long itemMillis = DateUtils.parseToMillis(date, "yyyy-MM");
            String nowDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM");
            long nowTimeMillis = DateUtils.parseToMillis(nowDate, "yyyy-MM");
            if (itemMillis < nowTimeMillis) {
                binding.btnClean.setVisibility(View.GONE);
            } else {
                binding.btnClean.setVisibility(View.VISIBLE);
            }
        } else {
            binding.btnClean.setVisibility(View.GONE);
        }
        // The click listener is set even when the button is hidden, and it passes this bind's bean
        // to the listener.
        binding.btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCLeanClick(bean);
            }
        });
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Only null counts as empty here; an empty list simply has size 0.
        return serviceFeeBeans == null ? 0 : serviceFeeBeans.size();
    }

    /**
     * Keeps the caller's list; null becomes empty.
     */
    public void setData(List<ReportServiceFeeBean> serviceFeeBeans) {
        if (serviceFeeBeans == null) {
            serviceFeeBeans = new ArrayList<>();
        }
        this.serviceFeeBeans = serviceFeeBeans;
        notifyDataSetChanged();
    }

}
