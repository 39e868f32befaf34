/*
 * Resolves the 15 TextViews of a room detail item under a LinearLayout root in the constructor,
 * from a 16-slot array that mapBindings fills using viewIdMap. Field names do not follow the ids,
 * so only the slot number ties each field to its view. invalidateAll() sets the synchronized
 * dirtyFlags, hasPendingBindings() reads it and executeBindings() clears it, and no variables are
 * bound.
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

public class RoomDetailBinding2 extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Ids take 1 to 15 in put order, and slot 0 is the root.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.tv_room_sign, 1);
            viewIdMap.put(R.id.tv_room_name, 2);
            viewIdMap.put(R.id.tv_room_model, 3);
            viewIdMap.put(R.id.tv_is_transfer, 4);
            viewIdMap.put(R.id.tv_is_lease, 5);
            viewIdMap.put(R.id.tv_room_status, 6);
            viewIdMap.put(R.id.tv_build_area, 7);
            viewIdMap.put(R.id.tv_within_area, 8);
            viewIdMap.put(R.id.tv_shared_area, 9);
            viewIdMap.put(R.id.tv_garden_area, 10);
            viewIdMap.put(R.id.tv_courtyard_area, 11);
            viewIdMap.put(R.id.tv_handin_date, 12);
            viewIdMap.put(R.id.tv_decorate_date, 13);
            viewIdMap.put(R.id.tv_stayin_date, 14);
            viewIdMap.put(R.id.tv_begin_pay_date, 15);
        }
        @NonNull
        public final TextView tvPayBeginDate;
        @NonNull
        public final TextView tvBuildArea;
        @NonNull
        public final TextView tvYardArea;
        @NonNull
        public final TextView tvRoomFittingTime;
        @NonNull
        public final TextView tvGardenArea;
        @NonNull
        public final TextView tvActualSubDate;
        @NonNull
        public final TextView tvIsDebts;
        @NonNull
        public final TextView tvIsSale;
        @NonNull
        public final TextView tvRoomModel;
        @NonNull
        public final TextView tvRoomName;
        @NonNull
        public final TextView tvRoomSign;
        @NonNull
        public final TextView tvPayStateName;
        @NonNull
        public final TextView tvCommonArea;
        @NonNull
        public final TextView tvRoomStayTime;
        @NonNull
        public final TextView tvInteriorArea;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        /**
         * Every view at these ids must be a TextView and the root a LinearLayout, or the casts
         * below throw ClassCastException.
         */
        public RoomDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 16 is the highest index, 15 (tv_begin_pay_date), plus one.
            final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, viewIdMap);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Trace by number, not by name: 15 tv_begin_pay_date is tvPayBeginDate, 11
            // tv_courtyard_area is tvYardArea, 13 tv_decorate_date is tvRoomFittingTime, and 12
            // tv_handin_date is tvActualSubDate.
            this.tvPayBeginDate = (TextView) bindings[15];
            this.tvBuildArea = (TextView) bindings[7];
            this.tvYardArea = (TextView) bindings[11];
            this.tvRoomFittingTime = (TextView) bindings[13];
            this.tvGardenArea = (TextView) bindings[10];
            this.tvActualSubDate = (TextView) bindings[12];
            // 5 tv_is_lease goes to tvIsDebts and 4 tv_is_transfer goes to tvIsSale. Swapping
            // these two numbers on either side puts text in the other view without any error.
            this.tvIsDebts = (TextView) bindings[5];
            this.tvIsSale = (TextView) bindings[4];
            this.tvRoomModel = (TextView) bindings[3];
            this.tvRoomName = (TextView) bindings[2];
            this.tvRoomSign = (TextView) bindings[1];
            // 6 tv_room_status is tvPayStateName, 9 tv_shared_area is tvCommonArea, 14
            // tv_stayin_date is tvRoomStayTime and 8 tv_within_area is tvInteriorArea.
            this.tvPayStateName = (TextView) bindings[6];
            this.tvCommonArea = (TextView) bindings[9];
            this.tvRoomStayTime = (TextView) bindings[14];
            this.tvInteriorArea = (TextView) bindings[8];
            setRootTag(root);
            invalidateAll();
        }
        /**
         * Starts with every bit set, so hasPendingBindings is true even before the constructor's
         * invalidateAll() narrows the value to 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Overwrites the flags with 0x1 under the lock, then calls requestRebind() after releasing
         * it.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * True for any nonzero flags. It returns false only after executeBindings() has run with
         * no invalidateAll() since.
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
            // Reads and clears the flags under the same lock invalidateAll() uses. A concurrent
            // invalidateAll() therefore lands either before the read or after the clear, and then the
            // flag stays set for the next pass.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * No variables are declared, so every id gives false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * super was passed 0 local fields, so nothing is observed and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
