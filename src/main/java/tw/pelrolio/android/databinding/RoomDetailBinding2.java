package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Holds references to the fifteen TextViews of the room detail layout under a LinearLayout root.
 * No variables or expressions are bound, so executeBindings has nothing to apply.
 */
public class RoomDetailBinding2 extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            // Each number is the slot for that id in the array mapBindings returns. Slot 0 is the
            // root, so numbering starts at 1, and each number must equal the index cast in the
            // constructor.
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
        public final TextView beginPayDate;
        @NonNull
        public final TextView buildArea;
        @NonNull
        public final TextView courtyardArea;
        @NonNull
        public final TextView decorateDate;
        @NonNull
        public final TextView gardenArea;
        @NonNull
        public final TextView handinDate;
        @NonNull
        public final TextView isLease;
        @NonNull
        public final TextView isTransfer;
        @NonNull
        public final TextView roomModel;
        @NonNull
        public final TextView roomName;
        @NonNull
        public final TextView roomSign;
        @NonNull
        public final TextView roomStatus;
        @NonNull
        public final TextView sharedArea;
        @NonNull
        public final TextView stayinDate;
        @NonNull
        public final TextView withinArea;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        public RoomDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The 0 tells the base class that this binding tracks no observable fields.
            super(bindingComponent, root, 0);
            // The size is the highest slot plus one: fifteen mapped ids plus the root gives 16. If
            // an id is added above without raising this, reading its slot throws
            // ArrayIndexOutOfBoundsException.
            final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, viewIdMap);
            this.rootLayout = (LinearLayout) bindings[0];
            // Clears the root's tag before setRootTag(root) ties this binding to the root view.
            this.rootLayout.setTag(null);
            this.beginPayDate = (TextView) bindings[15];
            this.buildArea = (TextView) bindings[7];
            this.courtyardArea = (TextView) bindings[11];
            this.decorateDate = (TextView) bindings[13];
            this.gardenArea = (TextView) bindings[10];
            this.handinDate = (TextView) bindings[12];
            this.isLease = (TextView) bindings[5];
            this.isTransfer = (TextView) bindings[4];
            this.roomModel = (TextView) bindings[3];
            this.roomName = (TextView) bindings[2];
            this.roomSign = (TextView) bindings[1];
            this.roomStatus = (TextView) bindings[6];
            this.sharedArea = (TextView) bindings[9];
            this.stayinDate = (TextView) bindings[14];
            this.withinArea = (TextView) bindings[8];
            setRootTag(root);
            // Runs last, so the rebind it requests only happens after every final view field is
            // assigned.
            markDirty();
        }
        /**
         * Starts with every bit set, so hasPendingBindings is true even before the constructor's
         * markDirty narrows the value to 0x1.
         */
        private long dirtyFlags = -1L;
        public void markDirty() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * True from construction until executeBindings clears the flags.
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
            // Reads and clears the flags under the same lock markDirty uses. A concurrent
            // markDirty therefore lands either before the read or after the clear, and then the
            // flag stays set for the next pass.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    }
