/*
 * Groups a flat list of task standards into one expandable group per object name, and shows them
 * in an animated expandable list. A group row checks or discards all of its standards, and each
 * child row shows score, standard text and result icon, with its own check, discard and guide
 * buttons. State lives on the PointObject and TaskStandard beans, which the adapter changes in
 * place. Discard and risk edits are saved through planModel, followed by notifyDataSetChanged and
 * a report to the OnStandardActionListener. currentGroupIndex and currentChildIndex are set by a
 * child's discard click and read later by applyResultToChecked, getAbnormalSummary and
 * onRiskLevelClick. Child checks are refused until setScanned(true) has been called.
 */
package tw.pelrolio.android.adapter.inspection2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointObject;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.util.AppUtils;

/*********************************************
 *描述:巡更标准的适配器
 *********************************************/
public class InspectionStandardAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Replaced as a whole by setStandards. Each group's list holds the same TaskStandard instances
     * that were passed in, so changes made here are visible to whoever supplied them.
     */
    public List<PointObject> pointObjects = new ArrayList<>();
    /**
     * Created by this adapter. It answers whether a task allows discarding and saves changed
     * standards.
     */
    private final InspectionPlanModel planModel;
    private final BaseInfoBeanModel baseInfoModel;
    private final OnStandardActionListener listener;
    /**
     * Only decides whether viewEditable is visible on child rows.
     */
    private boolean editable;
    /**
     * Gates child check clicks. The constructor sets it to false until setScanned(true) is called.
     */
    private boolean scanned;
    /**
     * Position of the child whose discard button was last clicked. Both start at 0, so before any
     * such click the methods that read them act on the first group and its first child.
     */
    private int currentGroupIndex, currentChildIndex;
    private Dialog riskDialog;
    /**
     * When true, discard controls on group rows are hidden, and onRiskLevelClick hands the edited
     * standard to listener.onRiskChoose instead of saving it through planModel.
     */
    private boolean readOnly = false;

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * A null list becomes an empty one, giving zero groups. groupByObject resets every standard's
     * checked flag to false, so any earlier selection is lost.
     */
    public void setStandards(List<TaskStandard> standards) {
        if (standards == null) {
            standards = new ArrayList<>();
        }
        pointObjects = groupByObject(standards);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Assumes the group's list is non-null; groupByObject always sets one.
        return pointObjects.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getPointObject(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return pointObjects.size();
    }

    public PointObject getPointObject(int groupPosition) {
        return pointObjects.get(groupPosition);
    }

    public TaskStandard getStandard(int groupPosition, int childPosition) {
        return pointObjects.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group i has id i, and child j has id j in every group.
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public InspectionStandardAdapter(Context context, OnStandardActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        planModel = new InspectionPlanModel();
        baseInfoModel = new BaseInfoBeanModel();
        scanned = false;
    }

    /**
     * Flattens the groups in order into a new list on each call. Null groups are skipped, but null
     * entries inside a group's list are kept. Example: groups holding 2 and 3 standards give a
     * list of 5.
     */
    public List<TaskStandard> getAllStandards() {
        List<TaskStandard> allStandards = new ArrayList<>();

        for (PointObject pointObject : pointObjects) {
            if (pointObject != null) {
                allStandards.addAll(pointObject.getList());
            }
        }
        return allStandards;
    }

    /**
     * Flips the group flag first, then copies the new value to every non-null child, so children
     * end up matching the group even if they were mixed before.
     */
    private void toggleGroupChecked(PointObject pointObject) {
        pointObject.setChecked(!pointObject.isChecked());
        for (TaskStandard standard : pointObject.getList()) {
            if (standard != null) {
                standard.setChecked(pointObject.isChecked());
            }
        }
    }

    /**
     * Flips the group's discard flag. For each non-null child it clears the check, copies the
     * discard flag, sets the result to the discard string or back to empty, and saves the child.
     * The group's own check is cleared inside that loop, so a group with no non-null children
     * keeps its checked flag.
     */
    private void toggleGroupDiscard(PointObject pointObject) {
        pointObject.setDiscard(!pointObject.isDiscard());
        for (TaskStandard standard : pointObject.getList()) {
            if (standard != null) {
                pointObject.setChecked(false);
                standard.setChecked(false);
                standard.setIsDiscard(pointObject.isDiscard());
                standard.setTaskResult(pointObject.isDiscard() ? "甩项" : "");
                planModel.updateTaskStandard(standard);
            }
        }
    }

    /**
     * The group counts as checked only if every non-null child is checked. Nulls are ignored, and
     * an empty list leaves the group checked. Example: children [checked, unchecked] give false.
     */
    private void updateGroupChecked(PointObject pointObject) {
        boolean isAllChecked = true;
        for (TaskStandard standard : pointObject.getList()) {
            if (standard != null && true != standard.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        pointObject.setChecked(isAllChecked);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SelectableItemBinding groupBinding;
        if (convertView == null) {
            groupBinding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = groupBinding.getRoot();
            convertView.setTag(groupBinding);
        } else {
            groupBinding = (SelectableItemBinding) convertView.getTag();
        }

        // The arrow icon follows the list's expanded state, not the group data.
        if (isExpanded) {
            groupBinding.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            groupBinding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }

        final PointObject pointObject = pointObjects.get(groupPosition);
        if (pointObject != null) {
            groupBinding.tvObjName.setText(pointObject.getObjName());

            if (pointObject.isChecked()){
                groupBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            }else{
                groupBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            groupBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discarded groups ignore check clicks. The listener receives the whole
                    // flattened list, not just this group.
                    if (!pointObject.isDiscard()) {
                        toggleGroupChecked(pointObject);
                        listener.onClick(getAllStandards());
                        notifyDataSetChanged();
                    }
                }
            });

            // The discard button is hidden in read-only mode. Otherwise it is shown only when
            // planModel allows discarding for this task, and it is hidden when it doesn't.
            if (readOnly) {
                groupBinding.tvDiscard.setVisibility(View.GONE);
            } else {
                if (planModel.isDiscard(pointObject.getTaskId())) {
                    groupBinding.tvDiscard.setVisibility(View.VISIBLE);
                    groupBinding.tvDiscard.setText(pointObject.isDiscard() ? "取消甩项" : "甩项");
                    groupBinding.tvObjName.setTextColor(pointObject.isDiscard() ? ContextCompat.getColor(context, R.color.line) : ContextCompat.getColor(context, R.color.text_color));
                    groupBinding.tvDiscard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No listener call here; toggleGroupDiscard has already saved each
                            // child through planModel.
                            toggleGroupDiscard(pointObject);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    groupBinding.tvDiscard.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlanObjectItemBinding childBinding;
        if (convertView == null) {
            childBinding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = childBinding.getRoot();
            convertView.setTag(childBinding);
        } else {
            childBinding = (PlanObjectItemBinding) convertView.getTag();
        }

        final PointObject pointObject = pointObjects.get(groupPosition);
        final TaskStandard standard = pointObject.getList().get(childPosition);
        if (standard != null) {


            if (standard.isChecked()){
                childBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            }else{
                childBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            childBinding.tvScore.setText(standard.getOccupiedScore() + "分");
            childBinding.tvStandard.setText(standard.getCheckStandard());
            childBinding.tvStandard.setTextColor(standard.getIsDiscard() ? ContextCompat.getColor(context, R.color.line) : ContextCompat.getColor(context, R.color.text_color));
            childBinding.layoutExtra.setVisibility(View.GONE);

            if (!readOnly) {
                childBinding.tvDiscard.setVisibility(View.VISIBLE);
                childBinding.layoutDiscard.setVisibility(View.VISIBLE);
            }
            // A blank result is turned into the empty string so the switch never receives null.
            // Three spellings map to the qualified icon and three to the unqualified icon.
            // Anything else, including the discard string, hides the icon with INVISIBLE so it
            // keeps its space.
            switch (AppUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult()) {
                case "正常":
                case "合格":
                case "1":
                    childBinding.ivResult.setVisibility(View.VISIBLE);
                    childBinding.ivResult.setImageResource(R.mipmap.qualified);
                    break;
                case "不正常":
                case "不合格":
                case "0":
                    childBinding.ivResult.setVisibility(View.VISIBLE);
                    childBinding.ivResult.setImageResource(R.mipmap.unqualified);
                    break;
                default:
                    childBinding.ivResult.setVisibility(View.INVISIBLE);
                    break;
            }
            // Only the last child of a group shows the bottom line. With 3 children, positions 0
            // and 1 hide it and position 2 shows it.
            if (childPosition < pointObject.getList().size() - 1) {
                childBinding.viewBottomLine.setVisibility(View.GONE);
            } else {
                childBinding.viewBottomLine.setVisibility(View.VISIBLE);
            }
            childBinding.viewEditable.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
            childBinding.tvDiscard.setText(standard.getIsDiscard() ? "取消甩项" : "甩项");

            childBinding.layoutDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position must be stored before toggling, because toggleStandardDiscard
                    // reads currentGroupIndex to recompute the group's discard flag. The listener
                    // gets only this group's list.
                    currentGroupIndex = groupPosition;
                    currentChildIndex = childPosition;
                    toggleStandardDiscard(standard);
                    notifyDataSetChanged();
                    listener.onFresh(pointObject.getList());
                }
            });

            childBinding.layoutCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking requires a prior scan, and discarded standards ignore the click.
                    // After a toggle the group flag is recomputed so the group checkbox reflects
                    // its children.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else if (!standard.getIsDiscard()) {
                        standard.setChecked(!standard.isChecked());
                        updateGroupChecked(pointObject);
                        listener.onClick(getAllStandards());
                        notifyDataSetChanged();
                    }
                }
            });

            childBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guide clicks are ignored when no listener was given.
                    if (listener != null) {
                        listener.onGuideActivity(standard.getStandardId());
                    }
                }
            });

        }
        return convertView;
    }

    /**
     * Applies the result only to checked standards in the current group. Nothing happens when
     * the current group is not in the list.
     */
    public void applyResultToChecked(String result) {
        // The group is chosen by currentGroupIndex, which the last child discard click set.
        if (currentGroupIndex < pointObjects.size()) {
            if (pointObjects.get(currentGroupIndex).getList() != null) {
                for (TaskStandard standard : pointObjects.get(currentGroupIndex).getList()) {
                    if (standard.isChecked()) {
                        standard.setTaskResult(result);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds objName-checkStandard pairs, joined by commas, for standards in the current group
     * whose result exactly equals the literal below. Whether a comma follows depends on the list
     * index, not on how many matches there are. Example: matches at positions 0 and 2 of 3 give
     * "A-x,A-z".
     */
    public String getAbnormalSummary() {
        StringBuilder builder = new StringBuilder();
        if (currentGroupIndex < pointObjects.size() && pointObjects.get(currentGroupIndex).getList() != null) {
            int size = pointObjects.get(currentGroupIndex).getList().size();
            for (int i = 0; i < size; i++) {
                if ("不正常".equals(pointObjects.get(currentGroupIndex).getList().get(i).getTaskResult())) {
                    builder.append(pointObjects.get(currentGroupIndex).getList().get(i).getObjName())
                            .append("-")
                            .append(pointObjects.get(currentGroupIndex).getList().get(i).getCheckStandard());
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Groups and standards that are not discarded take the given value; discarded ones keep
     * theirs. Every collected standard, discarded or not, goes to the listener.
     */
    public void selectAll(boolean selected) {
        if (pointObjects != null) {
            List<TaskStandard> standards = new ArrayList<>();
            for (PointObject pointObject : pointObjects) {
                if (pointObject != null) {
                    if (!pointObject.isDiscard()) {
                        pointObject.setChecked(selected);
                    }
                    standards.addAll(pointObject.getList());
                }
            }
            for (TaskStandard standard : standards) {
                if (standard != null) {
                    if (!standard.getIsDiscard()) {
                        standard.setChecked(selected);
                    }
                }
            }
            if (listener != null) {
                listener.onClick(standards);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only standards from groups that are not discarded are collected, and null standards are
     * skipped. An empty or fully discarded list gives true.
     */
    public boolean isAllChecked() {
        boolean isAllChecked = true;
        List<TaskStandard> standards = new ArrayList<>();

        for (PointObject pointObject : pointObjects) {
            if (pointObject != null) {
                if (!pointObject.isDiscard()) {
                    standards.addAll(pointObject.getList());
                }
            }
        }

        for (TaskStandard standard : standards) {
            if (standard != null) {
                if (!standard.isChecked()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        return isAllChecked;
    }

    @Override
    public void onRiskLevelClick(RiskLevel level) {
        // Applies the chosen level to the child whose discard button was last clicked, identified
        // by currentGroupIndex and currentChildIndex.
        if (riskDialog != null) {
            riskDialog.dismiss();
        }

        TaskStandard standard = pointObjects.get(currentGroupIndex).getList().get(currentChildIndex);
        standard.setRiskLevel(level.getID());
        standard.setRiskLevelName(level.getLevel());
        standard.setCoefficient(level.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction is that
        // score times the level's coefficient. Example: score 10 with coefficient 2 gives 20.
        standard.setUnqualifiedDeduction(standard.getOccupiedScore());
        standard.setRiskDeduction(standard.getOccupiedScore() * level.getCoefficient());

        // The edit is saved through planModel only when not read-only. In read-only mode the
        // listener receives the standard instead.
        if (!readOnly) {
            planModel.updateTaskStandard(standard);
        } else {
            listener.onRiskChoose(standard);
        }

        // Writes back the same object already held at that position.
        pointObjects.get(currentGroupIndex).getList().set(currentChildIndex, standard);
        notifyDataSetChanged();
        listener.onFresh(pointObjects.get(currentGroupIndex).getList());
    }


    /**
     * Clears the check, flips the discard flag, sets the result to the discard string or to empty,
     * and saves. The group at currentGroupIndex is then marked discarded only if all its standards
     * are, so callers must set that index first. Example: in a group of 3, discarding the last
     * remaining one marks the group; undiscarding any one clears it.
     */
    private void toggleStandardDiscard(TaskStandard standard) {
        standard.setChecked(false);
        standard.setIsDiscard(!standard.getIsDiscard());
        standard.setTaskResult(standard.getIsDiscard() ? "甩项" : "");
        planModel.updateTaskStandard(standard);

        PointObject object = pointObjects.get(currentGroupIndex);
        boolean isAllDiscard = true;
        for (TaskStandard standard1 : object.getList()) {
            if (standard != null) {
                if (!standard1.getIsDiscard()) {
                    isAllDiscard = false;
                    break;
                }
            }
        }
        object.setDiscard(isAllDiscard);
    }

    /**
     * Groups standards by object name in order of first appearance, and the HashSet keeps one
     * group per name. A group's task, point and object ids and its discard flag come from the
     * first standard with that name. Each new group rescans the whole input, so the work is groups
     * times standards.
     */
    private List<PointObject> groupByObject(List<TaskStandard> standards) {
        List<PointObject> pointObjects = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        for (TaskStandard standard : standards) {
            if (set.add(standard.getObjName())) {
                PointObject pointObject = new PointObject();
                pointObject.setTaskId(standard.getTaskId());
                pointObject.setPointId(standard.getPointId());
                pointObject.setObjId(standard.getObjId());
                pointObject.setObjName(standard.getObjName());
                pointObject.setDiscard(standard.getIsDiscard());
                List<TaskStandard> taskStandards = new ArrayList<>();
                for (TaskStandard s : standards) {
                    if (standard.getObjName().equals(s.getObjName())) {
                        //默认都不选中
                        s.setChecked(false);
                        taskStandards.add(s);
                    }
                }
                pointObjects.add(pointObject);
                pointObject.setList(taskStandards);
            }
        }
        return pointObjects;
    }

    /**
     * onClick follows check changes, onFresh delivers one group's list after a discard or risk
     * change, and onGuideActivity receives a standard id. onRiskChoose receives the edited
     * standard only in read-only mode.
     */
    public interface OnStandardActionListener {
        void onClick(List<TaskStandard> standards);

        void onGuideActivity(String standardId);


        void onFresh(List<TaskStandard> standards);

        void onRiskChoose(TaskStandard standard);
    }
}
