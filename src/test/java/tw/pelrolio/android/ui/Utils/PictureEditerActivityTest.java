/*
 * Covers the photo editor and the picture viewer. A 40×20 JPEG is written to tmp, and
 * PictureEditerActivity opens it from the picture_editer_file_path extra. One stroke is drawn by
 * dispatching down, move and up events to the graffiti view once it has a 400×800 size. Saving
 * must finish with RESULT_OK, the same path, a non-empty time and the file rewritten as 20×40.
 * PictureViewActivity then shows that path and closes on a tap, and it closes at once when given
 * no Path. Choosing rotate in the tools popup before saving leaves a 40×20 file instead.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import tw.pelrolio.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor the camera screens open after a shot, and the viewer they open on a thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class PictureEditerActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A landscape shot, as the camera leaves it. */
    private String shot() throws Exception {
        File shot = tmp.newFile();
        FileOutputStream out = new FileOutputStream(shot);
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return shot.getAbsolutePath();
    }

    /**
     * Builds a single-pointer event with equal down and event times and meta state 0, and hands it
     * straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A landscape shot is doodled on, saved over its file (turned upright) and shown by the viewer. */
    @Test
    public void doodlesOnAPhotoSavesItAndShowsIt() throws Exception {
        File shot = new File(shot());

        // as the camera screens start it
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("picture_editer_file_path", shot.getAbsolutePath()).putExtra("point_name", "北门岗亭");
        PictureEditerActivity editor = Robolectric.buildActivity(PictureEditerActivity.class, intent).setup().get();
        ViewGroup container = editor.findViewById(R.id.graffiti_container);
        assertEquals(1, container.getChildCount());
        View graffiti = container.getChildAt(0);
        // Gives the graffiti view an exact 400×800 size, so the stroke coordinates below fall
        // inside its bounds.
        graffiti.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        graffiti.layout(0, 0, 400, 800);
        // One stroke: down at (150,300), a move to (200,400), and up at (250,500).
        touch(graffiti, MotionEvent.ACTION_DOWN, 150, 300);
        touch(graffiti, MotionEvent.ACTION_MOVE, 200, 400);
        touch(graffiti, MotionEvent.ACTION_UP, 250, 500);

        editor.findViewById(R.id.btn_save).performClick();
        // No looper run comes before this check, so saving and finishing must both happen within
        // the click.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(shot.getAbsolutePath(), result.getStringExtra("key_image_path"));
        assertFalse(result.getStringExtra("key_image_Time").isEmpty());
        assertTrue(shot.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(shot.getAbsolutePath());
        // The 40-wide, 20-high shot comes back 20 wide and 40 high, so the save turned the
        // landscape shot upright.
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());

        // as the screens open a thumbnail
        PictureViewActivity viewer = Robolectric.buildActivity(PictureViewActivity.class, new Intent()
                .putExtra("Path", result.getStringExtra("key_image_path"))).setup().get();
        assertFalse(viewer.isFinishing());
        // The first child of the content frame is taken as the viewer's page, and that page's
        // first child as the shown image, which closes the viewer when tapped.
        ViewGroup page = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        ImageView shown = (ImageView) page.getChildAt(0);
        shown.performClick();
        assertTrue(viewer.isFinishing());
    }

    /** The viewer closes at once when it is given no picture. */
    @Test
    public void theViewerClosesWithoutAPicture() {
        PictureViewActivity viewer = Robolectric.buildActivity(PictureViewActivity.class, new Intent()).setup().get();
        assertTrue(viewer.isFinishing());
    }

    /** The tools menu turns the photo a quarter turn before it is saved. */
    @Test
    public void theToolsMenuRotatesThePhoto() throws Exception {
        PictureEditerActivity editor = Robolectric.buildActivity(PictureEditerActivity.class, new Intent()
                .putExtra("picture_editer_file_path", shot())).setup().get();
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The tools entry is an action view, so its view is clicked directly; the popup it opens
        // is read from the application shadow as the latest popup.
        toolbar.getMenu().findItem(R.id.action_tools).getActionView().performClick();
        PopupWindow tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tools.getContentView().findViewById(R.id.btn_rotate).performClick();
        assertFalse(tools.isShowing());

        // xUtils' @Event drops a tap that comes within 300 ms of the one before (the last test's save)
        Thread.sleep(350);
        editor.findViewById(R.id.btn_save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getResultIntent().getStringExtra("key_image_path"));
        // With the quarter turn from the menu, the saved file is 40 wide and 20 high, against
        // 20×40 in the test without it.
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
    }
}
