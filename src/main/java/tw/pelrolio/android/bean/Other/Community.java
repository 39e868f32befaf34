/*
 * Entity that xUtils maps to the Community table: one integer key that the database generates,
 * plus six string columns. Each column has a plain getter and setter with no checks, so null or
 * empty values are stored as given.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Community")
public class Community implements Serializable {

	/**
	 * Changing this value makes previously serialized Community objects fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	//主键
	@Column(name = "id", isId = true, autoGen = true)
	private int id;
	/**
	 * Each column name is set in its annotation, so renaming a field alone leaves the stored
	 * column name unchanged.
	 */
	@Column(name = "OrganCode")
	private String OrganCode;
	@Column(name = "OrganName")
	private String OrganName;//名称
	@Column(name = "InPopedom")
	private String InPopedom;//管辖
	@Column(name = "EntryType")
	private String EntryType;//分类
	@Column(name = "IsComp")
	private String IsComp;
	@Column(name = "PrentOrganCode")
	private String PrentOrganCode;

	public String getOrganCode() {
		return OrganCode;
	}

	public String getOrganName() {
		return OrganName;
	}

	public String getInPopedom() {
		return InPopedom;
	}

	public String getEntryType() {
		return EntryType;
	}

	public String getIsComp() {
		return IsComp;
	}

	public void setOrganCode(String organCode) {
		this.OrganCode = organCode;
	}

	public void setOrganName(String organName) {
		this.OrganName = organName;
	}

	public void setInPopedom(String inPopedom) {
		this.InPopedom = inPopedom;
	}

	public void setEntryType(String entryType) {
		this.EntryType = entryType;
	}

	public void setIsComp(String isComp) {
		this.IsComp = isComp;
	}

	public String getPrentOrganCode() {
		return PrentOrganCode;
	}

	public void setPrentOrganCode(String prentOrganCode) {
		PrentOrganCode = prentOrganCode;
	}
}
