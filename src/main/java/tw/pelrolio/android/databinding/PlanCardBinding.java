/*
 * Gives final access to the 24 views of a plan card under a CardView root: 4 LinearLayouts, 2
 * ImageViews and 18 TextViews. The static viewIdMap numbers each id from 1 to 24, mapBindings
 * returns a 25-slot array in that order, and the constructor casts each slot into exactly one
 * field. invalidateAll() marks the synchronized dirtyFlags, hasPendingBindings() reads it and
 * executeBindings() clears it, and no variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanCardBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Each id gets one index and each index feeds one field. Ids keep their case as written,
         * so tv_Score at 23 becomes score and tv_del at 3 becomes delete.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.ll_container, 1);
            viewIdMap.put(R.id.tv_plan_name, 2);
            viewIdMap.put(R.id.tv_del, 3);
            viewIdMap.put(R.id.tv_plan_num, 4);
            viewIdMap.put(R.id.tv_plan_date, 5);
            viewIdMap.put(R.id.tv_username, 6);
            viewIdMap.put(R.id.tv_basics, 7);
            viewIdMap.put(R.id.tv_service, 8);
            viewIdMap.put(R.id.tv_project, 9);
            viewIdMap.put(R.id.tv_order, 10);
            viewIdMap.put(R.id.tv_ambient, 11);
            viewIdMap.put(R.id.tv_plan_status_unstart, 12);
            viewIdMap.put(R.id.im_doing, 13);
            viewIdMap.put(R.id.tv_plan_status_doing, 14);
            viewIdMap.put(R.id.im_completed, 15);
            viewIdMap.put(R.id.tv_plan_status_completed, 16);
            viewIdMap.put(R.id.ll_view, 17);
            viewIdMap.put(R.id.ll_must_check, 18);
            viewIdMap.put(R.id.tv_must_check_point, 19);
            viewIdMap.put(R.id.tv_other_check_point, 20);
            viewIdMap.put(R.id.tv_right, 21);
            viewIdMap.put(R.id.ll_score, 22);
            viewIdMap.put(R.id.tv_Score, 23);
            viewIdMap.put(R.id.tv_complete, 24);
        }
        @NonNull
        public final TextView ambient;
        @NonNull
        public final TextView basics;
        @NonNull
        public final ImageView completedIcon;
        @NonNull
        public final ImageView doingIcon;
        @NonNull
        public final TextView complete;
        @NonNull
        public final TextView delete;
        @NonNull
        public final LinearLayout container;
        @NonNull
        public final LinearLayout mustCheckLayout;
        @NonNull
        public final TextView mustCheckPoint;
        @NonNull
        public final TextView order;
        @NonNull
        public final TextView otherCheckPoint;
        @NonNull
        public final TextView planDate;
        @NonNull
        public final TextView planName;
        @NonNull
        public final TextView planNum;
        @NonNull
        public final LinearLayout scoreLayout;
        @NonNull
        public final TextView statusCompleted;
        @NonNull
        public final TextView statusDoing;
        @NonNull
        public final TextView statusUnstart;
        @NonNull
        public final TextView project;
        @NonNull
        public final TextView right;
        @NonNull
        public final TextView score;
        @NonNull
        public final TextView service;
        @NonNull
        public final LinearLayout viewLayout;
        @NonNull
        public final TextView username;
        // views
        @NonNull
        private final CardView rootCard;
    
        /**
         * Runs on an inflated root. If a view at one of these ids is not the class cast to below,
         * for example im_doing not being an ImageView, the constructor throws ClassCastException.
         */
        public PlanCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 25 is the highest index, 24 (tv_complete), plus one.
            final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, viewIdMap);
            // The icons take slots 13 and 15 and the status texts take 12, 14 and 16, so
            // statusUnstart has no ImageView in this binding.
            this.completedIcon = (ImageView) bindings[15];
            this.doingIcon = (ImageView) bindings[13];
            this.container = (LinearLayout) bindings[1];
            this.mustCheckLayout = (LinearLayout) bindings[18];
            this.scoreLayout = (LinearLayout) bindings[22];
            this.viewLayout = (LinearLayout) bindings[17];
            // The CardView in slot 0 becomes rootCard, the one private view, and its tag is
            // cleared.
            this.rootCard = (CardView) bindings[0];
            this.rootCard.setTag(null);
            this.ambient = (TextView) bindings[11];
            this.basics = (TextView) bindings[7];
            this.complete = (TextView) bindings[24];
            this.delete = (TextView) bindings[3];
            this.mustCheckPoint = (TextView) bindings[19];
            this.order = (TextView) bindings[10];
            this.otherCheckPoint = (TextView) bindings[20];
            this.planDate = (TextView) bindings[5];
            this.planName = (TextView) bindings[2];
            this.planNum = (TextView) bindings[4];
            this.statusCompleted = (TextView) bindings[16];
            this.statusDoing = (TextView) bindings[14];
            this.statusUnstart = (TextView) bindings[12];
            this.project = (TextView) bindings[9];
            this.right = (TextView) bindings[21];
            this.score = (TextView) bindings[23];
            this.service = (TextView) bindings[8];
            this.username = (TextView) bindings[6];
            // Runs only once all 24 public fields and rootCard are set. The invalidateAll() that
            // follows leaves dirtyFlags at 0x1 and requests a rebind.
            setRootTag(root);
            invalidateAll();
        }
        /**
         * -1L keeps hasPendingBindings true until invalidateAll() narrows the value to 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Sets the flag rather than ORing it, so an earlier value such as -1L is replaced by
         * exactly 0x1.
         */
        public void invalidateAll() {
            synchronized(this) {
                dirtyFlags = 0x1L;
            }
            requestRebind();
        }
    
        /**
         * Returns false only in the span between an executeBindings() that cleared the flags and
         * the next invalidateAll().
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
            // The read and the reset happen under the same lock as invalidateAll(). A concurrent mark is
            // either consumed here or stays set.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * Every variable id is refused with false, because the card binds none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No local fields are registered, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
