package com.melverel.cloudoffice.UI.user.account.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * 帐号相关的应用层接口
 */
public interface AccountRepository {

    /**
     * True only when the repository was built with the splash screen as its context.
     */
    boolean isOnSplash();

    Observable<AccountInfo> fetchAccount(String callerFilter, String accountId);

    Observable<AccountMetadata> loadAccount(String accountId);

    AccountManager2 toEntity(AccountMetadata metadata);

    AccountMetadata createMetadata(UserProfile profile, AccountBundle entity);

    /**
     * entity may be null, but accountInfo must be supplied.
     */
    AccountMetadata createMetadataWithExtra(UserProfile profile, @Nullable AccountBundle entity, @NonNull AccountInfo accountInfo);

    boolean saveAccountEntity(int loginBy, AccountManager2 accountManager);

    boolean saveSetting(LoginCredentials credentials);

    boolean login(String accountId, OAuthToken OAuthToken);

    AccountHistory toHistory(AccountManager2 accountManager);

    void applyMemberConfig(AccountBundle entity);

    void clearAccount();

    void unbindServices();

    boolean saveMetadata(AccountMetadata metadata);

    /**
     * Both shown implementations return false, so callers can't rely on this to confirm a token.
     */
    boolean verify(String accountId, TokenRequestParams requestParams);

    Observable<LatestUserInfo> getAccountInfo();

    /**
     * Same lookup as fetchAccount but returned as a Future for blocking callers.
     */
    Future<AccountInfo> fetchAccountAsync(String callerFilter, String accountId);

    Observable<UnusualResponse> loadProfile();
}
