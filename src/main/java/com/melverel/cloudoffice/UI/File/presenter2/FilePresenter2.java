package com.melverel.cloudoffice.UI.File.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.listener.FileDownloadCallback;
import com.melverel.cloudoffice.UI.File.listener.FileSelectionCallback;
import com.melverel.cloudoffice.UI.File.listener.FileViewCallback;
import com.melverel.cloudoffice.UI.Me.action.UserDetailTask;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;
import com.melverel.cloudoffice.UI.Me.entity.model.SimpleResult;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;
import com.melverel.cloudoffice.UI.Me.entity.model.UserFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.model.UserSizeResult;
import com.melverel.cloudoffice.UI.Me.event.FlagEvent;
import com.melverel.cloudoffice.UI.Me.request.MeEntityRequest;
import com.melverel.cloudoffice.UI.Me.request.SortTypeRequest;
import com.melverel.cloudoffice.UI.Me.request.TypeSettingRequest;
import com.melverel.cloudoffice.UI.Me.view2.DetailView;

import de.greenrobot.event.EventBus;

public class FilePresenter2 extends MvpPresenter {

    /**
     * Sends the request without waiting; the result comes back through the finish callback on the
     * view, if one is still attached.
     */
    public void loadFileList() {
        MethodBeat.i(47324);
        TypeSettingRequest request = new TypeSettingRequest(getContext());
        request.setDownloadListener(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object o) {
                MethodBeat.i(47341);
                handleResult((StorageUsage) o);
                MethodBeat.o(47341);
            }

            public void handleResult(StorageUsage result) {
                MethodBeat.i(47340);
                // The view is cast to a callback type, so an attached view that lacks
                // FileDownloadCallback throws ClassCastException.
                FileDownloadCallback callback = (FileDownloadCallback) getView();
                // The view may be gone by the time the request finishes; then the result is
                // dropped.
                if (callback == null) {
                    MethodBeat.o(47340);
                    return;
                }
                if (result != null && result.isSuccess()) {
                    callback.onDownloadStart(result);
                } else {
                    // A null result also goes here, so onDownloadDone must accept null.
                    callback.onDownloadDone(result);
                }
                MethodBeat.o(47340);
            }
        });
        request.sendRequest();
        MethodBeat.o(47324);
    }

    /**
     * Only content is sent, as "keyword"; groupId and keyWord are not used.
     */
    public void searchFiles(String groupId, String keyWord, String content) {
        MethodBeat.i(47325);
        RequestParams params = new RequestParams();
        params.put("keyword", content);

        SortTypeRequest request = new SortTypeRequest(params, getContext());
        request.setDownloadListener(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object o) {
                MethodBeat.i(47406);
                handleResult((UserSizeResult) o);
                MethodBeat.o(47406);
            }

            public void handleResult(UserSizeResult result) {
                MethodBeat.i(47405);
                FileViewCallback callback = (FileViewCallback) getView();
                if (callback == null) {
                    MethodBeat.o(47405);
                    return;
                }
                // With a null result no callback is made at all, so the view stays in its current
                // state.
                if (result != null) {
                    callback.onShow();
                    if (result.isSuccess()) {
                        // A successful reply with no users leads to onRefresh and not
                        // onDataChanged, so the view never receives an empty list.
                        if (result.getUsers() == null || result.getUsers().size() <= 0) {
                            callback.onRefresh();
                        } else {
                            callback.onDataChanged(result);
                        }
                    } else {
                        callback.onHide();
                    }
                }
                MethodBeat.o(47405);
            }
        });
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(47325);
    }

    /**
     * On success the given flag is passed to the view and a FlagEvent is posted so that other
     * screens can react.
     */
    public void updateFileStar(UserFileInfo file, int flag) {
        MethodBeat.i(47326);
        UserDetailTask task = new UserDetailTask(getContext());
        task.setDownloadListener(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object o) {
                MethodBeat.i(47343);
                handleResult((SimpleResult) o);
                MethodBeat.o(47343);
            }

            public void handleResult(SimpleResult result) {
                MethodBeat.i(47342);
                FileSelectionCallback callback = (FileSelectionCallback) getView();
                if (callback == null) {
                    MethodBeat.o(47342);
                    return;
                }
                if (result != null && result.isSuccess()) {
                    callback.onSelectionCount(flag);
                    EventBus.getDefault().post(new FlagEvent(true));
                } else {
                    // The failure path also gets a null result when the reply is missing.
                    callback.onSelectionChanged(result);
                }
                MethodBeat.o(47342);
            }
        });
        // The request is addressed only by the file owner's user id; flag is used just in the
        // success callback.
        task.toTestDomain(file.getUserId());
        MethodBeat.o(47326);
    }

    public void loadFileDetail() {
        MethodBeat.i(47327);
        MeEntityRequest request = new MeEntityRequest(getContext());
        request.setDownloadListener(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object o) {
                MethodBeat.i(47408);
                handleResult((CountResponse) o);
                MethodBeat.o(47408);
            }

            public void handleResult(CountResponse result) {
                MethodBeat.i(47407);
                DetailView callback = (DetailView) getView();
                if (callback == null) {
                    MethodBeat.o(47407);
                    return;
                }
                // A null result is passed to onDetailLoadFailed.
                if (result != null && result.isSuccess()) {
                    callback.onDetailLoaded(result);
                } else {
                    callback.onDetailLoadFailed(result);
                }
                MethodBeat.o(47407);
            }
        });
        request.prepareRequest();
        MethodBeat.o(47327);
    }

}
