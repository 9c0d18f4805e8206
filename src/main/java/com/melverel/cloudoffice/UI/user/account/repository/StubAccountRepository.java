package com.melverel.cloudoffice.UI.user.account.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.UserProfile;
import com.melverel.login.TokenRequestParams;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.Me.request.RecycleListRequest;
import com.melverel.cloudoffice.UI.user.account.api.AccountInfoTask;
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
 * 帐号接口实现类
 */
public class StubAccountRepository implements AccountRepository {

    private final Context context;

    public StubAccountRepository(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnSplash() {
        // This class only backs the network calls fetchAccount, fetchAccountAsync and loadProfile;
        // every other operation throws, so it must be paired with a local implementation through
        // the delegating repository.
        MethodBeat.i(68935);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68935);
        throw runtimeException;
    }

    @Override
    public Observable<AccountInfo> fetchAccount(String callerFilter, String accountId) {
        MethodBeat.i(68936);
        // A fresh task per call; callerFilter and accountId go to the task, and the request runs
        // only when the returned Observable is subscribed, depending on the task.
        AccountInfoTask task = new AccountInfoTask(context, callerFilter);
        task.setAccountId(accountId);
        Observable<AccountInfo> accountInfo = task.asObservable();
        MethodBeat.o(68936);
        return accountInfo;
    }

    @Override
    public Future<AccountInfo> fetchAccountAsync(String callerFilter, String accountId) {
        MethodBeat.i(68937);
        // Same task setup as fetchAccount, exposed as a Future instead of an Observable.
        AccountInfoTask task = new AccountInfoTask(context, callerFilter);
        task.setAccountId(accountId);
        Future<AccountInfo> future = task.asFuture();
        MethodBeat.o(68937);
        return future;
    }

    @Override
    public Observable<AccountMetadata> loadAccount(String accountId) {
        MethodBeat.i(68938);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68938);
        throw runtimeException;
    }

    @Override
    public AccountManager2 toEntity(AccountMetadata metadata) {
        MethodBeat.i(68939);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68939);
        throw runtimeException;
    }

    @Override
    public AccountMetadata createMetadata(UserProfile userProfile, AccountBundle entity) {
        MethodBeat.i(68940);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68940);
        throw runtimeException;
    }

    @Override
    public void clearAccount() {
        MethodBeat.i(68941);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68941);
        throw runtimeException;
    }

    @Override
    public AccountMetadata createMetadataWithExtra(UserProfile userProfile, @Nullable AccountBundle entity, @NonNull AccountInfo accountInfo) {
        MethodBeat.i(68942);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68942);
        throw runtimeException;
    }

    @Override
    public boolean saveMetadata(AccountMetadata metadata) {
        MethodBeat.i(68943);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68943);
        throw runtimeException;
    }

    @Override
    public boolean saveAccountEntity(int loginBy, AccountManager2 account) {
        MethodBeat.i(68944);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68944);
        throw runtimeException;
    }

    @Override
    public Observable<LatestUserInfo> getAccountInfo() {
        MethodBeat.i(68945);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68945);
        throw runtimeException;
    }

    @Override
    public boolean saveSetting(LoginCredentials credentials) {
        MethodBeat.i(68946);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68946);
        throw runtimeException;
    }

    @Override
    public boolean login(String accountId, OAuthToken OAuthToken) {
        MethodBeat.i(68947);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68947);
        throw runtimeException;
    }

    @Override
    public boolean verify(String accountId, TokenRequestParams requestParams) {
        // Returns false rather than throwing, matching the default repository's behaviour.
        return false;
    }

    @Override
    public AccountHistory toHistory(AccountManager2 accountManager) {
        MethodBeat.i(68948);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68948);
        throw runtimeException;
    }

    @Override
    public void applyMemberConfig(AccountBundle accountBundle) {
        MethodBeat.i(68949);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68949);
        throw runtimeException;
    }

    @Override
    public void unbindServices() {
        MethodBeat.i(68950);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(68950);
        throw runtimeException;
    }

    @Override
    public Observable<UnusualResponse> loadProfile() {
        MethodBeat.i(68951);
        // A new request per call; the profile check is served by this request type.
        RecycleListRequest listRequest = new RecycleListRequest(context);
        Observable<UnusualResponse> observable = listRequest.asObservable();
        MethodBeat.o(68951);
        return observable;
    }
}
