package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;

import rx.Observable;

/**
 * 数据源抽象
 */
public interface UserRepository {

    /**
     * Each call returns an Observable; nothing runs until a subscriber is attached.
     */
    Observable<CodeResult> fetchCurrentUser();

    Observable<TokenResponse> fetchSignInResult(String param, String param1, String param2);
}
