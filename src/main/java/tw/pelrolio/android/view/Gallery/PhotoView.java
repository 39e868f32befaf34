/*
 * Shows one image in an ImageView driven by a matrix, fitting it to the view and layering pinch
 * zoom, double-tap zoom and panning on top. baseMatrix is rebuilt whenever the image or view size
 * changes, suppMatrix holds the user's zoom and pan in view pixels, and applyMatrix combines the
 * two into drawMatrix. Every touch goes through both gesture detectors, and isZoomed is read by
 * AlbumViewPager to decide whether a drag pans the image or turns the page. Local files are
 * decoded at a reduced size close to the screen size.
 */
package tw.pelrolio.android.view.Gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 可缩放的图片：双指缩放、双击放大还原、放大后拖动；openPullToFinish 后未放大时向下滑动关闭页面
 */
public class PhotoView extends ImageView {

    /**
     * Upper limit of the user zoom in suppMatrix, on top of the fit-to-view scale; the lower limit
     * in onScale is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Fit-and-center transform from image pixels to view pixels; suppMatrix is applied after it,
     * so zoom focus points and pan distances are in view pixels.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for reading suppMatrix in getScale, reused on every touch event.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean pullToFinish;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type is needed for setImageMatrix in applyMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the total zoom stays within 1 to MAX_SCALE: at scale 3 a
                // factor of 1.5 would give 4.5, so it becomes 4/3 and lands on exactly 4.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted view and a 2x zoom centred on the tap point; the
                // reset also drops any panning.
                if (isZoomed()) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only when zoomed, so an unzoomed image never moves; the distances are
                // previous minus current position, hence the negation.
                if (isZoomed()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Closes the hosting activity on a downward fling that is more vertical than
                // horizontal, only when enabled and not zoomed; otherwise the fling is left
                // unhandled.
                if (pullToFinish && !isZoomed() && velocityY > Math.abs(velocityX)
                        && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 未放大时向下滑动关闭所在页面
     */
    public void openPullToFinish() {
        pullToFinish = true;
    }

    /**
     * 网络图片用 Picasso 加载；本地图片按屏幕大小采样读取
     */
    public void loadImage(Uri uri) {
        String scheme = uri.getScheme();
        // Remote images load asynchronously through Picasso, which sets the drawable on this view;
        // anything else is read from uri.getPath() on the calling thread.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Picasso.with(getContext()).load(uri).into(this);
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, so the sample size can be chosen before
            // any pixels are decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri.getPath(), options);
            int sample = 1;
            // Doubles the sample while the halved image still covers the screen in both
            // directions: a 4320x7680 image on a 1080x1920 screen gives 2 (2160x3840), then 4
            // (1080x1920), then stops because 540 is too narrow, so the sample is 4.
            while (options.outWidth / (sample * 2) >= dm.widthPixels && options.outHeight / (sample * 2) >= dm.heightPixels) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
            setImageBitmap(bitmap);
        }
    }

    public boolean isZoomed() {
        // Just above 1, so a pinch that returns to about 1 through floating-point factors still
        // counts as unzoomed.
        return getScale() > 1.01f;
    }

    private float getScale() {
        // Only uniform scales and translations are applied to suppMatrix, so its X scale is the
        // whole user zoom.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Any new image, from Picasso or loadImage, drops the old zoom and is refitted.
        super.setImageDrawable(drawable);
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on layout, because the base matrix depends on the view size and stays identity
        // while the size is zero.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event and the view always consumes it, so a parent only gets
        // drags by intercepting, as AlbumViewPager does.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 图片居中并完整显示
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or intrinsic dimensions, the base stays identity and
        // the image draws at its own size from the top-left.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // The scale fits the whole image: a 2000x1000 image in a 1000x1000 view gets 0.5 and
            // is shifted down by 250 to centre it.
            float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                    (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user zoom and pan after the fit, in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
