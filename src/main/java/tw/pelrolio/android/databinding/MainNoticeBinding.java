/*
 * Holds typed references to the views of a notice screen: a title row, a pull-to-refresh scroll
 * area with day, month and notice texts, two counters and a list. INCLUDES is null, so mapBindings
 * fills fourteen slots: the root at 0 and VIEW_IDS for 1 to 13. invalidateAll(),
 * hasPendingBindings() and executeBindings() share dirtyFlags under the instance lock. With no
 * include, the pending state depends on that field alone. No variables are bound, so setVariable()
 * and onFieldChange() always return false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class MainNoticeBinding extends ViewDataBinding {

    /**
     * Null because this layout declares no include, so no slot is reserved for a nested binding.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // For example, tv_waitdeal_num at 11 is read as waitDealText and tv_abnormal at 12 as
        // abnormalText.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.iv_right, 2);
        VIEW_IDS.put(R.id.my_fresh, 3);
        VIEW_IDS.put(R.id.scrollView, 4);
        VIEW_IDS.put(R.id.tv_main_day, 5);
        VIEW_IDS.put(R.id.tv_main_month, 6);
        VIEW_IDS.put(R.id.ll_main_notice, 7);
        VIEW_IDS.put(R.id.tv_main_notice, 8);
        VIEW_IDS.put(R.id.tv_main_notice_content, 9);
        VIEW_IDS.put(R.id.tv_main_notice_date, 10);
        VIEW_IDS.put(R.id.tv_waitdeal_num, 11);
        VIEW_IDS.put(R.id.tv_abnormal, 12);
        VIEW_IDS.put(R.id.rl_main, 13);
    }
    /**
     * All bits start set, so the binding counts as pending until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView abnormalText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView noticeContentText;
    @NonNull
    public final TextView noticeDateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView waitDealText;

    public MainNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero is passed here and invalidateAll() sets 1, which is 1 shifted by 0.
        super(bindingComponent, root, 0);
        // Fourteen slots cover indices 0 to 13, the highest being mainList at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS);
        this.rightIcon = (ImageView) bindings[2];
        this.noticeLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root, slot 0, is absent from VIEW_IDS and gets its tag reset.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.mainList = (RecyclerView) bindings[13];
        this.scrollView = (ScrollView) bindings[4];
        this.abnormalText = (TextView) bindings[12];
        this.dayText = (TextView) bindings[5];
        this.monthText = (TextView) bindings[6];
        this.noticeText = (TextView) bindings[8];
        this.noticeContentText = (TextView) bindings[9];
        this.noticeDateText = (TextView) bindings[10];
        this.titleText = (TextView) bindings[1];
        this.waitDealText = (TextView) bindings[11];
        setRootTag(root);
        // Requests the first rebind. There is no nested binding to invalidate.
        invalidateAll();
    }

    /**
     * Assigns 1 instead of OR-ing it in, so any earlier bits are replaced. It then asks for a
     * rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The read and the reset share one lock, so a later invalidateAll() leaves the flags non-zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
