/*
 * Binds a form screen: a root LinearLayout whose RelativeLayout content hosts an included
 * no-content layout, plus a radio group of six type buttons, an ExpandableListView, several
 * LinearLayout sections and toolbar views, all exposed as fields. The constructor has the library
 * walk the tree into 24 slots, casts each slot, links the include as a child binding and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings also reach the included
 * binding. No variables or observed fields are handled, so the binding sets no view values itself.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PhotoFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 24 slots: 0 the root, 1 the content layout, 2 the included binding, and 3 to 23 the ids
        // in viewIdMap. The count must exceed the highest index, 23.
        includes = new ViewDataBinding.IncludedLayouts(24);
        // The include sits in the content layout at slot 1, and its binding fills slot 2, which is
        // why the id map starts at 3.
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        viewIdMap = new SparseIntArray();
        // The radio group takes slot 3, and its six buttons take slots 4 to 9 in button order.
        viewIdMap.put(R.id.rg_type, 3);
        viewIdMap.put(R.id.rb_type_1, 4);
        viewIdMap.put(R.id.rb_type_2, 5);
        viewIdMap.put(R.id.rb_type_3, 6);
        viewIdMap.put(R.id.rb_type_4, 7);
        viewIdMap.put(R.id.rb_type_5, 8);
        viewIdMap.put(R.id.rb_type_6, 9);
        viewIdMap.put(R.id.ed_view, 10);
        viewIdMap.put(R.id.ll_score, 11);
        viewIdMap.put(R.id.tv_tool_bar_point, 12);
        viewIdMap.put(R.id.card_notify, 13);
        viewIdMap.put(R.id.ll_notify, 14);
        viewIdMap.put(R.id.card_photos, 15);
        viewIdMap.put(R.id.ll_picture, 16);
        viewIdMap.put(R.id.ll_camera, 17);
        viewIdMap.put(R.id.ll_add, 18);
        viewIdMap.put(R.id.tv_tool_bar_select_all, 19);
        viewIdMap.put(R.id.iv_tool_bar_select_all, 20);
        viewIdMap.put(R.id.iv_tool_bar_select_true, 21);
        viewIdMap.put(R.id.iv_tool_bar_select_false, 22);
        viewIdMap.put(R.id.tv_save, 23);
    }

    @NonNull
    public final LinearLayout defaultLayout;
    @NonNull
    public final LinearLayout variantLayout;
    @NonNull
    public final ExpandableListView objectListView;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final LinearLayout selectFalseIcon;
    @NonNull
    public final LinearLayout selectTrueIcon;
    @NonNull
    public final LinearLayout addLayout;
    @NonNull
    public final LinearLayout cameraLayout;
    @NonNull
    public final LinearLayout notifyLayout;
    @NonNull
    public final LinearLayout pictureLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    public final RadioButton typeRadio1;
    @NonNull
    public final RadioButton typeRadio2;
    @NonNull
    public final RadioButton typeRadio3;
    @NonNull
    public final RadioButton typeRadio4;
    @NonNull
    public final RadioButton typeRadio5;
    @NonNull
    public final RadioButton typeRadio6;
    @NonNull
    public final RadioGroup typeGroup;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final LinearLayout selectAllLayout;
    private long dirtyFlags = -1L;

    public PhotoFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] os = mapBindings(bindingComponent, view, 24, includes, PhotoFormBinding.viewIdMap);
        // The field names do not follow the ids: defaultLayout is slot 15 (card_photos),
        // variantLayout is slot 13 (card_notify), and objectListView is slot 10 (ed_view).
        this.defaultLayout = (LinearLayout) os[15];
        this.variantLayout = (LinearLayout) os[13];
        this.objectListView = (ExpandableListView) os[10];
        // Each cast must match the view's class in the layout, or ClassCastException is thrown
        // while the binding is built.
        this.selectAllIcon = (ImageView) os[20];
        this.selectFalseIcon = (LinearLayout) os[22];
        this.selectTrueIcon = (LinearLayout) os[21];
        this.addLayout = (LinearLayout) os[18];
        this.cameraLayout = (LinearLayout) os[17];
        this.notifyLayout = (LinearLayout) os[14];
        this.pictureLayout = (LinearLayout) os[16];
        this.scoreLayout = (LinearLayout) os[11];
        this.rootLayout = (LinearLayout) os[0];
        // The root and the content layout were tagged for mapping, and their plain tags are
        // cleared once mapping is done. setRootTag later stores this binding under a separate key.
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) os[1];
        this.contentLayout.setTag(null);
        this.typeRadio1 = (RadioButton) os[4];
        this.typeRadio2 = (RadioButton) os[5];
        this.typeRadio3 = (RadioButton) os[6];
        this.typeRadio4 = (RadioButton) os[7];
        this.typeRadio5 = (RadioButton) os[8];
        this.typeRadio6 = (RadioButton) os[9];
        this.typeGroup = (RadioGroup) os[3];
        this.noContent = (NoContentBinding) os[2];
        setContainedBinding(noContent);
        this.saveLayout = (LinearLayout) os[23];
        this.pointText = (TextView) os[12];
        this.selectAllLayout = (LinearLayout) os[19];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The whole-binding mark is 2L here, one bit above the 1L used by the bindings in this
            // package that pass no local field to the superclass.
            dirtyFlags = 2L;
        }
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is queried outside this object's lock, so a pending change in the include alone
        // still makes the form report true.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // flags are cleared.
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
