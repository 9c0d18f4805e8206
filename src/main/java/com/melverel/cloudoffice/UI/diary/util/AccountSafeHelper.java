package com.melverel.cloudoffice.UI.diary.util;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.SecurityKeyRemainingTimeRequest;
import com.melverel.account.SecurityRequest;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.RetryInfo;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.ToggleResponse;
import com.melverel.cloudoffice.UI.diary.request.SecretTokenCheckRequest;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.view.VerticalCustomDialogFragment;

import rx.Observable;

/**
 * Lazily created singleton wrapping the account-security requests; each load is switched from io
 * to the main thread.
 */
public class AccountSafeHelper {
    private static AccountSafeHelper instance;
    public static AccountSafeHelper getInstance() {
        MethodBeat.i(88308);
        if (instance == null) {
            synchronized (AccountSafeHelper.class) {
                // The second check inside the lock stops two threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new AccountSafeHelper();
                }
            }
        }
        AccountSafeHelper safeHelper = instance;
        MethodBeat.o(88308);
        return safeHelper;
    }

    public Observable<SecurityInfo> loadAccountInfo(Context context){
        MethodBeat.i(88309);
        Observable<SecurityInfo> observable = new SecurityRequest(context).toObservable()
                .compose(CalendarUtils.ioToMainTransformer());
        MethodBeat.o(88309);
        return observable;
    }

    public Observable<RetryInfo> loadAccountDetail(Context context){
        MethodBeat.i(88310);
        Observable<RetryInfo> observable = new SecurityKeyRemainingTimeRequest(context).toObservable()
                .compose(CalendarUtils.ioToMainTransformer());
        MethodBeat.o(88310);
        return observable;
    }

    public static void openSafeKeySwitch(Context context, SecurityInfo s) {
        MethodBeat.i(88311);
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(s.getCountryCode());
        countryCode.ios2 = s.getCountry();
        // The first flag holds only for a switched-on key that is not old; the second holds for
        // either.
        AccountSafeKeySwitchActivity.startWithValidation(context, !s.isSecretKeyOld() && s.isSecretKeySwitch(), s.isSecretKeyOld() || s.isSecretKeySwitch(), s.hasSafeMobile(), s.getSafeMobile(), countryCode);
        MethodBeat.o(88311);
    }

    public static void openSafeKeySwitchWithTag(Context context, SecurityInfo s, String tag) {
        MethodBeat.i(88312);
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(s.getCountryCode());
        countryCode.ios2 = s.getCountry();
        AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(context, !s.isSecretKeyOld() && s.isSecretKeySwitch(), s.isSecretKeyOld() || s.isSecretKeySwitch(), s.hasSafeMobile(), s.getSafeMobile(),countryCode,tag);
        MethodBeat.o(88312);
    }


    public void showConfirmDialog(Context context, VerticalCustomDialogFragment.Listener listener) {
        MethodBeat.i(88313);
            new VerticalCustomDialogFragment.Builder(context).cancelable(true)
                .message(context.getString(R.string.cov)).style(5)
                .outsideCancelable(true)
                .listener(listener).build()
                    .show(context);
        MethodBeat.o(88313);
    }

    public Observable<ToggleResponse> loadDiaryItem(Context context, String tag) {
        MethodBeat.i(88314);
        Observable<ToggleResponse> observable = new SecretTokenCheckRequest(context, tag).toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .doOnNext(t -> onDiaryItemLoaded((ToggleResponse) t));
        MethodBeat.o(88314);
        return observable;
    }

    private static void onDiaryItemLoaded(ToggleResponse t) {
        // Nothing is done with the loaded item here.
    }
}
