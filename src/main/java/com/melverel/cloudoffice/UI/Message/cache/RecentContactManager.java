/*
 * Keeps the current account's recent conversations for the chat screens. Reads and writes go
 * through RecentContactsDao, and mainContacts caches the full list with rows whose hide field is
 * set left out. Every store write made through this manager sets that cache to null, so the next
 * loadRecentContacts queries the store again. Pinned and notice state come from the store's rows.
 * The silenced, hidden, locked and secret switches live in a private SharedPreferences file
 * instead.
 */
package com.melverel.cloudoffice.UI.Message.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent contacts (conversations) of the current account: read and written through RecentContactsDao,
 * with the per-conversation switches (pinned, notice remind, silenced, hidden, locked, secret chat) and a
 * list of temporary contacts held only in memory.
 */
public class RecentContactManager {

    /**
     * Name of the preferences file; each switch is stored under kind + "_" + topic id, so kind
     * "silenced" and topic "t1" use the key "silenced_t1".
     */
    private static final String PREFS = "recent_contact_flags";

    /**
     * volatile so a thread that reads the field outside the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile RecentContactManager instance;

    private final List<RecentContact> temporaryContacts = new ArrayList<>();
    /**
     * Null means not loaded yet; loadRecentContacts fills it, and each store write below sets it
     * back to null.
     */
    private List<RecentContact> mainContacts;

    public RecentContactManager() {
    }

    public static RecentContactManager getInstance() {
        if (instance == null) {
            synchronized (RecentContactManager.class) {
                if (instance == null) {
                    instance = new RecentContactManager();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return YYWCloudOfficeApplication.getInstance();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A null or empty topic id gives false without reading the preferences, and a key that was
     * never written also reads as false.
     */
    private static boolean flag(Context context, String kind, String topicId) {
        return !TextUtils.isEmpty(topicId) && prefs(context).getBoolean(kind + "_" + topicId, false);
    }

    private static void setFlag(Context context, String kind, String topicId, boolean value) {
        if (!TextUtils.isEmpty(topicId)) {
            // apply saves to disk in the background, but the in-memory preferences hold the new
            // value at once, so a following flag call already reads it.
            prefs(context).edit().putBoolean(kind + "_" + topicId, value).apply();
        }
    }

    /**
     * All recent contacts of the account, pinned first, then newest first.
     */
    public synchronized List<RecentContact> loadRecentContacts() {
        // Writes made straight through RecentContactsDao do not clear this cache, so
        // clearMainContacts is needed after them.
        if (mainContacts == null) {
            // includeHidden false with a null gid: every company of the account, with rows whose
            // hide field is set left out.
            mainContacts = RecentContactsDao.getInstance().queryContacts(context(), false, null);
        }
        // Returns a copy, so callers can sort or remove items without changing the cache.
        return new ArrayList<>(mainContacts);
    }

    /**
     * The recruit (special) conversations among the recent contacts.
     */
    public List<RecentContact> loadSpecialContacts() {
        List<RecentContact> result = new ArrayList<>();
        // Works on the copy from loadRecentContacts, so rows hidden by their hide field are
        // already left out here.
        for (RecentContact contact : loadRecentContacts()) {
            if (contact.type == RecentContact.RECRUIT) {
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * The recent contacts of a company (all for a null id); hidden ones are left out when filtering.
     */
    public List<RecentContact> loadContactsByType(boolean filterHidden, String gid) {
        List<RecentContact> result = new ArrayList<>();
        // Asks the store with hidden rows included. The hidden switch tested below is the
        // preferences flag, not the row's hide field, so with filterHidden false both kinds of
        // hidden contacts are returned.
        for (RecentContact contact : RecentContactsDao.getInstance().queryContacts(context(), true, gid)) {
            if (!filterHidden || !isContactHidden(context(), contact.tid)) {
                result.add(contact);
            }
        }
        return result;
    }

    public synchronized RecentContact findByTopicId(String topicId) {
        return RecentContactsDao.getInstance().getContactByTopic(context(), topicId);
    }

    public synchronized void saveContact(RecentContact contact) {
        RecentContactsDao.getInstance().saveContact(context(), contact);
        mainContacts = null;
    }

    public synchronized void saveContacts(List<RecentContact> contacts) {
        RecentContactsDao.getInstance().saveContacts(context(), contacts);
        mainContacts = null;
    }

    public synchronized void removeByTopicId(String topicId) {
        RecentContactsDao.getInstance().deleteContact(context(), topicId);
        mainContacts = null;
    }

    public synchronized void clearUnreadCount(String topicId) {
        RecentContactsDao.getInstance().clearUnread(context(), topicId);
        mainContacts = null;
    }

    /**
     * A topic with no stored row counts as having no unread messages.
     */
    public boolean hasUnread(String topicId) {
        RecentContact contact = findByTopicId(topicId);
        return contact != null && contact.unread > 0;
    }

    /**
     * The unread messages of the conversations of a company (all for an empty id).
     */
    public int getUnreadCount(String gid) {
        int count = 0;
        // Hidden rows count too, but only conversations with notice on add to the sum: 3 unread
        // with notice on and 5 with notice off give 3.
        for (RecentContact contact : RecentContactsDao.getInstance().queryContacts(context(), true, gid)) {
            if (contact.imNotify) {
                count += contact.unread;
            }
        }
        return count;
    }

    /**
     * Only status 1 pins; 0 or any other value unpins.
     */
    public synchronized void setFixedContact(String topicId, int status) {
        RecentContactsDao.getInstance().setFixed(context(), topicId, status == 1);
        mainContacts = null;
    }

    public boolean isTopChat(String topicId) {
        return RecentContactsDao.getInstance().isFixed(context(), topicId);
    }

    /**
     * True for a topic with no stored row, because the store treats an unknown topic as notified.
     */
    public boolean isNoticeRemind(String topicId) {
        return RecentContactsDao.getInstance().isImNotify(context(), topicId);
    }

    /**
     * Silenced conversations keep their messages but give no notice.
     */
    public void setSilenced(String topicId, int silenced) {
        setFlag(context(), "silenced", topicId, silenced == 1);
    }

    /**
     * Takes the silenced switch of each contact from its notice setting.
     */
    public void setSilenced(List<RecentContact> contacts) {
        if (contacts == null) {
            return;
        }
        for (RecentContact contact : contacts) {
            // A contact with notice off becomes silenced and one with notice on has the switch
            // cleared; contacts with an empty tid are skipped by setFlag.
            setFlag(context(), "silenced", contact.tid, !contact.imNotify);
        }
    }

    public boolean isSilenced(String topicId) {
        return flag(context(), "silenced", topicId);
    }

    /**
     * Unlike most methods here, these switch readers take the Context from the caller instead of
     * the application.
     */
    public boolean isContactHidden(Context context, String topicId) {
        return flag(context, "hidden", topicId);
    }

    public boolean isLocked(Context context, String topicId) {
        return flag(context, "locked", topicId);
    }

    public boolean isSecretChat(Context context, String topicId) {
        return flag(context, "secret", topicId);
    }

    public synchronized void replaceTemporaryContacts(List<RecentContact> contacts) {
        // A null list leaves the temporary list empty.
        temporaryContacts.clear();
        if (contacts != null) {
            temporaryContacts.addAll(contacts);
        }
    }

    public synchronized void clearTemporaryContacts() {
        temporaryContacts.clear();
    }

    /**
     * Drops the contacts held in memory; the next load reads them again from the store.
     */
    public synchronized void clearMainContacts() {
        mainContacts = null;
    }
}
