package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;

import rx.Observable;

/**
 * 组合实现，只委托给第一个实现
 */
public class CompositeUserRepository implements UserRepository {

    private final UserRepository primary;
    private final UserRepository fallback;

    public CompositeUserRepository(@NonNull UserRepository primary, @NonNull UserRepository fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Observable<CodeResult> fetchCurrentUser() {
        MethodBeat.i(41335);
        Observable<CodeResult> rx = primary.fetchCurrentUser();
        MethodBeat.o(41335);
        return rx;
    }

    @Override
    public Observable<TokenResponse> fetchSignInResult(String param, String param1, String param2) {
        MethodBeat.i(41336);
        Observable<TokenResponse> rx = primary.fetchSignInResult(param, param1, param2);
        MethodBeat.o(41336);
        return rx;
    }
}
