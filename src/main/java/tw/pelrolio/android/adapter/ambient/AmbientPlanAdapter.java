/*
 * Drives a two-level expandable checklist: standards handed to setStandards are grouped by object
 * name into AmbientObject groups, each shown as a header with a check icon and its standards as
 * child rows. Checking a header or a row updates the checked flags on both levels and reports the
 * flattened standard list to the OnStandardActionListener. Rows with a failing result can open a
 * bottom-sheet risk-level dialog. The tapped row's group and child positions are stored in fields,
 * so the dialog's callback, applyTaskResult and isGroupAllChecked all act on that row's group.
 * Risk choices are written through AmbientBeanModel and then reported back through onFresh.
 */
package tw.pelrolio.android.adapter.ambient;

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
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.bean.Ambient.AmbientObject;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.util.AppUtils;

public class AmbientPlanAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {

    private Context context;
    /**
     * Replaced wholesale by setStandards. Each group holds the same AmbientStandard objects that
     * getAllStandards and selectAll hand out, so flag changes made through any of them are shared.
     */
    public List<AmbientObject> objects = new ArrayList<>();
    private LayoutInflater inflater;
    private final OnStandardActionListener listener;
    private Dialog dialog;
    private AmbientBeanModel model;
    private BaseInfoBeanModel baseInfoModel;
    /**
     * Controls whether each child's action row appears and, for failing results, whether the
     * risk-level button appears.
     */
    private boolean showActions;

    /**
     * Gate for row-level checking: until it is set true, tapping a row only shows a toast. Group
     * header checks and selectAll do not consult it.
     */
    private boolean scanned;

    public AmbientPlanAdapter(Context context, OnStandardActionListener listener){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        model = new AmbientBeanModel();
        baseInfoModel = new BaseInfoBeanModel();
        scanned = false;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setStandards(List<AmbientStandard> standards) {
        // Null becomes an empty list, giving zero groups.
        standards = standards == null ? new ArrayList<AmbientStandard>() : standards;
        // groupByObject also clears every standard's checked flag, so new data always starts with
        // no rows selected.
        this.objects = groupByObject(standards);
        notifyDataSetChanged();
    }

    /**
     * Both start at 0 and are set only when a row's risk-level button is tapped; until then,
     * onRiskLevelClick, applyTaskResult and isGroupAllChecked act on the first group.
     */
    private int childPosition;
    private int groupPosition;

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return objects.get(groupPosition).getList().size();
    }

    @Override
    public int getGroupCount() {
        return objects.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getObject(groupPosition);
    }

    public AmbientObject getObject(int groupPosition) {
        return objects.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStandard(groupPosition, childPosition);
    }

    public AmbientStandard getStandard(int groupPosition, int childPosition) {
        return objects.get(groupPosition).getList().get(childPosition);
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

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SelectableItemBinding binding;
        // Recycles the header view, keeping its binding in the view tag so a reused view skips
        // inflation.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SelectableItemBinding) convertView.getTag();
        }
        if (isExpanded) {
            //展开后的图片
            binding.ivExpand.setImageResource(R.mipmap.group_select);
        } else {
            //伸缩状态的图片
            binding.ivExpand.setImageResource(R.mipmap.group_unselect);
        }
        //这里是group的名字
        final AmbientObject object = objects.get(groupPosition);
        if (object != null) {
            binding.tvObjName.setText(object.getObjName());
            if (object.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            // Toggling a header flips the group and copies its new state to every non-null
            // standard in it. It then reports every standard in the adapter, not just this
            // group's, and redraws.
            binding.ivCheck.setOnClickListener(new View.OnClickListener() {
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

    private void toggleObject(AmbientObject object) {
        // The group flag flips first and the children follow it, so a partly checked group whose
        // header flag is false becomes fully checked.
        object.setChecked(!object.isChecked());
        for (AmbientStandard standard : object.getList()) {
            if (standard != null) standard.setChecked(object.isChecked());
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final PlanObjectItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PlanObjectItemBinding) convertView.getTag();
        }
        final AmbientObject object = objects.get(groupPosition);
        final AmbientStandard standard = object.getList().get(childPosition);
        if (standard != null) {
            if (standard.isChecked()) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            // The badge background shows only whether a risk level has been chosen, not which one.
            if (AppUtils.isBlank(standard.getRiskLevelName())) {
                binding.tvRiskLevel.setBackgroundResource(R.drawable.black);
            } else {
                binding.tvRiskLevel.setBackgroundResource(R.drawable.blue_ea);
            }
            // The score is concatenated with a fixed unit suffix, so a score of 10 displays as
            // "10分".
            binding.tvScore.setText(standard.getOccupiedScore() + "分");
            binding.tvStandard.setText(standard.getCheckStandard());
            String taskResult;
            // A blank result is turned into an empty string, so the switch below never meets null
            // and falls to the default case.
            if (AppUtils.isBlank(standard.getTaskResult())) {
                taskResult = "";
            } else {
                taskResult = standard.getTaskResult();
            }
            // Results may be stored as text labels or as "1"/"0". A pass shows the qualified icon
            // and hides the risk button. A fail shows the unqualified icon and shows the risk
            // button only when showActions is on. Anything else hides both.
            switch (taskResult) {
                case "正常":
                case "合格":
                case "1":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.qualified);
                    binding.btnRiskLevel.setVisibility(View.INVISIBLE);
                    break;
                case "不正常":
                case "不合格":
                case "0":
                    binding.ivResult.setVisibility(View.VISIBLE);
                    binding.ivResult.setImageResource(R.mipmap.unqualified);
                    binding.btnRiskLevel.setVisibility(showActions ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    binding.ivResult.setVisibility(View.INVISIBLE);
                    binding.btnRiskLevel.setVisibility(View.INVISIBLE);
                    break;
            }
            // 只有组内最后一项显示底部视图
            if (childPosition < object.getList().size() - 1) {
                // For a group of three, children 0 and 1 hide the bottom view and child 2 shows
                // it.
                binding.viewBottom.setVisibility(View.GONE);
            } else {
                binding.viewBottom.setVisibility(View.VISIBLE);
            }
            binding.llActions.setVisibility(showActions ? View.VISIBLE : View.INVISIBLE);
            binding.tvRiskLevel.setText(AppUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
            binding.btnRiskLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions are saved before the dialog opens because onRiskLevelClick
                    // receives only the chosen level and looks the standard up again through these
                    // fields.
                    AmbientPlanAdapter.this.groupPosition = groupPosition;
                    AmbientPlanAdapter.this.childPosition = childPosition;
                    showRankDialog(context, standard);
                }
            });
            binding.llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row checks wait for a scan. After one, the row flips, the group flag is
                    // recomputed from its children, and the full standard list is reported.
                    if (!scanned) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        standard.setChecked(!standard.isChecked());
                        updateObjectChecked(object);
                        listener.onClick(getAllStandards());
                        notifyDataSetChanged();
                    }
                }
            });
            binding.btnGuide.setOnClickListener(new View.OnClickListener() {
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
     * 设置当前检查项的检查结果
     *
     * @param taskResult 更新的taskResult
     */
    public void applyTaskResult(String taskResult) {
        // Acts on the group last recorded by the risk-level button, setting the result only on
        // that group's checked standards; an empty adapter returns without change.
        if (objects.size() == 0 || objects.get(groupPosition).getList() == null) return;
        for (AmbientStandard standard : objects.get(groupPosition).getList()) {
            if (standard.isChecked()) {
                standard.setTaskResult(taskResult);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<AmbientStandard> getAllStandards() {
        List<AmbientStandard> list = new ArrayList<>();
        // Flattens the groups in display order; the returned list is new but holds the same
        // standard objects.
        for (AmbientObject object : objects) {
            if (object != null)
                list.addAll(object.getList());
        }
        return list;
    }

    private void updateObjectChecked(AmbientObject object) {
        // Starts true, so a group with no non-null standards counts as checked; the first
        // unchecked standard clears it and stops the scan.
        boolean isChecked = true;
        for (AmbientStandard standard : object.getList()) {
            if (standard != null && true != standard.isChecked()) {
                isChecked = false;
                break;
            }
        }
        object.setChecked(isChecked);
    }

    /*
        * 全选中
        * */
    public void selectAll(boolean checked) {
        if (objects != null) {
            // Collects the standards first and reports that flat list to the listener once, after
            // every flag is set.
            List<AmbientStandard> standardList = new ArrayList<>();
            for (AmbientObject o : objects) {
                if (o != null) {
                    o.setChecked(checked);
                    standardList.addAll(o.getList());
                }
            }
            for (AmbientStandard s : standardList) {
                if (s != null) {
                    s.setChecked(checked);
                }
            }
            if (listener != null) {
                listener.onClick(standardList);
            }
            notifyDataSetChanged();
        }
    }

    /*
        * 判断这个组是不是全选了
        * */
    public boolean isGroupAllChecked() {
        // An empty adapter reports false. Otherwise only the group at the stored groupPosition is
        // examined, and null standards in it are skipped.
        if (AppUtils.isListEmpty(objects)) return false;
        if (objects.size() == 0 || objects.get(groupPosition).getList() == null) {
            return false;
        }
        for (AmbientStandard standard : objects.get(groupPosition).getList()) {
            if (standard != null && !standard.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /*
        * 风险点分数选择的回调
        * */
    @Override
    public void onRiskLevelClick(RiskLevel riskLevel) {
        // Relies on showRankDialog having created the dialog and the button click having stored
        // the positions; the standard is fetched again through those fields.
        dialog.dismiss();
        AmbientStandard standard = objects.get(groupPosition).getList().get(childPosition);

        standard.setRiskLevel(riskLevel.getID());
        standard.setRiskLevelName(riskLevel.getLevel());
        standard.setCoefficient(riskLevel.getCoefficient());
        // The unqualified deduction is the full occupied score, and the risk deduction scales it
        // by the level's coefficient: a score of 10 with a coefficient of 2 gives 20.
        standard.setUnqualifiedDeduction(standard.getOccupiedScore());
        standard.setRiskDeduction(standard.getOccupiedScore() * riskLevel.getCoefficient());

        // Saves the updated standard through the model before the list is redrawn and the group's
        // list is passed to onFresh.
        model.updateTaskStandard(standard);

        objects.get(groupPosition).getList().set(childPosition, standard);
        notifyDataSetChanged();
        listener.onFresh(objects.get(groupPosition).getList());
    }

    /*
        * 风险点对话框
        * */
    public void showRankDialog(Context context, AmbientStandard standard) {
        // Each call stores a new dialog in the field, so the cancel button and onRiskLevelClick
        // dismiss the most recent one.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        DialogRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
        View view = binding.getRoot();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pins the sheet to the bottom of the screen at full width, with no decor padding or
            // horizontal margin.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0;
            window.setAttributes(params);
            //创建对话框
            List<RiskLevel> levelList = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
            RiskLevelAdapter adapter = new RiskLevelAdapter(context, this);
            adapter.setRiskLevels(levelList);
            binding.rvRiskLevel.setLayoutManager(new LinearLayoutManager(context));
            binding.rvRiskLevel.setHasFixedSize(true);
            binding.rvRiskLevel.setAdapter(adapter);
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown only when it has a window.
            dialog.show();
        }
    }

    /*
        * 将列表按对象名称分组
        * */
    private List<AmbientObject> groupByObject(List<AmbientStandard> list) {
        // Groups keep the order in which each object name first appears, so names A, B, A yield
        // group A with the first and third standards and group B with the second. Each new name
        // rescans the whole list, so the cost grows with the square of the list size.
        List<AmbientObject> objects = new ArrayList<>();
        Set<String> names = new HashSet<>();

        for (AmbientStandard standard : list) {
            if (names.add(standard.getObjName())) {
                AmbientObject object = new AmbientObject();
                // The group's task, point and object ids are copied from the first standard that
                // has that name.
                object.setTaskId(standard.getTaskId());
                object.setPointId(standard.getPointId());
                object.setObjId(standard.getObjId());
                object.setObjName(standard.getObjName());
                objects.add(object);
                List<AmbientStandard> list2 = new ArrayList<>();
                for (AmbientStandard s : list) {
                    if (standard.getObjName().equals(s.getObjName())) {
                        // Every grouped standard starts unchecked, whatever flag it arrived with.
                        s.setChecked(false);
                        list2.add(s);
                    }
                }
                object.setList(list2);
            }
        }
        return objects;
    }

    /**
     * Receives selection changes as the full standard list, guide requests by standard id, and the
     * refreshed list of one group after a risk level is chosen.
     */
    public interface OnStandardActionListener {
        void onClick(List<AmbientStandard> standards);

        void onGuideActivity(String stdId);

        void onFresh(List<AmbientStandard> list);
    }
}
