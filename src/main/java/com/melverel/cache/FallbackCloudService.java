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
import com.melverel.cloudoffice.UI.Me.entity.ProfileEntity;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.user2.data.LoginInfo;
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
    public rx.f_2<CodeResult> fetchRecords() {
        // Every method is bracketed by MethodBeat.i and MethodBeat.o with a number unique to that
        // method, running in sequence from 34559; keep the pair and the number together when
        // adding or moving a method.
        MethodBeat.i(34559);
        rx.f_2<CodeResult> result = primary.fetchRecords();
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
    public rx.f_2<AccountResponse> fetchMessage(PasswordLoginParams params) {
        MethodBeat.i(34561);
        rx.f_2<AccountResponse> result = primary.fetchMessage(params);
        MethodBeat.o(34561);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchChannel(TokenRequestParams params) {
        MethodBeat.i(34562);
        rx.f_2<AccountResponse> result = primary.fetchChannel(params);
        MethodBeat.o(34562);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> updateMessage(PasswordLoginParams params) {
        MethodBeat.i(34563);
        rx.f_2<AccountResponse> result = primary.updateMessage(params);
        MethodBeat.o(34563);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchNote(LoginRequest request) {
        MethodBeat.i(34564);
        rx.f_2<AccountResponse> result = primary.fetchNote(request);
        MethodBeat.o(34564);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchTask(PlatformLoginParams params) {
        MethodBeat.i(34565);
        rx.f_2<AccountResponse> result = primary.fetchTask(params);
        MethodBeat.o(34565);
        return result;
    }

    /**
     * Argument order is passed through unchanged, so swapping first and second here would silently
     * change the request.
     */
    @Override
    public rx.f_2<ApiCredential> fetchList(String first, String second) {
        MethodBeat.i(34566);
        rx.f_2<ApiCredential> result = primary.fetchList(first, second);
        MethodBeat.o(34566);
        return result;
    }

    @Override
    public rx.f_2<ApiCredential> fetchItems(String first, String second, String third) {
        MethodBeat.i(34567);
        rx.f_2<ApiCredential> result = primary.fetchItems(first, second, third);
        MethodBeat.o(34567);
        return result;
    }

    @Override
    public rx.f_2<ApiCredential> updateList(String first, String second) {
        MethodBeat.i(34568);
        rx.f_2<ApiCredential> result = primary.updateList(first, second);
        MethodBeat.o(34568);
        return result;
    }

    @Override
    public rx.f_2<SecurityInfo> fetchProfile() {
        MethodBeat.i(34569);
        rx.f_2<SecurityInfo> result = primary.fetchProfile();
        MethodBeat.o(34569);
        return result;
    }

    @Override
    public rx.f_2<DetailedResponse> updateItems(String first, String second, String third) {
        MethodBeat.i(34570);
        rx.f_2<DetailedResponse> result = primary.updateItems(first, second, third);
        MethodBeat.o(34570);
        return result;
    }

    @Override
    public rx.f_2<SimpleResult> fetchMembers(String first, String second) {
        MethodBeat.i(34571);
        rx.f_2<SimpleResult> result = primary.fetchMembers(first, second);
        MethodBeat.o(34571);
        return result;
    }

    @Override
    public rx.f_2<SimpleResult> removeMembers(String first, String second) {
        MethodBeat.i(34572);
        rx.f_2<SimpleResult> result = primary.removeMembers(first, second);
        MethodBeat.o(34572);
        return result;
    }

    @Override
    public rx.f_2<AuthDetail> fetchStats(String first, String second, String third) {
        MethodBeat.i(34573);
        rx.f_2<AuthDetail> result = primary.fetchStats(first, second, third);
        MethodBeat.o(34573);
        return result;
    }

    @Override
    public rx.f_2<DetailedResponse> fetchResult(String first, String second, String third, String fourth) {
        MethodBeat.i(34574);
        rx.f_2<DetailedResponse> result = primary.fetchResult(first, second, third, fourth);
        MethodBeat.o(34574);
        return result;
    }

    @Override
    public rx.f_2<DetailedResponse> fetchContact(LoginInfo info) {
        MethodBeat.i(34575);
        rx.f_2<DetailedResponse> result = primary.fetchContact(info);
        MethodBeat.o(34575);
        return result;
    }

    @Override
    public rx.f_2<DetailedResponse> updateContact(LoginInfo info) {
        MethodBeat.i(34576);
        rx.f_2<DetailedResponse> result = primary.updateContact(info);
        MethodBeat.o(34576);
        return result;
    }

    @Override
    public rx.f_2<ActionResponse> fetchDetail(String value) {
        MethodBeat.i(34577);
        rx.f_2<ActionResponse> result = primary.fetchDetail(value);
        MethodBeat.o(34577);
        return result;
    }

    /**
     * All six arguments, including the flag and the int, reach the primary source in the same
     * order.
     */
    @Override
    public rx.f_2<ActionResult> fetchStatus(boolean flag, String first, int number, String second, String third, String fourth) {
        MethodBeat.i(34578);
        rx.f_2<ActionResult> result = primary.fetchStatus(flag, first, number, second, third, fourth);
        MethodBeat.o(34578);
        return result;
    }

    @Override
    public rx.f_2<OperationResult> fetchHistory() {
        MethodBeat.i(34579);
        rx.f_2<OperationResult> result = primary.fetchHistory();
        MethodBeat.o(34579);
        return result;
    }

    @Override
    public rx.f_2<AuthResult> fetchBanner() {
        MethodBeat.i(34580);
        rx.f_2<AuthResult> result = primary.fetchBanner();
        MethodBeat.o(34580);
        return result;
    }

    /**
     * The value is marked non-null but is forwarded without a check.
     */
    @Override
    public rx.f_2<AccessTokenResult> fetchAccessToken(@NonNull String value) {
        MethodBeat.i(34581);
        rx.f_2<AccessTokenResult> result = primary.fetchAccessToken(value);
        MethodBeat.o(34581);
        return result;
    }

    @Override
    public rx.f_2<UserInfoResult> fetchOptions(String first, String second) {
        MethodBeat.i(34582);
        rx.f_2<UserInfoResult> result = primary.fetchOptions(first, second);
        MethodBeat.o(34582);
        return result;
    }

    @Override
    public rx.f_2<KeyCheckResult> fetchSettings(OAuthToken token) {
        MethodBeat.i(34583);
        rx.f_2<KeyCheckResult> result = primary.fetchSettings(token);
        MethodBeat.o(34583);
        return result;
    }

    @Override
    public rx.f_2<KeyResult> fetchTag(ThirdPartyRegisterParams params) {
        MethodBeat.i(34584);
        rx.f_2<KeyResult> result = primary.fetchTag(params);
        MethodBeat.o(34584);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchGroup(SmsLoginParams params) {
        MethodBeat.i(34585);
        rx.f_2<AccountResponse> result = primary.fetchGroup(params);
        MethodBeat.o(34585);
        return result;
    }

    /**
     * The builder object itself is forwarded, so anything it still adds after this call affects
     * the primary request.
     */
    @Override
    public rx.f_2<ConfigResponse> fetchFolder(SignedParamsBuilder builder) {
        MethodBeat.i(34586);
        rx.f_2<ConfigResponse> result = primary.fetchFolder(builder);
        MethodBeat.o(34586);
        return result;
    }

    @Override
    public rx.f_2<ProfileResponse> fetchAll() {
        MethodBeat.i(34587);
        rx.f_2<ProfileResponse> result = primary.fetchAll();
        MethodBeat.o(34587);
        return result;
    }

    @Override
    public rx.f_2<EmptyResult> fetchCounts(String first, String second, String third) {
        MethodBeat.i(34588);
        rx.f_2<EmptyResult> result = primary.fetchCounts(first, second, third);
        MethodBeat.o(34588);
        return result;
    }

    @Override
    public rx.f_2<SimpleResponse2> fetchSummary(String value) {
        MethodBeat.i(34589);
        rx.f_2<SimpleResponse2> result = primary.fetchSummary(value);
        MethodBeat.o(34589);
        return result;
    }

    @Override
    public rx.f_2<TokenInfo> fetchFile(String value) {
        MethodBeat.i(34590);
        rx.f_2<TokenInfo> result = primary.fetchFile(value);
        MethodBeat.o(34590);
        return result;
    }

    @Override
    public rx.f_2<ExpiringResponse> fetchInfo(String value) {
        MethodBeat.i(34591);
        rx.f_2<ExpiringResponse> result = primary.fetchInfo(value);
        MethodBeat.o(34591);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchTopic(ValidateCodeParams params) {
        MethodBeat.i(34592);
        rx.f_2<AccountResponse> result = primary.fetchTopic(params);
        MethodBeat.o(34592);
        return result;
    }

    @Override
    public rx.f_2<AccountResponse> fetchBinding(PasswordResetParams params) {
        MethodBeat.i(34593);
        rx.f_2<AccountResponse> result = primary.fetchBinding(params);
        MethodBeat.o(34593);
        return result;
    }

    @Override
    public rx.f_2<UserSession> fetchCredit(String first, String second) {
        MethodBeat.i(34594);
        rx.f_2<UserSession> result = primary.fetchCredit(first, second);
        MethodBeat.o(34594);
        return result;
    }

    @Override
    public rx.f_2<CountryCodeList> fetchCategories() {
        MethodBeat.i(34595);
        rx.f_2<CountryCodeList> result = primary.fetchCategories();
        MethodBeat.o(34595);
        return result;
    }

    @Override
    public rx.f_2<SimpleResponse> fetchRanking() {
        MethodBeat.i(34596);
        rx.f_2<SimpleResponse> result = primary.fetchRanking();
        MethodBeat.o(34596);
        return result;
    }

    @Override
    public rx.f_2<TitledItem> fetchAccount(String value) {
        MethodBeat.i(34597);
        rx.f_2<TitledItem> result = primary.fetchAccount(value);
        MethodBeat.o(34597);
        return result;
    }

    /**
     * Both ints are forwarded unchecked; zero or negative values reach the primary source as they
     * are.
     */
    @Override
    public rx.f_2<LoginLogList> fetchPage(int first, int second) {
        MethodBeat.i(34598);
        rx.f_2<LoginLogList> result = primary.fetchPage(first, second);
        MethodBeat.o(34598);
        return result;
    }

    @Override
    public rx.f_2<LoginCountResult> fetchExtras(String first, String second, String third) {
        MethodBeat.i(34599);
        rx.f_2<LoginCountResult> result = primary.fetchExtras(first, second, third);
        MethodBeat.o(34599);
        return result;
    }

    @Override
    public rx.f_2<UsageCount> fetchFriends() {
        MethodBeat.i(34600);
        rx.f_2<UsageCount> result = primary.fetchFriends();
        MethodBeat.o(34600);
        return result;
    }

    @Override
    public rx.f_2<UsageCount> fetchBlacklist() {
        MethodBeat.i(34601);
        rx.f_2<UsageCount> result = primary.fetchBlacklist();
        MethodBeat.o(34601);
        return result;
    }

    /**
     * The same RequestParams instance goes to the primary source.
     */
    @Override
    public rx.f_2<RideRecord> fetchRideRecord(RequestParams params) {
        MethodBeat.i(34602);
        rx.f_2<RideRecord> result = primary.fetchRideRecord(params);
        MethodBeat.o(34602);
        return result;
    }

    /**
     * Last in the numbered run, ending at 34603.
     */
    @Override
    public rx.f_2<ProfileEntity> fetchProfileEntity() {
        MethodBeat.i(34603);
        rx.f_2<ProfileEntity> result = primary.fetchProfileEntity();
        MethodBeat.o(34603);
        return result;
    }
}
