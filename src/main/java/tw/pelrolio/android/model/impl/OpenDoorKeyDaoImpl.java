/*
 * Lazily created single instance that stores, lists and clears door key rows in the shared
 * DatabaseHelper database. Failures are only printed, not rethrown or reported, so a failed query
 * yields null and a failed save or delete is silent.
 */
package tw.pelrolio.android.model.impl;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.model.OpenDoorKeyDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 开门钥匙Dao实现类
 */

public class OpenDoorKeyDaoImpl implements OpenDoorKeyDao {
    private static OpenDoorKeyDaoImpl instance;
    private static final Object lock = new Object();

    private OpenDoorKeyDaoImpl() {
    }

    public static OpenDoorKeyDaoImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OpenDoorKeyDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public List<ZdylOpenDoorKeyBean> findByCommunityId(String communityId) {
        List<ZdylOpenDoorKeyBean> result = null;
        try {
            // Returns the keys whose CommId equals communityId; result stays null if the query
            // throws.
            result = DatabaseHelper.getInstance().getDb().selector(ZdylOpenDoorKeyBean.class).where("CommId", "=", communityId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void saveAll(List<ZdylOpenDoorKeyBean> keys) {
        // A list that AppUtils.isListEmpty treats as empty saves nothing.
        if (!AppUtils.isListEmpty(keys)) {
            for (ZdylOpenDoorKeyBean item : keys) {
                // Saving item by item means one failing key is caught inside save and the loop
                // goes on with the rest.
                save(item);
            }
        }
    }

    public void save(ZdylOpenDoorKeyBean item) {
        try {
            // Null entries are skipped rather than passed to saveOrUpdate.
            if (item != null) DatabaseHelper.getInstance().getDb().saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            DatabaseHelper.getInstance().getDb().delete(ZdylOpenDoorKeyBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
