/*
 * Keeps final references to a plan summary card's views, a LinearLayout and five TextViews under a
 * CardView root, found once through viewIdMap and mapBindings. After the constructor's
 * invalidateAll(), dirtyFlags, held under the object's lock, is what hasPendingBindings() reports
 * and what executeBindings() clears. No variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanSummaryBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * ll_view takes 1, tv_title 2, tv_plan_time 3, tv_incident_num 4, tv_nam 5 and tv_state 6.
         * The constructor reads the same numbers, so for example tv_nam at 5 becomes name.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.ll_view, 1);
            viewIdMap.put(R.id.tv_title, 2);
            viewIdMap.put(R.id.tv_plan_time, 3);
            viewIdMap.put(R.id.tv_incident_num, 4);
            viewIdMap.put(R.id.tv_nam, 5);
            viewIdMap.put(R.id.tv_state, 6);
        }
        @NonNull
        public final LinearLayout viewLayout;
        @NonNull
        public final TextView incidentNum;
        @NonNull
        public final TextView name;
        @NonNull
        public final TextView planTime;
        @NonNull
        public final TextView state;
        @NonNull
        public final TextView title;
        // views
        @NonNull
        private final CardView rootCard;
    
        public PlanSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 7 slots hold the root at 0 and indexes 1 to 6.
            final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap);
            this.viewLayout = (LinearLayout) bindings[1];
            // rootCard comes from slot 0, and its tag is cleared before setRootTag(root) runs.
            this.rootCard = (CardView) bindings[0];
            this.rootCard.setTag(null);
            this.incidentNum = (TextView) bindings[4];
            this.name = (TextView) bindings[5];
            this.planTime = (TextView) bindings[3];
            this.state = (TextView) bindings[6];
            this.title = (TextView) bindings[2];
            setRootTag(root);
            invalidateAll();
        }
        /**
         * All bits stay set until invalidateAll() runs; any nonzero value counts as pending.
         */
        private long dirtyFlags = -1L;
        /**
         * Overwrites whatever is pending with 0x1 and only then, outside the lock, calls
         * requestRebind().
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * True for -1L or 0x1L alike, and false only after executeBindings() has reset the flags
         * with no invalidateAll() since.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
    
        @Override
        protected void executeBindings(){
            long dirtyFlags = 0;
            synchronized(this) {
                // Taking and clearing the flags under the invalidateAll() lock means no concurrent mark
                // is lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * No variables are declared, so false is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * super received 0 local fields, so nothing is observed and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
