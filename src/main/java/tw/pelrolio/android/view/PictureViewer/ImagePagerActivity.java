/*
 * Shows the images listed in a PictureConfig in a swipeable pager, starting at its position, with
 * an optional index label and an optional save button. The config arrives serialised in the
 * intent, so startActivity is the way in, and each path becomes a URI for PhotoPagerAdapter.
 * Saving fetches the current image on a background thread and writes it under external storage. It
 * then reports back on the UI thread with a toast and, on success, asks the media scanner to index
 * the file.
 */
package tw.pelrolio.android.view.PictureViewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.photo.PhotoPagerAdapter;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.Gallery.AlbumViewPager;

/**
 * 看大图：左右翻页，可显示“当前/总数”，可把当前图片保存到本地
 */
public class ImagePagerActivity extends Activity {

    /**
     * Intent extra key for the serialised PictureConfig that onCreate reads.
     */
    public static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;
    private AlbumViewPager viewPager;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        viewPager = findViewById(R.id.view_pager);
        tvNumber = findViewById(R.id.tv_number);
        Button btnSave = findViewById(R.id.btn_save);

        final List<Uri> uris = new ArrayList<>();
        for (String path : config.list) {
            // Any path starting with http, https included, is treated as a URL; everything else is
            // treated as a local file path.
            uris.add(path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        viewPager.setAdapter(new PhotoPagerAdapter(this, uris));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // showNumber is also called directly, so the label is right before any page change is
        // reported.
        viewPager.setCurrentItem(config.position);
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        showNumber(config.position);

        btnSave.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page index selects the original path string, not the URI.
                save(config.list.get(viewPager.getCurrentItem()));
            }
        });
    }

    private void showNumber(int position) {
        tvNumber.setText((position + 1) + "/" + config.list.size());
    }

    /**
     * 保存到 外部存储/下载文件夹/原文件名
     */
    private void save(final String path) {
        // The target folder is downloadPath under the external storage root.
        final File dir = new File(Environment.getExternalStorageDirectory(), config.downloadPath);
        // The file name is the part after the last slash, with .jpg added if it has no dot:
        // a/b/photo becomes photo.jpg.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        final File target = new File(dir, name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Picasso's get blocks, which is why this runs off the main thread; local
                    // files are decoded at full size.
                    bitmap = path.startsWith("http")
                            ? Picasso.with(ImagePagerActivity.this).load(path).get()
                            : BitmapFactory.decodeFile(path);
                } catch (IOException e) {
                    // On a download error the bitmap stays null, and the result of saveBitmap
                    // alone decides which toast appears.
                    e.printStackTrace();
                }
                final boolean ok = BitmapUtils.saveBitmap(target.getAbsolutePath(), bitmap);
                // The toasts and the media scan run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            MediaScanUtil.scanFile(ImagePagerActivity.this, target.getAbsolutePath());
                            Toast.makeText(ImagePagerActivity.this, "图片已保存至" + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ImagePagerActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
