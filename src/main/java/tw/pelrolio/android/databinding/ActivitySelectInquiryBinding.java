/*
 * Gives the inquiry-choice screen five typed Button fields, one per query type, below an included
 * title bar. mapBindings fills seven slots: the root at 0, the toolbar include at 1, and
 * bt_query_type0 to bt_query_type4 at 2 to 6. The constructor casts each slot, attaches the
 * toolbar binding as a child and triggers a first bind. After that the class only tracks whether a
 * rebind is pending and forwards invalidate and execute calls to the toolbar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_select_inquiry.xml: choose how to look up the points to add
 */
public class ActivitySelectInquiryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The five query buttons take consecutive slots, so bt_query_type3 is bindings[5] in the
        // constructor.
        sViewsWithIds.put(R.id.bt_query_type0, 2);
        sViewsWithIds.put(R.id.bt_query_type1, 3);
        sViewsWithIds.put(R.id.bt_query_type2, 4);
        sViewsWithIds.put(R.id.bt_query_type3, 5);
        sViewsWithIds.put(R.id.bt_query_type4, 6);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final Button btQueryType0;
    @NonNull
    public final Button btQueryType1;
    @NonNull
    public final Button btQueryType2;
    @NonNull
    public final Button btQueryType3;
    @NonNull
    public final Button btQueryType4;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySelectInquiryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.btQueryType0 = (Button) bindings[2];
        this.btQueryType1 = (Button) bindings[3];
        this.btQueryType2 = (Button) bindings[4];
        this.btQueryType3 = (Button) bindings[5];
        this.btQueryType4 = (Button) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 0x2, invalidates the toolbar and requests a rebind, so
        // both bind on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still reports pending work.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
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
