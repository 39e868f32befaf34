/*
 * Drives the equipment state add screen through each required-field refusal in turn, then checks
 * the save request the backend receives and that the screen closes afterwards. A backend is
 * started in a fresh temporary folder before each test and stopped after it. The test taps 提交
 * after setting each field, so every refusal toast is matched before the next field is filled, and
 * the screen's check order is time, state, remark.
 */
package tw.pelrolio.android.ui.Equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.backend.BackendStandIn;

/** Adding an equipment state from the equipment's state page: time, state and remark are required. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentStateAddActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // The backend's files live in a new temporary folder, so each test starts from the same
        // data and nothing carries over between tests.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void aStateIsAddedOnceTimeStateAndRemarkAreGiven() throws Exception {
        // As EqimentStateFragment starts it.
        EquipmentStateAddActivity add = Robolectric.buildActivity(EquipmentStateAddActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("equipmentId", "E101")).setup().get();
        View root = add.getWindow().getDecorView();
        tap(root, "提交");
        // With nothing filled, the time is refused first; each later refusal is only reached once
        // the field before it is set.
        assertEquals("请选择开始时间", toast());
        root.findViewById(R.id.tv_time).performClick();
        // Confirming the picker writes the chosen time into tv_time; the pattern below expects the
        // seconds always written as 00.
        tapInDialog("设置");
        String time = ((TextView) root.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        tap(root, "提交");
        assertEquals("请选择设备状态", toast());
        ((Spinner) root.findViewById(R.id.sp_state)).setSelection(4);
        tap(root, "提交");
        assertEquals("请填写备注", toast());
        ((EditText) root.findViewById(R.id.et_describe)).setText("水泵异响");
        tap(root, "提交");

        // The save runs asynchronously, so the request is awaited before its parameters are read.
        OfflinePatrolBackend.awaitRequest(backend, "EquipmentManage_bl_SaveEquipmentState");
        String sent = backend.last("EquipmentManage_bl_SaveEquipmentState").params.get("Attribute");
        // Spinner position 4 must be sent as 故障中, and the BeginTime sent is exactly the text shown
        // in tv_time; the EndTime element is only checked to follow, not for its value.
        assertTrue(sent, sent.contains("<EquipmentId>E101</EquipmentId><State>故障中</State><BeginTime>" + time
                + "</BeginTime><EndTime>"));
        assertTrue(sent, sent.contains("<Remark>水泵异响</Remark>"));
        assertEquals("登记成功", toast());
        // The message stays a second before the screen closes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(add.isFinishing());
    }
}
