/*
 * A staff member stored in an xUtils table and compared by UserCode rather than by row id. equals
 * and hashCode both use UserCode alone, so they stay consistent, and a Person works as a HashSet
 * element or HashMap key.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 物管人员
 */
@Table(name = "Person")
public class Person implements Serializable {

	private static final long serialVersionUID = 1L;

	//主键
	@Column(name = "id", isId = true, autoGen = true)
	private int id;
	@Column(name = "UserCode")
	private String UserCode;
	@Column(name = "UserName")
	private String UserName;

	public String getUserCode() {
		return UserCode;
	}

	public String getUserName() {
		return UserName;
	}

	/**
	 * Two rows are the same person when their UserCode is the same, so a person read again from
	 * the table matches the one selected before.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Person)) return false;
		// A null UserCode makes the object equal only to itself, and hashCode returns 0 for it.
		return UserCode != null && UserCode.equals(((Person) o).UserCode);
	}

	@Override
	public int hashCode() {
		return UserCode == null ? 0 : UserCode.hashCode();
	}
}
