/*
 * Shows pass records in a RecyclerView, one row per DecoratePassesBean with the pass holder's
 * name, sex, document and pass numbers, validity range and status. setPasses replaces the list and
 * addPasses appends to it, and both are followed by a full refresh. createHolder inflates the row
 * and stores its binding on a BaseViewHolder, which bindItem reads back to fill the views.
 */
package tw.pelrolio.android.adapter.decorate;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.databinding.PersonCardBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 通行记录加载
 */
public class DecoratePassesAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<DecoratePassesBean> passes;

    private LayoutInflater inflater;

    public DecoratePassesAdapter(Context context) {
        this.context = context;
        passes = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setPasses(List<DecoratePassesBean> passes) {
        // Null becomes an empty list; otherwise the caller's list object is kept as it is, so
        // later addPasses calls append into that same list.
        this.passes = passes == null ? new ArrayList<>() : passes;
        notifyDataSetChanged();
    }

    public void addPasses(List<DecoratePassesBean> passes) {
        // A null page is treated as empty, and the adapter is still refreshed.
        if (passes == null) {
            passes = new ArrayList<>();
        }
        this.passes.addAll(passes);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return passes == null ? 0 : passes.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is typed as a plain ViewDataBinding here but cast to PersonCardBinding in
        // bindItem, so this layout has to generate that class.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_decorate_passes, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final PersonCardBinding binding = (PersonCardBinding) holder.getBinding();

        final DecoratePassesBean bean = passes.get(position);
        if (bean != null) {
            // Each text field shows an empty string when its value is blank or null.
            binding.tvPassMan.setText(AppUtils.isBlank(bean.getPassMan()) ? "" : bean.getPassMan());
            binding.tvSex.setText(AppUtils.isBlank(bean.getSex()) ? "" : bean.getSex());
            binding.tvPaperSign.setText(AppUtils.isBlank(bean.getPaperSign()) ? "" : bean.getPaperSign());
            binding.tvPassSign.setText(AppUtils.isBlank(bean.getPassSign()) ? "" : bean.getPassSign());
            // Each date is trimmed and cut at its first space, so a value holding a date and a
            // time shows only the date part; a value with no space is shown whole, and a blank one
            // is shown as empty.
            String startDate = (AppUtils.isBlank((bean.getPassDate())) ? "" : (bean.getPassDate().trim().contains(" ") ? bean.getPassDate().trim().split(" ")[0] : bean.getPassDate().trim()));
            String endDate = (AppUtils.isBlank((bean.getPassEndDate())) ? "" : (bean.getPassEndDate().trim().contains(" ") ? bean.getPassEndDate().trim().split(" ")[0] : bean.getPassEndDate().trim()));
            // When both dates are blank, the row shows only the separator 至 with its surrounding
            // spaces.
            binding.tvPassDate.setText(startDate + " 至 " + endDate);
            binding.tvStatue.setText(AppUtils.isBlank(bean.getStatue()) ? "" : bean.getStatue());
        }
    }
}
