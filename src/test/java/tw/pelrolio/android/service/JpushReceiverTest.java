/*
 * Drives the push receiver directly with a notification-opened broadcast and checks which screen
 * the JSON extra starts. An assign command with an incident id opens the dispatch detail and
 * passes the ids on; one without an incident id falls back to the home screen.
 */
package tw.pelrolio.android.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    /**
     * Each call sends one broadcast to a fresh receiver and then pops the next activity the
     * application started, so the two calls in the test read separate starts.
     */
    private Intent open(String extra) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        new JpushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anOpenedAssignPushOpensTheDispatchDetailAndAnUnreadableOneTheHome() {
        Intent detail = open("{\"command\":\"INCIDENT_ASSIGN\",\"IncidentID\":\"I100\",\"CommID\":\"101\"}");
        assertEquals(ReportDispatchSingleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("I100", detail.getStringExtra("IncidentID"));
        // The id arrives as CommID in the JSON but is passed on under the key Commid.
        assertEquals("101", detail.getStringExtra("Commid"));

        Intent home = open("{\"command\":\"INCIDENT_ASSIGN\"}");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
