/*
 * Serves as a DataApi that answers no request: one generic helper builds a failing Observable for
 * every call, and only clearCache does real work, through a FileStore built on the context given
 * at construction. No argument is ever read, so any input, null included, gives the same failure.
 */
package com.melverel.cache;

import android.content.Context;

import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.KeyResult;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.EmptyResult;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.OperationResult;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.ActionResponse;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.ConfigResponse;
import com.melverel.account.model.ProfileResponse;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.ActionResult;
import com.melverel.account.model.TokenInfo;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.model.UserSession;
import com.melverel.account.model.CountryCodeList;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.LoginCountResult;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.LoginRequest;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.TokenRequestParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.SignedParamsBuilder;
import com.melverel.login.ValidateCodeParams;
import com.melverel.login.PasswordResetParams;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.a.http.RequestParams;

import com.melverel.storage.FileStore;

import rx.Observable;

/**
 * The fallback source that holds no account data of its own: every request fails with
 * UnsupportedOperationException, and clearCache() deletes what the app keeps on the device for
 * the account (the stored sign-key response).
 */
public class StubDataApi implements DataApi {

    /**
     * Kept only for clearCache; every clear builds its FileStore from this same context.
     */
    private final Context context;

    public StubDataApi(Context context) {
        this.context = context;
    }

    /**
     * T is inferred from each caller's return type, so this one helper serves every Observable
     * type in the interface; each call makes a new Observable.error, which hands the same
     * exception to each subscriber at subscribe time instead of throwing here.
     */
    private static <T> Observable<T> unsupported() {
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    @Override
    public Observable<CodeResult> fetchRecords() {
        // Returns normally; the failure only appears once something subscribes, so a caller that
        // never subscribes sees nothing.
        return unsupported();
    }

    @Override
    public boolean clearCache() {
        // The result is FileStore.clear()'s own answer, passed through unchanged; a new FileStore
        // is made per call, so no FileStore object is reused between clears.
        return new FileStore(context).clear();
    }

    @Override
    public Observable<AccountResponse> fetchMessage(PasswordLoginParams params) {
        // The login parameters are not read, so even a null params object yields the same error
        // rather than a NullPointerException.
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchChannel(TokenRequestParams params) {
        // Fails on subscribe just as fetchMessage does; TokenRequestParams is never touched.
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> updateMessage(PasswordLoginParams params) {
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchNote(LoginRequest request) {
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchTask(PlatformLoginParams params) {
        return unsupported();
    }

    @Override
    public Observable<ApiCredential> fetchList(String first, String second) {
        return unsupported();
    }

    @Override
    public Observable<ApiCredential> fetchItems(String first, String second, String third) {
        return unsupported();
    }

    @Override
    public Observable<ApiCredential> updateList(String first, String second) {
        return unsupported();
    }

    @Override
    public Observable<SecurityInfo> fetchProfile() {
        // No-argument calls fail the same way; a subscriber can tell this source's failure apart
        // only by the UnsupportedOperationException type and its "not support" message.
        return unsupported();
    }

    @Override
    public Observable<DetailedResponse> updateItems(String first, String second, String third) {
        return unsupported();
    }

    @Override
    public Observable<SimpleResult> fetchMembers(String first, String second) {
        return unsupported();
    }

    @Override
    public Observable<SimpleResult> removeMembers(String first, String second) {
        return unsupported();
    }

    @Override
    public Observable<AuthDetail> fetchStats(String first, String second, String third) {
        return unsupported();
    }

    @Override
    public Observable<DetailedResponse> fetchResult(String first, String second, String third, String fourth) {
        return unsupported();
    }

    @Override
    public Observable<DetailedResponse> fetchContact(LoginInfo info) {
        return unsupported();
    }

    @Override
    public Observable<DetailedResponse> updateContact(LoginInfo info) {
        return unsupported();
    }

    @Override
    public Observable<ActionResponse> fetchDetail(String value) {
        return unsupported();
    }

    @Override
    public Observable<ActionResult> fetchStatus(boolean flag, String first, int number, String second, String third, String fourth) {
        // None of the six arguments is read, so the boolean and int take any value without effect.
        return unsupported();
    }

    @Override
    public Observable<OperationResult> fetchHistory() {
        return unsupported();
    }

    @Override
    public Observable<AuthResult> fetchBanner() {
        return unsupported();
    }

    @Override
    public Observable<AccessTokenResult> fetchAccessToken(String value) {
        // The interface marks value @NonNull, but nothing here reads it, so null passes without
        // error.
        return unsupported();
    }

    @Override
    public Observable<UserInfoResult> fetchOptions(String first, String second) {
        return unsupported();
    }

    @Override
    public Observable<KeyCheckResult> fetchSettings(OAuthToken token) {
        return unsupported();
    }

    @Override
    public Observable<KeyResult> fetchTag(ThirdPartyRegisterParams params) {
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchGroup(SmsLoginParams params) {
        return unsupported();
    }

    @Override
    public Observable<ConfigResponse> fetchFolder(SignedParamsBuilder builder) {
        // No method of the builder is called.
        return unsupported();
    }

    @Override
    public Observable<ProfileResponse> fetchAll() {
        return unsupported();
    }

    @Override
    public Observable<EmptyResult> fetchCounts(String first, String second, String third) {
        // Three ignored Strings; every argument combination leads to the same error Observable.
        return unsupported();
    }

    @Override
    public Observable<SimpleResponse2> fetchSummary(String value) {
        return unsupported();
    }

    @Override
    public Observable<TokenInfo> fetchFile(String value) {
        return unsupported();
    }

    @Override
    public Observable<ExpiringResponse> fetchInfo(String value) {
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchTopic(ValidateCodeParams params) {
        // fetchTopic and fetchBinding, like every AccountResponse call here, end in the same
        // UnsupportedOperationException whatever the parameter type.
        return unsupported();
    }

    @Override
    public Observable<AccountResponse> fetchBinding(PasswordResetParams params) {
        return unsupported();
    }

    @Override
    public Observable<UserSession> fetchCredit(String first, String second) {
        // No UserSession is produced; subscribers get only an error, so code awaiting one must
        // handle onError.
        return unsupported();
    }

    @Override
    public Observable<CountryCodeList> fetchCategories() {
        return unsupported();
    }

    @Override
    public Observable<SimpleResponse> fetchRanking() {
        return unsupported();
    }

    @Override
    public Observable<TitledItem> fetchAccount(String value) {
        return unsupported();
    }

    @Override
    public Observable<LoginLogList> fetchPage(int first, int second) {
        // The two ints are neither range-checked nor read; negative or zero values give the same
        // error.
        return unsupported();
    }

    @Override
    public Observable<LoginCountResult> fetchExtras(String first, String second, String third) {
        return unsupported();
    }

    @Override
    public Observable<UsageCount> fetchFriends() {
        // fetchFriends and fetchBlacklist fail identically, so a caller mixing their streams
        // cannot tell which one errored from the exception alone.
        return unsupported();
    }

    @Override
    public Observable<UsageCount> fetchBlacklist() {
        return unsupported();
    }

    @Override
    public Observable<RideRecord> fetchRideRecord(RequestParams params) {
        // The RequestParams object is neither read nor changed, so a caller can reuse it
        // afterwards exactly as it was.
        return unsupported();
    }

    @Override
    public Observable<LoginDeviceList> fetchProfileEntity() {
        // The last call fails like the rest; clearCache stays the only member here with an effect
        // beyond returning a failing Observable.
        return unsupported();
    }
}
