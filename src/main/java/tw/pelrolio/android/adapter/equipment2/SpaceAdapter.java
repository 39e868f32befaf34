/*
 * Lists EquipmentTaskBean spaces as item_screening rows, each titled with the space name and the
 * number of tasks EquipmentTaskBeanModel returns for that space under the current filter. The
 * constructor fixes the Context and click listener and creates the model. setSpaces replaces the
 * list and setFilter changes what the counts are computed against. A click passes the space id to
 * SpaceClickListener.
 */
package tw.pelrolio.android.adapter.equipment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.AppUtils;

public class SpaceAdapter extends RecyclerView.Adapter {
    private List<EquipmentTaskBean> spaces;
    private EquipmentTaskBeanModel model;
    private Context context;
    private SpaceClickListener listener;
    private String filter;

    public interface SpaceClickListener {
        void OnItemClick(String spaceId);
    }

    public SpaceAdapter(Context context, SpaceClickListener listener) {
        this(context, listener, null);
    }

    /**
     * A null list is replaced by an empty one before being stored. The notifyDataSetChanged call
     * here reaches no observer yet, because the adapter cannot be attached while it is still being
     * constructed.
     */
    public SpaceAdapter(Context context, SpaceClickListener listener, List<EquipmentTaskBean> spaces) {
        if (spaces == null) {
            spaces = new ArrayList<>();
        }
        this.context = context;
        this.listener = listener;
        this.spaces = spaces;
        model = new EquipmentTaskBeanModel();
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((SpaceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * No notify is made here. The counts shown reflect the new filter only when rows are bound
     * again, for example after setSpaces.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSpaces(List<EquipmentTaskBean> spaces) {
        this.spaces = spaces == null ? new ArrayList<EquipmentTaskBean>() : spaces;
        notifyDataSetChanged();
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView addressView;
        public final LinearLayout container;


        public SpaceViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_item);
            addressView = (TextView) itemView.findViewById(R.id.tv_addr);
        }
    }

    /**
     * Inflates with the Context given to the constructor, not the parent's Context.
     */
    public SpaceViewHolder createItemHolder(ViewGroup parent, int viewType) {

        return new SpaceViewHolder(LayoutInflater.
                from(context).
                inflate(R.layout.item_screening, parent, false));
    }


    @SuppressLint("SetTextI18n")
    public void bindItemHolder(SpaceViewHolder holder, int position) {
        final EquipmentTaskBean point = spaces.get(position);
        if (point != null) {
            final String spaceId = point.getSpaceId();
            // The count is queried from the model on every bind rather than cached per space. It
            // therefore follows the filter and model data as they are at bind time.
            int count = model.getTaskBeanList(spaceId, filter).size();
            String name = point.getSpaceName() + "(" + "任务数" + count + ")";
            holder.nameView.setText(name);
            holder.nameView.setTag(spaceId);
            // This list has no address line, so the address view is set to empty text on every
            // bind.
            holder.addressView.setText("");

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // spaceId is captured when the row is bound, and it matches the tag set on
                        // nameView.
                        listener.OnItemClick(spaceId);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return AppUtils.isListEmpty(spaces) ? 0 : spaces.size();
    }
}
