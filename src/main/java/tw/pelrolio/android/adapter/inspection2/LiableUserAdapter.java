/*
 * Lets the user pick one or more responsible people from LiableUserBean rows in the
 * item_liable_user layout. The selection is kept on each bean through isSelect and setSelect, so
 * bindItem draws the tick from the bean, and getSelectedItems later collects every selected bean
 * in list order. A tap on the tick icon or on the wider select area flips the flag and swaps the
 * icon in place, without notifying the adapter. Each row also shows name, role, phone, and a head
 * image loaded with Picasso.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.databinding.ItemLiableUserBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 选择负责人
 */
public class LiableUserAdapter extends RecyclerView.Adapter {

    private List<LiableUserBean> items;
    private LayoutInflater inflater;
    private Context context;

    public LiableUserAdapter(Context context){
        this.context = context;
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, though the constructor, setItems and getSelectedItems always
        // leave a list in place.
        return items == null? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder,position);
    }

    public void setItems(List<LiableUserBean> items) {
        // Because selection is stored on the beans, passing the same beans again keeps their
        // ticks, and new beans start with whatever isSelect value they carry.
        this.items = items == null ?new ArrayList<LiableUserBean>(): items;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的人
     * @return list
     */
    public List<LiableUserBean> getSelectedItems(){
        // A fresh list, so removing entries from the result leaves the adapter's own list
        // unchanged.
        List<LiableUserBean> users = new ArrayList<>();
        if (items == null){
            items = new ArrayList<>();
        }
        // Keeps list order: with A and C selected and B not, the result is [A, C].
        for (int i=0; i < items.size(); i++){
            if (items.get(i).isSelect()){
                users.add(items.get(i));
            }
        }
        return users;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemLiableUserBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_liable_user,parent,false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(final BaseViewHolder holder, int position) {
        final ItemLiableUserBinding binding = (ItemLiableUserBinding) holder.getBinding();
        final LiableUserBean item = items.get(position);
        if (item != null){
            // Blank values become empty strings, so recycled rows never show another user's name,
            // role or phone.
            binding.userName.setText(AppUtils.isBlank(item.getUserName()) ? "" : item.getUserName());
            binding.roleName.setText(AppUtils.isBlank(item.getRoleName()) ? "" : item.getRoleName());
            binding.mobileTel.setText(AppUtils.isBlank(item.getMobileTel()) ? "" : item.getMobileTel());

            Log.e("sssss","img:"+item.getHeadImg());
            // Loading runs only for a non-blank head image; otherwise the default image is shown.
            if (!AppUtils.isBlank(item.getHeadImg())){
                // The error image falls back to the default avatar if the URL fails to load.
                Picasso.with(context).load(item.getHeadImg()).error(R.mipmap.my_user).into(binding.headImage);
            } else {
                // Cancelling first stops a load started for this view's previous bean from landing
                // after the default image is set.
                Picasso.with(context).cancelRequest(binding.headImage);
                binding.headImage.setImageResource(R.mipmap.my_user);
            }
            // Set from the bean on every bind, so a reused row reflects the current user's
            // selection.
            binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(context,
                    item.isSelect() ? R.mipmap.inspection_plan_selected : R.mipmap.inspection_plan_unselected));
            // The flag goes straight to the bean and the icon is updated directly, so no rebind is
            // needed and getSelectedItems sees the change at once.
            binding.selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelect()){
                        item.setSelect(false);
                        binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.inspection_plan_unselected));
                    }else {
                        item.setSelect(true);
                        binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.inspection_plan_selected));
                    }
                }
            });

            // Same toggle as the icon, so a tap anywhere in the select area has the same effect.
            binding.selectArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelect()){
                        item.setSelect(false);
                        binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.inspection_plan_unselected));
                    }else {
                        item.setSelect(true);
                        binding.selectIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.inspection_plan_selected));
                    }
                }
            });
        }
    }
}
