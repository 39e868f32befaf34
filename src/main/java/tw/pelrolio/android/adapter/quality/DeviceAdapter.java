/*
 * Shows a list of DeviceBean task records in a RecyclerView, with each row bound through a
 * PlanEditItemBinding inflated from item_quality_list. onCreateViewHolder and onBindViewHolder
 * hand off to createHolder and bindDevice. setDevices replaces the shared devices list and
 * addDevices appends to it; getItemCount reads that list. bindDevice turns the task status into
 * three stepped progress markers. It records tapped rows in pressedDevices so their press button
 * stays disabled across rebinds, and passes each tap to the DevicePressListener given at
 * construction.
 */
package tw.pelrolio.android.adapter.quality;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.databinding.PlanEditItemBinding;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class DeviceAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final DevicePressListener pressListener;
    /**
     * Never null after construction, because both setters substitute an empty list for null or
     * empty input. setDevices stores the caller's list itself, so a later addDevices appends into
     * that same list.
     */
    private List<DeviceBean> devices;
    private final LayoutInflater inflater;
    /**
     * Rows whose press button has been tapped. Membership uses DeviceBean.equals through
     * List.contains, and the list only grows. setDevices does not clear it, so a new list holding
     * equal beans shows them as already pressed.
     */
    private final List<DeviceBean> pressedDevices = new ArrayList<>();

    /**
     * Both icons are shared by every row and sized once in the constructor to 18dp square.
     * setCompoundDrawables draws a drawable at its existing bounds, so they must be set before
     * binding.
     */
    private final Drawable checkedIcon;
    private final Drawable uncheckedIcon;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        this.bindDevice((BaseViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return this.createHolder(viewGroup, position);
    }

    public DeviceAdapter(Context context, DevicePressListener pressListener) {
        this.context = context;
        this.pressListener = pressListener;
        inflater = LayoutInflater.from(context);
        this.devices = new ArrayList<>();

        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        checkedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 18));

        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(context, 18), DensityUtil.dp2px(context, 18));
    }

    public void setDevices(List<DeviceBean> devices) {
        this.devices = AppUtils.isListEmpty(devices) ? new ArrayList<DeviceBean>() : devices;
        notifyDataSetChanged();
    }

    public void addDevices(List<DeviceBean> devices) {
        // A null or empty argument appends nothing but still triggers a full refresh.
        devices = AppUtils.isListEmpty(devices) ? new ArrayList<DeviceBean>() : devices;
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself. The binding is
        // stored on the holder so bindDevice can fetch it back with getBinding.
        PlanEditItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_quality_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindDevice(@NonNull BaseViewHolder viewHolder, int position) {

        final PlanEditItemBinding binding = (PlanEditItemBinding) viewHolder.getBinding();
        final DeviceBean device = devices.get(position);
        if (device != null) {
            binding.planNameText.setText(AppUtils.isBlank(device.getPlanName()) ? "无" : device.getPlanName());
            binding.planNumText.setText(AppUtils.isBlank(device.getTaskNO()) ? "无" : device.getTaskNO());

            // The status thresholds are cumulative: 0 checks only the first marker, 1 also checks
            // the second, and 2 or more checks all three; a negative status leaves all three
            // unchecked. For example, status 1 gives unstart and doing checked, completed
            // unchecked, and pressText visible.
            if (device.getTaskStatue() >= 0) {
                binding.unstartStatusText.setCompoundDrawables(null, null, checkedIcon, null);
                binding.unstartStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.unstartStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.unstartStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (device.getTaskStatue() >= 1) {
                binding.doingStatusText.setCompoundDrawables(null, null, checkedIcon, null);
                binding.doingStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.doingImage.setImageResource(R.mipmap.rate_check);
            } else {
                binding.doingStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.doingStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.doingImage.setImageResource(R.mipmap.rate_uncheck);
            }

            // From status 2 on, the press button is hidden. Below that it is shown, and its
            // enabled state is set further down from pressedDevices.
            if (device.getTaskStatue() >= 2) {
                binding.pressText.setVisibility(View.GONE);
                binding.completedStatusText.setCompoundDrawables(null, null, checkedIcon, null);
                binding.completedStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.completedImage.setImageResource(R.mipmap.rate_check);
            } else {
                binding.pressText.setVisibility(View.VISIBLE);
                binding.completedStatusText.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.completedStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.completedImage.setImageResource(R.mipmap.rate_uncheck);
            }

            binding.mustText.setText("空间：");
            // Nested choice: zero spaces shows the fallback text, spaces with none checked shows
            // the unchecked label, and anything else shows the checked label.
            binding.mustCheckPointText.setText(device.getSpaceCount() == 0 ? "无" : device.getDidSpaceCount() == 0 ? "未查" : "已查");
            binding.otherText.setText("设备：");

            // Shows the checked count over the total; for example, 3 checked of 10 renders as
            // 已查3/总数10.
            binding.otherCheckPointText.setText("已查" + device.getDidEquipmentCount() + "/总数" + device.getEquipmentCount());
            String startTime = "";
            if (!AppUtils.isBlank(device.getTaskBeginTime())) {
                String beginTime = device.getTaskBeginTime();
                if (device.getTaskBeginTime().contains("-")) {
                    // dash-separated times are converted the same way
                }
                startTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            }
            String endTime = "";
            if (!AppUtils.isBlank(device.getTaskEndTime())) {
                String finishTime = device.getTaskEndTime();
                if (device.getTaskEndTime().contains("-")) {
                    // dash-separated times are converted the same way
                }
                endTime = DateUtils.convertDateFormat(finishTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            }
            // A blank begin or end time leaves that side of the separator empty.
            binding.planDateText.setText(startTime + " 至 " + endTime);
            // Prefers the user name, then falls back to the role name, then to an empty string.
            binding.usernameText.setText(AppUtils.isBlank(device.getTaskUserName()) ? (AppUtils.isBlank(device.getTaskRoleName()) ? "" : device.getTaskRoleName()) : device.getTaskUserName());

            // changeText is enabled only when canClose equals 1, and no click listener is set on
            // it here.
            binding.changeText.setEnabled(1 == device.getCanClose());
            binding.changeText.setBackgroundResource(1 == device.getCanClose() ? R.color.blue_10 : R.color.report_deal_cannot_deal);
            boolean pressed = pressedDevices.contains(device);
            binding.pressText.setEnabled(!pressed);
            binding.pressText.setBackgroundResource(pressed ? R.color.report_deal_cannot_deal : R.color.blue_10);
            // Every bind installs a fresh listener that captures this row's binding and device, so
            // after a holder is recycled a click refers to the device bound last.
            binding.pressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled before the listener runs. bindDevice sets the
                    // enabled state from pressedDevices, so only this task stays disabled
                    // after the rebind below.
                    binding.pressText.setEnabled(false);
                    binding.pressText.setBackgroundResource(R.color.report_deal_cannot_deal);
                    pressedDevices.add(device);
                    // pressListener is called without a null check, so the adapter needs a
                    // non-null listener from its constructor.
                    pressListener.pressClick(device);
                    notifyDataSetChanged();
                }
            });


        }

    }


    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Receives the DeviceBean whose press button was tapped, once per tap, before the list
     * refreshes.
     */
    public interface DevicePressListener {
        void pressClick(DeviceBean bean);
    }
}
