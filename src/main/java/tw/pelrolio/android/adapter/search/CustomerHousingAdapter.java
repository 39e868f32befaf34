/*
 * Shows a customer's rooms in a RecyclerView, one data-bound item_housing row per CustomerHousing
 * entry. setHousings replaces the list and addHousings appends to it, and each call redraws the
 * whole list through notifyDataSetChanged. onCreateViewHolder parks the row's binding on a
 * BaseViewHolder, and onBindViewHolder casts it back to fill every text field from the entry at
 * that position.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.databinding.RoomDetailBinding2;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户房屋信息
 */

public class CustomerHousingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Null until setHousings or addHousings first runs; both turn a null argument into an empty
     * list, so the field is never null after either call.
     */
    private List<CustomerHousing> housings;
    private Context context;
    private LayoutInflater inflater;

    public CustomerHousingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list object itself rather than a copy, so later addHousings calls append
     * into the caller's list.
     */
    public void setHousings(List<CustomerHousing> housings) {
        this.housings = housings == null ? new ArrayList<CustomerHousing>() : housings;
        notifyDataSetChanged();
    }

    public void addHousings(List<CustomerHousing> housings) {
        housings = housings == null ? new ArrayList<CustomerHousing>() : housings;
        // Creates the backing list on the first append, so addHousings works even when setHousings
        // was never called.
        if (this.housings == null) this.housings = new ArrayList<>();
        this.housings.addAll(housings);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses item_housing, and the cast holds only
        // while that layout's generated binding class is RoomDetailBinding2.
        RoomDetailBinding2 binding = (RoomDetailBinding2) DataBindingUtil.inflate(inflater, R.layout.item_housing, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        RoomDetailBinding2 binding = (RoomDetailBinding2) baseViewHolder.getBinding();
        CustomerHousing housing = housings.get(i);
        // A null entry is skipped and no view text is written for it.
        if (housing != null) {
            binding.tvRoomSign.setText(AppUtils.isBlank(housing.getRoomSign()) ? "" : housing.getRoomSign());
            binding.tvRoomName.setText(AppUtils.isBlank(housing.getRoomName()) ? "" : housing.getRoomName());
            binding.tvRoomModel.setText(AppUtils.isBlank(housing.getRoomModel()) ? "" : housing.getRoomModel());
            // A value of 0 shows 否 and any other value shows 是, so both 1 and -1 read as 是.
            binding.tvIsSale.setText(housing.getIsSale() == 0 ? "否" : "是");
            binding.tvIsDebts.setText(housing.getIsDebts() == 0 ? "否" : "是");
            binding.tvPayStateName.setText(AppUtils.isBlank(housing.getPayStateName()) ? "" : housing.getPayStateName());
            // The ㎡ suffix is added only when the area is not blank, so a blank area shows an
            // empty string rather than a lone ㎡.
            binding.tvBuildArea.setText(AppUtils.isBlank(housing.getBuildArea()) ? "" : housing.getBuildArea() + "㎡");
            binding.tvInteriorArea.setText(AppUtils.isBlank(housing.getInteriorArea()) ? "" : housing.getInteriorArea() + "㎡");
            binding.tvCommonArea.setText(AppUtils.isBlank(housing.getCommonArea()) ? "" : housing.getCommonArea() + "㎡");
            binding.tvGardenArea.setText(AppUtils.isBlank(housing.getGardenArea()) ? "" : housing.getGardenArea() + "㎡");
            binding.tvYardArea.setText(AppUtils.isBlank(housing.getYardArea()) ? "" : housing.getYardArea() + "㎡");
            binding.tvActualSubDate.setText(AppUtils.isBlank(housing.getActualSubDate()) ? "" : housing.getActualSubDate());
            binding.tvRoomFittingTime.setText(AppUtils.isBlank(housing.getRoomFittingTime()) ? "" : housing.getRoomFittingTime());
            binding.tvRoomStayTime.setText(AppUtils.isBlank(housing.getRoomStayTime()) ? "" : housing.getRoomStayTime());
            binding.tvPayBeginDate.setText(AppUtils.isBlank(housing.getPayBeginDate()) ? "" : housing.getPayBeginDate());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever AppUtils.isListEmpty reports the list empty, otherwise the list size.
        return AppUtils.isListEmpty(housings) ? 0 : housings.size();
    }
}
