/*
 * Draws an image fitted and rotated inside the view and lets the user add freehand strokes, lines,
 * arrows, hollow rectangles, hollow circles and text on it. Touches are mapped back through the
 * inverse of the display matrix, so every Stroke is stored in image pixels. onDraw and save replay
 * the same list through drawStroke, once onto the screen through the matrix and once onto a
 * full-size copy of the image. The tool, colour and size are read when a stroke starts, so
 * changing them later leaves strokes already drawn unchanged.
 */
package tw.pelrolio.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦画板：在图片上手绘、画直线、箭头、空心矩形、空心圆或写字，可撤销、清屏、旋转，保存时回调合成后的图片。
 * 笔画以图片坐标保存，所以旋转和缩放显示不影响已画的内容。
 */
public class GraffitiView extends View {

    /**
     * Callbacks from this view: onReady after the first layout with a size, and onSaved or onError
     * from save.
     */
    public interface GraffitiListener {
        /**
         * @param bitmap       涂鸦后的图片
         * @param bitmapEraser 橡皮擦底图，这里没有，为 null
         */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        void onError(int i, String msg);

        void onReady();
    }

    public enum Pen {
        HAND
    }

    public enum Shape {
        HAND_WRITE, TEXT_WRITE, LINE, ARROW, HOLLOW_RECT, HOLLOW_CIRCLE
    }

    /**
     * One drawn item in image pixel coordinates: sx/sy is the touch-down point, ex/ey the latest
     * point, path the freehand trail, and text is set only for TEXT_WRITE.
     */
    private static class Stroke {
        Shape shape;
        int color;
        /**
         * Line width in image pixels: the on-screen paint size divided by the display scale at
         * touch-down.
         */
        float size;
        final Path path = new Path();
        float sx, sy, ex, ey;
        String text;
    }

    private final Bitmap bitmap;
    private final GraffitiListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Maps image pixels to view pixels; inverse maps touches back and is always recomputed
     * together with it.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Shape shape = Shape.HAND_WRITE;
    private int color = Color.RED;
    private float paintSize = 10;
    private boolean drawableOutside = true;
    private boolean justDrawPath;
    private int rotateDegree;
    /**
     * Display scale from image to view; stays 1 until the view has a size.
     */
    private float scale = 1;
    private boolean ready;
    /**
     * Stroke being extended by move events, or null when touches are ignored until the next
     * touch-down.
     */
    private Stroke current;

    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean eraserResizeable, GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPen(Pen pen) {
        // 只有手绘笔
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 画笔粗细，单位为屏幕像素
     */
    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    /**
     * false 时只能从图片范围内开始画
     */
    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    /**
     * true 时保存的图片只有笔画（白底），不带原图
     */
    public void setJustDrawPath(boolean justDrawPath) {
        this.justDrawPath = justDrawPath;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public void rotate(int degree) {
        // Sets an absolute angle, not an increment, normalised into 0 to 359: -90 becomes 270 and
        // 450 becomes 90.
        rotateDegree = (degree % 360 + 360) % 360;
        updateMatrix();
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Removes the most recent item, a confirmed text item included.
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    /**
     * 合成图片（按当前旋转角度）并回调 onSaved
     */
    public void save() {
        try {
            // The result has the image's own size, and strokes are already in image pixels, so
            // they are replayed without any matrix.
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if (justDrawPath) {
                canvas.drawColor(Color.WHITE);
            } else {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
            for (Stroke stroke : strokes) {
                drawStroke(canvas, stroke);
            }
            // Rotation is applied to the finished bitmap so the saved picture matches the screen;
            // at 90 or 270 its width and height swap.
            if (rotateDegree != 0) {
                Matrix rotate = new Matrix();
                rotate.postRotate(rotateDegree);
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), rotate, true);
            }
            listener.onSaved(result, null);
        } catch (OutOfMemoryError e) {
            listener.onError(-1, e.getMessage());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
        // onReady fires only once, on the first layout with a non-zero size.
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady();
        }
    }

    /**
     * 图片旋转后居中完整显示
     */
    private void updateMatrix() {
        // Without a size there is nothing to fit to; matrix and scale keep their previous values.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // At 90 or 270 degrees the image fills the view with width and height swapped: a 1000x500
        // image at 90 in a 1080x1920 view fits by min(1080/500, 1920/1000) = 1.92.
        boolean turned = rotateDegree == 90 || rotateDegree == 270;
        float bw = turned ? bitmap.getHeight() : bitmap.getWidth();
        float bh = turned ? bitmap.getWidth() : bitmap.getHeight();
        scale = Math.min(getWidth() / bw, getHeight() / bh);
        matrix.reset();
        // Order matters: move the image centre to the origin, rotate and scale about it, then move
        // it to the view centre.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotateDegree);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        // Recomputed here so touch mapping always uses the same transform as onDraw.
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The bitmap and strokes share image coordinates, so one concat places both.
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        canvas.restore();
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        // The paint is shared by all strokes, so colour, width and style are set for each one.
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.size);
        paint.setStyle(Paint.Style.STROKE);
        switch (stroke.shape) {
            case HAND_WRITE:
                canvas.drawPath(stroke.path, paint);
                break;
            case LINE:
                canvas.drawLine(stroke.sx, stroke.sy, stroke.ex, stroke.ey, paint);
                break;
            case ARROW:
                drawArrow(canvas, stroke);
                break;
            case HOLLOW_RECT:
                canvas.drawRect(Math.min(stroke.sx, stroke.ex), Math.min(stroke.sy, stroke.ey),
                        Math.max(stroke.sx, stroke.ex), Math.max(stroke.sy, stroke.ey), paint);
                break;
            case HOLLOW_CIRCLE:
                canvas.drawCircle(stroke.sx, stroke.sy, (float) Math.hypot(stroke.ex - stroke.sx, stroke.ey - stroke.sy), paint);
                break;
            case TEXT_WRITE:
                paint.setStyle(Paint.Style.FILL);
                // Text height follows the stroke size, at four times the line width.
                paint.setTextSize(stroke.size * 4);
                canvas.drawText(stroke.text, stroke.sx, stroke.sy, paint);
                break;
            default:
                break;
        }
    }

    private void drawArrow(Canvas canvas, Stroke stroke) {
        // The head sides are twice the size long and sit 30 degrees either side of the shaft,
        // measured back from the end point; the shaft is drawn at a third of the width.
        float head = stroke.size * 2;
        double angle = Math.atan2(stroke.ey - stroke.sy, stroke.ex - stroke.sx);
        paint.setStrokeWidth(stroke.size / 3);
        canvas.drawLine(stroke.sx, stroke.sy, stroke.ex, stroke.ey, paint);
        Path arrow = new Path();
        arrow.moveTo(stroke.ex, stroke.ey);
        arrow.lineTo((float) (stroke.ex - head * Math.cos(angle - Math.PI / 6)), (float) (stroke.ey - head * Math.sin(angle - Math.PI / 6)));
        arrow.lineTo((float) (stroke.ex - head * Math.cos(angle + Math.PI / 6)), (float) (stroke.ey - head * Math.sin(angle + Math.PI / 6)));
        arrow.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrow, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        // Converts the touch from view to image pixels, so strokes stay aligned after rotation or
        // rescaling.
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With drawing outside disabled, a touch-down outside the image starts nothing and
                // the rest of that gesture is ignored.
                if (!drawableOutside && (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight())) {
                    current = null;
                    return true;
                }
                current = new Stroke();
                current.shape = shape;
                current.color = color;
                // Keeps the on-screen width: paintSize 10 at display scale 0.5 is stored as 20
                // image pixels.
                current.size = paintSize / scale;
                current.sx = current.ex = p[0];
                current.sy = current.ey = p[1];
                // Text is not placed by dragging: the dialog adds the item later, and the rest of
                // the gesture is ignored.
                if (shape == Shape.TEXT_WRITE) {
                    askText(current);
                    current = null;
                    return true;
                }
                current.path.moveTo(p[0], p[1]);
                // Added at touch-down so the shape shows while it is being dragged.
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // Every move extends the freehand path and shifts the end point that lines,
                    // arrows, rectangles and circles use.
                    current.ex = p[0];
                    current.ey = p[1];
                    current.path.lineTo(p[0], p[1]);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        current = null;
                        // The end of a gesture counts as a click for accessibility, matching the
                        // performClick override.
                        performClick();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void askText(final Stroke stroke) {
        final EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle("输入文字")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString();
                        // Empty text or cancel adds nothing; the stroke keeps the tool settings
                        // from its touch-down.
                        if (!text.isEmpty()) {
                            stroke.text = text;
                            strokes.add(stroke);
                            invalidate();
                        }
                    }
                })
                .show();
    }
}
