/*
 * RecyclerView adapter listing renovation records, one item_decoration row per CustomerDecoration.
 * Each row shows the room, the start, estimated end and actual completion dates, the state, the
 * building company, two counts and a charge in 元. setDecorations replaces the list and
 * addDecorations appends a batch to it. createHolder attaches the generated binding to a
 * BaseViewHolder, and bindHolder reads it back to fill the row.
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
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.databinding.OrderSummaryBinding;
import tw.pelrolio.android.util.AppUtils;

public class CustomerDecorationAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until set or added to; getItemCount treats null as zero rows.
     */
    private List<CustomerDecoration> decorations;

    public CustomerDecorationAdapter(Context context) {
        this.context = context;
    }

    public void setDecorations(List<CustomerDecoration> decorations) {
        this.decorations = null == decorations ? new ArrayList<>() : decorations;
        notifyDataSetChanged();
    }

    /**
     * A null batch adds nothing but still redraws. The list is created on first use so addAll
     * never runs on null.
     */
    public void addDecorations(List<CustomerDecoration> decorations) {
        if (decorations == null)
            decorations = new ArrayList<>();
        if (null == this.decorations) {
            this.decorations = new ArrayList<>();
        }
        this.decorations.addAll(decorations);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding class is named OrderSummaryBinding, but the layout inflated is
        // item_decoration.
        OrderSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_decoration, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        OrderSummaryBinding binding = (OrderSummaryBinding) holder.getBinding();
        CustomerDecoration decoration = this.decorations.get(position);
        if (null != decoration) {
            // All six text fields use the same rule: a blank value is displayed as an empty
            // string.
            binding.roomSignText.setText(AppUtils.isBlank(decoration.getRoomSign()) ? "" : decoration.getRoomSign());
            binding.startDateText.setText(AppUtils.isBlank(decoration.getStartDate()) ? "" : decoration.getStartDate());
            binding.endDateText.setText(AppUtils.isBlank(decoration.getEstimateEndDate()) ? "" : decoration.getEstimateEndDate());
            binding.finishDateText.setText(AppUtils.isBlank(decoration.getActualCompleteDate()) ? "" : decoration.getActualCompleteDate());
            binding.stateText.setText(AppUtils.isBlank(decoration.getRenovationState()) ? "" : decoration.getRenovationState());
            binding.unitText.setText(AppUtils.isBlank(decoration.getBuildCompany()) ? "" : decoration.getBuildCompany());
            // The "" prefix makes the argument a String, so setText shows the number instead of
            // treating an int as a string resource id.
            binding.cardSumText.setText("" + decoration.getHandleCertificateCount());
            // The charge is shown as its string form followed by 元.
            binding.amountText.setText(decoration.getChargeAmount() + "元");
            // Same String conversion as the certificate count above.
            binding.orderSumText.setText("" + decoration.getRectificationSingleCount());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both when no list is set and when the list is empty.
        return AppUtils.isListEmpty(this.decorations) ? 0 : this.decorations.size();
    }

}
