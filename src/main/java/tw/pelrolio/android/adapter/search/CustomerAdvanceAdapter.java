/*
 * RecyclerView adapter listing customer advance payments, one item_advance row per
 * CustomerAdvance. Each row shows the cost name, room sign, park names and two amounts in 元.
 * setAdvances replaces the list and addAdvances appends to it; both redraw the whole list. The
 * framework callbacks hand off to createHolder and bindHolder, which carry the data binding inside
 * a BaseViewHolder.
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
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.databinding.CostItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class CustomerAdvanceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setAdvances or addAdvances runs; getItemCount counts that as zero rows.
     */
    private List<CustomerAdvance> advances;

    public CustomerAdvanceAdapter(Context context) {
        this.context = context;
    }

    public void setAdvances(List<CustomerAdvance> advances) {
        this.advances = null == advances ? new ArrayList<>() : advances;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object. If that object came from setAdvances, the caller's own
     * list grows as well.
     */
    public void addAdvances(List<CustomerAdvance> advances) {
        if (advances == null)
            advances = new ArrayList<>();
        if (null == this.advances) {
            this.advances = new ArrayList<>();
        }
        this.advances.addAll(advances);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders for this adapter are made.
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        CostItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.item_advance, parent, false);
        // The binding rides on the holder so bindHolder can reach the row's views without looking
        // them up again.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        CostItemBinding binding = (CostItemBinding) holder.getBinding();
        CustomerAdvance advance = this.advances.get(position);
        if (null != advance) {
            // Blank text fields are replaced by an empty string before display.
            binding.costName.setText(AppUtils.isBlank(advance.getCostName()) ? "" : advance.getCostName());
            binding.roomSign.setText(AppUtils.isBlank(advance.getRoomSign()) ? "" : advance.getRoomSign());
            binding.parkNames.setText(AppUtils.isBlank(advance.getParkNames()) ? "" : advance.getParkNames());
            // Each amount is turned to text by string concatenation, so the view shows the
            // amount's string form followed by 元.
            binding.precAmount.setText(advance.getPrecAmount() + "元");
            binding.prompt.setText(advance.getNewPrecAmount() + "元");
        }
    }

    @Override
    public int getItemCount() {
        // An unset or empty list yields 0, so the RecyclerView binds nothing.
        return AppUtils.isListEmpty(this.advances) ? 0 : this.advances.size();
    }

}
