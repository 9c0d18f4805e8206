package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.MemberContactComparator;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactDetailRequest;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GroupMemberSortBusiness extends ValuePresenter<AtMessageList> {

    private String groupId;
    private String tgroupId;
    private List<TgroupMember> members;

    public GroupMemberSortBusiness(Context context, String groupId, String tgroupId, List<TgroupMember> members) {
        super(context);
        this.groupId = groupId;
        this.tgroupId = tgroupId;
        this.members = members;
    }

    @Override
    protected AtMessageList checkViewAttached() {
        return prepareRequest();
    }

    /**
     * Same sort as the manager variant, but with no manager filter and with a synchronous
     * contact-detail request for members not found locally. It must run off the main thread.
     */
    protected AtMessageList prepareRequest() {
        final AtMessageList result = new AtMessageList();
        List<MemberContact> results = new ArrayList<>();
        boolean cross = false;
        boolean showDpt = false;
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(tgroupId);
        if (group != null) {
            showDpt = group.isShowDpt();
            cross = group.isCross();
        }
        String firstStr;
        if (cross) {
            for (TgroupMember member : members) {
                MemberContact contact = new MemberContact(member);

                if (!TextUtils.isEmpty(member.getRemarkName())) {
                    contact.setRemark(member.getRemarkName());
                } else {
                    contact.setRemark(member.getUserName());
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
                if (showDpt) {
                    contact.setSortKey(member.getCateName());
                }
                results.add(contact);
            }

            Collections.sort(results, new MemberContactComparator());

        } else {
            List<CloudContact> favoritedList = new ArrayList<>();
            List<MemberContact> contacts = new ArrayList<>();
            for (TgroupMember member : members) {
                MemberContact contact = new MemberContact(member);

                // In the cross path nothing is fetched; here every member triggers a lookup, and a
                // miss triggers a network request.
                CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(groupId, member.getUserId());
                Logger.debug("SortGroupMembersResult contact=" + (cloudContact != null) + " id=" + member.getUserId());
                if (cloudContact != null) {
                    favoritedList.add(cloudContact);
                    // Highlighting marks members found locally. A member fetched over the network
                    // still ends up in results, but unhighlighted.
                    contact.setHighlighted(true);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("user_id", member.getUserId());
                    ContactDetailRequest request = new ContactDetailRequest(params, context, groupId);
                    // A member with no local record whose fetch also returns null is dropped from
                    // the output entirely.
                    // requestWithFlag(.., true) sends synchronously; the parsed contact is handed to the callback on the main thread.
                    final CloudContact[] fetched = new CloudContact[1];
                    final CountDownLatch latch = new CountDownLatch(1);
                    request.setCallback(fetchedContact -> {
                        fetched[0] = (CloudContact) fetchedContact;
                        latch.countDown();
                    });
                    request.requestWithFlag(HttpMethod.Get, true);
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        Logger.error(e);
                    }
                    cloudContact = fetched[0];
                    if (cloudContact != null) {
                        favoritedList.add(cloudContact);
                    }
                    contact.setHighlighted(false);
                }
                contacts.add(contact);
            }

            Collections.sort(favoritedList, new ContactComparator());

            for (CloudContact contact : favoritedList) {
                for (MemberContact memContact : contacts) {
                    TgroupMember member = memContact.getMember();
                    if (member.getUserId().equals(contact.getUserId())) {
                        if (!TextUtils.isEmpty(member.getRemarkName())) {
                            memContact.setRemark(member.getRemarkName());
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

                            memContact.setDisplayName(PinyinUtil.getFirstLetter(firstStr).toUpperCase());
                        } else {
                            memContact.setRemark(contact.getUserName());
                            memContact.setDisplayName(contact.getFirstCharacter());
                            member.setPinyinOrder(contact.getPinyinOrder());
                        }
                        member.setHeaderCharacter(contact.getHeaderCharacter());
                        member.setSortKey(contact.getSortKey());
                        // Department sort keys are applied only to highlighted members, so fetched
                        // contacts keep no department key.
                        if (showDpt && memContact.isHighlighted()) {
                            memContact.setSortKey(contact.getCateName());
                        }
                        member.setGid(contact.getGid());

                        results.add(memContact);
                        member.setFaceUrl(contact.getFullFaceUrl());
                        break;
                    }
                }
            }
        }

        result.setAtMessages(results);
        return result;
    }


}
