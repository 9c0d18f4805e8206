package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.StatusContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PaperInfoResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitUploadRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 功能：上传应聘者简历逻辑presenter
 */

public class RecruitUploadPresenter extends RxPresenter implements StatusContract.StatusListener {

    /**
     * Supplied in the constructor, where it is marked non-null; upload() dereferences it without
     * checking.
     */
    private RecruitUploadRepository uploadRepository;

    /**
     * Held weakly so the upload does not keep the screen alive. Every callback checks hasView()
     * because the view can vanish while the request runs.
     */
    private Reference<StatusContract.StatusView> viewRef;

    public RecruitUploadPresenter(StatusContract.StatusView view, @NonNull RecruitUploadRepository repository) {

        MethodBeat.i(35912);

        this.uploadRepository = repository;
        setView(view);

        MethodBeat.o(35912);
    }

    @Override
    public void upload(RequestParams requestParams) {

        MethodBeat.i(35913);

        addSubscription(uploadRepository.uploadRecruit(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {

                        MethodBeat.i(36011);

                        if (hasView()) {
                            getView().onStart();
                        }

                        MethodBeat.o(36011);
                    }
                })
                .subscribe(new Action1() {
                       @Override
                       public void call(Object o) {

                           MethodBeat.i(35846);

                           // The cast assumes the repository emits PaperInfoResult.
                           onUploaded((PaperInfoResult) o);

                           MethodBeat.o(35846);

                       }

                       private void onUploaded(PaperInfoResult upload) {

                           MethodBeat.i(35845);

                           if (hasView()) {
                               getView().showPaper(upload);
                           }

                           MethodBeat.o(35845);
                       }
                   }, new Action1() {
                       @Override
                       public void call(Object o) {

                           MethodBeat.i(36024);

                           onFailed((Throwable) o);

                           MethodBeat.o(36024);

                       }

                       // Only a PaperInfoResult error is passed to showError. Other failures give
                       // no callback, so the loading shown earlier is not ended here.
                       private void onFailed(Throwable t) {

                           MethodBeat.i(36023);

                           Object result = RxSimpleThrowable.unwrap(t);
                           if (result != null && result instanceof PaperInfoResult) {
                               PaperInfoResult upload = (PaperInfoResult) result;
                               if (hasView()) {
                                   getView().onError(upload.getCode(), upload.getMessage());
                               }
                           }

                           MethodBeat.o(36023);

                       }
                   }

                ));

        MethodBeat.o(35913);

    }

    @Override
    public StatusContract.StatusView getView() {

        MethodBeat.i(35914);

        // Returns null after collection and throws if viewRef is null. Check hasView() first.
        StatusContract.StatusView view = viewRef.get();

        MethodBeat.o(35914);

        return view;
    }

    @Override
    public boolean hasView() {

        MethodBeat.i(35915);

        // viewRef is null before setView; get() is null once the view is collected.
        boolean hasView = viewRef != null && viewRef.get() != null;

        MethodBeat.o(35915);

        return hasView;
    }

    @Override
    public void setView(StatusContract.StatusView view) {

        MethodBeat.i(35916);

        viewRef = new WeakReference<>(view);

        MethodBeat.o(35916);

    }
}
