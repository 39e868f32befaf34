package tw.pelrolio.android.bean.Main.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 风险等级值
 */
@Entity
public class RiskLevel {


    private Long dbId;

    private String ID;

    private String Level;
    private float Coefficient;
    private int Sort;

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public float getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(float coefficient) {
        Coefficient = coefficient;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    @Generated(hash = 1420243392)
    public RiskLevel(Long dbId, String ID, String Level, float Coefficient, int Sort) {
        this.dbId = dbId;
        this.ID = ID;
        this.Level = Level;
        this.Coefficient = Coefficient;
        this.Sort = Sort;
    }


    @Generated(hash = 1785756031)
    public RiskLevel() {
    }


}
