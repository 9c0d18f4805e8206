package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 最近联系人缓存
 */

public class RecentContactCache {

    /**
     * Lazy singleton. volatile makes double-checked locking publish a fully built instance.
     */
    private volatile static RecentContactCache instance;

    public static RecentContactCache getInstance() {
        MethodBeat.i(56775);
        if (instance == null) {
            synchronized (RecentContactCache.class) {
                if (instance == null) {
                    instance = new RecentContactCache();
                }
            }
        }
        MethodBeat.o(56775);
        return instance;
    }

    private RecentContactCache() {
    }

    /**
     * Returns a copy, so callers can change it without touching the cache. Returns null when
     * nothing is cached or the cached value is not an ArrayList.
     */
    public synchronized List<RecentContact> getContacts() {

        MethodBeat.i(56776);
        Object value = MemoryCache.getInstance().get("contact_cache");

        if (value != null && value instanceof ArrayList) {
            List<RecentContact> recentContacts = new ArrayList<>();
            recentContacts.addAll((List<RecentContact>) value);
            MethodBeat.o(56776);
            return recentContacts;
        }

        MethodBeat.o(56776);
        return null;
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach the cache. Throws if
     * contacts is null.
     */
    public synchronized void saveContacts(List<RecentContact> contacts) {
        MethodBeat.i(56777);
        List<RecentContact> cachedContacts = new ArrayList<>();
        cachedContacts.addAll(contacts);
        MemoryCache.getInstance().put("contact_cache", cachedContacts);
        MethodBeat.o(56777);
    }

    /**
     * 删除联系人缓存
     *
     * @param tid
     */
    public synchronized void removeContact(String tid) {
        MethodBeat.i(56778);
        Object value = MemoryCache.getInstance().get("contact_cache");

        if (value != null) {
            // Edits the cached list in place and removes only the first match. Throws if any
            // cached contact has a null tid.
            Iterator<RecentContact> iterator = ((List<RecentContact>) value).iterator();
            while (iterator.hasNext()) {
                RecentContact contact = iterator.next();
                if (contact.getTid().equals(tid)) {
                    iterator.remove();
                    break;
                }
            }
        }
        MethodBeat.o(56778);
    }


    public synchronized void updateContact(RecentContact contact) {
        MethodBeat.i(56779);
        if (contact == null) {
            MethodBeat.o(56779);
            return;
        }
        Object value = MemoryCache.getInstance().get("contact_cache");

        // Nothing happens when the cache is empty; a first list has to come from saveContacts.
        if (value != null) {
            List<RecentContact> contacts = (List<RecentContact>) value;
            // The match depends on RecentContact.equals. A match is replaced in place; a new
            // contact is added at the end.
            int index = contacts.indexOf(contact);

            if (index > -1) {
                contacts.set(index, contact);
            } else {
                contacts.add(contact);
            }
        }
        MethodBeat.o(56779);

    }


    public List<RecentContact> getRecentContacts() {
        return getContacts();
    }
}
