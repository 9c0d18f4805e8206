package com.melverel.cloudoffice.UI.user.contact.cache;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroupWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of contact categories (groups), scoped like contacts by account and gid.
 */
public class GroupCacheBusiness
{
    private static GroupCacheBusiness instance;

    public static GroupCacheBusiness getInstance()
    {
        if (instance == null)
        {
            // Locks on ContactCacheBusiness.class rather than this class. Both singletons
            // therefore share one creation lock.
            synchronized (ContactCacheBusiness.class)
            {
                if (instance == null)
                {
                    instance = new GroupCacheBusiness();
                }
            }
        }
        return instance;
    }

    private GroupCacheBusiness()
    {
        
    }

    public static void clearInstance()
    {
        instance = null;
    }

    /**
     * Replaces every cached group for the account. Orphan rows with a null account or gid are
     * removed as well. An empty list returns false and leaves the old groups in place.
     */
    public boolean saveGroups(CloudGroupWrapper groupWrapper)
    {
        if (groupWrapper == null || !groupWrapper.isSuccess())
        {
            return false;
        }
        List<CloudGroup> groups = groupWrapper.getGroups();
        if (groups.size() == 0)
        {
            return false;
        }
        String userKey = groupWrapper.getUserKey();
        String userId = groupWrapper.getUserId();
        if (TextUtils.isEmpty(userKey) || TextUtils.isEmpty(userId))
        {
            return false;
        }
        ActiveAndroid.beginTransaction();
        try
        {
            StringBuilder clearOthers = new StringBuilder();
            clearOthers.append("(").append("account")
                       .append("=? and ").append("gid")
                       .append("=?) or ").append("account").append(" is null or ")
                       .append("gid").append(" is null");
            new Delete().from(CloudGroup.class).where(clearOthers.toString(), userKey, userId).execute();
            for (CloudGroup group : groups)
            {
                if (group != null)
                {
                    group.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            ActiveAndroid.endTransaction();
        }
        return false;
    }

    /**
     * Returns null when parentId is empty. Otherwise the list starts with parentId, followed by
     * its direct children only, one level deep. If the scope keys are empty or the query fails,
     * the list is just [parentId].
     */
    public List<String> loadGroups(String userKey, String userId, String parentId)
    {
        List<String> results = null;
        if (!TextUtils.isEmpty(parentId))
        {
            results = new ArrayList<>();
            results.add(parentId);
            if (!TextUtils.isEmpty(userKey) && !TextUtils.isEmpty(userId))
            {
                ActiveAndroid.beginTransaction();
                try
                {
                    List<CloudGroup> groups = new Select().from(CloudGroup.class)
                                                          .where("account=? and gid=? and parent_id=?", userKey, userId, parentId)
                                                          .execute();
                    if (groups != null)
                    {
                        for (CloudGroup group : groups)
                        {
                            results.add(group.getCateId());
                        }
                    }
                    ActiveAndroid.setTransactionSuccessful();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    ActiveAndroid.endTransaction();
                }
            }
        }
        return results;
    }

}
