/*
 * Records one point scan of the day in its own xUtils table: which point, when, and by whom.
 * PointId and AddTime can be read back, while AddPId is only written.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 当天扫描过的点位
 */
@Table(name = "ToDayScanPoint")
public class ToDayScanPoint implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "PointId")
    private String PointId;     //点位ID
    /**
     * Because the pattern runs from year down to second with fixed widths, two such strings
     * compare in time order as plain text.
     */
    @Column(name = "AddTime")
    private String AddTime;     //扫描时间 yyyy/MM/dd HH:mm:ss
    @Column(name = "AddPId")
    private String AddPId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }
}
