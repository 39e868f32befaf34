/*
 * Binds a list row of twelve labels, running from the number and type down to the reply fields,
 * plus the root container. mapBindings fills a thirteen-slot array from the id table. The
 * constructor takes the root from slot 0 and the labels from slots 1 to 12 in table order. No
 * values are bound automatically: the labels are public so their owner can set them, and this
 * class only tracks and clears its dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class ReportingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // An id missing from this map gets no slot, so the matching field would be null after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_incident_num, 1);
        sViewsWithIds.put(R.id.tv_type_name, 2);
        sViewsWithIds.put(R.id.tv_room_sign, 3);
        sViewsWithIds.put(R.id.tv_incident_place, 4);
        sViewsWithIds.put(R.id.tv_incident_content, 5);
        sViewsWithIds.put(R.id.tv_incident_date, 6);
        sViewsWithIds.put(R.id.tv_deal_man, 7);
        sViewsWithIds.put(R.id.tv_deal_situation, 8);
        sViewsWithIds.put(R.id.tv_charge_amount, 9);
        sViewsWithIds.put(R.id.tv_reply_result, 10);
        sViewsWithIds.put(R.id.tv_service_quality, 11);
        sViewsWithIds.put(R.id.tv_reply_content, 12);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvTypeName;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvIncidentPlace;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final TextView tvIncidentDate;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final TextView tvDealSituation;
    @NonNull
    public final TextView tvChargeAmount;
    @NonNull
    public final TextView tvReplyResult;
    @NonNull
    public final TextView tvServiceQuality;
    @NonNull
    public final TextView tvReplyContent;
    private long mDirtyFlags = -1L;

    public ReportingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen is the root plus the twelve mapped labels; the count must stay one above the
        // highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag below stores this binding on root.
        this.mRoot.setTag(null);
        this.tvIncidentNum = (TextView) bindings[1];
        this.tvTypeName = (TextView) bindings[2];
        this.tvRoomSign = (TextView) bindings[3];
        this.tvIncidentPlace = (TextView) bindings[4];
        this.tvIncidentContent = (TextView) bindings[5];
        this.tvIncidentDate = (TextView) bindings[6];
        this.tvDealMan = (TextView) bindings[7];
        this.tvDealSituation = (TextView) bindings[8];
        this.tvChargeAmount = (TextView) bindings[9];
        this.tvReplyResult = (TextView) bindings[10];
        this.tvServiceQuality = (TextView) bindings[11];
        this.tvReplyContent = (TextView) bindings[12];
        setRootTag(root);
        // This runs after every field is set, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a pass is due. Reading under the lock avoids a torn 64-bit
            // read.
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
        // The row declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered.
        return false;
    }
}
