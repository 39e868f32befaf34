/*
 * Binds a search screen layout: a Toolbar with title and right-hand text, name and code inputs, a
 * scan icon, a search button, and a MaterialRefreshLayout around a NestedScrollView and a
 * RecyclerView. mapBindings fills an 11-slot array (the root plus ten ids), and the constructor
 * casts each slot into a final field. It then attaches the binding to the root and calls
 * invalidateAll to schedule a rebind. With no variables or observable fields, executeBindings
 * writes nothing and only clears the dirty flag, so callers set all view content through the
 * fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

public class EquipmentSearchNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 10 must match the casts in the constructor. If an id is missing from
        // the inflated layout, its slot stays null and the field then holds null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.toolbar_right, 3);
        sViewsWithIds.put(R.id.et_equipment_name, 4);
        sViewsWithIds.put(R.id.et_equipment_code, 5);
        sViewsWithIds.put(R.id.iv_equipment_scan, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.nsv_main, 9);
        sViewsWithIds.put(R.id.rv_main, 10);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scanText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public EquipmentSearchNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array needs room for slot 10, so the count is 11.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.titleText = (TextView) bindings[2];
        // scanText is the TextView with id toolbar_right, the same id that
        // EquipmentSearchDetailBinding exposes as moreButton.
        this.scanText = (TextView) bindings[3];
        this.nameInput = (EditText) bindings[4];
        this.codeInput = (EditText) bindings[5];
        this.scanIcon = (ImageView) bindings[6];
        this.searchButton = (Button) bindings[7];
        this.refreshLayout = (MaterialRefreshLayout) bindings[8];
        this.nestedScroll = (NestedScrollView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to one bit rather than OR-ing, so any earlier flags are dropped. There are no
            // child bindings to pass the call on to.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
