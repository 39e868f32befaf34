package tw.pelrolio.android.model;

/**
 * 用户存储的另一名称，同 {@link UserDao}
 */
public interface UserModel extends UserDao {
}
