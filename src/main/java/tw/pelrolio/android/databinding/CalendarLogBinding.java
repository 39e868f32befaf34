package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.calendarview.CalendarView;

public class CalendarLogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button createButton;
    @NonNull
    public final Button createNewButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final LinearLayout logLayout;
    @NonNull
    public final LinearLayout scheduleLayout;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    public final LinearLayout viewNewLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final NoContentBinding noContentView;
    @NonNull
    public final RecyclerView flowRecycler;
    @NonNull
    public final RecyclerView viewRecycler;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView newText;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {2}, new int[] {R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.cd_view, 4);
        sViewsWithIds.put(R.id.my_scrollView, 5);
        sViewsWithIds.put(R.id.ll_log, 6);
        sViewsWithIds.put(R.id.ll_view, 7);
        sViewsWithIds.put(R.id.bt_create, 8);
        sViewsWithIds.put(R.id.ll_view_new, 9);
        sViewsWithIds.put(R.id.tv_new, 10);
        sViewsWithIds.put(R.id.bt_create_new, 11);
        sViewsWithIds.put(R.id.ed_content, 12);
        sViewsWithIds.put(R.id.rl_view, 13);
        sViewsWithIds.put(R.id.ll_schedule, 14);
        sViewsWithIds.put(R.id.rl_flow, 15);
        sViewsWithIds.put(R.id.bt_save, 16);
        sViewsWithIds.put(R.id.btn_complete, 17);
    }
    private long mPendingFlags = -1L;

    public CalendarLogBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.createButton = (Button) bindings[8];
        this.createNewButton = (Button) bindings[11];
        this.saveButton = (Button) bindings[16];
        this.completeButton = (Button) bindings[17];
        this.calendarView = (CalendarView) bindings[4];
        this.contentEdit = (EditText) bindings[12];
        this.logLayout = (LinearLayout) bindings[6];
        this.scheduleLayout = (LinearLayout) bindings[14];
        this.viewLayout = (LinearLayout) bindings[7];
        this.viewNewLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[5];
        this.noContentView = (NoContentBinding) bindings[2];
        this.setContainedBinding(noContentView);
        this.flowRecycler = (RecyclerView) bindings[15];
        this.viewRecycler = (RecyclerView) bindings[13];
        this.dateText = (TextView) bindings[3];
        this.newText = (TextView) bindings[10];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 2L;
        }
        noContentView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        if (noContentView.hasPendingBindings()) {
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
        this.executeBindingsOn(noContentView);
    }
}
