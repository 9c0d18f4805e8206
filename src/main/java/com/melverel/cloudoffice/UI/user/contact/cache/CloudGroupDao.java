package com.melverel.cloudoffice.UI.user.contact.cache;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton that caches CloudGroup rows per account and gid in the ActiveAndroid
 * database.
 */
public class CloudGroupDao {
    private static CloudGroupDao instance;

    public static void resetInstance() {
        instance = null;
    }

    public static CloudGroupDao getInstance() {
        MethodBeat.i(62151);
        if (instance == null) {
            // The lock object is ContactCacheBusiness.class, not this class, so the check and the
            // creation happen under that class's monitor.
            synchronized (ContactCacheBusiness.class) {
                if (instance == null) {
                    instance = new CloudGroupDao();
                }
            }
        }

        CloudGroupDao dao = instance;
        MethodBeat.o(62151);
        return dao;
    }

    private CloudGroupDao() {
    }

    /**
     * Only clears the reference. The next getInstance call builds a fresh instance.
     */
    public static void release() {
        instance = null;
    }

    /**
     * Returns null when any argument is empty, when no row matches, or when the query throws.
     */
    public CloudGroup findGroup(String account, String gid, String id) {
        MethodBeat.i(62152);
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(gid) && !TextUtils.isEmpty(id)) {
            ActiveAndroid.beginTransaction();
            CloudGroup contactInfo = null;

            try {
                contactInfo = (CloudGroup)(new Select()).from(CloudGroup.class).where("account=?", account).where("gid=?", gid).where("cate_id=?", id).executeSingle();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
                MethodBeat.o(62152);
            }

            return contactInfo;
        } else {
            MethodBeat.o(62152);
            return null;
        }
    }

    /**
     * Returns null when account or gid is empty, or when the query throws. Otherwise it returns
     * the matches, which may be an empty list.
     */
    public List<CloudGroup> findGroups(String account, String gid, String name) {
        MethodBeat.i(62153);
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(gid)) {
            ActiveAndroid.beginTransaction();
            List list = null;

            try {
                From from = (new Select()).from(CloudGroup.class).where("account=?", account).where("gid=?", gid);
                // The name is wrapped in %, so "dev" matches a cate_name of "a dev team".
                from.where("(" + "cate_name" + " like ?" + ")", "%" + name + "%");
                list = from.execute();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
                MethodBeat.o(62153);
            }

            return list;
        } else {
            MethodBeat.o(62153);
            return null;
        }
    }

    /**
     * Returns false for a null result, a false state, an empty group list, or an empty account or
     * gid. In all of these cases nothing is deleted.
     */
    public boolean saveGroups(ContactGroupResult2 result) {
        MethodBeat.i(62154);
        boolean isSuccess = false;
        if (result == null || !result.isState()) {
            MethodBeat.o(62154);
            return false;
        } else {
            List<CloudGroup> contactInfoList = result.getGroups();
            if (contactInfoList.size() == 0) {
                MethodBeat.o(62154);
                return false;
            } else {
                String account = result.getAccount();
                String gid = result.getGid();
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(gid)) {
                    // The delete and the inserts share one transaction, so a failed save also
                    // undoes the delete.
                    ActiveAndroid.beginTransaction();

                    try {
                        // Replace this account's groups and drop rows without an account or gid
                        String where = "(" + "account" + "=? and " + "gid" + "=?) or " + "account" + " is null or " + "gid" + " is null";
                        (new Delete()).from(CloudGroup.class).where(where, account, gid).execute();
                        Iterator<CloudGroup> iterator = contactInfoList.iterator();

                        while(iterator.hasNext()) {
                            CloudGroup user = iterator.next();
                            // Null entries are skipped without failing the whole batch.
                            if (user != null) {
                                user.save();
                            }
                        }

                        ActiveAndroid.setTransactionSuccessful();
                        isSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The finally block still runs. It ends the transaction without marking it
                        // successful, so the old rows come back.
                        return isSuccess;
                    } finally {
                        ActiveAndroid.endTransaction();
                        MethodBeat.o(62154);
                    }

                    return isSuccess;
                } else {
                    MethodBeat.o(62154);
                    return false;
                }
            }
        }
    }

    /**
     * Keeps at most one row per account, gid and cate_id by deleting any existing match before
     * saving.
     */
    public boolean saveGroup(CloudGroup cache) {
        MethodBeat.i(62155);
        boolean isSuccess = false;
        if (cache == null) {
            MethodBeat.o(62155);
            return false;
        } else {
            String account = cache.getAccount();
            String gid = cache.getGid();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(gid)) {
                ActiveAndroid.beginTransaction();

                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("account");
                    sb.append("=? and ");
                    sb.append("gid");
                    sb.append("=? and ");
                    sb.append("cate_id");
                    sb.append("=?");
                    boolean exsit = (new Select()).from(CloudGroup.class).where(sb.toString(), account, gid, cache.getCateId()).exists();
                    if (exsit) {
                        (new Delete()).from(CloudGroup.class).where(sb.toString(), account, gid, cache.getCateId()).execute();
                        // Saved again as a new row after the old one was deleted
                        cache.setId(null);
                    }

                    // A failure here rolls back the delete above, because both run in the same
                    // transaction.
                    cache.save();
                    ActiveAndroid.setTransactionSuccessful();
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return isSuccess;
                } finally {
                    ActiveAndroid.endTransaction();
                    MethodBeat.o(62155);
                }

                return isSuccess;
            } else {
                MethodBeat.o(62155);
                return false;
            }
        }
    }

    /**
     * Returns null only when id is empty. If account or gid is empty, the list holds just id (when
     * containSelf is set) or is empty. If a query fails, the ids gathered so far are still
     * returned.
     */
    public List<String> collectGroupIds(String account, String gid, String id, boolean containSelf) {
        MethodBeat.i(62156);
        if (TextUtils.isEmpty(id)) {
            MethodBeat.o(62156);
            return null;
        } else {
            List<String> ids = new ArrayList<>();
            if (containSelf) {
                ids.add(id);
            }

            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(gid)) {
                ActiveAndroid.beginTransaction();

                try {
                    // containSelf also decides whether the walk goes below the first level of
                    // children.
                    this.collectChildIds(ids, account, gid, id, containSelf);
                    ActiveAndroid.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ActiveAndroid.endTransaction();
                    MethodBeat.o(62156);
                }

                return ids;
            } else {
                MethodBeat.o(62156);
                return ids;
            }
        }
    }

    // Adds the ids of the direct children of the given group, descending further when containSelf is set
    private void collectChildIds(List<String> collector, String account, String gid, String id, boolean containSelf) {
        MethodBeat.i(62157);
        if (collector == null) {
            collector = new ArrayList<>();
        }

        List<CloudGroup> groups = (new Select()).from(CloudGroup.class).where("account=? and gid=? and parent_id=?", account, gid, id).execute();
        if (groups != null) {
            Iterator<CloudGroup> iterator = groups.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    CloudGroup group = iterator.next();
                    collector.add(group.getCateId());
                    // Without containSelf, only direct children are added. For example, in A > B >
                    // C, collecting from A gives [B].
                    if (group.hasChildGroup() && containSelf) {
                        this.collectChildIds(collector, account, gid, group.getCateId(), containSelf);
                    }
                }

                MethodBeat.o(62157);
                return;
            }
        } else {
            MethodBeat.o(62157);
        }
    }

    /**
     * Returns true whether or not a matching row existed. Returns false only for an empty cateId
     * or a failed query.
     */
    public boolean deleteGroup(String account, String gid, String cateId) {
        MethodBeat.i(62158);
        if (TextUtils.isEmpty(cateId)) {
            MethodBeat.o(62158);
            return false;
        } else {
            ActiveAndroid.beginTransaction();
            boolean isSuccess;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("account");
                sb.append("=? and ");
                sb.append("gid");
                sb.append("=? and ");
                sb.append("cate_id");
                sb.append("=?");
                boolean exsit = (new Select()).from(CloudGroup.class).where(sb.toString(), account, gid, cateId).exists();
                if (exsit) {
                    (new Delete()).from(CloudGroup.class).where(sb.toString(), account, gid, cateId).execute();
                }

                ActiveAndroid.setTransactionSuccessful();
                // The finally block ends the transaction after it has been marked successful, so
                // the delete is kept.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
            } finally {
                ActiveAndroid.endTransaction();
                MethodBeat.o(62158);
            }

            return isSuccess;
        }
    }
}
