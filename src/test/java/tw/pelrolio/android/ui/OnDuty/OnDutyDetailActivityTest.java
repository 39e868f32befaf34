/*
 * Checks the tabs of OnDutyDetailActivity, each a fragment found with PatrolTestSupport.fragment.
 * ThisCameraFragment holds this shift's photos, ThisRegisterFragment the register and material
 * lists and the handover, and LastFragment the previous shift. open passes the extras that
 * OnDutyActivity puts, always with D0 as the last record. The back end answers with fixed data, so
 * the tests can match long parts of the request bodies. Register entries and materials are located
 * by their row text through row and then edited, and the save and handover requests are checked by
 * their Data JSON.
 */
package tw.pelrolio.android.ui.OnDuty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.BackendTestSupport.attribute;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.BackendTestSupport.pick;
import static tw.pelrolio.android.ui.BackendTestSupport.requested;
import static tw.pelrolio.android.ui.PatrolTestSupport.find;
import static tw.pelrolio.android.ui.PatrolTestSupport.fragment;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.takePhoto;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapShownDelete;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.OnDuty.Fragment.LastFragment;
import tw.pelrolio.android.ui.OnDuty.Fragment.ThisCameraFragment;
import tw.pelrolio.android.ui.OnDuty.Fragment.ThisRegisterFragment;
import tw.pelrolio.backend.BackendStandIn;

/** A duty record opened from the list: register the shift and hand over, the last shift, the guide. */
@RunWith(RobolectricTestRunner.class)
public class OnDutyDetailActivityTest {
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

    /** With the extras OnDutyActivity puts for a tapped record. */
    private OnDutyDetailActivity open(boolean onDuty, String iid) {
        return Robolectric.buildActivity(OnDutyDetailActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("mIsOnDuty", onDuty).putExtra("mIID", iid).putExtra("mLastRecordID", "D0")).setup().get();
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        View view = find(list, text);
        assertNotNull(text, view);
        // Climbs parents until it reaches the list's direct child, which is the row, so the row's
        // other views can be found by id; the assertNotNull above names the missing text.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theShiftIsRegisteredWithMaterialsAndAPhotoThenHandedOver() throws Exception {
        OnDutyDetailActivity detail = open(true, "D1");
        View camera = fragment(detail, ThisCameraFragment.class).getView();
        // this shift's photo, taken by the signed-in 张三, can be deleted; no 暂无数据 placeholder beside it
        layOut(camera.findViewById(R.id.rv_main));
        // tapShownDelete taps the visible delete control; the delete request carries file DF1.
        tapShownDelete(camera);
        assertTrue(attribute(backend, "DutyManage_bl_DelDutyRecordFile").contains("<FileID>DF1</FileID>"));
        assertEquals("删除成功", toast());
        // ll_picture starts the photo flow and takePhoto answers it; the file is uploaded, and
        // AddDutyRecordFile then carries record D1 and the uploaded path.
        camera.findViewById(R.id.ll_picture).performClick();
        takePhoto(detail);
        String file = attribute(backend, "DutyManage_bl_AddDutyRecordFile");
        assertTrue(file, file.contains("<IID>D1</IID><FilePath>http://127.0.0.1:18080/uploads/"));
        assertEquals("添加成功", toast());

        View register = fragment(detail, ThisRegisterFragment.class).getView();
        // this shift's record, and the last shift's for its tab
        assertTrue(requested(backend, "DutyManage_bl_GetDutyRecordDetail", "<IID>D1</IID>"));
        assertTrue(requested(backend, "DutyManage_bl_GetDutyRecordDetail", "<IID>D0</IID>"));
        assertEquals("门岗", ((TextView) register.findViewById(R.id.tv_post_name)).getText().toString());
        RecyclerView registers = layOut(register.findViewById(R.id.rl_view));
        // The visitors entry's edit box carries the required-entry hint; the text typed into it
        // becomes R1's Content in the saved Data.
        EditText visitors = row(registers, "来访登记").findViewById(R.id.content_edit);
        assertEquals("必填，请输入登记信息.", visitors.getHint().toString());
        visitors.setText("访客2人");
        RecyclerView materials = layOut(register.findViewById(R.id.rl_material));
        // Tapping 是 on the material opens a dialog, and choosing 否 gives IsNormal 0; the list is
        // laid out again after the choice before its row is read to type the count.
        tap(materials, "是");
        tapInDialog("否");
        ((EditText) row(layOut(materials), "对讲机").findViewById(R.id.takeover_num_edit)).setText("1");
        // Ticking both check boxes gives IsCheckRegister 1 and IsCheckMaterial 1 in CheckInfo.
        register.findViewById(R.id.cb_matter).performClick();
        register.findViewById(R.id.cb_material).performClick();
        // The next user picked here is sent as U0003, both as UpChoiceUser in the saved data and
        // as UpChoiceUserCode in the handover.
        register.findViewById(R.id.tv_down_name).performClick();
        pick("王五");

        tap(register, "交班");
        // 交班 saves the whole record with SaveRecordData and sends Handover; the Data JSON runs
        // register, handover register, materials, then CheckInfo, and H1's text is the back end's
        // own, unedited.
        String saved = attribute(backend, "DutyManage_bl_SaveRecordData");
        assertTrue(saved, saved.contains("<IID>D1</IID><Data>{\"DutyRegister\":[{\"IID\":\"R1\",\"Content\":\"访客2人\"}],"
                + "\"HandoverRegister\":[{\"IID\":\"H1\",\"Content\":\"钥匙3把\"}],"
                + "\"HandoverMaterial\":[{\"IID\":\"M1\",\"TakeoverNum\":1,\"IsNormal\":0}],"));
        assertTrue(saved, saved.contains("\"CheckInfo\":{\"IsCheckRegister\":1,\"IsCheckMaterial\":1,"));
        assertTrue(saved, saved.contains("\"UpChoiceUser\":\"U0003\"}</Data>"));
        assertTrue(attribute(backend, "DutyManage_bl_Handover").contains("<IID>D1</IID><UpChoiceUserCode>U0003</UpChoiceUserCode>"));
        assertEquals("交班成功", toast());
        // A successful handover finishes the screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTypedTakeoverCountOutlivesTheNormalChoice() {
        View register = fragment(open(true, "D1"), ThisRegisterFragment.class).getView();
        RecyclerView materials = layOut(register.findViewById(R.id.rl_material));
        ((EditText) row(materials, "对讲机").findViewById(R.id.takeover_num_edit)).setText("1");
        // The count is typed before 是 is tapped, the reverse of the first test's order; saving
        // with 保存 must still send TakeoverNum 1 together with IsNormal 0.
        tap(materials, "是");
        tapInDialog("否");
        layOut(materials);
        tap(register, "保存");
        String saved = attribute(backend, "DutyManage_bl_SaveRecordData");
        assertTrue(saved, saved.contains("\"HandoverMaterial\":[{\"IID\":\"M1\",\"TakeoverNum\":1,\"IsNormal\":0}],"));
    }

    @Test
    public void theLastShiftIsShownAndTakenOver() {
        OnDutyDetailActivity detail = open(false, "D1");
        // Opened with mIsOnDuty false, the tab bar is GONE and the previous shift is read from
        // LastFragment's view.
        assertEquals(View.GONE, detail.findViewById(R.id.tab_layout).getVisibility());
        View last = fragment(detail, LastFragment.class).getView();
        // LastFragment shows the previous shift's point, content, register texts and materials.
        assertEquals("东门", ((TextView) last.findViewById(R.id.tv_point_name)).getText().toString());
        assertEquals("无异常", ((TextView) last.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView registers = layOut(last.findViewById(R.id.rl_view));
        assertEquals("钥匙3把", ((TextView) row(registers, "钥匙交接").findViewById(R.id.content_text)).getText().toString());
        assertNotNull(find(layOut(last.findViewById(R.id.rl_material)), "对讲机"));

        // 接手 from here, with 白班 picked, sends DutyShifts 1.
        tap(last, "接手");
        pick("白班");
        assertTrue(attribute(backend, "DutyManage_bl_Takeover").contains("<IID>D1</IID><DutyShifts>1</DutyShifts>"));
    }

    @Test
    public void theGuideOfARegisterEntryIsRead() {
        OnDutyDetailActivity detail = open(true, "D1");
        View register = fragment(detail, ThisRegisterFragment.class).getView();
        RecyclerView registers = layOut(register.findViewById(R.id.rl_view));
        // The guide button starts a screen carrying the entry's id R1, and that Intent is replayed
        // into OnDutyGuideActivity.
        row(registers, "来访登记").findViewById(R.id.guide_button).performClick();
        Intent request = started(detail);
        assertEquals("R1", request.getStringExtra("mIID"));

        OnDutyGuideActivity guide = Robolectric.buildActivity(OnDutyGuideActivity.class, request).setup().get();
        // The guide request sends the entry id with Type 2.
        assertTrue(attribute(backend, "DutyManage_bl_GetRegisterGuide").contains("<IID>R1</IID><Type>2</Type>"));
        View root = guide.getWindow().getDecorView();
        assertNotNull(find(root, "值班指引"));
        assertNotNull(find(root, "值班登记"));
        assertEquals("来访登记", ((TextView) guide.findViewById(R.id.object_text)).getText().toString());
        assertEquals("核对来访人证件并登记", ((TextView) guide.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void aRecordWithoutIdIsRefused() {
        // With an empty mIID the screen refuses during setup: it shows a toast and finishes.
        OnDutyDetailActivity detail = open(true, "");
        assertEquals("参数错误", toast());
        assertTrue(detail.isFinishing());
    }
}
