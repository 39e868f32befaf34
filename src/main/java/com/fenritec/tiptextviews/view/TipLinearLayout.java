/*
 * Draws small badge labels, called tips, on top of the children of a LinearLayout, each tip built
 * from an outer shape, an inner shape and a line of centred text. Sizes, colours, shape and
 * placement are read once from XML attributes, converted from dp to pixels and kept as scalars. A
 * per-child array field, when non-null, overrides its scalar at the same index. onFinishInflate
 * records the inflated children with one blank tip each, and dispatchDraw paints the children
 * first and then each non-blank tip. getTipOffset shifts each tip along the layout's main axis by
 * the weight-proportional distance from the first child's slot.
 */
package com.fenritec.tiptextviews.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;
import com.fenritec.tiptextviews.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 功能描述：为linearLayout的child添加tip
 */
public class TipLinearLayout extends LinearLayout {

    /**
     * Children recorded once in onFinishInflate, index-aligned with tips; views and tips are
     * filled nowhere else in this class.
     */
    private List<View> views = new ArrayList<>();
    private List<String> tips;
    private int tipSurroundPadding;//tip距离子view的间距
    private int oriTipSurroundPadding;//处理上下左右padding时使用
    private int tipRadius;//tip内心的尺寸
    private int oriTipRadius;//尺寸变换时用到
    private int tipOuterStroke;//tip外边框和内心的尺寸
    private int oriTipOuterStroke;//处理上下左右padding时使用
    private float tipRatio;//内心径/tip文字大小
    private float oriTipSice;//尺寸变换时用到
    private float tipSice;//tip文字大小
    private int tipColor;//tip内心颜色
    private int tipOuterColor;
    private int tipTextColor;
    /**
     * Placement code read by dispatchDraw; in tipType 0 it gives 4 upper right, 5 lower right, 6
     * upper left, 7 lower left, 0 left middle, 1 top centre, 2 right middle, 3 bottom centre, and
     * any other value leaves the previous coordinates in place.
     */
    private int direction;
    private int[] tipColors;
    private int[] tipOuterColors;
    private int[] tipTextColors;
    private int[] tipRadiuses;//tip内心的尺寸
    private int[] tipOuterStrokes;//tip外边框和内心的尺寸
    private float[] tipRatios;//内心径/tip文字大小
    private float[] tipSices;//tip文字大小
    /**
     * A value above 0 makes dispatchDraw parse each tip as an integer and append "+" when it
     * exceeds this limit; 0 turns the check off.
     */
    private int max;
    private int[] maxes;
    /**
     * 0 places tips at fixed fractions of a slot; any other value places them from the recorded
     * child's right and bottom edges and the layout padding.
     */
    private int tipType;

    private float[] weights;//记录子控件weight
    private float weightSum;
    private float[] childWidths;//子控件宽度
    private float childWidthSum;
    private float[] childSizes;//子控件宽度
    private float childSizeSum;

    /**
     * 0 draws circles sized by tipRadius; 1 a rounded box, 2 a plain box, and any other value an
     * oval, all three sized by rWidth and rHeight.
     */
    private int shape;
    private float corner;
    /**
     * Full height and width of the inner box for non-circle shapes; the outer box adds the outer
     * stroke on every side.
     */
    private float rHeight;
    private float rWidth;
    private int[] shapes;
    private float[] corners;
    private float[] rHeights;
    private float[] rWidths;

    /**
     * Number of children seen at inflation, held as a float so that i / count in dispatchDraw
     * divides as floats; it also bounds the draw loop.
     */
    private float count = 0;
    private Paint paint = new Paint();

    /** 用TypedArray来从AttributeSet中获取我们在自定义属性为我们的类所声明的一些属性 */
    public TipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tips = new ArrayList<>();
        // The one-argument constructor passes null here, so no attribute is read and every size,
        // colour and ratio keeps Java's default of zero.
        initAttributes(attrs);
    }

    public TipLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Returns the stored array itself, so writing into it changes what the next dispatchDraw uses
     * for that index.
     */
    public float[] getTipSices() {
        return tipSices;
    }

    public int getTipType() {
        return tipType;
    }

    public int getTipColor() {
        return tipColor;
    }

    public int[] getTipColors() {
        return tipColors;
    }

    public int getTipOuterColor() {
        return tipOuterColor;
    }

    public int[] getTipOuterColors() {
        return tipOuterColors;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public int[] getTipTextColors() {
        return tipTextColors;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Returns the live list that dispatchDraw reads by child index; it must keep at least one
     * entry per child, and its text shows from the next draw.
     */
    public List<String> getTips() {
        return tips;
    }

    public int getTipRadius() {
        return tipRadius;
    }

    public int getTipOuterStroke() {
        return tipOuterStroke;
    }

    public int[] getTipOuterStrokes() {
        return tipOuterStrokes;
    }

    public int[] getTipRadiuses() {
        return tipRadiuses;
    }

    public int getOriTipRadius() {
        return oriTipRadius;
    }

    public float getTipSice() {
        return tipSice;
    }

    public float getOriTipSice() {
        return oriTipSice;
    }

    public int getTipSurroundPadding() {
        return tipSurroundPadding;
    }

    public int getMax() {
        return max;
    }

    public int[] getMaxes() {
        return maxes;
    }

    public int getShape() {
        return shape;
    }

    public int[] getShapes() {
        return shapes;
    }

    public float getCorner() {
        return corner;
    }

    public float[] getCorners() {
        return corners;
    }

    public float getRHeight() {
        return rHeight;
    }

    public float[] getRHeights() {
        return rHeights;
    }

    public float getRWidth() {
        return rWidth;
    }

    public float[] getRWidths() {
        return rWidths;
    }

    public int getOriTipSurroundPadding() {
        return oriTipSurroundPadding;
    }

    public int getOriTipOuterStorke() {
        return oriTipOuterStroke;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Nothing is cached here; dispatchDraw reads getWidth and getHeight afresh on every pass.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Builds a new centre-aligned, anti-aliased paint on each call, then reads the TipLinearLayout
     * attributes when attrs is non-null and recycles the TypedArray when done.
     */
    public void initAttributes(AttributeSet attrs) {
        DisplayUtil.init(getContext());
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);//设置画笔为居中对齐
        paint.setDither(true); // 防抖动
        paint.setAntiAlias(true);
        if (attrs != null) {//获取自定义属性
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TipLinearLayout);
            tipType = a.getInt(R.styleable.TipLinearLayout_tll_type, 0);
            // Sizes are read as plain dp numbers through getInt or getFloat, not as dimension
            // resources, and converted to pixels with DisplayUtil.dpToPx.
            tipSurroundPadding = DisplayUtil.dpToPx(a.getInt(R.styleable.TipLinearLayout_tll_surround_padding, 2));
            // The ori* copies keep the first converted values and are only exposed through getters
            // here.
            oriTipSurroundPadding = tipSurroundPadding;
            tipColor = a.getColor(R.styleable.TipLinearLayout_tll_color, getResources().getColor(R.color.colorecRed));
            tipOuterColor = a.getColor(R.styleable.TipLinearLayout_tll_outer_color, getResources().getColor(R.color.colorffRed));
            tipTextColor = a.getColor(R.styleable.TipLinearLayout_tll_textcolor, getResources().getColor(R.color.colorWhite));
            direction = a.getInt(R.styleable.TipLinearLayout_tll_direction, 4);
            tipRadius = DisplayUtil.dpToPx(a.getInt(R.styleable.TipLinearLayout_tll_radius, 6));
            oriTipRadius = tipRadius;
            tipOuterStroke = DisplayUtil.dpToPx(a.getInt(R.styleable.TipLinearLayout_tll_outer_stroke, 2));
            oriTipOuterStroke = tipOuterStroke;
            tipSice = DisplayUtil.dpToPx(a.getFloat(R.styleable.TipLinearLayout_tll_sice, 6));
            oriTipSice = tipSice;
            // The ratio uses the raw dp numbers, not the pixel values, so it has no unit; with
            // both defaults it is 6 / 6 = 1.
            tipRatio = (float) a.getInt(R.styleable.TipLinearLayout_tll_radius, 6) / a.getFloat(R.styleable.TipLinearLayout_tll_sice, 6);//tip半径和文字大小的比值
            shape = a.getInt(R.styleable.TipLinearLayout_tll_shape, 0);
            corner = DisplayUtil.dpToPx(a.getFloat(R.styleable.TipLinearLayout_tll_corner, 2));
            rHeight = DisplayUtil.dpToPx(a.getFloat(R.styleable.TipLinearLayout_tll_rHeight, 14));
            rWidth = DisplayUtil.dpToPx(a.getFloat(R.styleable.TipLinearLayout_tll_rWidth, 20));
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                count++;
                views.add(getChildAt(i));
                tips.add("");
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Children are drawn first so every tip lands on top of them.
        super.dispatchDraw(canvas);
        float x = 0.0f;
        float y = 0.0f;
        int width = this.getWidth();
        int height = this.getHeight();
        int orientation = getOrientation();

        // This local count is the current child count and shadows the field of the same name; it
        // sizes the per-pass weight arrays.
        int count = this.getChildCount();
        weightSum = 0;
        weights = new float[count];
        childWidths = new float[count];
        childSizes = new float[count];
        for (int i = 0; i < count; i++) {
            weights[i] = ((LinearLayout.LayoutParams) getChildAt(i).getLayoutParams()).weight;
            weightSum = weightSum + weights[i];
            childWidths[i] = getChildAt(i).getWidth();
            childWidthSum = childWidthSum + childWidths[i];
            childSizes[i] = getChildAt(i).getWidth();
            childSizeSum = childSizeSum + childSizes[i];
        }
        // When no child has a weight, each is treated as weight 1; with 3 children the weights
        // become {1, 1, 1} and weightSum 3, so every child gets an equal share.
        if (weightSum == 0) {
            Arrays.fill(weights, 1);
            weightSum = count;
        }
        // Iterates over the children recorded at inflation (this.count), bounded by the local count.
        // views, tips and any per-index array must hold at least this.count entries.
        for (int i = 0; i < this.count && i < count; i++) {
            // Coordinates are fractions of the first child's slot, then moved along the main axis
            // by getTipOffset.
            if (tipType == 0) {
                if (orientation == HORIZONTAL) {
                    float tipOffset = this.getTipOffset(i, this.getWidth());
                    // Slot width is the first child's share of the whole width; 900 px with three
                    // equal weights gives 900 * (1 / 3) = 300.
                    width = (int) (this.getWidth() * (weights[0] / weightSum));
                    // With width 300, height 120 and a padding of 4, direction 4 gives x = 250 + 4
                    // + offset and y = 30 - 4 = 26, near the upper right of the slot.
                    if (direction == 4) {
                        x = width * 5 / 6.0f + tipSurroundPadding
                                + tipOffset;
                        y = height * 1 / 4.0f - tipSurroundPadding;
                    } else if (direction == 5) {
                        x = width * 5 / 6.0f + tipSurroundPadding + tipOffset;
                        y = tipSurroundPadding + height * 3 / 4.0f;
                    } else if (direction == 6) {
                        x = width * 1 / 6.0f - tipSurroundPadding + tipOffset;
                        y = height * 1 / 4.0f - tipSurroundPadding;
                    } else if (direction == 7) {
                        x = width * 1 / 6.0f - tipSurroundPadding + tipOffset;
                        y = tipSurroundPadding + height * 3 / 4.0f;
                    } else if (direction == 0) {
                        x = width * 1 / 6.0f - tipSurroundPadding + tipOffset;
                        y = height / 2.0f;
                    } else if (direction == 1) {
                        x = width / 2.0f + tipOffset;
                        y = height * 1 / 6.0f - tipSurroundPadding;
                    } else if (direction == 2) {
                        x = width * 5 / 6.0f + tipSurroundPadding + tipOffset;
                        y = height / 2.0f;
                    } else if (direction == 3) {
                        x = width / 2.0f + tipOffset;
                        y = tipSurroundPadding + height * 5 / 6.0f;
                    }
                } else {
                    // Vertical layouts mirror the horizontal case: the first child's share is
                    // taken from the height and the offset is added to y, while x uses the full
                    // width.
                    float tipOffset = this.getTipOffset(i, getHeight());
                    height = (int) ((float) getHeight() * weights[0] / weightSum);
                    if (direction == 4) {
                        x = tipSurroundPadding + width * 5 / 6.0f;
                        y = height * 1 / 4.0f - tipSurroundPadding + tipOffset;
                    } else if (direction == 5) {
                        x = tipSurroundPadding + width * 5 / 6.0f;
                        y = height * 3 / 4.0f + tipSurroundPadding + tipOffset;
                    } else if (direction == 6) {
                        x = width * 1 / 6.0f - tipSurroundPadding;
                        y = height * 1 / 4.0f - tipSurroundPadding + tipOffset;
                    } else if (direction == 7) {
                        x = width * 1 / 6.0f - tipSurroundPadding;
                        y = height * 3 / 4.0f + tipSurroundPadding + tipOffset;
                    } else if (direction == 0) {
                        x = width * 1 / 6.0f - tipSurroundPadding;
                        y = height / 2.0f + tipOffset;
                    } else if (direction == 1) {
                        // i / this.count is float division and, since i is below this.count, adds
                        // less than one pixel to the centre.
                        x = i / this.count + width / 2.0f;
                        y = height * 1 / 6.0f - tipSurroundPadding + tipOffset;
                    } else if (direction == 2) {
                        x = tipSurroundPadding + width * 5 / 6.0f;
                        y = height / 2.0f + tipOffset;
                    } else if (direction == 3) {
                        x = i / this.count + width / 2.0f;
                        y = height * 5 / 6.0f + tipSurroundPadding + tipOffset;
                    }
                }
            } else {
                // 子控件的右边和下边位置，子控件为空时按0处理
                float childRight;
                // The recorded child at index i supplies its right and bottom edges, which are in
                // this layout's coordinates.
                if (views.get(i) == null) {
                    childRight = 0.0f;
                } else {
                    childRight = views.get(i).getRight();
                }
                float childBottom;
                if (views.get(i) == null) {
                    childBottom = 0.0f;
                } else {
                    childBottom = views.get(i).getBottom();
                }
                if (orientation == HORIZONTAL) {
                    float tipOffset = this.getTipOffset(i, this.getWidth());
                    width = (int) (this.getWidth() * (weights[0] / weightSum));
                    if (direction == 4) {
                        // x takes the mean of the slot width and the child's right edge, then adds
                        // the tip padding and the left padding minus the right padding; y is
                        // nudged down by a fixed 3 dp in every tipType 1 case.
                        x = width / 2.0f + childRight / 2.0f
                                + tipSurroundPadding + getPaddingLeft() - getPaddingRight()
                                + tipOffset;
                        y = height / 2.0f - childBottom / 2.0f
                                - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom()
                                + DisplayUtil.dpToPx(3);
                    } else if (direction == 5) {
                        x = width / 2.0f + childRight / 2.0f + tipSurroundPadding + getPaddingLeft() - getPaddingRight() + tipOffset;
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 6) {
                        // Left-side placements drop the width terms, so x is just the padding
                        // difference minus tipSurroundPadding, plus the offset.
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight()) + tipOffset;
                        y = height / 2.0f - childBottom / 2.0f - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 7) {
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight()) + tipOffset;
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 0) {
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight()) + tipOffset;
                        y = height / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 1) {
                        x = width / 2.0f + tipOffset;
                        y = height / 2.0f - childBottom / 2.0f - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 2) {
                        x = width / 2.0f + childRight / 2.0f + tipSurroundPadding + getPaddingLeft() - getPaddingRight() + tipOffset;
                        y = height / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    } else if (direction == 3) {
                        x = width / 2.0f + tipOffset;
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3);
                    }
                } else {
                    float tipOffset = this.getTipOffset(i, getHeight());
                    // Same shares as the horizontal branch, but the offset goes on y and x keeps
                    // the full width.
                    height = (int) ((float) getHeight() * weights[0] / weightSum);
                    if (direction == 4) {
                        x = width / 2.0f + childRight / 2.0f
                                + tipSurroundPadding + getPaddingLeft() - getPaddingRight();
                        y = height / 2.0f - childBottom / 2.0f - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 5) {
                        x = width / 2.0f + childRight / 2.0f + tipSurroundPadding + getPaddingLeft() -  getPaddingRight();
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 6) {
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight());
                        y = height / 2.0f - childBottom / 2.0f - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 7) {
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight());
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 0) {
                        x = (float) (- tipSurroundPadding + getPaddingLeft() - getPaddingRight());
                        y = height / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 1) {
                        x = width / 2.0f;
                        y = height / 2.0f - childBottom / 2.0f - tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 2) {
                        x = width / 2.0f + childRight / 2.0f + tipSurroundPadding + getPaddingLeft() - getPaddingRight();
                        y = height / 2.0f + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    } else if (direction == 3) {
                        x = width / 2.0f;
                        y = childBottom / 2.0f + height / 2.0f + tipSurroundPadding + getPaddingTop() / 2.0f - getPaddingBottom() + DisplayUtil.dpToPx(3) + tipOffset;
                    }
                }
            }
            // Each per-tip value below takes the array entry at i when that array is non-null, so
            // any set array must hold an entry for every index drawn.
            int tRadiu;
            if (tipRadiuses == null) {
                tRadiu = tipRadius;
            } else {
                tRadiu = tipRadiuses[i];
            }
            int tORadiu;
            if (tipOuterStrokes == null) {
                // Outer radius is the inner radius plus the stroke; an inner 12 px with a 4 px
                // stroke gives 16 px, leaving a 4 px ring.
                tORadiu = tRadiu + tipOuterStroke;
            } else {
                tORadiu = tRadiu + tipOuterStrokes[i];
            }
            // TextUtils.isEmpty is also true for null, so a null tip is stored back as "". A blank
            // tip is skipped, so no shape or text is drawn for it.
            if (TextUtils.isEmpty(tips.get(i))) {
                tORadiu = 0;
                tRadiu = 0;
                tips.set(i, "");
                continue;
            }
            float rW;
            if (rWidths == null){
                rW = rWidth;
            }else {
                rW = rWidths[i];
            }
            float tRH;
            if (rHeights == null){
                tRH = rHeight;
            }else {
                tRH = rHeights[i];
            }
            // Half sizes let each box be built around the centre (x, y); rWidth 40 and rHeight 28
            // give a box from x - 20 to x + 20 and y - 14 to y + 14.
            float rWW = rW/2;
            float rHH = tRH /2;
            float tipOSIce;
            if (tipOuterStrokes == null){
                tipOSIce = tipOuterStroke;
            }else {
                tipOSIce = tipOuterStrokes[i];
            }
            float tripS;
            if (corners == null){
                tripS = corner;
            }else {
                tripS = corners[i];
            }
            int SHAPE;
            if (shapes == null){
                SHAPE = shape;
            }else {
                SHAPE = shapes[i];
            }
            //外边框
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The outer shape uses the outer colour and is drawn first, so the inner shape covers
            // all of it except the stroke band.
            int tORadiuClo;
            if (tipOuterColors == null){
                tORadiuClo = tipOuterColor;
            }else {
                tORadiuClo = tipOuterColors[i];
            }
            paint.setColor(tORadiuClo);
            if (SHAPE == 0){
                canvas.drawCircle(x, y, tORadiu, paint);
            }else if (SHAPE == 1){
                // The outer box grows by the stroke on each side; with the 40 by 28 box and a
                // stroke of 4 it spans 48 by 36.
                canvas.drawRoundRect(new RectF(x-rWW-tipOSIce, y-rHH-tipOSIce, x+rWW+tipOSIce, y+rHH+tipOSIce), tripS, tripS, paint);
            }else if (SHAPE == 2) {
                canvas.drawRect(x-rWW-tipOSIce, y-rHH-tipOSIce, x+rWW+tipOSIce, y+rHH+tipOSIce, paint);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawOval(x-rWW-tipOSIce, y-rHH-tipOSIce, x+rWW+tipOSIce, y+rHH+tipOSIce, paint);
            }
            //内心
            int tRaColor;
            if (tipColors == null){
                tRaColor = tipColor;
            }else {
                tRaColor = tipColors[i];
            }
            paint.setColor(tRaColor);
            // Drawn at the same centre as the outer shape, so only the outer band of stroke width
            // stays visible.
            if (SHAPE == 0){
                canvas.drawCircle(x, y, tRadiu, paint);
            }else if (SHAPE == 1){
                canvas.drawRoundRect(new RectF(x-rWW, y-rHH, x+rWW, y+rHH), tripS, tripS, paint);
            }else if (SHAPE == 2) {
                canvas.drawRect(x-rWW, y-rHH, x+rWW, y+rHH, paint);//这里的几个值要对应，不要左右、上下写反了
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawOval(x-rWW, y-rHH, x+rWW, y+rHH, paint);
            }

            //文字
            //设置画笔
            paint.setStyle(Paint.Style.FILL);
            // Text is filled in the text colour; the paint is centre-aligned, so x is the text's
            // horizontal centre.
            if (tipTextColors == null) {
                paint.setColor(tipTextColor);
            } else {
                paint.setColor(tipTextColors[i]);
            }
            float tSice;
            if (tipSices == null) {
                tSice = tipSice;
            } else {
                tSice = tipSices[i];
            }
            // The text size is set on the shared paint before every tip, so one tip's size never
            // carries over to the next.
            paint.setTextSize(tSice);
            int max1;
            if (maxes == null) {
                max1 = max;
            } else {
                max1 = maxes[i];
            }
            // The tip is parsed as an integer only when a max above 0 applies. In that case every
            // tip must be a decimal integer string, or Integer.valueOf throws. Blank tips were
            // skipped above.
            if (max1 > 0 && Integer.valueOf(tips.get(i)) > max1) {
                // The tip text itself is drawn with "+" appended, and its baseline offset uses the
                // scalar tipRatio.
                canvas.drawText(tips.get(i) + "+", x, y + tRadiu / (3 * tipRatio), paint);
            } else {
                float tRatio;
                if (tipRatios == null) {
                    tRatio = tipRatio;
                } else {
                    tRatio = tipRatios[i];
                }
                // The baseline sits below the centre by radius / (3 * ratio); a 12 px radius with
                // ratio 1 puts it 12 / 3 = 4 px below y, roughly centring the glyphs.
                canvas.drawText(tips.get(i), x, y + tRadiu / (3 * tRatio), paint);
            }
        }
    }

    /**
     * Returns the distance along the main axis from the centre of the first child's slot to the
     * centre of slot position: half of weight 0, every weight in between and half of weight
     * position, times the total length over weightSum. The parameter shadows the field of the same
     * name and receives getWidth or getHeight. With weights {1, 1, 1} and length 900, position 1
     * gives (1/6 + 1/6) * 900 = 300 and position 2 gives 150 + 300 + 150 = 600. Position 0 returns
     * 0, and the special case for 1 equals what the loop would give. It reads the weights and
     * weightSum set in the current dispatchDraw pass, so it must be called after they are filled.
     */
    private float getTipOffset(int position, float childSizeSum) {
        float tipOffset = 0.0f;
        if (position != 0) {
            if (position == 1) {
                tipOffset = (weights[0] / (weightSum * 2)
                        + weights[1] / (weightSum * 2)) * childSizeSum;
            } else {
                for (int i = 0; i <= position; i++) {
                    if (i == 0 || i == position) {
                        tipOffset += weights[i] * childSizeSum / (weightSum * 2);
                    } else {
                        tipOffset += weights[i] * childSizeSum / weightSum;
                    }
                }
            }
        }
        return tipOffset;
    }


}
