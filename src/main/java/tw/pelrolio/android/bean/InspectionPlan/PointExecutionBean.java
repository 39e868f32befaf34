/*
 * Carries execution statistics for inspection points: whole counts as ints and a percentage and
 * scores as doubles, each exposed through a plain getter and setter. Nothing here computes one
 * value from another or keeps them consistent. For example, no CheckedCount / PointCount ratio is
 * worked out, and nothing checks that CheckedCount stays within PointCount. Any such bound or
 * figure must be handled by the code that fills or reads the bean.
 */
package tw.pelrolio.android.bean.InspectionPlan;

public class PointExecutionBean {
    /**
     * PointCount : 75
     * CheckedCount : 8
     * ShouldCheckCount : 2
     * MustCheckPointCount : 0
     * MustCheckPointCheckedCount : 0
     * OtherPointPercentage : 0
     * CompositeScore : 0
     * OccupiedScore : 0
     * Score : 0
     */

    private int PointCount;
    private int CheckedCount;
    /**
     * No relation between ShouldCheckCount, CheckedCount and PointCount is enforced; the sample
     * has 2 should-check and 8 checked against 75 points.
     */
    private int ShouldCheckCount;
    private int MustCheckPointCount;
    /**
     * Nothing keeps MustCheckPointCheckedCount at or below MustCheckPointCount. Dividing these two
     * ints throws ArithmeticException when MustCheckPointCount is 0, as in the sample.
     */
    private int MustCheckPointCheckedCount;
    /**
     * This value and the three scores are doubles, so fractional values are kept; an unset one
     * reads 0.0.
     */
    private double OtherPointPercentage;
    private double CompositeScore;
    private double OccupiedScore;
    private double Score;

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int PointCount) {
        this.PointCount = PointCount;
    }

    public int getCheckedCount() {
        return CheckedCount;
    }

    public void setCheckedCount(int CheckedCount) {
        this.CheckedCount = CheckedCount;
    }

    public int getShouldCheckCount() {
        return ShouldCheckCount;
    }

    public void setShouldCheckCount(int ShouldCheckCount) {
        this.ShouldCheckCount = ShouldCheckCount;
    }

    public int getMustCheckPointCount() {
        return MustCheckPointCount;
    }

    public void setMustCheckPointCount(int MustCheckPointCount) {
        this.MustCheckPointCount = MustCheckPointCount;
    }

    public int getMustCheckPointCheckedCount() {
        return MustCheckPointCheckedCount;
    }

    public void setMustCheckPointCheckedCount(int MustCheckPointCheckedCount) {
        this.MustCheckPointCheckedCount = MustCheckPointCheckedCount;
    }

    public double getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(double OtherPointPercentage) {
        this.OtherPointPercentage = OtherPointPercentage;
    }

    public double getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(double CompositeScore) {
        this.CompositeScore = CompositeScore;
    }

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double OccupiedScore) {
        this.OccupiedScore = OccupiedScore;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
