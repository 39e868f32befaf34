/*
 * Binds a web page screen made of an included title bar, a progress bar, a WebView from the
 * com.tencent.smtt.sdk library, and a text input with a forward button. The constructor fills 7
 * slots, registers the title bar as a child, tags the root and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings share mPendingFlags under the instance lock and pass each
 * call on to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

import tw.pelrolio.android.R;

public class WebSmsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button forwardButton;
    @NonNull
    public final EditText smsContentEdit;
    @NonNull
    public final LinearLayout smsBoxLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    static {
        // 7 slots: the root at 0, the title bar at 1 under parent slot 0, then the ids at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // webView is slot 3 (R.id.wv_myweb), smsBoxLayout is slot 4, smsContentEdit is slot 5 and
        // forwardButton is slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.wv_myweb, 3);
        sViewsWithIds.put(R.id.ll_online_sms_box, 4);
        sViewsWithIds.put(R.id.et_online_sms_content, 5);
        sViewsWithIds.put(R.id.btn_online_sms_forward, 6);
    }
    /**
     * All bits are set so the new binding counts as pending.
     */
    private long mPendingFlags = -1L;

    public WebSmsBinding(@NonNull DataBindingComponent bindingComponent,
                         @NonNull View view) {
        // Declares one observed local field to the base class.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.forwardButton = (Button) bindings[6];
        this.smsContentEdit = (EditText) bindings[5];
        this.smsBoxLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // The parent link is set before invalidateAll passes work on to the title bar.
        this.setContainedBinding(this.titleBar);
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        this.setRootTag(view);
        // This is the final step, because titleBar must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, then the child is invalidated, then a single rebind
            // is requested.
            mPendingFlags = 2L;
        }
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // Pending while the title bar still has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // The title bar's bindings are the only work in this pass.
        this.executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
