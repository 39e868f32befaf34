/*
 * Canvas drawing helpers. drawArrow builds an arrow from two filled triangles sized by the paint's
 * stroke width, using rotatePoint to turn the shaft direction and rescale it to a set length.
 * drawLine and drawCircle pass straight through to the canvas. drawRect reorders the coordinates
 * so that any two opposite corners produce a properly ordered rectangle.
 */
package tw.pelrolio.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class CanvasShapes {

    /**
     * 绘制直线箭头
     *
     * @param canvas 要画线的画布
     * @param fromX  开始点的x坐标
     * @param fromY  开始点的y坐标
     * @param toX    结束点的x坐标
     * @param toY    结束点的y坐标
     * @param paint  画笔
     */

    public static void drawArrow(Canvas canvas, float fromX, float fromY, float toX, float toY, Paint paint) {
        // Every size is derived from the stroke width w: length equals w and halfWidth equals w /
        // 2, so w = 4 gives length 4 and halfWidth 2.
        float width = paint.getStrokeWidth();
        double length = width;
        double halfWidth = width / 2.0F;

        // The first triangle runs from the start point to a narrow base just behind the tip,
        // forming a tapered shaft. With w = 4, b = atan(0.25) and rb = sqrt(1 + 16) - 2 ≈ 2.12.
        double b = Math.atan(halfWidth / 2.0 / length);
        double rb = Math.sqrt(halfWidth / 2.0 * halfWidth / 2.0 + length * length) - halfWidth;

        double[] b_pp = rotatePoint(toX - fromX, toY - fromY, b, true, rb);
        double[] b_pn = rotatePoint(toX - fromX, toY - fromY, -b, true, rb);

        // Subtracting each rotated vector from the tip places the two base points behind the tip,
        // one on each side of the shaft.
        float pxb = (float) (toX - b_pp[0]);
        float pyb = (float) (toY - b_pp[1]);

        float p1xb = (float) (toX - b_pn[0]);
        float p1yb = (float) (toY - b_pn[1]);

        Path path = new Path();
        path.moveTo(fromX, fromY);
        path.lineTo(pxb, pyb);
        path.lineTo(p1xb, p1yb);
        path.close();
        canvas.drawPath(path, paint);

        // The second triangle is the head, wider than the shaft. With w = 4, its sides open at a =
        // atan(0.5) ≈ 26.6 degrees and end r = sqrt(4 + 16) ≈ 4.47 from the tip.
        double a = Math.atan(halfWidth / length);
        double r = Math.sqrt(halfWidth * halfWidth + length * length);

        double[] p3 = rotatePoint(toX - fromX, toY - fromY, a, true, r);
        double[] p4 = rotatePoint(toX - fromX, toY - fromY, -a, true, r);
        float pxa = (float) (toX - p3[0]);
        float pya = (float) (toY - p3[1]);

        float p1xa = (float) (toX - p4[0]);
        float p1ya = (float) (toY - p4[1]);

        Path path1 = new Path();
        path1.moveTo(toX, toY);
        path1.lineTo(pxa, pya);
        path1.lineTo(p1xa, p1ya);
        path1.close();
        canvas.drawPath(path1, paint);
    }

    /**
     * Applies the standard 2D rotation by r radians to (px, py). When is_len is true the result is
     * rescaled to length len, so a zero input vector (start equal to end) yields NaN coordinates.
     */
    public static double[] rotatePoint(float px, float py, double r, boolean is_len, double len) {
        double x, y;

        x = px * Math.cos(r) - py * Math.sin(r);
        y = px * Math.sin(r) + py * Math.cos(r);
        if (is_len) {
            double pr = Math.sqrt(x * x + y * y);
            x = x / pr * len;
            y = y / pr * len;
        }
        return new double[]{x, y};
    }

    public static void drawLine(Canvas canvas, float startx, float starty, float stopx, float stopy, Paint paint) {
        canvas.drawLine(startx, starty, stopx, stopy, paint);
    }

    public static void drawCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Picks the smaller x as left and the smaller y as top, so the same rectangle is drawn
     * whichever pair of opposite corners is passed.
     */
    public static void drawRect(Canvas canvas, float leftx, float lefty, float rightx, float righty, Paint paint) {
        if (leftx < rightx) {
            if (lefty < righty) {
                canvas.drawRect(leftx, lefty, rightx, righty, paint);
            } else {
                canvas.drawRect(leftx, righty, rightx, lefty, paint);
            }
        } else {
            if (lefty < righty) {
                canvas.drawRect(rightx, lefty, leftx, righty, paint);
            } else {
                canvas.drawRect(rightx, righty, leftx, lefty, paint);
            }
        }
    }

}
