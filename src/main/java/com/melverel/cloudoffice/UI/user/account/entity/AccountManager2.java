package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.UserProfile;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.provider.AccountBundle;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore;
import com.melverel.cloudoffice.UI.user.account.provider.GroupInfo;
import com.melverel.cloudoffice.UI.user.account.provider.InviteInfo;
import com.melverel.cloudoffice.UI.user.account.provider.UserInfo;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.VIPUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManager2 {
    // Fields
    private String token;
    private String currentGid = null;
    private String uploadDomain = null;
    private String imgUploadDomain = null;
    private ArrayList<String> uploadDomains;
    private HashMap<String, String> configMap;
    private UserProfile account;
    private AccountBundle accountProvider;
    private AccountSettings settings;
    private String ownerId;
    private String ownerName;
    private List<AccountGroup> groups;
    private String cookies;
    private List<AccountDetail> details;

    private String idcHost;
    private String qrcodeHost;

    /**
     * Leaves every field null; the getters guard the provider and settings, but methods that use
     * the provider directly need the other constructor.
     */
    public AccountManager2() {

    }

    /**
     * Copies groups and invites from the provider into thread-safe lists. A null list from the
     * provider leaves an empty one. Owner, cookies and hosts are copied once here and do not
     * follow later changes in the provider.
     */
    public AccountManager2(UserProfile account, AccountBundle accountProvider) {
        MethodBeat.i(68285);
        this.account = account;
        this.accountProvider = accountProvider;
        settings = new AccountSettings(accountProvider.getAccount());
        // CopyOnWriteArrayList lets the loops that are not synchronized iterate while groups are
        // added or removed elsewhere.
        groups = new CopyOnWriteArrayList();
        List<GroupInfo> groupInfoList = accountProvider.getGroups();
        if (groupInfoList != null) {
            for (GroupInfo group : groupInfoList) {
                groups.add(new AccountGroup(group));
            }
        }

        details = new CopyOnWriteArrayList();
        List<InviteInfo> inviteInfoList = accountProvider.getMembers();
        if (inviteInfoList != null) {
            for (InviteInfo inviteInfo : inviteInfoList) {
                details.add(new AccountDetail(inviteInfo));
            }
        }


        this.ownerId = account.getOwnerId();
        this.ownerName = account.getOwnerName();
        this.cookies = account.getCookies();
        this.qrcodeHost = settings.getQrcodeHost();
        this.idcHost = settings.getIdcHost();

        MethodBeat.o(68285);
    }

    /** 登录用户的 id；未登录的空帐号返回 null */
    public String getUserId() {
        return account == null ? null : account.getUserId();
    }

    public String getUid() {
        return getUserId();
    }

    /** 当前组织的 code，即当前组织 id（请求地址与 gid 参数中的组织） */
    public String getUserCode() {
        return getCurrentGid();
    }

    public String getCurrentUserCode() {
        return getUserId();
    }

    /** 帐号资料（手机号、国家码、邮箱...），与 getAccount 相同 */
    public UserProfile getAccountInfo() {
        return account;
    }

    public UserProfile getProfile() {
        return account;
    }

    public UserProfile getSafeInfo() {
        return account;
    }

    public UserProfile getSecurityInfo() {
        return account;
    }

    public UserProfile getMobileInfo() {
        return account;
    }

    public UserProfile gid() {
        return account;
    }

    public String getMobile() {
        return account == null ? null : account.getMobile();
    }

    public String getCookie() {
        return getCookies();
    }

    public void setValid(boolean valid) {
        setAccountState(valid);
    }

    public void setEnabled(boolean enabled) {
        setAccountState(enabled);
    }

    /** 头像地址的前缀 */
    public String getFaceUrlPrefix() {
        return getFacePrefix();
    }

    public String getAvatarBaseUrl() {
        return getFacePrefix();
    }

    /** 图片地址的前缀 */
    public String getImageHost() {
        return getImgPrefix();
    }

    public String getCurrentCid() {
        return resolveCurrentGid();
    }

    public void setGroupId(String gid) {
        setCurrentGid(gid);
    }

    public List<AccountGroup> getGroupList() {
        return getGroups();
    }

    public boolean hasGroup(String gid) {
        return findGroup(gid) != null;
    }

    public boolean containsGroup(String gid) {
        return findGroup(gid) != null;
    }

    public boolean isMemberOfGroup(String gid) {
        return findGroup(gid) != null;
    }

    /** 当前组织 id */
    public String getGroupId() {
        return resolveCurrentGid();
    }

    public String getGid() {
        return resolveCurrentGid();
    }

    public String getMainGroupId() {
        return resolveCurrentGid();
    }

    public String getName() {
        return getUserName();
    }

    public String getUsername() {
        return getUserName();
    }

    public UserProfile getUserInfo() {
        return account;
    }

    public String getFaceBaseUrl() {
        return getFacePrefix();
    }

    /** 图片、消息文件和上传所用的地址 */
    public String getPictureHost() {
        return getImgPrefix();
    }

    public String getBaseUrl() {
        return getMsgPrefix();
    }

    public String getUploadHost() {
        return getCurrentUploadDomain();
    }

    /** 接口所用的主域名 */
    public String getApiHost() {
        return getPrimaryDomain();
    }

    public String getUrlPrefix() {
        return getPrimaryDomain();
    }

    /** 上传失败后换用下一个上传域名 */
    public void onUploadFailed() {
        switchUploadDomain();
    }

    public void resetUploadStatus() {
        switchUploadDomain();
    }

    /** 上传所用的密钥，由派发接口给出 */
    private String userKey;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /** 把帐号的当前状态存入本地 */
    public void save() {
        saveMetadataAsync();
    }

    public String getUserName() {
        return account == null ? null : account.getUserName();
    }

    /** 用户头像(中尺寸) */
    public String getFaceUrl() {
        return account == null ? null : account.getFaceM();
    }

    public String getCurrentGid() {
        return resolveCurrentGid();
    }

    /** 当前用户设置的手势密码；没有设置时为 null */
    public String getGestureLock() {
        String pwd = com.melverel.cloudoffice.prefs.SecurePrefs.getSecureToken();
        return android.text.TextUtils.isEmpty(pwd) ? null : pwd;
    }

    public String getCurrentGroupId() {
        return resolveCurrentGid();
    }

    public AccountGroup getGroup(String gid) {
        return findGroup(gid);
    }

    public int getPinnedGroupCount() {
        return countPinnedGroups();
    }

    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    /** 待处理的组织邀请 */
    public List<AccountDetail> getInvitations() {
        return getDetails();
    }

    /** 第一条待处理的邀请；没有邀请时为 null */
    public AccountDetail getInviteInfo() {
        List<AccountDetail> invitations = getDetails();
        return invitations == null || invitations.isEmpty() ? null : invitations.get(0);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLastUpdateTime() {
        MethodBeat.i(68286);
        if (accountProvider != null) {
            String updateTime = accountProvider.getValue("account_info_last_update_time");
            MethodBeat.o(68286);
            return updateTime;
        }

        MethodBeat.o(68286);
        return null;
    }

    public UserProfile getAccount() {
        return account;
    }

    public AccountBundle getAccountProvider() {
        return accountProvider;
    }

    public void setAccountState(boolean isValid) {
        MethodBeat.i(68287);
        if (account != null) {
            account.setValid(isValid);
        }
        MethodBeat.o(68287);
    }

    /**
     * Returns true when no account is attached, so only an account explicitly marked invalid reads
     * as invalid.
     */
    public boolean isAccountValid() {
        MethodBeat.i(68288);
        if (account != null) {
            boolean checkValid = account.isValid();
            MethodBeat.o(68288);
            return checkValid;
        } else {
            MethodBeat.o(68288);
            return true;
        }
    }


    public String getAccountName() {
        MethodBeat.i(68289);
        if (account != null) {
            String accountName = account.getAccountName();
            MethodBeat.o(68289);
            return accountName;
        }

        MethodBeat.o(68289);
        return null;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /** 登录信息(用户资料)；空帐号返回 null */
    public UserProfile getLoginInfo() {
        return account;
    }

    /**
     * 授权数据即登录 cookie；退出登录时置为 null，之后的请求不再带旧的 cookie。
     */
    public void setAuthData(String authData) {
        this.cookies = authData;
        if (account != null) {
            account.setCookie(authData);
        }
    }

    /**
     * 从帐号存储重新读取当前用户的资料、组织、邀请和配置；存储中没有该用户时保持不变。
     */
    public synchronized void refresh() {
        if (account == null) {
            return;
        }
        AccountManager2 fresh = com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2.getInstance().getAccountEntityByUserId(getUserId());
        if (fresh == null) {
            return;
        }
        this.account = fresh.account;
        this.accountProvider = fresh.accountProvider;
        this.settings = fresh.settings;
        this.groups = fresh.groups;
        this.details = fresh.details;
        this.ownerId = fresh.ownerId;
        this.ownerName = fresh.ownerName;
        this.cookies = fresh.cookies;
        this.idcHost = fresh.idcHost;
        this.qrcodeHost = fresh.qrcodeHost;
    }

    /** 帐号是否还需设置登录密码(如验证码登录、第三方登录后未设过密码)，存于帐号的键值 */
    public boolean isNeedSetPassword() {
        return accountProvider != null && "1".equals(accountProvider.getValue(KEY_NEED_SET_PASSWORD));
    }

    public void setNeedSetPassword(boolean needSetPassword) {
        if (accountProvider != null) {
            accountProvider.putValue(KEY_NEED_SET_PASSWORD, needSetPassword ? "1" : "0");
        }
    }

    private static final String KEY_NEED_SET_PASSWORD = "need_set_password";

    /**
     * 用户资料：本人取自帐号，其他人取自当前组织的联系人；都没有时返回 null。
     */
    public AccountEntity.AccountProfile findProfile(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        if (uid.equals(getUserId())) {
            return new AccountEntity.AccountProfile(uid, getUserName(), getFaceUrl());
        }
        com.melverel.cloudoffice.UI.user.contact.entity.CloudContact contact = CloudContactHelper.getInstance().getContact(uid);
        if (contact == null) {
            return null;
        }
        return new AccountEntity.AccountProfile(uid, contact.getUserName(), contact.getFaceUrl());
    }

    public String getIdcHost() {
        return idcHost;
    }

    public String getQrcodeHost() {
        return qrcodeHost;
    }

    public String getFacePrefix() {
        MethodBeat.i(68290);
        if (accountProvider != null) {
            String facePrefix = accountProvider.getValue("face_prefix");
            MethodBeat.o(68290);
            return facePrefix;
        }

        MethodBeat.o(68290);
        return null;
    }

    /**
     * 缩略图前缀
     */
    public String getThumbPrefix() {
        MethodBeat.i(68291);
        if (accountProvider != null) {
            String thumbPrefix = accountProvider.getValue("thumb_prefix");
            MethodBeat.o(68291);
            return thumbPrefix;
        }
        MethodBeat.o(68291);
        return null;
    }

    public String getMsgPrefix() {
        MethodBeat.i(68292);
        if (accountProvider != null) {
            String msgPrefix = accountProvider.getValue("msg_prefix");
            MethodBeat.o(68292);
            return msgPrefix;
        }
        MethodBeat.o(68292);
        return null;
    }

    /**
     * 获取图片前缀
     */
    public String getImgPrefix() {
        MethodBeat.i(68293);
        if (accountProvider != null) {
            String imgPrefix = accountProvider.getValue("img_prefix");
            MethodBeat.o(68293);
            return imgPrefix;
        }

        MethodBeat.o(68293);
        return null;
    }

    public String getIdcConfig() {
        MethodBeat.i(68294);
        if (accountProvider != null) {
            String idcConfig = accountProvider.getValue("idc_config");
            MethodBeat.o(68294);
            return idcConfig;
        }

        MethodBeat.o(68294);
        return null;
    }

    public String getQrcodeConfig() {
        MethodBeat.i(68295);
        if (accountProvider != null) {
            String qrcodeConfig = accountProvider.getValue("qrcode_config");
            MethodBeat.o(68295);
            return qrcodeConfig;
        }

        MethodBeat.o(68295);
        return null;
    }

    public String getUploadConfigDomain() {
        MethodBeat.i(68296);
        if (accountProvider != null) {
            String uploadConfigDomain = accountProvider.getValue("upload_config_domain");
            MethodBeat.o(68296);
            return uploadConfigDomain;
        }

        MethodBeat.o(68296);
        return null;
    }

    public String getUploadConfigImgDomain() {
        MethodBeat.i(68297);
        if (accountProvider != null) {
            String uploadConfigImgDomain = accountProvider.getValue("upload_config_img_domain");
            MethodBeat.o(68297);
            return uploadConfigImgDomain;
        }

        MethodBeat.o(68297);
        return null;
    }

    /**
     * idc列表
     */
    public List<String> getIdcList() {
        MethodBeat.i(68298);
        String idcConfig = getIdcConfig();
        if (TextUtils.isEmpty(idcConfig)) {
            MethodBeat.o(68298);
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(idcConfig);
            int count = jsonArray.length();
            List<String> realList = null;
            if (count > 0) {
                realList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String host = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(host) && !realList.contains(host)) {
                        realList.add(host);
                    }
                }

                //默认加一个可用的主域名
                if (realList.size() > 0) {
                    // The marker goes at index 0, so callers see it first and real hosts start at
                    // index 1. It is added only when at least one host survived the filter.
                    realList.add(0, "default_idc");
                }

            }

            MethodBeat.o(68298);

            return realList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(68298);
        return null;
    }

    public String getPrimaryDomain() {
        MethodBeat.i(68299);
        if (settings != null) {
            String primaryDomain = settings.getPrimaryDomain();
            MethodBeat.o(68299);
            return primaryDomain;
        }

        MethodBeat.o(68299);
        return null;
    }

    public String getSecondaryDomain() {
        MethodBeat.i(68300);
        if (settings != null) {
            String secondaryDomain = settings.getSecondaryDomain();
            MethodBeat.o(68300);
            return secondaryDomain;
        }

        MethodBeat.o(68300);
        return null;
    }

    public AccountSettings getSettings() {
        return settings;
    }

    public boolean isCurrentGroupActive() {
        MethodBeat.i(68301);
        AccountGroup currentGroup = getCurrentGroup();
        boolean active = currentGroup != null && currentGroup.isValid();
        MethodBeat.o(68301);
        return active;
    }

    public boolean isGroupActive(String gid) {
        MethodBeat.i(68302);
        AccountGroup accountGroup = findGroup(gid);
        boolean active = accountGroup != null && accountGroup.isValid();
        MethodBeat.o(68302);
        return active;
    }

    /**
     * Created on demand, so callers always get a list. It is the live list, not a copy.
     */
    public List<AccountGroup> getGroups() {
        MethodBeat.i(68303);
        if (groups == null) {
            groups = new CopyOnWriteArrayList();
        }
        List<AccountGroup> accountGroups = groups;
        MethodBeat.o(68303);
        return accountGroups;
    }

    /**
     * Archived groups are not counted, even when they are pinned.
     */
    public int countPinnedGroups() {
        MethodBeat.i(68304);
        int count = 0;
        for (AccountGroup accountGroup : getGroups()) {
            if (accountGroup.isPinned() && !accountGroup.isArchived()) {
                count++;
            }
        }
        MethodBeat.o(68304);
        return count;
    }

    /**
     * Unlike countPinnedGroups, this keeps archived groups.
     */
    public List<AccountGroup> getNonPinnedGroups() {
        MethodBeat.i(68305);
        List<AccountGroup> groups = getGroups();
        List<AccountGroup> normalGroups = new ArrayList<>();
        for (AccountGroup group : groups) {
            if (!group.isPinned()) {
                normalGroups.add(group);
            }
        }
        MethodBeat.o(68305);
        return normalGroups;
    }

    public int countActiveGroups() {
        MethodBeat.i(68306);
        int count = 0;
        for (AccountGroup group : getGroups()) {
            if (!group.isArchived()) {
                count++;
            }
        }
        MethodBeat.o(68306);
        return count;
    }

    /**
     * Hands the pending invite details to the caller once. The list and the provider's invites are
     * cleared and the metadata saved, so a second call returns an empty list. Nothing is saved
     * when there was nothing to drain.
     */
    public List<AccountDetail> drainDetails() {
        MethodBeat.i(68307);
        List<AccountDetail> drainedDetails = new ArrayList<>();

        if (details != null && !details.isEmpty()) {
            drainedDetails.addAll(details);
            details.clear();
            accountProvider.clearMembers();
            saveMetadataAsync();
        }

        MethodBeat.o(68307);
        return drainedDetails;
    }

    public String getCookies() {
        return cookies;
    }

    public String getCookieValue() {
        return cookies;
    }

    /**
     * Appends the language cookie to the stored cookies. A null cookie string is treated as empty,
     * so the header is never null. Example: cookies "a=1;" and language "en" give
     * "a=1;115_lang=en;".
     */
    public String buildCookieHeader() {
        MethodBeat.i(68308);
        String languageCookie = "115_lang=" + LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getLanguageCode() + ";";
        String cookieHeader = getCookies();
        if (cookieHeader == null) {
            cookieHeader = "";
        }
        cookieHeader += languageCookie;
        MethodBeat.o(68308);
        return cookieHeader;
    }

    /**
     * Removes the first group with the given gid from the list and the provider, saves the
     * metadata, and prunes contacts of the current user. Returns false when no group matches.
     */
    public synchronized boolean removeGroup(String gid) {
        MethodBeat.i(68309);
        Logger.debug("Group", "delete gid = " + "removeGroup = " + gid);
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                AccountGroup group = groups.get(i);
                if (group.getGid().equals(gid)) {

                    groups.remove(group);
                    accountProvider.removeGroup(gid);
                    saveMetadataAsync();
                    Logger.debug("Group", "delete gid = " + group.getGid() + " var gid = " + gid);
                    CloudContactHelper.removeDeletedContacts(YYWCloudOfficeApplication.getInstance().getCurrentUser());
                    MethodBeat.o(68309);
                    return true;
                }
            }
        }
        MethodBeat.o(68309);
        return false;
    }

    /**
     * Empties both the in-memory list and the provider, and resets the current id to null.
     * Metadata is not saved here.
     */
    public synchronized void clearGroups() {
        MethodBeat.i(68310);
        List<AccountGroup> groups = getGroups();
        if (groups != null) {
            groups.clear();
        }

        if (accountProvider != null) {
            accountProvider.clearGroups();
        }

        currentGid = null;

        MethodBeat.o(68310);
    }

    /**
     * Removes a group that was deleted elsewhere and, if it was the current group, makes the first
     * remaining group current. Does nothing when either id is null or the group is unknown.
     */
    public synchronized void onGroupRemoved(String deleteGid) {
        MethodBeat.i(68311);
        if (deleteGid == null || currentGid == null) {
            MethodBeat.o(68311);
            return;
        }
        AccountGroup group = findGroup(deleteGid);
        if (group == null) {
            MethodBeat.o(68311);
            return;
        }
        // removeGroup also persists the change and prunes contacts; it runs before the
        // current-group check so the list no longer holds the deleted group when a new first group
        // is chosen.
        removeGroup(deleteGid);

        // 删除的组，不是当前组不需要重新Check
        if (!deleteGid.equals(currentGid)) {
            MethodBeat.o(68311);
            return;
        }

        if (groups != null && groups.size() != 0) {
            AccountGroup firstGroup = groups.get(0);
            // The flag is set on the new group first. setCurrentGid then clears it on every other
            // group and saves, because the id differs from the deleted one.
            firstGroup.setCurrent(true);
            setCurrentGid(firstGroup.getGid());
            MethodBeat.o(68311);
            return;
        }

        //没有组了，直接置空当前组
        currentGid = "";
        MethodBeat.o(68311);
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    /**
     * Returns the live list, so a caller's changes affect what drainDetails later returns.
     */
    public List<AccountDetail> getDetails() {
        MethodBeat.i(68312);
        if (details == null) {
            details = new ArrayList<>();
        }
        List<AccountDetail> accountDetails = details;
        MethodBeat.o(68312);
        return accountDetails;
    }

    public boolean isSslEnabled() {
        MethodBeat.i(68313);
        boolean ssl = "1".equals(accountProvider.getValue("ssl_status"));
        MethodBeat.o(68313);
        return ssl;
    }

    /**
     * Stores the flag as a string ("1" means on, see isSslEnabled) and then rewrites the stored
     * face, thumb and msg prefixes to the matching scheme.
     */
    public void setSslStatus(int sslStatus) {
        MethodBeat.i(68314);
        accountProvider.putValue("ssl_status", String.valueOf(sslStatus));
        applyPrefixes();
        MethodBeat.o(68314);
    }

    public void setFacePrefix(String facePrefix) {
        MethodBeat.i(68315);
        accountProvider.putValue("face_prefix", facePrefix);
        MethodBeat.o(68315);
    }

    public void setThumbPrefix(String thumbPrefix) {
        MethodBeat.i(68316);
        accountProvider.putValue("thumb_prefix", thumbPrefix);
        MethodBeat.o(68316);
    }

    public void setMsgPrefix(String msgPrefix) {
        MethodBeat.i(68317);
        accountProvider.putValue("msg_prefix", msgPrefix);
        MethodBeat.o(68317);
    }

    /**
     * Must run after ssl_status is written, because toSchemeMatchingSsl reads the new flag for
     * each prefix.
     */
    private void applyPrefixes() {
        MethodBeat.i(68318);
        setFacePrefix(toSchemeMatchingSsl(getFacePrefix()));
        setThumbPrefix(toSchemeMatchingSsl(getThumbPrefix()));
        setMsgPrefix(toSchemeMatchingSsl(getMsgPrefix()));
        MethodBeat.o(68318);
    }

    private String toSchemeMatchingSsl(String url) {
        MethodBeat.i(68319);
        if (!TextUtils.isEmpty(url)) {
            if (isSslEnabled()) {
                if (url.startsWith("http://")) {
                    url = url.replaceFirst("http://", "https://");
                }
            } else if (url.startsWith("https://")) {
                url = url.replaceFirst("https://", "http://");
            }
        }
        MethodBeat.o(68319);
        return url;
    }

    /**
     * 按 gid 查询群
     */

    public synchronized AccountGroup findGroup(String gid) {
        MethodBeat.i(68320);
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                AccountGroup group = groups.get(i);
                if (group != null && group.getGid().equals(gid)) {

                    AccountGroup accountGroup = groups.get(i);
                    MethodBeat.o(68320);
                    return accountGroup;
                }
            }
        }
        MethodBeat.o(68320);
        return null;
    }

    /**
     * Lazily fills the current id from the group flagged current when the id is null or empty.
     * Only the first flagged group counts. The result stays null or empty if no group is flagged.
     */
    public String resolveCurrentGid() {
        MethodBeat.i(68321);
        if (TextUtils.isEmpty(currentGid) && getGroups().size() > 0) {
            for (AccountGroup group : getGroups()) {
                if (group != null && group.isCurrent()) {
                    currentGid = group.getGid();
                    break;
                }
            }
        }
        MethodBeat.o(68321);
        return currentGid;
    }

    public boolean isGroupPinned(String gid) {
        MethodBeat.i(68322);
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(68322);
            return false;
        }

        for (AccountGroup group : getGroups()) {
            if (group != null && gid.equals(group.getGid())) {
                boolean pinned = group.isPinned();
                MethodBeat.o(68322);
                return pinned;
            }
        }

        MethodBeat.o(68322);
        return false;
    }

    public AccountGroup getCurrentGroup() {
        MethodBeat.i(68323);
        AccountGroup accountGroup = findGroup(resolveCurrentGid());
        MethodBeat.o(68323);
        return accountGroup;
    }

    /**
     * Ignores null or empty ids and repeats of the current id, so listeners are not notified
     * twice. Otherwise it moves the current flag to the matching group and clears it on all
     * others. Metadata is saved only when groups exist, but onCurrentGroupChanged runs in either
     * case.
     */
    public void setCurrentGid(String currentGid) {
        MethodBeat.i(68324);
        if (TextUtils.isEmpty(currentGid)) {
            MethodBeat.o(68324);
            return;
        }

        if (!TextUtils.isEmpty(this.currentGid) && this.currentGid.equals(currentGid)) {
            MethodBeat.o(68324); //跟旧的 Gid 一样，不更新
            return;
        }

        this.currentGid = currentGid;
        if (getGroups().size() > 0) {
            for (AccountGroup group : getGroups()) {
                if (group != null) {
                    // The id is stored even when no group matches it; in that case every group
                    // ends up not current.
                    group.setCurrent(this.currentGid.equals(group.getGid()));
                }
            }
            saveMetadataAsync();
        }
        AccountUtil.onCurrentGroupChanged();
        MethodBeat.o(68324);
    }

    /**
     * True when any group other than the current one has unreads above zero. The current id is
     * read once, so a concurrent switch does not change which group is skipped.
     */
    public synchronized boolean hasUnreadInOtherGroups() {
        MethodBeat.i(68325);
        String currentGid = this.currentGid;
        for (AccountGroup group : groups) {
            // 相同的组不计算
            if (group.getGid().equals(currentGid))
                continue;

            if (group.unReadCount > 0) {
                MethodBeat.o(68325);
                return true;
            }
        }
        MethodBeat.o(68325);
        return false;
    }

    /**
     * Adds the group only if no group with the same gid is present; a duplicate is neither added
     * nor saved. The in-memory list and the provider are updated together so the saved metadata
     * matches.
     */
    public synchronized void addGroup(AccountGroup accountGroup) {
        MethodBeat.i(68326);
        List<AccountGroup> groups = getGroups();
        boolean changed = true;
        if (groups.size() != 0) {
            boolean containes = false;
            for (AccountGroup group : groups) {
                if (group.getGid().equals(accountGroup.getGid())) {
                    containes = true;
                    break;
                }
            }

            if (!containes) {
                groups.add(accountGroup);
                accountProvider.addGroup(accountGroup.rawAccountGroup);
            }
            changed = !containes;
        } else {
            groups.add(accountGroup);
            accountProvider.addGroup(accountGroup.rawAccountGroup);
        }

        if (changed) {
            saveMetadataAsync();
        }
        MethodBeat.o(68326);
    }

    /**
     * A null or empty argument is ignored and the existing groups stay. Otherwise the list and the
     * provider are cleared, then refilled in the given order. The current id becomes the last
     * group flagged current, or stays null from clearGroups if none is. Nothing is saved to
     * metadata here.
     */
    public synchronized void setGroups(List<AccountGroup> groups) {
        MethodBeat.i(68327);
        if (groups != null && groups.size() != 0) {
            // The list reference is taken before clearGroups, which clears the same list object in
            // place, so the addAll below refills the live list.
            List<AccountGroup> lst = getGroups();
            clearGroups();
            lst.addAll(groups);

            for (AccountGroup accountGroup : groups) {
                accountProvider.addGroup(accountGroup.rawAccountGroup);
                if (accountGroup.isCurrent()) {
                    currentGid = accountGroup.getGid();
                }
            }
            MethodBeat.o(68327);
            return;
        }
        MethodBeat.o(68327);
    }

    /**
     * Writes a snapshot of the account and provider on an io thread. Errors are only printed;
     * callers get no result and cannot wait for the write to finish.
     */
    public void saveMetadataAsync() {
        MethodBeat.i(68328);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                MethodBeat.i(68202);
                // The snapshot is built when the work runs, not when it is scheduled, so changes
                // made in between are included.
                AccountMetadata metadata = AccountMetadataMapper.buildMetadata(account, accountProvider);
                AccountMetadataStore.getInstance().saveMetadata(metadata);
                subscriber.onNext("");
                subscriber.onCompleted();
                MethodBeat.o(68202);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(68229);
                        e.printStackTrace();
                        MethodBeat.o(68229);
                    }

                    @Override
                    public void onNext(String key) {
                        MethodBeat.i(68230);

                        MethodBeat.o(68230);
                    }
                });
        MethodBeat.o(68328);
    }

    public HashMap<String, String> getConfigMap() {
        // Built once from the stored qrcode config. A parse failure is swallowed and leaves an
        // empty map cached.
        MethodBeat.i(68329);
        if (configMap == null) {
            configMap = new HashMap<>();

            if (!TextUtils.isEmpty(getQrcodeConfig())) {
                try {
                    loadConfigMap(new JSONObject(getQrcodeConfig()));

                } catch (JSONException e) {
                }
            }
        }

        HashMap<String, String> map = configMap;
        MethodBeat.o(68329);
        return map;
    }

    /**
     * Merges the keys into the cached map; existing keys are overwritten and others are kept. When
     * called from getConfigMap, configMap is already non-null, so the inner getConfigMap call
     * returns it and does not recurse.
     */
    public void loadConfigMap(JSONObject config) {
        MethodBeat.i(68330);
        if (config != null) {
            HashMap<String, String> configMap = getConfigMap();
            Iterator<String> iterator = config.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                configMap.put(key, config.optString(key));
            }
        }
        MethodBeat.o(68330);
    }

    public ArrayList<String> getUploadDomains() {
        // Parsed once and cached. A parse failure is swallowed and leaves an empty list cached, so
        // later calls do not retry until loadUploadDomains is called.
        MethodBeat.i(68331);
        if (uploadDomains == null) {
            uploadDomains = new ArrayList<>();
            if (!TextUtils.isEmpty(getUploadConfigDomain())) {
                try {
                    loadUploadDomains(new JSONArray(getUploadConfigDomain()));

                } catch (JSONException e) {
                }
            }
        }

        ArrayList<String> arrayList = uploadDomains;
        MethodBeat.o(68331);
        return arrayList;
    }

    /**
     * Replaces the whole cached list with the non-empty entries of the array. Duplicates are kept
     * here, unlike the idc and image lists. The current upload domain is not reset, so it may
     * point to a value that is no longer listed.
     */
    public void loadUploadDomains(JSONArray config) {
        MethodBeat.i(68332);
        if (config != null) {
            if (uploadDomains == null) {
                uploadDomains = new ArrayList<>();
            }
            uploadDomains.clear();
            for (int i = 0; i < config.length(); i++) {
                String domain = config.optString(i);

                if (!TextUtils.isEmpty(domain)) {
                    uploadDomains.add(domain);
                    Logger.debug("upload", "======uploadDomainList.add==[" + domain + "]");
                }
            }

        }
        MethodBeat.o(68332);
    }


    /**
     * Picks the first configured upload domain on the first call and keeps it until
     * switchUploadDomain changes it. When nothing is configured, or the chosen value is empty, the
     * fixed fallback host is stored and returned, so callers never get null or an empty string.
     */
    public String getCurrentUploadDomain() {
        MethodBeat.i(68333);
        ArrayList<String> arrayList = getUploadDomains();
        // Only a null value triggers the pick from the list; an already chosen domain is kept even
        // if the list has changed since.
        if (uploadDomain == null && arrayList.size() > 0) {
            this.uploadDomain = arrayList.get(0);
        }

        if (TextUtils.isEmpty(uploadDomain)) {
            this.uploadDomain = "https://upload.example";
        }

        Logger.debug("upload", "======getUseUploadDomain==[" + uploadDomain + "]");

        String uploadDomain = this.uploadDomain;
        MethodBeat.o(68333);
        return uploadDomain;
    }


    /**
     * Advances the upload domain to the next entry of getUploadDomains and wraps to the first
     * after the last. Example: with [a, b, c] and the current one b, the result is c; with c, it
     * is a. If no domain has been picked yet, it picks one the same way getCurrentUploadDomain
     * does and does not advance. If the current value is the fallback and not in the list, indexOf
     * gives -1, so index + 1 is 0 and the first entry is chosen.
     */
    public synchronized String switchUploadDomain() {
        MethodBeat.i(68334);
        if (uploadDomain == null) {
            String currentUploadDomain = getCurrentUploadDomain();
            MethodBeat.o(68334);
            return currentUploadDomain;
        }
        ArrayList<String> arrayList = getUploadDomains();
        // With an empty list the current domain stays as it is, so the fallback set by
        // getCurrentUploadDomain is returned again.
        if (arrayList.size() > 0) {

            // indexOf returns -1 when the current domain is not in the list, which makes the next
            // step select entry 0.
            int index = arrayList.indexOf(this.uploadDomain);

            // 如果大于最长，直接使用第一个
            if ((index + 1) < arrayList.size()) {
                uploadDomain = arrayList.get(index + 1);
            } else {
                uploadDomain = arrayList.get(0);
            }
        }

        Logger.debug("upload", "======switchNextUploadDomain==[" + uploadDomain + "]");

        String str = uploadDomain;
        MethodBeat.o(68334);
        return str;
    }


    /**
     * Parses the image upload domain config like getIdcList, dropping empties and duplicates, but
     * adds no default entry. Returns null for an empty or unparsable config or an empty array.
     */
    public ArrayList<String> getImgUploadDomains() {
        MethodBeat.i(68335);
        String idcConfig = getUploadConfigImgDomain();
        if (TextUtils.isEmpty(idcConfig)) {
            MethodBeat.o(68335);
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(idcConfig);
            int count = jsonArray.length();
            ArrayList<String> realList = null;
            if (count > 0) {
                realList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String host = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(host) && !realList.contains(host)) {
                        realList.add(host);
                    }
                }
            }

            MethodBeat.o(68335);

            return realList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(68335);
        return null;
    }

    /**
     * Same as getCurrentUploadDomain, for image uploads; the list is parsed again on every call
     * rather than cached.
     */
    public String getCurrentImgUploadDomain() {
        MethodBeat.i(68336);
        ArrayList<String> arrayList = getImgUploadDomains();
        // the list is null when no image upload domain is configured
        if (imgUploadDomain == null && arrayList != null && arrayList.size() > 0) {
            this.imgUploadDomain = arrayList.get(0);
        }

        if (TextUtils.isEmpty(imgUploadDomain)) {
            this.imgUploadDomain = "https://upload.example";
        }

        Logger.debug("upload", "======getUseImgUploadDomain==[" + imgUploadDomain + "]");

        String str = imgUploadDomain;
        MethodBeat.o(68336);
        return str;

    }


    /**
     * Same rotation as switchUploadDomain, over the image upload list. Example: with [x, y] and
     * the current one y, the result is x. A null list from getImgUploadDomains leaves the current
     * value unchanged.
     */
    public synchronized String switchImgUploadDomain() {
        MethodBeat.i(68337);
        if (imgUploadDomain == null) {
            String currentImgUploadDomain = getCurrentImgUploadDomain();
            MethodBeat.o(68337);
            return currentImgUploadDomain;

        }
        ArrayList<String> arrayList = getImgUploadDomains();
        if (arrayList != null && arrayList.size() > 0) {
            int index = arrayList.indexOf(this.imgUploadDomain);
            if ((index + 1) < arrayList.size()) {
                imgUploadDomain = arrayList.get(index + 1);
            } else {
                imgUploadDomain = arrayList.get(0);
            }
        }

        Logger.debug("upload", "======switchNextImgUploadDomain==[" + imgUploadDomain + "]");

        String imgUploadDomain = this.imgUploadDomain;
        MethodBeat.o(68337);
        return imgUploadDomain;
    }

    /**
     * Thin view over the provider's user info. The no-argument constructor leaves userInfo null,
     * so every getter needs an instance built with the user info.
     */
    public static class AccountSettings {
        @NonNull
        private UserInfo userInfo;

        public AccountSettings(@NonNull UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public AccountSettings() {
        }

        /**
         * The name of the last name login on this account, kept while the account is current.
         */
        private String lastLoginName;

        public void setLastLoginName(String lastLoginName) {
            this.lastLoginName = lastLoginName;
        }

        public String getHost() {
            MethodBeat.i(68273);
            String hostname = userInfo.getHost();
            MethodBeat.o(68273);
            return hostname;
        }

        public String getSecondaryDomain() {
            MethodBeat.i(68274);
            String secondaryBaseUrl = userInfo.getSecondaryDomain();
            MethodBeat.o(68274);
            return secondaryBaseUrl;
        }

        public String getPrimaryDomain() {
            MethodBeat.i(68275);
            String url = userInfo.getPrimaryDomain();
            MethodBeat.o(68275);
            return url;
        }

        public void setPrimaryDomain(String url) {
            MethodBeat.i(68276);
            userInfo.setPrimaryDomain(url);
            MethodBeat.o(68276);
        }

        public int getGender() {
            MethodBeat.i(68277);
            int gender = userInfo.getGender();
            MethodBeat.o(68277);
            return gender;
        }

        public String getLanguage() {
            MethodBeat.i(68278);
            String language = userInfo.getLanguage();
            MethodBeat.o(68278);
            return language;
        }

        public boolean isVip() {
            MethodBeat.i(68279);
            boolean vip = VIPUtil.isVip(userInfo.getVipType());
            MethodBeat.o(68279);
            return vip;
        }

        public boolean isSvip() {
            MethodBeat.i(68280);
            boolean svip = VIPUtil.isSvip(userInfo.getVipType());
            MethodBeat.o(68280);
            return svip;
        }

        public void setCloudSpace(int cloudSpace) {
            MethodBeat.i(68281);
            userInfo.setCloudSpace(cloudSpace);
            MethodBeat.o(68281);
        }

        public String getIdcHost() {
            MethodBeat.i(68282);
            String idcList = userInfo.getIdcHost();
            MethodBeat.o(68282);
            return idcList;
        }

        public String getQrcodeHost() {
            MethodBeat.i(68283);
            String qrcodeConfig = userInfo.getQrcodeHost();
            MethodBeat.o(68283);
            return qrcodeConfig;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        /** 帐号绑定的手机号 */
        public String getMobile() {
            return userInfo.getMobile();
        }

        /** 会员状态(推送的 is_vip)，随帐号元数据保存 */
        public void setVipStatus(int vip) {
            userInfo.setVip(vip);
        }
    }

    /**
     * Wraps a provider GroupInfo. Most properties are read from and written to that object, so
     * changes are visible to the provider. The unread counts and renewal flag are kept only in
     * this wrapper.
     */
    public static class AccountGroup implements Parcelable {
        public static final String NAME = "name";
        public static final String AVATAR = "avatar";
        public static final String GID = "gid";
        public static final String MANAGER = "manager";
        public static final String OWNER = "owner";
        public static final String MEMBER = "member";
        public static final String CURRENT = "current";
        public static final String IS_VALID = "is_valid";
        public static final String IS_FORBID = "is_forbid";
        public static final String IS_DEMO_ORG = "is_demo_org";
        public static final String UNREADS = "unreads";
        public static final String FINGER_PRINT_URL = "finger_print_url";
        public static final String FINGER_PRINT_SWITCH = "finger_print_switch";
        public static final String MOBILE_SKIN = "mobile_skin";

        public static final Parcelable.Creator<AccountGroup> CREATOR = new Creator<AccountGroup>() {
            @Override
            public AccountGroup createFromParcel(Parcel source) {
                MethodBeat.i(68225);
                AccountGroup ag = new AccountGroup(source);
                MethodBeat.o(68225);
                return ag;
            }

            @Override
            public AccountGroup[] newArray(int size) {
                MethodBeat.i(68226);
                AccountGroup[] ags = new AccountGroup[size];
                MethodBeat.o(68226);
                return ags;
            }
        };
        @NonNull
        private GroupInfo rawAccountGroup;
        private long gp_end_time;
        private int unreads;
        private int unReadCount;
        private int customer_open;
        /**
         * Transient, and it is not written to the parcel, so it is null after unparceling.
         */
        private transient AccountManager2 account;
        private boolean hasRenewal;
        private int isDemoOrg;

        public AccountGroup(@NonNull GroupInfo rawAccountGroup) {
            this.rawAccountGroup = rawAccountGroup;
        }

        public AccountGroup() {
        }

        public AccountGroup(JSONObject data) {
            this(new GroupInfo(data));
            MethodBeat.i(68231);
            MethodBeat.o(68231);
        }


        public String getGroupId() {
            MethodBeat.i(68232);
            String gid = getGid();
            MethodBeat.o(68232);
            return gid;
        }

        public String getGid() {
            MethodBeat.i(68233);
            String userGid = rawAccountGroup.getGid();
            MethodBeat.o(68233);
            return userGid;
        }

        public void setGid(String gid) {
            MethodBeat.i(68234);
            rawAccountGroup.setGid(gid);
            MethodBeat.o(68234);
        }

        public String getAvatar() {
            MethodBeat.i(68235);
            String avatar = rawAccountGroup.getAvatar();
            MethodBeat.o(68235);
            return avatar;
        }

        public void setName(String name) {
            MethodBeat.i(68236);
            rawAccountGroup.setName(name);
            MethodBeat.o(68236);
        }

        /** The group's id: the callers use the name of a group as its gid (getTitle is the shown name). */
        public String getName() {
            MethodBeat.i(68237);
            String name = rawAccountGroup.getGid();
            MethodBeat.o(68237);
            return name;
        }

        public void setAvatar(String avatar) {
            MethodBeat.i(68238);
            rawAccountGroup.setAvatar(avatar);
            MethodBeat.o(68238);
        }

        public boolean isCurrent() {
            MethodBeat.i(68239);
            boolean isCurrent = rawAccountGroup.isCurrent();
            MethodBeat.o(68239);
            return isCurrent;
        }

        public void setCurrent(boolean current) {
            MethodBeat.i(68240);
            rawAccountGroup.setCurrent(current);
            MethodBeat.o(68240);
        }

        public boolean isManaged() {
            MethodBeat.i(68241);
            boolean managed = rawAccountGroup.isManager();
            MethodBeat.o(68241);
            return managed;
        }

        public boolean isWatched() {
            MethodBeat.i(68242);
            boolean watched = rawAccountGroup.isMember();
            MethodBeat.o(68242);
            return watched;
        }

        public boolean isValid() {
            MethodBeat.i(68243);
            // The raw group's valid flag decides.
            boolean valid = rawAccountGroup.isValid();
            MethodBeat.o(68243);
            return valid;
        }

        public String getPortraitThumbUrl() {
            MethodBeat.i(68244);
            String portraitThumbUrl = rawAccountGroup.getAvatar();
            // A null URL is returned as "0" rather than null.
            String portraitThumbUrl1 = portraitThumbUrl == null ? "0" : portraitThumbUrl;
            MethodBeat.o(68244);
            return portraitThumbUrl1;
        }

        public boolean isDemoOrg() {
            MethodBeat.i(68245);
            boolean demo = rawAccountGroup.getDemoOrg() == 1;
            MethodBeat.o(68245);
            return demo;
        }

        public String getTitle() {
            MethodBeat.i(68246);
            String title = rawAccountGroup.getName();
            MethodBeat.o(68246);
            return title;
        }

        public boolean isPinned() {
            MethodBeat.i(68247);
            boolean pinned = rawAccountGroup.isPinned();
            MethodBeat.o(68247);
            return pinned;
        }

        public boolean isArchived() {
            MethodBeat.i(68248);
            boolean archived = rawAccountGroup.isArchived();
            MethodBeat.o(68248);
            return archived;
        }

        /** 组织的拥有者（创建者）：可转让、解散组织，拥有全部权限 */
        public boolean isHidden() {
            return rawAccountGroup.isOwner();
        }

        /** 保密组织：隐藏于组织列表之外 */
        public boolean isSecret() {
            return rawAccountGroup.isSecret();
        }

        public int getLevel() {
            MethodBeat.i(68249);
            int level = rawAccountGroup.getLevel();
            MethodBeat.o(68249);
            return level;
        }

        public long getGpEndTime() {
            MethodBeat.i(68250);
            long gp_end_time = rawAccountGroup.getGroupEndTime();
            MethodBeat.o(68250);
            return gp_end_time;
        }

        public void setGroupChat(boolean isGroupChat) {
            MethodBeat.i(68251);
            rawAccountGroup.setGroupChat(isGroupChat);
            MethodBeat.o(68251);

        }

        /**
         * Capped for display. Example: 150 reads as 99, and 5 stays 5.
         */
        public int getUnReadCount() {
            return unReadCount < 99 ? unReadCount : 99;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        public void setUrl(String url) {
            MethodBeat.i(68252);
            rawAccountGroup.setSkin(url);
            MethodBeat.o(68252);
        }

        public void setCustomerOpen(int customer_open) {
            MethodBeat.i(68253);
            rawAccountGroup.setCustomerOpen(customer_open);
            MethodBeat.o(68253);
        }

        public void setValid(boolean valid) {
            rawAccountGroup.setValid(valid);
        }

        public void setForbid(boolean isForbid) {
            MethodBeat.i(68254);
            rawAccountGroup.setForbid(isForbid);
            MethodBeat.o(68254);
        }

        public void setParentGid(String gid) {
            MethodBeat.i(68255);
            rawAccountGroup.setParentGid(gid);
            MethodBeat.o(68255);
        }

        public void setPrivate(boolean isPrivate) {
            MethodBeat.i(68256);
            rawAccountGroup.setPrivate(isPrivate);
            MethodBeat.o(68256);
        }

        public void setSecret(boolean isSecret) {
            MethodBeat.i(68257);
            rawAccountGroup.setSecret(isSecret);
            MethodBeat.o(68257);

        }

        public boolean hasRenewal() {
            return hasRenewal;
        }

        public boolean isRenewal() {
            return hasRenewal();
        }

        /** 组织头像地址 */
        public String getUrl() {
            return getAvatar();
        }

        public String getFaceUrl() {
            return getAvatar();
        }

        public String getLogo() {
            return getAvatar();
        }

        public String getGroupName() {
            return getName();
        }

        /** 组织 id，事件里用作帐号名 */
        public String getAccountName() {
            return getGid();
        }

        public int getUnreadCount() {
            return getUnReadCount();
        }

        public int getBadgeCount() {
            return getUnReadCount();
        }

        public boolean isManager() {
            return isManaged();
        }

        public boolean isCreator() {
            return rawAccountGroup.isOwner();
        }

        public void setPinned(boolean pinned) {
            rawAccountGroup.setPinned(pinned);
        }

        public void setArchived(boolean archived) {
            rawAccountGroup.setArchived(archived);
        }

        /** 组织的手机皮肤序号(主题)，十进制整数串 */
        public String getThemeValue() {
            return rawAccountGroup.getSkin();
        }

        public String getCode() {
            return getThemeValue();
        }

        public void setHasRenewal(boolean hasRenewal) {
            this.hasRenewal = hasRenewal;
        }

        public void setRenewal(boolean renewal) {
            setHasRenewal(renewal);
        }

        /** 组织是否开启了指纹(水印)图，见 {@link #getLabel()} */
        public boolean isEnabled() {
            return rawAccountGroup.isFingerPrintSwitch();
        }

        /** 组织的指纹(水印)图地址 */
        public String getLabel() {
            return rawAccountGroup.getFingerPrintUrl();
        }

        /** 被禁用或保密的组织不在组织列表里显示 */
        public void setHidden(boolean hidden) {
            rawAccountGroup.setSecret(hidden);
        }

        /** 组织管理员：管理者或创建者 */
        public boolean isAdmin() {
            return isManaged() || isCreator();
        }

        public boolean isPrivate() {
            return rawAccountGroup.isPrivate();
        }

        public String getTheme() {
            return getThemeValue();
        }

        public String getIconUrl() {
            return getAvatar();
        }

        /** 已付费：非试用组织，且服务期未过 */
        public boolean isPaid() {
            return !isDemoOrg() && getGpEndTime() > System.currentTimeMillis();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(68258);
            dest.writeInt(this.unreads);
            dest.writeInt(this.unReadCount);
            dest.writeInt(this.customer_open);
            dest.writeParcelable(this.rawAccountGroup, flags);
            MethodBeat.o(68258);

        }

        /**
         * Reads in the same order that writeToParcel writes.
         */
        protected AccountGroup(Parcel in) {
            MethodBeat.i(68259);
            this.unreads = in.readInt();
            this.unReadCount = in.readInt();
            this.customer_open = in.readInt();
            this.rawAccountGroup = in.readParcelable(GroupInfo.class.getClassLoader());
            MethodBeat.o(68259);

        }

        public static class AccountGroupBuilder {
            private final GroupInfo rawGroup;

            public AccountGroupBuilder() {
                MethodBeat.i(68180);
                rawGroup = new GroupInfo();
                MethodBeat.o(68180);

            }

            public AccountGroupBuilder withAvatar(String avatar) {
                MethodBeat.i(68181);
                rawGroup.setAvatar(avatar);
                MethodBeat.o(68181);
                return this;
            }

            public AccountGroupBuilder withName(String name) {
                MethodBeat.i(68182);
                rawGroup.setName(name);
                MethodBeat.o(68182);
                return this;
            }

            public AccountGroupBuilder withGid(String gid) {
                MethodBeat.i(68183);
                rawGroup.setGid(gid);
                MethodBeat.o(68183);
                return this;
            }

            public AccountGroupBuilder withPrivate(boolean isPrivate) {
                MethodBeat.i(68184);
                rawGroup.setPrivate(isPrivate);
                MethodBeat.o(68184);
                return this;
            }

            /**
             * Parses the end time as a number. A 10-digit value is taken as seconds and scaled to
             * milliseconds. Example: 1700000000 becomes 1700000000000. Bad or null input is logged
             * and leaves the previous value.
             */
            public AccountGroupBuilder withGpEndTime(String gpEndTime) {
                MethodBeat.i(68185);
                try {
                    rawGroup.setGroupEndTime(Long.parseLong(gpEndTime));
                    // a 10-digit value is in seconds
                    if (gpEndTime.length() == 10)
                        rawGroup.setGroupEndTime(rawGroup.getGroupEndTime() * 1000);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodBeat.o(68185);
                return this;
            }

            public AccountGroup build() {
                MethodBeat.i(68186);
                AccountGroup group = new AccountGroup(rawGroup);
                MethodBeat.o(68186);
                return group;
            }
        }
    }

    /**
     * Read-only view over one invite from the provider.
     */
    public static class AccountDetail {
        private final InviteInfo inviteInfo;

        public AccountDetail(JSONObject data) {
            this(new InviteInfo(data));
            MethodBeat.i(68263);
            MethodBeat.o(68263);


        }

        public AccountDetail(InviteInfo inviteInfo) {

            this.inviteInfo = inviteInfo;
        }

        public String getInviterName() {
            MethodBeat.i(68264);
            String account = inviteInfo.getInviterName();
            MethodBeat.o(68264);
            return account;
        }

        public String getGroupName() {
            MethodBeat.i(68265);
            String account = inviteInfo.getGroupName();
            MethodBeat.o(68265);
            return account;
        }

        public String getAvatar() {
            MethodBeat.i(68266);
            String account = inviteInfo.getAvatar();
            MethodBeat.o(68266);
            return account;
        }

        public int getStatus() {
            MethodBeat.i(68267);
            int account = inviteInfo.getStatus();
            MethodBeat.o(68267);
            return account;
        }

        public String getUid() {
            MethodBeat.i(68268);
            String uid = inviteInfo.getUid();
            MethodBeat.o(68268);
            return uid;
        }

        public String getGid() {
            MethodBeat.i(68269);
            String gid = inviteInfo.getGid();
            MethodBeat.o(68269);
            return gid;
        }

        public String getInviteId() {
            return inviteInfo.getInviteId();
        }

        public String getUrl() {
            MethodBeat.i(68270);
            String url = inviteInfo.getUrl();
            MethodBeat.o(68270);
            return url;
        }

        public String getAuth() {
            MethodBeat.i(68271);
            String auth = inviteInfo.getAuth();
            MethodBeat.o(68271);
            return auth;
        }

        public String getKey() {
            MethodBeat.i(68272);
            String key = inviteInfo.getKey();
            MethodBeat.o(68272);
            return key;
        }
    }

}
