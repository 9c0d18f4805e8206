package com.melverel.cloudoffice.UI.user.account.computation;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.StatusEntity;
import com.melverel.cloudoffice.UI.user.contact.model2.ContactState;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.functions.Func0;

/**
 * Syncs the members of every group the current user has, one group at a time.
 */
public class GroupMemberSync extends SyncTask {
    private boolean ready;

    @Override
    protected void refreshReady(boolean ready, int status) {
        this.ready = CloudContactHelper.hasAdminAccount();
    }

    @Override
    protected boolean canSkip(boolean ready, int status) {
        if (status == 1) {
            return true;
        }
        return ready && this.ready;
    }

    @Override
    protected boolean canRetry(boolean ready, int status) {
        if (status == 1) {
            return true;
        }
        return ready && this.ready;
    }

    @Override
    protected boolean canStart(boolean ready, int status) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance()
                        .getCurrentUser();
        return null != currentUser && !currentUser.getGroups()
                .isEmpty();
    }

    @Override
    public void doSync(Func0<Boolean> breit) {
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance()
                        .getCurrentUser();
        if (null == currentUser || currentUser.getGroups()
                .isEmpty()) {
            return;
        }
        // The gids are copied first so the loop does not use the user's group list directly.
        ArrayList<String> gids = new ArrayList<>();
        List<AccountManager2.AccountGroup> groups = currentUser.getGroups();
        for (AccountManager2.AccountGroup next : groups) {
            gids.add(next.getName());
        }
        Context context = YYWCloudOfficeApplication.getInstance()
                        .getApplicationContext();
        ContactRepository rp = new CompositeContactRepository(new LocalContactRepository(context),
                        new NetworkContactRepository(context));
        // Stops before the next group once breakPredict returns false. Groups already synced are
        // kept.
        for (String next : gids) {
            if(!breit.call() || Thread.currentThread().isInterrupted()) {
                break;
            }
            syncMember(next, rp, breit);
        }
    }

    /**
     * Any exception ends the sync for this gid only; the caller goes on to the next gid.
     */
    private void syncMember(String gid, ContactRepository rp, Func0<Boolean> breit) {
        try {
            // These two calls have no timeout and can block for as long as the repository takes. A
            // null result counts as a count of 0.
            StatusEntity empty = rp.loadMember(gid, null)
                    .get();
            int count = null != empty ? empty.getCount() : 0;
            String sortKey = null;
            // The authority sort key is fetched only when the group has members; otherwise it
            // stays null.
            if (count > 0) {
                ContactAuthorityInfo info = rp.loadAuthority(gid)
                        .get();
                if (null != info) {
                    sortKey = info.getToken();
                }
            }
            if (!breit.call()) {
                return;
            }

            // The state is built fresh for this gid: visible, not checked, not selectable, not
            // expanded, with no search key.
            ContactState state = new ContactState(gid);
            state.setSearchKey(null);
            state.setVisible(true);
            state.setSortKey(sortKey);
            state.setChecked(false);
            state.setSelectable(false);
            state.setExpanded(false);

            // Retry tasks if empty count.
            for (int i = 0, times = count > 0 ? 1 : 3; i < times; i++) {
                ContactListResult2 response = rp.loadContacts(state)
                        .get(30, TimeUnit.SECONDS);
                if (!breit.call()) {
                    break;
                }
                if (null == response || response.getStatusCode() != 200) {
                    continue;
                }
                // Details are loaded only when isState() is true. After a status of 200, no
                // further try is made either way.
                if(response.isState()) {
                    rp.loadContactDetail(response);
                }
                break;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }
}
