package com.melverel.cloudoffice.UI.user.account.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide selector for the current account's id from its idc list, skipping excluded ids and
 * returning to the first entry at most every five minutes.
 */
public class CompanyCache {
    private static CompanyCache instance;

    private static class CacheHandler extends WeakHandler<CompanyCache> {
        public CacheHandler(CompanyCache cache, Looper looper) {
            super(cache, looper);
        }

        @Override
        public void handleRef(Message msg, CompanyCache cache) {
            MethodBeat.i(67381);
            handleCacheMessage(msg, cache);
            MethodBeat.o(67381);
        }

        public void handleCacheMessage(Message message, CompanyCache cache) {
            MethodBeat.i(67380);
            cache.handleMessage(message);
            MethodBeat.o(67380);
        }
    }

    private String currentCompanyId;
    private long lastSwitchTime;
    private Handler handler;
    private Set<String> excludedIds;

    public static CompanyCache getInstance() {
        MethodBeat.i(67382);
        // Double-checked creation without volatile on instance.
        if (instance == null) {
            synchronized (CompanyCache.class) {
                if (instance == null) {
                    instance = new CompanyCache();
                }
            }
        }
        CompanyCache cache = instance;
        MethodBeat.o(67382);
        return cache;
    }

    private CompanyCache() {
        MethodBeat.i(67383);
        handler = new CacheHandler(this, Looper.getMainLooper());
        excludedIds = new HashSet<>();
        MethodBeat.o(67383);
    }

    public String resolveCompanyId() {
        MethodBeat.i(67384);
        AccountManager2 account = currentAccount();
        // With no logged-in account nothing is resolved, and the cached state is left as it is.
        if (account == null) {
            MethodBeat.o(67384);
            return null;
        }

        synchronized (this) {
            if (!TextUtils.isEmpty(currentCompanyId)) {
                long now = System.currentTimeMillis();
                // The cached id is reused unless some ids are excluded and the five-minute window
                // has passed.
                if (excludedIds.isEmpty() || !isSwitchDue(now)) {
                    String result = currentCompanyId;
                    MethodBeat.o(67384);
                    return result;
                }
            }

            List<String> idcList = account.getIdcList();
            // An empty list clears both the current id and the exclusions, so nothing stale
            // survives.
            if (idcList == null || idcList.isEmpty()) {
                clearCurrent();
                clearExcluded();
                MethodBeat.o(67384);
                return null;
            }

            String original = idcList.get(0);
            String selected = null;
            // Picks the first non-excluded id; if every id is excluded, selected stays null.
            for (String id : idcList) {
                if (!excludedIds.contains(id)) {
                    selected = id;
                    break;
                }
            }

            if (!TextUtils.equals(original, selected)) {
                long now = System.currentTimeMillis();
                // After five minutes away from the first entry, the exclusions are dropped and the
                // first entry is tried again.
                if (isSwitchDue(now)) {
                    lastSwitchTime = now;
                    clearExcluded();
                    selected = original;
                }
            }

            // The chosen id is never left in the excluded set.
            excludedIds.remove(selected);
            currentCompanyId = selected;
            MethodBeat.o(67384);
            return selected;
        }
    }

    /**
     * The first call only starts the clock and returns false; true means more than 300000 ms have
     * passed since the last switch.
     */
    private boolean isSwitchDue(long currentTime) {
        if (lastSwitchTime <= 0) {
            lastSwitchTime = currentTime;
            return false;
        }
        return currentTime - lastSwitchTime > 5 * 60 * 1000L;
    }

    public synchronized void clearCurrent() {
        currentCompanyId = null;
    }

    public synchronized void clearExcluded() {
        MethodBeat.i(67385);
        excludedIds.clear();
        MethodBeat.o(67385);
    }

    private AccountManager2 currentAccount() {
        MethodBeat.i(67386);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        MethodBeat.o(67386);
        return account;
    }

    private void scheduleRefresh() {
        MethodBeat.i(67387);
        // Thirty minutes, that is 1800000 ms.
        scheduleRefreshDelayed(30 * 60 * 1000L);
        MethodBeat.o(67387);
    }

    private void scheduleRefreshDelayed(long delay) {
        MethodBeat.i(67388);
        // Cancelling first keeps at most one pending refresh message.
        cancelRefresh();
        handler.sendEmptyMessageDelayed(115, delay);
        MethodBeat.o(67388);
    }

    private void cancelRefresh() {
        MethodBeat.i(67389);
        if (handler.hasMessages(115)) {
            handler.removeMessages(115);
        }
        MethodBeat.o(67389);
    }

    private void handleMessage(Message message) {
        MethodBeat.i(67390);
        // With no account, the refresh cycle stops; otherwise it refreshes and schedules the next
        // refresh.
        if (message != null && message.what == 115) {
            AccountManager2 account = currentAccount();
            if (account == null) {
                cancelRefresh();
            } else {
                refresh();
                scheduleRefresh();
            }
        }
        MethodBeat.o(67390);
    }

    public void refresh() {
    }

    public void onReset() {
    }
}
