/*
 * Tests the screen that adds a state entry to one piece of equipment, opened with an EQUIPMENT_ID
 * extra. The state label opens a dialog whose button sets the state, and the remark field is
 * filled. The add button then sends one request whose Attribute holds the id, the state and the
 * remark, followed by a success toast and finish. Without the extra, the screen closes during
 * setup.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EquipmentAddStatusActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void addsThePickedStateToTheEquipment() {
        // as EquipmentStatusFragment.toEquipmentAddStatusActivity builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentAddStatusActivity.class)
                .putExtra("EQUIPMENT_ID", "E001");
        EquipmentAddStatusActivity add = Robolectric.buildActivity(EquipmentAddStatusActivity.class, intent)
                .setup().get();
        TextView status = add.findViewById(R.id.tv_equipment_status);
        // Before any pick, the state label reads "正常中".
        assertEquals("正常中", status.getText().toString());

        status.performClick();
        // The dialog's btn_repair button sets the label to "维修中", and that label text is the state
        // the request sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_repair).performClick();
        assertEquals("维修中", status.getText().toString());
        ((EditText) add.findViewById(R.id.et_remark)).setText("更换门机");
        add.findViewById(R.id.btn_add).performClick();

        String attribute = backend.last("EquipmentManage_bl_AddEquipmentStatus").params.get("Attribute");
        // The EquipmentID and State elements must be adjacent and in this order, since the check
        // is a single substring.
        assertTrue(attribute, attribute.contains("<EquipmentID>E001</EquipmentID><State>维修中</State>"));
        assertTrue(attribute, attribute.contains("<Remark>更换门机</Remark>"));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // isFinishing is true once finish() has been called; Robolectric does not go on to destroy
        // the activity by itself.
        assertTrue(add.isFinishing());
    }

    @Test
    public void withoutAnEquipmentTheScreenCloses() {
        EquipmentAddStatusActivity add = Robolectric.buildActivity(EquipmentAddStatusActivity.class,
                new Intent()).setup().get();
        // With an empty intent, setup() alone shows "参数异常" and finishes the screen, with no tap
        // needed.
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }
}
