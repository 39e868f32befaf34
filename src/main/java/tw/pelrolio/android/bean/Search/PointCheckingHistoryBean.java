/*
 * Plain holder for one point-check history record: eight String fields with direct getters and
 * setters and no logic.
 */
package tw.pelrolio.android.bean.Search;

/**
 *  点检历史记录bean
 */

public class PointCheckingHistoryBean {

	/**
	 * The counts are Strings rather than ints, so any arithmetic on them must parse them first; a
	 * null or non-numeric value fails at that parse.
	 */
	private String QualifiedNum;
	private String UnqualifiedNum;
	private String DidUser;
	private String CommId;
	private String PointName;
	private String Addr;
	private String PointCode;
	/**
	 * The time is also kept as unparsed text; nothing here fixes its format.
	 */
	private String DidTime;

	public String getQualifiedNum() {
		return QualifiedNum;
	}

	/**
	 * Setter parameters reuse the field names, so this. is required. Without it the parameter
	 * would be assigned to itself and the field left unchanged.
	 */
	public void setQualifiedNum(String QualifiedNum) {
		this.QualifiedNum = QualifiedNum;
	}

	public String getUnqualifiedNum() {
		return UnqualifiedNum;
	}

	public void setUnqualifiedNum(String UnqualifiedNum) {
		this.UnqualifiedNum = UnqualifiedNum;
	}

	public String getDidUser() {
		return DidUser;
	}

	public void setDidUser(String DidUser) {
		this.DidUser = DidUser;
	}

	public String getCommId() {
		return CommId;
	}

	public void setCommId(String CommId) {
		this.CommId = CommId;
	}

	public String getPointName() {
		return PointName;
	}

	public void setPointName(String PointName) {
		this.PointName = PointName;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String Addr) {
		this.Addr = Addr;
	}

	public String getPointCode() {
		return PointCode;
	}

	public void setPointCode(String PointCode) {
		this.PointCode = PointCode;
	}

	public String getDidTime() {
		return DidTime;
	}

	public void setDidTime(String DidTime) {
		this.DidTime = DidTime;
	}
}
