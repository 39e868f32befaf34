/*
 * Pairs a visit way's IID with its display name, as plain strings with simple getters and setters.
 */
package tw.pelrolio.android.bean.Visit;

/**
*  回访方式列表
*
*/

public class VisitWayBean {

	private String IID; // 回访方式ID
	private String VisitWay; // 回访方式名称

	public String getIID() {
		return IID;
	}

	public void setIID(String iID) {
		IID = iID;
	}

	public String getVisitWay() {
		return VisitWay;
	}

	public void setVisitWay(String visitWay) {
		VisitWay = visitWay;
	}
}
