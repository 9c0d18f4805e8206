package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache of groups. Every accessor synchronizes on the single instance.
 */
public class TgroupHelper {
    private List groups;

    public static TgroupHelper getInstance() {
        // Double-checked creation relies on instance being volatile.
        if (instance == null)
            synchronized (TgroupHelper.class) {
                if (instance == null)
                    instance = new TgroupHelper();
            }
        return instance;
    }

    private TgroupHelper() {
    }

    public synchronized void setGroups(List groups) {
        // Keeps the caller's list reference, so addGroup and removeGroup change that same list.
        this.groups = groups;
    }

    public synchronized List getGroups() {
        if (this.groups == null) {
            if (YYWCloudOfficeApplication.getInstance().getAccount() == null);
        }

        return this.groups;
    }

    /**
     * Null or empty ids return null. Null entries and entries without a tid are skipped, and the
     * first match wins.
     */
    public synchronized Tgroup findGroupById(String g) {
        if (TextUtils.isEmpty(g))
            return null;

        if (getGroups() != null) {
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                Tgroup tgroup;
                if ((tgroup = (Tgroup) iterator.next()) != null && tgroup.getTid() != null && tgroup.getTid().equals(g)) {
                    return tgroup;
                }
            }
        }

        return null;
    }

    public synchronized boolean removeGroup(String tid) {
        if (getGroups() != null) {
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                Tgroup tgroup;
                if ((tgroup = (Tgroup) iterator.next()).getTid().equals(tid)) {
                    // Removes only the first match and returns at once, so the iterator is never
                    // advanced after the list changes.
                    groups.remove(tgroup);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 退群
     *
     * @param g      操作群组tid
     * @param userId 操作对象user id
     */
    public synchronized Tgroup removeMembers(String g, List userId) {
        // Returns null when the group is unknown or has no memberMap. members is rebuilt from the
        // map in map order, and rebuilt members carry only user id and nickname.
        Tgroup tgroup = findGroupById(g);
        if (tgroup != null) {
            Map memberMap = tgroup.getMemberMap();
            if (memberMap != null) {
                List<TgroupMember> members = new ArrayList<>();
                for (Iterator iterator = userId.iterator(); iterator.hasNext(); ) {
                    String quitMember = (String) iterator.next();
                    memberMap.remove(quitMember);
                }

                for (Iterator iterator = memberMap.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    TgroupMember tmem = new TgroupMember();
                    tmem.setNickName(entry.getValue().toString());
                    tmem.setUserId(entry.getKey().toString());
                    members.add(tmem);
                }

                tgroup.setMembers(members);
                return tgroup;
            }
        }

        return null;
    }

    /**
     * 添加群成员
     *
     * @param g      操作群组tid
     * @param userId 操作对象user id
     */
    public synchronized Tgroup addMembers(String g, List userId) {
        Tgroup tgroup = findGroupById(g);
        if (tgroup != null) {
            Map memberMap = tgroup.getMemberMap();
            if (memberMap != null) {
                List<TgroupMember> members = new ArrayList<>();
                for (Iterator iterator = userId.iterator(); iterator.hasNext(); ) {
                    String addMember = (String) iterator.next();
                    // Existing ids keep their nickname; new ids get an empty one.
                    if (memberMap.get(addMember) == null)
                        memberMap.put(addMember, "");
                }

                for (Iterator iterator = memberMap.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    TgroupMember tmem = new TgroupMember();
                    tmem.setNickName(entry.getValue().toString());
                    tmem.setUserId(entry.getKey().toString());
                    members.add(tmem);
                }

                tgroup.setMembers(members);
                return tgroup;
            }
        }

        return null;
    }

    public synchronized void addGroup(Tgroup group) {
        // Does nothing if the tid is already cached or no list has been set yet.
        if (findGroupById(group.getTid()) == null && getGroups() != null) {
            this.getGroups().add(group);
        }
    }

    private static volatile TgroupHelper instance;
}
