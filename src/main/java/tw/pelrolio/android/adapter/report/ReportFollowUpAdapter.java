/*
 * Shows the follow-up records of a report in a RecyclerView, one data-bound row each with type,
 * reason, time and person. setData sorts the list by the beans' natural order before showing it.
 * appendData adds rows to the end without sorting.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.databinding.ItemReportDealFollowUpBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 类描述：跟进内容适配器
 */
public class ReportFollowUpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportFollowUpBean> followUpBeans;

    public ReportFollowUpAdapter(Context context) {
        this.context = context;
        followUpBeans = new ArrayList<>();
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order too; the bean type must
     * be Comparable for this to compile.
     */
    public void setData(List<ReportFollowUpBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        Collections.sort(mList);
        this.followUpBeans = mList;
        notifyDataSetChanged();
    }

    /**
     * Appended records go after the existing ones in the order given, and the combined list is not
     * sorted again.
     */
    public void appendData(List<ReportFollowUpBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (followUpBeans == null) {
            followUpBeans = new ArrayList<>();
        }
        followUpBeans.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_follow_up, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        ReportFollowUpBean bean = followUpBeans.get(position);
        // A blank field shows the literal 无 after its label; the reason line has no label and is
        // trimmed of surrounding whitespace.
        if (bean != null) {
            ((ItemReportDealFollowUpBinding) binding).tvForwardType.setText("跟进类型:" + (AppUtils.isBlank(bean.getForwardType()) ? "无" : bean.getForwardType()));
            ((ItemReportDealFollowUpBinding) binding).tvForwardReasons.setText((AppUtils.isBlank(bean.getForwardReasons()) ? "无" : bean.getForwardReasons()).trim());//跟进原因
            ((ItemReportDealFollowUpBinding) binding).tvForwardTime.setText("跟进时间:" + (AppUtils.isBlank(bean.getForwardDateTime()) ? "无" : bean.getForwardDateTime()));
            ((ItemReportDealFollowUpBinding) binding).tvUserName.setText("跟进人:" + (AppUtils.isBlank(bean.getUserName()) ? "无" : bean.getUserName()));
        }

        // Runs pending binding work at once rather than on the next frame, and does so even for a
        // null bean.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(followUpBeans) ? 0 : followUpBeans.size();
    }

}
