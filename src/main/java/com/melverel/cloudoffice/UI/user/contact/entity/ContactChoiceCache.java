package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户选择联系人的结果对象;
 */
public class ContactChoiceCache implements Parcelable {

    /**
     * 有序的所有联系人选择数组;
     */
    private ArrayList choices;

    /**
     * 索引列表,一层map的键为IChoice类型，值为key=choice.key;value=choice;
     */
    private HashMap choicesByType;

    /**
     * Ordered choices and a per-type index are kept side by side: choices holds ContactChoice
     * entries, and choicesByType maps type to a map from key to IChoice. Every add or remove must
     * update both.
     */
    public int sourceType;
    public String source;

    public ContactChoiceCache() {
        choices = new ArrayList();
        choicesByType = new HashMap();
    }


    /**
     * Shallow copy: the inner per-type maps and the ContactChoice objects are shared with src, so
     * changes to the index show up in both.
     */
    public ContactChoiceCache(ContactChoiceCache src) {
        this();
        if (src != null) {
            choices.addAll(src.choices);
            choicesByType.putAll(src.choicesByType);
        }
    }

    /**
     * 合并选择结果;合并进来的选择都标记为已缓存;
     */
    public void mergeCached(ContactChoiceCache src) {
        if (src == null) return;
        for (Map.Entry entry : (Set<Map.Entry>) src.choicesByType.entrySet()) {
            HashMap targetValue = (HashMap) choicesByType.get(entry.getKey());
            if (targetValue == null) {
                targetValue = new HashMap();
                choicesByType.put(entry.getKey(), targetValue);
            }
            targetValue.putAll((HashMap) entry.getValue());
        }

        for (ContactChoice choice : (ArrayList<ContactChoice>) src.choices) {

            if (choice != null) {
                // Modifies src's own ContactChoice objects, so they also become cached in src.
                choice.cached = true;
                choices.add(choice);
            }
        }
    }

    /**
     * 合并选择结果;这里合并的内容不需要区分是否已缓存，即为所有选中的内容; 同键的内容由后合并的覆盖;
     */
    public void mergeAll(ContactChoiceCache src) {
        if(src == null) return;
        Set<Map.Entry> entries = src.choicesByType.entrySet();
        for(Map.Entry entry:entries){
            Integer key = (Integer) entry.getKey();
            HashMap value = (HashMap) entry.getValue();
            if(!choicesByType.containsKey(key)){
                choicesByType.put(key,new HashMap());
            }
            HashMap targetValue = (HashMap) choicesByType.get(key);
            targetValue.putAll(value);
        }

        for (ContactChoice choice : (ArrayList<ContactChoice>) src.choices) {
            if (choice != null) {
                ContactChoice old = findChoice(choice.type, choice.key);
                if (old != null) {
                    choices.remove(old);
                }
                choices.add(choice);
            }
        }

    }

    /**
     * 云服务组;
     */
    public List getGroups() {
        List result = new ArrayList();
        // Type 2 is cast to CloudGroup; any other class stored under that type throws
        // ClassCastException.
        for (IChoice choice : (List<IChoice>) getChoicesByType(2)) {
            result.add((CloudGroup) choice);
        }
        return result;
    }


    /**
     * 通讯录联系人;
     */
    public List getContacts() {
        List result = new ArrayList();
        for (IChoice choice : (List<IChoice>) getChoicesByType(1)) {
            result.add((CloudContact) choice);
        }
        return result;
    }

    private List getContactsByCache(boolean cached) {
        List result = new ArrayList();
        for (IChoice choice : (List<IChoice>) getChoicesByTypeAndCache(1, cached)) {
            result.add((CloudContact) choice);
        }
        return result;
    }


    /**
     * 本地联系人;
     */
    public List getLocalContacts() {
        List result = new ArrayList();
        for (IChoice choice : (List<IChoice>) getChoicesByType(3)) {
            result.add((LocalBriefContact) choice);
        }
        return result;
    }

    /**
     * 联系人组合;
     */
    public List getCombines() {
        List result = new ArrayList();
        for (IChoice choice : (List<IChoice>) getChoicesByType(4)) {
            result.add((ContactCombine) choice);
        }
        return result;
    }


    /**
     * 按照选择顺序返回所有选择;最新的选择在末尾;
     */
    public List getChoices() {
        return choices;
    }


    /**
     * 得到指定类型的所有选择的对象；
     */
    public List getChoicesByType(int type) {
        List result = new ArrayList();
        HashMap<String, ? extends IChoice> choiceMap = (HashMap<String, ? extends IChoice>) choicesByType.get(type);
        if (choiceMap != null) {
            result.addAll(choiceMap.values());
        }
        return result;
    }

    /**
     * Selection order is kept by walking choices and looking up each entry in the type's index.
     */
    public List getChoicesByTypeAndCache(int type, boolean cache) {
        List result = new ArrayList();
        HashMap<String, ? extends IChoice> choiceMap = (HashMap<String, ? extends IChoice>) choicesByType.get(type);
        if (choiceMap != null) {
            for (ContactChoice choice : (ArrayList<ContactChoice>) choices) {
                if (choice != null && choice.cached == cache && choice.type == type) {
                    result.add(choiceMap.get(choice.key));
                }
            }
        }
        return result;
    }

    /**
     * 得到所有未缓存的联系人;
     */

    @Deprecated
    public List getNonCachedContacts() {
        return getContactsByCache(false);
    }

    public List getLocalContactNames() {
        List result = new ArrayList();
        for (LocalBriefContact contact : (List<LocalBriefContact>) getLocalContacts()) {
            if (contact != null) {
                if (!TextUtils.isEmpty(contact.name)) {
                    result.add(contact.name);
                }
            }
        }
        return result;
    }

    /**
     * 得到联系人组合里面的所有联系人;
     */
    public List getCombinedContacts() {
        List result = new ArrayList();
        for (ContactCombine combine : (List<ContactCombine>) getCombines()) {
            if (combine != null) {
                result.addAll(combine.getContacts());
            }
        }
        return result;
    }


    public List getCombinedGroups() {
        List result = new ArrayList();
        for (ContactCombine combine : (List<ContactCombine>) getCombines()) {
            if (combine != null) {
                result.addAll(combine.getGroups());
            }
        }
        return result;
    }

    /**
     * 得到临时群组对象的成员列表,以逗号分隔;
     */
    public StringBuilder getChatGroupMemberIds() {
        List choices = getChoicesByType(5);
        StringBuilder ids = new StringBuilder();
        for (Object o : choices) {
            if (o instanceof ChatGroup) {
                Tgroup tgroup = ((ChatGroup) o).group;
                if (tgroup != null) {
                    for (TgroupMember member : tgroup.getMembers()) {
                        ids.append(member.getUserId()).append(",");
                    }
                }
            }
        }
        return ids;
    }

    /**
     * 设置来源并通过EventBus发送此选择结果;
     */
    public void setSource(String source, int sourceType) {
        this.source = source;
        this.sourceType = sourceType;
        EventBus.getDefault().post(this);
    }

    public void addChoice(IChoice choice) {
        addChoice(choice, true);
    }

    /**
     * Adding a key that is already present under the same type does nothing.
     */
    public void addChoice(IChoice choice, boolean removable) {
        dispatchChoice(true, removable, choice);
    }

    public void addContact(String uid, String name) {
        addContact(uid, name, true);
    }

    public void addContact(String uid, String name, boolean removable) {
        CloudContact contact = new CloudContact();
        contact.setUserId(uid);
        contact.setUserName(name);
        addChoice(contact, removable);
    }

    public void addGroup(String gid, String name) {
        addGroup(gid, name, true);
    }

    public void addGroup(String gid, String name, boolean removable) {
        CloudGroup group = new CloudGroup();
        group.setGroupId(gid);
        group.setName(name);
        addChoice(group, removable);
    }

    public void clearAll() {
        this.choices.clear();
        this.choicesByType.clear();
    }


    /**
     * 应用一个委托结果，得到所有委托的结果;
     */
    public ChoiceResultWrapper applyDispatch(ChoiceDispatchWrapper dispatch) {
        if (dispatch == null) {
            return null;
        }

        ChoiceResultWrapper result = new ChoiceResultWrapper();

        // Clearing all skips the dispatch list completely.
        if (dispatch.isClearAll()) {
            result.clearAll = true;
            clearAll();
        } else {
            result.clearAll = false;
            List dispatches = dispatch.getDispatches();
            for (Object dispatchObj : dispatches) {
                ChoiceDispatch dispatchItem = (ChoiceDispatch) dispatchObj;
                if (dispatchItem != null && dispatchItem.choice != null) {
                    // Choices applied through a dispatch are always removable.
                    ChoiceResult choiceResult = dispatchChoice(dispatchItem.selected, true, dispatchItem.choice);
                    if (choiceResult != null) {
                        result.getResults().add(choiceResult);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 应用IChoice的结果;
     *
     * @return 此操作是有效的，否则没有效果或者已经相同效果时，将返回空。
     */
    private ChoiceResult dispatchChoice(boolean selected, boolean removable, IChoice choice) {
        ChoiceResult result = null;
        if (selected) {
            if (addToIndex(choice)) {
                result = addChoiceResult(choice, removable);
            }
        } else {
            if (removeFromIndex(choice)) {
                result = removeChoiceResult(choice);
            }
        }
        return result;
    }

    /**
     * Returns false when the key is already present, so each type and key pair is indexed at most
     * once.
     */
    private boolean addToIndex(IChoice choice) {
        if (choice == null) return false;

        int type = choice.getChoiceType();
        HashMap choiceList = (HashMap) choicesByType.get(type);
        if (choiceList == null) {
            choicesByType.put(type, new HashMap());
            choiceList = (HashMap) choicesByType.get(type);
        }

        String key = choice.getName();
        if (choiceList.containsKey(key)) return false;
        choiceList.put(key, choice);
        return true;
    }


    private ChoiceResult addChoiceResult(IChoice choice, boolean removable) {
        ContactChoice contactChoice = new ContactChoice(choice);
        contactChoice.removable = removable;
        contactChoice.choice = choice;
        choices.add(contactChoice);

        ChoiceResult result = new ChoiceResult();
        result.added = true;
        result.choice = contactChoice;
        result.source = choice;
        return result;
    }

    private boolean removeFromIndex(IChoice choice) {
        if (choice == null) return false;

        int type = choice.getChoiceType();
        String key = choice.getName();

        HashMap choiceList = (HashMap) choicesByType.get(type);
        if (choiceList != null && choiceList.containsKey(key)) {
            ContactChoice oldChoice = findChoice(type, key);
            // A choice marked not removable stays in both the index and the list.
            if (oldChoice != null && !oldChoice.removable) {
                //不可以被移除；直接返回false;
                return false;
            } else {
                choiceList.remove(key);
            }
        } else {
            return false;
        }
        return true;
    }

    private ContactChoice findChoice(int type, String key) {
        for (Object choiceObj : choices) {
            ContactChoice choice = (ContactChoice) choiceObj;
            // A null key passed in here throws, because key.equals is called on it.
            if (type == choice.type && key.equals(choice.key)) {
                return choice;
            }
        }
        return null;
    }

    /**
     * Only the first matching ContactChoice in the list is removed. If none is found,
     * result.choice is null.
     */
    private ChoiceResult removeChoiceResult(IChoice choice) {
        int type = choice.getChoiceType();
        String key = choice.getName();
        ContactChoice oldChoice = null;
        //移除那个老的;
        for (Iterator it = choices.iterator(); it.hasNext(); ) {
            ContactChoice choiceObj = (ContactChoice) it.next();
            if (choiceObj.type == type && choiceObj.key.equals(key)) {
                oldChoice = choiceObj;
                it.remove();
                break;
            }
        }
        ChoiceResult result = new ChoiceResult();
        result.added = false;
        result.choice = oldChoice;
        result.source = choice;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel and the parcel constructor must keep the same order: map, list, source.
     * sourceType is not written, so after unparcelling it is 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(choicesByType);
        dest.writeList(choices);
        dest.writeString(source);
    }

    private ContactChoiceCache(Parcel in) {
        this();
        ClassLoader loader = IChoice.class.getClassLoader();
        in.readMap(choicesByType, loader);
        in.readList(choices, ContactChoice.class.getClassLoader());
        source = in.readString();
    }

    public static final Parcelable.Creator<ContactChoiceCache> CREATOR = new Parcelable.Creator<ContactChoiceCache>() {
        @Override
        public ContactChoiceCache createFromParcel(Parcel in) {
            return new ContactChoiceCache(in);
        }

        @Override
        public ContactChoiceCache[] newArray(int size) {
            return new ContactChoiceCache[size];
        }
    };

    /**
     * Creates a one-choice cache and posts it right away through setSource.
     */
    public static void saveSingle(IChoice choice, String actionName, int type) {
        ContactChoiceCache choiceCache = new ContactChoiceCache();

        choiceCache.addChoice(choice);

        choiceCache.setSource(actionName, type);
    }

    /**
     * Uses mergeCached, so every choice in the copy, and in src, is marked cached.
     */
    public static ContactChoiceCache copyOf(ContactChoiceCache src) {
        ContactChoiceCache copy = new ContactChoiceCache();
        copy.mergeCached(src);
        return copy;
    }

    /**
     * 这里一口气追加Ids
     */
    public void appendIds(StringBuilder userIds, StringBuilder groupIds, ContactChoiceCache cache) {
        if (userIds == null || groupIds == null || cache == null) return;
        List<ContactChoice> choices = cache.getChoices();
        if (choices == null || choices.isEmpty()) return;
        int size = choices.size();
        for (int i = 0; i < size; i++) {
            ContactChoice choice = choices.get(i);
            if (choice.type == 1) {
                userIds.append(choice.key).append(",");
            } else if (choice.type == 2) {
                groupIds.append(choice.key).append(",");
            }
        }
        for (CloudContact contact : (List<CloudContact>) cache.getCombinedContacts()) {
            userIds.append(contact.getUserId()).append(",");
        }
        for (CloudGroup group : (List<CloudGroup>) cache.getCombinedGroups()) {
            groupIds.append(group.getCateId()).append(",");
        }
        userIds.append(cache.getChatGroupMemberIds());
    }
}
