/*
 * Binds a task content layout: a ScrollView root and fourteen TextViews become public fields, each
 * resolved once from a slot array. The constructor fills 15 slots with mapBindings, copies them
 * into fields, tags the root with this binding and then marks it dirty. A single dirty word,
 * locked on the instance, connects the rebind methods: invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it. There are no includes, variables
 * or observed fields, so callers set text on the exposed views directly.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskContentBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the ScrollView root, so the 14 ids occupy slots 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_number, 1);
    sViewsWithIds.put(R.id.tv_system, 2);
    sViewsWithIds.put(R.id.tv_task_status, 3);
    sViewsWithIds.put(R.id.tv_task_commname, 4);
    sViewsWithIds.put(R.id.tv_task_macroname, 5);
    sViewsWithIds.put(R.id.tv_content_type, 6);
    sViewsWithIds.put(R.id.tv_task_patrol_content, 7);
    sViewsWithIds.put(R.id.tv_task_begintime, 8);
    sViewsWithIds.put(R.id.tv_task_endtime, 9);
    sViewsWithIds.put(R.id.tv_task_rolename, 10);
    sViewsWithIds.put(R.id.tv_task_remark, 11);
    sViewsWithIds.put(R.id.tv_task_username, 12);
    sViewsWithIds.put(R.id.tv_type_name, 13);
    sViewsWithIds.put(R.id.tv_task_patrol_time, 14);
  }

  // views
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView tvContentType;
  @NonNull
  public final TextView tvNumber;
  @NonNull
  public final TextView tvSystem;
  @NonNull
  public final TextView tvTaskBeginTime;
  @NonNull
  public final TextView tvTaskCommName;
  @NonNull
  public final TextView tvTaskEndTime;
  @NonNull
  public final TextView tvTaskMacroName;
  @NonNull
  public final TextView tvTaskPatrolContent;
  @NonNull
  public final TextView tvTaskPatrolTime;
  @NonNull
  public final TextView tvTaskRemark;
  @NonNull
  public final TextView tvTaskRoleName;
  @NonNull
  public final TextView tvTaskStatus;
  @NonNull
  public final TextView tvTaskUserName;
  @NonNull
  public final TextView tvTypeName;
  /**
   * Every bit is set at first. The constructor's invalidateAll() then replaces the value with 0x1.
   */
  private long dirtyFlags = -1L;

  public TaskContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Zero local observed fields, so no field listeners are registered.
    super(bindingComponent, view, 0);
    // 15 slots: the root plus 14 ids. For example, tv_task_patrol_time is placed in slot 14 and
    // read back into tvTaskPatrolTime.
    final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's tag once the view is stored in a field.
        this.scrollView.setTag(null);
        this.tvContentType = (TextView) bindings[6];
        this.tvNumber = (TextView) bindings[1];
        this.tvSystem = (TextView) bindings[2];
        this.tvTaskBeginTime = (TextView) bindings[8];
        this.tvTaskCommName = (TextView) bindings[4];
        this.tvTaskEndTime = (TextView) bindings[9];
        this.tvTaskMacroName = (TextView) bindings[5];
        this.tvTaskPatrolContent = (TextView) bindings[7];
        this.tvTaskPatrolTime = (TextView) bindings[14];
        this.tvTaskRemark = (TextView) bindings[11];
        this.tvTaskRoleName = (TextView) bindings[10];
        this.tvTaskStatus = (TextView) bindings[3];
        this.tvTaskUserName = (TextView) bindings[12];
        this.tvTypeName = (TextView) bindings[13];
        // Associates this binding with the root view.
        setRootTag(view);
    // Runs after every field is assigned, leaving the word at 0x1.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that invalidateAll() and executeBindings() write under, so the
      // answer reflects the latest locked write.
      return dirtyFlags != 0;
    }
  }

  /**
   * Flags are set under the lock and requestRebind() is called outside it.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and the reset happen in one locked step, so a concurrent invalidateAll() is either
    // taken into this copy or left set for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports false, so no field change triggers a rebind.
        return false;
    }
}
