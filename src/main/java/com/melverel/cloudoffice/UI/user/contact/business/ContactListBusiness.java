/*
 * Supplies a group's contact list either from the local cache or from the server, and ends by
 * posting a CloudContactWrapper through ContactWrapperEvent with this request's signature. The
 * first constructor prepares a server query unless onlyLocal is set. The second always reads the
 * cache for the given category ids. Constructing the object starts nothing: reload() picks the
 * path, running cache reads in a ContactBaseNoHttpBusiness via executeAsync and network reads as a
 * GET through the base class.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.ContactWrapperEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

import java.util.List;

/**
 * 获取联系人列表：只读本地时从缓存读取，否则向服务器请求；结果以 ContactWrapperEvent 发出
 *
 */
public class ContactListBusiness extends ContactBaseBusiness {

    /**
     * Copied into the wrapper on cache reads and on failures, so listeners can match the list to
     * its account.
     */
    private String userId;

    private String gid;

    /**
     * Null for the query constructor; when set, loadLocal looks contacts up by these ids instead
     * of reading the whole cached list.
     */
    private List cateIds;

    /**
     * Chooses the path in reload(). The category-id constructor forces it to true, which is why
     * that constructor sets no request parameters.
     */
    private boolean onlyLocal;

    public ContactListBusiness(Context context, String userId, String gid, int sortType, String sortKey, boolean onlyLocal) {
        super(context, gid);
        this.userId = userId;
        this.gid = gid;
        this.onlyLocal = onlyLocal;
        requestParams = new RequestParams();
        // Fixed query: limit 1150 and all=1, plus the caller's sort type and key; sortType 2 goes
        // out as "2".
        requestParams.put("limit", "1150");
        requestParams.put("all", "1");
        requestParams.put("sort", String.valueOf(sortType));
        requestParams.put("sort_key", sortKey);
    }

    /**
     * 按分类 id 列表从本地缓存读取联系人
     */
    public ContactListBusiness(Context context, String userId, String gid, List cateIds) {
        super(context, gid);
        this.userId = userId;
        this.gid = gid;
        this.cateIds = cateIds;
        this.onlyLocal = true;
    }

    /**
     * 重新加载：只读本地时在后台线程读缓存，否则发起网络请求
     */
    public void reload() {
        if (onlyLocal) {
            // The helper's doWork calls the outer loadLocal, so the posted wrapper carries this
            // request's signature, not the helper's.
            new ContactBaseNoHttpBusiness(context) {
                @Override
                protected void doWork() {
                    loadLocal();
                }
            }.executeAsync();
        } else {
            request(HttpRequestType.Get);
        }
    }

    private void loadLocal() {
        // With cateIds the cache is searched by those ids; otherwise the whole cached list for
        // userId in gid is read.
        ContactListResult2 result = cateIds != null
                ? ContactCacheBusiness.getInstance().findContactsByIds(userId, gid, cateIds, false)
                : ContactCacheBusiness.getInstance().findContactList(userId, gid, null, true, false);
        CloudContactWrapper wrapper = new CloudContactWrapper();
        wrapper.setUserId(userId);
        wrapper.setGroupId(gid);
        // The cache answers null when the account or the ids are missing; that is a failure.
        wrapper.setSuccess(result != null && result.state);
        if (result != null) {
            wrapper.setMessage(result.errorMessage);
            wrapper.addContacts(result.getMembers());
        }
        ContactWrapperEvent.postWrapper(wrapper, getSignature());
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("联系人列表success, statusCode:" + statusCode + ", " + content);
        // Parsing is given gid so the wrapper is tied to the requested group.
        CloudContactWrapper wrapper = CloudContactWrapper.fromJson(content, gid);
        ContactWrapperEvent.postWrapper(wrapper, getSignature());
    }

    @Override
    public String getUrl() {
        return buildUrl(new int[]{R.string.bde});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("联系人列表fail, statusCode:" + statusCode + ", " + content);
        // A failed request posts an empty wrapper with the same user and group ids as a cache
        // read, so one listener handles every outcome.
        CloudContactWrapper wrapper = new CloudContactWrapper();
        wrapper.setUserId(userId);
        wrapper.setGroupId(gid);
        wrapper.setSuccess(false);
        wrapper.setMessage(content);
        ContactWrapperEvent.postWrapper(wrapper, getSignature());
    }
}
