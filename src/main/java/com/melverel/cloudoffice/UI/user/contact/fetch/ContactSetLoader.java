package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronously fetches the group list and stores it on the current account.
 */
public class ContactSetLoader extends SyncApiTask {

    public ContactSetLoader(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        return buildKey(R.string.n5);
    }

    @Override
    @Deprecated
    public HttpResponse2 executeSync(HttpMethod method) {
        return super.executeSync(method);
    }

    /**
     * Runs on the calling thread, so it must not be called from the main thread; all parse errors
     * are swallowed.
     */
    public void getView() {
        HttpResponse2 httpResponse2 = super.executeSync(HttpMethod.Get);
        if (httpResponse2 != null) {
            String rawContent = httpResponse2.getBody();
            try {
                toTestDomain(rawContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void toTestDomain(final String content) throws JSONException {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSONObject json = new JSONObject(content);
        if (json.optInt("state") != 1) return;
        JSONObject data = json.optJSONObject("data");
        if (data == null) return;
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            // LinkedHashSet drops duplicates by the groups' equality while keeping server order;
            // no current-group reordering is applied here.
            Set<AccountManager2.AccountGroup> accountGroupSet = new LinkedHashSet<>();
            AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            int len = list.length();
            if (len > 0) {
                for (int i = 0; i < len; ++i) {
                    JSONObject json1 = list.optJSONObject(i);
                    if (json1 != null) {
                        accountGroupSet.add(new AccountManager2.AccountGroup(json1));
                    }
                }
                accountManager.setGroups(new ArrayList<>(accountGroupSet));
            } else {
                accountManager.clearGroups();
                accountManager.saveMetadataAsync();
            }
        }
    }
}
