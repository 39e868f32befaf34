/*
 * Holds direct references to the views of an incident item whose root is a CardView, looked up
 * once in the constructor and kept in final public fields. The static viewIdMap gives each view id
 * an index, mapBindings fills an array by those indexes, and the constructor casts each slot into
 * one or more fields. Several fields share a slot, so 26 public fields point at 10 views. The long
 * dirtyFlags, guarded by the object's lock, is the state that invalidateAll(),
 * hasPendingBindings() and executeBindings() share, and no variables or observable fields are
 * bound.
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

public class IncidentItemBinding extends ViewDataBinding {
        /**
         * Null, so mapBindings is given no included layouts to resolve.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each R.id value to its slot in the array that mapBindings returns, using slots 1 to
         * 10 with no gaps. Slot 0 has no entry here; the constructor reads the root CardView from
         * it.
         */
        @Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();
        static {
            viewIdMap.put(R.id.ll_container, 1);
            viewIdMap.put(R.id.tv_incident_num, 2);
            viewIdMap.put(R.id.tv_line_report, 3);
            viewIdMap.put(R.id.tv_incident_status, 4);
            viewIdMap.put(R.id.ll_public_area, 5);
            viewIdMap.put(R.id.tv_incident_area, 6);
            viewIdMap.put(R.id.tv_incident_type, 7);
            viewIdMap.put(R.id.tv_state, 8);
            viewIdMap.put(R.id.tv_content, 9);
            viewIdMap.put(R.id.tv_user_name, 10);
        }
        @NonNull
        public final TextView content;
        @NonNull
        public final TextView tvIncidentContent;
        @NonNull
        public final LinearLayout container;
        @NonNull
        public final LinearLayout layoutIncident;
        @NonNull
        public final LinearLayout layoutItem;
        @NonNull
        public final LinearLayout llItem;
        @NonNull
        public final LinearLayout publicArea;
        @NonNull
        public final LinearLayout layoutPlace;
        @NonNull
        public final LinearLayout llRegional;
        @NonNull
        public final TextView incidentArea;
        @NonNull
        public final TextView tvRegionalName;
        @NonNull
        public final TextView incidentNum;
        @NonNull
        public final TextView tvIncidentNum;
        @NonNull
        public final TextView incidentStatus;
        @NonNull
        public final TextView tvReportType;
        @NonNull
        public final TextView incidentType;
        @NonNull
        public final TextView tvTypeName;
        @NonNull
        public final TextView lineReport;
        @NonNull
        public final TextView tvOffline;
        @NonNull
        public final TextView tvOfflineTag;
        @NonNull
        public final TextView tvOfflineState;
        @NonNull
        public final TextView state;
        @NonNull
        public final TextView tvEmergencyDegree;
        @NonNull
        public final TextView userName;
        @NonNull
        public final TextView tvDealMan;
        @NonNull
        public final TextView tvDealManUserName;
        // views
        @NonNull
        private final CardView rootCard;
    
        /**
         * Every cast below is checked at run time, so if the view at one of these ids has another
         * class, this constructor throws ClassCastException.
         */
        public IncidentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            // 11 is one more than the highest index in viewIdMap (10), so every slot, from the
            // root at 0 to tv_user_name at 10, fits in the array.
            final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, viewIdMap);
            // Slot 1 (ll_container) is stored in four fields that all refer to the same object, so
            // a change made through container is also seen through llItem.
            this.container = (LinearLayout) bindings[1];
            this.layoutIncident = (LinearLayout) bindings[1];
            this.layoutItem = (LinearLayout) bindings[1];
            this.llItem = (LinearLayout) bindings[1];
            this.publicArea = (LinearLayout) bindings[5];
            this.layoutPlace = (LinearLayout) bindings[5];
            this.llRegional = (LinearLayout) bindings[5];
            this.rootCard = (CardView) bindings[0];
            this.rootCard.setTag(null);
            this.content = (TextView) bindings[9];
            this.tvIncidentContent = (TextView) bindings[9];
            this.incidentArea = (TextView) bindings[6];
            this.tvRegionalName = (TextView) bindings[6];
            this.incidentNum = (TextView) bindings[2];
            this.tvIncidentNum = (TextView) bindings[2];
            this.incidentStatus = (TextView) bindings[4];
            this.tvReportType = (TextView) bindings[4];
            this.incidentType = (TextView) bindings[7];
            this.tvTypeName = (TextView) bindings[7];
            // Slot 3 (tv_line_report) is held by four fields, so setting text on lineReport is the
            // same call as setting it on tvOffline, tvOfflineTag or tvOfflineState.
            this.lineReport = (TextView) bindings[3];
            this.tvOffline = (TextView) bindings[3];
            this.tvOfflineTag = (TextView) bindings[3];
            this.tvOfflineState = (TextView) bindings[3];
            this.state = (TextView) bindings[8];
            this.tvEmergencyDegree = (TextView) bindings[8];
            this.userName = (TextView) bindings[10];
            this.tvDealMan = (TextView) bindings[10];
            this.tvDealManUserName = (TextView) bindings[10];
            // Runs only after every field is set. The invalidateAll() that follows sets dirtyFlags
            // to 0x1 and asks for a rebind pass.
            setRootTag(root);
            invalidateAll();
        }
        /**
         * Field initializers run after super(...) returns and before the rest of the constructor.
         * This -1L therefore holds only until the invalidateAll() at the end of the constructor
         * sets 0x1.
         */
        private long dirtyFlags = -1L;
        /**
         * Marks the binding as pending while holding the lock, then calls requestRebind() after
         * the lock is released.
         */
        public void invalidateAll() {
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
    
        /**
         * Only consumes the pending mark: once it runs, hasPendingBindings() returns false. No
         * view is written here.
         */
        @Override
        protected void executeBindings(){
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are taken and cleared under the lock invalidateAll() uses, so a concurrent mark
                // survives to the next pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
    

    /**
     * No variables are declared for this binding, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * super(..., 0) registers no observed fields, so there is never a change to react to and this
     * reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
