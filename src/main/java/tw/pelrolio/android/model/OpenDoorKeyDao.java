package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;

/**
 * 开门钥匙Dao
 */

public interface OpenDoorKeyDao {
    /**
     * 通过小区ID，获取开门钥匙列表
     * @param communityId
     * @return
     */
    public List<ZdylOpenDoorKeyBean> findByCommunityId(String communityId);

    /**
     * 保存开门钥匙
     * @param keys
     */
    public void saveAll(List<ZdylOpenDoorKeyBean> keys);

    /**
     * 删除所有
     */
    void deleteAll();
}
