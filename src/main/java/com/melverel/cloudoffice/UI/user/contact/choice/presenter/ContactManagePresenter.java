package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUnreadResult;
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
    void loadFromMap(Map<String, List<String>> map);

    void loadCategory(String category);

    void loadByTag(String gid, String cid, ContactEntity contact);

    void submitEdit(String gid, String origin, String id, ContactEntity contact, boolean isFrom);

    void updateContactInfo(String gid, ContactInfo contactInfo);

    void postContact(String gid, String origin, String id);

    void uploadFace(String userAlias, String filePath, String account);

    void updateFlag(String gid, String origin, boolean visible);

    void loadPagedContacts(String origin, boolean loadMore, boolean reload, boolean includeHidden, int pageSize, int pageIndex);

    void addMembers(String origin, List<String> members);

    void addMemberIds(String origin, String... members);

    void loadPagedGroupSimple(String type, String scene, String origin, int offset, int limit, int sort);

    void loadPagedGroup(String type, String scene, String filter, String origin, int offset, int limit, int sort);

    void searchContacts(String origin, GroupListResult result);

    void loadDefault();

    void saveContactList(String gid, ContactList2 contactList);

    void lookupMobiles(String cid, List<String> mobiles);

    void searchContactsByCategory(String category, String page, String pageSize, String origin, String gid);

    void searchCrossGroupContacts(CrossGroupMemberList memberList, String key);

    void updateCombineGroup(String origin, CombineGroupResponse response);

    void addMember(String name, String mobile, String origin);

    void openCombineContactChoice(String gid, CombineGroup group);

    void saveCombine(String origin, CombineGroup group);

    void updateCombineId(String id, String origin);

    void loadDefaultGroup(String id);

    void inviteContact(String origin, String mobile, boolean retry);

    void loadInviteRecords(String origin, int scope, int month, int day, int page, int limit, String keyword, String uid, long start, long end, int count);

    void removeInvitees(String origin, List<String> ids, List<String> errors, String extra1, String extra2);

    void updateInviteLimit(String origin, String type, int limit);

    void loadGroupInfo(String source);

    void loadKeywordList(String category);

    void loadStaff(String account, boolean includeDisabled, boolean includeDeleted, boolean includeTags, boolean includePhone);

    void loadContactInfo(String origin);

    void loadGroupKeywordList(String category, String group);

    void loadContactsByIds(String origin, String... ids);

    void submitGroups(String origin, List<CloudGroup> groups, boolean success);

    boolean loadContacts(String keyword, boolean forceLoad, boolean background);

    void loadMembers(boolean isFrom, int start, int limit, String gid);

    void searchMembers(int start, int limit, String name, String gid);

    void loadGroupMemberStatus(String tid, String mid, String gid);

    void loadQrCode(String gid);

    void loadUsers(String origin, String topic);

    void approveInvite(String origin, String inviteId, String cateId);

    void refreshCount(String gid);

    /**
     * View for the unread contact-request counts (the red dot) that refreshCount loads.
     */
    interface UnreadCountView extends ContactBaseView {
        void onInviteInfoLoaded(ContactUnreadResult contactUnreadResult);

        void onRedCountError(ContactUnreadResult contactUnreadResult);
    }
}
