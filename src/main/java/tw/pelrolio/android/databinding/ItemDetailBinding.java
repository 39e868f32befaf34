/*
 * Keeps final references to four TextViews of a detail item under a LinearLayout root, found once
 * by mapBindings through the static viewIdMap. The constructor fills the fields and calls
 * invalidateAll(). After that, the synchronized dirtyFlags links invalidateAll(),
 * hasPendingBindings() and executeBindings(), and no variables or observable fields are bound.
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

public class ItemDetailBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Indexes 1 to 4 send tv_type, tv_time, tv_describe and tv_require to type, time, describe
         * and require, while slot 0 holds the root LinearLayout.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.tv_type, 1);
            viewIdMap.put(R.id.tv_time, 2);
            viewIdMap.put(R.id.tv_describe, 3);
            viewIdMap.put(R.id.tv_require, 4);
        }
        @NonNull
        public final TextView describe;
        @NonNull
        public final TextView require;
        @NonNull
        public final TextView time;
        @NonNull
        public final TextView type;
        // views
        @NonNull
        private final LinearLayout rootLayout;
    
        /**
         * If a view at any of these ids is not a TextView, or the root is not a LinearLayout, the
         * casts below throw ClassCastException.
         */
        public ItemDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // Size 5 covers the root at 0 plus the four mapped indexes, so a new entry at 5 needs
            // this raised to 6.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.describe = (TextView) bindings[3];
            this.require = (TextView) bindings[4];
            this.time = (TextView) bindings[2];
            this.type = (TextView) bindings[1];
            setRootTag(root);
            invalidateAll();
        }
        /**
         * Nonzero means pending, and -1L keeps it that way until the constructor's invalidateAll() sets
         * 0x1.
         */
        private long dirtyFlags = -1L;
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * Nonzero, whether -1L or 0x1L, means pending. Only executeBindings() sets the flags back
         * to 0.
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
            // Taking and clearing the flags in one synchronized block stops a concurrent invalidateAll()
            // from being cleared before it is seen.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * Rejects every variable id with false, since the binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero local fields passed to super, no field change is tracked and this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
