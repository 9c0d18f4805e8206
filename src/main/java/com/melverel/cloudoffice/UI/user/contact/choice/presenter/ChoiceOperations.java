package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

import java.util.List;

/**
 * These are selection operations keyed by gid. The many selectUser overloads differ only in
 * parameter lists, so adding one can make existing calls ambiguous.
 */
public interface ChoiceOperations {

    void setGroup(CloudGroup cloudGroup);

    void selectUser(String contactId);

    void selectUsers(String g_Id, List<String> contactIds);

    /**
     * Deprecated in favour of selectUsers(String, List). That overload takes only a gid and
     * contact ids.
     */
    @Deprecated
    void selectUsers(String gid, List<String> contactId, List<String> all, String selectContactId, boolean notifyUIToRefresh);

    void selectUser(String gid, String contactId);

    void selectUser(String gid, String contactId, String joinId);

    void selectUser(String gid, String contactId, String depId, List<String> icons, String title);

    void selectUser(String gid, String contactId, String depIds, String names);

    void selectUser(String gid, String contactId, String depId, boolean pickScientifically);

    void selectUser(String gid, String contactId, String depId,int userType, String names, boolean pickScientifically,boolean pickManual);

    /**
     * The varargs overload shares the first two parameters with several fixed overloads. A call
     * with one extra String therefore resolves to a fixed signature before this one.
     */
    void selectUser(String gid, String contactId, String... imeis);

    void selectUser(String gid, String contactId, boolean notifyUIRefresh);

    /**
     * Deprecated. The varargs contact ids are better passed through selectUsers(String, List).
     */
    @Deprecated
    void selectUsers(String gid, String... contactIds);

    void selectUser(String gid, ContactGroupResult contactGroupResult);

    void selectUser(String gid,int userType);

    void selectUser(String gid,int userType, String names);

    void selectUser(String gid, int userType,String title, boolean pickScientifically,boolean pickManual);

    void selectUser(String gid, int userType,String title, boolean pickScientifically,boolean pickManual,boolean updatePacketId, boolean isReSeleSingle);

    void selectUser(String gid,int userType, boolean notifyUIRefresh );

    void refresh();

    void removeUser(String contactIds);

    void updateUser(String gid, String removeUids, String noSelectUids);

    void updateUser(String gid, String noSelectUids);

    void updateUser(String gid, String noSelectUids, boolean noSelectAll);

    void updateUsers(String gid, String... userIds);

    void updateUser(String gid, int userType, String title, boolean pickScientifically,boolean pickManual);

    void removeGroup(String isRemoveAllGid);

    void moveUser(String userId, String replaceId, String exchangeId);

    void moveUser(String targetGid, String onlyChooseOne, boolean unTotalSelected);

    void clear();

    void removeCard(String isBack);

    void loadCombineList(String gid);

    void deleteGroup(CloudGroup group);

}
