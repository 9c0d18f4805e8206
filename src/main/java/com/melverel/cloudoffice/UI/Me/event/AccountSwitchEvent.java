package com.melverel.cloudoffice.UI.Me.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.net.HttpClient;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AccountSwitchEvent {
     boolean active;
     AccountManager2.AccountGroup account;
     boolean sameAccount;

     public static void post(boolean active, AccountManager2.AccountGroup account) {
           MethodBeat.i(78170);
          AccountSwitchEvent event = new AccountSwitchEvent(active, account);
          if (event.getAccount() != null) {
               EventBus.getDefault().post(event);
          }
          MethodBeat.o(78170);
     }

     private AccountSwitchEvent(boolean active, AccountManager2.AccountGroup account) {
           MethodBeat.i(78171);
          this.active = active;
          if (account != null && !TextUtils.isEmpty(account.getName())) {
               AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
               if (current != null && current.findGroup(account.getName()) != null) {
                    this.account = account;
                    this.sameAccount = account.getName().equals(current.resolveCurrentGid());
                    current.onGroupRemoved(account.getName());
                    //记录日志信息
                    AnrTraceCopier.log(2,
                              "" + current + "" + DateTimeUtil.formatNowFileName()
                              + "" + account.getName()
                              + "" + account.getAvatar()
                              + "");
                    ContactAuthorityUtil.cacheAuthority(account.getName());
                    if (current.getGroups().isEmpty()) {
                         HttpClient.getInstance().reset();
                    }
                    ThemeHelper.saveAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
                    ArrayList<MessageItem> groupUploads = new ArrayList<>();
                    for (MessageItem item : UploadManager.pendingTasks) {
                         if (account.getName().equals(item.getGid())) {
                              groupUploads.add(item);
                         }
                    }
                    if (!groupUploads.isEmpty()) {
                         UploadManager.getUploader().deleteUploads(groupUploads);
                    }
                    try {
                         TransferManager.getInstance().deleteTasksByKey(account.getName());
                    } catch (Exception e) {
                         Logger.error(e);
                    }
                    RecentContactManager.getInstance().clearMainContacts();
                    RecentContactManager.getInstance().clearTemporaryContacts();
                    TgroupStore.getInstance().clearAll();
                    MessageStore.getInstance().deleteByGid(account.getName());
                    FloatWindowManager.getInstance().clearAll();
               }
          }
          MethodBeat.o(78171);
     }

     public boolean getActive() {
          return active;
     }

     public AccountManager2.AccountGroup getAccount() {
          return account;
     }

     public boolean isSameAccount() {
          return sameAccount;
     }
}
