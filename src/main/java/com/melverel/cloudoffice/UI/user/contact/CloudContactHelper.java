package com.melverel.cloudoffice.UI.user.contact;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Me.request3.AboutRequester;
import com.melverel.cloudoffice.UI.Me.request3.ResponseCallback;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailPersonalActivity;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactDetailRequest3;
import com.melverel.cloudoffice.UI.user.contact.target.ContactFeedLoader;
import com.melverel.cloudoffice.UI.user.contact.target.GroupListBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.InviteInfoLoader;
import com.melverel.cloudoffice.UI.user.contact.target.TargetContactLoader;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultContactAndGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.FilterAccountContactSearchChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactDataSource;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGidEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.MobilePhoneDialogFragment;
import com.melverel.cloudoffice.UI.user.contact.service.ContactDownloadService;
import com.melverel.cloudoffice.UI.user.contact.service.ContactManagerAuthorityService;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudContactHelper implements ContactCallbackView {

    private static CloudContactHelper instance;

    private ContactCache cache;

    private boolean syncing;

    private boolean pendingRefresh;

    private ChoiceOperations loader;

    /**
     * Double-checked lazy singleton. The field is not volatile, so another thread may see a partly
     * built instance.
     */
    public static CloudContactHelper getInstance() {
        MethodBeat.i(62455);
        if (instance == null) {
            synchronized (CloudContactHelper.class) {
                if (instance == null) {
                    instance = new CloudContactHelper();
                }
            }
        }
        CloudContactHelper cloudContactHelper = instance;
        MethodBeat.o(62455);
        return cloudContactHelper;
    }

    /**
     * Registers on the event bus and may start a user-info request, so creating the instance has
     * side effects; release() undoes the registration.
     */
    private CloudContactHelper() {
        MethodBeat.i(62456);
        syncing = false;
        pendingRefresh = false;
        EventBusUtil.register(this);
        ensureLoader();
        checkLoginSync();
        MethodBeat.o(62456);
    }

    private void ensureLoader() {
        MethodBeat.i(62457);
        if (loader == null) {
            loader = new ContactPresenterFactory(this);
        }
        MethodBeat.o(62457);
    }

    public void requestContacts(String gid, int cacheMode, String origin) {
        MethodBeat.i(62458);
        ensureLoader();
        // Only one load runs at a time; calls made while syncing is true are dropped, not queued,
        // until onSuccess or onFailure resets the flag.
        if (!syncing) {
            syncing = true;
            loader.selectUser(gid, cacheMode, origin);
        }
        MethodBeat.o(62458);
    }

    public void requestContactsFull(String gid, int cacheMode, String origin) {
        MethodBeat.i(62459);
        ensureLoader();
        // Shares the syncing guard with requestContacts, so a full load is skipped while any load
        // is in progress.
        if (!syncing) {
            syncing = true;
            loader.selectUser(gid, cacheMode, origin, true, true, false, false);
        }
        MethodBeat.o(62459);
    }

    public CloudContact getCurrentContact(String uid) {
        MethodBeat.i(62460);
        CloudContact contact = null;
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            contact = findOrFetchContact(account.getCurrentGid(), uid);
        }
        MethodBeat.o(62460);
        return contact;
    }

    public CloudGroup getGroup(String gid, String cateId) {
        MethodBeat.i(62461);
        CloudGroup group = CloudGroupDao.getInstance().findGroup(AccountUtil.getUserId(), gid, cateId);
        MethodBeat.o(62461);
        return group;
    }

    public StringBuilder appendGroupPath(StringBuilder builder, String gid, String cateId) {
        MethodBeat.i(62462);
        if (builder == null) {
            builder = new StringBuilder();
        }
        // An empty cateId returns the builder unchanged; a cateId with no stored group also stops
        // the walk there.
        if (TextUtils.isEmpty(cateId)) {
            MethodBeat.o(62462);
            return builder;
        }
        CloudGroup group = getGroup(gid, cateId);
        if (group != null) {
            builder.insert(0, group.getCateName());
            builder.insert(0, " ");
            String parent = group.getParentId();
            // Parent ids "0" and "-1" end the walk up the tree. Each ancestor's name is inserted
            // at the front with a leading space, so the root comes first. For example, child "B"
            // under parent "A" gives " A B". A cycle in the parent ids would recurse without end.
            if (!"0".equals(parent) && !"-1".equals(parent)) {
                appendGroupPath(builder, gid, parent);
            }
        }
        MethodBeat.o(62462);
        return builder;
    }

    public void fetchGroupList(Context context, String gid, NetPresenter.FinishCallback<ContactGroupResult2> callback) {
        MethodBeat.i(62463);
        GroupListBusiness business = new GroupListBusiness(context, gid);
        business.setCallback(callback);
        business.execute(HttpMethod.Get);
        MethodBeat.o(62463);
    }

    public void postContactData(Context context, String code, NetPresenter.FinishCallback<InviteInfo> callback) {
        MethodBeat.i(62464);
        InviteInfoLoader loader = new InviteInfoLoader(context, code);
        loader.setCallback(callback);
        loader.execute(HttpMethod.Post);
        MethodBeat.o(62464);
    }

    public void fetchContact(String gid, String uid, ContactCallback callback) {
        MethodBeat.i(62465);
        fetchContact(gid, uid, false, callback);
        MethodBeat.o(62465);
    }

    public SparseArray<CloudContact> getContactsByGroup(String gid) {
        MethodBeat.i(62466);
        if (cache != null) {
            SparseArray<CloudContact> contactSparseArray = cache.getGroupContacts(gid);
            MethodBeat.o(62466);
            return contactSparseArray;
        }
        MethodBeat.o(62466);
        return null;
    }

    /**
     * A cached contact is delivered synchronously; otherwise the callback is handed to the request
     * and runs when it completes. A null callback skips both.
     */
    public void fetchContact(String gid, String uid, boolean showPub, ContactCallback callback) {
        MethodBeat.i(62467);
        if (callback != null) {
            CloudContact contact = findContact(gid, uid);
            if (contact != null) {
                callback.getCloudContact(contact);
            } else {
                ContactDetailRequest3 request = new ContactDetailRequest3(getContext(), gid, uid, callback);
                request.setShowPublic(showPub);
                request.setIncludePublic(showPub);
                request.execute(HttpMethod.Get);
            }
        }
        MethodBeat.o(62467);
    }

    public void fetchContactDetail(String gid, String uid, ContactCallback callback) {
        MethodBeat.i(62468);
        fetchContactDetail(gid, uid, false, callback);
        MethodBeat.o(62468);
    }

    public void fetchContactDetail(String gid, String uid, boolean showPub, ContactCallback callback) {
        MethodBeat.i(62469);
        if (callback != null) {
            CloudContact contact = findContact(gid, uid);
            if (contact != null) {
                callback.getCloudContact(contact);
            } else {
                ContactDetailRequest3 request = new ContactDetailRequest3(getContext(), gid, uid, callback);
                request.setShowPublic(showPub);
                request.setIncludePublic(showPub);
                request.execute(HttpMethod.Get);
            }
        }
        MethodBeat.o(62469);
    }

    /**
     * The contact from the memory cache, or from the local store when not cached yet.
     */
    public CloudContact getContact(String gid, String uid) {
        return findOrFetchContact(gid, uid);
    }

    /**
     * The contact of the current organization.
     */
    public CloudContact getContact(String uid) {
        return getCurrentContact(uid);
    }

    /**
     * Whether the contact has a record in the memory cache or the local store.
     */
    public boolean hasContactRecord(String gid, String uid) {
        return findOrFetchContact(gid, uid) != null;
    }

    public CloudContact findContact(String gid, String uid) {
        MethodBeat.i(62470);
        CloudContact contact = null;
        if (cache != null) {
            contact = cache.get(gid, uid);
        }
        MethodBeat.o(62470);
        return contact;
    }

    public CloudContact findOrFetchContact(String gid, String uid) {
        MethodBeat.i(62471);
        CloudContact contact = null;
        if (cache != null) {
            contact = cache.get(gid, uid);
        }
        if (contact != null) {
            MethodBeat.o(62471);
            return contact;
        }
        // With no current user code, a cache miss returns null and nothing is loaded.
        String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (TextUtils.isEmpty(currentUid)) {
            MethodBeat.o(62471);
            return null;
        }
        // Assumes getCurrentUser() is non-null whenever a current user code is set.
        String accountId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        Logger.log("CloudContactHelper uid=" + uid + " gid=" + gid);
        ContactDataSource dataSource = ContactCacheBusiness.getInstance();
        // When the gid equals the current user code, the whole list for that group is loaded from
        // the data source and cached, and the contact is then read back from the cache. Otherwise
        // only the single contact is loaded. cacheListResult always creates the cache, so
        // cache.get here cannot see a null cache.
        if (currentUid.equals(gid)) {
            Logger.log("ContactHelper userId=" + uid + " ,gid=" + gid);
            ContactListResult2 result = dataSource.findContactList(accountId, gid, null, true, true);
            cacheListResult(result);
            contact = cache.get(gid, uid);
        } else {
            contact = dataSource.findContact(accountId, gid, uid);
            // A null contact is ignored by put, but the cache is still created.
            cacheContact(contact);
        }
        Logger.log("CloudContactHelper contact=" + (contact != null));
        MethodBeat.o(62471);
        return contact;
    }

    public void clearCache(String gid) {
        MethodBeat.i(62472);
        if (cache != null) {
            if (TextUtils.isEmpty(gid)) {
                cache.clear();
            } else {
                cache.remove(gid);
            }
        }
        MethodBeat.o(62472);
    }

    /**
     * loader is created in the constructor, so it is non-null on any instance obtained from
     * getInstance().
     */
    /**
     * Prepares the contacts when the main screen opens: event delivery starts and the contacts of
     * the current organization are loaded, as an account update loads them (mode 2).
     */
    public static void initialize(Context context) {
        CloudContactHelper helper = getInstance();
        helper.startSync();
        String gid = AccountUtil.getCurrentGid();
        if (!TextUtils.isEmpty(gid)) {
            helper.requestContacts(gid, 2, null);
        }
    }

    public void startSync() {
        MethodBeat.i(62473);
        loader.clear();
        MethodBeat.o(62473);
    }

    public void stopSync() {
        MethodBeat.i(62474);
        loader.refresh();
        MethodBeat.o(62474);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(62475);
        YYWCloudOfficeApplication application = YYWCloudOfficeApplication.getInstance();
        MethodBeat.o(62475);
        return application;
    }

    @Override
    public void onProgress(int what) {
    }

    @Override
    public void onMessage(int state, String errorMessage) {
    }

    @Override
    public void onSuccess(int cmd, Object result) {
        MethodBeat.i(62476);
        // Only cmd 999 carries a ContactListResult2; the cmd != 995 test adds nothing beyond cmd
        // == 999. Any other cmd just ends the sync without touching the cache or pendingRefresh.
        if (cmd != 995 && cmd == 999) {
            ContactListResult2 contactList = (ContactListResult2) result;
            cacheListResult(contactList);
            if (contactList.getMembers() != null && !contactList.getMembers().isEmpty()) {
                ContactMemoryCacheUpdateEvent.post();
            }
            pendingRefresh = false;
        }
        // Cleared on every success so the next requestContacts or requestContactsFull call is not
        // swallowed by the syncing guard.
        syncing = false;
        MethodBeat.o(62476);
    }

    @Override
    public void onFailure(int cmd, Object result) {
        MethodBeat.i(62477);
        // Cleared before the retry below, otherwise requestContactsFull would see syncing still
        // true and skip the reload.
        syncing = false;
        // On cmd 995 the result is a ContactGidEvent; a failed load for a group other than the
        // current user code is retried once as a full load with cache mode 2. For the current user
        // code no retry is made.
        if (cmd == 995) {
            String gid = ((ContactGidEvent) result).getGid();
            String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            // A null current user code counts as a different code.
            if (!TextUtils.equals(currentUid, gid)) {
                requestContactsFull(gid, 2, null);
            }
        }
        MethodBeat.o(62477);
    }

    private void cacheListResult(ContactListResult2 result) {
        MethodBeat.i(62478);
        if (cache == null) {
            cache = new ContactCache();
        }
        cache.putAll(result);
        MethodBeat.o(62478);
    }

    private void cacheContact(CloudContact contact) {
        MethodBeat.i(62479);
        if (cache == null) {
            cache = new ContactCache();
        }
        cache.put(contact);
        MethodBeat.o(62479);
    }

    /**
     * Clears the in-memory cache and stops the services, then releases the DAO singletons. Because
     * instance is set to null, the next getInstance() builds a fresh helper that registers on the
     * bus again.
     */
    public void release() {
        MethodBeat.i(62480);
        EventBusUtil.unregister(this);
        if (cache != null) {
            cache.clear();
            cache = null;
        }
        syncing = false;
        instance = null;
        ContactAuthorityDao.getInstance().clearAll();
        ContactDownloadService.stop();
        ContactManagerAuthorityService.stop();
        ContactCacheBusiness.resetInstance();
        CloudGroupDao.resetInstance();
        ContactAuthorityDao.resetInstance();
        MethodBeat.o(62480);
    }

    public static void startContactChoice(Context context, String gid, String sign, ContactSelection contactSelection, boolean mutable, ArrayList<String> uids) {
        MethodBeat.i(62481);
        DefaultContactAndGroupChoiceActivity.launch(context, gid, sign, 0, null, 162, contactSelection, mutable, uids);
        MethodBeat.o(62481);
    }

    public static void startContactChoice(Context context, String gid, String sign) {
        MethodBeat.i(62482);
        startFilteredChoice(context, gid, sign, (ArrayList<String>) null);
        MethodBeat.o(62482);
    }

    public static void startFilteredChoice(Context context, String gid, String sign, ArrayList<String> uids) {
        MethodBeat.i(62483);
        FilterAccountContactSearchChoiceActivity.Builder builder = new FilterAccountContactSearchChoiceActivity.Builder(context);
        builder.setGid(gid);
        builder.setChoiceSign(sign);
        builder.setChoiceMode(1);
        builder.setFilterAccounts(uids);
        builder.setTargetClass(FilterAccountContactSearchChoiceActivity.class);
        builder.start();
        MethodBeat.o(62483);
    }

    public static void startFilteredChoice(Context context, String gid, String sign, ContactSelection contactSelection) {
        MethodBeat.i(62484);
        startFilteredChoiceWithList(context, gid, sign, contactSelection, null);
        MethodBeat.o(62484);
    }

    public static void startFilteredChoiceWithList(Context context, String gid, String sign, ContactSelection contactSelection, ArrayList<String> uids) {
        MethodBeat.i(62485);
        FilterAccountContactSearchChoiceActivity.Builder builder = new FilterAccountContactSearchChoiceActivity.Builder(context);
        builder.setGid(gid);
        builder.setChoiceSign(sign);
        builder.setChoiceMode(2);
        builder.setChoiceParams(contactSelection);
        builder.setFilterAccounts(uids);
        builder.setTargetClass(FilterAccountContactSearchChoiceActivity.class);
        builder.start();
        MethodBeat.o(62485);
    }

    public static boolean hasAdminAccount() {
        MethodBeat.i(62486);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager != null) {
            ContactDataSource dataSource = ContactCacheBusiness.getInstance();
            // Assumes getGroups() never returns null.
            for (AccountManager2.AccountGroup group : accountManager.getGroups()) {
                if (AccountUtil.isAdminOf(group.getGid())) {
                    int level = dataSource.countContacts(accountManager.getUserId(), group.getGid(), null);
                    // Returns true as soon as any admin group has a stored contact count of 0,
                    // meaning its contacts have not been downloaded yet.
                    if (level == 0) {
                        MethodBeat.o(62486);
                        return true;
                    }
                }
            }
        }
        MethodBeat.o(62486);
        return false;
    }

    public static void downloadAllContacts(Context context) {
        MethodBeat.i(62487);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager != null) {
            List<String> accountIds = new ArrayList<>();
            for (AccountManager2.AccountGroup group : accountManager.getGroups()) {
                accountIds.add(group.getGid());
            }
            ContactDownloadService.start(context, accountIds);
        }
        MethodBeat.o(62487);
    }

    public static void removeDeletedContacts(AccountManager2 manager) {
        MethodBeat.i(62488);
        if (manager == null) {
            MethodBeat.o(62488);
            return;
        }
        long begin = System.currentTimeMillis();
        ContactDataSource dataSource = ContactCacheBusiness.getInstance();
        List<String> liveGids = new ArrayList<>();
        for (AccountManager2.AccountGroup group : manager.getGroups()) {
            liveGids.add(group.getGid());
        }
        // Deletes stored contacts for this account whose gid is not among the groups the account
        // still belongs to. An empty group list passes an empty keep-list to the data source.
        dataSource.removeContacts(manager.getUserId(), liveGids);
        logInfo("删除不存在了的公司中的联系人，" + liveGids.toString() + " 耗时：" + (System.currentTimeMillis() - begin) + "毫秒.");
        MethodBeat.o(62488);
    }

    public static void removeStaleContacts(List<CloudContact> contacts, String gid) {
        MethodBeat.i(62489);
        if (contacts != null && contacts.size() != 0) {
            Iterator<CloudContact> iterator = contacts.iterator();
            // Throws NullPointerException when no user is logged in, but only for a non-empty
            // list.
            String accountId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
            while (iterator.hasNext()) {
                CloudContact contact = iterator.next();
                // Drops entries for the signed-in account's own user id that belong to other
                // groups, so the account appears only under gid. The list is changed in place
                // through the iterator to avoid ConcurrentModificationException.
                if (contact.getUserId().equals(accountId) && !contact.getGid().equals(gid)) {
                    iterator.remove();
                }
            }
            MethodBeat.o(62489);
        } else {
            MethodBeat.o(62489);
        }
    }

    public static void removeDefaultGroup(ContactGroupResult2 result) {
        MethodBeat.i(62490);
        if (result == null) {
            MethodBeat.o(62490);
            return;
        }
        List<CloudGroup> groups = result.getGroups();
        if (groups == null) {
            MethodBeat.o(62490);
            return;
        }
        // Returns straight after the first removal; calling remove while iterating and then
        // continuing would throw ConcurrentModificationException. Only the first default group is
        // removed.
        for (CloudGroup group : groups) {
            if (group.isUngrouped()) {
                groups.remove(group);
                MethodBeat.o(62490);
                return;
            }
        }
        MethodBeat.o(62490);
    }

    public static void removeEmptyGroup(ContactGroupResult2 result) {
        MethodBeat.i(62491);
        if (result == null) {
            MethodBeat.o(62491);
            return;
        }
        List<CloudGroup> groups = result.getGroups();
        if (groups == null) {
            MethodBeat.o(62491);
            return;
        }
        // Only a default group with zero members is removed, and only the first such group; the
        // return keeps the for-each from touching the list after remove.
        for (CloudGroup group : groups) {
            if (group.isUngrouped() && group.getCount() == 0) {
                groups.remove(group);
                MethodBeat.o(62491);
                return;
            }
        }
        MethodBeat.o(62491);
    }

    public static void openContactDetail(Context context, String gid, String userId, ContactEntity entity) {
        MethodBeat.i(62492);
        CloudContactHelper contactHelper = getInstance();
        // findOrFetchContact may read local storage on the calling thread; a contact with
        // permission 0 or below shows the R.string.bax toast instead of opening.
        if (contactHelper.hasContactPermission(gid, userId)) {
            openContactDetailOrFetch(context, gid, userId, entity, false);
        } else {
            ToastUtils.show(context, context.getString(R.string.bax), 3);
        }
        MethodBeat.o(62492);
    }

    /**
     * Opens the card of a contact; null options open the default card.
     */
    public static void openCard(Context context, String gid, String userId, com.melverel.cloudoffice.UI.user.contact.entity.ContactCardOptions options) {
        if (options == null) {
            openContactDetailDefault(context, gid, userId);
        } else {
            openContactDetailOrFetch(context, gid, userId, options.getExtraParam(), options.isMine());
        }
    }

    public static void openContactDetailDefault(Context context, String gid, String userId) {
        MethodBeat.i(62493);
        openContactDetailOrFetch(context, gid, userId, null, false);
        MethodBeat.o(62493);
    }

    public static void openContactDetailOrFetch(Context context, String gid, String userId, ContactEntity entity, boolean isMy) {
        MethodBeat.i(62494);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNetworkError(context);
            MethodBeat.o(62494);
            return;
        }
        // An empty gid falls back to the current user code for both the lookup and the detail
        // page.
        String actualGid = TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
        CloudContactHelper contactHelper = getInstance();
        CloudContact contact = contactHelper.findOrFetchContact(actualGid, userId);
        // If the contact is neither cached nor in local storage, the server is asked first, and
        // the page opens only if that request succeeds.
        if (contact == null) {
            ContactFeedLoader loader = new ContactFeedLoader(context, actualGid, userId, entity);
            loader.setCallback(baseData -> onDetailLoaded(context, actualGid, userId, entity, isMy, baseData));
            loader.execute(HttpMethod.Get);
            MethodBeat.o(62494);
            return;
        }
        showContactDetail(context, actualGid, userId, entity, isMy);
        MethodBeat.o(62494);
    }

    private static void showContactDetail(Context context, String gid, String userId, ContactEntity entity, boolean isMy) {
        MethodBeat.i(62495);
        if (AccountUtil.isCurrentUser(userId)) {
            ContactDetailPersonalActivity.IntentBuilder builder = new ContactDetailPersonalActivity.IntentBuilder(context);
            builder.setGid(gid);
            builder.setUserId(userId);
            builder.setExtraParam(entity);
            builder.setTargetClass(ContactDetailPersonalActivity.class);
            builder.start();
        } else {
            ContactDetailAnotherActivity.Builder builder = new ContactDetailAnotherActivity.Builder(context);
            builder.setGid(gid);
            builder.setUserId(userId);
            builder.setParam(entity);
            builder.setIsMy(isMy);
            builder.setV3TargetClass(ContactDetailAnotherActivity.class);
            builder.start();
        }
        MethodBeat.o(62495);
    }

    private static void onDetailLoaded(Context context, String gid, String userId, ContactEntity entity, boolean isMy, ContactInfo data) {
        MethodBeat.i(62514);
        if (data.isSuccess()) {
            showContactDetail(context, gid, userId, entity, isMy);
        } else if (!TextUtils.isEmpty(data.getErrorMessage())) {
            ToastUtils.show(context, data.getErrorMessage(), 3);
        } else {
            CloudContactHelper contactHelper = getInstance();
            // With no message from the server, the toast depends on whether a permission-bearing
            // contact is now known: R.string.bax without one, R.string.dao otherwise.
            if (!contactHelper.hasContactPermission(gid, userId)) {
                ToastUtils.show(context, context.getString(R.string.bax), 3);
            } else {
                ToastUtils.show(context, context.getString(R.string.dao), 3);
            }
        }
        MethodBeat.o(62514);
    }

    public static void openContactPage(Context context, String filterGid, String defaultGid, String userId, ContactEntity entity, boolean isMy) {
        MethodBeat.i(62496);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNetworkError(context);
            MethodBeat.o(62496);
            return;
        }
        String filter = TextUtils.isEmpty(filterGid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : filterGid;
        if (AccountUtil.isCurrentUser(userId)) {
            ContactDetailPersonalActivity.IntentBuilder builder = new ContactDetailPersonalActivity.IntentBuilder(context);
            builder.setGid(filter);
            builder.setUserId(userId);
            builder.setTargetClass(ContactDetailPersonalActivity.class);
            builder.setExtraParam(entity);
            builder.start();
        } else {
            ContactDetailAnotherActivity.Builder builder = new ContactDetailAnotherActivity.Builder(context);
            builder.setGid(filter);
            builder.setUserId(userId);
            builder.setV3TargetClass(ContactDetailAnotherActivity.class);
            builder.setParam(entity);
            builder.setIsMy(isMy);
            // The default gid is passed on only when it is non-empty, so the detail screen keeps
            // its own default otherwise.
            if (!TextUtils.isEmpty(defaultGid)) {
                builder.setDefaultGid(defaultGid);
            }
            builder.start();
        }
        MethodBeat.o(62496);
    }

    public static void openContactPage(Context context, String fetchGid, String displayGid, String userId, boolean isMy) {
        MethodBeat.i(62497);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNetworkError(context);
            MethodBeat.o(62497);
            return;
        }
        String actualDisplayGid = TextUtils.isEmpty(displayGid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : displayGid;
        // In isMy mode the local cache is bypassed and the server is always asked through
        // TargetContactLoader.
        if (isMy) {
            TargetContactLoader loader = new TargetContactLoader(context, fetchGid, actualDisplayGid, userId, isMy);
            loader.setCallback(baseData -> onPageLoaded(context, fetchGid, actualDisplayGid, userId, isMy, baseData));
            loader.execute(HttpMethod.Get);
            MethodBeat.o(62497);
            return;
        }
        CloudContactHelper contactHelper = getInstance();
        // The cache is checked under the display gid, but a miss is fetched from the server under
        // fetchGid.
        CloudContact contact = contactHelper.findOrFetchContact(actualDisplayGid, userId);
        if (contact == null) {
            ContactFeedLoader loader = new ContactFeedLoader(context, fetchGid, userId, null);
            loader.setCallback(baseData -> onPageLoadedAlt(context, fetchGid, actualDisplayGid, userId, isMy, baseData));
            loader.execute(HttpMethod.Get);
            MethodBeat.o(62497);
            return;
        }
        showContactDetailPage(context, fetchGid, actualDisplayGid, userId, isMy);
        MethodBeat.o(62497);
    }

    private static void onPageLoaded(Context context, String fetchGid, String displayGid, String userId, boolean isMy, ContactInfo data) {
        MethodBeat.i(62513);
        if (data.isSuccess()) {
            showContactDetailPage(context, fetchGid, displayGid, userId, isMy);
        } else if (!TextUtils.isEmpty(data.getErrorMessage())) {
            ToastUtils.show(context, data.getErrorMessage(), 3);
        } else if (!getInstance().hasContactPermission(displayGid, userId)) {
            ToastUtils.show(context, context.getString(R.string.bax), 3);
        } else {
            ToastUtils.show(context, context.getString(R.string.dao), 3);
        }
        MethodBeat.o(62513);
    }

    private static void onPageLoadedAlt(Context context, String fetchGid, String displayGid, String userId, boolean isMy, ContactInfo data) {
        MethodBeat.i(62512);
        if (data.isSuccess()) {
            showContactDetailPage(context, fetchGid, displayGid, userId, isMy);
        } else if (!TextUtils.isEmpty(data.getErrorMessage())) {
            ToastUtils.show(context, data.getErrorMessage(), 3);
        } else if (!getInstance().hasContactPermission(displayGid, userId)) {
            ToastUtils.show(context, context.getString(R.string.bax), 3);
        } else {
            ToastUtils.show(context, context.getString(R.string.dao), 3);
        }
        MethodBeat.o(62512);
    }

    private static void showContactDetailPage(Context context, String fetchGid, String displayGid, String userId, boolean isMy) {
        MethodBeat.i(62498);
        // The current user's own page gets only the display gid; fetchGid and the target mode
        // apply only to other contacts.
        if (AccountUtil.isCurrentUser(userId)) {
            ContactDetailPersonalActivity.IntentBuilder builder = new ContactDetailPersonalActivity.IntentBuilder(context);
            builder.setGid(displayGid);
            builder.setUserId(userId);
            builder.setTargetClass(ContactDetailPersonalActivity.class);
            builder.start();
        } else {
            ContactDetailAnotherActivity.Builder builder = new ContactDetailAnotherActivity.Builder(context);
            builder.setGid(displayGid);
            builder.setUserId(userId);
            builder.setTargetMode(isMy);
            builder.setFetchGid(fetchGid);
            builder.setV3TargetClass(ContactDetailAnotherActivity.class);
            builder.start();
        }
        MethodBeat.o(62498);
    }

    public static Map<String, List<String>> groupContactsByName(List<CloudGroup> contacts) {
        MethodBeat.i(62499);
        // Returns null, not an empty map, for a null or empty list.
        if (contacts == null || contacts.size() == 0) {
            MethodBeat.o(62499);
            return null;
        }
        Map<String, List<String>> groupMap = new HashMap<>();
        for (CloudGroup group : contacts) {
            // Groups cate ids by their gid; the order within each list follows the input order.
            String key = group.getGid();
            List<String> gids = groupMap.get(key);
            if (gids == null) {
                gids = new ArrayList<>();
                groupMap.put(key, gids);
            }
            gids.add(group.getCateId());
        }
        MethodBeat.o(62499);
        return groupMap;
    }

    /**
     * Returns the first group in the account's order where the user exists and is enabled, loading
     * from local storage group by group. Throws if no user is logged in.
     */
    public static String findAccountWithContact(String userId) {
        MethodBeat.i(62500);
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        for (AccountManager2.AccountGroup group : manager.getGroups()) {
            CloudContact contact = getInstance().findOrFetchContact(group.getGid(), userId);
            if (contact != null && !contact.isForbidden()) {
                String str = group.getGid();
                MethodBeat.o(62500);
                return str;
            }
        }
        MethodBeat.o(62500);
        return null;
    }

    public void showPhoneDialog(Activity activity, String userId) {
        MethodBeat.i(62501);
        if (activity == null || TextUtils.isEmpty(userId)) {
            MethodBeat.o(62501);
            return;
        }
        AlertDialog alertDialog;
        if (AccountUtil.isSpecialGroup(userId)) {
            alertDialog = new AlertDialog.Builder(activity).setMessage(R.string.dh_).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.a6f, (dialog, which) -> copyPhoneNumber(activity, userId, dialog, which)).create();
        } else {
            alertDialog = new AlertDialog.Builder(activity).setMessage(R.string.dh9).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.ajo, (dialog, which) -> callContact(activity, userId, dialog, which)).create();
        }
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(62501);
    }

    private void copyPhoneNumber(Activity activity, String userId, DialogInterface dialog, int which) {
        MethodBeat.i(62511);
        String phoneNum = SettingsStore.create(activity).getString("mobile", userId);
        // With no stored mobile number, the number is taken from the server's about response; the
        // callback dials group.getPhone() without checking it for null.
        if (TextUtils.isEmpty(phoneNum)) {
            // No stored number yet: load it from the server first
            fetchUserInfo(userId, new ResponseCallback() {

                @Override
                public void onSuccess(GroupInfo group) {
                    MethodBeat.i(66463);
                    DisplayUtil.callPhone(activity, group.getPhone());
                    MethodBeat.o(66463);
                }
            });
        } else {
            DisplayUtil.callPhone(activity, phoneNum);
        }
        MethodBeat.o(62511);
    }

    private void callContact(Activity activity, String userId, DialogInterface dialog, int which) {
        MethodBeat.i(62510);
        // Order matters: the reload event is posted, other activities are closed, and the null
        // event is posted before the chat opens, so the chat starts above the remaining activity.
        EventBus.getDefault().post(new ReloadEvent());
        AppManager.getInstance().finishOthers(activity.getClass());
        EventBus.getDefault().post(new NullEvent());
        MessageUtils.openChat(activity, userId, 0);
        Activity mainActivity = AppManager.getInstance().findActivity(MainActivity.class);
        // The main activity switches to its first tab only if it is still alive.
        if (mainActivity != null && (mainActivity instanceof MainActivity)) {
            ((MainActivity) mainActivity).selectTab(0);
        }
        MethodBeat.o(62510);
    }

    public String getPhoneNumber(String userId) {
        MethodBeat.i(62502);
        SparseArray<CloudContact> contactSparseArray = null;
        // The id passed in is used as a group key here: the cache is looked up by it, and on a
        // miss the list for that key is loaded from local storage.
        if (cache != null) {
            contactSparseArray = cache.getGroupContacts(userId);
        }
        if (contactSparseArray == null) {
            cacheListResult(ContactCacheBusiness.getInstance().findContactList(AccountUtil.getUserId(), userId, null, false, true));
            contactSparseArray = cache.getGroupContacts(userId);
        }
        String userId2 = getOwnerUserId(contactSparseArray);
        // If no owner is found in the cached group, it is reloaded from the data source once and
        // searched again; null is returned if there is still no owner.
        if (userId2 == null) {
            cacheListResult(ContactCacheBusiness.getInstance().findContactList(AccountUtil.getUserId(), userId, null, false, true));
            contactSparseArray = cache.getGroupContacts(userId);
            userId2 = getOwnerUserId(contactSparseArray);
        }
        MethodBeat.o(62502);
        return userId2;
    }

    private String getOwnerUserId(SparseArray<CloudContact> contactSparseArray) {
        MethodBeat.i(62503);
        if (contactSparseArray == null) {
            MethodBeat.o(62503);
            return null;
        }
        // Returns the user id of the first contact flagged as owner, in SparseArray key order.
        for (int i = 0; i < contactSparseArray.size(); i++) {
            CloudContact cloudContact = contactSparseArray.valueAt(i);
            if (cloudContact != null && cloudContact.isOwner()) {
                String userId = cloudContact.getUserId();
                MethodBeat.o(62503);
                return userId;
            }
        }
        MethodBeat.o(62503);
        return null;
    }

    public void checkLoginSync() {
        MethodBeat.i(62504);
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // The user info is synced at startup only for an admin of a current group that has not
        // expired.
        if (!TextUtils.isEmpty(gid) && currentUser != null && currentUser.getCurrentGroup() != null && AccountUtil.isAdminOf(gid) && !currentUser.getCurrentGroup().isArchived()) {
            syncUserInfo(gid);
        }
        MethodBeat.o(62504);
    }

    public void syncUserInfo(String gid) {
        MethodBeat.i(62505);
        fetchUserInfo(gid, new ResponseCallback());
        MethodBeat.o(62505);
    }

    public void fetchUserInfo(String gid, ResponseCallback callback) {
        MethodBeat.i(62506);
        AboutRequester requester = new AboutRequester(YYWCloudOfficeApplication.getInstance().getApplicationContext(), callback);
        requester.requestAbout(gid, 1, true);
        MethodBeat.o(62506);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(62507);
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // After an account event, the info is refetched only when no mobile number is stored for
        // the current user code.
        if (TextUtils.isEmpty(SettingsStore.create(YYWCloudOfficeApplication.getInstance().getApplicationContext()).getString("mobile", gid))) {
            syncUserInfo(gid);
        }
        MethodBeat.o(62507);
    }

    public boolean hasContactPermission(String gid, String userId) {
        MethodBeat.i(62508);
        CloudContactHelper contactHelper = getInstance();
        CloudContact contact = contactHelper.findOrFetchContact(gid, userId);
        // A contact that is missing or has permission 0 or below counts as no permission.
        boolean result = contact != null && contact.isValidLevel();
        MethodBeat.o(62508);
        return result;
    }

    public void showMobilePhoneChooser(FragmentManager manager, CloudContact contact) {
        MethodBeat.i(62509);
        if (contact == null) {
            MethodBeat.o(62509);
            return;
        }
        Observable.create(new Observable.OnSubscribe<List<MobilePhoneDialogFragment.MobilePhoneEntry>>() {

            @Override
            public void call(Subscriber<? super List<MobilePhoneDialogFragment.MobilePhoneEntry>> subscriber) {
                MethodBeat.i(66962);
                List<MobilePhoneDialogFragment.MobilePhoneEntry> entries = MobilePhoneDialogFragment.MobilePhoneEntry.fromContact(contact);
                // A null list emits nothing and never completes, so the chooser simply does not
                // appear.
                if (entries != null) {
                    subscriber.onNext(entries);
                    subscriber.onCompleted();
                }
                MethodBeat.o(66962);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            MethodBeat.i(66058);
            // Two or more numbers open the chooser; exactly one is dialled directly; an empty list
            // does nothing.
            if (list.size() > 1) {
                MobilePhoneDialogFragment.newInstance(list).show(manager, "MobilePhoneDialogFragment");
            } else if (list.size() == 1) {
                DisplayUtil.callPhone(YYWCloudOfficeApplication.getInstance().getApplicationContext(), list.get(0).getPhone());
            }
            MethodBeat.o(66058);
        }, Throwable::printStackTrace);
        MethodBeat.o(62509);
    }

    /**
     * Intentionally empty; the messages passed in are discarded.
     */
    public static void logInfo(String msg) {
    }

    public static void logWarn(String msg) {
    }

    /**
     * In-memory contacts, keyed by the hash of the group id and then by the hash of the user id.
     */
    private static class ContactCache {

        /**
         * Outer key is the gid hash and inner key is the user id hash; all access goes through the
         * synchronized methods below.
         */
        private SparseArray<SparseArray<CloudContact>> contactsByGroup;

        private String currentUid;

        ContactCache() {
            MethodBeat.i(66955);
            this.contactsByGroup = new SparseArray<>();
            this.currentUid = null;
            MethodBeat.o(66955);
        }

        synchronized void putAll(ContactListResult2 result) {
            MethodBeat.i(66956);
            if (result == null) {
                MethodBeat.o(66956);
                return;
            }
            List<CloudContact> contacts = result.getMembers();
            // An empty or null list leaves the cache as it is; it does not clear stale entries for
            // that group.
            if (contacts == null || contacts.size() == 0) {
                MethodBeat.o(66956);
                return;
            }
            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            // Without a current user code nothing is cached, even if the result holds contacts.
            if (TextUtils.isEmpty(uid)) {
                MethodBeat.o(66956);
                return;
            }
            // A different current id means the cached data belongs to someone else
            if (!uid.equals(currentUid)) {
                currentUid = uid;
                clear();
            }
            for (CloudContact cloudContact : contacts) {
                put(cloudContact);
            }
            MethodBeat.o(66956);
        }

        synchronized void put(CloudContact contact) {
            MethodBeat.i(66957);
            if (contact == null) {
                MethodBeat.o(66957);
                return;
            }
            String gid = contact.getGid();
            String userId = contact.getUserId();
            // Contacts missing either id are silently skipped, since they cannot be keyed.
            if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(userId)) {
                // Keys are String.hashCode values, so two different gids (or two user ids in one
                // group) with the same hash share a slot and the later put overwrites the earlier;
                // get can then return a contact whose ids differ from the ones asked for.
                int hashedGid = gid.hashCode();
                int hashedUid = userId.hashCode();
                if (contactsByGroup.get(hashedGid) == null) {
                    contactsByGroup.put(hashedGid, new SparseArray<>());
                }
                contactsByGroup.get(hashedGid).put(hashedUid, contact);
                MethodBeat.o(66957);
                return;
            }
            MethodBeat.o(66957);
        }

        synchronized CloudContact get(String gid, String uid) {
            CloudContact contact = null;
            MethodBeat.i(66958);
            if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(uid)) {
                int hashedGid = gid.hashCode();
                SparseArray<CloudContact> sparseArray = contactsByGroup.get(hashedGid);
                if (sparseArray != null) {
                    int hashedUid = uid.hashCode();
                    contact = sparseArray.get(hashedUid);
                }
                MethodBeat.o(66958);
                return contact;
            } else {
                MethodBeat.o(66958);
                return null;
            }
        }

        synchronized SparseArray<CloudContact> getGroupContacts(String gid) {
            SparseArray<CloudContact> sparseArray;
            MethodBeat.i(66959);
            // Throws NullPointerException on a null gid, unlike get and remove, which return early
            // on an empty id.
            int hashKey = gid.hashCode();
            sparseArray = contactsByGroup.get(hashKey);
            MethodBeat.o(66959);
            return sparseArray;
        }

        synchronized void clear() {
            MethodBeat.i(66960);
            contactsByGroup.clear();
            MethodBeat.o(66960);
        }

        synchronized void remove(String gid) {
            MethodBeat.i(66961);
            if (!TextUtils.isEmpty(gid)) {
                int hashKey = gid.hashCode();
                contactsByGroup.remove(hashKey);
            }
            MethodBeat.o(66961);
        }
    }

    public interface ContactCallback {

        void getCloudContact(CloudContact contact);
    }
}
