package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.MemberContactComparator;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群的管理员加好友排序 业务
 */
public class GroupManagerSortBusiness extends ValuePresenter<AtMessageList> {

    private String groupId;
    private String tgroupId;
    private List<TgroupMember> members;
    private boolean managersOnly;// 仅显示管理员

    public GroupManagerSortBusiness(Context context, String groupId, String tgroupId, List<TgroupMember> members, boolean managersOnly) {
        super(context);
        this.groupId = groupId;
        this.tgroupId = tgroupId;
        this.members = members;
        this.managersOnly = managersOnly;
    }

    @Override
    protected AtMessageList checkViewAttached() {
        return prepareRequest();
    }

    /**
     * Builds the list of group members sorted for display. In a cross group, members are sorted by
     * MemberContactComparator. Otherwise, members with a contact record come first, in
     * ContactComparator order, and members without one follow in their input order.
     */
    protected AtMessageList prepareRequest() {
        final AtMessageList result = new AtMessageList();
        List<MemberContact> results = new ArrayList<>();
        List<MemberContact> noGroupMember = new ArrayList<>();
        boolean cross = false;
        boolean showDpt = false;
        // If the group is not cached, cross and showDpt both stay false, so the non-cross path
        // runs without department keys.
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(tgroupId);
        if (group != null) {
            showDpt = group.isShowDpt();
            cross = group.isCross();
        }
        String firstStr;
        if (cross) {
            for (TgroupMember member : members) {
                // When managersOnly is set, every non-manager is skipped before any lookup, so
                // only managers reach the output.
                if (managersOnly && member.getRole() != TgroupMember.MemberRole.MANAGER) {
                    continue;
                }

                MemberContact contact = new MemberContact(member);

                // The returned contact is ignored here; the call is kept only for its lookup or
                // fetch side effect.
                CloudContactHelper.getInstance().findOrFetchContact(groupId, member.getUserId());
                // The remark falls back from remark name to nickname to user name, so an empty
                // remark name still shows a label.
                if (!TextUtils.isEmpty(member.getRemarkName())) {
                    contact.setRemark(member.getRemarkName());
                } else if (!TextUtils.isEmpty(member.getNickName())) {
                    contact.setRemark(member.getNickName());
                } else {
                    contact.setRemark(member.getUserName());
                }
                if (!TextUtils.isEmpty(member.getHeaderCharacter())) {
                    firstStr = member.getHeaderCharacter();
                } else if (!TextUtils.isEmpty(member.getPinyin())) {
                    firstStr = member.getPinyin();
                } else if (!TextUtils.isEmpty(member.getShortPinyin())) {
                    firstStr = member.getShortPinyin();
                } else {
                    // If pinyin conversion throws, the user id is used instead, so the letter key
                    // never comes from a failed conversion.
                    try {
                        firstStr = PinyinUtil.toPinyinPlain(member.getUserName());
                    } catch (Exception e) {
                        firstStr = member.getUserId();
                    }
                }
                // Only the upper-cased first letter is kept. For example, a pinyin of "zhang"
                // gives "Z".
                contact.setDisplayName(PinyinUtil.getFirstLetter(firstStr).toUpperCase());
                // The department name is used as sort key only when the group shows departments;
                // otherwise the comparator sees no sort key.
                if (showDpt) {
                    contact.setSortKey(member.getCateName());
                }
                results.add(contact);
            }

            Collections.sort(results, new MemberContactComparator());

        } else {
            // favoritedList holds contact records in sorted order. contacts keeps one
            // MemberContact per listed member in input order, and the loop below matches the two
            // by user id.
            List<CloudContact> favoritedList = new ArrayList<>();
            List<MemberContact> contacts = new ArrayList<>();
            for (TgroupMember member : members) {
                if (managersOnly && member.getRole() != TgroupMember.MemberRole.MANAGER) {
                    continue;
                }

                MemberContact contact = new MemberContact(member);

                CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(groupId, member.getUserId());
                Logger.debug("SortGroupMembersResult contact=" + (cloudContact != null) + " id=" + member.getUserId());
                // A member with a contact record is labelled later, in sorted order. A member
                // without one is labelled now and appended after all matched members.
                if (cloudContact != null) {
                    favoritedList.add(cloudContact);
                } else {
                    if (!TextUtils.isEmpty(member.getRemarkName())) {
                        contact.setRemark(member.getRemarkName());
                    }
                    if (!TextUtils.isEmpty(member.getHeaderCharacter())) {
                        firstStr = member.getHeaderCharacter();
                    } else if (!TextUtils.isEmpty(member.getPinyin())) {
                        firstStr = member.getPinyin();
                    } else {
                        try {
                            firstStr = PinyinUtil.toPinyinPlain(member.getUserName());
                        } catch (Exception e) {
                            firstStr = member.getUserId();
                        }
                    }
                    contact.setDisplayName(PinyinUtil.getFirstLetter(firstStr).toUpperCase());
                    noGroupMember.add(contact);
                }
                contacts.add(contact);
            }

            Collections.sort(favoritedList, new ContactComparator());

            // Each contact is matched against every member, so the cost grows with contacts ×
            // members. The break stops at the first member with that user id.
            for (CloudContact contact : favoritedList) {
                for (MemberContact memContact : contacts) {
                    TgroupMember member = memContact.getMember();
                    if (member.getUserId().equals(contact.getUserId())) {
                        if (!TextUtils.isEmpty(member.getRemarkName())) {
                            memContact.setRemark(member.getRemarkName());
                            // This path takes the first letter of the header character without
                            // upper-casing, unlike the other branches.
                            if (!TextUtils.isEmpty(member.getHeaderCharacter())) {
                                memContact.setDisplayName(PinyinUtil.getFirstLetter(member.getHeaderCharacter().charAt(0) + ""));
                            } else {
                                try {
                                    firstStr = PinyinUtil.toPinyinPlain(member.getUserName());
                                } catch (Exception e) {
                                    firstStr = member.getUserId();
                                }
                                memContact.setDisplayName(PinyinUtil.getFirstLetter(firstStr).toUpperCase());
                            }
                        } else if (!TextUtils.isEmpty(contact.getRemarkName())) {
                            memContact.setRemark(contact.getRemarkName());
                            // This assumes getRemarkPinYin() is non-empty whenever a contact has a
                            // remark name; an empty value throws on charAt(0).
                            memContact.setDisplayName(PinyinUtil.getFirstLetter(contact.getRemarkPinYin().charAt(0) + ""));
                            member.setPinyinOrder(contact.getPinyinOrder());
                        } else {
                            memContact.setRemark(contact.getUserName());
                            memContact.setDisplayName(contact.getFirstCharacter());
                            member.setPinyinOrder(contact.getPinyinOrder());
                        }
                        member.setSortKey(contact.getSortKey());
                        member.setHeaderCharacter(contact.getHeaderCharacter());
                        if (showDpt) {
                            memContact.setSortKey(contact.getCateName());
                        }
                        member.setGid(contact.getGid());
                        // Output order comes from the sorted contact list, not from the member
                        // list.
                        results.add(memContact);
                        member.setFaceUrl(contact.getFullFaceUrl());
                        break;
                    }
                }
            }
            results.addAll(noGroupMember);
        }

        // hasMore is true when at least one member had no contact record; in the cross path it is
        // always false, because that list stays empty.
        result.setHasMore(noGroupMember.size() > 0);
        result.setAtMessages(results);
        return result;
    }

}
