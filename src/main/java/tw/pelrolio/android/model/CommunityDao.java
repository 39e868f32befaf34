package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;

/**
 * 小区Dao
 */

public interface CommunityDao {

    /**
     * 通过权限查询小区
     * @param popedom
     * @return
     */
    Community findByPopedom(String popedom);

    /**
     * 保存小区列表
     * @param communitys
     * @return
     */
    boolean saveAll(List<Community> communitys);

    /**
     * 删除所有
     */
    void deleteAll();
}
