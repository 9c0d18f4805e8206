package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.RemarkEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.CloudGroupComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.target.ContactRecentBusiness;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a contact list page: shows the locally cached contacts and groups first, then fetches from
 * the server, caches the result, and may refresh the recent-contact data before rebuilding the
 * list from cache.
 */
public class ContactListRequest extends ContactBaseRequest {

    private boolean loadLocal;
    private Handler handler;

    private String groupId54;
    private String cateId;

    /**
     * loadLocal decides whether a non-empty server reply triggers a recent-contact fetch and a
     * rebuild from cache, or is sent to the view directly.
     */
    public ContactListRequest(Context context, String gid54, String gid, String cateId, int isForbid, String keyword, boolean loadLocal) {
        super(context, gid);
        // Created on the constructing thread's looper; prepareRequest is posted back to that
        // thread from parseResponse.
        handler = new Handler();
        this.loadLocal = loadLocal;

        params = new RequestParams();
        params.put("cate_id", cateId);
        this.cateId = cateId;
        params.putInt("is_forbid", isForbid);
        params.put("keyword", keyword);
        params.put("limit", "1150");
        params.putInt("all", 1);
        this.groupId54 = gid54;
    }

    @Override
    public Object parseResponse(int status, String data) {
        ContactListResult result = ContactListResult.parse(checkViewAttached(), data);
        saveContacts(result);
        // The rebuild from cache only runs when the server returned at least one item; an empty
        // reply is sent as is, so the view is not refilled from stale cache.
        if (loadLocal && result.getItems().size() > 0) {
            // Posted rather than called inline, so the recent-contact request starts from the
            // handler's thread and not from inside response parsing.
            handler.post(() -> prepareRequest());
        } else {
            RemarkEvent.send(result, getView());
        }
        return null;
    }

    /**
     * Shares the session tag and owner with this request, so both are tracked together.
     */
    private void prepareRequest() {
        // 获取最近联系人数据
        ContactRecentBusiness recentUserList = new ContactRecentBusiness(context, checkViewAttached());
        recentUserList.setDownloadListener(result -> onFetched(result));
        recentUserList.executeRequest(HttpMethod.Get);
    }

    /**
     * The recent-contact result is written to cache before the list is rebuilt, so the rebuilt
     * list reflects it.
     */
    private void onFetched(ContactFetchResult result) {
        saveResult(result);
        loadContactsAsync(groupId54, cateId, false);
    }

    /**
     * Writes contacts and groups into their separate caches; items of any other type are ignored.
     */
    private void saveContacts(ContactListResult result) {
        if (result == null) {
            return;
        }

        List<ContactItem> list = result.getItems();
        ContactCacheBusiness businessCache = ContactCacheBusiness.getInstance();
        CloudGroupDao groupDao = CloudGroupDao.getInstance();

        for (ContactItem item : list) {
            if (item instanceof CloudContact) {
                businessCache.saveContact((CloudContact) item);
            }

            else if (item instanceof CloudGroup) {
                groupDao.saveGroup((CloudGroup) item);
            }
        }
    }

    /**
     * 读取联系人和部门
     */
    private void loadContactsAsync(String gid54, String cateId, boolean showGuest) {
        ContactListResult contactListResult = new ContactListResult();
        Observable.just(gid54)
                .map(gid -> buildContactList(cateId, showGuest, contactListResult, gid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable throwable) {
                        onFailure(0, "");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ContactListResult) o);
                    }

                    public void handleResult(ContactListResult data) {
                        CloudContactHelper.logInfo("分组和成员数据共多少条: " + data.getItems().size());
                        data.setState(true);
                        data.setSignature(getView());
                        RemarkEvent.send(data, getView());
                    }
                });
    }

    /**
     * For the forbidden/recent category only members are shown; for other categories the sorted
     * sub-groups come first, followed by the sorted members.
     */
    private ContactListResult buildContactList(String cateId, boolean showGuest, ContactListResult result, String gid) {
        boolean isRecently = CloudGroup.isContactForbidGroupId(cateId);
        // 当前选中分组的成员
        ContactListResult2 curMembers;
        if (isRecently) {
            curMembers = ContactCacheBusiness.getInstance().findContactPage(gid, checkViewAttached(), showGuest);
        } else {
            curMembers = ContactCacheBusiness.getInstance().findContactList(gid, checkViewAttached(), cateId, showGuest, false);
        }
        Collections.sort(curMembers.getMembers(), new ContactComparator());

        if (!isRecently) {
            ContactGroupResult2 curGroups = new ContactGroupResult2();
            List<String> list = CloudGroupDao.getInstance().collectGroupIds(gid, checkViewAttached(), cateId, false);
            // A null id list means no sub-groups, so only members are added.
            if (list != null) {
                for (String gid1 : list) {
                    CloudGroup result1 = CloudGroupDao.getInstance().findGroup(gid, checkViewAttached(), gid1);
                    curGroups.getGroups().add(result1);
                }
            }
            Collections.sort(curGroups.getGroups(), new CloudGroupComparator());
            result.addItems(curGroups.getGroups());
        }

        // 将当前分组和成员放入待显示列表中
        result.addItems(curMembers.getMembers());
        return result;
    }

    private void saveResult(ContactFetchResult result) {
        if (result == null || !result.state) {
            return;
        }
        ContactCacheBusiness businessCache = ContactCacheBusiness.getInstance();
        businessCache.saveContactUpdate(result);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ContactListResult result = new ContactListResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = error;
        RemarkEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.bde);
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        loadContactsAsync(groupId54, cateId, false);
        super.executeRequest(httpMethod);
    }
}
