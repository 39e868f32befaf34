/*
 * Maps the views of a screen into typed fields: a root LinearLayout, an included title bar, a
 * score row with three count TextViews, a TabLayout with two tab marker views, a ViewPager and a
 * complete Button. The static tables tell mapBindings which array slot each view fills. The
 * constructor casts those slots into fields, links the title bar binding as a child, then marks
 * everything dirty. Binding passes only clear the dirty flag and forward to the title bar binding,
 * because this binding accepts no variables. Text and listeners must be set by callers on the
 * fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for the security patrol task detail: counts, score, coverage link, point tabs and the complete button.
 */
public class SecureDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Twelve slots: 0 is the root, 1 is the included title bar and 2 to 11 are the views with
        // ids. The include entry says that under parent slot 0 the include_title_bar layout fills
        // slot 1.
        includes = new IncludedLayouts(12);
        includes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. To add a view, add its id here, raise
        // the slot count both here and in mapBindings, and cast the new slot in the constructor.
        viewIds.put(R.id.ll_score, 2);
        viewIds.put(R.id.tv_score, 3);
        viewIds.put(R.id.tv_must_check_point, 4);
        viewIds.put(R.id.tv_other_check_point, 5);
        viewIds.put(R.id.tv_currency_point, 6);
        viewIds.put(R.id.tab_layout, 7);
        viewIds.put(R.id.view_un_complete_tab, 8);
        viewIds.put(R.id.view_complete_tab, 9);
        viewIds.put(R.id.view_pager, 10);
        viewIds.put(R.id.btn_complete, 11);
    }

    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvCurrencyPoint;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View viewUnCompleteTab;
    @NonNull
    public final View viewCompleteTab;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnComplete;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1.
     * Zero means no binding pass is pending.
     */
    private long dirtyFlags = -1L;

    public SecureDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The array is filled by walking the view tree. Ids are matched through viewIds and the
        // include is matched through includes, so the slot count 12 must cover the highest index,
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, once mapping is done.
        this.rootView.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Registers the title bar as this binding's child, so the two are driven as one.
        setContainedBinding(this.layoutToolbar);
        this.llScore = (LinearLayout) bindings[2];
        this.tvScore = (TextView) bindings[3];
        this.tvMustCheckPoint = (TextView) bindings[4];
        this.tvOtherCheckPoint = (TextView) bindings[5];
        this.tvCurrencyPoint = (TextView) bindings[6];
        this.tabLayout = (TabLayout) bindings[7];
        this.viewUnCompleteTab = (View) bindings[8];
        this.viewCompleteTab = (View) bindings[9];
        this.viewPager = (ViewPager) bindings[10];
        this.btnComplete = (Button) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so a caller polling this binding
        // also waits for the child.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the child runs, so an invalidateAll arriving meanwhile
            // sets it again and is not lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
