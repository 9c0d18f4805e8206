package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.model.RecentContactResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

/**
 * 最近联系人构建
 * 通过重新设置群名称的改变，更新最近联系人的内容
 */
public class RecentContactBuilder extends ValuePresenter {

    private List<RecentContact> contacts;
    private ContentBuilder<FlaggedSpannableText> builder;

    public RecentContactBuilder(Context context, List<RecentContact> contacts) {
        super(context);
        this.contacts = contacts;
    }

    @Override
    protected Object checkViewAttached() {
        return prepareRequest();
    }

    /**
     * Updates the given contacts and the stored recent contacts with the current group data. The
     * result type is 1 only when a list was passed in.
     */
    protected RecentContactResult prepareRequest() {
        RecentContactResult result = new RecentContactResult(contacts);
        if (contacts != null) {
            updateTgroupContacts(contacts);
            result.setResultType(1);
        }
        // Stored contacts are updated even when the passed list is null.
        List<RecentContact> storeContacts = RecentContactManager.getInstance().loadRecentContacts();
        if (storeContacts != null) {
            updateTgroupContacts(storeContacts);
        }
        return result;
    }

    private void updateTgroupContacts(List<RecentContact> list) {
        try {
            for (RecentContact contacts : list) {
                // Only type 2 contacts are refreshed with group data here.
                if (contacts.getType() == 2) {
                    Tgroup group = TgroupManager.getInstance().getTgroupByTid(contacts.getTid());
                    if (group != null) {
                        contacts.setName(group.getName());
                        contacts.setFace(group.getFace());
                        contacts.setCross(group.isCross);
                        contacts.setCrossTwoMember(MessageUtils.isSmallGroup(group));
                        contacts.setCompany(group.isCompany);
                        Logger.debug("RecentContactContentBuilder UpdateRecentContactTgroupBusiness");
                        builder = new RecentContactContentBuilder();
                        FlaggedSpannableText text = builder.setGid(contacts.getGid())
                                .setTid(contacts.getTid())
                                .setContent(contacts.getContent())
                                .setSenderId(contacts.getFromId())
                                .setPinned(contacts.isAtMe())
                                .setGroupChat(contacts.isNewInform())
                                .setSeq(contacts.getSendTime()).build();
                        contacts.setBuilderContent(text);
                        // A contact is marked as not current-company only when its group's gid
                        // matches an account group that is not the current user code and not a
                        // company group.
                        if (group.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                            contacts.setCurCompanyContact(true);
                        } else if (group.isCompany()) {
                            contacts.setCurCompanyContact(true);
                        } else {
                            AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(group.getGid());
                            if (accountGroup != null) {
                                contacts.setLogo(accountGroup.getUrl());
                                contacts.setCurCompanyContact(false);
                            } else {
                                contacts.setCurCompanyContact(true);
                            }
                        }
                        // Each updated contact is saved individually.
                        RecentContactManager.getInstance().saveContact(contacts);
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }
}
