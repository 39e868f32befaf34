/*
 * Shows a sectioned list in which each RegisterBean is one section, with a header row showing its
 * title and one editable row per entry. Whether a section's entries come from its duty list or its
 * handover list depends on whether its title contains "值班", and getSectionItemCount and
 * bindChildItem must make that choice the same way. Each row's text watcher writes the trimmed
 * text back into the entry bean, so the list stored by setRegisterList is edited in place and
 * refresh hands it back. A tap on a row's guide button passes that entry's IID to the
 * OnGuideListener given at construction.
 */
package tw.pelrolio.android.adapter.onduty;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.Base.SectionedRecyclerAdapter;
import tw.pelrolio.android.databinding.ItemDutyRegisterBinding;
import tw.pelrolio.android.databinding.GroupItemBinding;
import tw.pelrolio.android.databinding.ItemMainFooterBinding;
import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;

/**
 * 值班日志登记列表
 */

public class OnDutyRegisterAdapter extends SectionedRecyclerAdapter {

    /**
     * Callback for a row's guide button; it receives the IID of the duty or handover entry bound
     * to that row.
     */
    public interface OnGuideListener{

        public void onGuide(String objectId);
    }

    private LayoutInflater inflater;

    /**
     * Called without a null check, so a null listener given to the constructor fails on the first
     * guide tap.
     */
    private OnGuideListener listener;

    /**
     * One element per section; it is never null, because the constructor and setRegisterList both
     * fall back to an empty list.
     */
    private List<RegisterBean> registerList;

    public OnDutyRegisterAdapter(Context context,OnGuideListener guideListener){
        inflater = LayoutInflater.from(context);
        listener = guideListener;
        registerList = new ArrayList<>();
    }

    /**
     * The caller's list is stored as it is, not copied, so text typed into the rows lands in the
     * caller's own beans.
     */
    public void setRegisterList(List<RegisterBean> list){
        registerList = (null == list) ? new ArrayList<RegisterBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return registerList.size();
    }

    /**
     * A title such as "日常值班" counts duty entries; any title without "值班" counts handover entries.
     * The title and the chosen list must be non-null.
     */
    @Override
    protected int getSectionItemCount(int section) {
        RegisterBean bean = registerList.get(section);
        if (bean.getTitle().contains("值班")){
            return bean.getDutyList().size();
        }else {
            return bean.getHandoverList().size();
        }
    }

    /**
     * Returns false for every section, so no section asks for a footer row.
     */
    @Override
    protected boolean hasFooter(int section) {

        return  false;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent, int viewType) {
        return createGroupItem(parent,viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter(ViewGroup parent, int viewType) {
        return createFooterItem(parent,viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return createChildItem(parent,viewType);
    }

    /**
     * The position is handed on unchanged, and bindGroupItem uses it as an index into
     * registerList, so it is treated as the section number.
     */
    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        bindGroupItem((BaseViewHolder)holder,position);
    }

    @Override
    protected void bindFooter(RecyclerView.ViewHolder holder, int position) {
        bindFooterItem((BaseViewHolder)holder,position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int section, int relativePosition) {
        bindChildItem((BaseViewHolder)holder,section,relativePosition);
    }

    /**
     * Each create method keeps its binding in the holder, so the matching bind method can cast
     * getBinding back to the concrete binding type.
     */
    protected BaseViewHolder createGroupItem(ViewGroup parent, int viewType) {
        GroupItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_grop, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterItem(ViewGroup parent, int viewType) {
        ItemMainFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createChildItem(ViewGroup parent, int viewType) {
        ItemDutyRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_duty_register, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * When the section bean is null, the header keeps whatever text it showed before.
     */
    protected void bindGroupItem(BaseViewHolder holder, final int position) {

        GroupItemBinding binding = (GroupItemBinding) holder.getBinding();
        final RegisterBean bean = registerList.get(position);
        if(null != bean){
            binding.titleText.setText(bean.getTitle());
        }
    }

    /**
     * Left empty: footer rows carry no data.
     */
    protected void bindFooterItem(BaseViewHolder holder, final int position) {

    }

    /**
     * Steps run in this order: remove the old watcher, set the text from the bean, then attach a
     * new watcher. Because of that order, loading an entry's content into the field never triggers
     * a write-back into any bean.
     */
    protected void bindChildItem(BaseViewHolder holder, final int section, int relativePosition) {
        final ItemDutyRegisterBinding binding = (ItemDutyRegisterBinding) holder.getBinding();
        // drop the watcher left by an earlier bind, so a recycled view doesn't write into another item
        Object oldWatcher = binding.contentEdit.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.contentEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // This test must match the one in getSectionItemCount, or relativePosition could go past
        // the end of the other list.
        final RegisterBean bean = registerList.get(section);
        if (bean.getTitle().contains("值班")){
            final OnDutyDetailBean.DutyBean dutyBean = bean.getDutyList().get(relativePosition);
            if (null != dutyBean){
                binding.registerText.setText(dutyBean.getDutyRegister());
                // An isMustFill of 1 gives the "required" hint; any other value gives the plain
                // hint.
                binding.contentEdit.setHint((1==dutyBean.getIsMustFill())?"必填，请输入登记信息.":"请输入登记信息.");
                binding.contentEdit.setText(dutyBean.getContent());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimmed before saving, so "  abc " is stored as "abc" while the field
                        // still shows the spaces.
                        dutyBean.setContent(s.toString().trim());
                    }
                };
                binding.contentEdit.addTextChangedListener(watcher);
                // The tag holds the watcher so that the next bind of this recycled view can find
                // and remove it.
                binding.contentEdit.setTag(watcher);
                // setOnClickListener replaces the earlier listener, so click handlers do not pile
                // up the way text watchers would.
                binding.guideButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onGuide(dutyBean.getIID());
                    }
                });
            }
        }else {
            // Handover rows use the same view and the same watcher steps as duty rows; only the
            // bean type differs.
            final OnDutyDetailBean.HandoverBean handoverBean = bean.getHandoverList().get(relativePosition);
            if (null != handoverBean){
                binding.registerText.setText(handoverBean.getHandoverRegister());
                binding.contentEdit.setText(handoverBean.getContent());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        handoverBean.setContent(s.toString().trim());
                    }
                };
                binding.contentEdit.addTextChangedListener(watcher);
                binding.contentEdit.setTag(watcher);
                binding.guideButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onGuide(handoverBean.getIID());
                    }
                });
            }
        }

    }

    /**
     * Returns the stored list itself, with whatever the user has typed into the rows, not a copy.
     */
    public List<RegisterBean> refresh(){
        return registerList;
    }

}
