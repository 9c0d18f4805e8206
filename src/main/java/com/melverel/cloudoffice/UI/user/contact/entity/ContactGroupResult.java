package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一组联系人详情列表
 */
public class ContactGroupResult extends BaseResult {

    // 组
    private List<ContactGroup4> groups;

    // 直属成员
    private List<ContactItem> members;

    private boolean expanded;

    public ContactGroupResult() {
    }

    /**
     * Copies the list contents into new lists, but the group and member objects themselves are
     * shared with the source.
     */
    public ContactGroupResult(ContactGroupResult result) {
        MethodBeat.i(63064);
        state = result.state;
        errorCode = result.errorCode;
        errorMessage = result.errorMessage;
        getGroups().addAll(result.getGroups());
        getMembers().addAll(result.getMembers());
        expanded = result.expanded;
        MethodBeat.o(63064);
    }

    /** true: read from the local cache, false: fresh from the server */
    private boolean fromCache;

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Created lazily, so callers never see null and can add to the returned list directly.
     */
    public List<ContactGroup4> getGroups() {
        MethodBeat.i(63065);
        if (groups == null) {
            groups = new ArrayList<>();
        }
        MethodBeat.o(63065);
        return groups;
    }

    public List<ContactItem> getMembers() {
        MethodBeat.i(63066);
        if (members == null) {
            members = new ArrayList<>();
        }
        MethodBeat.o(63066);
        return members;
    }

    /**
     * 统计所有直属部门（群组）的人数和
     */
    public int getTotalCount() {
        // Adds up each group's reported total rather than counting loaded members; an empty group
        // list gives 0.
        MethodBeat.i(63067);
        int sum = 0;
        for (ContactGroup4 group : getGroups()) {
            sum += group.total;
        }
        MethodBeat.o(63067);
        return sum;
    }
}
