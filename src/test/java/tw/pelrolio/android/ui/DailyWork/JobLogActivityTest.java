/*
 * Exercises the work-log screen's two tabs and its settings. It covers writing today's log with a
 * photo, the month calendar that marks logged days and opens a day's log, the subordinates' list
 * filtered through SectionActivity, and adding and removing report targets. Screens started from
 * one another are built from the started intents, and results are fed back with answer(). The
 * calendar is driven by raw touches whose positions are worked out from its laid-out size.
 */
package tw.pelrolio.android.ui.DailyWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.BackendTestSupport.attribute;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.PatrolTestSupport.answer;
import static tw.pelrolio.android.ui.PatrolTestSupport.find;
import static tw.pelrolio.android.ui.PatrolTestSupport.fragment;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.takePhoto;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import java.util.Calendar;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.DailyWork.Fragment.BranchDailyFragment;
import tw.pelrolio.android.ui.DailyWork.Fragment.MyDailyFragment;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.backend.BackendStandIn;

/** 工作日志 from its home tile: my log of the day, my subordinates' logs, the report targets. */
@RunWith(RobolectricTestRunner.class)
public class JobLogActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    private JobLogActivity log;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // the home tile starts the screen with no extras
        log = Robolectric.buildActivity(JobLogActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** Taps day 1 of the month shown, after turning the months by `months`. */
    private void tapDayOne(View calendar, int months) {
        // Grid geometry: seven columns, with the height split into eight rows; the first week sits
        // in row 2.
        layOut(calendar);
        float cellW = calendar.getWidth() / 7f;
        float cellH = calendar.getHeight() / 8f;
        for (int i = 0; i < months; i++) {
            // Each tap hits the middle of the top-right cell, where the next-month control is
            // expected; cellW * 6.5 is the centre of column 6.
            touch(calendar, cellW * 6.5f, cellH / 2);
        }
        Calendar first = Calendar.getInstance();
        // The month is moved before the day is set to 1, so adding a month on the 31st still lands
        // in the next month.
        first.add(Calendar.MONTH, months);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The column is DAY_OF_WEEK minus 1, Sunday first. If the 1st is a Wednesday, DAY_OF_WEEK
        // is 4 and x is 3.5 cellW; y at 2.5 cellH is the middle of row 2.
        touch(calendar, cellW * (first.get(Calendar.DAY_OF_WEEK) - 1) + cellW / 2, cellH * 2.5f);
    }

    private static void touch(View view, float x, float y) {
        // A down and an up at one point and one time make a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void todaysLogIsWrittenWithAPhotoAndSaved() throws Exception {
        View mine = fragment(log, MyDailyFragment.class).getView();
        String today = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd");
        // Opening the screen fetches today's log, with a zero-padded date.
        assertTrue(attribute(backend, "PMSWorkLogManage_GetWorkLog").contains("<Date>" + today + "</Date>"));
        EditText content = mine.findViewById(R.id.ed_content);
        assertEquals("检查消防通道", content.getText().toString());
        // The trailing space is typed on purpose; the saved Content below has it trimmed.
        content.setText("检查消防通道并清理杂物 ");

        // the grid holds the saved file, then the add tile
        RecyclerView files = layOut(mine.findViewById(R.id.rl_view));
        // The last child is the add tile; its image opens the source dialog.
        files.getChildAt(files.getChildCount() - 1).findViewById(R.id.iv_view).performClick();
        tapInDialog("拍照");
        String photo = takePhoto(log);
        // the group title, the photo, the saved file, the add tile
        assertEquals(4, layOut(files).getChildCount());

        mine.findViewById(R.id.bt_save).performClick();
        // The photo is uploaded to the file service under DicName WorkLog, and the save follows
        // the upload.
        assertEquals("WorkLog", backend.last("BlFileService.ashx").params.get("DicName"));
        String saved = attribute(backend, "PMSWorkLogManage_SaveWorkLog");
        // The file address in the answer carries port 18080, which redirect() sends to
        // BackendStandIn.
        assertTrue(saved, saved.contains("<Id>W1</Id><Date>" + today + "</Date><Content>检查消防通道并清理杂物</Content>"
                + "<Files>http://127.0.0.1:18080/uploads/"));
        // The last file listed ends with the taken photo's extension.
        assertTrue(saved, saved.endsWith(photo.substring(photo.lastIndexOf('.')) + "</Files></attributes>"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void aLogWithoutContentIsRefused() {
        View mine = fragment(log, MyDailyFragment.class).getView();
        ((EditText) mine.findViewById(R.id.ed_content)).setText("  ");
        mine.findViewById(R.id.bt_save).performClick();
        // Content of only whitespace counts as empty, and nothing is sent.
        assertEquals("请输入工作内容信息", toast());
        assertNull(backend.last("PMSWorkLogManage_SaveWorkLog"));
    }

    @Test
    public void myLogsAreMarkedAndADayOpensItsLog() {
        View mine = fragment(log, MyDailyFragment.class).getView();
        // The month's logged days are fetched for the current year-month when the tab opens.
        assertTrue(attribute(backend, "PMSWorkLogManage_GetWorkLogStateOfYearMonth").contains(
                "<YearMonth>" + DateUtils.formatCurrentTimeWithPattern("yyyy-MM") + "</YearMonth>"));
        tapDayOne(mine.findViewById(R.id.cd_view), 0);
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; month and day are not zero-padded here, unlike
        // today's date above.
        String day = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-1";
        assertEquals(day, ((TextView) mine.findViewById(R.id.tv_date)).getText().toString());
        // That same unpadded string is what the day's fetch sends.
        assertTrue(attribute(backend, "PMSWorkLogManage_GetWorkLog").contains("<Date>" + day + "</Date>"));
        assertEquals("巡查东门2次", ((TextView) mine.findViewById(R.id.tv_new)).getText().toString());
        RecyclerView ideas = layOut(mine.findViewById(R.id.rl_flow));
        // Both ideas on the day's log are bound as rows.
        assertEquals(2, ideas.getChildCount());
        assertTrue(find(ideas, "注意消防通道") != null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_log).getVisibility());
    }

    @Test
    public void aFutureDayShowsNoLog() {
        View mine = fragment(log, MyDailyFragment.class).getView();
        // One month ahead, day 1 lies in the future, so the log panel hides and the empty view
        // shows.
        tapDayOne(mine.findViewById(R.id.cd_view), 1);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_log).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void subordinatesLogsAreFilteredBySectionAndOneOpens() {
        ((TabLayout) log.findViewById(R.id.my_tab)).getTabAt(1).select();
        tap(log.getWindow().getDecorView(), "筛选");
        // 筛选 on the subordinates tab starts the section picker.
        Intent request = started(log);
        assertEquals(SectionActivity.class.getName(), request.getComponent().getClassName());

        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, request).setup().get();
        RecyclerView people = layOut(section.findViewById(R.id.recycler_view));
        assertTrue(find(people, "赵六") != null);
        // The first person row is chosen, and cb_idea adds the has-idea filter.
        people.getChildAt(0).findViewById(R.id.ll_view).performClick();
        section.findViewById(R.id.cb_idea).performClick();
        section.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(section).getResultCode());
        Intent result = shadowOf(section).getResultIntent();
        assertEquals("U0002", result.getStringExtra("mUserCode"));
        // The default of -1 tells a missing extra apart from 0.
        assertEquals(1, result.getIntExtra("mIsIdea", -1));

        // The picker's result goes back to the log screen, which fetches the subordinates' logs
        // again with the chosen user code and filter.
        answer(log, result);
        assertTrue(attribute(backend, "PMSWorkLogManage_GetMyUnderlingObjectsWorkLog").contains(
                "<UserCode>U0002</UserCode><IsIdea>1</IsIdea>"));
        // The filtered list sits in BranchDailyFragment, the second tab's fragment.
        View branch = fragment(log, BranchDailyFragment.class).getView();
        RecyclerView logs = layOut(branch.findViewById(R.id.rl_view));
        assertTrue(find(logs, "更换灯泡") != null);
        tap(logs, "李四");
        Intent detail = started(log);
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("U0002", detail.getStringExtra("mUserCode"));
        assertEquals("李四", detail.getStringExtra("mUserName"));
        // The detail opens for today's date, zero-padded.
        assertEquals(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), detail.getStringExtra("mDate"));
    }

    @Test
    public void reportTargetsAreRemovedAndAdded() {
        tap(log.getWindow().getDecorView(), "日志设置");
        // 日志设置 starts ReportTargetActivity, which is built here from that intent.
        ReportTargetActivity targets = Robolectric.buildActivity(ReportTargetActivity.class, started(log)).setup().get();
        RecyclerView list = layOut(targets.findViewById(R.id.recycler_view));
        assertTrue(find(list, "经理") != null);
        tap(list, "撤销");
        tapInDialog("确定");
        // After the confirmation, the target with id R1 is removed, sent under Ids.
        assertTrue(attribute(backend, "PMSWorkLogManage_RemoveReportObjects").contains("<Ids>R1</Ids>"));
        assertEquals("撤销成功", toast());

        tap(targets.getWindow().getDecorView(), "添加汇报对象");
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started(targets)).setup().get();
        filter.findViewById(R.id.bt_save).performClick();
        // Saving with no one chosen is refused.
        assertEquals("请选择机构名称", toast());
        tap(layOut(filter.findViewById(R.id.rl_view)), "孙七");
        filter.findViewById(R.id.bt_save).performClick();
        // The chosen person is sent by user code, U0010.
        assertTrue(attribute(backend, "PMSWorkLogManage_AddReportObjects").contains("<ReportUsers>U0010</ReportUsers>"));
        assertEquals("添加成功", toast());
    }
}
