/*
 * Lets the user draw on a photo whose path comes in the launching Intent, then writes the result
 * back over the same file and returns its path. onCreate binds the views, then creates and starts
 * the presenter. The bitmap is loaded, turned upright if it is wider than tall, and placed in a
 * GraffitiView inside the container. The clear and save buttons go through the presenter, while
 * the toolbar popup changes GraffitiView's tool directly. When GraffitiView reports onSaved, an
 * optional point name and a watermark with the user name and photo time are drawn on, and the JPEG
 * is written out. Errors and the back arrow end with RESULT_CANCELED.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.Presenter.Impl.PictureEditerPresenterImpl;
import tw.pelrolio.android.ui.Utils.Presenter.PictureEditerPresenter;
import tw.pelrolio.android.ui.Utils.View.PictureEditerView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.GraffitiView;

/**
 * 涂鸦功能界面
 */
@ContentView(R.layout.layout_picture_editer)
public class PictureEditerActivity extends BaseActivity implements PictureEditerView, GraffitiView.GraffitiListener {

    /**
     * Intent extra with the path of the image to edit; the same file is overwritten when the edit
     * is saved.
     */
    public final static String KEY_FILE_PATH = "picture_editer_file_path";

    public final static String KEY_IMAGE_PATH = "key_image_path";//返回的照片路径

    public final static String KEY_IMAGE_Time = "key_image_Time";//返回的水印时间

    /**
     * Intent extra with an optional point name; when it is present, it is drawn on the image
     * before the watermark.
     */
    public final static  String point_name ="point_name";

    /**
     * initPictureResource replaces this with the extra, which getStringExtra returns as null when
     * the caller did not set it.
     */
    private String pointName ="";

    /**
     * Created only when the bitmap loads; clearDraw, save, onReady and the popup handlers all use
     * it without a null check.
     */
    private GraffitiView mGraffitiView;

    private PictureEditerPresenter mPresenter;

    @ViewInject(R.id.graffiti_container)
    private FrameLayout mFrameLayout;

    /**
     * Read from KEY_FILE_PATH; it is both the image being edited and the file written on save.
     */
    private String mImagePath;

    /**
     * The loaded, possibly rotated bitmap given to GraffitiView; onDestroy recycles it.
     */
    private Bitmap mBitmap;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    /**
     * ToolBar的标题
     */
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection runs before init so that toolbar, tvTitle and mFrameLayout are bound before
        // the presenter starts.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter gets this activity as its view.
        mPresenter = new PictureEditerPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        //清空默认标题
        getSupportActionBar().setTitle("");
        //显示返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置标题
        tvTitle.setText("照片编辑");
    }

    /**
     * 初始化要编辑的图片
     */
    @Override
    public void initPictureResource() {
        mImagePath = getIntent().getStringExtra(KEY_FILE_PATH);
        pointName = getIntent().getStringExtra(point_name);
        // A null result, such as an unreadable path, is handled below.
        mBitmap = MediaScanUtil.loadBitmap(mImagePath, this);
        Log.e("编辑的照片", mImagePath);
        // With no image there is nothing to edit: the message is shown and the activity closes one
        // second later without setting a result, so the caller gets RESULT_CANCELED.
        if (mBitmap == null) {
            showMsg("图片不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            // Landscape images are turned 90 degrees clockwise so the editor gets a portrait
            // bitmap, e.g. 4000x3000 becomes 3000x4000; square and portrait images are left as
            // they are.
            if (mBitmap.getWidth() > mBitmap.getHeight()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
            }
            // This activity is passed as the GraffitiListener, so onReady, onSaved and onError are
            // called here.
            mGraffitiView = new GraffitiView(this, mBitmap, null, true, this);
            mGraffitiView.setPaintSize(10);
            mGraffitiView.setIsDrawableOutside(false);
            mFrameLayout.addView(mGraffitiView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void clearDraw() {
        mGraffitiView.clear();
    }

    @Override
    public void save() {
        mGraffitiView.save();
    }

    /**
     * xUtils binds this one handler to both buttons and tells them apart by view id.
     */
    @Event({R.id.btn_clear, R.id.btn_save})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // 清屏
                mPresenter.clearDraw();
                break;
            case R.id.btn_save:
                // 保存
                mPresenter.save();
                break;
        }
    }

    /**
     * Only the first bitmap is used; the second is recycled straight away.
     */
    @Override
    public void onSaved(Bitmap bitmap, Bitmap bitmap2) {

        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        // The photo time is read from mImagePath before that file is deleted below; it is used in
        // the watermark text and also returned as KEY_IMAGE_Time.
        String phote_time_text = DateUtils.getPhotoDateTime(mImagePath);
        Bitmap m;
        //有时候要去除测绘点信息
        if (!AppUtils.isBlank(pointName)){
            Bitmap l = MediaScanUtil.drawPointName(this, bitmap, pointName, 7, Color.RED, 10, 20);
            m = MediaScanUtil.addWatermark(this, l, mPresenter.getUserName() + " 拍摄于:" + phote_time_text, 14, Color.RED, 10, 10);
        }else {
            m = MediaScanUtil.addWatermark(this, bitmap, mPresenter.getUserName() + " 拍摄于:" + phote_time_text, 14, Color.RED, 10, 10);
        }

        Bitmap bitmap1 = m;
        // The source file is deleted and rewritten at the same path, so the path returned in
        // KEY_IMAGE_PATH is the one passed in, in absolute form.
        File f = new File(mImagePath);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            // Written as JPEG at quality 50 out of 100.
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
            Intent intent = new Intent();
            intent.putExtra(KEY_IMAGE_PATH, f.getAbsolutePath());
            intent.putExtra(KEY_IMAGE_Time, phote_time_text);
            // The result is set and finish is called before the stream is closed in the finally
            // block.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            onError(-2, e.getMessage());
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The code and message are both ignored; every error closes the screen with RESULT_CANCELED.
     */
    @Override
    public void onError(int i, String s) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onReady() {
        mGraffitiView.setPen(GraffitiView.Pen.HAND);
        mGraffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        mGraffitiView.setPaintSize(10);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_edit, menu);
        // The tools item uses a TextView as its action view, so its taps go to this listener and
        // not to onOptionsItemSelected.
        final TextView tvSync = (TextView) menu.findItem(R.id.action_tools).getActionView();
        tvSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sdadsad", "点击了");
                View contentView = LayoutInflater.from(PictureEditerActivity.this).inflate(R.layout.popup_picture_edit, null);
                // A new popup is built on each tap; it is focusable and touchable outside, so a
                // tap elsewhere closes it.
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(tvSync);
                // Each option sets GraffitiView's shape and size, then closes the popup: text
                // keeps the current size, arrow uses 30 and the other shapes use 10.
                contentView.findViewById(R.id.btn_text_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 文字
                        mGraffitiView.setShape(GraffitiView.Shape.TEXT_WRITE);
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.btn_hand_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 手绘
                        mGraffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
                        mGraffitiView.setPaintSize(10);
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 直线
                        mGraffitiView.setShape(GraffitiView.Shape.LINE);
                        mGraffitiView.setPaintSize(10);
                        popupWindow.dismiss();
                    }
                });
                contentView.findViewById(R.id.btn_arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 箭头
                        mGraffitiView.setShape(GraffitiView.Shape.ARROW);
                        mGraffitiView.setPaintSize(30);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_holl_rect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 空心矩形
                        mGraffitiView.setShape(GraffitiView.Shape.HOLLOW_RECT);
                        mGraffitiView.setPaintSize(10);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_holl_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 空心圆

                        mGraffitiView.setShape(GraffitiView.Shape.HOLLOW_CIRCLE);
                        mGraffitiView.setPaintSize(10);
                        popupWindow.dismiss();
                    }
                });

                contentView.findViewById(R.id.btn_rotate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 旋转
                        mGraffitiView.rotate(mGraffitiView.getRotateDegree() + 90);
                        popupWindow.dismiss();
                    }
                });

                // Undo, like rotate, leaves the shape and paint size unchanged.
                contentView.findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //撤销
                        mGraffitiView.undo();
                        popupWindow.dismiss();
                    }
                });
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsume = false;
        final int itemId = item.getItemId();
        // Only the home arrow is handled here, and it cancels the edit the same way an error does;
        // all other items go to the superclass.
        if (itemId == android.R.id.home) {
            isConsume = true;
            setResult(RESULT_CANCELED);
            finish();
        }
        return isConsume ? isConsume : super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips recycling when the image never loaded or is already recycled.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }
}
