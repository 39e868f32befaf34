/*
 * Carries check-point statistics for an inspection: total points, checked points, points that
 * should be checked, must-check counts and checked must-check counts, the share of non-must-check
 * points, a composite score and a list of DecorateRoomBean entries. Values are stored exactly as
 * set. No count is computed from another, so the totals and the list can disagree if they are
 * filled separately.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;
import java.util.List;

/**
 * 检查点统计
 */

public class DecorateCountBean implements Serializable {

    /**
     * 检查请求 点总数
     */
    private int PointCount;

    /**
     * Counts are primitive ints that default to 0, so an unset count cannot be told apart from a
     * real zero.
     */
    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int value) {
        PointCount = value;
    }

    /**
     * 检查请求 已检查点数
     */
    private int CheckedCount;

    public int getCheckedCount() {
        return CheckedCount;
    }

    public void setCheckedCount(int value) {
        CheckedCount = value;
    }

    /**
     * 检查请求 应检查点数
     */
    private int ShouldCheckCount;

    public int getShouldCheckCount() {
        return ShouldCheckCount;
    }

    public void setShouldCheckCount(int value) {
        ShouldCheckCount = value;
    }

    /**
     * 检查请求 必查点数量
     */
    private int MustCheckPointCount;

    public int getMustCheckPointCount() {
        return MustCheckPointCount;
    }

    public void setMustCheckPointCount(int value) {
        MustCheckPointCount = value;
    }

    /**
     * 检查请求 已检必查点数量
     */
    private int MustCheckPointCheckedCount;

    public int getMustCheckPointCheckedCount() {
        return MustCheckPointCheckedCount;
    }

    public void setMustCheckPointCheckedCount(int value) {
        MustCheckPointCheckedCount = value;
    }

    /**
     * 检查请求 非必查点占比
     */
    private double OtherPointPercentage;

    public double getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(double value) {
        OtherPointPercentage = value;
    }

    /**
     * 检查请求 分数
     */
    private double CompositeScore;

    public double getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(double value) {
        CompositeScore = value;
    }

    private List<DecorateRoomBean> List;

    /**
     * Returns the stored list reference itself rather than a copy, so changes a caller makes to it
     * show up in this bean.
     */
    public List<DecorateRoomBean> getList() {
        return List;
    }

    public void setList(List<DecorateRoomBean> list) {
        List = list;
    }
}
