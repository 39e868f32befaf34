/*
 * An assignment record for a rectification order, kept in an xUtils table and linked to its order
 * by AbarbeitungId. Initiator and assignee are stored as display names, not user codes. AddTime is
 * text in the format yyyy/M/dd, where M has no leading zero. Compared as strings within one year,
 * a month-9 time sorts after a month-10 time because "9" is greater than "1", so sort records by
 * the parsed time.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单的指派记录：发起人 -> 承接人，按 AbarbeitungId 属于一条 QualityImprovement
 */
@Table(name = "QualityApproved")
public class QualityApproved implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;
    @Column(name = "OriginatorIdName")
    private String OriginatorIdName;    //发起人
    @Column(name = "UndertakingIdName")
    private String UndertakingIdName;   //承接人
    @Column(name = "AddTime")
    private String AddTime;             //指派时间 yyyy/M/dd HH:mm:ss

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getOriginatorIdName() {
        return OriginatorIdName;
    }

    public void setOriginatorIdName(String originatorIdName) {
        OriginatorIdName = originatorIdName;
    }

    public String getUndertakingIdName() {
        return UndertakingIdName;
    }

    public void setUndertakingIdName(String undertakingIdName) {
        UndertakingIdName = undertakingIdName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
