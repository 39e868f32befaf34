/*
 * Returns whatever UserDao.getInstance returns and adds no state of its own.
 */
package tw.pelrolio.android.model.impl;

/**
 * 用户存储的另一名称，实现见 {@link UserDao}
 */
public class UserModelImpl {
    public static UserDao getInstance() {
        return UserDao.getInstance();
    }
}
