package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the account's group list into AccountManager2 and always posts a ResetEvent afterwards,
 * even on parse errors.
 */
public class ContactListParser extends BaseNetworkTask {

    public ContactListParser(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        resolveHost(content);
        return null;
    }

    private void resolveHost(final String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.optInt("state") == 1) {
                JSONObject data = json.optJSONObject("data");
                if (data != null && data.length() > 0) {
                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        List<AccountManager2.AccountGroup> accountGroup = new ArrayList<>();
                        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                        // The gid resolved before parsing decides which group is current,
                        // overriding the server's flag.
                        String currentGid = accountManager.resolveCurrentGid();
                        int size = list.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = list.optJSONObject(i);
                            if (jsonObject != null) {
                                AccountManager2.AccountGroup accountGroup1 = new AccountManager2.AccountGroup(jsonObject);
                                // A group flagged current by the server is cleared when its name
                                // differs from the locally resolved gid.
                                if(accountGroup1.isCurrent()&&accountGroup1.getName()!=null&&currentGid!=null&&!currentGid.equals(accountGroup1.getName())){
                                    accountGroup1.setCurrent(false);
                                }
                                // Throws NullPointerException if a group has a null name, since
                                // only the earlier check guards against it.
                                if(accountGroup1.getName().equals(currentGid)){
                                    accountGroup1.setCurrent(true);
                                }
                                // Current groups are inserted at index 0, so the current one ends
                                // up first; if several are current, the last seen is first.
                                if(accountGroup1.isCurrent()) {
                                    accountGroup.add(0,accountGroup1);
                                }else{
                                    accountGroup.add(accountGroup1);
                                }
                            }
                        }
                        accountManager.setGroups(accountGroup);


                        // The raw response is saved as org settings only when a list was present
                        // and parsed.
                        SettingManager.getInstance().getOrgSettings().save(content);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ResetEvent.post();
    }

    /**
     * Same group parsing as resolveHost, but skips responses for a different user id and neither
     * saves settings nor posts ResetEvent.
     */
    public static void toTestDomain(String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.optInt("state") == 1) {
                String user_id = json.optString("user_id");
                // Guards against applying a response that arrived after the account switched.
                if (!TextUtils.equals(AccountUtil.getCurrentUid(), user_id)) {
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                if (data != null && data.length() > 0) {
                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        List<AccountManager2.AccountGroup> accountGroup = new ArrayList<>();
                        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                        String currentGid = accountManager.resolveCurrentGid();
                        int size = list.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = list.optJSONObject(i);
                            if (jsonObject != null) {
                                AccountManager2.AccountGroup accountGroup1 = new AccountManager2.AccountGroup(jsonObject);
                                if(accountGroup1.isCurrent()&&accountGroup1.getName()!=null&&currentGid!=null&&!currentGid.equals(accountGroup1.getName())){
                                    accountGroup1.setCurrent(false);
                                }
                                if(accountGroup1.getName().equals(currentGid)){
                                    accountGroup1.setCurrent(true);
                                }
                                if(accountGroup1.isCurrent()) {
                                    accountGroup.add(0,accountGroup1);
                                }else{
                                    accountGroup.add(accountGroup1);
                                }
                            }
                        }
                        accountManager.setGroups(accountGroup);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        ResetEvent.post();
    }

    @Override
    public void executeRequest(HttpMethod method) {
        super.executeRequest(method);
    }

    @Override
    public String detach() {
        return buildKey(R.string.n5);
    }
}
