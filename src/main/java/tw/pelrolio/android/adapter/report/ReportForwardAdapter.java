/*
 * Shows the forwarding history of a report in a RecyclerView, where each data-bound row lists the
 * reason, category, responsible person, time and forwarder. setData replaces the list and
 * appendData adds to its end, and both redraw all rows. Records keep the order in which they are
 * given.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.databinding.ItemReportDealForwardBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 类描述：转发内容适配器
 */
public class ReportForwardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportForwardBean> forwardBeans;

    public ReportForwardAdapter(Context context) {
        this.context = context;
        forwardBeans = new ArrayList<>();
    }

    /**
     * Keeps the caller's list, so a later appendData grows that same list object; null becomes
     * empty.
     */
    public void setData(List<ReportForwardBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        this.forwardBeans = mList;
        notifyDataSetChanged();
    }

    public void appendData(List<ReportForwardBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (forwardBeans == null) {
            forwardBeans = new ArrayList<>();
        }
        forwardBeans.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_forward, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The bean is fetched by position; when it is null, the recycled row keeps its previous
        // text.
        ReportForwardBean bean = forwardBeans.get(position);
        ViewDataBinding binding = holder.getBinding();
        // Each blank field falls back to the literal 无 after its label, so no line is left as a
        // bare label.
        if (bean != null) {
            ((ItemReportDealForwardBinding) binding).tvTransmitReasons.setText("转发原因 :" + (AppUtils.isBlank(bean.getTransmitReasons()) ? "无" : bean.getTransmitReasons())); //转发原因
            ((ItemReportDealForwardBinding) binding).tvCorpTypeName.setText("报事类别 :" + (AppUtils.isBlank(bean.getCorpTypeName()) ? "无" : bean.getCorpTypeName()));//报事类别
            ((ItemReportDealForwardBinding) binding).tvPersonLiable.setText("责任人 :" + (AppUtils.isBlank(bean.getPersonLiable()) ? "无" : bean.getPersonLiable()));//责任人
            ((ItemReportDealForwardBinding) binding).tvTransmitTime.setText("转发时间 :" + (AppUtils.isBlank(bean.getTransmitDateTime()) ? "无" : bean.getTransmitDateTime()));//转发时间
            ((ItemReportDealForwardBinding) binding).tvTransmitUser.setText("转发人 :" + (AppUtils.isBlank(bean.getTransmitUserName()) ? "无" : bean.getTransmitUserName())); //转发人
        }
        // Executes pending bindings at once rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(forwardBeans) ? 0 : forwardBeans.size();
    }

}
