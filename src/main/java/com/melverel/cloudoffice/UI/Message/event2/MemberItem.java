package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * List row model for a member with display texts, count, remark, sort key and selection state.
 */
public class MemberItem {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    private String subtitle;

    private String title;

    private String description;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The count field is public, so it can change without going through setCount.
     */
    public int count;


    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    private String remark;


    public String getSortKey() {
        return sortKey;
    }

    /**
     * The stored key is not the argument as given: it is passed through
     * MessageUtils.appendCircleParam first, so getSortKey returns the transformed value.
     */
    public void setSortKey(String sortKey) {
        MethodBeat.i(61944);

        this.sortKey = MessageUtils.appendCircleParam(sortKey);

        MethodBeat.o(61944);
    }

    private String sortKey;



    public TgroupMember getMember() {
        return member;
    }

    public void setMember(TgroupMember member) {
        this.member = member;
    }

    private TgroupMember member;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Checkable and selected are independent flags; nothing here stops a row being selected while
     * not checkable.
     */
    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    private boolean checkable;

    private String tid;

    public String getTid() {
        return tid;
    }
}
