/*
 * Serializable holder for paging state of two lists, points and standards, plus a message string.
 * Each list has a current page, a total count and a page size, under the same names SecureBean
 * uses. Nothing here derives one value from another, so page arithmetic is left to callers.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

public class GroupCountBean implements Serializable {

    /**
     * All six int fields start at 0 until set, and no setter checks that a page number fits the
     * count and page size.
     */
    private int PointPager;
    private int PointCount;
    private int PointPageSize;
    private int StandardPager;
    private int StandardCount;
    private int StandardPageSize;
    /**
     * The only non-int field. It stays null until setMessage, and nothing in this class reads or
     * fills it otherwise.
     */
    private String Message;

    public int getPointPager() {
        return PointPager;
    }

    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getPointPageSize() {
        return PointPageSize;
    }

    public void setPointPageSize(int pointPageSize) {
        PointPageSize = pointPageSize;
    }

    public int getStandardPager() {
        return StandardPager;
    }

    public void setStandardPager(int standardPager) {
        StandardPager = standardPager;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
