/*
 * Drives an animated expandable list where each group is an inspection object and its children are
 * that object's check standards. setStandards turns a flat list of standards into groups by object
 * name. The checked marks of a group and its children are kept in step by toggleObject,
 * syncObjectChecked and selectAll, and each change passes the full standard list to the listener.
 * Tapping a child's risk-level layout records groupIndex and childIndex and opens a bottom dialog.
 * Its RiskLevelAdapter calls back onRiskLevelClick, which updates that standard, hands it to
 * beanModel and reports the group's list through onFresh. The dialog must be opened before that
 * callback can run, because rankDialog is only created in showRankDialog.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.inspection2.RiskLevelAdapter;
import tw.pelrolio.android.bean.Green.GreenObject;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.util.AppUtils;

public class StandardExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {
    /**
     * 是否点击扫完
     */
    private boolean qrScanned;
    /**
     * 是否可编辑
     */
    private boolean editable;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A new dialog is created on each showRankDialog call; onRiskLevelClick and the cancel view
     * dismiss the latest one.
     */
    private Dialog rankDialog;
    /**
     * Position of the standard whose risk-level layout was last tapped. Both are 0 until then and
     * again after setStandards, and are read by onRiskLevelClick, applyTaskResult and
     * isCurrentGroupAllChecked.
     */
    private int groupIndex;
    private int childIndex;
    /**
     * Receives each standard changed in onRiskLevelClick through updateTaskStandard.
     */
    private GreenBeanModel beanModel;
    /**
     * Supplies the risk levels listed in the rank dialog.
     */
    private BaseInfoBeanModel baseInfoModel;
    private final OnPlanActionListener listener;
    /**
     * Group list indexed by every group and child position; setStandards replaces it as a whole.
     */
    public List<GreenObject> objects = new ArrayList<>();

    public StandardExpandableAdapter(Context context, OnPlanActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        beanModel = new GreenBeanModel();
        baseInfoModel = new BaseInfoBeanModel();
        // Until setQrScanned(true) is called, tapping a child only shows a toast. editable also
        // starts false, which hides the score and rank layouts.
        qrScanned = false;
    }

    public void setQrScanned(boolean scanned) {
        this.qrScanned = scanned;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setStandards(List<GreenStandard> standards) {
        this.objects = groupByObject(standards == null ? new ArrayList<>() : standards);
        // Both indices are reset because the old positions may be out of range in the new groups.
        groupIndex = 0;
        childIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Each group's list is never null after groupByObject, which gives every group a new list.
        return this.objects.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getObject(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.objects.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public GreenObject getObject(int groupPosition) {
        return this.objects.get(groupPosition);
    }

    public GreenStandard getStandard(int groupPosition, int childPosition) {
        return this.objects.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * @param groupPosition 组的索引
     * @param isExpanded    表示组是展开还是折叠
     * @param convertView   是一个之前的组视图的视图对象（如果不为 null），这是一个可以使用的回收视图
     * @param parent        组视图绑定到的父视图 ExpandableListView
     * @return 组视图
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        SelectableItemBinding binding;
        // The binding is stored as the view's tag, so a recycled view gets its binding back
        // without inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(this.inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SelectableItemBinding) convertView.getTag();
        }
        if (isExpanded) {
            binding.selectImage.setImageResource(R.mipmap.group_select);
        } else {
            binding.selectImage.setImageResource(R.mipmap.group_unselect);
        }
        final GreenObject object = this.objects.get(groupPosition);
        if (object != null) {
            binding.objNameText.setText(object.getObjName());
            if (object.isChecked()) {
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected));
            } else {
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected));
            }
            // Toggles the group and all of its standards, reports every standard across all
            // groups, then redraws so the child marks match.
            binding.statusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleObject(object);
                    listener.onClick(getAllStandards());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * @param groupPosition 包含子项的组的索引
     * @param childPosition 子级位置的索引
     * @param isLastChild   这是组中的最后一个子级
     * @param convertView   是以前的子视图（如果不为空），这是一个可以使用的回收视图
     * @param parent        父视图子视图绑定到的 ExpandableListView
     * @return 子视图
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlanObjectItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(this.inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PlanObjectItemBinding) convertView.getTag();
        }
        final GreenObject object = this.objects.get(groupPosition);
        final GreenStandard standard = object.getList().get(childPosition);
        if (standard != null) {
            if (standard.isChecked()) {
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected));
            } else {
                binding.statusImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected));
            }
            if (AppUtils.isBlank(standard.getRiskLevelName())) {
                binding.rankText.setBackgroundResource(R.drawable.black);
            } else {
                binding.rankText.setBackgroundResource(R.drawable.blue_ea);
            }
            binding.markText.setText(standard.getOccupiedScore() + "分");
            binding.contentText.setText(standard.getCheckStandard());
            // A blank result becomes "", so the switch below always has a non-null value and falls
            // to default.
            String taskResult = AppUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult();
            // Text and numeric forms are treated alike: "不正常", "不合格" and "0" count as failed, and
            // "正常", "合格" and "1" count as passed. Only a failed standard in editable mode shows
            // the rank layout, so a risk level can be picked only for failures.
            switch (taskResult) {
                case "不正常":
                case "不合格":
                case "0":
                    binding.stateImage.setVisibility(View.VISIBLE);
                    binding.stateImage.setImageResource(R.mipmap.unqualified);
                    binding.rankLayout.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
                    break;
                case "正常":
                case "合格":
                case "1":
                    binding.stateImage.setVisibility(View.VISIBLE);
                    binding.stateImage.setImageResource(R.mipmap.qualified);
                    binding.rankLayout.setVisibility(View.INVISIBLE);
                    break;
                default:
                    binding.stateImage.setVisibility(View.INVISIBLE);
                    binding.rankLayout.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the last child of a group shows the bottom line; with 3 children, positions 0
            // and 1 hide it and position 2 shows it.
            if (childPosition < object.getList().size() - 1) {
                binding.bottomLine.setVisibility(View.GONE);
            } else {
                binding.bottomLine.setVisibility(View.VISIBLE);
            }
            binding.scoreLayout.setVisibility(!editable ? View.INVISIBLE : View.VISIBLE);
            binding.rankText.setText(AppUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
            binding.rankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positions are recorded before the dialog opens so onRiskLevelClick can
                    // find this standard later.
                    groupIndex = groupPosition;
                    childIndex = childPosition;
                    showRankDialog(context, standard);
                }
            });
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!qrScanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        // After flipping the child, the group mark is recomputed, so it is checked
                        // exactly when all of its non-null standards are checked.
                        standard.setChecked(!standard.isChecked());
                        syncObjectChecked(object);
                        listener.onClick(getAllStandards());
                        notifyDataSetChanged();
                    }
                }
            });
            binding.guideImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGuideActivity(standard.getStandardId());
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 该对象下所有标准打上相同标注
     */
    private void toggleObject(GreenObject object) {
        // The group's new state is copied to every non-null child. For example, an unchecked group
        // with 1 of 3 children checked becomes checked, and all 3 children become checked.
        object.setChecked(!object.isChecked());
        for (GreenStandard standard : object.getList()) {
            if (standard != null) {
                standard.setChecked(object.isChecked());
            }
        }
    }

    /**
     * 同步该对象下标准是否全部选中-对象状态
     */
    private void syncObjectChecked(GreenObject object) {
        boolean allChecked = true;
        for (GreenStandard standard : object.getList()) {
            // Null standards are ignored, so a group whose standards are all null or empty is
            // marked checked.
            if (standard != null && true != standard.isChecked()) {
                allChecked = false;
                break;
            }
        }
        object.setChecked(allChecked);
    }

    /**
     * 选中项应用结果
     */
    public void applyTaskResult(String content) {
        // Applies only to the checked standards in group groupIndex, which is the group where the
        // rank dialog was last opened, or 0 if it was not opened since setStandards. Nothing
        // happens when there are no groups.
        if (this.objects.size() != 0 && this.objects.get(groupIndex).getList() != null) {
            for (GreenStandard standard : this.objects.get(groupIndex).getList()) {
                if (standard.isChecked()) {
                    standard.setTaskResult(content);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取所有标准对象
     */
    public List<GreenStandard> getAllStandards() {
        // Builds a new flat list in group order that holds the same standard objects, so changes
        // to them show up in the adapter.
        List<GreenStandard> standards = new ArrayList<>();
        for (GreenObject object : this.objects) {
            if (object != null) {
                standards.addAll(object.getList());
            }
        }
        return standards;
    }

    /**
     * 全选/取消全选
     *
     * @param selected true全选 false全部取消
     */
    public void selectAll(boolean selected) {
        // Sets the groups and their standards to the same state. The listener gets the flat list,
        // and the redraw updates all marks.
        if (this.objects != null) {
            List<GreenStandard> standards = new ArrayList<>();
            // 取出所有对象下的标准，用于矫正同步打对象标注
            for (GreenObject object : this.objects) {
                if (object != null) {
                    object.setChecked(selected);
                    standards.addAll(object.getList());
                }
            }
            for (GreenStandard standard : standards) {
                if (standard != null) {
                    standard.setChecked(selected);
                }
            }
            if (listener != null) {
                listener.onClick(standards);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 是否当前分组全部选中
     *
     * @return true or false
     */
    public boolean isCurrentGroupAllChecked() {
        boolean checked = false;
        // With no groups it returns false. Null standards are skipped, so a group holding only
        // nulls counts as fully checked.
        if (!AppUtils.isListEmpty(this.objects) && this.objects.size() != 0 && this.objects.get(this.groupIndex).getList() != null) {
            checked = true;
            for (GreenStandard standard : this.objects.get(groupIndex).getList()) {
                if (standard != null && !standard.isChecked()) {
                    checked = false;
                    break;
                }
            }
        }
        return checked;
    }

    // 风险等级选择回调
    @Override
    public void onRiskLevelClick(RiskLevel level) {
        rankDialog.dismiss();
        // 刷新本地数据
        GreenStandard standard = this.objects.get(groupIndex).getList().get(childIndex);
        // Copies the chosen level's id, name and coefficient onto the standard at the recorded
        // group and child.
        standard.setRiskLevel(level.getID());
        standard.setRiskLevelName(level.getLevel());
        standard.setCoefficient(level.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction is that
        // score times the coefficient; for example, a score of 10 and a coefficient of 2 give 20.
        standard.setUnqualifiedDeduction(standard.getOccupiedScore());
        standard.setRiskDeduction(standard.getOccupiedScore() * level.getCoefficient());
        // 刷新数据库数据
        beanModel.updateTaskStandard(standard);
        this.objects.get(groupIndex).getList().set(childIndex, standard);
        notifyDataSetChanged();
        // Only the edited group's standards go to onFresh, unlike onClick, which gets every
        // standard.
        listener.onFresh(this.objects.get(groupIndex).getList());
    }

    /**
     * Opens a full-width sheet at the bottom of the screen listing the risk levels allowed up to
     * the standard's maximum risk level name. It passes this adapter as the click listener, so a
     * choice reaches onRiskLevelClick.
     */
    public void showRankDialog(Context context, GreenStandard standard) {
        rankDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding rankBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
        View view = rankBinding.getRoot();
        rankDialog.setContentView(view);
        Window dialogWindow = rankDialog.getWindow();
        // Without a window the dialog is created but never filled or shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            List<RiskLevel> riskLevels = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
            RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(context, this);
            riskLevelAdapter.setRiskLevels(riskLevels);
            rankBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            rankBinding.recyclerView.setHasFixedSize(true);
            rankBinding.recyclerView.setAdapter(riskLevelAdapter);
            rankBinding.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankDialog.dismiss();
                }
            });
            rankDialog.show();
        }
    }

    /**
     * 将标准按对象区分
     */
    private List<GreenObject> groupByObject(List<GreenStandard> standards) {
        // Groups standards by object name in first-seen order. Each group's task, point and object
        // ids come from the first standard with that name, and every standard's checked mark is
        // reset to false. For example, names A, B, A give group A with the 1st and 3rd standards
        // and group B with the 2nd.
        List<GreenObject> objects = new ArrayList<>();
        // 利用set的特性，add进去时，遇到相同元素返回值为false
        HashSet<String> set = new HashSet<>();
        for (GreenStandard standard : standards) {
            boolean result = set.add(standard.getObjName());
            if (result) {
                GreenObject object = new GreenObject();
                object.setTaskId(standard.getTaskId());
                object.setPointId(standard.getPointId());
                object.setObjId(standard.getObjId());
                object.setObjName(standard.getObjName());
                objects.add(object);

                List<GreenStandard> list = new ArrayList<>();
                for (GreenStandard item : standards) {
                    // Every repeated name triggers a full pass over all standards, so the work
                    // grows with the square of the list length.
                    if (standard.getObjName().equals(item.getObjName())) {
                        item.setChecked(false);
                        list.add(item);
                    }
                }
                object.setList(list);
            }
        }
        return objects;
    }

    /**
     * onClick gets the flat list after any check change, onFresh gets one group's list after a
     * risk level is picked, and onGuideActivity gets the standard id when its guide image is
     * tapped.
     */
    public interface OnPlanActionListener {
        void onFresh(List<GreenStandard> standards);

        void onClick(List<GreenStandard> standards);

        void onGuideActivity(String standardId);
    }

}
