/*
 * Holds typed references to the views of a calendar screen, filled once in the constructor from
 * the array mapBindings returns. The static tables give each view a slot: the root at 0, a header
 * layout at 1 that includes the no-content layout at 2, and views found by id at 3 to 7. The
 * dirtyFlags field and the included binding's own pending state drive invalidateAll,
 * hasPendingBindings and executeBindings. No variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.calendarview.CalendarLayout;
import tw.pelrolio.android.util.calendarview.CalendarView;

public class CalendarBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		// The include sits under slot 1, not the root, so the header LinearLayout is a bound slot
		// in its own right.
		includedLayouts.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
		viewIdMap = new SparseIntArray();
		// For example, R.id.cd_view goes to slot 5, which is cast to CalendarView below.
		viewIdMap.put(R.id.tv_date, 3);
		viewIdMap.put(R.id.cl_view, 4);
		viewIdMap.put(R.id.cd_view, 5);
		viewIdMap.put(R.id.my_scrollView, 6);
		viewIdMap.put(R.id.rl_view, 7);
	}
	
	@NonNull
	public final CalendarView calendarView;
	@NonNull
	public final CalendarLayout calendarLayout;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final LinearLayout headerLayout;
	@NonNull
	public final NestedScrollView scrollView;
	@Nullable
	public final NoContentBinding includeNoContent;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView tvDate;
	
	public CalendarBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 8,includedLayouts,viewIdMap);
		this.calendarView = (CalendarView)views[5];
		this.calendarLayout = (CalendarLayout)views[4];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.headerLayout = (LinearLayout)views[1];
		// The header is a tagged slot like the root, so its tag is cleared too.
		this.headerLayout.setTag(null);
		this.scrollView = (NestedScrollView)views[6];
		this.includeNoContent = (NoContentBinding)views[2];
		// Registers the no-content binding as a child of this one.
		this.setContainedBinding(this.includeNoContent);
		this.recyclerView = (RecyclerView)views[7];
		this.tvDate = (TextView)views[3];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			this.dirtyFlags = 2;
		}
		// Invalidating the include as well means a full rebind reaches it.
		this.includeNoContent.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		if(this.includeNoContent.hasPendingBindings()){
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings(){
		synchronized(this){
			long dirtyFlags = this.dirtyFlags;
			// The flag is cleared under the lock, so an invalidateAll that lands after this point
			// leaves it set for the next pass.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(includeNoContent);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
