/*
 * Holds one room sign string, read through its only getter.
 */
package tw.pelrolio.android.bean.User;

/**
 * 房号
 */
public class JhRoomSignBean {
    private String RoomSign;

    public String getRoomSign() {
        return RoomSign;
    }
}
