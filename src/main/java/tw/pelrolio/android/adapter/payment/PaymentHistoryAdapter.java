/*
 * Shows payment history grouped into sections, one per PaymentHistoryBean. Each section has a
 * header with the bill date and charge mode, one row per CostItemBean in the bean's content, and a
 * footer with the bill amount. SectionedRecyclerAdapter drives it through the count methods and
 * the create and bind hooks. This class maps each section index to the payments list and each item
 * position to that payment's content list.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.ItemHistoryBinding;
import tw.pelrolio.android.databinding.ItemHistoryFooterBinding;
import tw.pelrolio.android.databinding.TimeModeBinding;
import tw.pelrolio.android.bean.Linepayment.CostItemBean;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;

public class PaymentHistoryAdapter extends SectionedRecyclerAdapter {

    private LayoutInflater inflater;
    /**
     * Never null: the constructor and setPayments both fall back to an empty list.
     */
    private List<PaymentHistoryBean> payments;

    public PaymentHistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.payments = new ArrayList<>();
    }

    public void setPayments(List<PaymentHistoryBean> payments) {
        this.payments = (payments == null) ? new ArrayList<PaymentHistoryBean>() : payments;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // One section per payment, so an empty list shows nothing.
        return payments.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // Requires each payment's content list to be non-null; its size is the row count for that
        // section.
        return payments.get(section).getContent().size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // Every section gets a footer, including one whose content is empty.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createPaymentHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int section) {
        bindHistory((BaseViewHolder) holder, section);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int position) {
        bindCostItem((BaseViewHolder) holder, section, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int section) {
        bindFooterHolder((BaseViewHolder) holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    protected BaseViewHolder createPaymentHolder(ViewGroup parent, int viewType) {
        // The header layout's generated binding is TimeModeBinding, which the header bind step
        // casts back to.
        TimeModeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        ItemHistoryFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createHistoryHolder(ViewGroup parent, int viewType) {
        ItemHistoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * The base class passes the section index here, so position indexes payments directly.
     */
    protected void bindHistory(BaseViewHolder holder, int position) {
        TimeModeBinding binding = (TimeModeBinding) holder.getBinding();
        PaymentHistoryBean payment = payments.get(position);
        if (payment != null) {
            binding.tvBillsDate.setText(payment.getBillsDate());
            binding.tvChargeMode.setText(payment.getChargeMode());
        }
    }

    protected void bindFooterHolder(BaseViewHolder holder, int position) {
        ItemHistoryFooterBinding binding = (ItemHistoryFooterBinding) holder.getBinding();
        PaymentHistoryBean payment = payments.get(position);
        if (payment != null) {
            // The amount is printed with String.valueOf, without number formatting.
            binding.tvBillsAmount.setText(String.valueOf(payment.getBillsAmount()));
        }
    }

    protected void bindCostItem(BaseViewHolder holder, int section, int position) {
        ItemHistoryBinding binding = (ItemHistoryBinding) holder.getBinding();
        // Section picks the payment and position picks the cost item within its content; both must
        // be in range.
        CostItemBean costItem = payments.get(section).getContent().get(position);
        if (costItem != null) {
            binding.tvCostName.setText(costItem.getCostName());
            binding.tvYearMonth.setText(costItem.getYearMonth());
            binding.tvChargeAmount.setText(String.valueOf(costItem.getChargeAmount()));
        }
    }

}
