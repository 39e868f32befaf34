/*
 * Shows IoT alarm records as RecyclerView rows with the alarm number, device name, device address,
 * level and time. A row tap is reported to OnWarningClickListener with that row's record.
 * setWarnings replaces the list and addWarnings appends to it, and each is followed by a full
 * refresh. Rows are inflated from a data-binding layout through BaseViewHolder.
 */
package tw.pelrolio.android.adapter.iot;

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
import tw.pelrolio.android.databinding.ItemIotWarningBinding;
import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.util.AppUtils;

public class IotWarningAdapter extends RecyclerView.Adapter {
    
    private Context context;
    /**
     * Never null after construction or setWarnings, and addWarnings appends into this same list
     * object.
     */
    private List<IOTWarningBean> warnings;
    private OnWarningClickListener listener;

    public IotWarningAdapter(Context context, OnWarningClickListener listener) {
        this.context = context;
        warnings = new ArrayList<>();
        this.listener = listener;
    }

    public void setWarnings(List<IOTWarningBean> warnings) {
        this.warnings = warnings == null ? new ArrayList<>() : warnings;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list rather than a copy, so after setWarnings(list) the added records
     * also appear in the list the caller passed. A null argument adds nothing.
     */
    public void addWarnings(List<IOTWarningBean> warnings) {
        if (warnings == null) {
            warnings = new ArrayList<>();
        }

        if (this.warnings == null) {
            this.warnings = new ArrayList<>();
        }

        this.warnings.addAll(warnings);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_iot_warning, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        ItemIotWarningBinding binding = (ItemIotWarningBinding) holder.getBinding();
        final IOTWarningBean warning = warnings.get(position);

        if (warning != null) {
            // A blank field is set to an empty string, so a recycled row does not keep text from
            // the record it showed before.
            binding.alarmNoText.setText(AppUtils.isBlank(warning.getAlarmNo()) ? "" : warning.getAlarmNo());
            binding.deviceNameText.setText(AppUtils.isBlank(warning.getAlarmDeviceName()) ? "" : warning.getAlarmDeviceName());
            binding.deviceAddressText.setText(AppUtils.isBlank(warning.getAlarmDeviceAddress()) ? "" : warning.getAlarmDeviceAddress());
            binding.alarmLevelText.setText(AppUtils.isBlank(warning.getAlarmLevel()) ? "" : warning.getAlarmLevel());
            binding.alarmTimeText.setText(AppUtils.isBlank(warning.getAlarmTime()) ? "" : warning.getAlarmTime());

            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record captured at bind time is passed, so a tap reports the row's own
                    // warning.
                    listener.click(warning);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(warnings) ? 0 : warnings.size();
    }

    public interface OnWarningClickListener {
        void click(IOTWarningBean warning);
    }
}
