package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.CommonUI.helper.CacheHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Md5Util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads and writes the contact group list and member list from the local cache, keyed per current
 * account and the given user id.
 */
public class ContactCacheLoader extends RxTaskBase {

    private String cacheKey;

    //  联系人列表缓存KEY标识
    private static final String CONTACT_LIST_TAG = "ContactList8";

    //  联系人组缓存KEY标识
    private static final String GROUP_LIST_TAG = "GroupList8";

    private String userId;

    @Override
    public Validatable runTask() {
        MethodBeat.i(66293);
        ContactGroupResult result = loadCachedContacts();
        MethodBeat.o(66293);
        return result;
    }

    /**
     * Caching works only for a signed-in user, whose uid keys the cache.
     */
    protected boolean isCacheEnabled() {
        return !android.text.TextUtils.isEmpty(cacheKey);
    }

    public ContactCacheLoader(Context context, String userId) {
        super(context);
        MethodBeat.i(66287);
        this.userId = userId;
        // The cache key is taken from the account logged in at construction time, so a loader
        // built before switching accounts still reads the old account's entries.
        cacheKey = AccountUtil.getCurrentUid();
        MethodBeat.o(66287);
    }

    /**
     * Always returns a result with state true, even when nothing is cached or the cached JSON
     * fails to parse.
     */
    public ContactGroupResult loadCachedContacts() {
        MethodBeat.i(66288);
        ContactGroupResult result = new ContactGroupResult();
        result.setState(true);
        result.setExpanded(true);

        CacheHelper cacheHelper = new CacheHelper();
        String groupListStr = cacheHelper.get(getGroupListKey());
        // Without a group list the member list is not read either, so members are only returned
        // when groups are cached too.
        if (TextUtils.isEmpty(groupListStr)) {
            MethodBeat.o(66288);
            return result;
        }

        try {
            JSONArray jsonArray = new JSONArray(groupListStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject gives null for entries that are not objects; such entries are
                // still passed to the ContactGroup4 constructor.
                result.getGroups().add(new ContactGroup4(jsonArray.optJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String memberListStr = cacheHelper.get(getContactListKey());
        if (TextUtils.isEmpty(memberListStr)) {
            MethodBeat.o(66288);
            return result;
        }

        try {
            JSONArray jsonArray = new JSONArray(memberListStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                result.getMembers().add(new ContactItem(jsonArray.optJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(66288);
        return result;
    }

    /**
     * Saves the given result when it is subscribed to, then emits it. It emits an error only if
     * caching is enabled and the result reports failure.
     */
    public rx.Observable<ContactGroupResult> observeResult(final ContactGroupResult groupResult) {
        MethodBeat.i(66289);
        rx.Observable<ContactGroupResult> observable = rx.Observable.create(new Observable.OnSubscribe<ContactGroupResult>() {
            @Override
            public void call(Subscriber<? super ContactGroupResult> subscriber) {
                MethodBeat.i(66295);
                ContactGroupResult cached = saveCache(groupResult);
                // Nothing is emitted once the subscriber has left, but the cache write above has
                // already happened.
                if (!subscriber.isUnsubscribed()) {
                    if (isCacheEnabled() && cached.isFailed()) {
                        subscriber.onError(RxSimpleThrowable.wrap(cached));
                    } else {
                        subscriber.onNext(cached);
                        subscriber.onCompleted();
                    }
                }
                MethodBeat.o(66295);
            }
        });
        MethodBeat.o(66289);
        return observable;
    }

    // Stores the groups and members of a successful result in the cache.
    private ContactGroupResult saveCache(ContactGroupResult result) {
        MethodBeat.i(66290);
        // Null or unsuccessful results are returned unchanged and never overwrite the cache.
        if (result == null || !result.isState()) {
            MethodBeat.o(66290);
            return result;
        }

        CacheHelper cacheHelper = new CacheHelper();
        List<ContactGroup4> groupList = result.getGroups();
        // An empty or null list is stored as an empty string, which the loader treats as "nothing
        // cached".
        String groupListstr = "";
        if (groupList != null && !groupList.isEmpty()) {
            JSONArray array = new JSONArray();
            for (ContactGroup4 group : groupList) {
                JSONObject json = group.toJson();
                // Items whose toJson gives null are skipped rather than stored as null.
                if (json != null) {
                    array.put(json);
                }
            }
            groupListstr = array.toString();
        }
        cacheHelper.put(getGroupListKey(), groupListstr);

        List<ContactItem> contactList = result.getMembers();
        String contactListstr = "";
        if (contactList != null && !contactList.isEmpty()) {
            JSONArray array = new JSONArray();
            for (ContactItem contact : contactList) {
                JSONObject json = contact.toJson();
                if (json != null) {
                    array.put(json);
                }
            }
            contactListstr = array.toString();
        }
        cacheHelper.put(getContactListKey(), contactListstr);
        MethodBeat.o(66290);
        return result;
    }

    private String getContactListKey() {
        MethodBeat.i(66291);
        // Hashing the current uid, the user id and a tag gives each account and user pair separate
        // entries. Changing a tag string makes existing entries unreachable.
        String s = Md5Util.md5(cacheKey + userId + CONTACT_LIST_TAG);
        MethodBeat.o(66291);
        return s;
    }

    private String getGroupListKey() {
        MethodBeat.i(66292);
        String s = Md5Util.md5(cacheKey + userId + GROUP_LIST_TAG);
        MethodBeat.o(66292);
        return s;
    }
}
