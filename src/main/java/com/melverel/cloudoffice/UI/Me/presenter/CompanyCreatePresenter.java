package com.melverel.cloudoffice.UI.Me.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.ApplyAddRequest;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import com.melverel.cloudoffice.Util.Logger;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter that submits the company creation form as a POST request and passes the server result
 * to the view.
 */
@Deprecated
public class CompanyCreatePresenter extends BasePresenter<StartupContract.CompanyCreateView>
    implements StartupContract.CompanyCreateContract {

    public CompanyCreatePresenter(StartupContract.CompanyCreateView view) {
        super(view);
    }

    @Override
    public void submit(StartupContract.CompanyForm form) {
        MethodBeat.i(74800);
        CompanyCreatePresenter presenter = this;
        // The POST is sent only when the chain is subscribed, so each submit call sends the form
        // once.
        Observable<TaskResult> createCommand = Observable.create(subscriber -> {
            presenter.buildAndPost(form, subscriber);
        });
        // No progress hook is attached; the view gets only the result, an error message, and the
        // completion that hides loading.
        subscriptions.add(createCommand
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onSaveNext, presenter::onSaveError, presenter::onSaveCompleted));
        MethodBeat.o(74800);
    }


    private void buildAndPost(StartupContract.CompanyForm form, Subscriber<? super TaskResult> subscriber) {
        MethodBeat.i(74804);
        // Field names here are the form keys the request carries; renaming one changes what the
        // request sends.
        RequestParams params = new RequestParams();
        params.put("yun_id", form.userId);
        params.put("yun_name", form.userName);
        params.put("mobile", form.phone);
        params.put("company", form.groupName);
        params.put("location_str", form.location);
        params.put("industry", form.categoryId);
        params.put("members", form.memberCount);
        params.put("contact_stime", form.contactTime);
        // proxy_id and manager_mobile are sent only together, and only when a proxy id is present;
        // otherwise both are left out.
        if (!TextUtils.isEmpty(form.dealerId)) {
            params.put("proxy_id", form.dealerId);
            params.put("manager_mobile", form.recommenderPhone);
        }
        params.put("code", form.founderIdNumber);
        params.put("id_img", form.founderCertificate);
        params.put("person_name", form.founderName);

        ApplyAddRequest request = new ApplyAddRequest(params, view.getContainerActivity());
        // The callback emits the result and then completes, so onSaveNext always runs before
        // onSaveCompleted.
        request.setCallback(bean -> deliverResult(subscriber, (TaskResult) bean));
        request.request(HttpMethod.Post);
        MethodBeat.o(74804);
    }

    private static void deliverResult(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        MethodBeat.i(74805);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(74805);
    }

    /**
     * The result goes to the view whatever its state; this presenter does not check success.
     */
    private void onSaveNext(TaskResult baseResult) {
        MethodBeat.i(74803);
        if (isDetached()) {
            MethodBeat.o(74803);
            return;
        }
        view.showResult(baseResult);
        MethodBeat.o(74803);
    }

    /**
     * Unlike the other handlers, this one has no detached check: it logs the throwable's message
     * and then calls the view.
     */
    private void onSaveError(Throwable throwable) {
        MethodBeat.i(74802);
        Logger.error("RXError" + throwable.getMessage());
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(74802);
    }

    private void onSaveCompleted() {
        MethodBeat.i(74801);
        if (isDetached()) {
            MethodBeat.o(74801);
            return;
        }
        view.hideLoading();
        MethodBeat.o(74801);
    }
}
