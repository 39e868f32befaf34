/*
 * Exposes the views of a screen built from a RadioGroup with five RadioButtons, an
 * ExpandableListView, a LinearLayout row, two TextViews and five Buttons. mapBindings fills a
 * sixteen-slot array with the root at 0 and the fifteen id-mapped views at 1 to 15. The
 * constructor casts each slot into one or more public fields. Many fields are aliases of the same
 * slot and so reference one view object. No variables or observable fields exist, so the rebinding
 * methods only manage a dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FragmentAmbientObjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets the slot index that the constructor later reads; ids absent from this table
        // are not captured, and all indexes must stay below the 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_type, 1);
        sViewsWithIds.put(R.id.rb_all, 2);
        sViewsWithIds.put(R.id.rb_basic, 3);
        sViewsWithIds.put(R.id.rb_engineering, 4);
        sViewsWithIds.put(R.id.rb_customer_service, 5);
        sViewsWithIds.put(R.id.rb_order, 6);
        sViewsWithIds.put(R.id.elv_standard, 7);
        sViewsWithIds.put(R.id.ll_score, 8);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 9);
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 10);
        sViewsWithIds.put(R.id.btn_qualified, 11);
        sViewsWithIds.put(R.id.btn_unqualified, 12);
        sViewsWithIds.put(R.id.btn_picture, 13);
        sViewsWithIds.put(R.id.btn_camera, 14);
        sViewsWithIds.put(R.id.btn_add_incident, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup rgProfession;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton radioAll;
    @NonNull
    public final RadioButton rbBasic;
    @NonNull
    public final RadioButton radioBasic;
    @NonNull
    public final RadioButton rbEngineering;
    @NonNull
    public final RadioButton radioEngineering;
    @NonNull
    public final RadioButton rbCustomerService;
    @NonNull
    public final RadioButton radioService;
    @NonNull
    public final RadioButton rbOrder;
    @NonNull
    public final RadioButton radioOrder;
    @NonNull
    public final ExpandableListView elvStandard;
    @NonNull
    public final ExpandableListView recyclerView;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final TextView tvToolBarPoint;
    @NonNull
    public final TextView toolbarPointText;
    @NonNull
    public final TextView tvToolBarSelectAll;
    @NonNull
    public final Button btnQualified;
    @NonNull
    public final Button passButton;
    @NonNull
    public final Button btnUnqualified;
    @NonNull
    public final Button failButton;
    @NonNull
    public final Button btnPicture;
    @NonNull
    public final Button picButton;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final Button btnAddIncident;
    @NonNull
    public final Button btnIncident;
    @NonNull
    public final Button addButton;
    private long mDirtyFlags = -1L;

    public FragmentAmbientObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If a view's actual class differs from the type it is cast to below, the constructor
        // throws ClassCastException while the binding is being built.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgType = (RadioGroup) bindings[1];
        // rgType, radioGroup and rgProfession all hold slot 1, so a listener or checked change
        // made through one is seen through the others.
        this.radioGroup = (RadioGroup) bindings[1];
        this.rgProfession = (RadioGroup) bindings[1];
        this.rbAll = (RadioButton) bindings[2];
        this.radioAll = (RadioButton) bindings[2];
        this.rbBasic = (RadioButton) bindings[3];
        this.radioBasic = (RadioButton) bindings[3];
        this.rbEngineering = (RadioButton) bindings[4];
        this.radioEngineering = (RadioButton) bindings[4];
        this.rbCustomerService = (RadioButton) bindings[5];
        this.radioService = (RadioButton) bindings[5];
        this.rbOrder = (RadioButton) bindings[6];
        this.radioOrder = (RadioButton) bindings[6];
        this.elvStandard = (ExpandableListView) bindings[7];
        // recyclerView is an ExpandableListView here, the same object as elvStandard.
        this.recyclerView = (ExpandableListView) bindings[7];
        this.llScore = (LinearLayout) bindings[8];
        this.scoreLayout = (LinearLayout) bindings[8];
        this.tvToolBarPoint = (TextView) bindings[9];
        this.toolbarPointText = (TextView) bindings[9];
        this.tvToolBarSelectAll = (TextView) bindings[10];
        this.btnQualified = (Button) bindings[11];
        this.passButton = (Button) bindings[11];
        this.btnUnqualified = (Button) bindings[12];
        this.failButton = (Button) bindings[12];
        this.btnPicture = (Button) bindings[13];
        this.picButton = (Button) bindings[13];
        this.btnCamera = (Button) bindings[14];
        this.cameraButton = (Button) bindings[14];
        this.btnAddIncident = (Button) bindings[15];
        this.btnIncident = (Button) bindings[15];
        // Slot 15 is shared by three fields: btnAddIncident, btnIncident and addButton.
        this.addButton = (Button) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending; executeBindings resets it to zero.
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
            // The lock pairs with the ones in invalidateAll and hasPendingBindings, so the flag is
            // read and written consistently across threads; there is no view work to do after
            // clearing.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every variableId is rejected with false
        // and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }
}
