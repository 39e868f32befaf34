/*
 * Maps one user record to the xUtils table "UserInfo", storing each annotated field in the column
 * of the given name, and doubles as a Serializable value object. Most string fields start as empty
 * strings, while access_token and member_id start as null. getUserInfo reads a row back through a
 * DbManager the caller supplies. getMobileTel turns blank numbers into the empty string before
 * returning them.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.AppUtils;

/**
 * The xUtils annotations bind this class to the table and its fields to the columns. Renaming a
 * column name here changes which stored column is read and written.
 */
@Table(name = "UserInfo")
public class UserInfo  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Because autoGen is false, the database does not assign this key. The caller must set id
	 * before saving, or rows will share the int default of 0.
	 */
	@Column(name = "id", isId = true,autoGen = false)
	private int id;
	
	/**
	 * The empty-string defaults mean a freshly built instance returns "" rather than null from
	 * these getters until a setter stores something else.
	 */
	@Column(name = "HeadImg")
	private String HeadImg = "";

	@Column(name = "UserCode")
	private String UserCode  = "";
	@Column(name = "OrganCode")
	private String OrganCode  = "";
	@Column(name = "OrganCorpCode")
	private String OrganCorpCode  = "";
	@Column(name = "UserName")
	private String UserName  = "";
	
	@Column(name = "DepCode")
	private String DepCode  = "";
	@Column(name = "LoginCode")
	private String LoginCode  = "";
	@Column(name = "PassWord")
	private String PassWord  = "";
	@Column(name = "MobileTel")
	private String MobileTel  = "";
	
	@Column(name = "PrentOrganCode")
	private String PrentOrganCode  = "";
	
	@Column(name = "CommID")
	private int CommID;
	public String getOrganCode() {
		return OrganCode;
	}

	public void setOrganCode(String organCode) {
		OrganCode = organCode;
	}
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	/**
	 * Unlike the fields above, this field and member_id have no initialiser, so they read as null
	 * until they are set or loaded.
	 */
	@Column(name = "access_token")
	private String access_token;

	@Column(name = "member_id")
	private String member_id;
	public String getHeadImg() {
		return HeadImg;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public String getUserCode() {
		return UserCode;
	}
	public void setUserCode(String userCode) {
		UserCode = userCode;
	}
	public int getCommID() {
		return CommID;
	}
	public void setCommID(int commID) {
		CommID = commID;
	}
	
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getDepCode() {
		return DepCode;
	}

	public void setDepCode(String depCode) {
		DepCode = depCode;
	}

	public String getLoginCode() {
		return LoginCode;
	}

	public void setLoginCode(String loginCode) {
		LoginCode = loginCode;
	}

	public String getPassWord() {
		return PassWord;
	}

	public void setPassWord(String passWord) {
		PassWord = passWord;
	}
	/**
	 * Queries the given DbManager for a UserInfo row, passing this object's UserCode as the id
	 * key. Any DbException from the database layer reaches the caller unchanged.
	 */
	public UserInfo getUserInfo(DbManager db) throws DbException {
		return db.findById(UserInfo.class, UserCode);
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	public String getOrganCorpCode() {
		return OrganCorpCode;
	}

	public void setOrganCorpCode(String organCorpCode) {
		OrganCorpCode = organCorpCode;
	}
	/**
	 * Returns "" whenever AppUtils.isBlank reports the stored value as blank. Any other value
	 * passes through unchanged.
	 */
	public String getMobileTel() {
		if (AppUtils.isBlank(MobileTel)){
			return  "";
		}else{
			return MobileTel;
		}
	}

	public void setMobileTel(String mobileTel) {
		MobileTel = mobileTel;
	}

	public String getPrentOrganCode() {
		return PrentOrganCode;
	}

	public void setPrentOrganCode(String prentOrganCode) {
		PrentOrganCode = prentOrganCode;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
}
