/*
 * Stores and reads the dictionary, risk-level and permission tables through three greenDAO DAOs
 * that are fetched once, when the model is built. Callers fill the tables with saveBaseInfoBean
 * and saveMouduleProfessionPower, which upsert row by row with insertOrReplace, and empty all
 * three at once with deleteAll. Every read goes straight to the database, with nothing cached in
 * the model. Reads either load a whole table or fetch one dictionary row by TypeName or one risk
 * level by Level. getRiskLevelList builds on getRiskLevel, keeping the rows whose Sort is at or
 * below the Sort of the level it finds.
 */
package tw.pelrolio.android.bean.Main.model;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean;
import tw.pelrolio.android.greendao.BaseDicDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.MouduleProfessionPowerBeanDao;
import tw.pelrolio.android.greendao.RiskLevelDao;
import tw.pelrolio.android.util.AppUtils;

public class BaseInfoBeanModel {

    private BaseDicDao mBaseDicDao;
    private RiskLevelDao mRiskLevelDao;
    private MouduleProfessionPowerBeanDao mMouduleProfessionPowerBeanDao;


    public BaseInfoBeanModel() {
        // Each DAO comes from the session that DatabaseManager returns for the application
        // context, and the model keeps it for its whole lifetime.
        mBaseDicDao = DatabaseManager.getInstance(App.getApplication()).getSession().getBaseDicDao();
        mRiskLevelDao = DatabaseManager.getInstance(App.getApplication()).getSession().getRiskLevelDao();
        mMouduleProfessionPowerBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getMouduleProfessionPowerBeanDao();
    }

    /**
     * 全部删除
     */
    public void deleteAll() {
        // Each table is emptied by its own call, so the order of the three calls does not change
        // the result.
        mBaseDicDao.deleteAll();
        mRiskLevelDao.deleteAll();
        mMouduleProfessionPowerBeanDao.deleteAll();
    }


    /**
     * 保存基础数据信息
     *
     * @param mBaseInfoBean
     */

    public void saveBaseInfoBean(BaseInfoBean mBaseInfoBean) {
        // A null bean is ignored, and a null list inside it skips only that table, so dictionaries
        // can be saved without risk levels.
        if (mBaseInfoBean != null) {
            List<BaseDic> BaseDicList = mBaseInfoBean.getBaseDic();
            List<RiskLevel> RiskLevelList = mBaseInfoBean.getRiskLevel();
            if (BaseDicList != null) {
                for (BaseDic baseDic : BaseDicList) {
                    // insertOrReplace writes over a stored row that has the same key instead of
                    // failing, so saving the same payload twice does not add duplicates.
                    mBaseDicDao.insertOrReplace(baseDic);
                }
            }

            if (RiskLevelList != null) {
                for (RiskLevel riskLevel : RiskLevelList) {
                    mRiskLevelDao.insertOrReplace(riskLevel);
                }
            }

        }

    }

    /**
     * 保存权限参数
     *
     * @param mouduleProfessionPowerBeans
     */
    public void saveMouduleProfessionPower(List<MouduleProfessionPowerBean> mouduleProfessionPowerBeans) {
        // When AppUtils.isListEmpty reports the list empty, nothing is written and the stored
        // permission rows stay as they are.
        if (!AppUtils.isListEmpty(mouduleProfessionPowerBeans)) {
            for (MouduleProfessionPowerBean mouduleProfessionPowerBean : mouduleProfessionPowerBeans) {
                mMouduleProfessionPowerBeanDao.insertOrReplace(mouduleProfessionPowerBean);
            }
        }

    }


    /**
     * 获取权限列表
     */
    public List<MouduleProfessionPowerBean> getMouduleProfessionPower() {
        return mMouduleProfessionPowerBeanDao.loadAll();
    }


    /**
     * 获取基础信息表的数据列表
     */
    public List<BaseDic> getBaseDicList() {
        return mBaseDicDao.loadAll();
    }

    /**
     * 判断数据表是否没有数据
     *
     * @return true 表示没有数据，false 表示有数据
     */
    public boolean isBaseDic() {
        // Works by loading the whole table and checking it for null or zero size; each loadAll
        // call reads the table again.
        mBaseDicDao.loadAll();
        if (mBaseDicDao.loadAll() == null || mBaseDicDao.loadAll().size() == 0) {
            return true;
        } else return false;
    }

    /**
     * 查询指定 TypeName 的基础信息
     *
     * @param TypeName
     */
    public BaseDic getBaseDic(String TypeName) {
        /**
         * 品质核查 查不到时改用 品质检查
         */
        if (TypeName.equals("品质核查")) {
            // TypeName must not be null, because equals is called on it. When no row is named
            // 品质核查, the row named 品质检查 is returned instead, and that may also be null. greenDAO's
            // unique() throws if more than one row matches.
            if (mBaseDicDao.queryBuilder().where(BaseDicDao.Properties.TypeName.eq(TypeName)).unique() == null) {
                return mBaseDicDao.queryBuilder().where(BaseDicDao.Properties.TypeName.eq("品质检查")).unique();
            } else
                return mBaseDicDao.queryBuilder().where(BaseDicDao.Properties.TypeName.eq(TypeName)).unique();

        } else
            return mBaseDicDao.queryBuilder().where(BaseDicDao.Properties.TypeName.eq(TypeName)).unique();


    }


    /**********************************分割线************************************/


    /**
     * 获取风险等级列表
     */

    public List<RiskLevel> getRiskLevelList(String RiskLevel) {
        // Returns each stored level whose Sort is at or below the Sort of the named level, in
        // loadAll order. For example, with rows at Sort 1, 2 and 3 and the named level at Sort 2,
        // the list holds the Sort 1 and Sort 2 rows. An unknown name gives an empty list, not
        // null.
        List<RiskLevel> RiskLevelList = new ArrayList<>();
        RiskLevel mRiskLevel = getRiskLevel(RiskLevel);
        List<RiskLevel> allRiskLevel = mRiskLevelDao.loadAll();
        if (mRiskLevel != null && allRiskLevel != null) {
            for (RiskLevel mRiskLevel1 : allRiskLevel) {
                if (mRiskLevel1.getSort() <= mRiskLevel.getSort()) {
                    RiskLevelList.add(mRiskLevel1);
                }
            }

        }


        return RiskLevelList;
    }

    /**
     * 查询指定 RiskLevel 的信息
     *
     * @param RiskLevel
     */
    public RiskLevel getRiskLevel(String RiskLevel) {
        // Any exception from the query, such as unique() finding several rows with this Level, is
        // swallowed, and null is returned just as when nothing matches.
        RiskLevel mRiskLevel = null;
        try {
            mRiskLevel = mRiskLevelDao.queryBuilder().where(RiskLevelDao.Properties.Level.eq(RiskLevel)).unique();
        } catch (Exception e) {

        }


        return mRiskLevel;
    }

    /**
     * 判断数据表是否没有数据
     *
     * @return true 表示没有数据，false 表示有数据
     */
    public boolean isRiskLevel() {
        // Same emptiness check as isBaseDic, but for the risk-level table.
        if (mRiskLevelDao.loadAll() == null || mRiskLevelDao.loadAll().size() == 0) {
            return true;
        } else return false;
    }


}
