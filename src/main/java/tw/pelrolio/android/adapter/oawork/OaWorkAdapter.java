/*
 * Lists OaWorkBean entries in a RecyclerView with the item_oa_work layout, filling each row's plan
 * name and date and reporting taps on its detail area to an OaWorkClickListener. The list is
 * replaced as a whole through the constructor or setWorks, with null turned into an empty list,
 * and every change redraws all rows.
 */
package tw.pelrolio.android.adapter.oawork;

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
import tw.pelrolio.android.databinding.OaWorkItemBinding;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.util.AppUtils;

/**
 * <pre>
 *     desc   : OA工作Adapter
 * </pre>
 */
public class OaWorkAdapter extends RecyclerView.Adapter {

    private Context context;
    private OaWorkClickListener listener;
    private List<OaWorkBean> works;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OaWorkAdapter(Context context, OaWorkClickListener listener) {
        this(context, listener, null);
    }

    public OaWorkAdapter(Context context, OaWorkClickListener listener, List<OaWorkBean> works) {
        this.context = context;
        this.listener = listener;
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up after the next refresh.
        this.works = (works == null) ? new ArrayList<>() : works;
    }

    public void setWorks(List<OaWorkBean> works) {
        this.works = (works == null) ? new ArrayList<>() : works;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_oa_work, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        final OaWorkBean work = works.get(position);
        OaWorkItemBinding binding = (OaWorkItemBinding) holder.getBinding();
        if (work != null) {
            binding.planNameText.setText(work.getPlanName());
            binding.planDateText.setText(work.getPlanDate());
            // The click listener captures this row's bean, so a tap reports the item bound to the
            // view at that time; a listener passed as null makes taps do nothing.
            binding.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOaWorkClick(work);
                    }
                }
            });
        }

        // Applies pending binding changes at once, so the row is complete before RecyclerView
        // measures it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0L;
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever AppUtils.isListEmpty reports the list empty, otherwise the list size.
        return AppUtils.isListEmpty(works) ? 0 : works.size();
    }

    /**
     * Callback for a tap on a row's detail area; it receives the bean bound to that row.
     */
    public interface OaWorkClickListener {

        void onOaWorkClick(OaWorkBean work);

    }

}
