/*
 * Resolves the views of a point action item once, in the constructor, from a 26-slot array that
 * mapBindings builds with the static viewIdMap. Each of slots 1 to 25 is stored in exactly one of
 * the 25 public fields, and slot 0 is kept as the private root. Ids 1 to 12 run from ll_container
 * to tv_complete, 13 is ll_bottom, and 14 to 25 come in groups of three per action.
 * invalidateAll() marks dirtyFlags under the object's lock and requests a rebind,
 * hasPendingBindings() reads it, and executeBindings() clears it.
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
 * Exposes the views of a point action item inside a LinearLayout root. These are the name and
 * status texts, the action labels, and a bottom bar of scan, camera, incident and complete
 * entries, each with a layout, an ivCheckType and a text. No variables are bound.
 */
public class PointActionBinding extends ViewDataBinding {
        /**
         * Null, so mapBindings resolves no included layouts.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            // Two TextViews per action have similar ids. tv_scan (7) is scanLabel while scan (16)
            // is tvScan. The same holds for tv_camera 8 and camera 19, tv_incident 11 and
            // incident 22, and tv_complete 12 and complete 25. Mixing them up assigns the wrong
            // TextView with no error.
            viewIdMap.put(R.id.ll_container, 1);
            viewIdMap.put(R.id.iv_icon, 2);
            viewIdMap.put(R.id.tv_point_name, 3);
            viewIdMap.put(R.id.tv_uncheck, 4);
            viewIdMap.put(R.id.tv_point_below, 5);
            viewIdMap.put(R.id.tv_del_point, 6);
            viewIdMap.put(R.id.tv_scan, 7);
            viewIdMap.put(R.id.tv_camera, 8);
            viewIdMap.put(R.id.tv_regist, 9);
            viewIdMap.put(R.id.tv_un_qualified, 10);
            viewIdMap.put(R.id.tv_incident, 11);
            viewIdMap.put(R.id.tv_complete, 12);
            viewIdMap.put(R.id.ll_bottom, 13);
            viewIdMap.put(R.id.ll_scan, 14);
            viewIdMap.put(R.id.iv_scan, 15);
            viewIdMap.put(R.id.scan, 16);
            viewIdMap.put(R.id.ll_camera, 17);
            viewIdMap.put(R.id.iv_camera, 18);
            viewIdMap.put(R.id.camera, 19);
            viewIdMap.put(R.id.ll_incident, 20);
            viewIdMap.put(R.id.im_incident, 21);
            viewIdMap.put(R.id.incident, 22);
            viewIdMap.put(R.id.ll_complete, 23);
            viewIdMap.put(R.id.im_complete, 24);
            viewIdMap.put(R.id.complete, 25);
        }
        @NonNull
        public final TextView cameraText;
        @NonNull
        public final TextView completeText;
        @NonNull
        public final ImageView completeIcon;
        @NonNull
        public final ImageView incidentIcon;
        @NonNull
        public final TextView incidentText;
        @NonNull
        public final ImageView ivPicture;
        @NonNull
        public final ImageView ivCheckType;
        @NonNull
        public final ImageView ivScan;
        @NonNull
        public final LinearLayout layoutActions;
        @NonNull
        public final LinearLayout layoutCamera;
        @NonNull
        public final LinearLayout layoutComplete;
        @NonNull
        public final LinearLayout layoutItem;
        @NonNull
        public final LinearLayout layoutIncident;
        @NonNull
        public final TextView tvScan;
        @NonNull
        public final LinearLayout layoutScan;
        @NonNull
        public final TextView cameraLabel;
        @NonNull
        public final TextView tvUnComplete;
        @NonNull
        public final TextView layoutDelete;
        @NonNull
        public final TextView tvIncident;
        @NonNull
        public final TextView tvAddr;
        @NonNull
        public final TextView tvPointName;
        @NonNull
        public final TextView tvRegist;
        @NonNull
        public final TextView scanLabel;
        @NonNull
        public final TextView tvUnQualified;
        @NonNull
        public final TextView uncheck;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        /**
         * Every cast is checked at run time. For instance, layoutDelete is cast to TextView, so
         * tv_del_point must be a TextView or construction fails with ClassCastException.
         */
        public PointActionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 26 is the highest index, 25 (complete), plus one, so adding an id at 26 means
            // raising this too.
            final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, viewIdMap);
            // Each action group reads three consecutive slots. Camera is 17 layoutCamera, 18
            // ivPicture and 19 cameraText. Incident is 20, 21 and 22 into layoutIncident,
            // incidentIcon and incidentText. Complete is 23, 24 and 25 into layoutComplete,
            // completeIcon and completeText.
            this.cameraText = (TextView) bindings[19];
            this.completeText = (TextView) bindings[25];
            this.completeIcon = (ImageView) bindings[24];
            this.incidentIcon = (ImageView) bindings[21];
            this.incidentText = (TextView) bindings[22];
            this.ivPicture = (ImageView) bindings[18];
            // ivCheckType reads slot 2 (iv_icon), and ivScan reads slot 15 (iv_scan).
            this.ivCheckType = (ImageView) bindings[2];
            this.ivScan = (ImageView) bindings[15];
            this.layoutActions = (LinearLayout) bindings[13];
            this.layoutCamera = (LinearLayout) bindings[17];
            this.layoutComplete = (LinearLayout) bindings[23];
            this.layoutItem = (LinearLayout) bindings[1];
            this.layoutIncident = (LinearLayout) bindings[20];
            // The scan group is 14 layoutScan, 15 ivScan and 16 tvScan, which match ll_scan,
            // iv_scan and scan.
            this.layoutScan = (LinearLayout) bindings[14];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.tvScan = (TextView) bindings[16];
            this.cameraLabel = (TextView) bindings[8];
            // tvUnComplete reads slot 12, while completeText reads slot 25.
            this.tvUnComplete = (TextView) bindings[12];
            // layoutDelete is a TextView from tv_del_point (6), and tvAddr below takes
            // tv_point_below (5).
            this.layoutDelete = (TextView) bindings[6];
            this.tvIncident = (TextView) bindings[11];
            this.tvAddr = (TextView) bindings[5];
            this.tvPointName = (TextView) bindings[3];
            this.tvRegist = (TextView) bindings[9];
            this.scanLabel = (TextView) bindings[7];
            this.tvUnQualified = (TextView) bindings[10];
            this.uncheck = (TextView) bindings[4];
            // Runs after all 25 public fields and the root are assigned. The closing
            // invalidateAll() leaves dirtyFlags at 0x1.
            setRootTag(root);
            invalidateAll();
        }
        /**
         * -1L keeps the binding pending until invalidateAll() narrows the value to 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Replaces the flags with 0x1 under the lock, then requests a rebind outside it.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * Returns true for -1L or 0x1L alike, and false only between a clearing executeBindings()
         * and the next invalidateAll().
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
                // The read and the reset share the lock with invalidateAll(), so a concurrent mark is
                // kept for the next pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * There are no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * super was given 0 local fields, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
