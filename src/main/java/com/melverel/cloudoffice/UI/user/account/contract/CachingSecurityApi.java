package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * Wraps another {@link SecurityApi} and stores the returned option states in the local safe-key settings.
 */
public class CachingSecurityApi implements SecurityApi {

    /**
     * The delegate that makes the actual calls; this class only adds caching around its results.
     */
    @NonNull
    private final SecurityApi api;

    public CachingSecurityApi(@NonNull SecurityApi api) {
        this.api = api;
    }

    /**
     * Caching runs as a side step on each emitted result, so the delegate's emissions reach
     * subscribers unchanged.
     */
    @Override
    public Observable<SecurityKeyInfo> getSecurityOptions(String userPass, String android) {
        return api.getSecurityOptions(userPass, android)
                .doOnNext(new Action1<SecurityKeyInfo>() {
                    @Override
                    public void call(SecurityKeyInfo securityKeyInfo) {
                        CachingSecurityApi.cacheSecurityOptions(securityKeyInfo);
                    }
                });
    }

    /**
     * Stores each option in the result's option list as its own entry, keyed by name and column.
     */
    private static void cacheSecurityOptions(SecurityKeyInfo securityKeyInfo) {
        // The option list is turned into a stream and each entry is handed to saveSecurityState.
        Observable.from(securityKeyInfo.getItems())
                .forEach(new Action1<SecurityKeyInfo>() {
                    @Override
                    public void call(SecurityKeyInfo info) {
                        CachingSecurityApi.saveSecurityState(info);
                    }
                });
    }

    private static void saveSecurityState(SecurityKeyInfo info) {
        // Only a value of exactly 1 is stored as on; 0 and every other value are stored as off.
        SettingManager.getInstance().getSafeKeySettings().setSectionEnabledWithValue(info.getColumnName(), info.getColumn(), info.getValue() == 1);
    }

    /**
     * Updates the cache without reloading the options, and only after the server reports success.
     */
    @Override
    public Observable<SecurityKeyInfo> setSecurityOptions(String userPass, String column, int newSecurityState) {
        return api.setSecurityOptions(userPass, column, newSecurityState)
                .doOnNext(new Action1<SecurityKeyInfo>() {
                    @Override
                    public void call(SecurityKeyInfo securityKeyInfo) {
                        CachingSecurityApi.applySecurityOptions(column, newSecurityState, securityKeyInfo);
                    }
                });
    }

    private static void applySecurityOptions(String column, int newSecurityState, SecurityKeyInfo securityKeyInfo) {
        // A failed update leaves the cached state as it was, so the cache still matches the
        // server.
        if (securityKeyInfo.isSuccess()) {
            // The cache records the requested state, where 1 means on, and not the inverted flag
            // that NetworkSecurityApi sends.
            SettingManager.getInstance().getSafeKeySettings().setSectionEnabled(column, newSecurityState == 1);
        }
    }

}
