/*
 * Binds the line-payment screen: an included title bar, four tab texts, a cursor image and a
 * ViewPager. Unlike the item bindings, it owns a child binding. The include_title_bar layout is
 * mapped to slot 1 as a ToolbarBinding and registered as contained. invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to that child, so one pass on this
 * binding also refreshes the title bar. This binding's own flag only records pending work, since
 * no variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class LinePaymentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Filled from slot 1 by the include entry in sIncludes rather than by sViewsWithIds.
     */
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvLineStop;
    @NonNull
    public final TextView tvServe;
    @NonNull
    public final TextView tvElseHouse;
    @NonNull
    public final TextView tvPaymentHouse;
    @NonNull
    public final ImageView cursor;
    @NonNull
    public final ViewPager viewPager;
    static {
        // Sized to the 8 binding slots: root 0, include 1, and mapped views 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root (index 0) contains one include named include_title_bar, which is
        // bound into slot 1 from layout R.layout.include_title_bar.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Mapped views start at slot 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.tv_line_stop, 2);
        sViewsWithIds.put(R.id.tv_serve, 3);
        sViewsWithIds.put(R.id.tv_else_house, 4);
        sViewsWithIds.put(R.id.tv_payment_house, 5);
        sViewsWithIds.put(R.id.cursor, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    private long mPendingFlags = -1L;

    public LinePaymentBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one.
        this.setContainedBinding(this.includeToolbar);
        this.tvLineStop = (TextView) bindings[2];
        this.tvServe = (TextView) bindings[3];
        this.tvElseHouse = (TextView) bindings[4];
        this.tvPaymentHouse = (TextView) bindings[5];
        this.cursor = (ImageView) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        // Also invalidates the toolbar, so one call marks both layouts for rebinding.
        includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, this binding still reports pending work while the toolbar has
        // any.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's flag has been
        // reset.
        this.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
