/*
 * Starts ImagePagerActivity the way the screens do, through its static startActivity with a
 * PictureConfig, then builds the viewer from the intent that call recorded. Three PNGs 30, 50 and
 * 70 pixels wide are written to a temporary folder, so a page's bitmap width tells which photo it
 * holds. The test checks the starting page, the 1-based counter and the save button, then moves
 * the pager and checks that the counter follows.
 */
package tw.pelrolio.android.view.PictureViewer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.Gallery.AlbumViewPager;
import tw.pelrolio.android.view.Gallery.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePagerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a blank PNG 20 pixels high with the given width. PNG is lossless, so the quality of
     * 100 is ignored and the width survives decoding.
     */
    private String photo(String name, int width) throws Exception {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** The viewer opens at the given photo, numbers it and shows that photo's pixels. */
    @Test
    public void showsThePhotosItIsGiven() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.png", 30));
        photos.add(photo("b.png", 50));
        photos.add(photo("c.png", 70));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as the screens do it
        ImagePagerActivity.startActivity(caller, new PictureConfig.Builder()
                .setListData(photos)
                .setPosition(1)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.ic_launcher)
                .build());
        // Under Robolectric, startActivity only records the launch, so the test takes the intent
        // and builds the viewer from it itself.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());

        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        AlbumViewPager pager = viewer.findViewById(R.id.view_pager);
        TextView number = viewer.findViewById(R.id.tv_number);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Position 1 is the second photo, shown as 2/3.
        assertEquals("2/3", number.getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_save).getVisibility());

        boolean shown = false;
        // Child order need not follow page position, so the loop looks for the 50-pixel bitmap
        // among whichever pages exist.
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView page = (PhotoView) pager.getChildAt(i);
            Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            shown |= bitmap.getWidth() == 50;
        }
        assertTrue("the second photo is on a page", shown);

        // Moving to the last page updates the counter to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", number.getText().toString());
    }
}
