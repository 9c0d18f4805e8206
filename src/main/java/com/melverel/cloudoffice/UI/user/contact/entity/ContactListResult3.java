package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表返回结果：包含多个群组的联系人
 */
public class ContactListResult3 extends BaseResult {


    private Map<String, List<CloudContact>> groupedContacts;

    public ContactListResult3() {
        MethodBeat.i(63152);
        groupedContacts = new HashMap<>();
        MethodBeat.o(63152);
    }

    /**
     * Calls with an empty gid or a null list are ignored. Repeated calls for the same gid append,
     * so duplicate contacts are kept.
     */
    public void addContactsToGroup(String gid, List<CloudContact> contacts) {
        MethodBeat.i(63153);
        if (!TextUtils.isEmpty(gid) && contacts != null) {
            List<CloudContact> cs = groupedContacts.get(gid);
            if (cs == null) {
                cs = new ArrayList<>();
                groupedContacts.put(gid, cs);
            }
            cs.addAll(contacts);
        }
        MethodBeat.o(63153);
    }

    /**
     * Returns a new merged list each time. The group order follows HashMap iteration, so it is not
     * stable.
     */
    public List<CloudContact> getAllContacts() {
        MethodBeat.i(63154);
        List<CloudContact> merged = new ArrayList<>();
        for (List<CloudContact> contacts : groupedContacts.values()) {
            merged.addAll(contacts);
        }
        MethodBeat.o(63154);
        return merged;
    }
}
