/*
 * RecyclerView adapter listing family members, one item_family row per CustomerFamily. Each row
 * shows the name, relationship, room, sex, nationality, document type and number, birthday, work
 * unit, mobile phone, interests and memo. The LayoutInflater and callback are fixed at
 * construction, and the list starts empty. setFamilies replaces the list and addFamilies appends
 * to it. createHolder and bindHolder pass the data binding through a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.databinding.FamilyItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 家庭成员适配器
 */

public class CustomerFamilyAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<CustomerFamily> families;
    /**
     * Supplied once through the constructor; no setter replaces it.
     */
    private CustomerFamilyCallback callback;

    public CustomerFamilyAdapter(Context context, CustomerFamilyCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Starting empty matters because getItemCount calls size() without a null check.
        this.families = new ArrayList<>();
    }

    public void setFamilies(List<CustomerFamily> families) {
        // A null argument is replaced with an empty list, which keeps the non-null rule
        // getItemCount relies on.
        this.families = null == families ? new ArrayList<>() : families;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object. The null check on the field guards addAll, even though
     * the constructor and setFamilies never leave the field null.
     */
    public void addFamilies(List<CustomerFamily> families) {
        if (null == families) {
            families = new ArrayList<>();
        }
        if (null == this.families) {
            this.families = new ArrayList<>();
        }
        this.families.addAll(families);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater made in the constructor rather than creating one per row.
        FamilyItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_family, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        FamilyItemBinding binding = (FamilyItemBinding) holder.getBinding();
        // A null entry skips all setters and leaves the reused row's previous text.
        CustomerFamily family = this.families.get(position);
        if (null != family) {
            // Each plain text field falls back to an empty string when AppUtils.isBlank reports it
            // blank.
            binding.memberNameText.setText(AppUtils.isBlank(family.getMemberName()) ? "" : family.getMemberName());
            binding.relationshipNameText.setText(AppUtils.isBlank(family.getRelationshipName()) ? "" : family.getRelationshipName());
            binding.roomSignText.setText(AppUtils.isBlank(family.getRoomSign()) ? "" : family.getRoomSign());
            binding.sexText.setText(AppUtils.isBlank(family.getSex()) ? "" : family.getSex());
            binding.nationalityText.setText(AppUtils.isBlank(family.getNationality()) ? "" : family.getNationality());
            binding.paperNameText.setText(AppUtils.isBlank(family.getPaperName()) ? "" : family.getPaperName());
            binding.paperCodeText.setText(AppUtils.isBlank(family.getPaperCode()) ? "" : family.getPaperCode());
            binding.birthdayText.setText(AppUtils.isBlank(family.getBirthday()) ? "" : family.getBirthday());
            binding.workUnitText.setText(AppUtils.isBlank(family.getWorkUnit()) ? "" : family.getWorkUnit());
            binding.mobilePhoneText.setText(AppUtils.isBlank(family.getMobilePhone()) ? "" : family.getMobilePhone());
            // Interests come as a collection and are joined with commas by AppUtils.joinWithComma
            // instead of the blank check.
            binding.interestsText.setText(AppUtils.joinWithComma(family.getInterests()));
            binding.memoText.setText(AppUtils.isBlank(family.getMemo()) ? "" : family.getMemo());
        }
    }

    @Override
    public int getItemCount() {
        // Safe from null because every assignment to families substitutes an empty list for null.
        return this.families.size();
    }

    public interface CustomerFamilyCallback {
        /**
         * Receives the clicked view and a phone number string.
         */
        void onClick(View v, String phone);
    }

}
