package com.melverel.cloudoffice.UI.user.account.computation;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.user.account.repository.AccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import de.greenrobot.event.EventBus;
import rx.functions.Func0;

/**
 * Fetches the account info again, saves the merged metadata and replaces the current user. When
 * the previously chosen group is gone, it falls back to a default group.
 */
public class AccountInfoSync extends SyncTask {
    private boolean autoSync;

    public AccountInfoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    @Override
    protected boolean canSkip(boolean ready, int status) {
        return false;
    }

    @Override
    protected boolean canRetry(boolean ready, int status) {
        return false;
    }

    @Override
    protected boolean canStart(boolean ready, int status) {
        if (!ready) {
            return false;
        }
        AccountManager2 currentUser  = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        return currentUser != null && !autoSync;
    }

    @Override
    public void doSync(Func0<Boolean> breakPredict) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if(null == currentUser){
            return;
        }
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        AccountRepository rp = new DelegatingAccountRepository(new StubAccountRepository(context),
                new DefaultAccountRepository(context));

        // Retries only while the response is missing or not 200.
        for (int i = 0; i < 3; i++) {
            try {
                // Each try blocks for up to 30 seconds, so the worst case is about 90 seconds.
                AccountInfo info = rp.fetchAccountAsync(currentUser.getCookies(),null).get(30, TimeUnit.SECONDS);
                if (null == info || info.getCode() != 200) {
                    continue;
                }
                if (info.isValid()) {
                    AccountMetadata merged = AccountMetadataMapper.mergeMetadata(currentUser.getAccount(),
                            currentUser.getAccountProvider(), info);
                    rp.saveMetadata(merged);
                    AccountManager2 latest = AccountMetadataMapper.toEntity(merged);
                    boolean existent = false;
                    String currentGid = currentUser.resolveCurrentGid();
                    // The current group is matched against group names. Only the matching group is
                    // marked current; every other group is cleared.
                    if (null != currentGid) {
                        ArrayList<AccountManager2.AccountGroup> groups = new ArrayList<>(latest.getGroups());
                        for (AccountManager2.AccountGroup next : groups) {
                            if (null == next) {
                                continue;
                            }
                            if (!currentGid.equals(next.getName())) {
                                next.setCurrent(false);
                            } else {
                                next.setCurrent(true);
                                existent = true;
                            }
                        }
                    }
                    // The default company is chosen only when the old gid is null or missing from
                    // the new groups.
                    if (!existent) {
                        AccountNavigator.ensureDefaultCompany(latest);
                    }

                    // The user is stored before the event is posted, so listeners can read the new
                    // current user.
                    YYWCloudOfficeApplication.getInstance()
                            .setCurrentUser(latest);
                    // The event is posted only when the current group changed to the default one.
                    if (!existent) {
                        AccountEvent event = new AccountEvent(
                                "AccountInfoInitializer", latest.getCurrentGroup());
                        EventBus.getDefault()
                                .post(event);
                    }
                }
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            } catch (ExecutionException e) {
                e.printStackTrace();
                break;
            } catch (TimeoutException e) {
                e.printStackTrace();
                break;
            }
        }

    }
}
