package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

import java.util.ArrayList;

/**
 * 客户模块通讯录缓存
 */
public class CrmListCache {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static CrmListCache instance;

    private ArrayList<ContactLabel> recentContacts;
    private ArrayList<ContactLabel> friendContacts;
    private ArrayList<ContactLabel> groupContacts;
    private ArrayList<ContactLabel> guestContacts;
    private ArrayList<ContactLabel> allContacts;
    private ArrayList<ContactLabel> starContacts;
    private ArrayList<ContactLabel> deptContacts;

    /**
     * Private so that getInstance is the only way to obtain the shared cache; every list starts
     * out null until its setter is called.
     */
    private CrmListCache() {
        // 单例模式，不允许外部获取
    }

    /**
     * 获取 CrmListCache 单例。
     *
     * @return CrmListCache
     */
    public static CrmListCache getInstance() {
        MethodBeat.i(52877);
        // The first check skips the lock once the instance exists; the second check, under the
        // lock, stops two threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (CrmListCache.class) {
                if (instance == null) {
                    instance = new CrmListCache();
                }
            }
        }

        // Reads the volatile field once into a local so the value returned is the same one that
        // was checked.
        CrmListCache cache = instance;
        MethodBeat.o(52877);
        return cache;
    }

    public ArrayList<ContactLabel> getRecentContacts() {
        return recentContacts;
    }

    public void setRecentContacts(ArrayList<ContactLabel> recentContacts) {
        this.recentContacts = recentContacts;
    }

    public ArrayList<ContactLabel> getStarContacts() {
        return friendContacts;
    }

    public void setStarContacts(ArrayList<ContactLabel> starContacts) {
        this.friendContacts = starContacts;
    }

    public ArrayList<ContactLabel> getDeptContacts() {
        return groupContacts;
    }

    public void setDeptContacts(ArrayList<ContactLabel> deptContacts) {
        this.groupContacts = deptContacts;
    }

    public ArrayList<ContactLabel> getMemberContacts() {
        return guestContacts;
    }

    public void setMemberContacts(ArrayList<ContactLabel> memberContacts) {
        this.guestContacts = memberContacts;
    }

    public ArrayList<ContactLabel> getFriendContacts() {
        return allContacts;
    }

    public void setFriendContacts(ArrayList<ContactLabel> allContacts) {
        this.allContacts = allContacts;
    }

    public ArrayList<ContactLabel> getGroupContacts() {
        return starContacts;
    }

    public void setGroupContacts(ArrayList<ContactLabel> groupContacts) {
        this.starContacts = groupContacts;
    }

    public ArrayList<ContactLabel> getGuestContacts() {
        return deptContacts;
    }

    public void setGuestContacts(ArrayList<ContactLabel> guestContacts) {
        this.deptContacts = guestContacts;
    }

}
