package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;

import com.melverel.cache.DataApi;
import com.melverel.account.model.ActionResponse;
import com.melverel.account.model.ActionResult;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.model.OperationResult;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.model.TokenInfo;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;
import com.melverel.cloudoffice.Util.Md5Util;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Implements ProfileContract.ProfileView and drives a ProfileContract.ProfilePresenter held as "view".
 * Each public method starts one request, and its paired private callbacks clear the matching
 * loading flag before showing a result or error.
 */
public class AccountPresenter extends RxPresenter implements ProfileContract.ProfileView {
   
   @NonNull
   private final ProfileContract.ProfilePresenter view;
   @NonNull
   private final DataApi model;

   public AccountPresenter(@NonNull ProfileContract.ProfilePresenter view, @NonNull DataApi callApi) {
      this.view = view;
      this.model = callApi;
      // Registers this object with the collaborator during construction, so callbacks can reach it
      // as soon as the constructor returns.
      view.setPresenter(this);
   }


    /**
     * Returned by ioScheduler() in place of a fixed scheduler. It is a non-final field, so the
     * scheduler can be replaced without overriding the method.
     */
    private Scheduler scheduler = Schedulers.io();
    @Override
    protected Scheduler ioScheduler() {
        return scheduler;
    }



    @Override
    public void showLoading() {
        addSubscription(model.fetchProfile()
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showProfileLoading();})
                .subscribe(AccountPresenter.this::onProfileLoaded
                        ,e-> {onProfileError(e);}));
    }

    private void showProfileLoading() {
        view.setProfileLoading(true);
    }

    private void onProfileLoaded(SecurityInfo profile) {
        view.setProfileLoading(false);
        view.showProfile(profile);
    }

    /**
     * The flag is cleared first, so the indicator stops even when no error detail can be shown. A
     * null or non-SecurityInfo unwrap result shows nothing further.
     */
    private void onProfileError(Throwable e) {
        view.setProfileLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof SecurityInfo) {
            SecurityInfo errorProfile = (SecurityInfo) error;
            view.showErrorDetail(errorProfile.getCode(), errorProfile.getMessage(), errorProfile);
        }
    }

    @Override
    public void hideProgress() {
        addSubscription(model.fetchProfile()
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showDetailLoading();})
                .subscribe(AccountPresenter.this::onDetailLoaded
                        ,e-> {onDetailError(e);}));

    }

    private void showDetailLoading() {
        view.setDetailLoading(true);
    }
    /**
     * The SecurityInfo is wrapped in a MobileAccount before display. This flow shares fetchProfile
     * with showLoading but renders the account view instead.
     */
    private void onDetailLoaded(SecurityInfo account) {
        MobileAccount mobileAccount = new MobileAccount(account);
        view.setDetailLoading(false);
        view.showAccount(mobileAccount);
    }

    /**
     * Errors are wrapped in a MobileAccount the same way as successes, so showErrorDetail receives
     * the same type in both cases.
     */
    private void onDetailError(Throwable e) {
        view.setDetailLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof SecurityInfo) {
            SecurityInfo errorAccount = (SecurityInfo) error;
            MobileAccount mobileDetail = new MobileAccount(errorAccount);
            view.showErrorDetail(mobileDetail.getCode(), mobileDetail.getMessage(), mobileDetail);
        }
    }

    @Override
    public void showMessage(String fb, String fb2) {
        // Uses setBusy, like showNotice, so both member requests share one busy flag.
        addSubscription(model.fetchMembers(fb, fb2)
                // The result needs no extra handling before it is delivered.
                .doOnNext((SimpleResult result) -> {})
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showBindLoading();})
                .subscribe(AccountPresenter.this::onBound
                        ,e-> {onBindError(e);}));

    }

    private void showBindLoading() {
        view.setBusy(true);
    }

    private void onBound(SimpleResult response) {
        view.setBusy(false);
        view.showSimpleResult(response);

    }

    /**
     * Only a SimpleResult error body is shown. Any other failure just clears the busy flag.
     */
    private void onBindError(Throwable e) {
        view.setBusy(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof SimpleResult) {
            SimpleResult errorResponse = (SimpleResult) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }


    @Override
    public void showNotice(String fb, String fb2) {
        // Mirrors showMessage but calls removeMembers, and its results go through the same
        // showSimpleResult and busy flag.
        addSubscription(model.removeMembers(fb, fb2)
                // The result needs no extra handling before it is delivered.
                .doOnNext((SimpleResult result) -> {})
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showUnbindLoading();})
                .subscribe(AccountPresenter.this::onUnbound
                        ,e-> {onUnbindError(e);}));

    }

    private void showUnbindLoading() {
        view.setBusy(true);
    }

    private void onUnbound(SimpleResult response) {
        view.setBusy(false);
        view.showSimpleResult(response);

    }

    private void onUnbindError(Throwable e) {
        view.setBusy(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof SimpleResult) {
            SimpleResult errorResponse = (SimpleResult) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    // The argument is not used by this request.
    @Override
    public void showToast(String value) {
        addSubscription(model.fetchHistory()
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showSummaryLoading();})
                .subscribe(AccountPresenter.this::onSummaryLoaded
                        ,e-> {onSummaryError(e);}));

    }

    private void showSummaryLoading() {
        view.setSummaryLoading(true);
    }

    /**
     * The result goes straight to showOperationResult, with no transformation.
     */
    private void onSummaryLoaded(OperationResult response) {
        view.setSummaryLoading(false);
        view.showOperationResult(response);
    }

    private void onSummaryError(Throwable e) {
        view.setSummaryLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof OperationResult) {
            OperationResult errorResponse = (OperationResult) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showWarning(String phone) {
        // The phone value is passed through to fetchDetail unchanged.
        addSubscription(model.fetchDetail(phone)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showVerificationLoading();})
                .subscribe(AccountPresenter.this::onVerificationLoaded
                        ,e-> {onVerificationError(e);}));

    }

    private void showVerificationLoading() {
        view.setVerificationLoading(true);
    }

    private void onVerificationLoaded(ActionResponse response) {
        view.setVerificationLoading(false);
        view.showActionResponse(response);
    }

    /**
     * Only an ActionResponse error body reaches showErrorDetail. Other failures only stop the
     * loading indicator.
     */
    private void onVerificationError(Throwable e) {
        view.setVerificationLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof ActionResponse) {
            ActionResponse errorResponse = (ActionResponse) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showDialog(String startTime, String endTime, String type) {
        // The three strings are passed to fetchStats in the given order, with no check on format
        // or empty values.
        addSubscription(model.fetchStats(startTime, endTime, type)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showFormLoading();})
                .subscribe(AccountPresenter.this::onFormSubmitted
                        ,e-> {onFormError(e);}));

    }

    private void showFormLoading() {
        view.setFormLoading(true);
    }

    private void onFormSubmitted(AuthDetail response) {
        view.setFormLoading(false);
        view.showAuthDetail(response);
    }

    private void onFormError(Throwable e) {
        view.setFormLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof AuthDetail) {
            AuthDetail errorResponse = (AuthDetail) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showDetail(String username, String verificationCode, String from, String type) {
        // Four strings are passed to fetchResult in the given order. The response is delivered as
        // a DetailedResponse.
        addSubscription(model.fetchResult(username, verificationCode, from, type)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showCodeLoading();})
                .subscribe(AccountPresenter.this::onCodeSent
                        ,e-> {onCodeError(e);}));

    }

    private void showCodeLoading() {
        view.setCodeLoading(true);
    }

    private void onCodeSent(DetailedResponse response) {
        view.setCodeLoading(false);
        view.showDetailResponse(response);
    }

    private void onCodeError(Throwable e) {
        view.setCodeLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error == null) return;
        if (error instanceof DetailedResponse) {
            DetailedResponse errorResponse = (DetailedResponse) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showResult(boolean isMember, String opUser, int communityId, String phone, String verificationCode, String type) {
        // All six arguments, including the int communityId, are passed to fetchStatus unchanged.
        addSubscription(model.fetchStatus(isMember, opUser, communityId, phone, verificationCode, type)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showRegisterLoading();})
                .subscribe(AccountPresenter.this::onRegistered
                        ,e-> {onRegisterError(e);}));

    }

    private void showRegisterLoading() {
        view.setRegisterLoading(true);
    }

    private void onRegistered(ActionResult response) {
        view.setRegisterLoading(false);
        view.showRegisterResult(response);
    }

    /**
     * The null test and the instanceof test are combined here. instanceof is already false for
     * null, so the result is the same as the two-step form used elsewhere.
     */
    private void onRegisterError(Throwable e) {
        view.setRegisterLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error != null && error instanceof ActionResult) {
            ActionResult errorResponse = (ActionResult) error;
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showError(int position, String opId) {
        // The position is captured in each lambda, so the loading state, result or error always
        // goes back to the same row that started the request.
        addSubscription(model.fetchSummary(opId)
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showItemLoading(position);})
                .subscribe(o -> onItemLoaded(position, o)
                        ,e-> {onItemError(position, e);}));

    }

    private void showItemLoading(int position) {
        view.setItemLoading(true, position);
    }

    private void onItemLoaded(int position, SimpleResponse2 response) {
        view.setItemLoading(false, position);
        view.showItem(position, response);
    }

    /**
     * Errors here go to showItemError with the position instead of the shared showErrorDetail, so
     * one failing row does not affect the others.
     */
    private void onItemError(int position, Throwable e) {
        view.setItemLoading(false, position);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error != null && error instanceof SimpleResponse2) {
            SimpleResponse2 errorResponse = (SimpleResponse2) error;
            view.showItemError(position, errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void showInfo(String opId) {
        // The id is passed through Md5Util.md5 before the request, so the model never receives the
        // raw opId.
        addSubscription(model.fetchFile(Md5Util.md5(opId))
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showUserInfoLoading();})
                .subscribe(AccountPresenter.this::onTokenLoaded
                        ,e-> {onUserInfoError(e);}));

    }

    private void showUserInfoLoading() {
        view.setInfoLoading(true);
    }

    /**
     * The four TokenInfo values are passed to showTokens as code, state, token and message.
     */
    private void onTokenLoaded(TokenInfo response) {
        view.setInfoLoading(false);
        view.showTokens(response.getCode(), response.getState(), response.getToken(), response.getMessage());
    }

    private void onUserInfoError(Throwable e) {
        view.setInfoLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error != null && error instanceof TokenInfo) {
            TokenInfo errorResponse = (TokenInfo) error;
            // Reads the code and message like the other error handlers. These
            // are the same getters onTokenLoaded reads as its first and last values.
            view.showErrorDetail(errorResponse.getCode(), errorResponse.getMessage(), errorResponse);
        }
    }

    @Override
    public void onSaveSuccess() {
        addSubscription(model.fetchFriends()
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showGroupsLoading();})
                .subscribe(AccountPresenter.this::onGroupsLoaded
                        ,e-> {onGroupsError(e);}));

    }

    private void showGroupsLoading() {
        view.setGroupsLoading(true);
    }

    private void onGroupsLoaded(UsageCount response) {
        view.setGroupsLoading(false);
        view.showGroups(response);
    }

    /**
     * Failure is reported through showMessage instead of showErrorDetail, using the message then the code from
     * the error body.
     */
    private void onGroupsError(Throwable e) {
        view.setGroupsLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error != null && error instanceof UsageCount) {
            UsageCount errorResponse = (UsageCount) error;
            view.showMessage(errorResponse.getMessage(), errorResponse.getCode());
        }
    }

    @Override
    public void onSaveFailed() {
        addSubscription(model.fetchBlacklist()
                .compose(ioTransformer())
                .doOnSubscribe(() -> {showCurrentGroupLoading();})
                .subscribe(AccountPresenter.this::onCurrentGroupLoaded
                        ,e-> {onCurrentGroupError(e);}));

    }

    /**
     * Uses the same info loading flag as showInfo, so two requests running together both drive one
     * indicator.
     */
    private void showCurrentGroupLoading() {
        view.setInfoLoading(true);
    }

    private void onCurrentGroupLoaded(UsageCount response) {
        view.setInfoLoading(false);
        view.showCurrentGroup(response);
    }

    /**
     * Failure is reported through showNotice instead of showErrorDetail, with the message then the code as in
     * onGroupsError.
     */
    private void onCurrentGroupError(Throwable e) {
        view.setInfoLoading(false);
        Object error = RxSimpleThrowable.unwrap(e);
        if (error != null && error instanceof UsageCount) {
            UsageCount errorResponse = (UsageCount) error;
            view.showNotice(errorResponse.getMessage(), errorResponse.getCode());
        }
    }
}
