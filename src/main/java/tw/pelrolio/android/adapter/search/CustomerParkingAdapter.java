/*
 * Shows a customer's parking spaces in a RecyclerView using the data-bound item_parking row.
 * setParkings replaces the list and addParkings appends to it, and each is followed by a full
 * notifyDataSetChanged. onCreateViewHolder stores the CarportInfoBinding on a BaseViewHolder, so
 * onBindViewHolder can cast it back and fill every field from the entry at that position.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.databinding.CarportInfoBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户车位信息
 */

public class CustomerParkingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<CustomerParking> parkings;
    private Context context;
    private LayoutInflater inflater;

    public CustomerParkingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object as it is; a null argument becomes an empty list.
     */
    public void setParkings(List<CustomerParking> parkings) {
        this.parkings = parkings == null ? new ArrayList<CustomerParking>() : parkings;
        notifyDataSetChanged();
    }

    public void addParkings(List<CustomerParking> parkings) {
        parkings = parkings == null ? new ArrayList<CustomerParking>() : parkings;
        // Creates the list on the first append, so addParkings can run before setParkings.
        if (this.parkings == null) this.parkings = new ArrayList<>();
        this.parkings.addAll(parkings);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row type i is ignored, and the cast depends on item_parking generating
        // CarportInfoBinding.
        CarportInfoBinding binding = (CarportInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_parking, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * Suppresses the lint warning raised when concatenated text is passed to setText, as in the
     * area line below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        CarportInfoBinding binding = (CarportInfoBinding) baseViewHolder.getBinding();
        CustomerParking parking = parkings.get(i);
        // Null entries are skipped, and the row's views are not written.
        if (parking != null) {
            // Blank text fields are shown as an empty string instead of the raw value.
            binding.tvParkName.setText(AppUtils.isBlank(parking.getParkName()) ? "" : parking.getParkName());
            binding.tvCarparkName.setText(AppUtils.isBlank(parking.getCarparkName()) ? "" : parking.getCarparkName());
            binding.tvParkType.setText(AppUtils.isBlank(parking.getParkType()) ? "" : parking.getParkType());
            // The area has no blank check: whatever getParkArea returns is concatenated with ㎡, so
            // a value of 30 shows 30㎡.
            binding.tvParkArea.setText(parking.getParkArea() + "㎡");
            binding.tvStanName.setText(AppUtils.isBlank(parking.getStanName()) ? "" : parking.getStanName());
            binding.tvUseState.setText(AppUtils.isBlank(parking.getUseState()) ? "" : parking.getUseState());
            binding.tvCustName.setText(AppUtils.isBlank(parking.getCustName()) ? "" : parking.getCustName());
            binding.tvRoomSign.setText(AppUtils.isBlank(parking.getRoomSign()) ? "" : parking.getRoomSign());
            binding.tvParkingCarSign.setText(AppUtils.isBlank(parking.getParkingCarSign()) ? "" : parking.getParkingCarSign());
            binding.tvCarNum.setText(AppUtils.isBlank(parking.getCarNum()) ? "" : parking.getCarNum());
            binding.tvParkStartDate.setText(AppUtils.isBlank(parking.getParkStartDate()) ? "" : parking.getParkStartDate());
            binding.tvParkEndDate.setText(AppUtils.isBlank(parking.getParkEndDate()) ? "" : parking.getParkEndDate());
            binding.tvChargeCycleName.setText(AppUtils.isBlank(parking.getChargeCycleName()) ? "" : parking.getChargeCycleName());
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when AppUtils.isListEmpty says the list is empty, otherwise its size.
        return AppUtils.isListEmpty(parkings) ? 0 : parkings.size();
    }
}
