package com.melverel.cloudoffice.UI.Message.entity;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Keeps the chat groups (Tgroup) of the current account in memory, backed by the local "tgroup" table
 * (TgroupDao), and answers lookups of groups and of their members.
 */
public class TgroupManager {

    private static volatile TgroupManager instance;

    private final ArrayList<Tgroup> tgroups = new ArrayList<>();
    private boolean loaded;

    /**
     * Receives a group looked up by emitTgroups; the group is null when it is not known.
     */
    public interface TgroupCallback {
        void OnGetTgroupData(Tgroup tgroup);
    }

    public static TgroupManager getInstance() {
        if (instance == null) {
            synchronized (TgroupManager.class) {
                if (instance == null) {
                    instance = new TgroupManager();
                }
            }
        }
        return instance;
    }

    private TgroupManager() {
    }

    private Context context() {
        return YYWCloudOfficeApplication.getInstance();
    }

    /**
     * Fills the memory list from the local table once per process, when an account is logged in.
     */
    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        if (YYWCloudOfficeApplication.getInstance() == null || YYWCloudOfficeApplication.getInstance().getAccount() == null) {
            return;
        }
        List<Tgroup> stored = TgroupDao.getInstance().queryTgroups(context(), "");
        for (Tgroup tgroup : stored) {
            if (!tgroups.contains(tgroup)) {
                tgroups.add(tgroup);
            }
        }
        loaded = true;
    }

    private static boolean sameTid(Tgroup tgroup, String tid) {
        if (tgroup == null || tgroup.getTid() == null || tid == null) {
            return false;
        }
        if (tgroup.getTid().equals(tid)) {
            return true;
        }
        // group ids come with or without the "T" prefix
        String a = tgroup.getTid().startsWith("T") ? tgroup.getTid().substring(1) : tgroup.getTid();
        String b = tid.startsWith("T") ? tid.substring(1) : tid;
        return a.equals(b);
    }

    public synchronized Tgroup getTgroupByTid(String tid) {
        if (TextUtils.isEmpty(tid)) {
            return null;
        }
        ensureLoaded();
        for (Tgroup tgroup : tgroups) {
            if (sameTid(tgroup, tid)) {
                return tgroup;
            }
        }
        return null;
    }

    public Tgroup getGroup(String tid) {
        return getTgroupByTid(tid);
    }

    public Tgroup findGroup(String tid) {
        return getTgroupByTid(tid);
    }

    public boolean hasGroup(String tid) {
        return getTgroupByTid(tid) != null;
    }

    /**
     * The member with the given user id in the given group, or null.
     */
    public synchronized TgroupMember findMember(String tid, String userId) {
        Tgroup tgroup = getTgroupByTid(tid);
        if (tgroup == null || tgroup.getMembers() == null || userId == null) {
            return null;
        }
        for (Object o : tgroup.getMembers()) {
            TgroupMember member = (TgroupMember) o;
            if (userId.equals(member.getUserId())) {
                return member;
            }
        }
        return null;
    }

    public TgroupMember getMember(String tid, String userId) {
        return findMember(tid, userId);
    }

    public synchronized List<Tgroup> getTgroupList() {
        ensureLoaded();
        return new ArrayList<>(tgroups);
    }

    public synchronized List<Tgroup> getTgroups() {
        ensureLoaded();
        return new ArrayList<>(tgroups);
    }

    /**
     * Replaces the groups held in memory and in the local table.
     */
    public synchronized void setTgroups(ArrayList<Tgroup> list) {
        tgroups.clear();
        if (list != null) {
            tgroups.addAll(list);
        }
        loaded = true;
        TgroupDao.getInstance().deleteAll(context());
        TgroupDao.getInstance().saveList(context(), tgroups);
    }

    /**
     * The company (special) groups.
     */
    public synchronized List<Tgroup> getSpecialTgroups() {
        ensureLoaded();
        List<Tgroup> result = new ArrayList<>();
        for (Tgroup tgroup : tgroups) {
            if (tgroup.getCompany()) {
                result.add(tgroup);
            }
        }
        return result;
    }

    /**
     * The groups that are not company groups.
     */
    public synchronized List<Tgroup> getNormalTgroups() {
        ensureLoaded();
        List<Tgroup> result = new ArrayList<>();
        for (Tgroup tgroup : tgroups) {
            if (!tgroup.getCompany()) {
                result.add(tgroup);
            }
        }
        return result;
    }

    public boolean hasSpecialTgroup() {
        return !getSpecialTgroups().isEmpty();
    }

    public synchronized void saveTgroup(Tgroup tgroup) {
        if (tgroup == null) {
            return;
        }
        ensureLoaded();
        int index = tgroups.indexOf(tgroup);
        if (index >= 0) {
            tgroups.set(index, tgroup);
        } else {
            tgroups.add(tgroup);
        }
        TgroupDao.getInstance().saveTgroup(context(), tgroup);
    }

    public synchronized void addTgroupIfAbsent(Tgroup tgroup) {
        if (tgroup == null || getTgroupByTid(tgroup.getTid()) != null) {
            return;
        }
        saveTgroup(tgroup);
    }

    public synchronized void removeTgroup(String tid) {
        Tgroup tgroup = getTgroupByTid(tid);
        if (tgroup != null) {
            tgroups.remove(tgroup);
            TgroupDao.getInstance().deleteByGid(context(), tgroup.getTid());
        }
    }

    /**
     * Removes the members with the given user ids from the group and stores it; returns the group or null.
     */
    public synchronized Tgroup removeMembers(String tid, List<String> userIds) {
        Tgroup tgroup = getTgroupByTid(tid);
        if (tgroup == null || tgroup.getMembers() == null || userIds == null) {
            return tgroup;
        }
        List kept = new ArrayList();
        for (Object o : tgroup.getMembers()) {
            TgroupMember member = (TgroupMember) o;
            if (!userIds.contains(member.getUserId())) {
                kept.add(member);
            }
        }
        tgroup.setMembers(kept);
        saveTgroup(tgroup);
        return tgroup;
    }

    /**
     * Adds members with the given user ids (when not in the group yet) and stores the group; returns it or null.
     */
    public synchronized Tgroup addMembers(String tid, List<String> userIds) {
        Tgroup tgroup = getTgroupByTid(tid);
        if (tgroup == null || userIds == null) {
            return tgroup;
        }
        List members = tgroup.getMembers() == null ? new ArrayList() : new ArrayList(tgroup.getMembers());
        List ids = tgroup.getMemberIds();
        for (String userId : userIds) {
            if (!ids.contains(userId)) {
                TgroupMember member = new TgroupMember();
                member.setUserId(userId);
                member.setGroupId(tgroup.getTid());
                members.add(member);
            }
        }
        tgroup.setMembers(members);
        saveTgroup(tgroup);
        return tgroup;
    }

    /**
     * Hands the group with the given id to the callback (null when it is not known).
     */
    public void emitTgroups(String tid, TgroupCallback callback) {
        Tgroup tgroup = getTgroupByTid(tid);
        if (callback != null) {
            callback.OnGetTgroupData(tgroup);
        }
    }

    /**
     * The groups of the given company (all groups for an empty id) read from the local table.
     */
    public Observable<List<Tgroup>> loadTgroupsObservable(final String gid) {
        return Observable.fromCallable(() -> TgroupDao.getInstance().queryTgroups(context(), gid));
    }

    /**
     * How many groups of the given company (all for an empty id) the user belongs to.
     */
    public int countUnreadGroups(Context context, String gid, String userId) {
        int count = 0;
        for (Tgroup tgroup : TgroupDao.getInstance().queryTgroups(context, gid)) {
            if (tgroup.getMemberIds().contains(userId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A contact made from a group member, for screens that select contacts.
     */
    public CloudContact toCloudContact(TgroupMember member) {
        if (member == null) {
            return null;
        }
        CloudContact contact = new CloudContact(member.getGid(), member.getUserId());
        contact.setUserName(member.getName());
        contact.setFaceUrl(member.getFaceUrl());
        return contact;
    }

    /**
     * The members of the chat group tid as contacts; a member without its own gid takes gid.
     */
    public List<CloudContact> getMemberContacts(String gid, String tid) {
        List<CloudContact> contacts = new ArrayList<>();
        Tgroup tgroup = getGroup(tid);
        if (tgroup == null || tgroup.getMembers() == null) {
            return contacts;
        }
        for (TgroupMember member : tgroup.getMembers()) {
            CloudContact contact = toCloudContact(member);
            if (contact != null) {
                if (TextUtils.isEmpty(contact.getGid())) {
                    contact.setGid(gid);
                }
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
