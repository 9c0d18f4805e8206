package com.melverel.cloudoffice.UI.user.account.computation;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.functions.Func0;

/**
 * Loads the group and then its authorities, once a user has groups and pinned groups.
 */
public class ContactListSync extends SyncTask {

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
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance()
                        .getCurrentUser();
        return currentUser != null && !currentUser.getGroups()
                .isEmpty() && currentUser.getPinnedGroupCount() > 0;
    }

    @Override
    public void doSync(Func0<Boolean> breit) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance()
                        .getCurrentUser();
        // The && binds tighter than ||, so this returns when there is no user, or when the groups
        // are empty and the pinned count is 0.
        if (null == currentUser || currentUser.getGroups()
                .isEmpty()&&currentUser.getPinnedGroupCount() == 0) {
            return;
        }
        Context context = YYWCloudOfficeApplication.getInstance()
                        .getApplicationContext();
        ContactRepository rp = new CompositeContactRepository(new LocalContactRepository(context),
                        new NetworkContactRepository(context));

        // Up to 3 tries of 30 seconds each. A status other than 200 leads to another try, and any
        // exception stops the loop.
        for (int i = 0; i < 3; i++) {
            try {
                ContactAuthorityResult response = rp.loadGroup((String) null, false)
                        .get(30, TimeUnit.SECONDS);
                // This check runs after the wait, so a stop request ends the loop only once the
                // current response has arrived.
                if (!breit.call()) {
                    break;
                }
                if (null == response || response.getStatusCode() != 200) {
                    continue;
                }
                // Authorities are loaded only when isState() is true. A response with status 200
                // but a false state is not tried again.
                if(response.isState()) {
                    rp.loadAuthorities(response.getAuthorities(), true);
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
