/*
 * Looks up the image and delete ImageViews of a photo item under a RelativeLayout root once and
 * keeps them in final fields. invalidateAll(), hasPendingBindings() and executeBindings() share
 * the synchronized dirtyFlags, and nothing is bound from variables.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class PhotoItemBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * iv_image goes to slot 1 (image) and iv_del to slot 2 (deleteButton), while slot 0 is the
         * root.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.iv_image, 1);
            viewIdMap.put(R.id.iv_del, 2);
        }
        @NonNull
        public final ImageView deleteButton;
        @NonNull
        public final ImageView image;
        // views
        @NonNull
        private final RelativeLayout rootLayout;
    
        public PhotoItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 3 is the root plus the two mapped slots, so one more id would need 4.
            final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap);
            this.deleteButton = (ImageView) bindings[2];
            this.image = (ImageView) bindings[1];
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        /**
         * All bits are set until invalidateAll() narrows the value to 0x1. Any nonzero value counts as
         * pending.
         */
        private long dirtyFlags = -1L;
        /**
         * Overwrites the flags with 0x1 under the lock and requests the rebind after releasing it.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * Reports pending for any nonzero flags and returns false only once executeBindings() has
         * cleared them.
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
            // Flags are reset to 0 under the lock shared with invalidateAll(), so a concurrent mark is
            // not lost.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * No variables exist here, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No local fields were registered with super, so no change is tracked and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
