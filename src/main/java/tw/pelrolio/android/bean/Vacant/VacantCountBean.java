/*
 * Holds summary counts and scores for one set of points, together with a list of VacantRoomBean
 * groups. Each accessor reads or writes its field directly; no totals are computed or checked
 * against the list.
 */
package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every list element must be Serializable too. VacantRoomBean and its nested
 * RoomsBean both are.
 */
public class VacantCountBean implements Serializable {
    private int PointCount;
    private int CheckedCount;
    private int ShouldCheckCount;
    private int MustCheckPointCount;
    private int MustCheckPointCheckedCount;
    /**
     * Kept as double, while VacantBean uses float for fields with the same names.
     */
    private double OtherPointPercentage;
    private double CompositeScore;
    /**
     * A field named List does not clash with the java.util.List type. Java resolves type names and
     * variable names separately, so the declaration compiles as written.
     */
    private List<VacantRoomBean> List;

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getCheckedCount() {
        return CheckedCount;
    }

    public void setCheckedCount(int checkedCount) {
        CheckedCount = checkedCount;
    }

    public int getShouldCheckCount() {
        return ShouldCheckCount;
    }

    public void setShouldCheckCount(int shouldCheckCount) {
        ShouldCheckCount = shouldCheckCount;
    }

    public int getMustCheckPointCount() {
        return MustCheckPointCount;
    }

    public void setMustCheckPointCount(int mustCheckPointCount) {
        MustCheckPointCount = mustCheckPointCount;
    }

    public int getMustCheckPointCheckedCount() {
        return MustCheckPointCheckedCount;
    }

    public void setMustCheckPointCheckedCount(int mustCheckPointCheckedCount) {
        MustCheckPointCheckedCount = mustCheckPointCheckedCount;
    }

    public double getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(double otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    public double getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(double compositeScore) {
        CompositeScore = compositeScore;
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this object. It is null
     * until setList is called.
     */
    public List<VacantRoomBean> getList() {
        return List;
    }

    public void setList(List<VacantRoomBean> list) {
        List = list;
    }
}
