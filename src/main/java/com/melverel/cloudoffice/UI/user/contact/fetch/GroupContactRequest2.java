package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.prefs.SettingsStore;

/**
 * 按分类同步获取联系人列表
 *
 */
public class GroupContactRequest2 extends ContactNewBase {

    private String cateId;
    private String uid;
    private boolean useCache;

    /**
     * Same parameter rules as ContactListRequest2: a cate id disables the notice_time path, and
     * notice_time needs a stored time plus a non-empty local cache.
     */
    public GroupContactRequest2(Context context, String uid, String gid, String cateId, boolean useCache) {
        super(context, gid);
        MethodBeat.i(63752);
        this.cateId = cateId;
        this.uid = uid;
        this.useCache = useCache;
        debugMode = false;
        params = new RequestParams();
        if (!TextUtils.isEmpty(cateId)) {
            params.put("cate_id", cateId);
        }
        params.put("limit", "1150");
        params.putInt("all", 1);
        if (!TextUtils.isEmpty(this.cateId)) {
            this.useCache = false;
        }
        if (this.useCache) {
            SettingsStore setting = SettingsStore.create(this.context);
            String noticeTime = setting.getString(this.uid, getView());
            if (!TextUtils.isEmpty(noticeTime) && ContactCacheBusiness.getInstance().countContacts(uid, gid, null) > 0) {
                params.put("notice_time", noticeTime);
            }
        }
        MethodBeat.o(63752);
    }

    /**
     * Blocking call; returns null for no response or any status other than 200, so callers must
     * check for null.
     */
    public ContactListResult2 loadSync() {
        MethodBeat.i(63753);
        HttpResponse2 response = super.executeSync(HttpMethod.Get);
        if (response != null && response.getStatusCode() == 200) {
            ContactListResult2 result = ContactListResult2.parseMembers(response.getBody(), getView());
            result.setGroupId(getView());
            // The cate id is stored as the group name, matching what ContactListRequest2 sets, so
            // the retry's local count uses the same key.
            result.setGroupName(cateId);
            result.setFlagged(useCache);
            MethodBeat.o(63753);
            return result;
        }
        MethodBeat.o(63753);
        return null;
    }

    @Override
    public String detach() {
        MethodBeat.i(63754);
        String string = getStringRes(R.string.bdq);
        MethodBeat.o(63754);
        return string;
    }

}
