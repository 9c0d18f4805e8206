package com.melverel.cloudoffice.UI.user.account.provider;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.account.entity.AccountResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账户综合信息
 * {
 *       "data": {
 *          "user": { },
 *          "groups": [ ],
 *          "invites": [ ],
 *          "config": { },
 *          "last_time": ""
 *      }
 *  }
 *
 */
public class AccountInfo extends AccountResponse {

    /**
     * The caller's user id, kept alongside the parsed data so it can be checked with hasUserName.
     */
    private String userName;
    private boolean userLoaded;
    /**
     * Each flag records whether the key exists in data, even when its value is null or empty.
     */
    private boolean groupsLoaded;
    private boolean invitesLoaded;
    private boolean configLoaded;

    private AccountBundle extras;

    /**
     * 获取解析得到的账户数据
     */
    public AccountBundle getExtras() {
        return extras;
    }

    /**
     * 判断是否设置了用户名
     */
    boolean hasUserName() {
        return !TextUtils.isEmpty(userName);
    }

    boolean isUserLoaded() {
        return userLoaded;
    }

    boolean isGroupsLoaded() {
        return groupsLoaded;
    }

    boolean isConfigLoaded() {
        return configLoaded;
    }

    /**
     * A parse that reached last_time always adds a key, so this is true after any successful parse
     * with data.
     */
    boolean hasExtras() {
        return extras != null && extras.getKeyValues() != null && !extras.getKeyValues().isEmpty();
    }

    boolean isInvitesLoaded() {
        return invitesLoaded;
    }

    private AccountBundle ensureExtras() {
        if (extras == null) {
            extras = new AccountBundle();
        }
        return extras;
    }

    /**
     * Returns the inverse of success, so a response that reported success counts as not valid.
     */
    @Override
    public boolean isValid() {
        return !success;
    }

    /**
     * 解析用户综合数据
     *
     * @param response 网络返回的json数据
     * @param userName 用户数据所属的用户ID
     * @return 返回解析完成的用户综合数据对象
     */
    public static AccountInfo parse(String response, String userName) {
        // 解析主体数据
        AccountInfo info = new AccountInfo();
        info.userName = userName;
        try {
            final JSONObject json = new JSONObject(response);
            parseResponse(info, json);
            // On failure or when data is missing, no extras are created and getExtras stays null.
            if (!info.isSuccess()) {
                return info;
            }
            // "data": {...}
            final JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return info;
            }

            // "user": { }
            info.userLoaded = data.has("user");
            if (info.userLoaded) {
                // A user key holding a non-object value gives UserInfo a null object.
                UserInfo user = new UserInfo(data.optJSONObject("user"));
                info.ensureExtras().setAccount(user);
            }
            // "groups": [ ]
            info.groupsLoaded = data.has("groups");
            if (info.groupsLoaded) {
                final JSONArray groups = data.optJSONArray("groups");
                if (groups != null) {
                    final int groupsCount = groups.length();
                    for (int i = 0; i < groupsCount; i++) {
                        // Non-object entries give GroupInfo a null object rather than being
                        // skipped.
                        GroupInfo group = new GroupInfo(groups.optJSONObject(i));
                        info.ensureExtras().addGroup(group);
                    }
                }
            }
            // "invites": [ ]
            info.invitesLoaded = data.has("invites");
            if (info.invitesLoaded) {
                final JSONArray invites = data.optJSONArray("invites");
                if (invites != null) {
                    final int invitesCount = invites.length();
                    for (int i = 0; i < invitesCount; i++) {
                        InviteInfo member = new InviteInfo(invites.optJSONObject(i));
                        info.ensureExtras().addMember(member);
                    }
                }
            }
            // "config": { }
            info.configLoaded = data.has("config");
            if (info.configLoaded) {
                final JSONObject config = data.optJSONObject("config");
                if (config != null) {
                    Iterator<String> itera = config.keys();
                    while (itera.hasNext()) {
                        String key = itera.next();
                        // upload_config is flattened into two keys holding the domain and
                        // img_domain arrays as JSON text; other nested values are stored as
                        // optString text.
                        if ("upload_config".equals(key)) {
                            JSONObject subItem = config.optJSONObject("upload_config");
                            if (subItem != null) {
                                JSONArray array = subItem.optJSONArray("domain");
                                if (array != null) {
                                    KeyValue pair = new KeyValue("upload_config_domain", array.toString());
                                    info.ensureExtras().addKeyValue(pair);
                                }

                                array = subItem.optJSONArray("img_domain");
                                if (array != null) {
                                    KeyValue pair = new KeyValue("upload_config_img_domain", array.toString());
                                    info.ensureExtras().addKeyValue(pair);
                                }
                            }
                        } else {
                            KeyValue keyValue = new KeyValue(key, config.optString(key));
                            info.ensureExtras().addKeyValue(keyValue);
                        }
                    }
                }
            }
            // 全局信息最后更新时间
            String lastTime = data.optString("last_time");
            KeyValue keyValue = new KeyValue("account_info_last_update_time", lastTime);
            info.ensureExtras().addKeyValue(keyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

}
