/*
 * Turns a flat list of inspection standards into groups, one per object name, and shows them as a
 * two-level expandable list: object rows on top, standard rows underneath. Object rows can check
 * every standard of the object at once or toggle the object's discard state. Standard rows show
 * whether they are checked, their result, their score and their risk level. Selection changes are
 * written straight onto the shared bean instances and reported through the listener. Choosing a
 * risk level is a two-step flow: a click stores the child position in fields and opens a dialog,
 * and the dialog's callback then reads those fields to update that standard.
 */
package tw.pelrolio.android.adapter.inspection3;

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
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView.AnimatedExpandableListAdapter;
import tw.pelrolio.android.adapter.inspection2.RiskLevelAdapter;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.Publick.PublicObject;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.databinding.DialogRankBinding;
import tw.pelrolio.android.databinding.PlanObjectItemBinding;
import tw.pelrolio.android.databinding.SelectableItemBinding;
import tw.pelrolio.android.util.AppUtils;

/**
 * 制定巡检计划-选择巡检对象和标准
 */
public class PlanObjectAdapter extends AnimatedExpandableListAdapter implements RiskLevelAdapter.OnRiskLevelClickListener {
  /**
   * onClick receives every standard after a selection change, onFresh receives the edited group's
   * list after a risk level is chosen, and onGuideActivity receives the id of the standard whose
   * guide icon was tapped.
   */
  public interface OnItemActionListener {
    void onClick(List<PublicStandard> list);

    void onFresh(List<PublicStandard> list);

    void onGuideActivity(String standardId);
  }

  /**
   * Created again on each showRiskDialog call and dismissed by onRiskLevelClick, so that callback
   * relies on a dialog having been shown first.
   */
  private Dialog riskDialog;
  private Context context;
  private LayoutInflater inflater;
  /**
   * scanned gates toggling a standard's check in child rows; editable controls whether the edit
   * layout, and the risk layout of failed standards, are visible.
   */
  private boolean scanned, editable;
  private final OnItemActionListener listener;
  /**
   * The group and child of the risk-level row clicked last, both 0 until a click happens;
   * onRiskLevelClick uses both, and applyTaskResult uses only the group.
   */
  private int groupPosition, childPosition;
  private PubLickBeanModel publicBeanModel;
  public List<PublicObject> objects = new ArrayList<>();
  private BaseInfoBeanModel baseInfoModel;

  public PlanObjectAdapter(Context context, OnItemActionListener listener) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.publicBeanModel = new PubLickBeanModel();
    this.baseInfoModel = new BaseInfoBeanModel();
    this.scanned = false;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return getStandard(groupPosition, childPosition);
  }

  @Override
  public Object getGroup(int groupPosition) {
    return getPublicObject(groupPosition);
  }

  public void setScanned(boolean scanned) {
    this.scanned = scanned;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  /**
   * A null list becomes empty and so yields zero groups; grouping also clears every standard's
   * checked flag.
   */
  public void setStandards(List<PublicStandard> standards) {
    if (standards == null) {
      standards = new ArrayList<>();
    }
    this.objects = groupByObject(standards);
    this.notifyDataSetChanged();
  }

  @Override
  public int getRealChildrenCount(int groupPosition) {
    return objects.get(groupPosition).getList().size();
  }

  @Override
  public int getGroupCount() {
    return objects.size();
  }

  public PublicObject getPublicObject(int groupPosition) {
    return objects.get(groupPosition);
  }

  public PublicStandard getStandard(int groupPosition, int childPosition) {
    return objects.get(groupPosition).getList().get(childPosition);
  }

  /**
   * Ids are just positions, so a child id is unique only within its group.
   */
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
  public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    SelectableItemBinding binding;
    // Rows are recycled by keeping the binding in the view's tag.
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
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
    //巡检对象
    final PublicObject object = objects.get(groupPosition);
    if (object != null) {
      binding.objNameText.setText(object.getObjName());
      if (object.isChecked()) {
        binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
      } else {
        binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
      }
      binding.statusImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Discarded objects ignore the check toggle.
          if (!object.isDiscard()) {
            toggleObjectChecked(object);
            // The listener is called here without a null check.
            listener.onClick(getAllStandards());
            notifyDataSetChanged();
          }
        }
      });
      // The discard button appears only when the model reports discard as allowed for the object's
      // task; its label reads "取消甩项" while the object is discarded, and the object name is greyed
      // out.
      if (publicBeanModel.isDiscard(object.getTaskId())) {
        binding.discardText.setVisibility(View.VISIBLE);
        binding.discardText.setText(object.isDiscard() ? "取消甩项" : "甩项");
        binding.objNameText.setTextColor(object.isDiscard() ? ContextCompat.getColor(context, R.color.line) : ContextCompat.getColor(context, R.color.text_color));
        binding.discardText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            toggleObjectDiscard(object);
            notifyDataSetChanged();
          }
        });
      } else {
        // Clearing the handler keeps a recycled row from acting on the object it showed before.
        binding.discardText.setVisibility(View.GONE);
        binding.discardText.setOnClickListener(null);
        binding.objNameText.setTextColor(ContextCompat.getColor(context, R.color.text_black));
      }
    }
    return convertView;
  }

  @SuppressLint({"DefaultLocale", "SetTextI18n"})
  @Override
  public View getRealChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    PlanObjectItemBinding binding;
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.item_object_standrad, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (PlanObjectItemBinding) convertView.getTag();
    }
    //巡检标准
    final PublicObject object = objects.get(groupPosition);
    final PublicStandard standard = object.getList().get(childPosition);
    if (standard != null) {
      //选择状态
      if (standard.isChecked()) {
        binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
      } else {
        binding.statusImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
      }
      //巡检项点等级
      if (AppUtils.isBlank(standard.getRiskLevelName())) {
        binding.rankText.setBackgroundResource(R.drawable.black);
      } else {
        binding.rankText.setBackgroundResource(R.drawable.blue_ea);
      }
      //标准分值
      binding.markText.setText(standard.getOccupiedScore() + "分");
      //标准名称
      binding.contentText.setText(standard.getCheckStandard());
      binding.contentText.setTextColor(standard.getIsDiscard() ? ContextCompat.getColor(context, R.color.line) : ContextCompat.getColor(context, R.color.text_color));
      //项点判断结果
      final String taskResult = AppUtils.isBlank(standard.getTaskResult()) ? "" : standard.getTaskResult();
      // Pass values show the qualified icon and hide the risk layout; fail values show the
      // unqualified icon and the risk layout only when editable; anything else, including "甩项",
      // hides both. For example, "0" shows the unqualified icon.
      switch (taskResult) {
        case "正常":
        case "合格":
        case "1": {
          //标准合格
          binding.stateImage.setVisibility(View.VISIBLE);
          binding.stateImage.setImageResource(R.mipmap.qualified);
          binding.rankLayout.setVisibility(View.INVISIBLE);
        }
        break;
        case "不正常":
        case "不合格":
        case "0": {
          //标准不合格
          binding.stateImage.setVisibility(View.VISIBLE);
          binding.stateImage.setImageResource(R.mipmap.unqualified);
          //不合格扣分
          binding.rankLayout.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        }
        break;
        default: {
          //尚未判断是否合格
          binding.stateImage.setVisibility(View.INVISIBLE);
          binding.rankLayout.setVisibility(View.INVISIBLE);
        }
        break;
      }
      //仅最后一项显示底部分割线
      if (childPosition < object.getList().size() - 1) {
        binding.bottomLine.setVisibility(View.GONE);
      } else {
        binding.bottomLine.setVisibility(View.VISIBLE);
      }
      //编辑项
      binding.viewLayout.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
      binding.rankText.setText(AppUtils.isBlank(standard.getRiskLevelName()) ? "风险等级" : standard.getRiskLevelName());
      binding.rankLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The positions are stored before the dialog opens so that onRiskLevelClick writes to
          // this standard.
          PlanObjectAdapter.this.groupPosition = groupPosition;
          PlanObjectAdapter.this.childPosition = childPosition;
          showRiskDialog(context, standard);
        }
      });
      binding.checkLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Toggling needs a prior scan, and discarded standards stay unchanged.
          if (!scanned) {
            Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
          } else if (!standard.getIsDiscard()) {
            standard.setChecked(!standard.isChecked());
            // The object's own check mark is recomputed from its children after the change.
            updateObjectChecked(object);
            listener.onClick(getAllStandards());
            notifyDataSetChanged();
          }
        }
      });
      binding.guideImage.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.onGuideActivity(standard.getStandardId());
          }
        }
      });
    }
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  /**
   * Flips the object's flag, then copies the new state onto every non-null standard in its list.
   */
  private void toggleObjectChecked(PublicObject object) {
    object.setChecked(!object.isChecked());
    for (PublicStandard standard : object.getList()) {
      if (standard != null) {
        standard.setChecked(object.isChecked());
      }
    }
  }

  /**
   * Discarding unchecks the object and each standard, sets each result to "甩项" and stores each
   * standard through the model. Undiscarding only clears the flags and stores again, so results
   * stay "甩项".
   */
  private void toggleObjectDiscard(PublicObject object) {
    object.setDiscard(!object.isDiscard());
    for (PublicStandard standard : object.getList()) {
      if (standard != null) {
        if (object.isDiscard()) {
          object.setChecked(false);
          standard.setChecked(false);
          standard.setTaskResult("甩项");
        }
        standard.setIsDiscard(object.isDiscard());
        publicBeanModel.updateTaskStandard(standard);
      }
    }
  }

  /**
   * 更新巡检对象的选择状态
   */
  private void updateObjectChecked(PublicObject object) {
    // Starts from true and drops to false at the first non-null unchecked standard; for example
    // [checked, unchecked] gives false, and an empty list gives true.
    boolean allChecked = true;
    for (PublicStandard standard : object.getList()) {
      if (standard != null
          && allChecked != standard.isChecked()) {
        allChecked = false;
        break;
      }
    }
    object.setChecked(allChecked);
  }

  /**
   * 批量修改巡检标准的判断结果
   */
  public void applyTaskResult(String result) {
    // Applies to the checked standards of the group last recorded in groupPosition; only the upper
    // bound is checked, and a null list leaves everything unchanged.
    if (groupPosition >= objects.size()) {
      return;
    }
    if (objects.get(groupPosition).getList() == null) {
      return;
    }
    for (PublicStandard standard : objects.get(groupPosition).getList()) {
      if (standard.isChecked()) {
        standard.setTaskResult(result);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * 获取全部的巡检标准
   */
  public List<PublicStandard> getAllStandards() {
    // Concatenates the groups in display order; the list is new, but its elements are the same
    // standard instances the adapter holds.
    List<PublicStandard> list = new ArrayList<>();
    for (PublicObject object : objects) {
      if (object != null) {
        list.addAll(object.getList());
      }
    }
    return list;
  }

  /**
   * 全选或全不选
   */
  public void selectAll(boolean b) {
    // Discarded objects keep their checked state and discarded standards are skipped, yet the
    // listener still receives every standard, discarded ones included.
    if (objects == null) {
      return;
    }
    List<PublicStandard> list = new ArrayList<>();
    for (PublicObject object : objects) {
      if (object != null) {
        if (!object.isDiscard()) {
          object.setChecked(b);
        }
        list.addAll(object.getList());
      }
    }
    for (PublicStandard standard : list) {
      if (standard != null && !standard.getIsDiscard()) {
        standard.setChecked(b);
      }
    }
    if (listener != null) {
      listener.onClick(list);
    }
    notifyDataSetChanged();
  }

  /**
   * 判断是否全选
   */
  public boolean isAllChecked() {
    // Discarded objects are left out of the check and null standards are ignored, so with no
    // groups the result is true.
    List<PublicStandard> list = new ArrayList<>();
    for (PublicObject object : objects) {
      if (object != null) {
        if (!object.isDiscard()) {
          list.addAll(object.getList());
        }
      }
    }
    for (PublicStandard standard : list) {
      if (standard != null
          && !standard.isChecked()) {
        return false;
      }
    }
    return true;
  }

  /**
   * 选择风险等级
   */
  @Override public void onRiskLevelClick(RiskLevel level) {
    riskDialog.dismiss();
    // The target standard comes from the positions recorded by the last risk-row click.
    PublicStandard standard = objects.get(groupPosition).getList().get(childPosition);
    standard.setRiskLevel(level.getID());
    standard.setRiskLevelName(level.getLevel());
    standard.setCoefficient(level.getCoefficient());
    // The unqualified deduction equals the occupied score, and the risk deduction scales that
    // score by the level's coefficient: a score of 5 with coefficient 2 gives 10.
    standard.setUnqualifiedDeduction(standard.getOccupiedScore());
    standard.setRiskDeduction(standard.getOccupiedScore() * level.getCoefficient());
    publicBeanModel.updateTaskStandard(standard);
    objects.get(groupPosition).getList().set(childPosition, standard);
    notifyDataSetChanged();
    listener.onFresh(objects.get(groupPosition).getList());
  }

  /**
   * 显示风险等级选择对话框
   *
   * @param standard 项点
   */
  public void showRiskDialog(Context context, PublicStandard standard) {
    // The dialog is set up and shown only when its window is non-null.
    riskDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    DialogRankBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rank, null, false);
    View dialogView = binding.getRoot();
    riskDialog.setContentView(dialogView);
    Window dialogWindow = riskDialog.getWindow();
    if (dialogWindow != null) {
      dialogWindow.setGravity(Gravity.BOTTOM);
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
      // Together with bottom gravity and zero padding, this makes the dialog a full-width sheet at
      // the bottom of the screen.
      layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
      layoutParams.horizontalMargin = 0.0f;
      dialogWindow.setAttributes(layoutParams);
      //获取风险等级级别
      List<RiskLevel> riskLevels = baseInfoModel.getRiskLevelList(standard.getMaximumRiskLevelName());
      // Passing this adapter as the click listener routes a selected level into onRiskLevelClick.
      RiskLevelAdapter adapter = new RiskLevelAdapter(context, this);
      adapter.setRiskLevels(riskLevels);
      binding.rankList.setLayoutManager(new LinearLayoutManager(context));
      binding.rankList.setHasFixedSize(true);
      binding.rankList.setAdapter(adapter);
      binding.cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          riskDialog.dismiss();
        }
      });
      riskDialog.show();
    }
  }

  /**
   * 根据巡检对象名称对项点进行分组
   */
  private List<PublicObject> groupByObject(List<PublicStandard> standards) {
    // Groups by object name in order of first appearance, so names A, B, A give group A with the
    // first and third standards, then group B with the second. Task, point, object id and discard
    // state come from the first standard of each name. Each child is unchecked as it is grouped,
    // and every standard is rescanned once per distinct name.
    List<PublicObject> list = new ArrayList<>();
    Set<String> group = new HashSet<>();
    for (PublicStandard standard : standards) {
      if (group.add(standard.getObjName())) {
        PublicObject object = new PublicObject();
        object.setTaskId(standard.getTaskId());
        object.setPointId(standard.getPointId());
        object.setObjId(standard.getObjId());
        object.setObjName(standard.getObjName());
        object.setDiscard(standard.getIsDiscard());
        List<PublicStandard> childList = new ArrayList<>();
        for (PublicStandard child : standards) {
          if (standard.getObjName().equals(child.getObjName())) {
            child.setChecked(false);
            childList.add(child);
          }
        }
        object.setList(childList);
        list.add(object);
      }
    }
    return list;
  }
}
