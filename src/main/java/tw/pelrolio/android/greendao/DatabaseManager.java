/*
 * Keeps one process-wide handle on the local database file baoli_db. The first getInstance call
 * opens the file through DaoSchema.UpgradeOpenHelper, which creates or rebuilds the tables as
 * needed, then builds a DaoSchema on it and opens a single PropertyDaoSession that every caller
 * shares through getSession. Any failure while opening is rethrown as IllegalStateException.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    //    声明一个静态的DatabaseManager
    private static DatabaseManager instance = null;
    //就是升级新的数据库的关键点。当设置了升级的数据库名和版本号之后，在开启升级数据库的时候会回调UpgradeOpenHelper的onUpgrade()方法
    private DaoSchema.UpgradeOpenHelper helper;
    private DaoSchema daoSchema;
    private PropertyDaoSession session;
    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context;
        try {
            //创建实例时自动查询数据库，并初始化数据库连接和查询会话。
            helper = new DaoSchema.UpgradeOpenHelper(context, "baoli_db", null);
            daoSchema = new DaoSchema(getDatabase());
            session = daoSchema.newSession();
        } catch (Exception e) {
            throw new IllegalStateException("Could not open database baoli_db", e);
        }
    }

    /**
     * The context is used only on the call that creates the instance; contexts passed on later
     * calls are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
//        双重校验锁
        if (instance == null) {
            synchronized (DatabaseManager.class) {
//                只能创建一个实例对象
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Opening the file through the helper is what triggers onCreate or onUpgrade. The helper is
     * recreated here only if it is null, and the constructor sets it before the first call.
     */
    public SQLiteDatabase getDatabase() {
        if (helper != null) {
            //可更换为可读写数据库
            return helper.getReadableDatabase();
        } else {
            helper = new DaoSchema.UpgradeOpenHelper(context, "baoli_db", null);
            return helper.getReadableDatabase();
        }
    }

    public PropertyDaoSession getSession() {
        return session;
    }

}
