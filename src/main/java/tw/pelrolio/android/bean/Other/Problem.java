/*
 * A rectification problem type kept in an xUtils table: its server ID, type name, professional
 * name, and a suggested rectification period in hours.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改问题类型
 */
@Table(name = "Problem")
public class Problem implements Serializable {

	//主键
	@Column(name = "id", isId = true, autoGen = true)
	private int id;
	@Column(name = "ProblemId")
	private String ProblemId;
	@Column(name = "ProblemType")
	private String ProblemType;             //问题类型名称
	@Column(name = "ProfessionalName")
	private String ProfessionalName;        //所属专业
	/**
	 * Stored as a String, so callers must parse it before using it as a number of hours.
	 */
	@Column(name = "RectificationPeriod")
	private String RectificationPeriod;     //建议整改期限(小时)

	public String getProblemId() {
		return ProblemId;
	}

	public String getProblemType() {
		return ProblemType;
	}

	public String getRectificationPeriod() {
		return RectificationPeriod;
	}
}
