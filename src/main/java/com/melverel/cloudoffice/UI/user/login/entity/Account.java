package com.melverel.cloudoffice.UI.user.login.entity;

import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.business.cache.AccountCacheByDbBusiness;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.VIPUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persisted as the "account" table; User, Group and Invite rows point back here through their
 * "account" column and are deleted with it.
 */
@com.activeandroid.annotation.Table(name = "account")
public class Account extends com.activeandroid.Model {
    @Column(name = "state")
    private boolean state;
    @Column(name = "errorCode")
    private int errorCode;
    @Column(name = "errorMessage")
    private String errorMessage;

    public boolean getState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Column(name = "cookies")
    private String cookie;
    @Column(name = "facePrefix")
    private String facePrefix;
    @Column(name = "thumbPrefix")
    private String thumbPrefix;
    /**
     * Not a column, so this flag is lost when the account is read back from the database.
     */
    private boolean needSync;

    @Column(name = "lastOperationTime")
    private String lastOperationTime;

    public void setLastOperationTime(String lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public boolean getNeedSync() {
        return this.needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    /**
     * The user, groups and invites are not columns of this table; saveAll stores them in their own
     * tables.
     */
    private Account.User user;
    private List<Account.Group> groups;
    private List<Account.Invite> invites;
    /**
     * A second save with the same userId replaces the stored row instead of adding one.
     */
    @Column(name = "userId", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)

    private String userId;


    /**
     * Falls back to the user's id when none was stored, and keeps it for later calls.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId) && user != null) {
            userId = user.userId;
        }
        return userId;
    }

    public String getFacePrefix() {
        return facePrefix;
    }

    public String getThumbPrefix() {
        return thumbPrefix;
    }

    public String getUserFaceUrl() {
        if (user != null) {
            return user.getFaceUrl();
        }
        return null;
    }

    public String getUserName() {
        if (user != null) {
            return user.getUserName();
        }
        return null;
    }

    public Account.User getUser() {
        return user;
    }

    public void setUser(Account.User user) {
        this.user = user;
    }

    /**
     * Never returns null; the list is created on first use.
     */
    public List<Account.Group> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }


    /**
     * Deletes the first group whose gid matches, from both the database and the list, and stops
     * there. Returns false when nothing matched. The gid is compared with equals on the group's
     * value, so a group with a null gid throws.
     */
    public synchronized boolean removeGroup(String var) {
        Logger.debug("Group", "delete gid = removeGroup = " + var);
        boolean result = false;
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                Account.Group group = groups.get(i);
                if (group.getGid().equals(var)) {
                    result = true;
                    group.delete();
                    groups.remove(group);
                    Logger.debug("Group", "delete gid = " + group.getGid() + " var gid = " + var);
                    break;
                }
            }
        }
        return result;
    }


    /**
     * Does nothing for a null gid, when no current group is known yet, or when the gid is not in
     * the list. If the removed group was current, the first remaining group becomes current, or
     * the current gid becomes "" when none are left.
     */
    public synchronized void removeGroupAndUpdateCurrent(String gid) {
        if (gid == null) {
            return;
        }

        if (currentGid != null) {

            Account.Group group = findGroup(gid);

            if (group == null) {
                return;
            }

            removeGroup(gid);


            if (gid.equals(currentGid)) {

                if (groups == null || groups.size() == 0) {

                    // Set directly so no cache save happens when no groups remain.
                    currentGid = "";

                } else {
                    group = groups.get(0);

                    group.setCurrent(true);

                    setCurrentGid(group.gid);

                }
            }

        }
    }

    public List<Account.Invite> getInvites() {
        if (invites == null) {
            invites = new ArrayList<>();
        }
        return invites;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Returns the first group whose gid equals the argument, or null when none matches.
     */
    public synchronized Account.Group findGroup(String gid) {
        Account.Group result = null;
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getGid().equals(gid)) {
                    return groups.get(i);
                }
            }
        }
        return result;
    }

    private String currentGid = null;

    /**
     * When no current gid is held, takes the first group flagged current and keeps its gid. May
     * still return null or "" if no group is flagged.
     */
    public String getCurrentGid() {

        if (TextUtils.isEmpty(currentGid) && getGroups().size() > 0) {

            for (Group group : getGroups()) {
                if (group != null) {
                    if (group.getCurrent()) {
                        currentGid = group.getGid();
                        break;
                    }
                }
            }

        }

        return currentGid;
    }

    public Account.Group getCurrentGroup() {
        return findGroup(getCurrentGid());
    }


    /**
     * Empty ids and the gid that is already current are ignored. Otherwise every group's current
     * flag is set to match, and the account is cached only when there is at least one group.
     */
    public void setCurrentGid(String currentGid) {

        if (!TextUtils.isEmpty(currentGid) && (TextUtils.isEmpty(this.currentGid) || !this.currentGid.equals(currentGid))) {

            this.currentGid = currentGid;

            if (getGroups().size() > 0) {
                for (Group group : getGroups()) {

                    if (group != null) {
                        group.setCurrent(this.currentGid.equals(group.getGid()));
                    }
                }

                saveToCache();
            }

        }


    }


    /**
     * Saves and adds the group only when no group with the same gid is already in the list, so a
     * gid is never listed twice.
     */
    public synchronized void addGroup(Account.Group group) {

        List<Account.Group> groups = getGroups();

        if (groups.size() != 0) {
            boolean type = false;
            for (Account.Group element : groups) {

                if (element.getGid().equals(group.getGid())) {
                    type = true;
                    break;
                }
            }

            if (!type) {
                group.save();
                groups.add(group);
            }


        } else {
            group.save();
            groups.add(group);
        }

    }

    /**
     * Saves the account row first so the child rows saved after it can refer to it.
     */
    public void saveAll() {

        Logger.debug("Account", "数据库保存account, id=" + save());
        if (user != null) {
            Logger.debug("Account", "数据库保存user, id=" + user.save());
        }

        for (int i = 0, s = getGroups().size(); i < s; i++) {
            Logger.debug("Account", "数据库保存group, i=" + i + ", id=" + getGroups().get(i).save());
        }

        for (int i = 0, s = getInvites().size(); i < s; i++) {
            Logger.debug("Account", "数据库保存invite, i=" + i + ", id=" + getInvites().get(i).save());
        }
    }

    public boolean saveToCache() {
        return AccountCacheByDbBusiness.getInstance().saveAccount(getUserId(), this);
    }

    /**
     * Never returns null. A malformed body gives an account with state false and the app's server
     * error text. A "data" key that holds no object makes dataObject null, and the next line then
     * throws a NullPointerException, which is not caught here.
     */
    public static Account fromJson(String json) {
        Account account = new Account();

        try {
            JSONObject jsonObject = new JSONObject(json);

            // Only a numeric state of 1 counts as success.
            account.setState(jsonObject.optInt("state") == 1);
            account.errorCode = jsonObject.optInt("code");
            account.errorMessage = jsonObject.optString("message");

            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.optJSONObject("data");

                //构造user
                JSONObject userObject = dataObject.optJSONObject("user");
                // userId is copied here because it is the unique key used when saving and caching.
                if (userObject != null) {
                    account.user = new User(userObject, account);
                    account.userId = account.user.userId;
                }

                //构造group
                JSONArray groups = dataObject.optJSONArray("groups");
                if (groups != null) {
                    for (int i = 0; i < groups.length(); i++) {
                        JSONObject groupObject = groups.optJSONObject(i);
                        if (groupObject != null) {
                            account.getGroups().add(new Group(groupObject, account));
                        }
                    }
                }

                JSONArray invites = dataObject.optJSONArray("invites");
                if (invites != null) {
                    for (int i = 0; i < invites.length(); i++) {
                        JSONObject inviteObject = invites.optJSONObject(i);
                        if (inviteObject != null) {
                            account.getInvites().add(new Invite(inviteObject, account));
                        }
                    }
                }

                JSONObject cookies = dataObject.optJSONObject("cookie");
                if (cookies != null) {
                    account.cookie = buildCookieString(cookies);
                }

                //保存几个url地址
                JSONObject urlsObject = dataObject.optJSONObject("urls");
                if (urlsObject != null) {
                    account.facePrefix = urlsObject.optString("face_prefix");
                    account.thumbPrefix = urlsObject.optString("thumb_prefix");
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            account.setState(false);
            account.errorMessage = YYWCloudOfficeApplication.getInstance().getString(R.string.mis_server_error);
        }

        return account;
    }

    /**
     * Joins the entries of the cookie object as "key=value;" pairs.
     */
    static String buildCookieString(JSONObject jsonObject) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            sb.append(key)
                    .append("=")
                    .append(value)
                    .append(";");
        }

        return sb.toString();
    }


/*============================================================================================================*/
/*============================================================================================================*/
/**************************************************Account结束**************************************************/
/**************************************************以下是内部类**************************************************/
/*============================================================================================================*/
/*============================================================================================================*/

    /**
     * 用户信息
     */
    @Table(name = "account_user")
    public static class User extends com.activeandroid.Model {
        @Column(name = "userId", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
        String userId;
        @Column(name = "userName")
        private String userName;
        @Column(name = "faceUrl")
        private String faceUrl;
        @Column(name = "vip")
        private int vip;
        @Column(name = "gender")
        private int gender;
        @Column(name = "birthday")
        private String birthday;
        @Column(name = "mobile")
        private String mobile;
        @Column(name = "email")
        private String email;

        /**
         * Rows in this table are deleted when the owning account row is deleted.
         */
        @com.activeandroid.annotation.Column(name = "account", onDelete = com.activeandroid.annotation.Column.ForeignKeyAction.CASCADE)
        private Account account;

        public User() {
            super();
        }

        public User(JSONObject object, Account account) {
            this.userId = object.optString("user_id");
            this.userName = object.optString("user_name");
            this.faceUrl = object.optString("face_l");
            // Only the low 8 bits are kept: 0x1FF becomes 0xFF.
            this.vip = object.optInt("is_vip") & 0xFF; // 取低八位
            this.gender = object.optInt("gender");
            this.birthday = object.optString("birthday");
            this.mobile = object.optString("mobile");
            this.email = object.optString("email");
            this.account = account;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getFaceUrl() {
            return this.faceUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isVip() {
            return VIPUtil.isVip(vip);
        }

        public int getVip() {
            return vip;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEmail() {
            return email;
        }

    }

    /**
     * 群组信息
     */
    @Table(name = "account_group")
    public static class Group extends com.activeandroid.Model {
        @Column(name = "gid")
        String gid;
        @Column(name = "name")
        private String name;
        @Column(name = "avatar")
        private String avatar;
        @Column(name = "current")
        private boolean current;
        @Column(name = "member")
        private boolean member;
        @Column(name = "manager")
        private boolean manager;
        @Column(name = "owner")
        private boolean owner;
        /**
         * Not a column, so the priority is not persisted.
         */
        private int priority;

        @com.activeandroid.annotation.Column(name = "account", onDelete = com.activeandroid.annotation.Column.ForeignKeyAction.CASCADE)
        private Account account;

        public Group(JSONObject object, Account account) {
            this.gid = object.optString("gid");
            this.name = object.optString("gp_name");
            this.avatar = object.optString("avatar");
            this.current = object.optInt("is_current") == 1;
            this.member = object.optInt("is_member") == 1;
            this.manager = object.optInt("is_manager") == 1;
            this.owner = object.optInt("is_owner") == 1;
            this.account = account;
        }

        public Group() {
            super();
        }

        public String getGid() {
            return this.gid;
        }

        public String getName() {
            return this.name;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public boolean getCurrent() {
            return this.current;
        }

        public boolean getManager() {
            return this.manager;
        }


        public void setManager(boolean isManager) {
            this.manager = isManager;
        }

        public boolean getOwner() {
            return this.owner;
        }

        /**
         * 设置群头像
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * 设置群名字
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * 设置为当前群
         */
        public void setCurrent(boolean current) {
            this.current = current;
        }


        /**
         * Capped for reading: a stored 150 is returned as 99.
         */
        public int getPriority() {
            return priority < 99 ? priority : 99;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }

    /**
     * 邀请信息
     */
    @Table(name = "account_invite")
    public static class Invite extends com.activeandroid.Model {
        @Column(name = "invite_id")
        private String inviteId;
        @Column(name = "gid")
        private String gid;
        @Column(name = "name")
        private String name;
        @Column(name = "avatar")
        private String avatar;
        /**
         * Not a column; the count is lost when an invite is loaded from the database.
         */
        private int inviteCounts;

        @com.activeandroid.annotation.Column(name = "account", onDelete = com.activeandroid.annotation.Column.ForeignKeyAction.CASCADE)
        private Account account;

        public Invite() {
            super();
        }

        /**
         * Same parsing as the one-argument constructor, plus the link to the owning account.
         */
        public Invite(JSONObject object, Account account) {
            this(object);
            this.account = account;
        }

        public Invite(JSONObject object) {
            this.inviteId = object.optString("invite_id");
            this.gid = object.optString("gid");
            this.name = object.optString("gp_name");
            this.avatar = object.optString("avatar");
            this.inviteCounts = object.optInt("invite_counts");
        }

        public String getInviteId() {
            return inviteId;
        }

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setInviteId(String inviteId) {
            this.inviteId = inviteId;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getInviteCounts() {
            return inviteCounts;
        }

        public void setInviteCounts(int inviteCounts) {
            this.inviteCounts = inviteCounts;
        }
    }
}
