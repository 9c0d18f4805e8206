package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.Util.AccountHelper;

/**
 * 单个联系人 通讯录联系人详情
 */
public class ContactFeedLoader extends BaseContactLoader<ContactInfo> {


    private String userId;
    private ContactEntity extraParam;

    /**
     * user_id and feed=1 are always sent; extraParam may add more fields, applied after them.
     */
    public ContactFeedLoader(Context context, String groupId, String userId, ContactEntity extraParam) {
        super(context, groupId);
        MethodBeat.i(63682);
        this.userId = userId;
        this.extraParam = extraParam;
        params.put("user_id", userId);
        params.put("feed", "1");
        if (extraParam != null) {
            extraParam.copyExtrasTo(params);
        }
        // Turns off the base debug mode for this request.
        debugMode = false;
        MethodBeat.o(63682);
    }

    /**
     * gid, userId and extraParam are set before the cache update because it reads them.
     */
    protected ContactInfo parseFeed(int code, String message) {
        MethodBeat.i(63683);
        ContactInfo result = ContactInfo.parse(message);
        result.gid = getView();
        result.userId = userId;
        result.extraParam = extraParam;
        // Only successful results touch the caches; see updateContactCache.
        updateContactCache(result);
        MethodBeat.o(63683);
        return result;
    }

    /**
     * The failure result still carries gid, userId and extraParam so the caller knows which
     * contact failed.
     */
    protected ContactInfo createFeedResult(int code, String message) {
        MethodBeat.i(63684);
        ContactInfo result = new ContactInfo();
        result.gid = getView();
        result.userId = userId;
        result.extraParam = extraParam;
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63684);
        return result;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(63685);
        String key = resolveString(R.string.bdh);
        MethodBeat.o(63685);
        return key;
    }

    @Override
    protected ContactInfo parseFailureResponse(int code, String message) {
        MethodBeat.i(63687);
        ContactInfo result = createFeedResult(code, message);
        MethodBeat.o(63687);
        return result;
    }

    @Override
    protected ContactInfo parseError(int code, String message) {
        MethodBeat.i(63688);
        ContactInfo result = parseFeed(code, message);
        MethodBeat.o(63688);
        return result;
    }

    /**
     * Copies category and pinyin from a fresh detail into the cached contact and saves it.
     */
    private void updateContactCache(ContactInfo contactInfo) {
        MethodBeat.i(63686);
        if (!contactInfo.isSuccess()) {
            MethodBeat.o(63686);
            return;
        }
        if (contactInfo.getDetails() != null) {
            MemoryCache.getInstance().put("contact_detial_position_cache", contactInfo.getDetails());
        }

        // If the contact can't be found or fetched, nothing is saved or posted.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(getView(), userId);

        if (contact == null) {
            MethodBeat.o(63686);
            return;
        }

        // Joins pcateName and cateName with one space when both are present, then turns dashes
        // into spaces. Example: "Sales-East" and "Team 2" give "Sales East Team 2".
        String cateName = "";

        if (!TextUtils.isEmpty(contactInfo.pcateName)) {
            cateName = contactInfo.pcateName;
        }

        if (!TextUtils.isEmpty(cateName) && !TextUtils.isEmpty(contactInfo.cateName)) {
            cateName += " ";
        }

        if (!TextUtils.isEmpty(contactInfo.cateName)) {
            cateName += contactInfo.cateName;
        }

        cateName = cateName.replace("-", " ");

        contact.setCateName(cateName);

        contact.setPinyinStr(contactInfo.pinyin_str);
        contact.setPinyinHasMore(contactInfo.pinyin_has_more);

        ContactCacheBusiness.getInstance().saveContact(contact);

        // contactInfo.userId is the constructor userId, so a null userId throws here; the
        // account's own contact record gets the new pinyin too.
        if (contactInfo.userId.equals(AccountHelper.getCurrentUid())) {
            AccountHelper.getContact(contactInfo.gid).setPinyinStr(contactInfo.pinyin_str);
            AccountHelper.getContact(contactInfo.gid).setPinyinHasMore(contactInfo.pinyin_has_more);
        }

        // A name event is posted only when the resolved group equals the session uid.
        if (TextUtils.equals(getView(), AccountHelper.getSessionUid())) {
            ContactNameEvent.post(getView());
        }
        MethodBeat.o(63686);

    }

}
