/*
 * Holds typed references to a profile form: an included title bar, a round head image, text
 * entries for nickname, email and birthday, a two-choice radio group and a save button. The
 * constructor fills them from the mapBindings array using the static tables. The dirty-flag
 * methods cover this binding and the title-bar binding together, and no variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.RoundImageView;

public class UserProfileBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = new ViewDataBinding.IncludedLayouts(10);
		// There are ten slots: the root at 0, the title-bar include at 1, and eight views mapped
		// by id at 2 to 9.
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.iv_head, 2);
		viewIdMap.put(R.id.et_nickname, 3);
		// R.id.rg_up at slot 4 becomes genderGroup; R.id.rb_man and R.id.rb_woman at slots 5 and 6
		// become manRadio and womanRadio.
		viewIdMap.put(R.id.rg_up, 4);
		viewIdMap.put(R.id.rb_man, 5);
		viewIdMap.put(R.id.rb_woman, 6);
		viewIdMap.put(R.id.et_email, 7);
		viewIdMap.put(R.id.et_birthday, 8);
		viewIdMap.put(R.id.btn_save, 9);
	}
	
	@NonNull
	public final Button saveButton;
	@NonNull
	public final EditText birthdayEdit;
	@NonNull
	public final EditText emailEdit;
	@NonNull
	public final EditText nicknameEdit;
	@NonNull
	public final RoundImageView headImage;
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final RadioButton manRadio;
	@NonNull
	public final RadioButton womanRadio;
	@NonNull
	public final RadioGroup genderGroup;
	
	public UserProfileBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 10,includedLayouts,viewIdMap);
		this.saveButton = (Button)views[9];
		this.birthdayEdit = (EditText)views[8];
		this.emailEdit = (EditText)views[7];
		this.nicknameEdit = (EditText)views[3];
		// The cast throws ClassCastException if the slot-2 view in the layout is not a
		// RoundImageView.
		this.headImage = (RoundImageView)views[2];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.titleBar = (ToolbarBinding)views[1];
		// Registers the title-bar binding as a child of this one.
		this.setContainedBinding(this.titleBar);
		this.manRadio = (RadioButton)views[5];
		this.womanRadio = (RadioButton)views[6];
		this.genderGroup = (RadioGroup)views[4];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			this.dirtyFlags = 2;
		}
		// Invalidating the title bar too keeps hasPendingBindings true until both are rebound.
		this.titleBar.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		if(this.titleBar.hasPendingBindings()){
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings(){
		synchronized(this){
			long dirtyFlags = this.dirtyFlags;
			// The flag is cleared under the lock, so an invalidation after this point stays
			// pending for the next pass.
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titleBar);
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
