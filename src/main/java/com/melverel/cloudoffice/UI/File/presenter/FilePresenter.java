package com.melverel.cloudoffice.UI.File.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.contract.FileContract;

import java.util.List;

/**
 * Runs each load on the io transformer and routes results to the view's matching show method or
 * error method.
 */
public class FilePresenter extends RxPresenter implements FileContract.Presenter {

    @NonNull
    private final FileTaskFactory taskFactory;

    @NonNull
    private final FileContract.View2 view;


    public FilePresenter(@NonNull FileContract.View2 view, @NonNull FileTaskFactory taskFactory) {
        super();
        this.view = view;
        this.taskFactory = taskFactory;
        // Attaches after both fields are set, so a view calling back from setPresenter sees a
        // fully built presenter.
        view.setPresenter(this);
    }

    public void loadFiles(List<RenameRule> ruleItems) {
        // Each subscription is registered with addSubscription, so destroy ends pending loads and
        // no callback reaches a torn-down view.
        addSubscription(taskFactory.newFileListTask(ruleItems).compose(ioTransformer())
                .subscribe(view::showFiles, this::onLoadFilesError));
    }

    /**
     * Passes only getMessage to the view; a throwable without a message arrives as null.
     */
    private void onLoadFilesError(Throwable throwable) {
        view.showLoadFilesError(throwable.getMessage());
    }

    public void loadFolderFiles(String code, List<RenameRule> ruleItems) {
        addSubscription(taskFactory.newFolderFilesTask(code, ruleItems).compose(ioTransformer())
                .subscribe(view::showFolderFiles, this::onLoadFolderFilesError));
    }

    private void onLoadFolderFilesError(Throwable throwable) {
        view.showLoadFolderFilesError(throwable.getMessage());
    }

    public void loadFolderInfo(String code) {
        addSubscription(taskFactory.newFolderInfoTask(code).compose(ioTransformer())
                .subscribe(view::showFolderInfo, this::onLoadFolderInfoError));
    }

    private void onLoadFolderInfoError(Throwable throwable) {
        view.showLoadFolderInfoError(throwable.getMessage());
    }


    public void loadFileDetail(String code, String ruleCode) {
        addSubscription(taskFactory.newFileDetailTask(code, ruleCode).compose(ioTransformer())
                .subscribe(view::showFileDetail, this::onLoadFileDetailError));
    }

    private void onLoadFileDetailError(Throwable throwable) {
        view.showLoadFileDetailError(throwable.getMessage());
    }

    public void loadFileAttributes(String code, String rename_string, String rename_string_replace) {
        addSubscription(taskFactory.newFileAttributesTask(code, rename_string, rename_string_replace).compose(ioTransformer())
                .subscribe(view::showFileAttributes, this::onLoadFileAttributesError));
    }

    private void onLoadFileAttributesError(Throwable throwable) {
        view.showLoadFileAttributesError(throwable.getMessage());
    }

    public void loadFileSummary(String code) {
        addSubscription(taskFactory.newFileSummaryTask(code).compose(ioTransformer())
                .subscribe(view::showFileSummary, this::onLoadFileSummaryError));
    }

    private void onLoadFileSummaryError(Throwable throwable) {
        view.showLoadFileSummaryError(throwable.getMessage());
    }

    /**
     * Takes no arguments; the factory builds the request from its context alone.
     */
    public void loadRootFiles() {
        addSubscription(taskFactory.newRootFilesTask().compose(ioTransformer())
                .subscribe(view::showRootFiles, this::onLoadRootFilesError));
    }

    private void onLoadRootFilesError(Throwable throwable) {
        view.showLoadRootFilesError(throwable.getMessage());
    }

}
