/*
 * Holds typed fields for a form made of an included title bar, TextViews for title, number,
 * current user and new user, an EditText for the reason and a submit Button. Eight slots from the
 * static tables are cast into fields. The title bar binding is registered as a child and is driven
 * along with this one on invalidate, pending checks and execution. Form values are read and
 * written by callers through the fields, since no variables are bound.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for the task transfer form: task, number, current and new person, reason and submit.
 */
public class UpdateDutyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eight slots: 0 is the root, 1 is the include_title_bar layout under it, and 2 to 7 are
        // the id-mapped views.
        includes = new IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // Slot numbers match the casts in the constructor. Changing one here means changing its
        // cast too.
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_num, 3);
        viewIds.put(R.id.tv_user, 4);
        viewIds.put(R.id.tv_new_user, 5);
        viewIds.put(R.id.et_reason, 6);
        viewIds.put(R.id.btn_submit, 7);
    }

    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvNewUser;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout rootView;
    /**
     * -1 at creation, 1 after invalidateAll and 0 after a binding pass.
     */
    private long dirtyFlags = -1L;

    public UpdateDutyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used during mapping.
        this.rootView.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Links the title bar binding as a child of this one.
        setContainedBinding(this.includeToolbar);
        this.tvTitle = (TextView) bindings[2];
        this.tvNum = (TextView) bindings[3];
        this.tvUser = (TextView) bindings[4];
        this.tvNewUser = (TextView) bindings[5];
        this.etReason = (EditText) bindings[6];
        this.btnSubmit = (Button) bindings[7];
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // A full invalidation also marks the title bar dirty.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps the whole binding reported as pending.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the child runs, so an invalidation arriving during the child's pass
            // survives.
            dirtyFlags = 0;
        }
        // Executes the title bar's pending bindings within this pass.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
