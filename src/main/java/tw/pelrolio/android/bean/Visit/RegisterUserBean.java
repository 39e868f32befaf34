/*
 * Holds one selectable contact as three plain strings. Tip is a String rather than a boolean, so
 * any yes/no reading of it is left to the caller.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * 回访登记联系人选择
 *
 */

public class RegisterUserBean {

	private String UserCode; // 联系人信息联系人编码

	private String UserName; // 联系人信息联系人名称

	private String Tip; // 用户是否可以自己输入名字

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

}
