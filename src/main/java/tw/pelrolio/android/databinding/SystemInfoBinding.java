/*
 * Binds a system-information screen: login-user, mode and version text, five step images each
 * paired with a segment text, a push-check button and an included title bar. In the static table
 * the slots alternate step image then segment text, so iv_stepN lands at slot 4+2N and tv_segN at
 * 5+2N. The constructor casts the 17-slot array into fields. After that, only a dirty flag and the
 * title-bar binding take part in rebinding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SystemInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button pushCheckButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView loginUserText;
    /**
     * Private root; callers use getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The included title bar's binding, from slot 1. It is invalidated, checked and run together
     * with this binding.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView seg1Text;
    @NonNull
    public final TextView seg2Text;
    @NonNull
    public final TextView seg3Text;
    @NonNull
    public final TextView seg4Text;
    @NonNull
    public final TextView seg5Text;
    /**
     * The step images are cast from the even slots 6 to 14, and the matching segment texts from
     * the odd slots 7 to 15.
     */
    @NonNull
    public final ImageView step1Image;
    @NonNull
    public final ImageView step2Image;
    @NonNull
    public final ImageView step3Image;
    @NonNull
    public final ImageView step4Image;
    @NonNull
    public final ImageView step5Image;
    @NonNull
    public final TextView systemModeText;
    @NonNull
    public final TextView systemVersionText;
    /**
     * Nonzero means a rebind is pending; read and written only under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // 17 = the root, one include and the 15 ids below.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_user, 2);
        sViewsWithIds.put(R.id.tv_system_mode, 3);
        sViewsWithIds.put(R.id.tv_system_version, 4);
        sViewsWithIds.put(R.id.layout_info, 5);
        // Example with N=3: iv_step3 goes to slot 10 and tv_seg3 to slot 11, which the constructor
        // casts into step3Image and seg3Text.
        sViewsWithIds.put(R.id.iv_step1, 6);
        sViewsWithIds.put(R.id.tv_seg1, 7);
        sViewsWithIds.put(R.id.iv_step2, 8);
        sViewsWithIds.put(R.id.tv_seg2, 9);
        sViewsWithIds.put(R.id.iv_step3, 10);
        sViewsWithIds.put(R.id.tv_seg3, 11);
        sViewsWithIds.put(R.id.iv_step4, 12);
        sViewsWithIds.put(R.id.tv_seg4, 13);
        sViewsWithIds.put(R.id.iv_step5, 14);
        sViewsWithIds.put(R.id.tv_seg5, 15);
        sViewsWithIds.put(R.id.btn_push_check, 16);
    }

    public SystemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field for the one include, so full invalidation sets the value 2.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // Fills the slots once from the inflated tree. Each cast below relies on the slot numbers
        // in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.pushCheckButton = (Button) bindings[16];
        this.step1Image = (ImageView) bindings[6];
        this.step2Image = (ImageView) bindings[8];
        this.step3Image = (ImageView) bindings[10];
        this.step4Image = (ImageView) bindings[12];
        this.step5Image = (ImageView) bindings[14];
        this.infoLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes the title bar's rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.loginUserText = (TextView) bindings[2];
        this.seg1Text = (TextView) bindings[7];
        this.seg2Text = (TextView) bindings[9];
        this.seg3Text = (TextView) bindings[11];
        this.seg4Text = (TextView) bindings[13];
        this.seg5Text = (TextView) bindings[15];
        this.systemModeText = (TextView) bindings[3];
        this.systemVersionText = (TextView) bindings[4];
        setRootTag(root);
        // Every field, titleBar included, is assigned before this call dereferences it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any earlier pending bits are replaced by the full-invalidation
            // bit.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the title bar is asked afterwards.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked block means an invalidation after it sets
        // new bits instead of being wiped.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending work inside this pass.
        executeBindingsOn(this.titleBar);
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
