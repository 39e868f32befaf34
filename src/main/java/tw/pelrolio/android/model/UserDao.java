package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;

/**
 * Stores the single signed-in user and profile plus the person list. Use hasLoginUser and
 * hasUserInfo to test for a stored record before reading it with getLoginUser or getUserInfo.
 */
public interface UserDao {
    /**
     * 保存用户登录信息
     *
     * @param item
     */
    void saveLoginUser(LoginUser item);

    /**
     * 保存个人信息
     * @param item
     */
    void saveUserInfo(UserInfo item);

    /**
     * 获取登录者对象
     *
     * @return
     */
    LoginUser getLoginUser();

    /**
     * 获取用户信息
     * @return
     */
    UserInfo getUserInfo();

    /**
     * 是否已经存在登录用户
     *
     * @return
     */
    boolean hasLoginUser();

    /**
     * 是否已存在个人信息
     * @return
     */
    boolean hasUserInfo();

    /**
     * 获取人员列表
     * @return
     */
    List<Person> findAllPersons();

    /**
     * 模糊搜索人员信息
     * @param searchKey
     * @return
     */
    List<Person> findPersonsByKeyword(String searchKey);

    /**
     * 保存人员信息
     * @param persons
     */
    void savePersons(List<Person> persons);
}
