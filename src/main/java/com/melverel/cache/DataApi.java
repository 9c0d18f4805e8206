/*
 * Declares each account call as an RxJava 1 Observable with its own result type, plus one
 * synchronous cache clear. Implementations decide how each Observable ends; in StubDataApi every
 * call ends in an error delivered to the subscriber rather than thrown, so callers must handle
 * failure in onError. Many calls take bare Strings or ints whose meaning only the implementation
 * fixes, so argument order must be kept exactly.
 */
package com.melverel.cache;

import androidx.annotation.NonNull;

import rx.Observable;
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

/**
 * The account and login operations of the app, each as an observable of the server's answer.
 * DataRepository asks the server; FallbackCloudService wraps a primary and a fallback source.
 */
public interface DataApi {
    Observable<CodeResult> fetchRecords();

    /**
     * The only member that returns a plain value instead of an Observable: the caller waits for
     * the whole clear, so a slow implementation blocks whatever thread calls it.
     */
    boolean clearCache();

    /**
     * Takes the same parameter and result types as updateMessage, so the compiler cannot catch a
     * call to the wrong one of the pair.
     */
    Observable<AccountResponse> fetchMessage(PasswordLoginParams params);

    Observable<AccountResponse> fetchChannel(TokenRequestParams params);

    Observable<AccountResponse> updateMessage(PasswordLoginParams params);

    Observable<AccountResponse> fetchNote(LoginRequest request);

    Observable<AccountResponse> fetchTask(PlatformLoginParams params);

    /**
     * Shares (String, String) to ApiCredential with updateList; both Strings are positional, and
     * swapping them still compiles.
     */
    Observable<ApiCredential> fetchList(String first, String second);

    Observable<ApiCredential> fetchItems(String first, String second, String third);

    Observable<ApiCredential> updateList(String first, String second);

    Observable<SecurityInfo> fetchProfile();

    Observable<DetailedResponse> updateItems(String first, String second, String third);

    /**
     * fetchMembers and removeMembers have identical signatures, so only the method name separates
     * the two operations.
     */
    Observable<SimpleResult> fetchMembers(String first, String second);

    Observable<SimpleResult> removeMembers(String first, String second);

    Observable<AuthDetail> fetchStats(String first, String second, String third);

    Observable<DetailedResponse> fetchResult(String first, String second, String third, String fourth);

    Observable<DetailedResponse> fetchContact(LoginInfo info);

    Observable<DetailedResponse> updateContact(LoginInfo info);

    Observable<ActionResponse> fetchDetail(String value);

    /**
     * Three Strings follow the int, so any two of them can be transposed without a compile error;
     * only the boolean and int positions are fixed by type.
     */
    Observable<ActionResult> fetchStatus(boolean flag, String first, int number, String second, String third, String fourth);

    Observable<OperationResult> fetchHistory();

    Observable<AuthResult> fetchBanner();

    Observable<AccessTokenResult> fetchAccessToken(@NonNull String value);

    Observable<UserInfoResult> fetchOptions(String first, String second);

    Observable<KeyCheckResult> fetchSettings(OAuthToken token);

    Observable<KeyResult> fetchTag(ThirdPartyRegisterParams params);

    /**
     * Like the other AccountResponse calls, it is told apart only by its parameter type, here
     * SmsLoginParams.
     */
    Observable<AccountResponse> fetchGroup(SmsLoginParams params);

    Observable<ConfigResponse> fetchFolder(SignedParamsBuilder builder);

    Observable<ProfileResponse> fetchAll();

    Observable<EmptyResult> fetchCounts(String first, String second, String third);

    Observable<SimpleResponse2> fetchSummary(String value);

    Observable<TokenInfo> fetchFile(String value);

    Observable<ExpiringResponse> fetchInfo(String value);

    Observable<AccountResponse> fetchTopic(ValidateCodeParams params);

    Observable<AccountResponse> fetchBinding(PasswordResetParams params);

    Observable<UserSession> fetchCredit(String first, String second);

    Observable<CountryCodeList> fetchCategories();

    Observable<SimpleResponse> fetchRanking();

    Observable<TitledItem> fetchAccount(String value);

    /**
     * Two ints in a fixed order; nothing in the signature limits their range.
     */
    Observable<LoginLogList> fetchPage(int first, int second);

    Observable<LoginCountResult> fetchExtras(String first, String second, String third);

    /**
     * fetchFriends and fetchBlacklist take no arguments and return the same UsageCount type, so a
     * result says nothing of which call produced it.
     */
    Observable<UsageCount> fetchFriends();

    Observable<UsageCount> fetchBlacklist();

    Observable<RideRecord> fetchRideRecord(RequestParams params);

    Observable<LoginDeviceList> fetchProfileEntity();
}
