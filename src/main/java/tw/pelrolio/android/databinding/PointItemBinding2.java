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
 * Exposes the views of a point item inside a LinearLayout root, including the container and
 * history layouts. No variables are bound.
 */
public class PointItemBinding2 extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            // Slot numbers run from 1 to 14 and must match the indices read in the constructor;
            // slot 0 is the root.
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
        public final ImageView icon;
        @NonNull
        public final TextView incidentBelowGrade;
        @NonNull
        public final TextView incidentSum;
        @NonNull
        public final TextView lights;
        @NonNull
        public final LinearLayout container;
        @NonNull
        public final LinearLayout history;
        @NonNull
        public final TextView pointAllScore;
        @NonNull
        public final TextView pointBelow;
        @NonNull
        public final TextView pointGetScore;
        @NonNull
        public final TextView pointName;
        @NonNull
        public final TextView pointState;
        @NonNull
        public final TextView publish;
        @NonNull
        public final TextView time;
        @NonNull
        public final TextView uncheck;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        public PointItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // Fourteen mapped ids plus the root slot give 15.
            final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, viewIdMap);
            // Each index pairs with its put above. For example, tv_point_all_score at 9 becomes
            // pointAllScore and tv_point_get_score at 10 becomes pointGetScore. Both are
            // TextViews, so swapping the numbers there without swapping them here raises no error
            // and shows values in the wrong views.
            this.icon = (ImageView) bindings[2];
            this.container = (LinearLayout) bindings[1];
            this.history = (LinearLayout) bindings[7];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.incidentBelowGrade = (TextView) bindings[12];
            this.incidentSum = (TextView) bindings[14];
            this.lights = (TextView) bindings[6];
            this.pointAllScore = (TextView) bindings[9];
            this.pointBelow = (TextView) bindings[5];
            this.pointGetScore = (TextView) bindings[10];
            this.pointName = (TextView) bindings[3];
            this.pointState = (TextView) bindings[8];
            this.publish = (TextView) bindings[13];
            this.time = (TextView) bindings[11];
            this.uncheck = (TextView) bindings[4];
            setRootTag(root);
            // Called after setRootTag, so the requested rebind comes after every field is
            // assigned.
            markDirty();
        }
        /**
         * All bits set means pending; markDirty narrows this to 0x1.
         */
        private long dirtyFlags = -1L;
        public void markDirty() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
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
                // The reset to 0 shares the lock with markDirty, so no concurrent mark is lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    }
