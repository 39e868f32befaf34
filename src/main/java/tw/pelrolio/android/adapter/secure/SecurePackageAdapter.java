/*
 * Lists secure groups as coloured name labels in a RecyclerView. setGroups replaces the list and
 * refreshes it. bindHolder asks SecureBeanModel for two point counts per group and chooses the
 * background and text colour from them. Only a group not marked complete whose counts are both
 * zero gets a click that passes its bean to the GroupSelectListener.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemSecurePackageBinding;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.util.AppUtils;

public class SecurePackageAdapter extends RecyclerView.Adapter {

	private final GroupSelectListener listener;
	private final SecureBeanModel model;
	private LayoutInflater inflater;
	private List<SecureGroupBean> groups;
	private Context context;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder,position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public SecurePackageAdapter(Context context,GroupSelectListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.groups = new ArrayList<>();
		model = new SecureBeanModel();
	}

	public void setGroups(List<SecureGroupBean> list) {
		//处理数据
		if(AppUtils.isListEmpty(list)){
			// An empty input is swapped for a fresh list, so getItemCount and bindHolder always
			// have a list to read.
			list = new ArrayList<>();
		}
		this.groups = list;
		//更新数据
		notifyDataSetChanged();
	}
	@NonNull
	public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
		final ItemSecurePackageBinding binding = DataBindingUtil.inflate(inflater,R.layout.item_secure_package,parent,false);
		BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
		baseViewHolder.setBinding(binding);
		return baseViewHolder;
	}

	public void bindHolder(@NonNull BaseViewHolder holder, int position) {
		ItemSecurePackageBinding binding = (ItemSecurePackageBinding) holder.getBinding();
		final SecureGroupBean bean = groups.get(position);
		if(bean!= null){
            binding.tvGroupName.setText(bean.getGroupName());
            // 复用的视图可能带有上一个分组的点击监听
            binding.tvGroupName.setOnClickListener(null);
			// An isComplete value of 2 or more skips the counting and goes straight to the
			// finished style.
			if (bean.getIsComplete() < 2) {
				// Both counts are queried from the model on every bind, once with 0 and once with
				// 1 as the last argument.
				long unfinished = model.getTaskGroupPoints(bean.getTaskId(), bean.getGroupId(), 0);
				long completed = model.getTaskGroupPoints(bean.getTaskId(), bean.getGroupId(), 1);
				// The three checks run in order, and later ones overwrite earlier ones. Both
				// counts zero gives the blue selectable style with a click. Any count gives
				// fragment_ban. An unfinished count of 0 with a completed count above 0 ends on
				// progressbar, so 0 and 3 passes through fragment_ban and finishes as progressbar.
				if (unfinished + completed == 0) {
					//选中未开始
                    binding.tvGroupName.setBackgroundResource(R.drawable.blue_select_bg);
                    binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                    binding.tvGroupName.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							listener.onGroupSelected(bean);
						}
					});
				}
				if (unfinished + completed > 0) {
					//选中进行中
                    binding.tvGroupName.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.text_white));
				}
				if (unfinished == 0 && completed > 0) {
					//选中已完成
                    binding.tvGroupName.setBackgroundResource(R.drawable.progressbar);
                    binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.text_white));
				}
			} else {
                // This branch adds no click listener, and the one cleared above stays cleared, so
                // finished groups cannot be selected.
                binding.tvGroupName.setBackgroundResource(R.drawable.progressbar);
                binding.tvGroupName.setTextColor(ContextCompat.getColor(context, R.color.text_white));
			}
		}
	}

	@Override
	public int getItemCount() {
		return groups.size();
	}

	public interface GroupSelectListener {
		/**
		 * Called with the bean of the tapped group; only groups with no counted points wire this
		 * call.
		 */
		public void onGroupSelected(SecureGroupBean groupBean);
	}
}
