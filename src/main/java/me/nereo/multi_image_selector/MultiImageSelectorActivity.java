/*
 * Shows the device's images in a grid, optionally led by a camera cell, and returns the chosen
 * file paths to the caller. onCreate reads the options, wires the buttons and grid, and loads
 * images once read-storage permission is held; otherwise it asks for that permission. Loading runs
 * on a worker thread that queries the media store, groups images by directory and hands both lists
 * to the UI thread. Picks collect in resultList and go back through finishWithResult. Single mode
 * and a kept camera shot finish at once, while multi mode waits for the done button.
 */
package me.nereo.multi_image_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.adapter.FolderAdapter;
import me.nereo.multi_image_selector.bean.Folder;
import me.nereo.multi_image_selector.bean.Image;
import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 图片选择：列出媒体库里的图片（可按文件夹筛选），单选点一张即返回，多选点"完成"返回，
 * 路径列表放在 EXTRA_RESULT 里
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE = 110;

    private boolean mShowCamera;
    private int mMaxCount;
    private int mMode;
    /**
     * Holds the picked paths in the order they were picked. finishWithResult returns this list as
     * it stands.
     */
    private final ArrayList<String> resultList = new ArrayList<String>();
    /**
     * Holds what the grid shows now: every image, or one folder's. ImageAdapter reads this list
     * directly, and it is refilled in place after each load and each folder choice.
     */
    private final List<Image> images = new ArrayList<Image>();
    /**
     * The file the camera app was asked to write. It is kept across the camera round trip so
     * onActivityResult can keep the photo or delete it.
     */
    private File mTmpFile;

    private Button mSubmitButton;
    private Button mCategoryButton;
    private ImageAdapter mImageAdapter;
    private FolderAdapter mFolderAdapter;
    private final List<Folder> mFolders = new ArrayList<Folder>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mis_activity_default);
        Intent intent = getIntent();
        // These fallbacks apply when the activity is started without the builder's extras.
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mMaxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);

        mSubmitButton = (Button) findViewById(R.id.commit);
        // The done button appears only in multi mode, because single mode finishes on the first
        // tap.
        mSubmitButton.setVisibility(mMode == MODE_MULTI ? View.VISIBLE : View.GONE);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Sets the starting label from the done text, 0 and mMaxCount, and disables the button
        // while nothing is picked.
        updateDoneText();

        mImageAdapter = new ImageAdapter();
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(mImageAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null only for the camera cell, so null here means the camera was
                // tapped.
                Image image = mImageAdapter.getItem(position);
                if (image == null) {
                    showCameraAction();
                } else {
                    selectImage(image);
                }
            }
        });

        // The folder adapter starts empty and gets its folders when loadImages finishes.
        mFolderAdapter = new FolderAdapter(this);
        mCategoryButton = (Button) findViewById(R.id.category_btn);
        mCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolders(v);
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // An empty grantResults counts as a refusal. The grid then shows at most the camera
            // cell.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, R.string.mis_error_no_permission, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** 在后台线程读媒体库，按修改时间倒序，按所在文件夹分组 */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Image> all = new ArrayList<Image>();
                final List<Folder> folders = new ArrayList<Folder>();
                // The projection order is relied on below: column 0 is DATA, 1 is DISPLAY_NAME and
                // 2 is DATE_ADDED, all read by index. Rows come newest-added first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.DATE_ADDED},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows without a path, or whose file no longer exists, are skipped. They
                        // get neither a grid cell nor a folder.
                        if (path == null || !new File(path).exists()) {
                            continue;
                        }
                        Image image = new Image(path, cursor.getString(1), cursor.getLong(2));
                        all.add(image);
                        File dir = new File(path).getParentFile();
                        Folder folder = new Folder();
                        folder.name = dir.getName();
                        folder.path = dir.getAbsolutePath();
                        // Folder equality looks only at path, so indexOf finds an earlier folder
                        // for the same directory and the new one is dropped. Example: /a/x.jpg
                        // then /a/y.jpg creates folder /a with cover x, then appends y to it.
                        // Since rows are newest first, each folder's cover is its newest image.
                        int index = folders.indexOf(folder);
                        if (index < 0) {
                            folder.cover = image;
                            folders.add(folder);
                        } else {
                            folder = folders.get(index);
                        }
                        folder.images.add(image);
                    }
                    cursor.close();
                }
                // The worker builds only local lists. The fields the adapters read are changed on
                // the UI thread, and the adapters are notified afterwards.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFolders.clear();
                        mFolders.addAll(folders);
                        mFolderAdapter.setFolders(mFolders);
                        images.clear();
                        images.addAll(all);
                        mImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void showFolders(View anchor) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAdapter(mFolderAdapter);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats a null folder as the "all images" entry. That list is rebuilt by
                // joining every folder's images, so its order goes folder by folder, not by date
                // across folders.
                mFolderAdapter.setSelectedIndex(position);
                Folder folder = mFolderAdapter.getFolder(position);
                images.clear();
                if (folder == null) {
                    for (Folder f : mFolders) {
                        images.addAll(f.images);
                    }
                    mCategoryButton.setText(R.string.mis_folder_all);
                } else {
                    images.addAll(folder.images);
                    mCategoryButton.setText(folder.name);
                }
                mImageAdapter.notifyDataSetChanged();
                popup.dismiss();
            }
        });
        popup.show();
    }

    private void selectImage(Image image) {
        // In single mode the path is added and the activity finishes at once, so the result holds
        // that one path.
        if (mMode == MODE_SINGLE) {
            resultList.add(image.path);
            finishWithResult();
            return;
        }
        // Tapping a picked image unpicks it, and the limit applies only to adding. With mMaxCount
        // 9 and nine picked, a new image shows the limit toast, while a picked one is removed.
        if (resultList.contains(image.path)) {
            resultList.remove(image.path);
        } else if (resultList.size() >= mMaxCount) {
            Toast.makeText(this, R.string.mis_msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            resultList.add(image.path);
        }
        // The label and the grid's checkmarks are refreshed after every change to resultList.
        updateDoneText();
        mImageAdapter.notifyDataSetChanged();
    }

    private void updateDoneText() {
        // The button is disabled while nothing is picked, so it never returns an empty list.
        mSubmitButton.setEnabled(!resultList.isEmpty());
        mSubmitButton.setText(getString(R.string.mis_action_button_string, getString(R.string.mis_action_done),
                resultList.size(), mMaxCount));
    }

    private void showCameraAction() {
        // Camera permission is checked here but never requested. Without it, a tap on the camera
        // cell only shows a toast.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.mis_error_no_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp names the photo file inside AppDirs.getCameraDir().
        mTmpFile = new File(AppDirs.getCameraDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app is given a FileProvider content URI for the file. The write flag added
        // below lets it write through that URI.
        Uri uri = FileProvider.getUriForFile(this, BaseActivity.getFileProviderName(this), mTmpFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless a shot is pending, so a result that arrives after mTmpFile
        // was cleared does nothing.
        if (requestCode == REQUEST_CAMERA && mTmpFile != null) {
            if (resultCode == RESULT_OK && mTmpFile.exists()) {
                // The broadcast asks the media scanner to index the new photo so it appears in the
                // media store.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mTmpFile)));
                // The photo's path is appended after any picks already made, and the activity then
                // finishes straight away.
                resultList.add(mTmpFile.getAbsolutePath());
                finishWithResult();
            } else {
                // When the shot is cancelled or no file was written, the placeholder is deleted
                // and the pending state is cleared.
                mTmpFile.delete();
                mTmpFile = null;
            }
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /** 图片网格，显示相机时第一格是拍照 */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The camera cell shifts every image by one. For example, five images with the camera
            // shown make six cells, and position 3 shows images.get(2).
            return mShowCamera ? images.size() + 1 : images.size();
        }

        @Override
        public Image getItem(int position) {
            if (mShowCamera) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the recycled views apart: a camera view is only ever reused for
            // the camera cell, and an image view only for image cells.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) == null ? 0 : 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Image image = getItem(position);
            if (image == null) {
                // The camera cell has no per-position content, so a recycled view is returned
                // unchanged.
                return view != null ? view : LayoutInflater.from(MultiImageSelectorActivity.this)
                        .inflate(R.layout.mis_list_item_camera, parent, false);
            }
            if (view == null) {
                view = LayoutInflater.from(MultiImageSelectorActivity.this).inflate(R.layout.mis_list_item_image, parent, false);
            }
            ImageView thumb = (ImageView) view.findViewById(R.id.image);
            ImageView check = (ImageView) view.findViewById(R.id.checkmark);
            // In multi mode the checkmark shows whether the path is in resultList. In single mode
            // it is hidden.
            if (mMode == MODE_MULTI) {
                check.setVisibility(View.VISIBLE);
                check.setImageResource(resultList.contains(image.path) ? R.drawable.mis_btn_selected : R.drawable.mis_btn_unselected);
            } else {
                check.setVisibility(View.GONE);
            }
            // Loads the file as a thumbnail sized by mis_image_size and center-cropped, showing
            // mis_default_error until the load finishes.
            Picasso.with(MultiImageSelectorActivity.this)
                    .load(new File(image.path))
                    .placeholder(R.drawable.mis_default_error)
                    .resizeDimen(R.dimen.mis_image_size, R.dimen.mis_image_size)
                    .centerCrop()
                    .into(thumb);
            return view;
        }
    }
}
