package com.melverel.cloudoffice.UI.user.contact.cache;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactStarItem;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.Util.ExceptionUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人缓存业务模块
 */
public class ContactCacheBusiness implements ContactDataSource {

    /**
     * Shared cache instance. It is cleared by resetInstance and built again on the next
     * getInstance call.
     */
    private static ContactCacheBusiness instance;

    /**
     * 获取联系人缓存业务模块的单例对象
     *
     * @return 联系人缓存业务模块的单例对象
     */
    public static ContactCacheBusiness getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the check
        // is repeated inside it so that two threads cannot each build one.
        if (instance == null) {
            synchronized (ContactCacheBusiness.class) {
                if (instance == null)
                    instance = new ContactCacheBusiness();
            }
        }
        return instance;
    }

    /**
     * The next getInstance call builds a new instance. A caller that already holds the old
     * reference keeps using it.
     */
    public static void resetInstance() {
        instance = null;
    }

    private ContactCacheBusiness() {
    }

    @Override
    public synchronized ContactListResult2 findContactList(String account, String gid, String cateId, boolean includeTop, boolean includeHidden) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }

        //<-----------------------収集分类联系人成员ID------------------------
        List<String> groupIds = null;
        // For any cateId other than "-1", the filter takes the ids that CloudGroupDao collects for
        // that category, and the trailing true is passed through as given.
        if (!TextUtils.equals(cateId, "-1")) {
            groupIds = CloudGroupDao.getInstance().collectGroupIds(account, gid, cateId, true);
        }
        //----------------------収集分类联系人成员ID----------------------->

        ContactListResult2 result = new ContactListResult2();
        result.setUserId(account);
        result.setGroupId(gid);
        result.setGroupName(cateId);
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select().from(CloudContact.class);
            from.where("account=?", account);
            if (!TextUtils.isEmpty(gid)) {
                from.where("gid=?", gid);
            }

            //<-----------------------過滤收集好的分类联系人成员------------------------
            if (groupIds != null && groupIds.size() > 0) {
                int idsSize = groupIds.size();
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                String[] args = new String[idsSize];
                for (int i = 0; i < idsSize; i++) {
                    // Category "0" is matched exactly against cate_id. Any other id is matched as
                    // a substring of cate_ids, so id "1" also matches rows holding "12". Each id
                    // fills one placeholder, so args and the "?" marks stay the same length.
                    if (TextUtils.equals(groupIds.get(i), "0")) {
                        sb.append("cate_id");
                        sb.append("=?");
                        args[i] = groupIds.get(i);
                    } else {
                        sb.append("cate_ids");
                        sb.append(" like ?");
                        args[i] = "%" + groupIds.get(i) + "%";
                    }
                    if (i < idsSize - 1) {
                        sb.append(" or ");
                    }
                }
                sb.append(")");
                from.where(sb.toString(), (Object[]) args);
            }
            //------------------------過滤收集好的分类联系人成员---------------------->

            from.where("level>0");
            if (!includeHidden) {
                // A level of 99999 marks a hidden contact, which is left out unless includeHidden
                // is set.
                from.where("level<>99999");
            }
            List<CloudContact> contacts = from.execute();
            if (contacts != null) {
                if (includeTop) {
                    // This runs before the sort so that the copied top entries are placed together
                    // with everything else.
                    appendTopContacts(contacts);
                }
                //排序
                Collections.sort(contacts, new ContactComparator());
                result.getMembers().addAll(contacts);
                result.setState(true);
                result.setCount(contacts.size());
                result.setLevel(1);
                Logger.debug("ContactCacheBusiness", "查询联系人缓存成功：" + contacts.size());
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the members already added stay in the result, but state is false.
            result.state = false;
        } finally {
            ActiveAndroid.endTransaction();
        }


        return result;
    }

    @Override
    public synchronized ContactListResult2 findContactsByIds(String account, String gid, List<String> cateIds, boolean includeHidden) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return null;
        }
        if (cateIds == null || cateIds.size() == 0) {
            return null;
        }
        Set<String> groupIds = new HashSet<>();
        for (String cateId : cateIds) {
            List<String> ids = CloudGroupDao.getInstance().collectGroupIds(account, gid, cateId, true);
            if (ids != null) {
                groupIds.addAll(ids);
            }
        }

        ContactListResult2 result = new ContactListResult2();
        result.setUserId(account);
        result.setGroupId(gid);
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select().from(CloudContact.class);
            from.where("account=?", account);
            if (!TextUtils.isEmpty(gid)) {
                from.where("gid=?", gid);
            }

            //<-----------------------過滤收集好的分类联系人成员ID------------------------
            String[] cateIdArr = groupIds.toArray(new String[groupIds.size()]);
            // If no category yields any id, the category filter is dropped and every live contact
            // in the team matches.
            if (cateIdArr.length > 0) {
                int idsSize = cateIdArr.length;
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                String[] args = new String[idsSize];
                for (int i = 0; i < idsSize; i++) {
                    if (TextUtils.equals(cateIdArr[i], "0")) {
                        sb.append("cate_id");
                        sb.append("=?");
                        args[i] = cateIdArr[i];
                    } else {
                        sb.append("cate_ids");
                        sb.append(" like ?");
                        args[i] = "%" + cateIdArr[i] + "%";
                    }
                    if (i < idsSize - 1) {
                        sb.append(" or ");
                    }
                }
                sb.append(")");
                from.where(sb.toString(), (Object[]) args);
            }
            //------------------------過滤收集好的分类联系人成员ID---------------------->

            from.where("level>0");
            if (!includeHidden) {
                from.where("level<>99999");
            }
            List<CloudContact> contacts = from.execute();
            if (contacts != null) {
                appendTopContacts(contacts);
                //排序
                Collections.sort(contacts, new ContactComparator());
                result.getMembers().addAll(contacts);
                result.setState(true);
                result.setCount(contacts.size());
                result.setLevel(1);
                CloudContactHelper.logInfo("查询联系人缓存成功：" + contacts.size());
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result.setState(false);
        } finally {
            ActiveAndroid.endTransaction();
        }


        return result;
    }

    @Override
    public ContactListResult2 findContactPage(String account, String gid, boolean includeTop) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return null;
        }
        ContactListResult2 result = new ContactListResult2();
        result.setUserId(account);
        result.setGroupId(gid);
        // The fixed group name "-1150" tags this result. Any code that reads getGroupName has to
        // expect this value here.
        result.setGroupName("-1150");
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select().from(CloudContact.class);
            from.where("account=?", account);
            if (!TextUtils.isEmpty(gid)) {
                from.where("gid=?", gid);
            }
            from.where("level>0");
            from.where("forbidden=1");
            List<CloudContact> contacts = from.execute();
            if (contacts != null) {
                if (includeTop) {
                    appendTopContacts(contacts);
                }
                //排序
                Collections.sort(contacts, new ContactComparator());
                result.getMembers().addAll(contacts);
                result.setState(true);
                result.setCount(contacts.size());
                result.setLevel(1);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result.setState(false);
        } finally {
            ActiveAndroid.endTransaction();
        }

        return result;
    }

    @Override
    public synchronized CloudContact findContact(String account, String gid, String userId) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return null;
        }
        CloudContact contact = null;
        try {
            From from = new Select().from(CloudContact.class);
            from.where("account=?", account);
            from.where("gid=?", gid);
            from.where("user_id=?", userId);
            List<CloudContact> list = from.execute();
            if (list != null && list.size() > 0) {
                contact = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Searches live, non-hidden contacts by key. A null or blank key returns an empty result with
     * state true, so it is not an error. account, gid and cateId each narrow the search only when
     * they are non-empty.
     */
    public synchronized ContactSearchResult2 searchContacts(String account, String gid, String cateId, String key) {
        ContactSearchResult2 result = new ContactSearchResult2();
        result.setKeyword(key);
        result.state = false;
        if (key == null) {
            result.state = true;
            return result;
        }
        if ("".equals(key.trim())) {
            result.state = true;
            return result;
        }
        Exception exception = null;
        String sql = null;
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select().from(CloudContact.class);
            if (!TextUtils.isEmpty(account)) {
                from.where("account=?", account);
            }
            if (!TextUtils.isEmpty(gid)) {
                // A comma-separated gid searches several teams. There is one "gid=?" for each
                // part, and the split array is passed as the arguments.
                if (gid.contains(",")) {
                    String[] groups = gid.split(",");
                    StringBuilder sb = new StringBuilder();
                    sb.append("(");
                    for (int i = 0; i < groups.length; i++) {
                        sb.append("gid");
                        sb.append("=?");
                        if (i < groups.length - 1) {
                            sb.append(" or ");
                        }
                    }
                    sb.append(")");
                    from.where(sb.toString(), (Object[]) groups);
                } else {
                    from.where("gid=?", gid);
                }
            }
            //<-----------------------過滤收集到的分类联系人成员------------------------
            if (!TextUtils.isEmpty(cateId)) {
                // The category ids are collected from the gid string exactly as given, even when
                // it holds several teams.
                List<String> groupIds = CloudGroupDao.getInstance().collectGroupIds(account, gid, cateId, true);
                if (groupIds != null) {
                    int idsSize = groupIds.size();
                    if (idsSize > 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("(");
                        String[] args = new String[idsSize];
                        for (int i = 0; i < idsSize; i++) {
                            if (TextUtils.equals(groupIds.get(i), "0")) {
                                sb.append("cate_id");
                                sb.append("=?");
                                args[i] = groupIds.get(i);
                            } else {
                                sb.append("cate_ids");
                                sb.append(" like ?");
                                args[i] = "%" + groupIds.get(i) + "%";
                            }
                            if (i < idsSize - 1) {
                                sb.append(" or ");
                            }
                        }
                        sb.append(")");
                        from.where(sb.toString(), (Object[]) args);
                    }
                }
            }
            //------------------------過滤收集到的分类联系人成员---------------------->


            String mobileKey = key.replaceAll(",", "");
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append("all_character");
            sb.append(" like ? or ");
            if (!TextUtils.isEmpty(mobileKey)) {
                sb.append("mobile");
                sb.append(" like ? or ");
            }
            sb.append("user_id");
            sb.append(" like ? or ");
            sb.append("user_name");
            sb.append(" like ? or ");
            sb.append("remark_name");
            sb.append(" like ? or ");
            sb.append("header_character");
            sb.append(" like ?");
            sb.append(")");
            String condition = "%" + key + "%";
            if (!TextUtils.isEmpty(mobileKey)) {
                String mobileCondition = "%" + mobileKey + "%";
                // The order of the arguments must follow the placeholders: all_character, mobile,
                // user_id, user_name, remark_name, header_character. That is six values with the
                // mobile clause and five without it.
                from.where(sb.toString(), condition, mobileCondition, condition, condition, condition, condition);
            } else {
                from.where(sb.toString(), condition, condition, condition, condition, condition);
            }
            from.where("level>0");
            from.where("level<>99999");
            // The SQL is kept only for the log written after the transaction.
            sql = from.toSql();
            List<CloudContact> list = from.execute();
            // In SQL LIKE, "_" matches any single character, so a key of "_" matches almost every
            // row. This pass keeps only the contacts whose text fields really contain an
            // underscore.
            if (key.equals("_")) {
                List<CloudContact> filters = new ArrayList<>();
                for (CloudContact contact : list) {
                    if (contact.getAllCharacter().contains("_")) {
                        filters.add(contact);
                        continue;
                    }
                    if (contact.getAllCharacter().contains("_")) {
                        filters.add(contact);
                        continue;
                    }
                    if (contact.getRemarkName().contains("_")) {
                        filters.add(contact);
                        continue;
                    }
                    if (contact.getUserId().contains("_")) {
                        filters.add(contact);
                        continue;
                    }
                    if (contact.getUserName().contains("_")) {
                        filters.add(contact);
                        continue;
                    }
                    if (contact.getHeaderCharacter().contains("_")) {
                        filters.add(contact);
                    }
                }
                list = filters;
            }
            if (list != null) {
                result.state = true;
                result.getContacts().addAll(list);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
            result.state = false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        // The log is written on every path, including failure. It records the inputs, the row
        // count, the SQL and any stack trace.
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("搜索联系人：account=");
        sb.append(account);
        sb.append(", gid=");
        sb.append(gid);
        sb.append(", key=");
        sb.append(key);
        sb.append("\n");
        sb.append("结果：");
        sb.append(result.state ? "成功，" + result.getContacts().size() + "条数据" : "失败");
        sb.append("\n");
        sb.append("SQL：");
        sb.append(sql);
        sb.append("\n");
        sb.append("异常：");
        sb.append(exception == null ? "无" : "\n" + ExceptionUtil.getStackTrace(exception));
        sb.append("\n");
        String info = sb.toString();
        AnrTraceCopier.log(2, info);
        CloudContactHelper.logInfo(info);

        return result;
    }

    /**
     * Like searchContacts, but with an optional forbidden=1 filter, a single team, no category
     * filter and no "_" handling. Any non-empty forbidden value turns the filter on, whatever its
     * content.
     */
    public synchronized ContactSearchResult2 searchForbiddenContacts(String account, String gid, String forbidden, String key) {
        ContactSearchResult2 result = new ContactSearchResult2();
        result.setKeyword(key);
        result.state = false;
        if (key == null) {
            result.state = true;
            return result;
        }
        if ("".equals(key.trim())) {
            result.state = true;
            return result;
        }
        ActiveAndroid.beginTransaction();
        try {
            From from = new Select().from(CloudContact.class);
            if (!TextUtils.isEmpty(account)) {
                from.where("account=?", account);
            }
            if (!TextUtils.isEmpty(gid)) {
                from.where("gid=?", gid);
            }
            if (!TextUtils.isEmpty(forbidden)) {
                from.where("forbidden=1");
            }
            String mobileKey = key.replaceAll(",", "");
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append("all_character");
            sb.append(" like ? or ");
            if (!TextUtils.isEmpty(mobileKey)) {
                sb.append("mobile");
                sb.append(" like ? or ");
            }
            sb.append("user_id");
            sb.append(" like ? or ");
            sb.append("remark_name");
            sb.append(" like ? or ");
            sb.append("user_name");
            sb.append(" like ? or ");
            sb.append("header_character");
            sb.append(" like ?");
            sb.append(")");
            String condition = "%" + key + "%";
            if (!TextUtils.isEmpty(mobileKey)) {
                String mobileCondition = "%" + mobileKey + "%";
                from.where(sb.toString(), condition, mobileCondition, condition, condition, condition, condition);
            } else {
                from.where(sb.toString(), condition, condition, condition, condition, condition);
            }
            from.where("level>0");
            from.where("level<>99999");
            from.toSql();
            List<CloudContact> list = from.execute();
            if (list != null) {
                result.state = true;
                result.getContacts().addAll(list);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result.state = false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return result;
    }

    @Override
    public synchronized boolean saveListResult(ContactListResult2 result) {
        if (result == null || !result.isState()) {
            return false;
        }
        List<CloudContact> contacts = result.getMembers();
        String account = result.getUserId();
        String gid = result.getGroupId();

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return false;
        }

        boolean success = false;
        ActiveAndroid.beginTransaction();
        try {


            // A flagged result is a partial update: each member replaces its own row, and contacts
            // that are not in the list are kept.
            if (result.isFlagged()) {//添加每个成员时，需要先删除原有的成员或保存成员状态
                for (CloudContact contact : contacts) {
                    replaceContact(contact, account, gid);
                }
            } else {
                String gName = result.getGroupName();
                // With no group name the list is the full team. Every row for account and team is
                // deleted first, along with rows whose account or gid is null, and then the list
                // is saved.
                if (TextUtils.isEmpty(gName)) {
                    StringBuilder where = new StringBuilder();
                    where.append("(");
                    where.append("account");
                    where.append("=? and ");
                    where.append("gid");
                    where.append("=?) or ");
                    where.append("account");
                    where.append(" is null or ");
                    where.append("gid");
                    where.append(" is null");
                    new Delete().from(CloudContact.class).where(where.toString(), account, gid).execute();
                    for (CloudContact contact : contacts) {
                        if (contact == null) {
                            continue;
                        }
                        // A member whose level is <= 0 is not saved. It is marked deleted instead,
                        // which also clears its message cache.
                        if (contact.getLevel() > 0) {
                            contact.save();
                        } else {
                            deleteContact(account, gid, contact.getUserId());
                        }
                    }

                } else {

                    // For the forbidden group, every row's forbidden flag is reset to 0 first. The
                    // replaced members then carry the current flags, so contacts left out of the
                    // list stop being forbidden.
                    if (CloudGroup.isContactForbidGroupId(result.getGroupId())) {
                        StringBuilder where = new StringBuilder();
                        where.append("(");
                        where.append("account");
                        where.append("=? and ");
                        where.append("gid");
                        where.append("=? and ");
                        where.append("forbidden");
                        where.append("=?) or ");
                        where.append("account");
                        where.append(" is null or ");
                        where.append("gid");
                        where.append(" is null");
                        new Update(CloudContact.class).
                                set("forbidden=?", 0).
                                where(where.toString(), account, gid, 1).
                                execute();
                    }
                    for (CloudContact contact : contacts) {
                        replaceContact(contact, account, gid);
                    }
                }
            }
            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return success;
    }

    @Override
    public synchronized boolean saveContactUpdate(ContactFetchResult result) {
        if (result == null || !result.state) {
            return false;
        }
        if (TextUtils.isEmpty(result.currentUserId) || TextUtils.isEmpty(result.groupId)) {
            return false;
        }
        boolean success = false;
        ActiveAndroid.beginTransaction();
        try {
            StringBuilder where = new StringBuilder();
            where.append("account");
            where.append("=? and ");
            where.append("gid");
            where.append("=?");
            new Update(CloudContact.class).
                    set("star=?", 0).
                    where(where.toString(), result.currentUserId, result.groupId).
                    execute();

            where.delete(0, where.length());
            where.append("account");
            where.append("=? and ");
            where.append("gid");
            where.append("=? and ");
            where.append("user_id");
            where.append("=?");
            // Null items are skipped. Users with no cached row are changed silently, since the
            // update matches nothing.
            for (ContactStarItem starItem : result.getMembers()) {
                if (starItem == null) {
                    continue;
                }
                new Update(CloudContact.class).
                        set("star=?", starItem.getSortValue()).
                        where(where.toString(), result.currentUserId, result.groupId, starItem.userId).
                        execute();
            }
            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return success;
    }

    /**
     * Replaces one contact using the contact's own account and team. It returns true even when the
     * write throws, because the error is only printed.
     */
    public synchronized boolean saveContact(CloudContact contact) {
        if (contact == null) {
            return false;
        }
        String account = contact.getAccount();
        String gid = contact.getGid();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return false;
        }

        ActiveAndroid.beginTransaction();
        try {
            replaceContact(contact, account, gid);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        CloudContactHelper.logInfo("保存单个联系人成功：" + contact.getUserId() + " " + contact.getUserName());

        return true;
    }

    @Override
    public synchronized boolean saveGroupInfo(ContactDetail4 detail) {
        if (detail == null) {
            return false;
        }
        CloudContact contact = detail.getContact();
        if (contact == null) {
            return false;
        }
        String account = contact.getAccount();
        String gid = contact.getGid();
        String userId = contact.getUserId();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid) || TextUtils.isEmpty(userId)) {
            return false;
        }

        boolean success = false;
        // The contact has left the team when its level changed to a value <= 0.
        boolean userExit = detail.hasLevel() && contact.getLevel() <= 0;

        ActiveAndroid.beginTransaction();
        try {
            StringBuilder where = new StringBuilder();
            where.append("account");
            where.append("=? and ");
            where.append("gid");
            where.append("=? and ");
            where.append("user_id");
            where.append("=? and ");
            where.append("level>0");
            // Only live rows with level > 0 count here, so a contact that was already soft-deleted
            // goes to the else branch.
            if (new Select().from(CloudContact.class).
                    where(where.toString(), account, gid, contact.getUserId()).
                    exists()) {
                if (userExit) {//联系人已经被删除
                    Logger.debug("isDeleteContact id=" + contact.getUserId());
                    new Delete().from(CloudContact.class)
                            .where(where.toString(), account, gid, contact.getUserId())
                            .execute();
                    ActiveAndroid.setTransactionSuccessful();
                    success = true;
                } else {
                    // Each changed field adds "col=?," and one value, so the keys and values stay
                    // matched one to one.
                    StringBuilder updateKeys = new StringBuilder();
                    List<Object> updateValues = new ArrayList<>();
                    if (detail.hasUserName()) {
                        updateKeys.append("user_name");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getUserName());
                    }
                    if (detail.hasPinyin()) {
                        updateKeys.append("all_character");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getAllCharacter());
                        updateKeys.append("header_character");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getHeaderCharacter());
                        updateKeys.append("first_character");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getFirstCharacter());
                    }
                    if (detail.hasOrder()) {
                        updateKeys.append("pinyin_order");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getPinyinOrder());
                    }
                    if (detail.hasCateId()) {
                        updateKeys.append("cate_id");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getCateId());

                    }
                    if (detail.hasFace()) {
                        updateKeys.append("face_url");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getFaceUrl());
                    }
                    if (detail.hasMobile()) {
                        updateKeys.append("mobile");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getMobile());
                    }
                    if (detail.hasLevel()) {
                        //仅当新级别不大于0时更新level
                        int level = detail.getContact().getLevel();
                        // Level is written only when it drops to <= 0. A raised level is not
                        // stored here, and the method then returns false.
                        if (level <= 0) {
                            updateKeys.append("level");
                            updateKeys.append("=?,");
                            updateValues.add(String.valueOf(level));
                        }
                    }
                    if (detail.hasWorkNumber()) {
                        updateKeys.append("work_number");
                        updateKeys.append("=?,");
                        updateValues.add(detail.getContact().getWorkNumber());
                    }
                    if (detail.hasYunExpire()) {
                        updateKeys.append("yun_expire");
                        updateKeys.append("=?,");
                        updateValues.add(String.valueOf(detail.getContact().getYunExpire()));
                    }
                    if (detail.hasGender()) {
                        updateKeys.append("gender");
                        updateKeys.append("=?,");
                        updateValues.add(String.valueOf(detail.getContact().getGender()));
                    }
                    //去除末尾逗号
                    if (updateKeys.length() > 0 && ',' == updateKeys.charAt(updateKeys.length() - 1)) {
                        updateKeys.deleteCharAt(updateKeys.length() - 1);
                    }
                    // If no field changed, the transaction is never marked successful, so nothing
                    // is committed and the method returns false.
                    if (updateValues.size() > 0) {
                        new Update(CloudContact.class).
                                set(updateKeys.toString(), updateValues.toArray(new Object[updateValues.size()])).
                                where(where.toString(), account, gid, userId).
                                execute();
                        ActiveAndroid.setTransactionSuccessful();
                        success = true;
                    }
                }
            } else {
                // When there is no live row, the call counts as a success only if the contact left
                // anyway.
                success = userExit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        // After the transaction, these cases force a false result even if the write was stored: a
        // category change, a level change of the account's own user, or a level raised above 0.
        if (detail.hasCateId()) {
            success = false;
        }

        if (detail.hasLevel() && account.equals(userId)) {//自己角色发生变化
            SettingsStore.create(YYWCloudOfficeApplication.getInstance().getApplicationContext()).
                    hasFlag(account, gid);
            success = false;
        }

        if (detail.hasLevel() && contact.getLevel() > 0) {
            success = false;
        }

        // The message cache is cleared after the transaction ends, and only when the contact left
        // the team.
        if (userExit) {//删除联系人的消息缓存
            clearMessageCache(account, gid, userId);
        }

        return success;
    }

    /**
     * Sets cate_id to cateId and cate_ids to cateName for each uid in the team. Uids with no row
     * are skipped silently.
     */
    public synchronized boolean updateContactCategory(String account, String gid, String cateId, String cateName, List<String> uidList) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid) || TextUtils.isEmpty(cateId)) {
            return false;
        }
        if (uidList == null || uidList.size() == 0) {
            return false;
        }
        boolean success = false;
        ActiveAndroid.beginTransaction();
        try {
            StringBuilder where = new StringBuilder();
            where.append("account");
            where.append("=? and ");
            where.append("gid");
            where.append("=? and ");
            where.append("user_id");
            where.append("=?");
            for (String uid : uidList) {
                StringBuilder set = new StringBuilder();
                set.append("cate_id");
                set.append("=?");
                set.append(",");
                set.append("cate_ids");
                set.append("=?");
                new Update(CloudContact.class).
                        set(set.toString(), cateId, cateName).
                        where(where.toString(), account, gid, uid).
                        execute();
            }
            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return success;
    }

    @Override
    public int countContacts(String account, String gid, String cateId) {
        int count = 0;
        try {
            From from = new Select().from(CloudContact.class);
            if (!TextUtils.isEmpty(account)) {
                from.where("account=?", account);
            }
            if (!TextUtils.isEmpty(gid)) {
                from.where("gid=?", gid);
            }
            if (!TextUtils.isEmpty(cateId)) {
                from.where("cate_id=?", cateId);
            }
            from.where("level>0");

            count = from.count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    @Override
    public synchronized boolean removeContacts(String account, List<String> gids) {
        if (TextUtils.isEmpty(account) || gids == null) {
            return false;
        }
        boolean success = false;
        ActiveAndroid.beginTransaction();
        try {

            From deleteFrom = new Delete().from(CloudContact.class);
            for (String gid : gids) {
                deleteFrom.where("gid<>?", gid);
            }
            deleteFrom.where("account=?", account);
            deleteFrom.execute();

            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return success;
    }

    /**
     * Soft-deletes each id in one transaction. Each id also has its message cache checked.
     */
    public synchronized boolean deleteContactsByIds(String account, String gid, List<String> ids) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(gid)) {
            return false;
        }
        if (ids == null || ids.size() == 0) {
            return false;
        }
        boolean success = false;
        ActiveAndroid.beginTransaction();
        try {
            for (String id : ids) {
                deleteContact(account, gid, id);
            }
            ActiveAndroid.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return success;
    }

    /**
     * 删除联系人缓存
     *
     * @param account 用户标识
     * @param gid     团队标识
     * @param userId  联系人标识
     */
    private void deleteContact(String account, String gid, String userId) {
        StringBuilder where = new StringBuilder();
        where.append("account");
        where.append("=? and ");
        where.append("gid");
        where.append("=? and ");
        where.append("user_id");
        where.append("=?");
        // This is a soft delete: the row stays, but with level -1 every level>0 query leaves it
        // out.
        new Update(CloudContact.class).
                set("level=?", "-1").
                where(where.toString(), account, gid, userId).
                execute();

        clearMessageCache(account, gid, userId);
    }

    /**
     * 插入联系人缓存
     *
     * @param contact 联系人对象
     * @param account 用户标识
     * @param gid     团队标识
     */
    private void replaceContact(CloudContact contact, String account, String gid) {
        if (contact == null) {
            return;
        }
        StringBuilder where = new StringBuilder();
        where.append("account");
        where.append("=? and ");
        where.append("gid");
        where.append("=? and ");
        where.append("user_id");
        where.append("=?");
        if (new Select().from(CloudContact.class)
                .where(where.toString(), account, gid, contact.getUserId()).exists()) {
            new Delete().from(CloudContact.class)
                    .where(where.toString(), account, gid, contact.getUserId())
                    .execute();
            // Clearing the id makes save insert a new row instead of updating the row that was
            // just deleted.
            contact.setId(null);
        }
        if (contact.getLevel() > 0) {//保存联系人
            contact.save();
        } else {//删除联系人的消息缓存
            deleteContact(account, gid, contact.getUserId());
        }
    }

    /**
     * 添加置顶联系人
     *
     * @param contacts 原联系人列表
     */
    private void appendTopContacts(List<CloudContact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return;
        }
        List<CloudContact> topList = new ArrayList<>();
        for (CloudContact contact : contacts) {
            if (contact == null || !contact.isStarred()) {
                continue;
            }
            //复制置顶
            CloudContact top = contact.copy();
            top.setFirstCharacter("顶");
            topList.add(top);
        }
        contacts.addAll(topList);
    }

    /**
     * 删除联系人后，清除相关的消息缓存
     *
     * @param account 账号名称
     * @param gid     团队标识
     * @param userId  联系人标识
     */
    private void clearMessageCache(String account, String gid, String userId) {
        AccountManager2 manager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        if (manager2 == null || !manager2.getAccountName().equals(account)) {
            return;
        }
        for (AccountManager2.AccountGroup accountGroup : manager2.getGroups()) {

            // findContact also returns soft-deleted rows, so only a live row with level > 0 stops
            // the deletion. Because the lock is re-entrant, this call cannot block callers that
            // are already synchronized.
            CloudContact found = findContact(account, accountGroup.getName(), userId);
            if (found != null && found.getLevel() > 0) {
                return;
            }
        }
        MessageStore.getInstance().deleteByChatId(userId);
    }
}
