package com.melverel.cache;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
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
 * Forwards every call to the primary source; only {@link #clearCache()} goes to the fallback source.
 */
public class FallbackCloudService implements DataApi {

    /**
     * All forwarded calls go here, so the observable each method returns is exactly the one this
     * source builds; nothing is merged or retried.
     */
    @NonNull
    private final DataApi primary;
    /**
     * Held only for clearCache(); every other method ignores it.
     */
    @NonNull
    private final DataApi fallback;

    /**
     * Neither argument is checked for null here; the annotations only mark the contract, and a
     * null source fails on the first call that uses it.
     */
    public FallbackCloudService(@NonNull DataApi primary, @NonNull DataApi fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public rx.Observable<CodeResult> fetchRecords() {
        // Every method is bracketed by MethodBeat.i and MethodBeat.o with a number unique to that
        // method, running in sequence from 34559; keep the pair and the number together when
        // adding or moving a method.
        MethodBeat.i(34559);
        rx.Observable<CodeResult> result = primary.fetchRecords();
        // The exit mark comes after the delegate call returns, so the traced span covers only
        // building the observable, not the request it later runs.
        MethodBeat.o(34559);
        return result;
    }

    /**
     * The one method routed to the fallback source, so clearing goes there even though the data
     * calls read from the primary source.
     */
    @Override
    public boolean clearCache() {
        MethodBeat.i(34560);
        boolean result = fallback.clearCache();
        MethodBeat.o(34560);
        return result;
    }

    /**
     * Passes params through as given; any signing or validation of the login parameters belongs to
     * the primary source.
     */
    @Override
    public rx.Observable<AccountResponse> fetchMessage(PasswordLoginParams params) {
        MethodBeat.i(34561);
        rx.Observable<AccountResponse> result = primary.fetchMessage(params);
        MethodBeat.o(34561);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchChannel(TokenRequestParams params) {
        MethodBeat.i(34562);
        rx.Observable<AccountResponse> result = primary.fetchChannel(params);
        MethodBeat.o(34562);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> updateMessage(PasswordLoginParams params) {
        MethodBeat.i(34563);
        rx.Observable<AccountResponse> result = primary.updateMessage(params);
        MethodBeat.o(34563);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchNote(LoginRequest request) {
        MethodBeat.i(34564);
        rx.Observable<AccountResponse> result = primary.fetchNote(request);
        MethodBeat.o(34564);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchTask(PlatformLoginParams params) {
        MethodBeat.i(34565);
        rx.Observable<AccountResponse> result = primary.fetchTask(params);
        MethodBeat.o(34565);
        return result;
    }

    /**
     * Argument order is passed through unchanged, so swapping first and second here would silently
     * change the request.
     */
    @Override
    public rx.Observable<ApiCredential> fetchList(String first, String second) {
        MethodBeat.i(34566);
        rx.Observable<ApiCredential> result = primary.fetchList(first, second);
        MethodBeat.o(34566);
        return result;
    }

    @Override
    public rx.Observable<ApiCredential> fetchItems(String first, String second, String third) {
        MethodBeat.i(34567);
        rx.Observable<ApiCredential> result = primary.fetchItems(first, second, third);
        MethodBeat.o(34567);
        return result;
    }

    @Override
    public rx.Observable<ApiCredential> updateList(String first, String second) {
        MethodBeat.i(34568);
        rx.Observable<ApiCredential> result = primary.updateList(first, second);
        MethodBeat.o(34568);
        return result;
    }

    @Override
    public rx.Observable<SecurityInfo> fetchProfile() {
        MethodBeat.i(34569);
        rx.Observable<SecurityInfo> result = primary.fetchProfile();
        MethodBeat.o(34569);
        return result;
    }

    @Override
    public rx.Observable<DetailedResponse> updateItems(String first, String second, String third) {
        MethodBeat.i(34570);
        rx.Observable<DetailedResponse> result = primary.updateItems(first, second, third);
        MethodBeat.o(34570);
        return result;
    }

    @Override
    public rx.Observable<SimpleResult> fetchMembers(String first, String second) {
        MethodBeat.i(34571);
        rx.Observable<SimpleResult> result = primary.fetchMembers(first, second);
        MethodBeat.o(34571);
        return result;
    }

    @Override
    public rx.Observable<SimpleResult> removeMembers(String first, String second) {
        MethodBeat.i(34572);
        rx.Observable<SimpleResult> result = primary.removeMembers(first, second);
        MethodBeat.o(34572);
        return result;
    }

    @Override
    public rx.Observable<AuthDetail> fetchStats(String first, String second, String third) {
        MethodBeat.i(34573);
        rx.Observable<AuthDetail> result = primary.fetchStats(first, second, third);
        MethodBeat.o(34573);
        return result;
    }

    @Override
    public rx.Observable<DetailedResponse> fetchResult(String first, String second, String third, String fourth) {
        MethodBeat.i(34574);
        rx.Observable<DetailedResponse> result = primary.fetchResult(first, second, third, fourth);
        MethodBeat.o(34574);
        return result;
    }

    @Override
    public rx.Observable<DetailedResponse> fetchContact(LoginInfo info) {
        MethodBeat.i(34575);
        rx.Observable<DetailedResponse> result = primary.fetchContact(info);
        MethodBeat.o(34575);
        return result;
    }

    @Override
    public rx.Observable<DetailedResponse> updateContact(LoginInfo info) {
        MethodBeat.i(34576);
        rx.Observable<DetailedResponse> result = primary.updateContact(info);
        MethodBeat.o(34576);
        return result;
    }

    @Override
    public rx.Observable<ActionResponse> fetchDetail(String value) {
        MethodBeat.i(34577);
        rx.Observable<ActionResponse> result = primary.fetchDetail(value);
        MethodBeat.o(34577);
        return result;
    }

    /**
     * All six arguments, including the flag and the int, reach the primary source in the same
     * order.
     */
    @Override
    public rx.Observable<ActionResult> fetchStatus(boolean flag, String first, int number, String second, String third, String fourth) {
        MethodBeat.i(34578);
        rx.Observable<ActionResult> result = primary.fetchStatus(flag, first, number, second, third, fourth);
        MethodBeat.o(34578);
        return result;
    }

    @Override
    public rx.Observable<OperationResult> fetchHistory() {
        MethodBeat.i(34579);
        rx.Observable<OperationResult> result = primary.fetchHistory();
        MethodBeat.o(34579);
        return result;
    }

    @Override
    public rx.Observable<AuthResult> fetchBanner() {
        MethodBeat.i(34580);
        rx.Observable<AuthResult> result = primary.fetchBanner();
        MethodBeat.o(34580);
        return result;
    }

    /**
     * The value is marked non-null but is forwarded without a check.
     */
    @Override
    public rx.Observable<AccessTokenResult> fetchAccessToken(@NonNull String value) {
        MethodBeat.i(34581);
        rx.Observable<AccessTokenResult> result = primary.fetchAccessToken(value);
        MethodBeat.o(34581);
        return result;
    }

    @Override
    public rx.Observable<UserInfoResult> fetchOptions(String first, String second) {
        MethodBeat.i(34582);
        rx.Observable<UserInfoResult> result = primary.fetchOptions(first, second);
        MethodBeat.o(34582);
        return result;
    }

    @Override
    public rx.Observable<KeyCheckResult> fetchSettings(OAuthToken token) {
        MethodBeat.i(34583);
        rx.Observable<KeyCheckResult> result = primary.fetchSettings(token);
        MethodBeat.o(34583);
        return result;
    }

    @Override
    public rx.Observable<KeyResult> fetchTag(ThirdPartyRegisterParams params) {
        MethodBeat.i(34584);
        rx.Observable<KeyResult> result = primary.fetchTag(params);
        MethodBeat.o(34584);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchGroup(SmsLoginParams params) {
        MethodBeat.i(34585);
        rx.Observable<AccountResponse> result = primary.fetchGroup(params);
        MethodBeat.o(34585);
        return result;
    }

    /**
     * The builder object itself is forwarded, so anything it still adds after this call affects
     * the primary request.
     */
    @Override
    public rx.Observable<ConfigResponse> fetchFolder(SignedParamsBuilder builder) {
        MethodBeat.i(34586);
        rx.Observable<ConfigResponse> result = primary.fetchFolder(builder);
        MethodBeat.o(34586);
        return result;
    }

    @Override
    public rx.Observable<ProfileResponse> fetchAll() {
        MethodBeat.i(34587);
        rx.Observable<ProfileResponse> result = primary.fetchAll();
        MethodBeat.o(34587);
        return result;
    }

    @Override
    public rx.Observable<EmptyResult> fetchCounts(String first, String second, String third) {
        MethodBeat.i(34588);
        rx.Observable<EmptyResult> result = primary.fetchCounts(first, second, third);
        MethodBeat.o(34588);
        return result;
    }

    @Override
    public rx.Observable<SimpleResponse2> fetchSummary(String value) {
        MethodBeat.i(34589);
        rx.Observable<SimpleResponse2> result = primary.fetchSummary(value);
        MethodBeat.o(34589);
        return result;
    }

    @Override
    public rx.Observable<TokenInfo> fetchFile(String value) {
        MethodBeat.i(34590);
        rx.Observable<TokenInfo> result = primary.fetchFile(value);
        MethodBeat.o(34590);
        return result;
    }

    @Override
    public rx.Observable<ExpiringResponse> fetchInfo(String value) {
        MethodBeat.i(34591);
        rx.Observable<ExpiringResponse> result = primary.fetchInfo(value);
        MethodBeat.o(34591);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchTopic(ValidateCodeParams params) {
        MethodBeat.i(34592);
        rx.Observable<AccountResponse> result = primary.fetchTopic(params);
        MethodBeat.o(34592);
        return result;
    }

    @Override
    public rx.Observable<AccountResponse> fetchBinding(PasswordResetParams params) {
        MethodBeat.i(34593);
        rx.Observable<AccountResponse> result = primary.fetchBinding(params);
        MethodBeat.o(34593);
        return result;
    }

    @Override
    public rx.Observable<UserSession> fetchCredit(String first, String second) {
        MethodBeat.i(34594);
        rx.Observable<UserSession> result = primary.fetchCredit(first, second);
        MethodBeat.o(34594);
        return result;
    }

    @Override
    public rx.Observable<CountryCodeList> fetchCategories() {
        MethodBeat.i(34595);
        rx.Observable<CountryCodeList> result = primary.fetchCategories();
        MethodBeat.o(34595);
        return result;
    }

    @Override
    public rx.Observable<SimpleResponse> fetchRanking() {
        MethodBeat.i(34596);
        rx.Observable<SimpleResponse> result = primary.fetchRanking();
        MethodBeat.o(34596);
        return result;
    }

    @Override
    public rx.Observable<TitledItem> fetchAccount(String value) {
        MethodBeat.i(34597);
        rx.Observable<TitledItem> result = primary.fetchAccount(value);
        MethodBeat.o(34597);
        return result;
    }

    /**
     * Both ints are forwarded unchecked; zero or negative values reach the primary source as they
     * are.
     */
    @Override
    public rx.Observable<LoginLogList> fetchPage(int first, int second) {
        MethodBeat.i(34598);
        rx.Observable<LoginLogList> result = primary.fetchPage(first, second);
        MethodBeat.o(34598);
        return result;
    }

    @Override
    public rx.Observable<LoginCountResult> fetchExtras(String first, String second, String third) {
        MethodBeat.i(34599);
        rx.Observable<LoginCountResult> result = primary.fetchExtras(first, second, third);
        MethodBeat.o(34599);
        return result;
    }

    @Override
    public rx.Observable<UsageCount> fetchFriends() {
        MethodBeat.i(34600);
        rx.Observable<UsageCount> result = primary.fetchFriends();
        MethodBeat.o(34600);
        return result;
    }

    @Override
    public rx.Observable<UsageCount> fetchBlacklist() {
        MethodBeat.i(34601);
        rx.Observable<UsageCount> result = primary.fetchBlacklist();
        MethodBeat.o(34601);
        return result;
    }

    /**
     * The same RequestParams instance goes to the primary source.
     */
    @Override
    public rx.Observable<RideRecord> fetchRideRecord(RequestParams params) {
        MethodBeat.i(34602);
        rx.Observable<RideRecord> result = primary.fetchRideRecord(params);
        MethodBeat.o(34602);
        return result;
    }

    /**
     * Last in the numbered run, ending at 34603.
     */
    @Override
    public rx.Observable<LoginDeviceList> fetchProfileEntity() {
        MethodBeat.i(34603);
        rx.Observable<LoginDeviceList> result = primary.fetchProfileEntity();
        MethodBeat.o(34603);
        return result;
    }
}
