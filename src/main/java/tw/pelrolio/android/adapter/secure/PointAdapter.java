/*
 * Shows secure points as a numbered list in a RecyclerView. setPoints swaps in the list and
 * refreshes it, onCreateViewHolder inflates a data-bound row into a BaseViewHolder, and
 * onBindViewHolder fills in each row's index and name and picks a line background from the row's
 * place in the list.
 */
package tw.pelrolio.android.adapter.secure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.TaskLineItemBinding;
import tw.pelrolio.android.bean.Secure.SecurePoint;

public class PointAdapter extends RecyclerView.Adapter {

	private List<SecurePoint> points;
	private LayoutInflater inflater;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder,position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public PointAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.points = new ArrayList<>();
	}

	public void setPoints(List<SecurePoint> list) {
		// A null list becomes an empty one, so getItemCount and bindHolder can call size() and
		// get() without null checks.
		points = list ==null?new ArrayList<SecurePoint>():list;
		//更新数据
		notifyDataSetChanged();
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		final TaskLineItemBinding binding = DataBindingUtil.inflate(inflater,R.layout.item_task_line,parent,false);
		BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
		baseViewHolder.setBinding(binding);
		return baseViewHolder;
	}

	public void bindHolder(BaseViewHolder holder, int position) {
		TaskLineItemBinding binding = (TaskLineItemBinding) holder.getBinding();
		final SecurePoint point = points.get(position);
		if(point!=null){
			// The index shown is one-based, so position 0 shows "1".
			binding.tvIndex.setText(String.valueOf(position+1));
			binding.tvPointName.setText(point.getPointName());
			binding.stateView.setVisibility(View.INVISIBLE);
			// A single point uses blue_un. With several points, the first row gets blue_left and
			// the others get blue, and the last row then has blue overwritten by blue_right. For
			// three points this gives blue_left, blue, blue_right.
			if(points.size()<=1){
				binding.lineView.setBackgroundResource(R.drawable.blue_un);
			}else {
				if(position==0){
					binding.lineView.setBackgroundResource(R.drawable.blue_left);
				}else{
					binding.lineView.setBackgroundResource(R.drawable.blue);
				}
				if(points.size()-1 == position){
					binding.lineView.setBackgroundResource(R.drawable.blue_right);
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return points.size();
	}
}
