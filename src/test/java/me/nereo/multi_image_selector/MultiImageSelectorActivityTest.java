/*
 * Runs the image picker against a fake media store under Robolectric. setUp puts three real files
 * behind a provider registered under the media authority, and the caller starts the picker through
 * MultiImageSelector. open builds the picker from that request and waits for the grid to load,
 * then taps on grid positions are checked against the result intent. Media.paths is static state
 * shared by setUp and the provider's query, so it must be set before the picker queries.
 */
package me.nereo.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import tw.pelrolio.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiImageSelectorActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store: three photos, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Filled by setUp before each test and read by query on every call, so index i is both the
         * row order and, with the camera tile off, the grid position.
         */
        static String[] paths;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The selection, arguments and sort order are ignored, so every query returns all
            // rows. The values are matched to the projection by position, so the picker's
            // projection has to name exactly three columns or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) {
                // The third value falls 300, 299, 298 for i = 0, 1, 2, so the rows already come in
                // descending order by that column.
                cursor.addRow(new Object[]{paths[i], "p" + i + ".jpg", 300 - i});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Real files in the rule's folder, so every path names a file that exists on disk.
        Media.paths = new String[]{folder.newFile("p0.jpg").getPath(), folder.newFile("p1.jpg").getPath(),
                folder.newFile("p2.jpg").getPath()};
        // Registers Media under the authority media, the one MediaStore content URIs use, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        // Granted up front so the picker reads the store without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private MultiImageSelectorActivity open(Activity caller) throws Exception {
        // Takes the request the caller sent through startActivityForResult, so the picker gets the
        // extras set on the MultiImageSelector builder.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // The images load off the main thread. This idles the main looper every 10 ms, for up to 5
        // s, until the grid holds the three rows.
        for (long end = System.currentTimeMillis() + 5000; grid.getCount() < 3 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, grid.getCount());
        return picker;
    }

    private static void tapImage(MultiImageSelectorActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.grid);
        // No item view is passed, and the position doubles as the item id.
        grid.performItemClick(null, position, position);
    }

    /** Two images picked in the media store come back to the caller, in the order tapped. */
    @Test
    public void picksTwoImagesAndReturnsThem() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Camera tile off, so grid position i is Media.paths[i], with at most two picks.
        MultiImageSelector.create().showCamera(false).count(2).start(caller, 7);
        MultiImageSelectorActivity picker = open(caller);

        tapImage(picker, 2);
        tapImage(picker, 0);
        // A third pick past count 2 is refused with a toast and leaves the selection at two.
        tapImage(picker, 1);
        assertEquals("已经达到最高选择数量", ShadowToast.getTextOfLatestToast());
        // The commit button counts the picks against the limit, here 2 of 2.
        assertEquals("完成(2/2)", ((android.widget.Button) picker.findViewById(R.id.commit)).getText().toString());
        picker.findViewById(R.id.commit).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> result = shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result");
        // The result follows the order of tapping, 2 then 0, not the order in the grid.
        assertEquals(Arrays.asList(Media.paths[2], Media.paths[0]), result);
    }

    /** Single mode, as the photo screens start it: one tap returns that image at once. */
    @Test
    public void singleModeReturnsOnTheFirstTap() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // single() makes the first tap finish the picker, with no press of the commit button.
        MultiImageSelector.create().showCamera(false).count(1).single().start(caller, 3);
        MultiImageSelectorActivity picker = open(caller);

        tapImage(picker, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList(Media.paths[1]),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
