/*
 * Writes two PNG photos of different widths into a temporary folder and starts GalleryActivity
 * with their paths, as the dispatch screen does. It then checks that the pager holds both photos,
 * sits on the first, and draws that photo's own bitmap. Both photos are 20 high and differ only in
 * width (30 and 50), so the width of the drawn bitmap shows which file the first page loaded.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.Gallery.AlbumViewPager;
import tw.pelrolio.android.view.Gallery.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The gallery the incident dispatch screen opens on its photo list. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the absolute path of a new PNG in tmp with the given width and a height of 20; each
     * name must differ within a test, since TemporaryFolder.newFile fails when the file already
     * exists.
     */
    private String photo(String name, int width) throws Exception {
        File file = tmp.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument has no effect and the decoded width matches the
        // width asked for.
        Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void showsThePhotosItIsGivenFromTheFirst() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(photo("a.png", 30));
        urls.add(photo("b.png", 50));
        // as ReportDispatchSingleDetailActivity.toPictureView(list) builds it
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        // The ArrayList of paths goes in as a Serializable extra under extra_image, and
        // extra_index is the page to open on.
        intent.putExtra("extra_image", urls);
        intent.putExtra("extra_index", 0);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertFalse(gallery.isFinishing());
        AlbumViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Child 0 is read as the page for item 0; this holds here because the pager starts on item
        // 0.
        PhotoView first = (PhotoView) pager.getChildAt(0);
        assertEquals(30, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
    }
}
