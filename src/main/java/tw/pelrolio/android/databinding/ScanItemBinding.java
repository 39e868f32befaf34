/*
 * Keeps final references to a scan item's views under a LinearLayout root, looked up once through
 * viewIdMap and mapBindings. These are a container layout, the point name and scan time texts, a
 * TextView icon and a down ImageView. dirtyFlags, guarded by the object's lock, is set by
 * invalidateAll(), reported by hasPendingBindings() and cleared by executeBindings(), and no
 * variables are bound.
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

public class ScanItemBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * The ids map as ll_container 1, tv_point_name 2, tv_scan_time 3, tv_icon 4 and iv_down 5,
         * with slot 0 for the root.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.ll_container, 1);
            viewIdMap.put(R.id.tv_point_name, 2);
            viewIdMap.put(R.id.tv_scan_time, 3);
            viewIdMap.put(R.id.tv_icon, 4);
            viewIdMap.put(R.id.iv_down, 5);
        }
        @NonNull
        public final TextView icon;
        @NonNull
        public final ImageView downIcon;
        @NonNull
        public final TextView pointName;
        @NonNull
        public final TextView scanTime;
        @NonNull
        public final LinearLayout container;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        /**
         * icon is cast to TextView and downIcon to ImageView. A view of another class at tv_icon
         * or iv_down makes this constructor throw ClassCastException.
         */
        public ScanItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 6 is the highest index, 5 (iv_down), plus one.
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap);
            this.downIcon = (ImageView) bindings[5];
            this.container = (LinearLayout) bindings[1];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.icon = (TextView) bindings[4];
            this.pointName = (TextView) bindings[2];
            this.scanTime = (TextView) bindings[3];
            setRootTag(root);
            invalidateAll();
        }
        /**
         * -1L reads as pending until invalidateAll() narrows the value to 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Sets 0x1 under the lock and requests a rebind outside it.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * Nonzero, whether -1L or 0x1, reads as pending. It is false only after executeBindings()
         * has reset the flags.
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
                // The reset to 0 shares the lock with invalidateAll(), so a concurrent mark is not
                // dropped.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * Rejects every variable id with false, since the binding declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No local fields were registered with super, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
