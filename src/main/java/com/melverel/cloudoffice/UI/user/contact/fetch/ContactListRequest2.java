package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactDataSource;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.RoleEvent;
import com.melverel.cloudoffice.UI.user.contact.target.ContactRecentBusiness;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact list request that can read the local cache, the server, or both, depending on mode.
 */
public class ContactListRequest2 extends ContactBaseRequest {
    private boolean useCache;
    private int mode;               // 0-先读本地再请求服务端，1-只读本地，2-只请求服务端
    private String groupId;
    private String uid;
    private boolean includeChildren;
    private List<String> memberIds;
    private Handler uiHandler;

    public ContactListRequest2(Context context, String uid, String clientId, int mode, String groupId, boolean useCache, boolean includeChildren) {
        super(context, clientId);
        MethodBeat.i(63763);
        // The mode field is reset to 0 and then overwritten with the argument, so only the
        // argument counts.
        this.mode = 0;
        this.uiHandler = new Handler();
        this.suppressMessage = false;
        setLogEnabled(false);
        this.mode = mode;
        this.groupId = groupId;
        this.uid = uid;
        // With no uid given, the current user's code is used so cache and settings keys are never
        // empty.
        if (TextUtils.isEmpty(this.uid)) {
            AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            this.uid = manager.getCurrentUserCode();
        }
        this.useCache = useCache;
        this.includeChildren = includeChildren;
        debugMode = false;
        params = new RequestParams();
        if (!TextUtils.isEmpty(groupId)) {
            params.put("cate_id", groupId);
        }
        // Requests up to 1150 members in one page with all=1.
        params.put("limit", "1150");
        params.putInt("all", 1);
        // A specific group always disables the incremental cache path, whatever useCache was
        // passed.
        if (!TextUtils.isEmpty(this.groupId)) {
            this.useCache = false;
        }
        if (this.useCache) {
            SettingsStore setting = SettingsStore.create(this.context);
            String noticeTime = setting.getString(this.uid, checkViewAttached());
            // notice_time is sent only when a stored time exists and the local cache already holds
            // contacts; otherwise the server returns the full list.
            if (!TextUtils.isEmpty(noticeTime) && ContactCacheBusiness.getInstance().countContacts(uid, clientId, null) > 0) {
                params.put("notice_time", noticeTime);
            }
        }
        MethodBeat.o(63763);
    }

    /**
     * Cache-only constructor for a fixed set of member ids; mode 1 means executeRequest never
     * reaches the server. A null list becomes empty.
     */
    public ContactListRequest2(Context context, String uid, String clientId, List<String> memberIds) {
        super(context, clientId);
        MethodBeat.i(63764);
        this.mode = 0;
        this.uiHandler = new Handler();
        this.mode = 1;
        this.uid = uid;
        this.memberIds = new ArrayList<>();
        if (memberIds != null) {
            this.memberIds.addAll(memberIds);
        }
        MethodBeat.o(63764);
    }

    @Override
    public Object parseResponse(int arg0, String arg1) {
        MethodBeat.i(63765);
        CloudContactHelper.logInfo("获取联系人列表success, statusCode:" + arg0 + " " + arg1);
        ContactListResult2 result = ContactListResult2.parseMembers(arg1, checkViewAttached());
        result.setGroupId(checkViewAttached());
        result.setGroupName(groupId);
        result.setFlagged(useCache);
        SettingManager.getInstance().getContactSettings().save(clientId, result.getBlocked(), result.isManager());
        // pageIndex carries the member count only for cached loads or a full-directory server-only
        // load; elsewhere it stays 0.
        int pageIndex = 0;
        if (useCache) {
            pageIndex = result.getMembers().size();
        } else if (mode == 2 && TextUtils.isEmpty(groupId)) {
            pageIndex = result.getMembers().size();
        }

        // Order matters: the list is saved first so retryMissingCount compares against the updated
        // cache, and the notice time and count are stored only afterwards.
        cacheContacts(result);
        retryMissingCount(result);
        cacheMembers(result);
        cacheCount(result);

        // With children included, a second fetch runs before the cache is reread and the event
        // sent; without, the cache is reread at once.
        if (includeChildren) {
            final int finalPageIndex = pageIndex;
            uiHandler.post(() -> fetchAndStore(result, finalPageIndex));

        } else {
            int count = result.getMemberAutoUpgrade();
            ContactListResult2 result2;
            if (CloudGroup.isContactForbidGroupId(groupId)) {
                result2 = ContactCacheBusiness.getInstance().findContactPage(uid, checkViewAttached(), includeChildren);
            } else {
                result2 = ContactCacheBusiness.getInstance().findContactList(uid, checkViewAttached(), groupId, includeChildren, false);
            }
            result2.setMemberAutoUpgrade(count);
            result2.setLevel(2);
            result2.setPageIndex(pageIndex);
            result2.setBlocked(result.getBlocked());
            result2.setManager(result.isManager());
            RoleEvent.send(result2, getView());
        }
        MethodBeat.o(63765);
        return null;
    }

    /**
     * Fetches recent contact updates, then stores them and reloads from cache in the callback.
     */
    private void fetchAndStore(ContactListResult2 result, int pageIndex) {
        MethodBeat.i(63778);
        ContactRecentBusiness business = new ContactRecentBusiness(context, checkViewAttached());
        business.setUid(getUid());
        business.setGroupId(getGroupId());
        business.setCallback(result1 -> storeAndReload(result, pageIndex, result1));
        business.executeRequest(HttpMethod.Get);
        MethodBeat.o(63778);
    }

    /**
     * Saves the update summary, then rereads the cache and sends the same event as the
     * non-children path, keeping the first result's blocked, manager and auto-upgrade values.
     */
    private void storeAndReload(ContactListResult2 result, int pageIndex, ContactFetchResult result2) {
        MethodBeat.i(63779);
        cacheSummary(result2);

        int count = result.getMemberAutoUpgrade();
        ContactListResult2 result3;
        if (CloudGroup.isContactForbidGroupId(groupId)) {
            result3 = ContactCacheBusiness.getInstance().findContactPage(uid, checkViewAttached(), includeChildren);
        } else {
            result3 = ContactCacheBusiness.getInstance().findContactList(uid, checkViewAttached(), groupId, includeChildren, false);
        }
        result3.setMemberAutoUpgrade(count);
        result3.setLevel(2);
        result3.setPageIndex(pageIndex);
        result3.setBlocked(result.getBlocked());
        result3.setManager(result.isManager());
        RoleEvent.send(result3, getView());
        MethodBeat.o(63779);
    }

    /**
     * Failure still sends a RoleEvent with state false so listeners can stop waiting.
     */
    @Override
    public void onFailure(int arg0, String arg1) {
        MethodBeat.i(63766);
        CloudContactHelper.logInfo("获取联系人列表fail, statusCode:" + arg0 + " " + arg1);
        ContactListResult2 result = new ContactListResult2();
        result.setState(false);
        result.setErrorMessage(arg1);
        result.setGroupId(checkViewAttached());
        result.setGroupName(groupId);
        RoleEvent.send(result, getView());
        MethodBeat.o(63766);
    }

    @Override
    public String detach() {
        MethodBeat.i(63767);
        String string = getStringRes(R.string.bdq);
        MethodBeat.o(63767);
        return string;
    }

    /**
     * true: the full list is loaded again, without the incremental notice_time
     */
    public void setForceRefresh(boolean forceRefresh) {
        if (forceRefresh) {
            useCache = false;
            params.remove("notice_time");
        }
    }

    /**
     * Whether members of the sub groups are loaded too
     */
    public void setShowSub(boolean showSub) {
        this.includeChildren = showSub;
    }

    protected String getUid() {
        return uid;
    }

    protected String getGroupId() {
        return groupId;
    }

    public void prepareRequest() {
        MethodBeat.i(63768);
        executeRequest(HttpMethod.Get);
        MethodBeat.o(63768);
    }

    /**
     * Mode 2 goes straight to the server; modes 0 and 1 read the cache first, and only mode 0 then
     * asks the server.
     */
    @Override
    public void executeRequest(HttpMethod reqMethod) {
        MethodBeat.i(63769);
        if (mode == 2) {
            loadRemote(reqMethod);
        } else {
            loadInBackground(reqMethod);
        }
        MethodBeat.o(63769);
    }

    private void loadRemote(HttpMethod reqMethod) {
        MethodBeat.i(63770);
        super.executeRequest(reqMethod);
        MethodBeat.o(63770);
    }

    /**
     * Failed or null results are never written to the cache.
     */
    private void cacheContacts(ContactListResult2 result) {
        MethodBeat.i(63771);
        if (result == null || !result.isState()) {
            MethodBeat.o(63771);
            return;
        }
        ContactCacheBusiness.getInstance().saveListResult(result);
        MethodBeat.o(63771);
    }

    private void cacheSummary(ContactFetchResult result) {
        MethodBeat.i(63772);
        if (result == null || !result.state) {
            MethodBeat.o(63772);
            return;
        }
        ContactCacheBusiness.getInstance().saveContactUpdate(result);
        MethodBeat.o(63772);
    }

    private void cacheMembers(ContactListResult2 result) {
        MethodBeat.i(63773);
        if (result == null || !result.isState()) {
            MethodBeat.o(63773);
            return;
        }
        SettingsStore store = SettingsStore.create(context);
        store.verifyAndPut(result.getUserId(), result.getGroupId(), result.getNoticeTime());
        MethodBeat.o(63773);
    }

    private void cacheCount(ContactListResult2 result) {
        MethodBeat.i(63774);
        if (result == null || !result.state) {
            MethodBeat.o(63774);
            return;
        }
        SettingsStore store = SettingsStore.create(context);
        store.putIntSetting(result.getUserId(), result.getGroupId(),
                result.getMemberAutoUpgrade());
        MethodBeat.o(63774);
    }

    private int countLocalMembers(String uid, String clientId, String keyword) {
        MethodBeat.i(63775);
        int count = ContactCacheBusiness.getInstance().countContacts(uid, clientId, keyword);
        MethodBeat.o(63775);
        return count;
    }

    // 用于保证数据一致
    private void retryMissingCount(ContactListResult2 data) {
        MethodBeat.i(63776);
        if (data == null || !data.isState()) {
            MethodBeat.o(63776);
            return;
        }
        // Only for a full cached load: while the local count differs from the server count,
        // reloads synchronously up to three times, for four requests at most. A failed retry still
        // uses up an attempt.
        if (useCache && TextUtils.isEmpty(groupId)) {
            int local = countLocalMembers(data.getUserId(), data.getGroupId(), data.getGroupName());
            int count = data.getCount();
            AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            AccountManager2.AccountGroup group = manager.findGroup(checkViewAttached());

            CloudContactHelper.logInfo("联系人数量-> gid:" + checkViewAttached()
                    + "(" + (group == null ? "" : group.getAvatar()) + ") ,"
                    + "本地缓存数量：" + local + " ,服务端返回数量：" + count);

            int index = 1;
            while (local != count && index <= 3) {
                GroupContactRequest2 request = new GroupContactRequest2(context, uid, checkViewAttached(), groupId, false);
                ContactListResult2 result = request.loadSync();
                if (result != null && result.isState()) {
                    cacheContacts(result);
                    local = countLocalMembers(result.getUserId(), result.getGroupId(), result.getGroupName());
                    count = result.getCount();
                    CloudContactHelper.logInfo("重试第" + index + "次, "
                            + "联系人数量-> gid:" + checkViewAttached()
                            + "(" + (group == null ? "" : group.getAvatar()) + ") ,"
                            + "本地缓存数量：" + local + " ,服务端返回数量：" + count);
                }
                index++;
            }
        }
        MethodBeat.o(63776);
    }

    /**
     * Reads the cache off the main thread and sends it, if present, before any network call, so
     * the UI shows stored data first.
     */
    private void loadInBackground(HttpMethod reqMethod) {
        MethodBeat.i(63777);
        new AsyncTask<Void, Void, ContactListResult2>() {

            @Override
            protected ContactListResult2 doInBackground(Void... params) {
                MethodBeat.i(63849);
                ContactDataSource source = ContactCacheBusiness.getInstance();
                if (CloudGroup.isContactForbidGroupId(groupId)) {
                    ContactListResult2 result = source.findContactPage(uid, checkViewAttached(), includeChildren);
                    MethodBeat.o(63849);
                    return result;
                } else if (memberIds != null) {
                    ContactListResult2 result = source.findContactsByIds(uid, checkViewAttached(), memberIds, false);
                    MethodBeat.o(63849);
                    return result;
                } else {
                    ContactListResult2 result = source.findContactList(uid, checkViewAttached(), groupId, includeChildren, false);
                    MethodBeat.o(63849);
                    return result;
                }
            }

            @Override
            protected void onPostExecute(ContactListResult2 result) {
                MethodBeat.i(63851);
                onResultReady(result);
                MethodBeat.o(63851);
            }

            protected void onResultReady(ContactListResult2 result) {
                MethodBeat.i(63850);
                if (result != null) {
                    // The auto-upgrade count is not in the cached list, so it is restored from the
                    // saved setting.
                    result.setMemberAutoUpgrade(SettingsStore.create(context).getIntSetting(result.getUserId(), result.getGroupId()));
                    RoleEvent.send(result, getView());
                }
                if (mode == 0) {
                    loadRemote(reqMethod);
                }
                MethodBeat.o(63850);
            }

        }.execute();
        MethodBeat.o(63777);
    }


}
