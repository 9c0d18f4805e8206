package com.melverel.cloudoffice.UI.Message.entity;

/**
 * One row of the group chat settings list: its kind, its title, and either a switch state or a
 * subtitle (the remark).
 */
public class GroupOption {

    public enum GroupOptionType {
        OPT_TOP, OPT_NEW, OPT_SECRET, OPT_VOICE, OPT_DPT, OPT_REMARK, OPT_CLEAR, OPT_DICTATOR,
        OPT_CHAT_FORBID, OPT_AT_ALL_FORBID, OPT_OPEN_MEMBER_ADD, OPT_READ_RECENT
    }

    private GroupOptionType type;
    private String title;
    private String subTitle;
    private boolean checked;
    private boolean switchable;

    public GroupOption() {
    }

    /**
     * A row with a switch.
     */
    public GroupOption(GroupOptionType type, String title, boolean checked) {
        this.type = type;
        this.title = title;
        this.checked = checked;
        this.switchable = true;
    }

    /**
     * A row that shows a subtitle.
     */
    public GroupOption(GroupOptionType type, String title, String subTitle) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * A row that only acts when tapped.
     */
    public GroupOption(GroupOptionType type, String title) {
        this.type = type;
        this.title = title;
    }

    public GroupOptionType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
