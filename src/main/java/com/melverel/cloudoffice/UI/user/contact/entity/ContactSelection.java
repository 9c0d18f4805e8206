package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowGroupModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowUserModel;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 联系人收集对象
 *
 */
public class ContactSelection implements Parcelable {
    private boolean checkContactGid;
    public String sign;
    public int choiceMode;
    private ArrayList<ContactChoice2> choices;
    private ContactSelection2 choiceMap;
    private ArrayList<String> filterAccounts;

    public ContactSelection() {
        this.checkContactGid = true;
        this.choices = new ArrayList<>();
        this.choiceMap = new ContactSelection2();
        this.filterAccounts = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: sign, choiceMode, choiceMap,
     * choices, filterAccounts, then the checkContactGid byte. Changing one side without the other
     * misaligns every later field.
     */
    protected ContactSelection(Parcel in) {
        this.checkContactGid = true;
        this.sign = in.readString();
        this.choiceMode = in.readInt();
        this.choiceMap = in.readParcelable(ContactSelection2.class.getClassLoader());
        this.choices = in.createTypedArrayList(ContactChoice2.CREATOR);
        this.filterAccounts = in.createStringArrayList();
        // This overwrites the default set above. The earlier assignment only covers the time
        // before this line runs.
        this.checkContactGid = in.readByte() != 0;
    }

    public ContactSelection(ContactSelection selection) {
        this();
        mergeFrom(selection);
    }

    /**
     * Creates a selection holding the given item, with the given sign and choice mode
     */
    public static ContactSelection create(ContactItem item, String sign, int choiceMode) {
        ContactSelection selection = new ContactSelection();
        if (item != null) {
            selection.select(item);
        }
        selection.updateSignAndMode(sign, choiceMode);
        return selection;
    }

    /**
     * Posts a selection holding the contact to the receivers that check the given sign.
     */
    public static void deliverContact(ContactItem contact, String sign, int choiceMode) {
        EventBus.getDefault().post(create(contact, sign, choiceMode));
    }

    /**
     * Posts this selection under the given sign and choice mode.
     */
    public void deliver(String sign, int choiceMode) {
        updateSignAndMode(sign, choiceMode);
        EventBus.getDefault().post(this);
    }

    public static void deliverGroup(ContactItem group, String sign, int choiceMode) {
        EventBus.getDefault().post(create(group, sign, choiceMode));
    }

    /**
     * Merge and mark all items checked
     */
    public static ContactSelection copyOf(ContactSelection selection) {
        ContactSelection newSelection = new ContactSelection();
        newSelection.mergeMarkingChecked(selection);
        return newSelection;
    }

    public static ContactSelection fromIdList(String gid, String catIds, String name) {
        return fromIdListChecked(gid, catIds, name, true);
    }

    /**
     * Selects groups from comma-separated ids; "0" is skipped when ignoral is set
     */
    public static ContactSelection fromIdListChecked(String gid, String catIds, String name, boolean ignoral) {
        ContactSelection selection = new ContactSelection();
        try {
            // A lone "0" is treated as "no ids" when ignoral is set; "0" inside a list such as
            // "0,3" is still selected. For example, "3,5" selects two groups under gid, both with
            // an empty name.
            if (!TextUtils.isEmpty(catIds) && !(ignoral && catIds.equals("0"))) {
                String[] idItems = TextUtils.split(catIds, ",");
                for (int i = 0; i < idItems.length; i++) {
                    selection.selectGroup(gid, idItems[i], "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selection;
    }

    /**
     * check with signature
     */
    public static boolean matchesSign(String sign, ContactSelection selection) {
        if (selection == null) {
            return false;
        }
        if (TextUtils.isEmpty(sign)) {
            return TextUtils.isEmpty(selection.sign);
        } else {
            return sign.equals(selection.sign);
        }
    }

    /**
     * Set by the receiver that takes this selection, so that other receivers can skip it.
     */
    private transient boolean handled;

    public void markHandled() {
        handled = true;
    }

    /**
     * All filtered accounts
     */
    public void setFilterAccounts(List<String> accounts) {
        // Clears first, so a null list empties the filter rather than keeping the old accounts.
        filterAccounts.clear();
        if (accounts != null) {
            filterAccounts.addAll(accounts);
        }
    }

    public ArrayList<String> getFilterAccounts() {
        return filterAccounts;
    }

    public void setCheckContactGid(boolean ignoral) {
        checkContactGid = ignoral;
    }

    public int getChoiceCount() {
        return choices.size();
    }

    /**
     * Merges the source and marks its items checked
     */
    public void mergeMarkingChecked(ContactSelection srcSelection) {
        if (srcSelection == null) {
            return;
        }
        mergeFrom(srcSelection);
        //All items checked
        for (ContactChoice2 chioice : srcSelection.choices) {
            if (chioice != null) {
                chioice.checked = true;
            }
        }
    }

    /**
     * merg data from src dataset
     */
    public void mergeFrom(ContactSelection srcSelection) {
        // Lists are appended, not deduplicated, and checkContactGid takes the source's value.
        // Merging the same source twice duplicates the entries in choices and filterAccounts.
        if (srcSelection != null) {
            //merge
            choiceMap.merge(srcSelection.choiceMap);
            choices.addAll(srcSelection.choices);
            filterAccounts.addAll(srcSelection.filterAccounts);
            checkContactGid = srcSelection.checkContactGid;
        }
    }

    /**
     * Chosen groups
     */
    public List<CloudGroup> getGroups() {
        List<CloudGroup> userGroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfType(2)) {
            userGroups.add((CloudGroup) item);
        }
        return userGroups;
    }

    /**
     * Chosen contacts
     */
    public List<CloudContact> getContacts() {
        List<CloudContact> userGroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfType(1)) {
            userGroups.add((CloudContact) item);
        }
        return userGroups;
    }

    /**
     * Chosen contacts plus the known contacts of chosen chat groups' members
     */
    public List<CloudContact> getAllContacts() {
        // The set collapses duplicates between direct contacts and chat group members as far as
        // CloudContact equality allows. The returned order is not defined.
        Set<CloudContact> allContacts = new HashSet<>();
        allContacts.addAll(getContacts());
        for (ContactItem item : getChoicesOfType(16)) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                for (TgroupMember member : tgroup.getMembers()) {
                    // Members with no contact known to CloudContactHelper are left out.
                    CloudContact contact = CloudContactHelper.getInstance().getCurrentContact(member.getUid());
                    if (contact != null) {
                        allContacts.add(contact);
                    }
                }
            }
        }
        return new ArrayList<>(allContacts);
    }

    private List<CloudContact> getContactsWithFlag(boolean flag) {
        List<CloudContact> userGroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfTypeByFlag(1, flag)) {
            userGroups.add((CloudContact) item);
        }
        return userGroups;
    }

    /**
     * Chosen users
     */
    public List<Contact> getUsers() {
        List<Contact> userGroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfType(4)) {
            userGroups.add((Contact) item);
        }
        return userGroups;
    }

    /**
     * Chosen sections
     */
    public List<CombineGroup> getSections() {
        List<CombineGroup> userGroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfType(8)) {
            userGroups.add((CombineGroup) item);
        }
        return userGroups;
    }

    public List<ContactChoice2> getChoices() {
        return choices;
    }

    /**
     * Collect specified type of items
     */
    public List<ContactItem> getChoicesOfType(int type) {
        return getChoicesOfTypeInGroup(type, null);
    }

    /**
     * get all items
     */
    public List<ContactItem> getActualChoices() {
        List<ContactItem> items = new ArrayList<>();
        for (ContactChoice2 choice : choices) {
            if (choice != null) {
                items.add(choice.actualChoice);
            }
        }
        return items;

    }

    public List<ContactItem> getChoicesOfTypeInGroup(int type, String gid) {
        List<ContactItem> items = new ArrayList<>();
        // A type with no entry in choiceMap returns an empty list without scanning choices.
        if (!choiceMap.hasEntry(type)) {
            return items;
        }
        for (ContactChoice2 choice : choices) {
            // A null gid matches choices from every group.
            if (choice != null && choice.type == type && (gid == null || gid.equals(choice.gid))) {
                items.add(choice.actualChoice);
            }
        }
        return items;
    }

    public List<ContactItem> getChoicesOfTypeByFlag(int type, boolean flag) {
        return getChoicesOfTypeInGroupByFlag(type, null, flag);
    }

    //search by type + flag + groupid
    public List<ContactItem> getChoicesOfTypeInGroupByFlag(int type, String gid, boolean flag) {
        List<ContactItem> items = new ArrayList<>();
        if (!choiceMap.hasEntry(type)) {
            return items;
        }
        for (ContactChoice2 choice : choices) {
            if (choice != null && choice.checked == flag && choice.type == type && (gid == null || gid.equals(choice.gid))) {
                items.add(choice.actualChoice);
            }
        }
        return items;
    }

    //collect mobiles and names of chosen users that have a mobile
    public void collectMobilesAndNames(List<String> mobiles, List<String> names) {
        for (Contact contact : getUsers()) {
            // Users with no mobile are skipped in both lists, so mobiles and names stay the same
            // length and aligned by index.
            if (contact == null || TextUtils.isEmpty(contact.mobile)) {
                continue;
            }
            mobiles.add(contact.mobile);
            names.add(contact.name);
        }
    }

    /**
     * Chosen contacts not marked checked
     */
    @Deprecated
    public List<CloudContact> getUncheckedContacts() {
        return getContactsWithFlag(false);
    }

    /**
     * get contacts in sections
     */
    public List<CloudContact> getSectionContacts() {
        List<CloudContact> contacts = new ArrayList<>();
        List<CombineGroup> combineGroups = getSections();
        for (CombineGroup combineGroup : combineGroups) {
            if (combineGroup == null) {
                continue;
            }
            contacts.addAll(combineGroup.getContacts());
        }
        return contacts;
    }

    /**
     * get groups in sections
     */
    public List<CloudGroup> getSectionGroups() {
        List<CloudGroup> groups = new ArrayList<>();
        List<CombineGroup> combineGroups = getSections();
        for (CombineGroup combineGroup : combineGroups) {
            if (combineGroup == null) {
                continue;
            }
            groups.addAll(combineGroup.getGroups());
        }
        return groups;
    }

    /**
     * Chosen chat groups
     */
    public List<Tgroup> getTgroups() {
        List<Tgroup> tgroups = new ArrayList<>();
        for (ContactItem item : getChoicesOfType(16)) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                tgroups.add(tgroup);
            }
        }
        return tgroups;
    }

    /**
     * Ids of chosen chat groups' members, each followed by a comma
     */
    public StringBuilder joinMemberIds() {
        StringBuilder memberBuilder = new StringBuilder();
        for (ContactItem item : getChoicesOfType(16)) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                List<TgroupMember> tgroupMembers = tgroup.getMembers();
                for (TgroupMember member : tgroupMembers) {
                    memberBuilder.append(member.getUid());
                    memberBuilder.append(",");
                }

            }
        }
        return memberBuilder;
    }

    public List<String> getMemberIds() {
        return getMemberIdsInGroup((String) null);
    }

    public List<String> getMemberIdsInGroup(String gid1) {
        List<ContactItem> items = getChoicesOfType(16);
        List<String> ids = new ArrayList<>();
        for (ContactItem item : items) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                List<TgroupMember> tgroupMembers = tgroup.getMembers();
                for (TgroupMember member : tgroupMembers) {
                    String uid = member.getUid();
                    // With a gid, members are kept only if a contact is found or fetched for that
                    // gid. Without one, all member ids are returned, and duplicates across groups
                    // are kept.
                    if (!TextUtils.isEmpty(gid1)) {
                        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(gid1, uid);
                        if (contact == null) {
                            continue;
                        }
                    }
                    ids.add(uid);
                }

            }
        }
        return ids;
    }

    public List<CalendarEvent3.CalendarUser> getCalendarMembers() {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String excludeUser = null;
        if (user != null) {
            excludeUser = user.getAccountName();
        }
        //get chat group
        List<ContactItem> items = getChoicesOfType(16);
        List<CalendarEvent3.CalendarUser> users = new ArrayList<>();
        for (ContactItem item : items) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                List<TgroupMember> tgroupMembers = tgroup.getMembers();
                boolean combined = tgroup.isCross();
                String gid1 = tgroup.getGid();
                for (TgroupMember member : tgroupMembers) {
                    // The current account is left out when it is known. With no current user,
                    // nobody is excluded.
                    if (excludeUser == null || !excludeUser.equals(member.getUid())) {
                        // Cross groups take each member's own gid; other groups use the chat
                        // group's gid for every member.
                        String gid = combined ? member.getGid() : gid1;
                        users.add(new CalendarEvent3.CalendarUser().withUser(gid, member.getUid(), member.getName()));
                    }
                }

            }
        }
        return users;
    }

    public List<String> getUniqueContactIds() {
        // The set merges contact ids and chat member ids, so one person chosen both ways appears
        // once. The order is lost.
        Set<String> uidSet = new HashSet<>();
        for (CloudContact contact : getContacts()) {
            uidSet.add(contact.getUserId());
        }
        uidSet.addAll(getMemberIds());
        return new ArrayList<>(uidSet);
    }

    /**
     * Selects the contacts and groups of chosen sections, skipping filtered accounts
     */
    public List<CombineGroup> selectSections(List<String> filterAccounts, boolean checkGid) {
        List<CombineGroup> sections = getSections();
        for (CombineGroup combineGroup : sections) {
            if (combineGroup == null) {
                continue;
            }
            //select contact
            for (CloudContact contact : combineGroup.getContacts()) {
                if (contact == null) {
                    continue;
                }
                String uid = contact.getUserId();
                if (!TextUtils.isEmpty(uid) && filterAccounts != null && !filterAccounts.isEmpty()) {
                    if (filterAccounts.contains(uid)) {
                        //filtered
                        continue;
                    }
                }
                selectWithFlags(contact, true, checkGid);
            }
            //select group
            for (CloudGroup group : combineGroup.getGroups()) {
                selectWithFlags(group, true, checkGid);
            }
        }
        return sections;
    }

    /**
     * Adds each member of the chosen chat groups as a contact, skipping excluded ids. When no
     * contact is found, it builds a minimal one from the member's fields. It returns the chat
     * group items, not the added members.
     */
    public List<ContactItem> selectMembersExcluding(List<String> excluded, boolean checkGid) {
        List<ContactItem> items = getChoicesOfType(16);
        for (ContactItem item : items) {
            if (item instanceof ContactGroup) {
                Tgroup tgroup = ((ContactGroup) item).getGroup();
                if (tgroup == null) {
                    continue;
                }
                boolean combine = tgroup.isCross();
                List<TgroupMember> tgroupMembers = tgroup.getMembers();
                for (TgroupMember member : tgroupMembers) {
                    String uid = member.getUid();
                    if (!TextUtils.isEmpty(uid) && excluded != null && !excluded.isEmpty()) {
                        if (excluded.contains(uid)) {
                            continue;
                        }
                    }
                    String gid = combine ? member.getGid() : tgroup.getGid();
                    CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(gid, uid);
                    if (contact != null) {
                        selectWithFlags(contact, true, checkGid);
                    } else {
                        selectContactWithOptions(gid, uid, member.getName(), member.getAvatar(), true, checkGid);
                    }
                }

            }
        }
        return items;
    }

    /**
     * Expands sections and chat groups into their members, then deselects the container items.
     * Afterwards only the individual contacts remain. Filtered accounts are never added.
     */
    public void deselectFiltered() {
        List<CombineGroup> sections = selectSections(filterAccounts, checkContactGid);
        if (sections != null) {
            for (CombineGroup combineGroup : sections) {
                deselect(combineGroup);
            }
        }

        List<ContactItem> users = selectMembersExcluding(filterAccounts, checkContactGid);
        if (users != null) {
            for (ContactItem item : users) {
                deselect(item);
            }
        }
    }

    /**
     * Same as deselectFiltered, but chat groups are left as they are.
     */
    public void deselectFilteredSections() {
        List<CombineGroup> sections = selectSections(filterAccounts, checkContactGid);
        if (sections != null) {
            for (CombineGroup combineGroup : sections) {
                deselect(combineGroup);
            }
        }
    }

    public void updateSignAndMode(String sign, int choiceMode) {
        this.sign = sign;
        this.choiceMode = choiceMode;
        // Posts this selection on the default EventBus after both fields change, so receivers see
        // the new sign and mode together.
        EventBus.getDefault().post(this);
    }

    public void select(ContactItem item) {
        selectCancelable(item, true);
    }

    public void selectCancelable(ContactItem item, boolean cancelable) {
        applyChange(true, cancelable, true, item);
    }

    public void selectWithFlags(ContactItem item, boolean cancelable, boolean checkGid) {
        applyChange(true, cancelable, checkGid, item);
    }

    /**
     * Re-adds the choice's item with its stored cancelable flag; newCancelable is passed as the
     * checkGid argument. The checked state is copied only if the add succeeded.
     */
    public void restoreChoice(ContactChoice2 choice, boolean newCancelable) {
        ContactEntry entry = applyChange(true, choice.cancelable, newCancelable, choice.actualChoice);
        if (entry != null) {
            entry.group.checked = choice.checked;
        }
    }

    public void deselect(ContactItem item) {
        deselectCancelable(item, true);
    }

    public void deselectCancelable(ContactItem item, boolean cancelable) {
        applyChange(false, cancelable, true, item);
    }

    public void selectContact(String gid, String uid, String uname, String avatar) {
        selectContactWithFlag(gid, uid, uname, avatar, true);
    }

    public void selectContactWithFlag(String gid, String uid, String uname, String avatar, boolean refer) {
        selectContactWithOptions(gid, uid, uname, avatar, refer, true);
    }

    public void selectContactWithOptions(String gid, String uid, String uname, String avatar, boolean cancelable, boolean checkGid) {
        CloudContact contact = new CloudContact();
        contact.setGid(gid);
        contact.setUserId(uid);
        contact.setUserName(uname);
        contact.setAvatar(avatar);
        selectWithFlags(contact, cancelable, checkGid);
    }

    public void selectContactWithDetails(String gid, String uid, String uname, String avatar, String groupName, String groupText) {
        selectContactWithDetailsOptions(gid, uid, uname, avatar, groupName, groupText, true, true);
    }

    public void selectContactWithDetailsOptions(String gid, String uid, String uname, String avatar, String groupName, String groupText, boolean cancelable, boolean checkGid) {
        CloudContact contact = new CloudContact();
        contact.setGid(gid);
        contact.setUserId(uid);
        contact.setUserName(uname);
        contact.setAvatar(avatar);
        contact.setGroupName(groupName);
        contact.setCateName(groupText);
        selectWithFlags(contact, cancelable, checkGid);
    }

    public void selectGroup(String gid, String catId, String catName) {
        selectGroupWithFlag(gid, catId, catName, true);
    }

    /**
     * refer is used as the cancelable flag of the new choice.
     */
    public void selectGroupWithFlag(String gid, String catId, String catName, boolean refer) {
        CloudGroup group = new CloudGroup();
        group.setGid(gid);
        group.setCateId(catId);
        group.setCateName(catName);
        selectCancelable(group, refer);
    }

    public void selectTaskMembers(List<GroupMemberModel> memberModels) {
        if (memberModels == null) return;
        for (int i = 0, size = memberModels.size(); i < size; i++) {
            GroupMemberModel memberModel = memberModels.get(i);
            selectContact(memberModel.getGid(), memberModel.getUid(), memberModel.getUserName(), memberModel.getUserFace());
        }
    }

    public void selectCrmMembers(String gid, List<DynamicAllowUserModel> userModels) {
        if (userModels == null) return;
        for (int i = 0, size = userModels.size(); i < size; i++) {
            DynamicAllowUserModel memberModel = userModels.get(i);
            selectContact(gid, memberModel.getUserId(), memberModel.getUserName(), memberModel.getUserFace());
        }
    }

    public void selectCrmUsers(String gid, List<DynamicAllowGroupModel> allowGroupModels) {
        if (allowGroupModels == null) return;
        for (int i = 0, size = allowGroupModels.size(); i < size; i++) {
            DynamicAllowGroupModel groupModel = allowGroupModels.get(i);
            selectGroup(gid, String.valueOf(groupModel.getCateId()), groupModel.getName());
        }
    }

    public boolean addChoice(ContactItem contactItem) {
        // A null item returns false. Otherwise it updates only an existing choice with the same
        // keys.
        return contactItem != null && addChoiceByKeys(contactItem.getType(), contactItem.getAvatarUrl(), contactItem.getName4(), contactItem);
    }

    /**
     * Empty keys fall back to the item's own values. An id that is still empty rejects the call.
     * This only replaces an existing choice and never adds one. It returns true only if choiceMap
     * already held the type, gid and id.
     */
    public boolean addChoiceByKeys(int type, String gid, String id, ContactItem actualChoice) {
        if (TextUtils.isEmpty(gid)) {
            gid = actualChoice.getAvatarUrl();
        }
        if (TextUtils.isEmpty(id)) {
            id = actualChoice.getName4();
        }
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (choiceMap.hasMember(type, gid, id)) {
            choiceMap.replace(actualChoice);
            //replace
            for (ContactChoice2 choice : choices) {
                // Unlike findChoice, the gid is always compared here. A null gid never matches, so
                // only choiceMap gets the new object.
                if (choice.type == type && id.equals(choice.id) && gid != null && gid.equals(choice.gid)) {
                    choice.actualChoice = actualChoice;
                    break;
                }
            }
            return true;
        }
        return false;

    }

    public ContactEntryList buildSelectionResult(boolean newSelected, SelectionResult result) {
        if (result == null) {
            return null;
        }
        ContactEntryList entryList = new ContactEntryList();
        entryList.name = result.getName();
        if (result.isFlag()) {
            // Iterates a copy because applyChange(false, ...) can remove entries from choices.
            // Looping over the live list while removing would throw
            // ConcurrentModificationException.
            List<ContactChoice2> choicesCopy = new ArrayList<>(choices);
            for (ContactChoice2 choice : choicesCopy) {
                // With added set to false, every current choice goes through the removal path,
                // tagged with the result name. Only choices that choiceMap lets go produce an
                // entry.
                ContactEntry entry = applyChange(false, true, newSelected, choice.actualChoice);
                if (entry != null) {
                    entry.group.setSignature(result.getName());
                    entryList.getItems().add(entry);
                }
            }
        } else {
            entryList.flag = false;
            List<SelectedContact> items = result.getItems();
            for (SelectedContact selectedContact : items) {
                if (selectedContact == null) {
                    continue;
                }
                ContactItem contactItem = selectedContact.contact;
                if (contactItem == null) {
                    continue;
                }
                // The selected flag is passed both as added and as cancelable. A selected contact
                // is added cancelable; an unselected one is removed with cancelable false.
                ContactEntry entry = applyChange(selectedContact.selected, selectedContact.selected, newSelected, contactItem);
                if (entry != null) {
                    entry.group.setSignature(result.getName());
                    entryList.getItems().add(entry);
                }
            }
        }
        return entryList;
    }

    /**
     * Single entry point for every select and deselect. It returns null when choiceMap rejects the
     * change, and then choices is left untouched. On success, choiceMap and choices are updated
     * together.
     */
    private ContactEntry applyChange(boolean added, boolean cancelable, boolean checkGid, ContactItem item) {
        if (added) {
            if (canAddChoice(checkGid, item)) {
                return addChoiceEntry(item, cancelable);
            }
        } else {
            if (canSelect(cancelable, checkGid, item)) {
                return removeChoiceEntry(checkGid, item);
            }
        }
        return null;
    }

    private boolean canAddChoice(boolean checkType, ContactItem item) {
        return choiceMap.add(checkType, item);
    }

    /**
     * The choice is appended at the end, so choices keeps insertion order, which the getters
     * return.
     */
    private ContactEntry addChoiceEntry(ContactItem item, boolean cancelable) {
        ContactChoice2 choice = new ContactChoice2(item);
        choice.cancelable = cancelable;
        choice.actualChoice = item;
        choices.add(choice);
        ContactEntry entry = new ContactEntry();
        entry.selected = true;
        entry.group = choice;
        entry.contact = item;
        return entry;
    }

    private boolean canSelect(boolean cancelable, boolean checkGid, ContactItem item) {
        if (item == null) {
            return false;
        }
        // The lookup uses the same type, gid and id keys as removeChoiceEntry. choiceMap decides
        // whether removal is allowed, given the matching choice, which may be null.
        ContactChoice2 lastChoice = findChoice(item.getType(), item.getAvatarUrl(), item.getName4(), checkGid);
        return choiceMap.remove(cancelable, checkGid, item, lastChoice);
    }

    private ContactEntry removeChoiceEntry(boolean checkGid, ContactItem item) {
        //remove
        ContactChoice2 lastChoice = null;
        int type = item.getType();
        String gid = item.getAvatarUrl();
        String id = item.getName4();
        for (Iterator<ContactChoice2> iter = choices.iterator(); iter.hasNext(); ) {
            ContactChoice2 choice = iter.next();
            // The first match wins. With checkGid off, a type 1 item matches on type and id alone,
            // so the gid is ignored.
            if (choice.type == type && choice.id.equals(id)) {
                if (type == 1 && !checkGid) {
                    //contacts match by id alone when the gid is not checked
                    iter.remove();
                    lastChoice = choice;
                    break;
                }
                if (TextUtils.equals(gid, choice.gid)) {
                    iter.remove();
                    lastChoice = choice;
                    break;
                }
            }
        }
        // entry.group stays null when no choice in the list matched. The entry is still returned
        // as a deselection.
        ContactEntry entry = new ContactEntry();
        entry.selected = false;
        entry.group = lastChoice;
        entry.contact = item;
        return entry;
    }

    /**
     * Without checkGid, any choice with the same type and id matches, whatever its gid. With it,
     * both gids must be equal and non-null.
     */
    private ContactChoice2 findChoice(int type, String gid, String id, boolean checkGid) {
        ContactChoice2 lastChoice = null;
        for (ContactChoice2 choice : choices) {
            if (type == choice.type && id.equals(choice.id)) {
                if (!checkGid) {
                    lastChoice = choice;
                    break;
                }
                if (gid != null && gid.equals(choice.gid)) {
                    lastChoice = choice;
                    break;
                }
            }
        }
        return lastChoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; keep the two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeInt(this.choiceMode);
        dest.writeParcelable(this.choiceMap, flags);
        dest.writeTypedList(this.choices);
        dest.writeStringList(this.filterAccounts);
        dest.writeByte(this.checkContactGid ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ContactSelection> CREATOR = new Creator<ContactSelection>() {
        @Override
        public ContactSelection createFromParcel(Parcel source) {
            return new ContactSelection(source);
        }

        @Override
        public ContactSelection[] newArray(int size) {
            return new ContactSelection[size];
        }
    };

    /**
     * filterAccounts and checkContactGid are not part of equality; two selections differing only
     * there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactSelection selection = (ContactSelection) o;

        if (choiceMode != selection.choiceMode) return false;
        if (sign != null ? !sign.equals(selection.sign) : selection.sign != null) return false;
        if (choiceMap != null ? !choiceMap.equals(selection.choiceMap) : selection.choiceMap != null)
            return false;
        return choices != null ? choices.equals(selection.choices) : selection.choices == null;

    }

}
