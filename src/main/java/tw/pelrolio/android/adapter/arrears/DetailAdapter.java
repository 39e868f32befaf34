/*
 * Shows arrears per room in an expandable list: each group is a room (DetailsBean) and its
 * children are that room's fees. Selection is stored in the beans themselves, as FeesBean click
 * per fee and DetailsBean select per room. Tapping a room's icon sets all its fees to the room's
 * new state. Tapping a fee toggles it and sets the room as selected only when all its fees are.
 * Every change goes through onChanged, which redraws and reports to the listener the rooms that
 * have any selected fee.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.databinding.FeeItemBinding;
import tw.pelrolio.android.databinding.RoomSignBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 欠费详情（可选费项）：每组一个房屋，子项为其费项；点击费项切换选中（FeesBean.Click），
 * 点击房屋选中或取消其全部费项。
 */
public class DetailAdapter extends BaseExpandableListAdapter {

    public interface AdapterListener {
        /**
         * Called with the result of getSelectedId after every selection change.
         */
        void oncLick(List<ArrearsDetailBean.DetailsBean> selected);
    }

    private final LayoutInflater inflater;

    private AdapterListener listener;

    /**
     * The beans are held as given, so toggles write straight into the caller's objects.
     */
    private List<ArrearsDetailBean.DetailsBean> items;

    public DetailAdapter(Context context, AdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<ArrearsDetailBean.DetailsBean> items) {
        // Replacing the items neither clears nor reports selection; whatever flags the beans carry
        // are shown.
        this.items = items == null ? new ArrayList<ArrearsDetailBean.DetailsBean>() : items;
        notifyDataSetChanged();
    }

    /**
     * 有选中费项的房屋（选中的费项由 FeesBean.isClick() 标明）；未选任何费项时为空列表。
     */
    public List<ArrearsDetailBean.DetailsBean> getSelectedId() {
        List<ArrearsDetailBean.DetailsBean> selected = new ArrayList<>();
        for (ArrearsDetailBean.DetailsBean bean : items) {
            for (ArrearsDetailBean.DetailsBean.FeesBean fees : bean.getFees()) {
                if (fees.isClick()) {
                    selected.add(bean);
                    // The break adds a room once even when several of its fees are selected.
                    break;
                }
            }
        }
        // Whole room beans are returned, unselected fees included, so callers must still check
        // isClick per fee.
        return selected;
    }

    /**
     * 全选；已全部选中时取消全选。
     */
    public void selectAll() {
        // all starts true and is ANDed over every fee. Example: 3 fees with 2 selected gives
        // false, so every fee becomes selected; calling again gives true and clears them all. With
        // no fees at all it stays true.
        boolean all = true;
        for (ArrearsDetailBean.DetailsBean bean : items) {
            for (ArrearsDetailBean.DetailsBean.FeesBean fees : bean.getFees()) {
                all = all && fees.isClick();
            }
        }
        for (ArrearsDetailBean.DetailsBean bean : items) {
            // The room's select flag is set together with its fees so group icons match the
            // children.
            setGroupClick(bean, !all);
        }
        onChanged();
    }

    private void setGroupClick(ArrearsDetailBean.DetailsBean bean, boolean click) {
        bean.setSelect(click);
        for (ArrearsDetailBean.DetailsBean.FeesBean fees : bean.getFees()) {
            fees.setClick(click);
        }
    }

    private void onChanged() {
        // Views refresh before the listener is told, and the listener sees the state after the
        // change.
        notifyDataSetChanged();
        listener.oncLick(getSelectedId());
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A room whose fees list is null has no children.
        return items.get(groupPosition).getFees() == null ? 0 : items.get(groupPosition).getFees().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getFees().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RoomSignBinding binding;
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the view tag so a recycled convertView reuses it without
            // inflating again.
            convertView.setTag(binding);
        } else {
            binding = (RoomSignBinding) convertView.getTag();
        }
        final ArrearsDetailBean.DetailsBean bean = items.get(groupPosition);
        // A blank room sign is shown as empty text.
        binding.roomSignText.setText(AppUtils.isBlank(bean.getRoomSign()) ? "" : bean.getRoomSign());
        binding.selectIcon.setSelected(bean.isSelect());
        // The listener is set again on every call so a reused view acts on the room now in that
        // position.
        binding.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the room is currently selected, all its fees are cleared; otherwise all are
                // selected.
                setGroupClick(bean, !bean.isSelect());
                onChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FeeItemBinding binding;
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (FeeItemBinding) convertView.getTag();
        }
        final ArrearsDetailBean.DetailsBean bean = items.get(groupPosition);
        final ArrearsDetailBean.DetailsBean.FeesBean fees = bean.getFees().get(childPosition);
        binding.feeNameText.setText(fees.getCostName());
        binding.parkNameText.setText(AppUtils.isBlank(fees.getParkName()) ? "" : fees.getParkName());
        binding.timeText.setText(fees.getFeesDueDate());
        binding.debtText.setText(AppUtils.buildColorSpanText(fees.getDebtsAmount() + " 元",
                R.color.text_yellow, 0, 1));
        binding.damageText.setText(AppUtils.buildColorSpanText(fees.getDebtsLateAmount() + " 元",
                R.color.text_yellow, 0, 1));
        binding.pressCountText.setText(AppUtils.buildColorSpanText(fees.getUrgeFeesCount() + " 次",
                R.color.text_yellow, 0, 1));
        binding.etcCountText.setText(AppUtils.buildColorSpanText(fees.getSendLetterCount() + " 次",
                R.color.text_yellow, 0, 1));
        // The reason row shows only for fees with an urge count other than 0.
        binding.reasonLayout.setVisibility(fees.getUrgeFeesCount() == 0 ? View.GONE : View.VISIBLE);
        binding.reasonText.setText(AppUtils.isBlank(fees.getArrearsTypeName()) ? "" : fees.getArrearsTypeName());
        binding.statusIcon.setSelected(fees.isClick());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this fee is toggled, then the room flag is recomputed from all its fees.
                fees.setClick(!fees.isClick());
                boolean all = true;
                for (ArrearsDetailBean.DetailsBean.FeesBean f : bean.getFees()) {
                    // Example: fee A selected and fee B not; tapping B makes all true and the room
                    // selected, and tapping A afterwards makes the room unselected again.
                    all = all && f.isClick();
                }
                bean.setSelect(all);
                onChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
