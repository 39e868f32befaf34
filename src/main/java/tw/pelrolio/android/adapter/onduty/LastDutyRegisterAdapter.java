/*
 * Lays out the previous duty's registers as sections: each RegisterBean is one section with a
 * header showing its title. A section's rows come from the duty list when the title contains 值班
 * and from the handover list otherwise. SectionedRecyclerAdapter calls the create and bind hooks,
 * which forward to the holder methods here, and each holder keeps its data binding.
 * getSectionItemCount and bindChildHolder make the same title test, so they must stay in step or
 * rows will index the wrong list.
 */
package tw.pelrolio.android.adapter.onduty;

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
import tw.pelrolio.android.databinding.GroupItemBinding;
import tw.pelrolio.android.databinding.ItemMainFooterBinding;
import tw.pelrolio.android.databinding.LastDutyRegisterItemBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;

/**
 * <pre>
 *     desc   : 上一值班中值班日志、交接事项Adapter
 * </pre>
 */
public class LastDutyRegisterAdapter extends SectionedRecyclerAdapter {

    private LayoutInflater inflater;
    /**
     * Never null: the constructor starts empty and setRegisters replaces null with an empty list;
     * the caller's list is kept, not copied.
     */
    private List<RegisterBean> registers;

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        bindGroupHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position, int childPosition) {
        bindChildHolder((BaseViewHolder) holder, position, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int position) {
        bindFooterHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    public LastDutyRegisterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.registers = new ArrayList<>();
    }

    public void setRegisters(List<RegisterBean> registers) {
        this.registers = (registers == null) ? new ArrayList<>() : registers;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return registers.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        RegisterBean bean = registers.get(section);
        // Needs a non-null title and a non-null chosen list, otherwise this throws
        // NullPointerException. Example: a title 值班日志 with 3 duty entries gives 3 rows, while a
        // title without 值班 and 2 handover entries gives 2.
        return bean.getTitle().contains("值班") ? bean.getDutyList().size() : bean.getHandoverList().size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // Every section is reported as having no footer.
        return false;
    }

    protected BaseViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        GroupItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_grop, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        ItemMainFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createChildHolder(ViewGroup parent, int viewType) {
        LastDutyRegisterItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_last_duty_register, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected void bindGroupHolder(BaseViewHolder holder, int position) {
        GroupItemBinding binding = (GroupItemBinding) holder.getBinding();
        // The header's position is used directly as the index into registers, that is, as the
        // section number.
        RegisterBean bean = registers.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.getTitle());
        }
    }

    /**
     * Footers have nothing to bind; the footer layout is shown as inflated.
     */
    protected void bindFooterHolder(BaseViewHolder holder, int position) {

    }

    protected void bindChildHolder(BaseViewHolder holder, int position, int childPosition) {
        LastDutyRegisterItemBinding binding = (LastDutyRegisterItemBinding) holder.getBinding();
        // position picks the section and childPosition the row inside it; the title test must
        // match getSectionItemCount so childPosition stays within the list it was counted from.
        RegisterBean bean = registers.get(position);
        if (bean.getTitle().contains("值班")) {
            // Duty rows show the register and content of the DutyBean, and handover rows show the
            // same two fields of the HandoverBean, so both kinds share one layout.
            OnDutyDetailBean.DutyBean dutyBean = bean.getDutyList().get(childPosition);
            if (dutyBean != null) {
                binding.registerText.setText(dutyBean.getDutyRegister());
                binding.contentText.setText(dutyBean.getContent());
            }
        } else {
            OnDutyDetailBean.HandoverBean handoverBean = bean.getHandoverList().get(childPosition);
            if (handoverBean != null) {
                binding.registerText.setText(handoverBean.getHandoverRegister());
                binding.contentText.setText(handoverBean.getContent());
            }
        }
    }

}
