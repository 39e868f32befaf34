/*
 * Draws inspection points as a vertical track in the item_inspection_track layout, coloured by
 * whether each point has been scanned. setItems supplies the list and triggers a redraw. bindItem
 * paints scanned points green with their scan time and unscanned points red, hides the down arrow
 * on the last row, and passes taps to the TrackClickListener. The list stays null until setItems
 * is first called.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.databinding.ScanItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class InspectionTrackAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems, which is why getItemCount guards against it.
     */
    private List<InspectionPlanPointBean> items;
    private Context context;
    private LayoutInflater inflater;
    private TrackClickListener listener;

    public interface TrackClickListener{
        void onItemClick(InspectionPlanPointBean bean);
    }

    public InspectionTrackAdapter(Context context, TrackClickListener listener){
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // Yields 0 for both a null and an empty list, so no row is bound before data arrives.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder,position);
    }

    public void setItems(List<InspectionPlanPointBean> beans){
        this.items = beans == null ? new ArrayList<InspectionPlanPointBean>() : beans;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ScanItemBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_inspection_track, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        ScanItemBinding binding = (ScanItemBinding) holder.getBinding();
        final InspectionPlanPointBean item = items.get(position);

        if (item != null){
            binding.pointName.setText(item.getPointName());
            // A non-blank scan time marks the point as visited. Both branches set the name colour,
            // container background, icon and scan-time visibility, so a recycled row does not keep
            // the other state's look.
            if (!AppUtils.isBlank(item.getScanTime())){
                binding.pointName.setTextColor(ContextCompat.getColor(context,R.color.material_green));
                binding.scanTime.setTextColor(ContextCompat.getColor(context,R.color.material_green));
                binding.scanTime.setText("扫码时间：" + item.getScanTime());
                binding.scanTime.setVisibility(View.VISIBLE);
                binding.container.setBackgroundResource(R.drawable.bg_track_green);
                binding.icon.setBackgroundResource(R.mipmap.bg_inspection_track_green);
            }else {
                binding.scanTime.setVisibility(View.GONE);
                binding.pointName.setTextColor(ContextCompat.getColor(context,R.color.material_red));
                binding.container.setBackgroundResource(R.drawable.bg_track_red);
                binding.icon.setBackgroundResource(R.mipmap.bg_inspection_track_red);
            }

            // Only the final row drops the arrow: with 3 points, positions 0 and 1 show it and
            // position 2 hides it. Both branches are needed because views are reused.
            if (position == items.size() - 1){
                binding.downIcon.setVisibility(View.GONE);
            }else {
                binding.downIcon.setVisibility(View.VISIBLE);
            }

            // Rebound each time so taps always report the point now at this position.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
        // Pushes the new values to the views immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }
}
