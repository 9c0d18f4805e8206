package com.melverel.cloudoffice.UI.user.account.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.UserProfile;
import com.melverel.login.TokenRequestParams;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.entity.LoginCredentials;
import com.melverel.cloudoffice.UI.user.account.provider.AccountBundle;
import com.melverel.cloudoffice.UI.user.account.provider.AccountHistory;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;

import java.util.concurrent.Future;

import rx.Observable;

/**
 * 帐号信息的获取与资料加载交给 primary，其余操作交给 secondary
 */
public class DelegatingAccountRepository implements AccountRepository {

    /**
     * Handles only fetchAccount, fetchAccountAsync and loadProfile.
     */
    @NonNull
    private final AccountRepository primary;
    /**
     * Handles every other operation, including splash checks, storage, login and service
     * unbinding.
     */
    @NonNull
    private final AccountRepository secondary;

    /**
     * Swapping the two arguments would send local storage calls to an implementation that throws
     * on them.
     */
    public DelegatingAccountRepository(@NonNull AccountRepository primary, @NonNull AccountRepository secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean isOnSplash() {
        MethodBeat.i(68952);
        // Routed to secondary because the stub repository throws for this call.
        boolean result = secondary.isOnSplash();
        MethodBeat.o(68952);
        return result;
    }

    @Override
    public Observable<AccountInfo> fetchAccount(String callerFilter, String accountId) {
        MethodBeat.i(68953);
        Observable<AccountInfo> result = primary.fetchAccount(callerFilter, accountId);
        MethodBeat.o(68953);
        return result;
    }

    @Override
    public Future<AccountInfo> fetchAccountAsync(String callerFilter, String accountId) {
        MethodBeat.i(68954);
        Future<AccountInfo> result = primary.fetchAccountAsync(callerFilter, accountId);
        MethodBeat.o(68954);
        return result;
    }

    @Override
    public Observable<AccountMetadata> loadAccount(String accountId) {
        MethodBeat.i(68955);
        Observable<AccountMetadata> result = secondary.loadAccount(accountId);
        MethodBeat.o(68955);
        return result;
    }

    @Override
    public AccountManager2 toEntity(AccountMetadata metadata) {
        MethodBeat.i(68956);
        AccountManager2 result = secondary.toEntity(metadata);
        MethodBeat.o(68956);
        return result;
    }

    @Override
    public AccountMetadata createMetadata(UserProfile userProfile, AccountBundle entity) {
        MethodBeat.i(68957);
        AccountMetadata result = secondary.createMetadata(userProfile, entity);
        MethodBeat.o(68957);
        return result;
    }

    @Override
    public void clearAccount() {
        MethodBeat.i(68958);
        secondary.clearAccount();
        MethodBeat.o(68958);
    }

    @Override
    public AccountMetadata createMetadataWithExtra(UserProfile userProfile, @Nullable AccountBundle entity, @NonNull AccountInfo accountInfo) {
        MethodBeat.i(68959);
        AccountMetadata result = secondary.createMetadataWithExtra(userProfile, entity, accountInfo);
        MethodBeat.o(68959);
        return result;
    }

    @Override
    public boolean saveMetadata(AccountMetadata metadata) {
        MethodBeat.i(68960);
        boolean result = secondary.saveMetadata(metadata);
        MethodBeat.o(68960);
        return result;
    }

    @Override
    public boolean saveAccountEntity(int loginBy, AccountManager2 account) {
        MethodBeat.i(68961);
        boolean result = secondary.saveAccountEntity(loginBy, account);
        MethodBeat.o(68961);
        return result;
    }

    @Override
    public Observable<LatestUserInfo> getAccountInfo() {
        MethodBeat.i(68962);
        Observable<LatestUserInfo> result = secondary.getAccountInfo();
        MethodBeat.o(68962);
        return result;
    }

    @Override
    public boolean saveSetting(LoginCredentials credentials) {
        MethodBeat.i(68963);
        boolean result = secondary.saveSetting(credentials);
        MethodBeat.o(68963);
        return result;
    }

    @Override
    public boolean login(String accountId, OAuthToken OAuthToken) {
        MethodBeat.i(68964);
        boolean result = secondary.login(accountId, OAuthToken);
        MethodBeat.o(68964);
        return result;
    }

    @Override
    public boolean verify(String accountId, TokenRequestParams requestParams) {
        MethodBeat.i(68965);
        // Goes to secondary; both shown implementations return false.
        boolean result = secondary.verify(accountId, requestParams);
        MethodBeat.o(68965);
        return result;
    }

    @Override
    public AccountHistory toHistory(AccountManager2 accountManager) {
        MethodBeat.i(68966);
        AccountHistory result = secondary.toHistory(accountManager);
        MethodBeat.o(68966);
        return result;
    }

    @Override
    public void applyMemberConfig(AccountBundle accountBundle) {
        MethodBeat.i(68967);
        secondary.applyMemberConfig(accountBundle);
        MethodBeat.o(68967);
    }

    @Override
    public void unbindServices() {
        MethodBeat.i(68968);
        secondary.unbindServices();
        MethodBeat.o(68968);
    }

    @Override
    public Observable<UnusualResponse> loadProfile() {
        MethodBeat.i(68969);
        // Sent to primary because the default repository returns null here.
        Observable<UnusualResponse> result = primary.loadProfile();
        MethodBeat.o(68969);
        return result;
    }
}
