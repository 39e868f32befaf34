/*
 * Holds typed references for the daily detail screen: an included title bar and an included
 * empty-state layout, a date TextView, a CalendarView, a content section with day and other
 * TextViews and a file list, an idea section with its own list, and a read-over Button, all under
 * a private root LinearLayout. The constructor has mapBindings fill a twelve-slot array, casts
 * each slot into its field and registers both includes as children. The three binding methods
 * share mDirtyFlags and forward every call to titleBar and then noContent, so the screen and its
 * includes are invalidated, checked and run together.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.util.calendarview.CalendarView;

import tw.pelrolio.android.R;

public class DailyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit under the root in slot 0 and take slots 1 and 2, matching the order of
        // their names.
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar", "include_no_content"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        VIEW_IDS = new SparseIntArray();
        // The ids fill slots 3 to 11. The size of 12 passed to IncludedLayouts and mapBindings is
        // the top slot plus one, and it must grow with any new entry.
        VIEW_IDS.put(R.id.tv_date, 3);
        VIEW_IDS.put(R.id.calendar_view, 4);
        VIEW_IDS.put(R.id.content_layout, 5);
        VIEW_IDS.put(R.id.tv_day, 6);
        VIEW_IDS.put(R.id.tv_other, 7);
        VIEW_IDS.put(R.id.file_list, 8);
        VIEW_IDS.put(R.id.idea_layout, 9);
        VIEW_IDS.put(R.id.idea_list, 10);
        VIEW_IDS.put(R.id.read_over_button, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final NoContentBinding noContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final LinearLayout ideaLayout;
    @NonNull
    public final RecyclerView ideaList;
    @NonNull
    public final Button readOverButton;
    private long mDirtyFlags = -1L;

    public DailyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContent);
        this.tvDate = (TextView) bindings[3];
        // The cast requires the calendar_view element to be the CalendarView from the app's
        // util.calendarview package, not another calendar widget.
        this.calendarView = (CalendarView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[5];
        this.tvDay = (TextView) bindings[6];
        this.tvOther = (TextView) bindings[7];
        this.fileList = (RecyclerView) bindings[8];
        this.ideaLayout = (LinearLayout) bindings[9];
        this.ideaList = (RecyclerView) bindings[10];
        this.readOverButton = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Both includes are marked dirty before the single rebind request, so one pass can refresh
        // all three bindings.
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in turn. Neither is skipped, even though this
        // binding has nothing of its own to bind.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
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
