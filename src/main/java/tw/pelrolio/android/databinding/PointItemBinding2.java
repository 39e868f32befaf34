/*
 * Finds the views of a point item once. viewIdMap maps 14 view ids to slots 1 to 14, and the
 * constructor casts the 15-slot array from mapBindings into one final field per slot, keeping slot
 * 0 as the private root. The public fields mix ImageView, LinearLayout and TextView types, and
 * each cast must match the view at its id. invalidateAll() sets the synchronized dirtyFlags to 0x1
 * and asks for a rebind, hasPendingBindings() reports it while nonzero, and executeBindings()
 * resets it to 0.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Exposes the views of a point item inside a LinearLayout root, including the itemLayout and
 * scoreLayout layouts. No variables are bound.
 */
public class PointItemBinding2 extends ViewDataBinding {
        /**
         * Null, so mapBindings resolves no included layouts.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Slot numbers follow the put order, 1 to 14, with 0 left for the root.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.ll_container, 1);
            viewIdMap.put(R.id.iv_icon, 2);
            viewIdMap.put(R.id.tv_point_name, 3);
            viewIdMap.put(R.id.tv_uncheck, 4);
            viewIdMap.put(R.id.tv_point_below, 5);
            viewIdMap.put(R.id.tv_lights, 6);
            viewIdMap.put(R.id.ll_history, 7);
            viewIdMap.put(R.id.tv_point_state, 8);
            viewIdMap.put(R.id.tv_point_all_score, 9);
            viewIdMap.put(R.id.tv_point_get_score, 10);
            viewIdMap.put(R.id.tv_time, 11);
            viewIdMap.put(R.id.tv_incident_below_grade, 12);
            viewIdMap.put(R.id.tv_publish, 13);
            viewIdMap.put(R.id.tv_incident_sum, 14);
        }
        @NonNull
        public final ImageView checkTypeIcon;
        @NonNull
        public final TextView incidentBelowGrade;
        @NonNull
        public final TextView incidentSum;
        @NonNull
        public final TextView objectLayout;
        @NonNull
        public final LinearLayout itemLayout;
        @NonNull
        public final LinearLayout scoreLayout;
        @NonNull
        public final TextView totalScoreText;
        @NonNull
        public final TextView addrText;
        @NonNull
        public final TextView scoreText;
        @NonNull
        public final TextView pointNameText;
        @NonNull
        public final TextView pointStateText;
        @NonNull
        public final TextView publish;
        @NonNull
        public final TextView didTimeText;
        @NonNull
        public final TextView uncheck;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        /**
         * Needs an inflated root whose views at these ids have the cast types. Otherwise a
         * ClassCastException is thrown here.
         */
        public PointItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 15 is the last index, 14 (tv_incident_sum), plus one.
            final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, viewIdMap);
            // Each index pairs with its put above. For example, tv_point_all_score at 9 becomes
            // totalScoreText and tv_point_get_score at 10 becomes scoreText. Both are
            // TextViews, so swapping the numbers there without swapping them here raises no error
            // and shows values in the wrong views.
            this.checkTypeIcon = (ImageView) bindings[2];
            this.itemLayout = (LinearLayout) bindings[1];
            // scoreLayout is the LinearLayout at ll_history (7). objectLayout below comes from
            // tv_lights (6), so it is cast to TextView, not LinearLayout.
            this.scoreLayout = (LinearLayout) bindings[7];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.incidentBelowGrade = (TextView) bindings[12];
            this.incidentSum = (TextView) bindings[14];
            this.objectLayout = (TextView) bindings[6];
            this.totalScoreText = (TextView) bindings[9];
            this.addrText = (TextView) bindings[5];
            this.scoreText = (TextView) bindings[10];
            this.pointNameText = (TextView) bindings[3];
            this.pointStateText = (TextView) bindings[8];
            this.publish = (TextView) bindings[13];
            // didTimeText is tv_time at 11, between tv_point_get_score at 10 and
            // tv_incident_below_grade at 12.
            this.didTimeText = (TextView) bindings[11];
            this.uncheck = (TextView) bindings[4];
            setRootTag(root);
            invalidateAll();
        }
        /**
         * All bits set means pending; invalidateAll() narrows this to 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Sets exactly 0x1 under the lock, replacing -1L or any other value, and calls
         * requestRebind() after the lock is released.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * True for any nonzero flags, and false once executeBindings() has reset them with no
         * invalidateAll() since.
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
                // The reset to 0 shares the lock with invalidateAll(), so no concurrent mark is lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * Every variable id is refused with false, since none exist.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no local fields registered, no change is handled and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
