package com.melverel.cloudoffice.UI.Task.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSummaryApi;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskSummaryContract;

import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

public class TaskDetailPresenter extends RxPresenter implements TaskSummaryContract.TaskSummaryView {
    private final TaskSummaryApi repository;
    /**
     * A weak reference, so the presenter does not keep the view alive. Every use checks
     * isViewAttached first because get() can return null.
     */
    private WeakReference<TaskSummaryContract.TaskSummaryPresenter> viewRef;

    public void bindListeners() {
        Action0 action0 = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(78800);
                if (isViewAttached()) {
                    getView().loadSummary();
                }
                MethodBeat.o(78800);
            }
        };
        Action1<TypeListResult> success = new Action1<TypeListResult>() {
            @Override
            public void call(TypeListResult typeListResult) {
                MethodBeat.i(78922);
                handleResult(typeListResult);
                MethodBeat.o(78922);
            }

            public void handleResult(TypeListResult typeListResult) {
                MethodBeat.i(78921);
                if (isViewAttached()) {
                    getView().showSummary(typeListResult);
                }
                MethodBeat.o(78921);
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                MethodBeat.i(78827);
                handleError(throwable);
                MethodBeat.o(78827);
            }

            public void handleError(Throwable throwable) {
                MethodBeat.i(78826);
                Object o = RxSimpleThrowable.unwrap(throwable);
                // Only errors that unwrap to a TypeListResult reach the view. Every other error is
                // dropped silently.
                if (o != null && o instanceof TypeListResult) {
                    TypeListResult typeListResult = (TypeListResult) o;
                    if (isViewAttached()) {
                        getView().loadTasks(typeListResult.getStatusCode(), typeListResult.getMessage());
                    }
                }
                MethodBeat.o(78826);
            }
        };
        // The request runs on the io scheduler and results arrive on the main one. action0 asks
        // the view to reload the summary.
        addSubscription(repository.getSummary().subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnSubscribe(action0).subscribe(success, error));
    }

    /**
     * 加载某一类型的数据
     *
     * @param type
     */
    public void loadTaskById(int type) {
        // Despite the name, this asks the view to reload the summary, not to hide a loading
        // indicator.
        Action0 action0 = () -> hideLoading();
        Action1<SuccessResult> success = result -> showTask(result);
        Action1<Throwable> e1 = e -> showError(e);
        addSubscription(repository.getSummaryByType(type).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnSubscribe(action0).subscribe(success, e1));
    }

    private void hideLoading() {
        if (isViewAttached()) {
            getView().loadSummary();
        }
    }

    private void showTask(SuccessResult result) {
        if (isViewAttached()) {
            getView().showTasks(result);
        }
    }

    private void showError(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        // Errors are shown only when they unwrap to a SuccessResult, and they are passed to the
        // view through deleteTasks.
        if (o != null && o instanceof SuccessResult) {
            SuccessResult result = (SuccessResult) o;
            if (isViewAttached()) {
                getView().deleteTasks(result.getStatusCode(), result.getMessage());
            }
        }
    }

    /**
     * The repository must not be null. The view is attached at once, so isViewAttached is true as
     * long as the view object is alive.
     */
    public TaskDetailPresenter(TaskSummaryContract.TaskSummaryPresenter view, @NonNull TaskSummaryApi repository) {
        this.repository = repository;
        attachView(view);
    }

    public TaskSummaryContract.TaskSummaryPresenter getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(TaskSummaryContract.TaskSummaryPresenter view) {
        viewRef = new WeakReference<>(view);
    }
}
