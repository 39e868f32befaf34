/*
 * Declares text setters for a patrol task's summary fields: status, system, number, assignee user
 * and role, begin and end times, patrol content, remark, and two name fields.
 */
package tw.pelrolio.android.ui.Equipment.View;

public interface EquipmentPatrolDetailTaskView {

    void setTvTaskStatusText(final String text);
    void setSystemText(final String text);
    void setTvNumberText(final String text);
    void setTvTaskUsernameText(final String text);
    void setTvTaskRoleNameText(final String text);
    void setTvTaskBeginTimeText(final String text);
    void setTvTaskEndTimeText(final String text);
    void setTvTaskPatrolContentText(final String text);
    void setTvTaskRemark(final String text);
    void setTvTaskCommNameText(String text);
    void setTvTaskMacroNameText(String text);
    /**
     * Unlike the other setters, this one takes start and end separately, so joining them into one
     * text is left to the implementer.
     */
    void setTvTaskPatrolTimeText(String startTime, String endTime);
}
