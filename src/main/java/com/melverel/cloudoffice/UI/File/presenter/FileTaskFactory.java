package com.melverel.cloudoffice.UI.File.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.File.request2.AddRuleRequest;
import com.melverel.cloudoffice.UI.File.request2.DeleteRuleRequest;
import com.melverel.cloudoffice.UI.File.request2.EditRuleRequest;
import com.melverel.cloudoffice.UI.File.request2.GetRuleRequest;
import com.melverel.cloudoffice.UI.File.request2.RenameFuncRequest;
import com.melverel.cloudoffice.UI.File.request2.RenameResultsRequest;
import com.melverel.cloudoffice.UI.File.request2.RenameStatusRequest;
import com.melverel.cloudoffice.UI.File.callback.EmptyFileResult;
import com.melverel.cloudoffice.UI.File.callback.EmptyResult;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.NoopJsonModel;
import com.melverel.cloudoffice.UI.File.callback.PlaceholderJsonModel;
import com.melverel.cloudoffice.UI.File.callback.ReqIdResult;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.RuleListModel;

import java.util.List;

import rx.Observable;

/**
 * @Description: 任务工厂
 */
public class FileTaskFactory {

    /**
     * Every task is built with this context, so it lives as long as the factory.
     */
    private Context context;

    public FileTaskFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new request and returns its Observable; nothing is cached, so each load issues
     * its own request.
     */
    public Observable<ReqIdResult> newFileListTask(List<RenameRule> ruleItems) {
        return new RenameResultsRequest(context, ruleItems).toObservable();
    }

    public Observable<FileListResult> newFolderFilesTask(String code,  List<RenameRule> ruleItems) {
        return new RenameFuncRequest(context,code, ruleItems).toObservable();
    }
    public Observable<PlaceholderJsonModel> newFolderInfoTask(String code) {
        return new RenameStatusRequest(context,code).toObservable();
    }

    /**
     * The code and ruleCode are passed to AddRuleRequest in this order; swapping them changes the
     * request.
     */
    public Observable<EmptyFileResult> newFileDetailTask(String code, String ruleCode) {
        return new AddRuleRequest(context, code, ruleCode).toObservable();
    }

    public Observable<RuleListModel> newRootFilesTask() {
        return new GetRuleRequest(context).toObservable();
    }
    /**
     * Both rename strings go to EditRuleRequest unchanged; no empty or null check happens here.
     */
    public  Observable<EmptyResult> newFileAttributesTask(String code, String rename_string, String rename_string_replace) {
        return new EditRuleRequest(context, code, rename_string, rename_string_replace).toObservable();
    }

    public  Observable<NoopJsonModel> newFileSummaryTask(String code) {
        return new DeleteRuleRequest(context, code).toObservable();
    }
}
