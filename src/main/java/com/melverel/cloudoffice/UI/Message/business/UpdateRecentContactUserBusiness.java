package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.AsyncTaskRunner;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageContactEntity;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 更新最近联系人
 * 1.更换face，name
 * 2.更换内容格式
 */
public class UpdateRecentContactUserBusiness extends AsyncTaskRunner {

    /**
     * The list is edited in place, and on success this same instance is posted back in the event.
     * If it is null, resetSession does nothing and posts no event.
     */
    private ArrayList<RecentContact> contacts;
    private ContentBuilder<FlaggedSpannableText> contactUpdater;

    public UpdateRecentContactUserBusiness(Context context) {
        super(context);
    }

    public void setContacts(ArrayList<RecentContact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Synchronized so two runs on one instance never edit the contacts at the same time. When
     * contacts is non-null, exactly one MessageContactEntity is posted from the finally block,
     * whether the run succeeds or fails. An exception stops the loop and reports failure, but
     * contacts already handled keep their changes.
     */
    @Override
    protected synchronized void resetSession() {
        if (contacts != null) {
            MessageContactEntity event = new MessageContactEntity();
            try {
                for (RecentContact contact : contacts) {
                    // 类型 1 和 501013 补全头像与名称，类型 2 重新生成显示内容
                    if (contact.getType() == 1 || contact.getType() == 501013) {
                        // Only contacts missing a face or a name are looked up. Contacts that
                        // already have both are left unchanged.
                        if (TextUtils.isEmpty(contact.getFace()) || TextUtils.isEmpty(contact.getName())) {
                            CloudContact curCompanyContact = CloudContactHelper.getInstance().getCurrentContact(contact.getTid());
                            // The flag is stored on the contact before branching, so it records
                            // whether the current company knows this tid.
                            contact.setCurCompanyContact(curCompanyContact != null);
                            if (contact.isCurCompanyContact()) {
                                Logger.debug("UpdateRecentContactUserBusiness curCompanyContact !=null");
                                Logger.debug("UpdateRecentContactUserBusiness curCompanyContact face=" + curCompanyContact.getFullFaceUrl());
                                contact.setName(curCompanyContact.getUserName());
                                contact.setFace(curCompanyContact.getFullFaceUrl());
                                // A current-company contact gets the current user's code as its
                                // gid. Its logo comes from the current group, or is empty when
                                // there is no group.
                                contact.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                                AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
                                contact.setLogo(accountGroup != null ? accountGroup.getUrl() : "");
                            } else {
                                // Otherwise the lookup uses the contact's own gid, and the logo
                                // comes from the group with that gid.
                                CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(contact.getGid(), contact.getTid());
                                if (cloudContact != null) {
                                    contact.setName(cloudContact.getUserName());
                                    contact.setFace(cloudContact.getFullFaceUrl());
                                    AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contact.getGid());
                                    contact.setLogo(accountGroup != null ? accountGroup.getUrl() : "");
                                } else {
                                    Logger.debug("UpdateRecentContactUserBusiness cloudContact ==null");
                                    // When no contact is found, the tid stands in as the name and
                                    // face and logo are cleared. The face stays empty, so a later
                                    // run looks the contact up again.
                                    contact.setName(contact.getTid());
                                    contact.setFace("");
                                    contact.setLogo("");
                                }
                            }
                        }
                    } else if (contact.getType() == 2) {
                        // A new builder is made for each contact, so no builder state carries over
                        // between entries.
                        contactUpdater = new RecentContactContentBuilder();
                        boolean isNoticeMsg = contact.isNewInform();
                        // Notice messages (isNewInform) are built as group chat. Pinned is always
                        // false here.
                        FlaggedSpannableText flaggedSpannableText = contactUpdater
                                .setGid(contact.getGid())
                                .setTid(contact.getTid())
                                .setContent(contact.getContent())
                                .setSenderId(contact.getFromId())
                                .setSeq(contact.getSendTime())
                                .setPinned(false)
                                .setGroupChat(isNoticeMsg)
                                .build();
                        contact.setBuilderContent(flaggedSpannableText);
                    }
                }
                event.setSuccess(true);
                event.setContacts(contacts);
            } catch (final Exception ex) {
                event.setSuccess(false);
            } finally {
                EventBus.getDefault().post(event);
            }

        }
    }

    private ArrayList recentContacts;

    public void setRecentContacts(ArrayList recentContacts) {
        this.recentContacts = recentContacts;
    }
}
