/*
 * Stores the logged-in user as a row of the LoginUser table through xUtils database annotations.
 * It is Serializable with a fixed serialVersionUID, and getCorpId derives the company number from
 * the user name.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 登录者，存于 LoginUser 表
 */
@Table(name = "LoginUser")
public class LoginUser implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is the primary key with autoGen false, so the stored key is whatever setId put in the
	 * field, which defaults to 0.
	 */
	@Column(name = "id", isId = true, autoGen = false)
	private int id;

	@Column(name = "Username")
	private String Username = "";

	@Column(name = "Password")
	private String Password = "";

	@Column(name = "EnablePassword")
	private String EnablePassword = "";

	@Column(name = "Net")
	private int Net;

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setEnablePassword(String enablePassword) {
		EnablePassword = enablePassword;
	}

	public int getNet() {
		return Net;
	}

	public void setNet(int net) {
		Net = net;
	}

	/**
	 * 登录账号形如 "0001-xxx"，前段即企业编号
	 */
	public String getCorpId() {
		// Takes the text before the first hyphen: "0001-abc" gives "0001", a name without a hyphen
		// comes back whole, and an empty name gives an empty string. A null name, which only a
		// setter can cause since the field starts as "", also gives an empty string.
		return Username == null ? "" : Username.split("-")[0];
	}
}
