/*
 * Carries an unread count together with a list of notice entries, each with an identifier, an int
 * level, a title and an issue date kept as text. Both classes are Serializable and only store
 * values.
 */
package tw.pelrolio.android.bean.Main;

import java.io.Serializable;
import java.util.List;

public class ERPMessageBean implements Serializable {

    /**
     * This count is set separately from Notifies, so nothing keeps it equal to the list's size.
     */
    private int UnreadMessageCount;
    private List<NotifiesBean> Notifies;

    public int getUnreadMessageCount() {
        return UnreadMessageCount;
    }

    public void setUnreadMessageCount(int UnreadMessageCount) {
        this.UnreadMessageCount = UnreadMessageCount;
    }

    public List<NotifiesBean> getNotifies() {
        return Notifies;
    }

    public void setNotifies(List<NotifiesBean> Notifies) {
        this.Notifies = Notifies;
    }

    /**
     * Because the class is static nested, entries can be built and serialized without an
     * ERPMessageBean, and serializing the outer list needs each element to be Serializable.
     */
    public static class NotifiesBean implements Serializable {

        private String IID;
        private int Level;
        private String Title;
        private String IssueDate;

        public String getIID() {
            return IID;
        }

        public void setIID(String IID) {
            this.IID = IID;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }
    }
}
