/*
 * Inflates layouts through DataBindingUtil with the app's theme. It checks the class of each
 * binding, and that its fields hold the same view objects findViewById returns on the inflated
 * tree. The tests cover a layout with an included title bar, a view bound through a tag that holds
 * an include, two list rows, and bind on a row inflated without data binding.
 */
package tw.pelrolio.android.databinding;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tw.pelrolio.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Layouts inflated through DataBindingUtil come back as the binding class the app's mapper names
 * for them, with every field holding the view of that layout, includes included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    /**
     * Built in setUp from a context themed with AppTheme, so theme attributes in the layouts
     * resolve.
     */
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
        // Only supplies layout params; inflate is called with attach set to false, so nothing is
        // added to it.
        parent = new FrameLayout(context);
    }

    private ViewDataBinding inflate(int layoutId, Class<?> expected) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        // Exact class, so a layout mapped to another binding class fails here.
        assertEquals(expected, binding.getClass());
        return binding;
    }

    /** The visit booking screen: views found by id, the title bar through its include. */
    @Test
    public void layoutWithIncludedTitleBar() {
        BespeakRoomBinding binding = (BespeakRoomBinding) inflate(R.layout.activity_visit_register, BespeakRoomBinding.class);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.bt_save), binding.btnSave);
        assertSame(root.findViewById(R.id.tv_bespeak_object), binding.tvBespeakObject);
        assertSame(root.findViewById(R.id.tv_time), binding.tvTime);

        ToolbarBinding titleBar = binding.toolbarLayout;
        // The included title bar sits straight under the root and has a binding of its own, found
        // again from its root view.
        assertSame(root, titleBar.getRoot().getParent());
        assertSame(titleBar, DataBindingUtil.getBinding(titleBar.getRoot()));
        assertSame(titleBar.toolbar.findViewById(R.id.toolbar_title), titleBar.tvTitle);
        // Two fields of the title bar binding hold the same view object.
        assertSame(titleBar.tvTitle, titleBar.titleText);
        assertSame(titleBar.toolbar.findViewById(R.id.toolbar_right), titleBar.tvRight);
    }

    /** A view bound by its binding_N tag, holding the no-content include inside it. */
    @Test
    public void taggedViewHoldsItsInclude() {
        CheckPointBinding binding = (CheckPointBinding) inflate(R.layout.activity_decorate_room_list, CheckPointBinding.class);
        // The include and the list both sit inside the refresh view.
        assertSame(binding.refresh, binding.includeNoContent.getRoot().getParent());
        assertSame(binding.refresh, binding.rvRoom.getParent());
        // The field name differs from the id: rvRoom holds the view with id rv_main, as tvScore
        // holds tv_mark below.
        assertSame(binding.getRoot().findViewById(R.id.rv_main), binding.rvRoom);
        assertSame(binding.includeNoContent.getRoot().findViewById(R.id.tv_tips), binding.includeNoContent.tvNoContent);
    }

    /** The two rows of the patrol object lists that several screens share. */
    @Test
    public void expandableRowsMapToTheirOwnBindings() {
        SelectableItemBinding group = (SelectableItemBinding) inflate(R.layout.item_plan_object, SelectableItemBinding.class);
        assertSame(group.getRoot().findViewById(R.id.tv_obj_name), group.tvObjName);
        PlanObjectItemBinding child = (PlanObjectItemBinding) inflate(R.layout.item_object_standrad, PlanObjectItemBinding.class);
        assertSame(child.getRoot().findViewById(R.id.tv_mark), child.tvScore);

        View row = inflater.inflate(R.layout.item_object_standrad, parent, false);
        // bind finds the binding class from the tag the layout puts on its root view, so a plain
        // inflate can later be bound to the same class.
        ViewDataBinding bound = DataBindingUtil.bind(row);
        assertEquals(PlanObjectItemBinding.class, bound.getClass());
        assertSame(row.findViewById(R.id.tv_content), ((PlanObjectItemBinding) bound).tvCheckStandard);
    }
}
