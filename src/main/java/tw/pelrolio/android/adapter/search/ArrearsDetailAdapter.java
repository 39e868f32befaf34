/*
 * Backs an animated expandable list of arrears details. Each group is one DetailsBean, drawn as a
 * title row showing its room sign. Its children are that bean's fees list, each drawn as a fee row
 * with the fee name, due date, debt, late charge and two counts. setGroups swaps in a whole new
 * list and triggers a redraw. Both row methods reuse a convertView by keeping the generated data
 * binding in the view's tag, so views are inflated only once per row object.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.databinding.FeeItemBinding;
import tw.pelrolio.android.databinding.RoomSignBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 欠费详情适配器
 */

public class ArrearsDetailAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Never null: the constructor and setGroups both fall back to an empty list, so getGroupCount
     * is 0 before any data arrives.
     */
    private List<ArrearsDetailBean.DetailsBean> groups;

    public ArrearsDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.groups = new ArrayList<>();
    }

    public void setGroups(List<ArrearsDetailBean.DetailsBean> groups) {
        // The caller's list object itself is kept, so changes the caller makes to it later appear
        // on the next redraw.
        this.groups = null == groups ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FeeItemBinding binding;
        // A new row inflates item_arrears_detail and stores its binding in the tag. A recycled row
        // reads the binding back instead. The cast below relies on the tag having been set here,
        // not by getGroupView.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (FeeItemBinding) convertView.getTag();
        }
        // The group's fees list must hold at least childPosition + 1 entries. A null entry skips
        // all the setters below.
        ArrearsDetailBean.DetailsBean.FeesBean fees = groups.get(groupPosition).getFees().get(childPosition);
        if (null != fees) {
            binding.feeNameText.setText(fees.getCostName());
            binding.timeText.setText(fees.getFeesDueDate());
            // Each amount or count gets its unit appended (元 or 次) and goes to
            // AppUtils.buildColorSpanText with text_yellow and the range 0 to 1. For example, a
            // debt whose string form is 120 becomes "120 元" before styling.
            binding.debtText.setText(AppUtils.buildColorSpanText(fees.getDebtsAmount() + " 元",
                    R.color.text_yellow, 0, 1));
            binding.damageText.setText(AppUtils.buildColorSpanText(fees.getDebtsLateAmount() + " 元",
                    R.color.text_yellow, 0, 1));
            binding.pressCountText.setText(AppUtils.buildColorSpanText(fees.getUrgeFeesCount() + " 次",
                    R.color.text_yellow, 0, 1));
            binding.etcCountText.setText(AppUtils.buildColorSpanText(fees.getSendLetterCount() + " 次",
                    R.color.text_yellow, 0, 1));
            // Visibility is set in both branches because a recycled row may still carry the
            // previous fee's state. A fee with 0 reminders hides the reason line, and any other
            // count shows it.
            if (fees.getUrgeFeesCount() == 0){
                //没有催缴信息，欠费原因项隐藏
                binding.reasonLayout.setVisibility(View.GONE);
            }else {
                binding.reasonLayout.setVisibility(View.VISIBLE);
            }
            // A blank type name is shown as an empty string rather than passed through.
            binding.reasonText.setText(AppUtils.isBlank(fees.getArrearsTypeName()) ? "" : fees.getArrearsTypeName());
            //图标不显示
            binding.statusIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Delegates to the typed getter so callers outside the framework can avoid a cast.
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The number of child rows for a group is the size of its fees list, which must not be
        // null.
        return groups.get(groupPosition).getFees().size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    public ArrearsDetailBean.DetailsBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public ArrearsDetailBean.DetailsBean.FeesBean getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getFees().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group id is unique only among groups and a child
        // id only within its group.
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
        // Same reuse pattern as the child rows, but with item_arrears_detail_title and a
        // RoomSignBinding kept in the tag.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RoomSignBinding) convertView.getTag();
        }
        ArrearsDetailBean.DetailsBean bean = groups.get(groupPosition);
        if (null != bean) {
            binding.roomSignText.setText(AppUtils.isBlank(bean.getRoomSign()) ? "" : bean.getRoomSign());
            //图标不显示
            binding.statusIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
