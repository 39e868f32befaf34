/*
 * Stores the logged-in user's records and the person list in the local database through
 * DatabaseHelper and the xUtils DbManager. Every method catches DbException, prints it, reports it
 * through Bugly's CrashReport, and then returns null, false or nothing, so callers see a failure
 * only as a null or false result. Reads return the first LoginUser or UserInfo row, or lists of
 * Person rows. Writes use saveOrUpdate, and two boolean methods delete whole tables.
 */
package tw.pelrolio.android.model.impl;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 用户信息本地存储持久服务
 */
public class UserDao implements tw.pelrolio.android.model.UserModel {
    private static UserDao instance;
    private static final Object lock = new Object();

    private UserDao() {
    }

    public static UserDao getInstance() {

        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                // The second check under the lock stops threads that queued on it from creating
                // another instance.
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    @Override
    public LoginUser getLoginUser() {
        LoginUser loginUser = null;
        try {
            // findFirst gives null when the table is empty, so a null result means either no saved
            // login or a failed query.
            loginUser = DatabaseHelper.getInstance().getDb().selector(LoginUser.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return loginUser;
    }

    @Override
    public void saveLoginUser(LoginUser mLoginUser) {
        try {
            // saveOrUpdate inserts the row or updates the one with the same id, so repeated saves
            // do not add duplicates.
            DatabaseHelper.getInstance().getDb().saveOrUpdate(mLoginUser);
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public UserInfo getUserInfo() {
        UserInfo info = null;
        try {
            info = DatabaseHelper.getInstance().getDb().selector(UserInfo.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return info;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // A null userInfo is skipped without touching the database.
        if (userInfo != null)
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(userInfo);
            } catch (DbException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
    }

    @Override
    public boolean hasLoginUser() {
        try {
            // Deletes every UserInfo row, then every Community row. If the first delete fails, the
            // second does not run and false is returned; if the second fails, the UserInfo rows
            // are already gone.
            DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
            DatabaseHelper.getInstance().getDb().delete(Community.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public void savePersons(List<Person> persons) {
        try {
            DatabaseHelper.getInstance().getDb().saveOrUpdate(persons);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasUserInfo() {
        try {
            // Empties the Person table; returns true only when the delete finished without
            // DbException.
            DatabaseHelper.getInstance().getDb().delete(Person.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public List<Person> findAllPersons() {
        List<Person> persons = null;
        try {
            // Returns every Person row, or null when the query fails.
            persons = DatabaseHelper.getInstance().getDb().selector(Person.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return persons;
    }

    @Override
    public List<Person> findPersonsByKeyword(String keyword) {
        List<Person> persons = null;
        try {
            // Returns persons whose UserCode differs from keyword, so the matching person is left
            // out; in SQL a row with a NULL UserCode fails the != test and is left out too.
            persons = DatabaseHelper.getInstance().getDb().selector(Person.class)
                    .where("UserCode", "!=", keyword)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return persons;
    }
}
