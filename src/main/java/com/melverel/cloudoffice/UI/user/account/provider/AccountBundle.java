package com.melverel.cloudoffice.UI.user.account.provider;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 账号数据(含键值、组织、成员)
 */
public class AccountBundle {

    private ArrayMap<String, KeyValue> keyValues;
    private List<GroupInfo> groups;
    private List<InviteInfo> members;
    private UserInfo account;

    /**
     * A null bundle is ignored. The account is always replaced, even by null. Key values overwrite
     * entries with the same key, while groups and members are appended, so merging twice
     * duplicates them.
     */
    public void mergeFrom(AccountBundle bundle) {
        MethodBeat.i(68405);
        if (bundle != null) {
            setAccount(bundle.getAccount());
            addKeyValues(bundle.getKeyValues());
            addGroups(bundle.getGroups());
            addMembers(bundle.getMembers());
        }
        MethodBeat.o(68405);
    }

    public void setAccount(UserInfo account) {
        this.account = account;
    }

    /**
     * Later values replace earlier ones with the same key, so the map holds at most one entry per
     * key.
     */
    public boolean addKeyValue(KeyValue keyValue) {
        MethodBeat.i(68406);
        if (keyValue == null) {
            MethodBeat.o(68406);
            return false;
        }
        if (keyValues == null) {
            keyValues = new ArrayMap<>();
        }
        keyValues.put(keyValue.getKey(), keyValue);
        MethodBeat.o(68406);
        return true;
    }

    /**
     * Returns true whenever the list is non-empty, even if some of its elements were null and
     * skipped.
     */
    public boolean addKeyValues(List<KeyValue> keyValues) {
        MethodBeat.i(68407);
        if (keyValues != null && !keyValues.isEmpty()) {
            for (KeyValue kv : keyValues) {
                addKeyValue(kv);
            }
            MethodBeat.o(68407);
            return true;
        }
        MethodBeat.o(68407);
        return false;
    }

    public boolean addGroup(GroupInfo groupInfo) {
        MethodBeat.i(68408);
        if (groupInfo == null) {
            MethodBeat.o(68408);
            return false;
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.add(groupInfo);
        MethodBeat.o(68408);
        return true;
    }

    /**
     * The list is appended as-is with no gid de-duplication; null elements inside it are not
     * filtered.
     */
    public boolean addGroups(List<GroupInfo> groups) {
        MethodBeat.i(68409);
        if (groups != null && !groups.isEmpty()) {
            if (this.groups == null) {
                this.groups = new ArrayList<>();
            }
            this.groups.addAll(groups);
            MethodBeat.o(68409);
            return true;
        }
        MethodBeat.o(68409);
        return false;
    }

    public boolean addMember(InviteInfo invite) {
        MethodBeat.i(68410);
        if (invite == null) {
            MethodBeat.o(68410);
            return false;
        }
        if (members == null) {
            members = new ArrayList<>();
        }
        members.add(invite);
        MethodBeat.o(68410);
        return true;
    }

    public boolean addMembers(List<InviteInfo> invites) {
        MethodBeat.i(68411);
        if (invites != null && !invites.isEmpty()) {
            if (this.members == null) {
                this.members = new ArrayList<>();
            }
            this.members.addAll(invites);
            MethodBeat.o(68411);
            return true;
        }
        MethodBeat.o(68411);
        return false;
    }

    public void putValue(String key, String value) {
        MethodBeat.i(68412);
        addKeyValue(new KeyValue(key, value));
        MethodBeat.o(68412);
    }

    /**
     * Removes and returns only the first group whose gid matches; any later duplicates stay.
     * Returns null for an empty gid or when nothing matches.
     */
    public GroupInfo removeGroup(String gid) {
        MethodBeat.i(68413);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(68413);
            return null;
        }
        if (groups == null || groups.isEmpty()) {
            MethodBeat.o(68413);
            return null;
        }

        Iterator<GroupInfo> iter = groups.iterator();
        while (iter.hasNext()) {
            GroupInfo group = iter.next();
            if (gid.equals(group.getGid())) {
                iter.remove();
                MethodBeat.o(68413);
                return group;
            }
        }
        MethodBeat.o(68413);
        return null;
    }

    /**
     * The list object is kept and only emptied, so getGroups returns an empty list afterwards, not
     * null.
     */
    public void clearGroups() {
        MethodBeat.i(68414);
        if (groups != null) {
            groups.clear();
        }
        MethodBeat.o(68414);
    }

    public void clearMembers() {
        MethodBeat.i(68415);
        if (members != null) {
            members.clear();
        }
        MethodBeat.o(68415);
    }

    public UserInfo getAccount() {
        return account;
    }

    public List<GroupInfo> getGroups() {
        return groups;
    }

    public List<InviteInfo> getMembers() {
        return members;
    }

    /**
     * Returns a fresh list each time, or null when there are no entries, never an empty list. The
     * order follows ArrayMap's key order, not insertion order.
     */
    public List<KeyValue> getKeyValues() {
        MethodBeat.i(68416);
        if (keyValues == null || keyValues.size() == 0) {
            MethodBeat.o(68416);
            return null;
        }

        List<KeyValue> out = new ArrayList<>();
        for (int i = 0; i < keyValues.size(); i++) {
            out.add(keyValues.valueAt(i));
        }
        MethodBeat.o(68416);
        return out;
    }

    /**
     * Null means either that the key is absent or that it is stored with a null value; the two
     * cases cannot be told apart.
     */
    public String getValue(String key) {
        MethodBeat.i(68417);
        if (keyValues == null) {
            MethodBeat.o(68417);
            return null;
        }
        KeyValue kv = keyValues.get(key);
        if (kv == null) {
            MethodBeat.o(68417);
            return null;
        }
        String value = kv.getValue();
        MethodBeat.o(68417);
        return value;
    }
}
