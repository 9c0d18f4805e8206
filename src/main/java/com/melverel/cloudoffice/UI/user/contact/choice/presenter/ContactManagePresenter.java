package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract for presenters that manage contacts and groups; implementations bind to a
 * ContactBaseView through ActionListener. Most methods are keyed by a group id "gid", so callers
 * must pass the group the action belongs to.
 */
public interface ContactManagePresenter extends ActionListener<ContactBaseView> {
    void addContact(String gid, String uid, ContactEntity contactEntity);

    void addContacts(String gid, List<String> ids);

    void addMember(String gid, String uid, String name);

    void changeFlag(String gid, String uid, boolean flag);

    void changeOwner(String gid, String uid, String value);

    void changeRemark(String gid, String uid, String remark);

    void clearGroup(String gid);

    void deleteEntry(String id);

    void deleteGroups(String gid, String... ids);

    void inviteContact(String gid, String uid, String name, String mobile, String remark);

    /**
     * Returns whether the current user may act on the group, optionally requiring owner or admin
     * rights; both flags false asks for neither.
     */
    boolean isAllowed(String gid, boolean checkOwner, boolean checkAdmin);

    void loadContact(String uid);

    /**
     * The offset and limit page the result; refresh set to true asks for a reload rather than a
     * further page.
     */
    void loadContactList(String gid, boolean refresh, boolean includeGroups, boolean includeMembers, int offset, int limit);

    void loadMembers(int type, int offset, String gid, String keyword);

    void loadPage(String gid, String keyword, String path, int offset, int limit, int order);

    void moveContacts(String gid, List<String> ids, List<String> groupIds, String fromGroup, String toGroup);

    void moveGroup(String gid, String targetId);

    void refresh();

    void refreshGroup(String gid);

    void removeContact(String uid);

    void removeContacts(String gid, List<String> ids);

    void removeGroup(String gid);

    void removeMembers(String gid, String... ids);

    void renameContact(String uid, String name);

    void renameGroup(String gid, String name);

    void searchMembers(String gid, String keyword, String start, String end, int limit, int offset, int order);

    void setCombineGroup(String gid, CombineGroup combineGroup);

    void setCombineGroupResponse(String gid, CombineGroupResponse combineGroupResponse);

    void setContactInfo(String gid, ContactInfo contactInfo);

    void setContactList(String gid, ContactList2 contactList);

    void setFlag(String gid, String uid, boolean flag);

    void setGroupList(String gid, GroupListResult groupListResult);

    void setOptions(String gid, boolean visible, boolean editable, boolean searchable, boolean notify);

    void shareContact(String gid, String uid, String target);

    void showCrossGroupMembers(CrossGroupMemberList crossGroupMemberList, String gid);

    void showGroupMembers(Map<String, List<String>> members);

    void showGroups(String gid, List<CloudGroup> groups, boolean refresh);

    void showSearchResult(boolean refresh, int offset, int limit, String keyword);

    void updateCombineGroup(String gid, CombineGroup combineGroup);

    void updateContactEntity(String gid, String uid, String name, ContactEntity contactEntity, boolean refresh);

    /**
     * Many parameters travel together here; start and end are long values, while searchMembers
     * takes them as strings, so callers converting between the two must not mix them up.
     */
    void updateContactInfo(String gid, int type, int offset, int limit, int order, int flag, String type2, String keyword, long start, long end, int role);

    void updateGroupSort(String gid, String targetId, int sort);
}
