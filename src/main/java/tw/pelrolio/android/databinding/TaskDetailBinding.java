/*
 * Binds a task detail layout: a ScrollView root and twelve TextViews become public fields, each
 * resolved once from a slot array. The constructor fills 13 slots with mapBindings, copies them
 * into fields, associates the root with this binding and then marks it dirty. A single dirty word,
 * locked on the instance, is the only rebind state: invalidateAll() sets it to 0x1,
 * hasPendingBindings() reads it and executeBindings() clears it. No includes, variables or
 * observed fields exist, so callers write to the exposed views directly.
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

public class TaskDetailBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is reserved for the ScrollView root, so the 12 ids occupy slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_number, 1);
    sViewsWithIds.put(R.id.tv_system, 2);
    sViewsWithIds.put(R.id.tv_task_status, 3);
    sViewsWithIds.put(R.id.tv_task_commname, 4);
    sViewsWithIds.put(R.id.tv_task_macroname, 5);
    sViewsWithIds.put(R.id.tv_task_patrol_content, 6);
    sViewsWithIds.put(R.id.tv_task_begintime, 7);
    sViewsWithIds.put(R.id.tv_task_endtime, 8);
    sViewsWithIds.put(R.id.tv_task_rolename, 9);
    sViewsWithIds.put(R.id.tv_task_remark, 10);
    sViewsWithIds.put(R.id.tv_task_username, 11);
    sViewsWithIds.put(R.id.tv_task_patrol_time, 12);
  }

  // views
  @NonNull
  public final ScrollView scrollView;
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
  /**
   * Every bit is set at first. The constructor's invalidateAll() then replaces the value with 0x1.
   */
  private long dirtyFlags = -1L;

  public TaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Zero local observed fields, so no field listeners are registered.
    super(bindingComponent, view, 0);
    // 13 slots: the root plus 12 ids. For example, tv_task_username is placed in slot 11 and read
    // back into tvTaskUserName.
    final Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's tag once the view is stored in a field.
        this.scrollView.setTag(null);
        this.tvNumber = (TextView) bindings[1];
        this.tvSystem = (TextView) bindings[2];
        this.tvTaskBeginTime = (TextView) bindings[7];
        this.tvTaskCommName = (TextView) bindings[4];
        this.tvTaskEndTime = (TextView) bindings[8];
        this.tvTaskMacroName = (TextView) bindings[5];
        this.tvTaskPatrolContent = (TextView) bindings[6];
        this.tvTaskPatrolTime = (TextView) bindings[12];
        this.tvTaskRemark = (TextView) bindings[10];
        this.tvTaskRoleName = (TextView) bindings[9];
        this.tvTaskStatus = (TextView) bindings[3];
        this.tvTaskUserName = (TextView) bindings[11];
        // Associates this binding with the root view before the first invalidation.
        setRootTag(view);
    // Runs last, after every field is assigned.
    invalidateAll();
  }

  /**
   * True while any dirty bit is set. It reads under the same lock that invalidateAll() and executeBindings() write under.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the scheduled pass can take the lock and find the flag
    // set.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The local copy is taken and the field zeroed in one locked step, so hasPendingBindings() turns false only
    // through this call.
    long dirtyFlags = 0;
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
