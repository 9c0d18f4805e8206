/*
 * Sends the cid and answered questions as a check request on an IO thread and routes the reply on
 * the main thread. A passed check that needs a mobile bind goes to onMobileBindNeeded; every other
 * case, including failed checks and thrown errors, goes to onSafetyCheckResult. Each callback
 * first hides loading, and after detach the null view makes late callbacks return early.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.presenter;

import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestion;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionResult;
import com.melverel.cloudoffice.UI.user.account.mvp.view.QuestionAnswerView;
import com.melverel.cloudoffice.UI.user.account.request.SafeQuestionCheckRequest;

import java.util.List;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交密保答案并把结果交给答题页：通过且须绑定手机时转去绑定，其余情况给出校验结果
 */
public class QuestionAnswerPresenter {

    private QuestionAnswerView view;
    private Subscription subscription;

    public QuestionAnswerPresenter(QuestionAnswerView view) {
        this.view = view;
    }

    public void verifyAnswers(String cid, List<SafeQuestion> questions) {
        if (view == null) {
            return;
        }
        view.showLoading();
        subscription = new SafeQuestionCheckRequest(view.getHostContext(), cid, questions).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError);
    }

    private void onResult(SafeQuestionResult result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A failed result with needBindMobile set still goes to the plain check result callback.
        if (result.isState() && result.needBindMobile) {
            view.onMobileBindNeeded(result);
        } else {
            view.onSafetyCheckResult(result);
        }
    }

    private void onError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A failed check arrives wrapped as the error; other errors carry no result.
        Object value = RxSimpleThrowable.unwrap(throwable);
        SafeQuestionResult result = value instanceof SafeQuestionResult ? (SafeQuestionResult) value : null;
        if (result == null) {
            // Errors without a wrapped result become a failed result whose message is the
            // exception text, so the view gets a result object rather than null.
            result = new SafeQuestionResult();
            result.setState(false);
            result.message = throwable.getMessage();
        }
        view.onSafetyCheckResult(result);
    }

    public void detach() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
