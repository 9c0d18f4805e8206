package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联系人权限返回结果实体类
 */
public class ContactAuthorityResult extends BaseResponse {
    private List<ContactAuthority> authorities;

    public List<ContactAuthority> getAuthorities() {
        return authorities;
    }

    public void addAuthority(ContactAuthority authority) {
        MethodBeat.i(63113);
        if (authorities == null) {
            authorities = new ArrayList<>();
        }
        authorities.add(authority);
        MethodBeat.o(63113);
    }

    /**
     * Only reads the list when state is 1. Entries without a "purviews" object are dropped. An
     * entry that is not an object makes auth null and throws; that exception is caught, and the
     * authorities gathered before it are kept.
     */
    public static ContactAuthorityResult parseAuthorities(String json) {
        MethodBeat.i(63114);

        ContactAuthorityResult result = new ContactAuthorityResult();
        try {
            JSONObject data = new JSONObject(json);
            parseBaseFields(result, data);

            if (result.isState()) {
                JSONObject jdata = data.optJSONObject("data");
                if (jdata != null) {
                    JSONArray jlist = jdata.optJSONArray("list");
                    if (jlist != null) {
                        int len = jlist.length();

                        for (int i = 0; i < len; i++) {
                            JSONObject auth = jlist.optJSONObject(i);
                            JSONObject jauth = auth.optJSONObject("purviews");
                            if (jauth != null) {
                                String gid = auth.optString("gid");
                                ContactAuthority authority = new ContactAuthority(jauth);
                                authority.setGid(gid);
                                // The user id and the account are both set to the current uid, not
                                // to any value from the response.
                                authority.setUserId(AccountUtil.getCurrentUid());
                                authority.setAccount(AccountUtil.getCurrentUid());

                                result.addAuthority(authority);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(63114);
        return result;
    }
}
