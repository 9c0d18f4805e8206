package com.melverel.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountExistsRequest;
import com.melverel.account.AuthQqRequest;
import com.melverel.account.BindMobileRequest;
import com.melverel.account.BindQqRequest;
import com.melverel.account.ChangePassword;
import com.melverel.account.CheckAccount;
import com.melverel.account.CheckCodeRequest;
import com.melverel.account.CountriesRequest;
import com.melverel.account.LoginDevicesRequest;
import com.melverel.account.LoginLogRequest;
import com.melverel.account.LogoutManageRequest;
import com.melverel.account.LogoutRequest;
import com.melverel.account.OpenCheckRequest;
import com.melverel.account.OpenLoginRequest;
import com.melverel.account.PasswordLoginRequest;
import com.melverel.account.PasswordUpdateBySmsRequest;
import com.melverel.account.RegisterRequest;
import com.melverel.account.RemainBalanceRequest;
import com.melverel.account.ResetPasswordBySms;
import com.melverel.account.SecurityKeyCheckRequest;
import com.melverel.account.SecurityKeyRequest;
import com.melverel.account.SecurityRequest;
import com.melverel.account.SendSmsCode;
import com.melverel.account.SignKeyRequest;
import com.melverel.account.SmsLogin;
import com.melverel.account.SmsLoginRequest;
import com.melverel.account.SmsUidVerify;
import com.melverel.account.SsoCheckRequest;
import com.melverel.account.TwoStepRequest;
import com.melverel.account.UnbindQqRequest;
import com.melverel.account.UnbindRequest;
import com.melverel.account.UnbindWechat;
import com.melverel.account.VipLogin;
import com.melverel.account.WechatAccessToken;
import com.melverel.account.WechatUserInfo;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.ActionResponse;
import com.melverel.account.model.ActionResult;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.ConfigResponse;
import com.melverel.account.model.CountryCodeList;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.EmptyResult;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.KeyResult;
import com.melverel.account.model.LoginCountResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.OperationResult;
import com.melverel.account.model.ProfileResponse;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SignResponse;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.UserSession;
import com.melverel.login.LoginRequest;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.PasswordResetParams;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.SignedParamsBuilder;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.login.TokenRequestParams;
import com.melverel.login.ValidateCodeParams;
import com.melverel.storage.FileStore;
import com.melverel.util2.AuthHelper;
import com.melverel.wechat.auth.WechatAuthManager;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.user2.request.AgreementRecordRequest;
import com.melverel.cloudoffice.UI.user2.request.BindRequest;
import com.melverel.cloudoffice.UI.user2.request.PasswordErrorTimesRequest;
import com.melverel.cloudoffice.UI.user2.request.SecurityKeyErrorTimesRequest;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Implements DataApi by building one request object per call and returning its observable. Every
 * request is given the Context held here, so this repository must not outlive that Context's valid
 * lifetime.
 */
public class DataRepository implements DataApi {
    private final Context context;

    public DataRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CodeResult> fetchRecords() {
        // MethodBeat.i and MethodBeat.o are paired with the same id on every path out of a method,
        // including each early return. A new exit path needs its own MethodBeat.o before it, or
        // the trace for that id stays open.
        MethodBeat.i(34514);
        // The same FileStore instance is captured by the cached-source lambda and by the save
        // callback, so both touch one store.
        FileStore fileStore = new FileStore(context);
        // the cached source and the validity check below are built but not part of the returned chain
        Observable.defer(new Func0<Observable<SignResponse>>() {
            @Override
            public Observable<SignResponse> call() {
                MethodBeat.i(34511);
                Observable<SignResponse>obsResponse= fetchSignResponse();
                MethodBeat.o(34511);
                return obsResponse;
            }

            public Observable<SignResponse> fetchSignResponse() {
                MethodBeat.i(34510);
                Observable<SignResponse> fileResponse = Observable.just(fileStore.load());
                MethodBeat.o(34510);
                return fileResponse;
            }
        });

        // The returned chain starts from the network sign-key request, not from the file cache.
        SignKeyRequest request = new SignKeyRequest(context);
        // The side-effect callback runs for each emitted response before resultResolver sees it,
        // so every network response is written to fileStore first. A response that later fails
        // initSignature is still persisted.
        Observable<SignResponse> networkResponse = request.asObservable().doOnNext(new Action1<SignResponse>() {
            @Override
            public void call(SignResponse response) {
                MethodBeat.i(34500);
                save(response);
                MethodBeat.o(34500);
            }

            public void save(SignResponse response) {
                MethodBeat.i(34499);
                fileStore.save(response);
                MethodBeat.o(34499);
            }
        });

        new Func1<SignResponse, Boolean>() {
            @Override
            public Boolean call(SignResponse response) {
                MethodBeat.i(34513);
                Boolean valid= isFresh(response);
                MethodBeat.o(34513);
                return valid;
            }

            public Boolean isFresh(SignResponse response) {
                MethodBeat.i(34512);
                Boolean valid = response != null && response.isValid();
                MethodBeat.o(34512);
                return valid;
            }
        };
        // Maps a SignResponse to a single CodeResult. Success emits CodeResult.none(). Failure
        // emits an error-wrapped CodeResult with code -100 rather than a plain value.
        Func1<SignResponse, Observable<CodeResult>> resultResolver = new Func1<SignResponse, Observable<CodeResult>>() {
            @Override
            public Observable<CodeResult> call(SignResponse response) {
                MethodBeat.i(34502);
                Observable<CodeResult>obsCode= resolveResult(response);
                MethodBeat.o(34502);
                return obsCode;
            }

            public Observable<CodeResult> resolveResult(SignResponse response) {
                MethodBeat.i(34501);
                // The CodeResult outcome depends only on the boolean from initSignature. The
                // response itself is not inspected here, and a null response is passed through as
                // is.
                boolean success= AuthHelper.initSignature(context, response);
                if(success){
                    Observable<CodeResult>obsCode= Observable.just(CodeResult.none());
                    MethodBeat.o(34501);
                    return obsCode;
                }
                // RxSimpleThrowable.wrap carries CodeResult -100 so callers can tell a failed
                // signature setup from a success by the code. Callers must match on -100 if that
                // value changes.
                Observable<CodeResult>obsCode= Observable.error(RxSimpleThrowable.wrap(CodeResult.withCode(-100)));
                MethodBeat.o(34501);
                return obsCode;
            }
        };

        // Only this chain is returned. Nothing runs until a subscriber subscribes, and each
        // subscription issues a fresh sign-key request.
        Observable<CodeResult> observable = networkResponse.flatMap(resultResolver);
        MethodBeat.o(34514);
        return observable;
    }

    @Override
    public boolean clearCache() {
        MethodBeat.i(34515);
        // clearCache never returns normally. It always throws IllegalArgumentException, so callers
        // must not invoke it expecting a boolean.
        IllegalArgumentException e= new IllegalArgumentException("not support");
        // The trace exit is recorded before the throw so the MethodBeat pair still closes.
        MethodBeat.o(34515);
        throw e;
    }


    @Override
    public Observable<AccountResponse> fetchMessage(PasswordLoginParams params) {
        MethodBeat.i(34516);
        Observable<AccountResponse>obsAccount= new PasswordLoginRequest(context, params).asObservable();
        MethodBeat.o(34516);
        return obsAccount;
    }

    @Override
    public Observable<AccountResponse> fetchChannel(TokenRequestParams params) {
        MethodBeat.i(34517);
        // The fully qualified name keeps this type apart from any same-named class in the imports.
        Observable<AccountResponse>obsAccount= new com.melverel.account.LoginAuthRequest(context, params).asObservable();
        MethodBeat.o(34517);
        return obsAccount;
    }

    @Override
    public Observable<AccountResponse> updateMessage(PasswordLoginParams params) {
        MethodBeat.i(34518);
        Observable<AccountResponse>obsAccount= new SmsLoginRequest(context, params).asObservable();
        MethodBeat.o(34518);
        return obsAccount;
    }

    @Override
    public Observable<AccountResponse> fetchNote(LoginRequest params) {
        MethodBeat.i(34519);
        Observable<AccountResponse>obsAccount= new VipLogin(context, params).asObservable();
        MethodBeat.o(34519);
        return obsAccount;
    }

    @Override
    public Observable<AccountResponse> fetchTask(PlatformLoginParams params) {
        MethodBeat.i(34520);
        Observable<AccountResponse>obsAccount= new OpenLoginRequest(context, params).asObservable();
        MethodBeat.o(34520);
        return obsAccount;
    }

    @Override
    public Observable<SecurityInfo> fetchProfile() {
        MethodBeat.i(34521);
        Observable<SecurityInfo>obsInfo= new SecurityRequest(context).asObservable();
        MethodBeat.o(34521);
        return obsInfo;
    }

    @Override
    public Observable<DetailedResponse> updateItems(String countryCode, String mobile, String password) {
        MethodBeat.i(34522);
        // All arguments are passed straight to BindRequest. No empty or null check is done here.
        Observable<DetailedResponse>obsDetailed= new BindRequest(context, countryCode, mobile, password).asObservable();
        MethodBeat.o(34522);
        return obsDetailed;
    }

    @Override
    public Observable<SimpleResult> fetchMembers(String countryCode, String mobile) {
        MethodBeat.i(34523);
        Observable<SimpleResult>obsSimple= new ResetPasswordBySms(context, countryCode, mobile).asObservable();
        MethodBeat.o(34523);
        return obsSimple;
    }

    @Override
    public Observable<SimpleResult> removeMembers(String oldPassword, String newPassword) {
        MethodBeat.i(34524);
        Observable<SimpleResult>obsSimple= new ChangePassword(context, oldPassword, newPassword).asObservable();
        MethodBeat.o(34524);
        return obsSimple;
    }

    @Override
    public Observable<AuthDetail> fetchStats(String code, String countryCode, String mobile) {
        MethodBeat.i(34525);
        Observable<AuthDetail>obsAuth= new AccountExistsRequest(context, code, countryCode, mobile).asObservable();
        MethodBeat.o(34525);
        return obsAuth;
    }

    @Override
    public Observable<DetailedResponse> fetchResult(String accessToken, String chinaCode, String foreignCode, String mobile) {
        MethodBeat.i(34526);
        Observable<DetailedResponse>obsDetailed= new BindMobileRequest(context, accessToken, chinaCode, foreignCode, mobile).asObservable();
        MethodBeat.o(34526);
        return obsDetailed;
    }

    @Override
    public Observable<DetailedResponse> fetchContact(LoginInfo info) {
        MethodBeat.i(34527);
        // info must be non-null, since getCode() is called on it unconditionally.
        com.melverel.cloudoffice.UI.user2.request.BindMobileRequest request = new com.melverel.cloudoffice.UI.user2.request.BindMobileRequest(context, info);
        // setCode is skipped for a null or empty code, so the request keeps whatever code it had
        // by default. TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(info.getCode())) {
            request.setCode(info.getCode());
        }
        Observable<DetailedResponse>obsDetailed= request.asObservable();
        MethodBeat.o(34527);
        return obsDetailed;
    }

    @Override
    public Observable<DetailedResponse> updateContact(LoginInfo info) {
        MethodBeat.i(34528);
        // Unlike fetchContact, this path binds with the password of the login info (none for a
        // login without password).
        com.melverel.account.BindMobileRequest request = new com.melverel.account.BindMobileRequest(context, info.getMobile(), info.getCountry(), info.getCode(), info.getPassword());
        // The code is always set here, even when null or empty, in contrast to the guarded call in
        // fetchContact.
        request.setCode(info.getCode());
        Observable<DetailedResponse>obsDetailed= request.asObservable();
        MethodBeat.o(34528);
        return obsDetailed;
    }

    @Override
    public Observable<ActionResponse> fetchDetail(String accessToken) {
        MethodBeat.i(34529);
        Observable<ActionResponse>obsAction= new UnbindRequest(context, accessToken).asObservable();
        MethodBeat.o(34529);
        return obsAction;
    }

    @Override
    public Observable<ActionResult> fetchStatus(boolean rememberDevice, String type, int timestamp, String status, String error, String accessToken) {
        MethodBeat.i(34530);
        // The timestamp is an int and is passed on unchanged. Range handling is left to
        // TwoStepRequest.
        Observable<ActionResult>obsAction= new TwoStepRequest(context, rememberDevice, type, timestamp, status, error, accessToken).asObservable();
        MethodBeat.o(34530);
        return obsAction;
    }

    @Override
    public Observable<ApiCredential> fetchList(String countryCode, String mobile) {
        MethodBeat.i(34531);
        // This is the first step of the SMS flow, with SendSmsCode and SmsLogin as the later
        // steps. The uid and key they take are expected to come from the ApiCredential returned
        // here.
        Observable<ApiCredential>obsCredential= new SmsUidVerify(context, countryCode, mobile).asObservable();
        MethodBeat.o(34531);
        return obsCredential;
    }

    @Override
    public Observable<ApiCredential> fetchItems(String uid, String key, String code) {
        MethodBeat.i(34532);
        Observable<ApiCredential>obsCredential= new SendSmsCode(context, uid, key, code).asObservable();
        MethodBeat.o(34532);
        return obsCredential;
    }

    @Override
    public Observable<ApiCredential> updateList(String uid, String key) {
        MethodBeat.i(34533);
        Observable<ApiCredential>obsCredential= new SmsLogin(context, uid, key).asObservable();
        MethodBeat.o(34533);
        return obsCredential;
    }

    @Override
    public Observable<OperationResult> fetchHistory() {
        MethodBeat.i(34534);
        Observable<OperationResult>obsOperation= new UnbindWechat(context).asObservable();
        MethodBeat.o(34534);
        return obsOperation;
    }

    @Override
    public Observable<AuthResult> fetchBanner() {
        MethodBeat.i(34535);
        // Unlike the other methods, this one starts the authorization through WechatAuthManager
        // rather than a request object's asObservable().
        Observable<AuthResult>obsAuth= new WechatAuthManager(context).requestAuth();
        MethodBeat.o(34535);
        return obsAuth;
    }

    @Override
    public Observable<AccessTokenResult> fetchAccessToken(@NonNull String authCode) {
        MethodBeat.i(34536);
        Observable<AccessTokenResult>obsAccess= new WechatAccessToken(context, authCode).asObservable();
        MethodBeat.o(34536);
        return obsAccess;
    }

    @Override
    public Observable<UserInfoResult> fetchOptions(String accessToken, String openId) {
        MethodBeat.i(34537);
        Observable<UserInfoResult>obsUser= new WechatUserInfo(context, accessToken, openId).asObservable();
        MethodBeat.o(34537);
        return obsUser;
    }

    @Override
    public Observable<KeyCheckResult> fetchSettings(OAuthToken token) {
        MethodBeat.i(34538);
        Observable<KeyCheckResult>obsKey= new OpenCheckRequest(context, token).asObservable();
        MethodBeat.o(34538);
        return obsKey;
    }

    @Override
    public Observable<KeyResult> fetchTag(ThirdPartyRegisterParams params) {
        MethodBeat.i(34539);
        // The fully qualified name is used because this class is not among the imports.
        Observable<KeyResult>obsKey= new com.melverel.account.OpenBindRequest(context, params).asObservable();
        MethodBeat.o(34539);
        return obsKey;
    }

    @Override
    public Observable<AccountResponse> fetchGroup(SmsLoginParams params) {
        MethodBeat.i(34540);
        Observable<AccountResponse>obsAccount= new AuthQqRequest(context, params).asObservable();
        MethodBeat.o(34540);
        return obsAccount;
    }

    @Override
    public Observable<ConfigResponse> fetchFolder(SignedParamsBuilder params) {
        MethodBeat.i(34541);
        Observable<ConfigResponse>obsConfig= new BindQqRequest(context, params).asObservable();
        MethodBeat.o(34541);
        return obsConfig;
    }

    @Override
    public Observable<ProfileResponse> fetchAll() {
        MethodBeat.i(34542);
        Observable<ProfileResponse>obsProfile= new UnbindQqRequest(context).asObservable();
        MethodBeat.o(34542);
        return obsProfile;
    }

    @Override
    public Observable<EmptyResult> fetchCounts(String accessToken, String countryCode, String phoneNumber) {
        MethodBeat.i(34543);
        Observable<EmptyResult>obsEmpty= new CheckCodeRequest(context, accessToken, countryCode, phoneNumber).asObservable();
        MethodBeat.o(34543);
        return obsEmpty;
    }

    @Override
    public Observable<SimpleResponse2> fetchSummary(String accessToken) {
        MethodBeat.i(34544);
        Observable<SimpleResponse2>obsSimple= new SecurityKeyRequest(context, accessToken).asObservable();
        MethodBeat.o(34544);
        return obsSimple;
    }

    @Override
    public Observable<com.melverel.account.model.TokenInfo> fetchFile(String accessToken) {
        MethodBeat.i(34545);
        Observable<com.melverel.account.model.TokenInfo>obsToken= new SecurityKeyCheckRequest(context, accessToken).asObservable();
        MethodBeat.o(34545);
        return obsToken;
    }

    @Override
    public Observable<com.melverel.account.model.ExpiringResponse> fetchInfo(String userId) {
        MethodBeat.i(34546);
        Observable<com.melverel.account.model.ExpiringResponse>obsExpiring= new SsoCheckRequest(context, userId).asObservable();
        MethodBeat.o(34546);
        return obsExpiring;
    }

    @Override
    public Observable<AccountResponse> fetchTopic(ValidateCodeParams params) {
        MethodBeat.i(34547);
        Observable<AccountResponse>obsAccount= new RegisterRequest(context, params).asObservable();
        MethodBeat.o(34547);
        return obsAccount;
    }

    @Override
    public Observable<AccountResponse> fetchBinding(PasswordResetParams params) {
        MethodBeat.i(34548);
        Observable<AccountResponse>obsAccount= new PasswordUpdateBySmsRequest(context, params).asObservable();
        MethodBeat.o(34548);
        return obsAccount;
    }

    @Override
    public Observable<UserSession> fetchCredit(String userId, String accessToken) {
        MethodBeat.i(34549);
        Observable<UserSession>obsSession= new CheckAccount(context, userId, accessToken).asObservable();
        MethodBeat.o(34549);
        return obsSession;
    }

    @Override
    public Observable<CountryCodeList> fetchCategories() {
        MethodBeat.i(34550);
        Observable<CountryCodeList>obsCode= new CountriesRequest(context).asObservable();
        MethodBeat.o(34550);
        return obsCode;
    }

    @Override
    public Observable<SimpleResponse> fetchRanking() {
        MethodBeat.i(34551);
        Observable<SimpleResponse>obsSimple= new LogoutRequest(context).asObservable();
        MethodBeat.o(34551);
        return obsSimple;
    }

    @Override
    public Observable<TitledItem> fetchAccount(String target) {
        MethodBeat.i(34552);
        Observable<TitledItem>obsTitled= new LogoutManageRequest(context, target).asObservable();
        MethodBeat.o(34552);
        return obsTitled;
    }

    @Override
    public Observable<LoginLogList> fetchPage(int pageSize, int pageIndex) {
        MethodBeat.i(34553);
        Observable<LoginLogList>obsLoginLogList= new LoginLogRequest(context, pageSize, pageIndex).asObservable();
        MethodBeat.o(34553);
        return obsLoginLogList;
    }

    @Override
    public Observable<LoginCountResult> fetchExtras(String startTime, String endTime, String filter) {
        MethodBeat.i(34554);
        // The three strings are forwarded in the order start, end, filter. No parsing or range
        // check is done here.
        Observable<LoginCountResult>obsLoginCountResult= new RemainBalanceRequest(context, startTime, endTime, filter).asObservable();
        MethodBeat.o(34554);
        return obsLoginCountResult;
    }

    @Override
    public Observable<UsageCount> fetchFriends() {
        MethodBeat.i(34555);
        Observable<UsageCount>obsUsageCount= new PasswordErrorTimesRequest(context).asObservable();
        MethodBeat.o(34555);
        return obsUsageCount;
    }

    @Override
    public Observable<UsageCount> fetchBlacklist() {
        MethodBeat.i(34556);
        Observable<UsageCount>obsUsageCount= new SecurityKeyErrorTimesRequest(context).asObservable();
        MethodBeat.o(34556);
        return obsUsageCount;
    }

    @Override
    public Observable<RideRecord> fetchRideRecord(RequestParams params) {
        MethodBeat.i(34557);
        Observable<RideRecord>obsRideRecord= new AgreementRecordRequest(context, params).asObservable();
        MethodBeat.o(34557);
        return obsRideRecord;
    }

    @Override
    public Observable<LoginDeviceList> fetchProfileEntity() {
        MethodBeat.i(34558);
        Observable<LoginDeviceList>obsLoginDeviceList= new LoginDevicesRequest(context).asObservable();
        MethodBeat.o(34558);
        return obsLoginDeviceList;
    }
}
