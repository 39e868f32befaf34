/*
 * Shows pest-control task standards as an expandable list grouped by object, with per-object and
 * per-standard check boxes, result icons and risk-level editing. setStandards builds the groups
 * through groupByObject and resets every check mark. Ticking a group or a standard is allowed only
 * after setQrScanned(true); each toggle recomputes the group state and reports every standard to
 * the PestObjectListener. The risk-level button records the clicked position in groupIndex and
 * childIndex, then opens a bottom dialog. The chosen level comes back through onRiskLevelClick,
 * which writes it into that standard, saves it with PestBeanModel and calls onFresh.
 * applyTaskResult and isCurrentGroupChecked also act on the group held in groupIndex.
 */
package tw.pelrolio.android.adapter.pest;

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
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.inspection2.RiskLevelAdapter;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.Pest.PestObject;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 有害生物防制任务-对象任务的适配器
 * 每个对象展示对象名称
 * 展开显示对象下所有的作业标准
 */

public class PestObjectAdapter extends
        AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter
        .OnRiskLevelClickListener {

    /**
     * Public and replaced wholesale by setStandards. Every positional accessor below indexes into
     * it without bounds checks, so callers must pass positions inside the current groups.
     */
    public List<PestObject> objects = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    //风险等级选择对话框
    private Dialog rankDialog;
    //有害生物防制数据操作类
    private PestBeanModel pestModel;
    //基础信息数据类（风险等级等）
    private BaseInfoBeanModel baseInfoModel;
    //对象任务中标准选择的监听器
    private final PestObjectListener listener;
    //选择的标准的组索引
    private int groupIndex;
    //选择的标准的子索引
    private int childIndex;

    /**
     * Both flags start false. qrScanned gates every check-box tap; editMode controls whether the
     * risk-level row and button appear.
     */
    private boolean qrScanned;  //是否扫描二维码
    private boolean editMode;   //是否可编辑风险等级

    public PestObjectAdapter(Context context, PestObjectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        pestModel = new PestBeanModel();
        baseInfoModel = new BaseInfoBeanModel();
        this.qrScanned = false;
    }

    //设置扫描状态
    public void setQrScanned(boolean qrScanned) {
        this.qrScanned = qrScanned;
    }

    //设置是否可编辑风险等级
    public void setEditMode(boolean mode) {
        this.editMode = mode;
    }

    /**
     * Resetting groupIndex and childIndex to 0 makes applyTaskResult and isCurrentGroupChecked
     * target the first group until a risk-level button is clicked again.
     */
    public void setStandards(List<PestStandard> standards) {
        if (standards == null) standards = new ArrayList<>();
        objects = groupByObject(standards);
        groupIndex = 0;
        childIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return objects.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getObject(groupPosition);
    }

    //返回指定索引的对象
    public PestObject getObject(int groupPosition) {
        return objects.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    //返回指定对象下的一条作业标准
    public PestStandard getStandard(int groupPosition, int childPosition) {
        return objects.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Ids are plain positions, so a child's id equals its index within its own group. Children at
     * the same index in different groups share an id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        //分组的ID，这里为索引值
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        //子项的ID，这里为索引值
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        //表示分组ID和子选项ID是稳定的
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //设置子选中可用
        return true;
    }

    @Override
    @SuppressLint({ "DefaultLocale", "SetTextI18n" })
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        SelectableItemBinding groupBinding;
        // The group view is reused when the list passes one back. The binding is kept in the
        // view's tag, so later calls skip inflating.
        if (convertView == null) {
            groupBinding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent,
                    false);
            convertView = groupBinding.getRoot();
            convertView.setTag(groupBinding);
        } else {
            groupBinding =
                    (SelectableItemBinding) convertView.getTag();
        }

        // 根据分组是否展开设置箭头图标
        if (isExpanded) {
            groupBinding.ivArrow.setImageResource(R.mipmap.group_select);
        } else {
            groupBinding.ivArrow.setImageResource(R.mipmap.group_unselect);
        }

        //从objects中根据groupPosition取出对象
        final PestObject object = objects.get(groupPosition);
        // A null group leaves the recycled view's old name, icon and click handler in place.
        if (object != null) {
            //显示对象名称
            groupBinding.tvObjName.setText(object.getObjName());
            if (object.isChecked()) {
                groupBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context,
                        R.mipmap.inspection_plan_selected));
            } else {
                groupBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context,
                        R.mipmap.inspection_plan_unselected));
            }
            // Tapping the group check box flips the object and copies the new state to all its
            // non-null standards. The listener then receives the whole flattened list, not just
            // this group.
            groupBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!qrScanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //切换对象选中状态
                    toggleObjectChecked(object);
                    //把所有作业标准回调给监听器
                    listener.onClick(getAllStandards());
                    //刷新Adapter
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    @SuppressLint({ "DefaultLocale", "SetTextI18n" })
    public View getRealChildView(final int groupPosition,
                                 final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        PlanObjectItemBinding childBinding;
        // Child views reuse their binding through the view tag, in the same way as group views.
        if (convertView == null) {
            childBinding = DataBindingUtil.inflate(inflater,
                    R.layout.item_object_standrad, parent,
                    false);
            convertView = childBinding.getRoot();
            convertView.setTag(childBinding);
        } else {
            childBinding =
                    (PlanObjectItemBinding) convertView.getTag();
        }
        //当前对象
        final PestObject object = objects.get(groupPosition);
        //从对象中根据childPosition读出当前的标准（即当前标准）
        final PestStandard standard =
                object.getList().get(childPosition);
        //开始配置当前标准的具体信息
        if (standard != null) {
            // The icon reflects the standard's own flag. updateObjectChecked keeps the group icon
            // consistent with it after each child tap.
            if (standard.isChecked()) {
                childBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(
                        context, R.mipmap.inspection_plan_selected));
            } else {
                childBinding.ivCheck.setImageDrawable(ContextCompat.getDrawable(
                        context, R.mipmap.inspection_plan_unselected));
            }

            //设置风险等级背景
            if (AppUtils.isBlank(standard.getRiskLevelName())) {
                // 未设置风险等级时的背景
                childBinding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                // 已设置风险等级时的背景
                childBinding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }
            //设置对应的分值
            childBinding.tvScore.setText(standard.getOccupiedScore() + "分");
            //设置标准内容
            childBinding.tvCheckStandard.setText(standard.getCheckStandard());

            //显示标准的验收结果
            String taskResult;
            // A blank result becomes "" so the switch below never receives null and falls to the
            // default case.
            if (AppUtils.isBlank(standard.getTaskResult())) {
                taskResult = "";
            } else {
                taskResult = standard.getTaskResult();
            }
            // Pass values ("正常", "合格", "1") show the qualified icon. Fail values ("不正常", "不合格",
            // "0") show the unqualified icon. Anything else hides the icon.
            switch (taskResult) {
                case "正常":
                case "合格":
                case "1":
                    childBinding.ivResult.setVisibility(View.VISIBLE);
                    childBinding.ivResult.setImageResource(R.mipmap
                            .qualified);
                    // A passed standard never offers risk-level selection.
                    childBinding.btnSelectRiskLevel.setVisibility(View.INVISIBLE);
                    break;
                case "不正常":
                case "不合格":
                case "0":
                    childBinding.ivResult.setVisibility(View.VISIBLE);
                    childBinding.ivResult.setImageResource(R.mipmap
                            .unqualified);
                    // A failed standard offers the risk-level button only in edit mode.
                    childBinding.btnSelectRiskLevel.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    childBinding.ivResult.setVisibility(View.INVISIBLE);
                    childBinding.btnSelectRiskLevel.setVisibility(View.INVISIBLE);
                    break;
            }
            //判断是否为最后一个标准，是的话就显示
            if (childPosition < object.getList().size() - 1) {
                // The bottom divider is shown only under the last child. For example, with three
                // standards, children 0 and 1 give 0 < 2 and 1 < 2 and hide it, while child 2
                // fails 2 < 2 and shows it.
                childBinding.viewBottom.setVisibility(View.GONE);
            } else {
                childBinding.viewBottom.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the row's space, so rows keep one height whether or
            // not editing is on.
            childBinding.llRiskLevel.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
            // The placeholder text appears while no level name is set, matching the black
            // background chosen above.
            childBinding.tvRiskLevel.setText(AppUtils.isBlank(standard.getRiskLevelName()) ?
                    "风险等级" : standard.getRiskLevelName());
            childBinding.btnSelectRiskLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored in fields because onRiskLevelClick receives only the
                    // level. These fields also decide which group applyTaskResult and
                    // isCurrentGroupChecked act on: the group of the last risk-level click, or
                    // group 0 before any click since standards were last set.
                    groupIndex = groupPosition;
                    childIndex = childPosition;
                    //弹出风险等级选择框，可选等级由该标准的最高风险等级决定
                    showRankDialog(context, standard);
                }
            });
            //选择这条任务标准（执行过程中）
            childBinding.llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //验证是否进行扫码
                    if (!qrScanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show
                                ();
                    } else {
                        // Flip this standard first, then derive the object's state from all its
                        // children, so the group icon can turn on when the last child is ticked.
                        standard.setChecked(!standard.isChecked());
                        //根据标准选中状态更新对象选中状态
                        updateObjectChecked(object);
                        listener.onClick(getAllStandards());
                        //刷新Adapter
                        notifyDataSetChanged();
                    }
                }
            });
            //打开该标准的指引
            childBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the only handler in the list that checks listener for null; the
                    // others call it directly.
                    if (listener != null) {
                        listener.onGuideActivity(standard.getStandardId());
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * 切换对象的选中状态
     *
     * @param object 对象
     */
    private void toggleObjectChecked(PestObject object) {
        // Children always follow the object's new state. Ticking a partly ticked group therefore
        // ticks all of its children, and unticking a fully ticked group unticks them all.
        object.setChecked(!object.isChecked());
        // Null standards are skipped and keep no check state.
        for (PestStandard standard : object.getList()) {
            if (standard != null) {
                standard.setChecked(object.isChecked());
            }
        }
    }

    /**
     * 根据该PestObject中标准选中状态更新对象选中状态
     *
     * @param object 对象
     */
    private void updateObjectChecked(PestObject object) {
        // Starts as true, so an object whose list is empty or holds only nulls ends up checked.
        boolean isAllChecked = true;
        for (PestStandard standard : object.getList()) {
            if (standard != null) {
                //如果不全选中
                if (isAllChecked != standard.isChecked()) {
                    // The first non-null unchecked standard decides the result, so the loop can
                    // stop there.
                    isAllChecked = false;
                    break;
                }
            }
        }

        //如果该PestObject中标准全部被选中，那么object也处于选中状态
        object.setChecked(isAllChecked);
    }

    /**
     * 将验收结果应用到当前组中被选中的作业标准
     *
     * @param taskResult 作业验收结果
     */
    public void applyTaskResult(String taskResult) {
        // Acts only on groupIndex, which is the group of the last risk-level click or 0 after
        // setStandards. Standards in other groups are untouched even if they are ticked.
        if (objects.size() != 0)
            if (objects.get(groupIndex).getList() != null) {
                for (PestStandard standard : objects.get(groupIndex).getList()) {
                    // Only ticked standards receive the result; unticked ones keep their previous
                    // value.
                    if (standard.isChecked()) {
                        standard.setTaskResult(taskResult);
                    }
                }
                // The redraw is needed for the new results to change the result icons and button
                // visibility in getRealChildView.
                notifyDataSetChanged();
            }
    }

    /**
     * 获取所有的作业标准
     *
     * @return 所有的作业标准
     */
    public List<PestStandard> getAllStandards() {
        // A fresh list is built on each call, in group order then child order. Because it holds
        // the same standard objects, changes made to its items also change the adapter's data.
        List<PestStandard> standards = new ArrayList<>();
        for (PestObject object : objects) {
            if (object != null) {
                //将对象任务中得作业标准列表获取出来
                standards.addAll(object.getList());
            }
        }

        return standards;
    }

    /**
     * 设置所有的作业标准的选中状态
     *
     * @param isChecked 选中状态
     */
    public void setAllChecked(boolean isChecked) {
        // Ticking is applied in two passes: first all objects are set and their standards
        // collected, then every collected standard is set. The flattened list is then reported to
        // the listener once.
        if (objects != null) {
            List<PestStandard> standards = new ArrayList<>();
            for (PestObject object : objects) {
                if (object != null) {
                    object.setChecked(isChecked);
                    standards.addAll(object.getList());
                }
            }

            for (PestStandard standard : standards) {
                if (standard != null) {
                    standard.setChecked(isChecked);
                }
            }

            // Unlike the tap handlers, this path tolerates a null listener.
            if (listener != null) listener.onClick(standards);

            notifyDataSetChanged();
        }
    }

    /**
     * 当前组的作业标准是否全部选中
     *
     * @return 当前组的作业标准是否全部选中
     */
    public boolean isCurrentGroupChecked() {
        // The result is false when there are no groups or the current group's list is null.
        // Otherwise it starts true and stays true unless a non-null unchecked standard is found.
        boolean flag = false;

        //如果没有对象任务或者对象任务中没有作业标准，则默认不选中
        if (AppUtils.isListEmpty(objects)) {
            return flag;
        } else if (objects.size() == 0) {
            return flag;
        } else if (objects.get(groupIndex).getList() == null) {
            return flag;
        } else {
            // An empty standard list in the current group leaves the flag true, because the loop
            // below never runs.
            flag = true;
        }

        // Null entries are ignored, so a group holding only nulls counts as fully checked.
        for (PestStandard standard : objects.get(groupIndex).getList()) {
            //如果存在没有被选中的标准
            if (standard != null) {
                if (!standard.isChecked()) {
                    flag = false;
                    break;
                }
            }
        }
        return flag;
    }

    //在风险等级列表中选择等级后回调，把风险等级更新到选中的作业标准
    @Override
    public void onRiskLevelClick(RiskLevel riskLevel) {
        //选择了安全风险等级,就取消掉对应的弹出框
        rankDialog.dismiss();
        // The target standard is found from the indices stored by the risk-level button click, not
        // from the chosen level.
        PestStandard standard =
                objects.get(groupIndex).getList().get(childIndex);
        // Level id, name and coefficient are copied from the chosen RiskLevel.
        standard.setRiskLevel(riskLevel.getID());
        standard.setRiskLevelName(riskLevel.getLevel());
        standard.setCoefficient(riskLevel.getCoefficient());
        // The unqualified deduction is the full occupied score. The risk deduction scales that
        // score by the coefficient: a score of 5 with coefficient 2 gives 10.
        standard.setUnqualifiedDeduction(standard.getOccupiedScore());
        // The edited standard is persisted through PestBeanModel before the list is redrawn.
        // onFresh then receives the whole current group, not the single standard.
        standard.setRiskDeduction(standard.getOccupiedScore() * riskLevel.getCoefficient());
        //保存作业标准
        pestModel.updateTaskStandard(standard);
        //更新objects中的任务
        objects.get(groupIndex).getList().set(childIndex,
                standard);
        //刷新Adapter
        notifyDataSetChanged();
        //通知监听器刷新
        listener.onFresh(objects.get(groupIndex).getList());
    }

    //风险等级选择弹出框，选择后objects中对应的PestStandard会更新风险等级
    public void showRankDialog(Context context,
                               PestStandard standard) {
        // A new dialog is built on every call and kept in rankDialog, which lets onRiskLevelClick
        // and the close button dismiss the one currently open.
        rankDialog = new
                Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding rankBinding = DataBindingUtil.inflate(LayoutInflater
                .from(context), R.layout.dialog_rank, null, false);
        View view = rankBinding.getRoot();
        //将布局设置给Dialog
        rankDialog.setContentView(view);
        Window dialogWindow = rankDialog.getWindow();
        // Without a window, the dialog is neither configured nor shown, so no level can be chosen.
        if (dialogWindow != null) {
            //设置Dialog对外显示在底部
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0,
                    0);
            //获取对话框当前的参数值
            WindowManager.LayoutParams layoutParams =
                    dialogWindow.getAttributes();
            //宽度
            layoutParams.width =
                    WindowManager.LayoutParams.MATCH_PARENT;
            //水平边距
            layoutParams.horizontalMargin = 0;
            dialogWindow.setAttributes(layoutParams);

            // The selectable levels come from BaseInfoBeanModel, limited by this standard's
            // maximum risk-level name.
            List<RiskLevel> riskLevels =
                    baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
            // This adapter registers itself as the click listener, which is how a tap in the
            // dialog reaches onRiskLevelClick.
            RiskLevelAdapter adapter = new
                    RiskLevelAdapter(context, this);
            adapter.setRiskLevels(riskLevels);
            rankBinding.recyclerView.setLayoutManager(new
                    LinearLayoutManager(context));
            rankBinding.recyclerView.setHasFixedSize(true);
            rankBinding.recyclerView.setAdapter(adapter);
            // Closing without choosing leaves the standard and the stored indices unchanged.
            rankBinding.btnClose.setOnClickListener(new
                                                     View.OnClickListener() {
                public void onClick(View v) {
                    rankDialog.dismiss();
                }
            });

            rankDialog.show();
        }

    }

    //将输入的PestStandard按照所属对象分类，并创建对象类的列表
    private List<PestObject> groupByObject(List<PestStandard> standards) {
        // The names set records object names already seen. Groups therefore appear in the order
        // their first standard appears, and each name produces exactly one group.
        List<PestObject> objects = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (PestStandard standard : standards) {
            if (names.add(standard.getObjName())) {
                // Task, point and object ids for the group are copied from the first standard that
                // carries this name.
                PestObject object = new PestObject();
                object.setTaskId(standard.getTaskId());
                object.setPointId(standard.getPointId());
                object.setObjId(standard.getObjId());
                object.setObjName(standard.getObjName());
                objects.add(object);
                List<PestStandard> pestStandards = new
                        ArrayList<>();
                // A full rescan collects every standard with the same name. For n standards this
                // costs up to n×n comparisons, and the standards keep their original relative
                // order inside the group.
                for (PestStandard pestStandard : standards) {
                    if (standard.getObjName().equals(pestStandard.getObjName())) {
                        // Every grouped standard starts unticked, which is why setStandards also
                        // clears any earlier selection.
                        pestStandard.setChecked(false);
                        pestStandards.add(pestStandard);
                    }
                }
                object.setList(pestStandards);
            }
        }

        return objects;
    }

    /**
     * onClick fires after any tick change with all standards. onFresh fires after a risk level is
     * saved, with the current group. onGuideActivity fires with a standard's id from its guide
     * button.
     */
    public interface PestObjectListener {
        //作业标准选中状态改变时回调所有作业标准
        void onClick(List<PestStandard> standards);
        //风险等级更新后回调当前组的作业标准
        void onFresh(List<PestStandard> standards);
        //打开作业标准的指引
        void onGuideActivity(String standardId);
    }

}
