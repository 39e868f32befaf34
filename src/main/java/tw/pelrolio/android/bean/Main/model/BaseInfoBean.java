/*
 * Holds one payload of dictionary entries and risk levels as two lists;
 * BaseInfoBeanModel.saveBaseInfoBean stores both and skips any list that is null.
 */
package tw.pelrolio.android.bean.Main.model;

import java.util.List;

/**
 * 基础数据实体类
 */
public class BaseInfoBean {

    private List<BaseDic> BaseDic;

    private List<RiskLevel> RiskLevel;

    public List<BaseDic> getBaseDic() {
        return BaseDic;
    }

    public void setBaseDic(List<BaseDic> baseDic) {
        BaseDic = baseDic;
    }

    public List<RiskLevel> getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(List<RiskLevel> riskLevel) {
        RiskLevel = riskLevel;
    }
}
