/*
 * Shows a customer's reported incidents as data-bound item_reporting rows in a RecyclerView.
 * setReportings replaces the list and addReportings appends to it, and both redraw the whole list.
 * onCreateViewHolder saves the ReportingItemBinding on a BaseViewHolder. onBindViewHolder casts
 * the holder and passes it to bindViewHolder, which fills each field from the entry at that
 * position.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.databinding.ReportingItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户报事
 */

public class CustomerReportingAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first set or add call; neither call leaves it null.
     */
    private List<CustomerReporting> reportings;
    private Context context;

    public CustomerReportingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself; null becomes a new empty list.
     */
    public void setReportings(List<CustomerReporting> reportings) {
        this.reportings = reportings == null ? new ArrayList<CustomerReporting>() : reportings;
        notifyDataSetChanged();
    }

    public void addReportings(List<CustomerReporting> reportings) {
        reportings = reportings == null ? new ArrayList<CustomerReporting>() : reportings;
        // Creates the list lazily, so an append before any set still works.
        if (this.reportings == null) this.reportings = new ArrayList<>();
        this.reportings.addAll(reportings);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the constructor's context on each call; the view type i is unused, and the
        // cast assumes item_reporting generates ReportingItemBinding.
        ReportingItemBinding binding = (ReportingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reporting, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders come only from onCreateViewHolder, which always returns a BaseViewHolder, so
        // this cast holds.
        bindViewHolder((BaseViewHolder) viewHolder, i);
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int i) {
        ReportingItemBinding binding = (ReportingItemBinding) holder.getBinding();
        CustomerReporting reporting = reportings.get(i);
        // A null entry is skipped, and nothing is written to the row.
        if (reporting != null) {
            // Each blank text field shows an empty string instead of the raw value.
            binding.tvIncidentNum.setText(AppUtils.isBlank(reporting.getIncidentNum()) ? "" : reporting.getIncidentNum());
            binding.tvTypeName.setText(AppUtils.isBlank(reporting.getTypeName()) ? "" : reporting.getTypeName());
            binding.tvRoomSign.setText(AppUtils.isBlank(reporting.getRoomSign()) ? "" : reporting.getRoomSign());
            binding.tvIncidentPlace.setText(AppUtils.isBlank(reporting.getIncidentPlace()) ? "" : reporting.getIncidentPlace());
            binding.tvIncidentContent.setText(AppUtils.isBlank(reporting.getIncidentContent()) ? "" : reporting.getIncidentContent());
            binding.tvIncidentDate.setText(AppUtils.isBlank(reporting.getIncidentDate()) ? "" : reporting.getIncidentDate());
            binding.tvDealMan.setText(AppUtils.isBlank(reporting.getDealMan()) ? "" : reporting.getDealMan());
            binding.tvDealSituation.setText(AppUtils.isBlank(reporting.getDealSituation()) ? "" : reporting.getDealSituation());
            // The amount skips the blank check and is concatenated with 元, so 25 shows as 25元.
            binding.tvChargeAmount.setText(reporting.getChargeAmount() + "元");
            binding.tvReplyResult.setText(AppUtils.isBlank(reporting.getReplyResult()) ? "" : reporting.getReplyResult());
            binding.tvServiceQuality.setText(AppUtils.isBlank(reporting.getServiceQuality()) ? "" : reporting.getServiceQuality());
            binding.tvReplyContent.setText(AppUtils.isBlank(reporting.getReplyContent()) ? "" : reporting.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when AppUtils.isListEmpty reports the list empty, otherwise its size.
        return AppUtils.isListEmpty(reportings) ? 0 : reportings.size();
    }
}
