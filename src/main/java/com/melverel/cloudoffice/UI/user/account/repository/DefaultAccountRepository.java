package com.melverel.cloudoffice.UI.user.account.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.UserProfile;
import com.melverel.login.TokenRequestParams;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.entity.LoginCredentials;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountSettingHelper;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStore;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.model.local.LoginHelper;
import com.melverel.cloudoffice.UI.user.account.provider.AccountBundle;
import com.melverel.cloudoffice.UI.user.account.provider.AccountHistory;
import com.melverel.cloudoffice.UI.user.account.provider.AccountHistoryManager;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;
import com.melverel.push.utils.PushUtils;

import java.util.concurrent.Future;

import org.json.JSONObject;

import rx.Observable;

/**
 * 帐号接口实现类
 */
public class DefaultAccountRepository implements AccountRepository {

    private final Context context;

    public DefaultAccountRepository(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnSplash() {
        // Depends on the exact Context passed in; an application context always yields false.
        return context instanceof SplashActivity;
    }

    @Override
    public Observable<AccountInfo> fetchAccount(String callerFilter, String accountId) {
        // Network account lookups are not handled here; the delegating repository sends them to
        // its primary instead.
        MethodBeat.i(68970);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68970);
        throw runtimeException;
    }

    @Override
    public Future<AccountInfo> fetchAccountAsync(String callerFilter, String accountId) {
        MethodBeat.i(68971);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68971);
        throw runtimeException;
    }

    @Override
    public Observable<AccountMetadata> loadAccount(String accountId) {
        MethodBeat.i(68972);
        // Deferred so the metadata store is read on subscription, on the subscriber's scheduler,
        // rather than at call time.
        Observable observable = Observable.defer(() -> createMetadataObservable(accountId));
        MethodBeat.o(68972);
        return observable;
    }

    private static Observable createMetadataObservable(String accountId) {
        MethodBeat.i(68986);
        AccountMetadataStore store = AccountMetadataStore.getInstance();
        AccountMetadata metadata = store.loadMetadata(accountId);
        // Observable.just with a null metadata emits null instead of failing, so subscribers must
        // handle a missing account.
        Observable observable = Observable.just(metadata);
        MethodBeat.o(68986);
        return observable;
    }

    @Override
    public AccountManager2 toEntity(AccountMetadata metadata) {
        MethodBeat.i(68973);
        AccountManager2 accountManager = AccountMetadataMapper.toEntity(metadata);
        MethodBeat.o(68973);
        return accountManager;
    }

    @Override
    public AccountMetadata createMetadata(UserProfile userProfile, AccountBundle entity) {
        MethodBeat.i(68974);
        AccountMetadata metadata = AccountMetadataMapper.buildMetadata(userProfile, entity);
        MethodBeat.o(68974);
        return metadata;
    }

    @Override
    public void clearAccount() {
        MethodBeat.i(68975);
        AccountMetadataStore store = AccountMetadataStore.getInstance();
        // Passes an empty id to the metadata store before local data is cleared; which entries
        // that removes is decided by the store.
        store.deleteMetadata("");
        AccountUtil.getInstance().clearLocalData(context);
        MethodBeat.o(68975);
    }

    @Override
    public AccountMetadata createMetadataWithExtra(UserProfile userProfile, @Nullable AccountBundle entity, @NonNull AccountInfo accountInfo) {
        MethodBeat.i(68976);
        AccountMetadata metadata = AccountMetadataMapper.mergeMetadata(userProfile, entity, accountInfo);
        MethodBeat.o(68976);
        return metadata;
    }

    @Override
    public boolean saveMetadata(AccountMetadata metadata) {
        MethodBeat.i(68977);
        boolean succ = AccountMetadataStore.getInstance().saveMetadata(metadata);
        MethodBeat.o(68977);
        return succ;
    }

    @Override
    public boolean saveAccountEntity(int loginBy, AccountManager2 account) {
        MethodBeat.i(68978);
        // A null account is reported as a failed save without touching storage.
        if (account == null) {
            MethodBeat.o(68978);
            return false;
        }
        AccountStoreImpl accountStore = AccountStoreImpl.create(this.context);
        boolean succ = accountStore.saveAccount(new LatestUserInfo(account, loginBy));
        MethodBeat.o(68978);
        return succ;
    }

    @Override
    public Observable<LatestUserInfo> getAccountInfo() {
        MethodBeat.i(68979);
        // Deferred so the latest user is read each time it is subscribed, not when this method is
        // called.
        Observable observable = Observable.defer(() -> createLatestUserObservable());
        MethodBeat.o(68979);
        return observable;
    }

    private Observable createLatestUserObservable() {
        MethodBeat.i(68985);
        AccountStore accountStore = AccountStoreImpl.create(context);
        LatestUserInfo info = accountStore.getAccount();
        Observable observable = Observable.just(info);
        MethodBeat.o(68985);
        return observable;
    }

    @Override
    public boolean saveSetting(LoginCredentials credentials) {
        MethodBeat.i(68980);
        LoginHelper loginHelper = LoginHelper.create(this.context);
        // The login flag is set to true before the credentials are saved; its result is ignored,
        // so only the credentials write decides the return value.
        loginHelper.loginWithFlag(null, true);
        boolean succ = AccountSettingHelper.create(this.context)
                .saveSetting(credentials);
        MethodBeat.o(68980);
        return succ;
    }

    @Override
    public boolean login(String accountId, OAuthToken OAuthToken) {
        MethodBeat.i(68981);
        AccountSettingHelper settingHelper = AccountSettingHelper.create(this.context);
        // The pending result is read and discarded; only the token save decides whether login
        // succeeded.
        settingHelper.isPending();
        boolean access = LoginHelper.create(this.context)
                .loginWithCredentials(accountId, OAuthToken, true);
        MethodBeat.o(68981);
        return access;
    }

    @Override
    public boolean verify(String accountId, TokenRequestParams requestParams) {
        return false;
    }

    @Override
    public AccountHistory toHistory(AccountManager2 accountManager) {
        MethodBeat.i(68982);
        AccountHistoryManager historyManager = AccountHistoryManager.getInstance();
        AccountHistory succ = historyManager.saveHistory(accountManager);
        MethodBeat.o(68982);
        return succ;
    }

    @Override
    public void applyMemberConfig(AccountBundle accountBundle) {
        MethodBeat.i(68983);
        String config = accountBundle.getValue("member_config");
        // A missing or empty member_config leaves the display settings unchanged.
        if (TextUtils.isEmpty(config)) {
            MethodBeat.o(68983);
            return;
        }
        try {

            // optInt and optString return 0 and an empty string for absent keys, so a partial
            // config still saves; voice is on only when exactly 1. Malformed JSON is caught and
            // nothing is saved.
            JSONObject result = new JSONObject(config);
            DisplaySettings setting = new DisplaySettings();
            int voice = result.optInt("voice");
            setting.setFullScreenVoice(voice == 1);
            String lang = result.optString("lang");
            setting.setLanguage(lang);
            int text_size = result.optInt("text_size");
            setting.setTextSize(text_size);
            DisplaySettings.saveSettings(setting);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(68983);
    }

    @Override
    public void unbindServices() {
        MethodBeat.i(68984);
        // Both the TCP connection and push registration are dropped for this context, TCP first.
        TcpConnectionManager.getInstance().unregister(context);
        PushUtils.getInstance().unregister(context);
        MethodBeat.o(68984);
    }

    @Override
    public Observable<UnusualResponse> loadProfile() {
        // Returns null, not an empty Observable; the delegating repository routes this call to its
        // primary instead.
        return null;
    }

}
