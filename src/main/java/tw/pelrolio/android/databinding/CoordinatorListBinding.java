package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * CoordinatorLayout root (slot 0) with the include at slot 1, and the FAB, refresh and rv_main at
 * slots 2 to 4.
 */
public class CoordinatorListBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(5);
    // The include's parent is the root, slot 0, and its binding takes slot 1.
    sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_add_status, 2);
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.rv_main, 4);
  }

  // views
  @NonNull
  public final FloatingActionButton btnAddStatus;
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  public final MaterialRefreshLayout refresh;
  @Nullable
  public final NoContentBinding includeNoContent;
  @NonNull
  public final RecyclerView rvMain;
  private long dirtyFlags = -1L;

  public CoordinatorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // 5 slots: the root, the include, btn_add_status, refresh and rv_main.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAddStatus = (FloatingActionButton) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.includeNoContent = (NoContentBinding) bindings[1];
    b(this.includeNoContent);
    this.rvMain = (RecyclerView) bindings[4];
    a(root);
    // Runs last, because h() calls into includeNoContent, which is only assigned above.
    h();
  }

  @Override
  public boolean c() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Consulted only when this binding's own flags are clear, and outside the lock on this.
    if (includeNoContent.c()) {
      return true;
    }
    return false;
  }

  public void h() {
    synchronized (this) {
      // 0x2 is the bit used by the bindings that have an include.
      dirtyFlags = 0x2L;
    }
    includeNoContent.h();
    e();
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    a(includeNoContent);
  }
}
