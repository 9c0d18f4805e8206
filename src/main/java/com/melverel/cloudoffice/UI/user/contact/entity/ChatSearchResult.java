package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchResult extends BaseResponse {

    private String groupName;
    private List<ContactGroup> members;

    /**
     * Creates the list on first call, so callers never get null and can add to it directly.
     */
    public List<ContactGroup> getMembers() {
        MethodBeat.i(63021);
        if (members == null) {
            members = new ArrayList<>();
        }
        List<ContactGroup> list = members;
        MethodBeat.o(63021);
        return list;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    private String keyword;

    /**
     * The search text this result answers.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
