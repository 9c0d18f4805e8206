package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;

import rx.Observable;

/**
 * 空实现
 */
public class EmptyUserRepository implements UserRepository {

    private final Context context;

    public EmptyUserRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CodeResult> fetchCurrentUser() {
        return null;
    }

    @Override
    public Observable<TokenResponse> fetchSignInResult(String param, String param1, String param2) {
        return null;
    }
}
