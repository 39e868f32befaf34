/*
 * Groups one customer's CustInfo with a list of HoldInfo entries, reached through the outer
 * getters and setters. No method fills, copies or checks them, so on a fresh instance both are
 * null until set.
 */
package tw.pelrolio.android.bean.Visit;

import java.util.List;

/*
  * 回访对象客户管理Bean
  *
  */

public class ObjectUserBean {

    /**
     * The fields share their names with the nested types. In expressions the simple name CustInfo
     * means the field, while in type positions it means the nested class.
     */
    private CustInfo CustInfo;
    private List<HoldInfo> HoldInfo;

    public CustInfo getCustInfo() {
	    return CustInfo;
    }

    public void setCustInfo(CustInfo CustInfo) {
	    this.CustInfo = CustInfo;
    }

    public List<HoldInfo> getHoldInfo() {
	    return HoldInfo;
    }

    public void setHoldInfo(List<HoldInfo> HoldInfo) {
	    this.HoldInfo = HoldInfo;
    }

    /**
     * CustInfo is an inner, not static, class, so creating one needs an enclosing ObjectUserBean,
     * unlike HoldInfo.
     */
    public class CustInfo {
	    private long CustID;				//客户id
		private String CustName;   			//客户姓名
		private String CustMobile;			//客户联系方式
	    
	    public long getCustID() {
		    return CustID;
	    }
	    
	    public void setCustID(long custID) {
		    this.CustID = custID;
	    }

	    public String getCustName() {
		    return CustName;
	    }
	    
	    public void setCustName(String custName) {
		    this.CustName = custName;
	    }
	    
	    public String getCustMobile() {
		    return CustMobile;
	    }
	    
	    public void setCustMobile(String custMobile) {
		    this.CustMobile = custMobile;
	    }
	    
    }

    /**
     * HoldInfo is static nested, so its objects can be created without an ObjectUserBean. HoldID
     * is a long that defaults to 0.
     */
    public static class HoldInfo {
		private long HoldID;
		private String HoldName;
		private String HoldMobile;
		private String RelationShip;

	    public long getHoldID() {
		    return HoldID;
	    }
	    
	    public void setHoldID(long holdID) {
		    this.HoldID = holdID;
	    }
	    
	    public String getHoldName() {
		    return HoldName;
	    }
	    
	    public void setHoldName(String holdName) {
		    this.HoldName = holdName;
	    }
	    
	    public String getHoldMobile() {
		    return HoldMobile;
	    }

	    public void setHoldMobile(String holdMobile) {
		    this.HoldMobile = holdMobile;
	    }
	    
	    public String getRelationShip() {
		    return RelationShip;
	    }
	    
	    public void setRelationShip(String relationShip) {
		    this.RelationShip = relationShip;
	    }
    }

}
