package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Failable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.UI.user.account.util.AccountLogger;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AppLog;
import com.melverel.cloudoffice.Util.DataRefresher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "account")
public class Account extends Model implements Failable {
    @Column(name = "state")
    private boolean state;
    private AtomicBoolean registered;
    @Column(name = "errorCode")
    private int errorCode;
    @Column(name = "errorMessage")
    private String errorMessage;
    @Column(name = "lastOperationTime")
    private String lastOperationTime;
    @Column(name = "last_update_time")
    private long lastUpdateTime;

    /**
     * A second row with the same user id replaces the first instead of adding a duplicate.
     */
    @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String userId;
    @Column(name = "facePrefix")
    private String facePrefix;
    @Column(name = "thumbPrefix")
    private String thumbPrefix;
    @Column(name = "msgPrefix")
    private String msgPrefix;
    @Column(name = "img_prefix")
    private String imgPrefix;
    @Column(name = "img_domain_url")
    private String imgDomainUrl;
    @Column(name = "qrcodeDomain")
    private String qrcodeDomain;
    @Column(name = "uploadDomain")
    private String uploadDomain;


    @Column(name = "member_config_text_size")
    private int memberConfigTextSize;
    @Column(name = "member_config_voice")
    private int memberConfigVoice;
    @Column(name = "member_config_language")
    private String memberConfigLanguage;

    private String session;
    private String mobile;
    private User user;
    private List<Group> groups;
    private List<Invite> invites;
    private LoginInfo loginInfo;

    @Column(name = "cookies")
    private String cookie;

    /**
     * A null value means not yet resolved; see getCurrentGid.
     */
    private String currentGid = null;//当前所在群组

    private String useUploadDomain = null;//上传文件
    private String useImgUploadDomain = null;//上传图片

    @Column(name = "idc_config")
    private String idcConfig;

    @Column(name = "ssl_status")
    private int sslStatus = 1;//是否https

    @Column(name = "introduce_url")
    private String introduceUrl;// 介绍页的url

    private HashMap<String, String> qrcodeMap;

    private ArrayList<String> uploadDomains;

    private boolean locked;

    private boolean initialized;

    public Account() {
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public boolean isFailed() {
        // Failure is simply the inverse of state, so a freshly built account counts as failed.
        return !state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setLastOperationTime(String lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getUserId() {
        // The id is filled lazily from the attached user when the column value is empty. After
        // that the copied value is returned even if the user changes.
        if (TextUtils.isEmpty(userId) && user != null) {
            userId = user.userId;
        }

        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFacePrefix(String facePrefix) {
        this.facePrefix = facePrefix;
    }

    public void setThumbPrefix(String thumbPrefix) {
        this.thumbPrefix = thumbPrefix;
    }

    public String getFacePrefix() {
        return facePrefix;
    }

    public String getThumbPrefix() {
        return thumbPrefix;
    }

    public String getMsgPrefix() {
        return msgPrefix;
    }

    public void setMsgPrefix(String msgPrefix) {
        this.msgPrefix = msgPrefix;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }

    public String getMemberConfigLanguage() {
        return memberConfigLanguage;
    }

    public void setMemberConfigLanguage(String memberConfigLanguage) {
        this.memberConfigLanguage = memberConfigLanguage;
    }

    public int getMemberConfigTextSize() {
        return memberConfigTextSize;
    }

    public void setMemberConfigTextSize(int memberConfigTextSize) {
        this.memberConfigTextSize = memberConfigTextSize;
    }

    public int getMemberConfigVoice() {
        return memberConfigVoice;
    }

    public void setMemberConfigVoice(int memberConfigVoice) {
        this.memberConfigVoice = memberConfigVoice;
    }

    public String getUserFaceUrl() {
        return user != null ? user.getFaceUrl() : null;
    }

    public String getUserName() {
        return user != null ? user.getUserName() : null;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;

        // This keeps the back reference so the user row is saved with a link to this account.
        if (user != null) {
            user.account = this;
        }
    }

    public List<Group> getGroups() {
        if (groups == null) {
            // A copy-on-write list lets loops elsewhere iterate while another thread adds or
            // removes groups. Each loop sees a snapshot.
            groups = new CopyOnWriteArrayList<>();
        }
        return groups;
    }

    public int getValidGroupCount() {
        List<Group> groups = getGroups();

        int c = 0;

        for (Group group : groups) {
            if (group.isValid() && !group.isForbid()) {
                c++;
            }
        }

        return c;
    }

    public List<Group> getInvalidGroups() {
        List<Group> groups = getGroups();

        List<Group> invalidGroups = new ArrayList<>();

        for (Group g : groups) {
            if (!g.isValid()) {
                invalidGroups.add(g);
            }
        }
        return invalidGroups;
    }

    public int getAllowedGroupCount() {
        List<Group> groups = getGroups();

        int c = 0;

        for (Group group : groups) {
            if (!group.isForbid()) {
                c++;
            }
        }
        return c;
    }


    /**
     * The group is removed from the database by gid before it leaves the list. After that,
     * the stored contacts of groups that the application's current account (not necessarily this
     * one) no longer has are removed. Only the first match is removed.
     */
    public synchronized boolean removeGroup(String gid) {
        AppLog.log("Group", "delete gid = removeGroup = " + gid);

        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                Group g = groups.get(i);
                if (g.getGid().equals(gid)) {

                    new Delete().from(Group.class).where("gid=?", g.getGid()).execute();
                    groups.remove(g);
                    AppLog.log("Group", "delete gid = " + g.getGid() + " var gid = " + gid);
                    CloudContactHelper.removeDeletedContacts(YYWCloudOfficeApplication.getInstance().getCurrentAccount());
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void clearGroups() {
        if (groups != null) {
            groups.clear();
        }

        currentGid = null;
    }

    public synchronized void removeGroupAndUpdateCurrent(String gid) {
        // Nothing is removed when no current group is set or the gid is unknown here.
        if (gid == null || currentGid == null) {
            return;
        }

        Group group = findGroup(gid);

        if (group == null) {
            return;
        }

        removeGroup(gid);

        // When the current group was removed, the first remaining group becomes current. With none
        // left, currentGid is "" rather than null, so getCurrentGid will rescan the flags later.
        if (gid.equals(currentGid)) {
            if (groups == null || groups.size() == 0) {
                currentGid = "";
            } else {
                group = groups.get(0);
                group.setCurrent(true);
                setCurrentGid(group.gid);
            }
        }
    }

    public List<Invite> getInvites() {
        if (invites == null) {
            invites = new ArrayList<>();
        }
        return invites;
    }

    /**
     * This returns the pending invites and empties the list. The account is saved only when there
     * was something to drain, and a null or empty list gives an empty result.
     */
    public List<Invite> drainInvites() {
        List<Invite> list = new ArrayList<>();

        if (invites != null && !invites.isEmpty()) {
            list.addAll(invites);
            invites.clear();
            saveAccount();
        }

        return list;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * @return Cookie HTTP头
     */
    public String getCookieHeader() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public boolean isSslEnabled() {
        // Only the value 1 counts as SSL on. The field starts at 1, so an account that never had a
        // status set uses https.
        return sslStatus == 1;
    }

    public void setSslStatus(int sslStatus) {
        this.sslStatus = sslStatus;
        applySslToDomains();
    }

    public int getSslStatus() {
        return this.sslStatus;
    }

    public void setIdcConfig(String config) {
        this.idcConfig = config;
    }

    public String getIdcConfig() {
        return this.idcConfig;
    }

    /**
     * This parses idcConfig as a JSON array, dropping empty and repeated entries. "default_idc" is
     * put first only when something is left, so ["a","","a","b"] gives [default_idc, a, b]. An
     * empty array, an empty config or a parse error all give null.
     */
    public List<String> getIdcList() {

        if (!TextUtils.isEmpty(idcConfig)) {
            try {
                JSONArray array = new JSONArray(idcConfig);
                int length = array.length();
                List<String> idcList = null;
                if (length > 0) {
                    idcList = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        String key = array.optString(i);
                        if (!TextUtils.isEmpty(key) && !idcList.contains(key)) {
                            idcList.add(key);
                        }
                    }
                }
                if (idcList != null && idcList.size() > 0) {
                    idcList.add(0, "default_idc");
                }
                return idcList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setImgDomainUrl(String imgDomainUrl) {
        this.imgDomainUrl = imgDomainUrl;
    }

    public String getImgDomainUrl() {
        return imgDomainUrl;
    }

    /**
     * This rewrites every stored domain to match sslStatus. It is synchronized so the map and list
     * are not rewritten by two threads at once.
     */
    private synchronized void applySslToDomains() {
        facePrefix = convertScheme(facePrefix);
        thumbPrefix = convertScheme(thumbPrefix);
        msgPrefix = convertScheme(msgPrefix);
        HashMap<String, String> qrcodeDomains = getQrcodeMap();
        if (qrcodeDomains != null) {
            for (Map.Entry<String, String> it : qrcodeDomains.entrySet()) {
                it.setValue(convertScheme(it.getValue()));
            }
            // The converted map is written back as JSON so the stored column matches the rewritten
            // schemes.
            qrcodeDomain = new JSONObject(qrcodeDomains).toString();
        }
        ArrayList<String> uploadDomains = getUploadDomains();
        if (uploadDomains != null) {
            for (int i = 0; i < uploadDomains.size(); i++) {
                uploadDomains.set(i, convertScheme(uploadDomains.get(i)));
            }
            // The converted list is written back for the same reason: the uploadDomain column must
            // match the in-memory list.
            uploadDomain = new JSONArray(uploadDomains).toString();
        }
    }

    private String convertScheme(String oldUrl) {
        if (!TextUtils.isEmpty(oldUrl)) {
            if (isSslEnabled()) {
                if (oldUrl.startsWith("http://")) {
                    return oldUrl.replaceFirst("http://", "https://");
                }
            } else {
                if (oldUrl.startsWith("https://")) {
                    return oldUrl.replaceFirst("https://", "http://");
                }
            }
        }
        return oldUrl;
    }

    public synchronized Group findGroup(String gid) {
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                Group g = groups.get(i);

                if (g == null) {
                    continue;
                }

                if (g.getGid().equals(gid)) {
                    return groups.get(i);
                }
            }
        }
        return null;
    }

    public String getCurrentGid() {
        // An empty currentGid is recovered from the first group flagged current. If no group is
        // flagged, it stays empty.
        if (TextUtils.isEmpty(currentGid) && getGroups().size() > 0) {
            for (Group g : getGroups()) {
                if (g == null) {
                    continue;
                }

                if (g.isCurrent()) {
                    currentGid = g.getGid();
                    break;
                }
            }
        }
        return currentGid;
    }

    public boolean containsGroup(String gid) {
        if (!TextUtils.isEmpty(gid)) {
            for (Group g : getGroups()) {
                if (g == null) {
                    continue;
                }

                if (gid.equals(g.getGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public Group getCurrentGroup() {
        return findGroup(getCurrentGid());
    }

    public void setCurrentGid(String gid) {
        if (!TextUtils.isEmpty(gid)) {
            // This only acts when the gid actually changes. Flags are realigned and saved only
            // when groups exist, but the refresh runs either way. An empty gid is ignored.
            if (TextUtils.isEmpty(currentGid) || !currentGid.equals(gid)) {
                currentGid = gid;
                if (getGroups().size() > 0) {
                    for (Group g : getGroups()) {
                        if (g != null) {
                            g.setCurrent(currentGid.equals(g.getGid()));
                        }
                    }

                    saveAccount();
                }
                DataRefresher.refresh();
            }
        }
    }

    public synchronized boolean hasUnreadInOtherGroups() {
        String gid = currentGid;

        // This compares against the cached currentGid field directly, not getCurrentGid, so it
        // does no rescan.
        for (Group g : groups) {
            if (!g.getGid().equals(gid) && g.unreads > 0) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addGroup(Group group) {
        List<Group> groups = getGroups();

        // Groups are deduplicated by gid, and each new one is saved to the database before it
        // joins the list. A repeated gid is ignored without updating the stored group.
        if (groups.size() == 0) {
            group.save();
            groups.add(group);
        } else {
            boolean exist = false;
            for (Group g : groups) {
                if (g.getGid().equals(group.getGid())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                group.save();
                groups.add(group);
            }
        }
    }

    /**
     * A null or empty list leaves the current groups untouched.
     */
    public synchronized void replaceGroups(List<Group> newGroups) {
        if (newGroups != null && newGroups.size() != 0) {
            List<Group> groups = getGroups();
            groups.clear();
            groups.addAll(newGroups);

            String curGid = null;

            for (Group g : groups) {
                // If several groups are flagged current, the last one in the list wins.
                curGid = g.isCurrent() ? g.getGid() : curGid;
            }

            saveAccount();

            // Saving happens before setCurrentGid. That call skips its own save and refresh when
            // the gid is unchanged.
            if (!TextUtils.isEmpty(curGid)) {
                setCurrentGid(curGid);
            }
        }
    }

    /**
     * The account row is saved first, then the user, groups and invites that point to it.
     */
    public void saveAll() {
        long id;
        id = Account.this.save();
        AppLog.log("Account", "数据库保存account, id=" + id);

        if (user != null) {
            id = user.save();
            AppLog.log("Account", "数据库保存user, id=" + id);
        }
        // The size is read once, so groups added during the loop are not saved.
        int groupsSize = getGroups().size();
        for (int i = 0; i < groupsSize; i++) {
            Group group = getGroups().get(i);
            id = group.save();
            AppLog.log("Account", "数据库保存group, i=" + i + ", id=" + id);
        }
        int size = getInvites().size();
        for (int i = 0; i < size; i++) {
            Invite invite = getInvites().get(i);
            id = invite.save();
            AppLog.log("Account", "数据库保存invite, i=" + i + ", id=" + id);
        }
    }

    public boolean saveAccount() {
        // The account row is written through ActiveAndroid; a null id means the write failed.
        return save() != null;
    }

    public boolean isRegistered() {
        // This is false when the response had no "register" field, not only when it was false.
        return this.registered != null && this.registered.get();
    }

    public static Account parseAccount(String responseText, String key) {
        return parseAccount(responseText, key, true);
    }

    public static Account parseAccount(String responseText, String key, boolean isEncrypted) {
        Account account = new Account();

        try {
            JSONObject json = new JSONObject(responseText);

            // The outer state is a first value. It is replaced by the one inside data when data
            // parses.
            account.setState(json.optInt("state") == 1);
            account.errorCode = json.optInt("code");
            account.errorMessage = json.optString("message");

            if (json.has("data")) {
                JSONObject data;

                // Encrypted data arrives as a string and must be decrypted with key before it can
                // be parsed as an object.
                if (isEncrypted) {
                    String content = json.optString("data");
                    String decrypted = null;

                    if (!TextUtils.isEmpty(content)) {
                        decrypted = CipherUtil.decode(content, key);
                    }

                    data = decrypted != null ? new JSONObject(decrypted) : null;
                } else {
                    data = json.optJSONObject("data");
                }

                if (data != null) {
                    // The status fields inside data overwrite the outer state, code and message.
                    // The inner ones decide whether the rest of data is read.
                    account.setState(data.optInt("state") == 1);
                    account.errorCode = data.optInt("code");
                    account.errorMessage = data.optString("message");

                    if (account.isState()) {
                        if (data.has("register")) {
                            account.registered = new AtomicBoolean(data.optBoolean("register"));
                        }

                        if (data.has("last_time")) {
                            account.setLastUpdateTime(data.optLong("last_time"));
                        } else {
                            // A missing last_time is stored as 0 rather than keeping an old value.
                            account.setLastUpdateTime(0);
                        }

                        JSONObject userJson = data.optJSONObject("user");

                        if (userJson != null) {
                            account.user = new User(userJson, account);
                            // The account's user id comes from the parsed user, so it matches the
                            // user row.
                            account.userId = account.user.userId;
                        }

                        JSONArray groupArray = data.optJSONArray("groups");

                        if (groupArray != null) {
                            for (int i = 0; i < groupArray.length(); i++) {
                                JSONObject groupJson = groupArray.optJSONObject(i);

                                if (groupJson != null) {
                                    account.getGroups().add(new Group(groupJson, account));
                                }
                            }
                        }

                        JSONArray inviteArray = data.optJSONArray("invites");

                        if (inviteArray != null) {
                            for (int i = 0; i < inviteArray.length(); i++) {
                                JSONObject inviteJson = inviteArray.optJSONObject(i);

                                if (inviteJson != null) {
                                    account.getInvites().add(new Invite(inviteJson, account));
                                }
                            }
                        }

                        JSONObject cookieJson = data.optJSONObject("cookie");

                        if (cookieJson != null) {
                            account.cookie = Account.joinCookies(cookieJson);
                        }

                        JSONObject urls = data.optJSONObject("urls");

                        if (urls != null) {
                            account.facePrefix = urls.optString("face_prefix");
                            account.thumbPrefix = urls.optString("thumb_prefix");
                            account.msgPrefix = urls.optString("msg_prefix");

                            JSONObject uploadJson = urls.optJSONObject("upload_config");
                            if (uploadJson != null) {

                                JSONArray uploadArray = uploadJson.optJSONArray("domain");
                                if (uploadArray != null) {
                                    account.setUploadDomain(uploadArray.toString());
                                    account.fillUploadDomains(uploadArray);
                                }

                                JSONArray imgDomain = uploadJson.optJSONArray("img_domain");
                                if (imgDomain != null) {
                                    account.setImgDomainUrl(imgDomain.toString());
                                }
                            }

                            // The SSL status is applied after the face, thumb and msg prefixes and
                            // the upload domains are set, so their schemes are rewritten here.
                            // qrcode_domain is filled further down, so at parse time those entries
                            // keep the scheme they arrive with.
                            account.setSslStatus(urls.optInt("ssl_status"));
                            JSONArray idcConfigArray = urls.optJSONArray("idc_config");
                            if (idcConfigArray != null) {
                                account.setIdcConfig(idcConfigArray.toString());
                            }

                            account.introduceUrl = urls.optString("intro_url");

                            account.imgPrefix = urls.optString("img_prefix");

                            AccountLogger.log("account.imgPrefix:" + account.imgPrefix);
                        }

                        JSONObject qrcodeDomainJson = data.optJSONObject("qrcode_domain");
                        if (qrcodeDomainJson != null) {
                            account.setQrcodeDomain(qrcodeDomainJson.toString());
                            account.fillQrcodeMap(qrcodeDomainJson);
                        }
                    } else {
                        JSONObject extendData = data.optJSONObject("data");

                        if (extendData != null) {
                            // The user id and mobile are taken from the nested data only for these
                            // two error codes. Any other failure leaves them unset.
                            switch (account.getErrorCode()) {
                                case 20001:
                                case 40101010:
                                    account.setUserId(extendData.optString("user_id"));
                                    account.mobile = extendData.optString("mobile");
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the account is marked failed and given the localized parse message.
            // Fields already read before the error stay on the object.
            account.setState(false);
            account.errorMessage = YYWCloudOfficeApplication.getInstance().getString(R.string.parse_exception_message);
        }

        return account;
    }

    /**
     * Every key/value pair becomes "name=value;", so {"a":"1","b":"2"} gives "a=1;b=2;". Key order
     * follows the JSON object's iteration order.
     */
    static String joinCookies(JSONObject json) {
        StringBuilder cookies = new StringBuilder();
        Iterator<String> it = json.keys();

        while (it.hasNext()) {
            String namae = it.next();
            String value = json.optString(namae);

            cookies.append(namae).append("=").append(value).append(";");
        }

        return cookies.toString();
    }

    public String getQrcodeDomain() {
        return qrcodeDomain;
    }

    public void setQrcodeDomain(String qrcodeDomain) {
        // Dropping the cached map forces the next getQrcodeMap to parse the new string.
        this.qrcodeDomain = qrcodeDomain;
        this.qrcodeMap = null;
    }

    public HashMap<String, String> getQrcodeMap() {
        if (qrcodeMap == null) {
            // The map is assigned before it is filled. fillQrcodeMap calls back into getQrcodeMap,
            // and this assignment keeps that call from parsing again.
            qrcodeMap = new HashMap<>();
            if (!TextUtils.isEmpty(getQrcodeDomain())) {
                try {
                    JSONObject jsonObject = new JSONObject(getQrcodeDomain());
                    fillQrcodeMap(jsonObject);

                } catch (JSONException ignored) {

                }
            }
        }
        return qrcodeMap;
    }

    public void fillQrcodeMap(JSONObject object) {
        if (object != null) {
            // This merges into the existing map. If the map was cleared, it is first rebuilt from
            // qrcodeDomain and then the keys of object are added on top.
            HashMap<String, String> qrcodeMap = getQrcodeMap();
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String key = it.next();
                qrcodeMap.put(key, object.optString(key));
            }
        }
    }

    public String getUploadDomain() {
        return uploadDomain;
    }

    /**
     * Dropping the cached list forces the next getUploadDomains to parse the new string.
     */
    public void setUploadDomain(String uploadDomain) {
        this.uploadDomain = uploadDomain;
        this.uploadDomains = null;
    }

    public ArrayList<String> getUploadDomains() {
        if (uploadDomains == null) {
            uploadDomains = new ArrayList<>();
            if (!TextUtils.isEmpty(getUploadDomain())) {
                try {
                    JSONArray jsonArray = new JSONArray(getUploadDomain());
                    fillUploadDomains(jsonArray);
                } catch (JSONException ignored) {
                }
            }
        }
        return uploadDomains;
    }

    public void fillUploadDomains(JSONArray array) {
        if (array != null) {
            if (uploadDomains == null) {
                uploadDomains = new ArrayList<>();
            }
            // Unlike fillQrcodeMap, this replaces the list instead of merging. Empty entries are
            // dropped, so ["a","","b"] gives [a, b].
            uploadDomains.clear();
            for (int i = 0; i < array.length(); i++) {
                String key = array.optString(i);
                if (!TextUtils.isEmpty(key)) {
                    uploadDomains.add(key);
                    AppLog.log("upload", "======uploadDomainList.add==[" + key + "]");
                }
            }
        }
    }

    public String getUseUploadDomain() {
        ArrayList<String> uploadDomainList = getUploadDomains();
        // The chosen domain is cached after the first call, and only a null cache picks the list
        // head. An empty result falls back to the fixed upload host.
        if (useUploadDomain == null && uploadDomainList.size() > 0) {
            useUploadDomain = uploadDomainList.get(0);
        }
        if (TextUtils.isEmpty(useUploadDomain)) {
            useUploadDomain = "https://upload.example";
        }
        AppLog.log("upload", "======getUseUploadDomain==[" + useUploadDomain + "]");
        return useUploadDomain;
    }

    /**
     * 切换list下一个
     */
    public synchronized String switchNextUploadDomain() {
        if (useUploadDomain == null) {
            return getUseUploadDomain();
        }
        ArrayList<String> uploadDomainList = getUploadDomains();
        if (uploadDomainList.size() > 0) {
            int index = uploadDomainList.indexOf(useUploadDomain);
            if (index + 1 < uploadDomainList.size()) {
                useUploadDomain = uploadDomainList.get(index + 1);
            } else {
                useUploadDomain = uploadDomainList.get(0);
            }
        }
        AppLog.log("upload", "======switchNextUploadDomain==[" + useUploadDomain + "]");
        return useUploadDomain;
    }

    /**
     * Like getIdcList but without the "default_idc" entry. It returns null when imgDomainUrl is
     * empty, unparseable or an empty array.
     */
    public ArrayList<String> getImgDomains() {

        if (!TextUtils.isEmpty(imgDomainUrl)) {
            try {
                JSONArray array = new JSONArray(imgDomainUrl);
                int length = array.length();
                ArrayList<String> idcList = null;
                if (length > 0) {
                    idcList = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        String key = array.optString(i);
                        if (!TextUtils.isEmpty(key) && !idcList.contains(key)) {
                            idcList.add(key);
                        }
                    }
                }
                return idcList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getUseImgUploadDomain() {
        ArrayList<String> uploadDomainList = getImgDomains();
        if (useImgUploadDomain == null && uploadDomainList != null && uploadDomainList.size() > 0) {
            useImgUploadDomain = uploadDomainList.get(0);
        }
        if (TextUtils.isEmpty(useImgUploadDomain)) {
            useImgUploadDomain = "https://upload.example";
        }
        AppLog.log("upload", "======getUseImgUploadDomain==[" + useImgUploadDomain + "]");
        return useImgUploadDomain;
    }

    /**
     * 切换list下一个
     */
    public synchronized String switchNextImgUploadDomain() {
        if (useImgUploadDomain == null) {
            return getUseImgUploadDomain();
        }
        ArrayList<String> uploadDomainList = getImgDomains();
        if (uploadDomainList != null && uploadDomainList.size() > 0) {
            int index = uploadDomainList.indexOf(useImgUploadDomain);
            if (index + 1 < uploadDomainList.size()) {
                useImgUploadDomain = uploadDomainList.get(index + 1);
            } else {
                useImgUploadDomain = uploadDomainList.get(0);
            }
        }
        AppLog.log("upload", "======switchNextImgUploadDomain==[" + useImgUploadDomain + "]");
        return useImgUploadDomain;
    }

    @Table(name = "account_user")
    public static class User extends Model {
        @Column(name = "userId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
        private String userId;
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
         * Deleting the account row cascades to its user row.
         */
        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private Account account;

        public User() {
        }

        public User(JSONObject json, Account a) {
            this.userId = json.optString("user_id");
            this.userName = json.optString("user_name");
            this.faceUrl = json.optString("face_l");
            // Only the low 8 bits of is_vip are kept, so 257 is stored as 1 and 255 stays 255.
            this.vip = json.optInt("is_vip") & 0xff;
            this.gender = json.optInt("gender");
            this.birthday = json.optString("birthday");
            this.mobile = json.optString("mobile");
            this.email = json.optString("email");

            this.account = a;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAccount(Account account) {
            this.account = account;
        }
    }

    @Table(name = "account_group")
    public static class Group extends Model implements Parcelable {
        @Column(name = "gid")
        private String gid;//群id
        @Column(name = "name")
        private String name;// 群名称
        @Column(name = "avatar")
        private String avatar;//群头像url
        /**
         * The member count is not a column, so it is lost when a group is reloaded from the
         * database.
         */
        private int memberCount;//群成员数量
        @Column(name = "current")
        private boolean current;//1 是当前群，否则不是
        @Column(name = "is_forbid")
        private boolean isForbid;
        //到期时间
        private long endTime;
        private int customerOpen;
        @Column(name = "unreads")
        private int unreads;
        @Column(name = "member")
        private boolean member;//成员
        @Column(name = "manager")
        private boolean manager;//管理员
        @Column(name = "owner")
        private boolean owner;//群主
        @Column(name = "mobile_skin")
        private String mobile_skin;//皮肤

        @Column(name = "finger_print_switch")
        private boolean fingerPrintSwitch;//指纹验证开关
        @Column(name = "finger_print_url")
        private String fingerPrintUrl;// 手机指纹验证地址url

        @Column(name = "is_valid")
        private boolean isValid;

        /**
         * The back reference is transient and is not written to the parcel, so a group read from a
         * parcel has no account until setAccount is called.
         */
        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private transient Account account;

        public Group() {
        }

        public Group(JSONObject json, Account a) {
            this.gid = json.optString("gid");
            this.name = json.optString("gp_name");
            this.avatar = json.optString("avatar");
            this.current = json.optInt("is_current") == 1;//1 是当前群，否则不是
            this.member = json.optInt("is_member") == 1;//1 是成员，否则不是
            this.manager = json.optInt("is_manager") == 1;//1 是管理员，否则不是
            this.owner = json.optInt("is_owner") == 1;//拥有者为1 否则0
            this.mobile_skin = json.optString("mobile_skin");
            // An empty or missing skin is stored as "0" so callers always get a value.
            if (TextUtils.isEmpty(mobile_skin)) {
                this.mobile_skin = "0";
            }
            this.customerOpen = json.optInt("customer_open");
            this.unreads = json.optInt("unreads");

            JSONObject finger = json.optJSONObject("fingerprint");

            if (finger != null) {
                this.fingerPrintSwitch = finger.optInt("switch") == 1;
                this.fingerPrintUrl = finger.optString("url");
            }

            // Validity is read from the key "gp_vaild" as it is spelled in the response.
            this.isValid = json.optInt("gp_vaild") == 1;
            this.isForbid = json.optInt("is_forbid") == 1;
            // gp_end_time is read as seconds and kept as milliseconds, so 60 becomes 60000.
            this.endTime = json.optLong("gp_end_time") * 1000;

            this.account = a;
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

        public boolean isCurrent() {
            return current;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public boolean isOwner() {
            return owner;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public int getMemberCount() {
            // The count is capped for display, so 150 reads as 99.
            return memberCount < 99 ? memberCount : 99;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getMobileSkin() {
            // A null skin, as from the no-arg constructor, is reported as "0".
            if (mobile_skin == null) {
                return "0";
            } else {
                return mobile_skin;
            }
        }

        public void setMobileSkin(String mobile_skin) {
            this.mobile_skin = mobile_skin;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setCustomerOpen(int customerOpen) {
            this.customerOpen = customerOpen;
        }

        public int getUnreads() {
            return unreads;
        }

        public boolean isFingerPrintSwitch() {
            return fingerPrintSwitch;
        }

        public String getFingerPrintUrl() {
            return fingerPrintUrl;
        }

        public void setFingerPrintSwitch(boolean fingerPrintSwitch) {
            this.fingerPrintSwitch = fingerPrintSwitch;
        }

        public void setFingerPrintUrl(String fingerPrintUrl) {
            this.fingerPrintUrl = fingerPrintUrl;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public boolean isForbid() {
            return isForbid;
        }

        public void setForbid(boolean forbid) {
            isForbid = forbid;
        }

        public long getEndTime() {
            return endTime;
        }

        public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of writes here is the parcel layout that Group(Parcel) reads back field by
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gid);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            dest.writeByte(this.current ? (byte) 1 : (byte) 0);
            dest.writeByte(this.member ? (byte) 1 : (byte) 0);
            dest.writeByte(this.manager ? (byte) 1 : (byte) 0);
            dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
            dest.writeString(this.mobile_skin);
            dest.writeInt(this.memberCount);
            dest.writeInt(this.customerOpen);
            dest.writeInt(this.unreads);
            dest.writeInt(this.fingerPrintSwitch ? 1 : 0);
            dest.writeString(this.fingerPrintUrl);
            dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
            dest.writeByte((byte) (this.isForbid ? 1 : 0));
            dest.writeLong(this.endTime);
        }


        /**
         * This reads the fields in the sequence writeToParcel wrote them.
         */
        protected Group(Parcel in) {
            this.gid = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
            this.current = in.readByte() != 0;
            this.member = in.readByte() != 0;
            this.manager = in.readByte() != 0;
            this.owner = in.readByte() != 0;
            this.mobile_skin = in.readString();
            this.memberCount = in.readInt();
            this.customerOpen = in.readInt();
            this.unreads = in.readInt();
            this.fingerPrintSwitch = in.readByte() != 0;
            this.fingerPrintUrl = in.readString();
            this.isValid = in.readByte() != 0;
            this.isForbid = in.readByte() != 0;
            this.endTime = in.readLong();
        }

    }

    @Table(name = "account_invite")
    public static class Invite extends Model {
        @Column(name = "invite_id")
        private String inviteId;//群邀请码id
        @Column(name = "gid")
        private String gid;//群id
        @Column(name = "name")
        private String name;// 群名称
        @Column(name = "avatar")
        private String avatar;//群头像url
        private int inviteCount;
        @Column(name = "invite_name")
        private String inviteName;//群邀请人名称
        @Column(name = "invite_mobile")
        private String inviteMobile;//群邀请人手机号

        @Column(name = "account", onDelete = Column.ForeignKeyAction.CASCADE)
        private Account account;

        public Invite() {
        }

        public Invite(JSONObject json, Account a) {
            this(json);

            this.account = a;
        }

        /**
         * This builds an invite without an account, for callers that attach one later through
         * setAccount.
         */
        public Invite(JSONObject json) {
            this.inviteId = json.optString("invite_id");
            this.gid = json.optString("gid");
            this.name = json.optString("gp_name");
            this.avatar = json.optString("avatar");
            this.inviteCount = json.optInt("invite_counts");
            this.inviteName = json.optString("invites_user_name");
            this.inviteMobile = json.optString("invites_mobile");
        }

        public String getInviteName() {
            return inviteName;
        }

        public String getInviteMobile() {
            return inviteMobile;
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

        public int getInviteCount() {
            return inviteCount;
        }

        public void setAccount(Account account) {
            this.account = account;
        }
    }
}
