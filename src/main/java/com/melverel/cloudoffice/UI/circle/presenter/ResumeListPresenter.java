package com.melverel.cloudoffice.UI.circle.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.circle.entity.CircleDetail;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.request.CircleVersionLoader;

public class ResumeListPresenter extends MvpPresenter {
    private CircleVersionLoader listModel;

    /**
     * The loader takes getContext() at construction, so the context must already be available when
     * this presenter is created.
     */
    public ResumeListPresenter() {
        MethodBeat.i(85041);
        listModel = new CircleVersionLoader(getContext());
        MethodBeat.o(85041);
    }

    public void loadList(String groupId){
        MethodBeat.i(85042);
        listModel.requestVersion(groupId, this::onListLoaded);
        MethodBeat.o(85042);
    }

    /**
     * The result is dropped when no view is attached; otherwise success shows the list and failure
     * shows the message.
     */
    private void onListLoaded(ResumeOptions options) {
        MethodBeat.i(85045);
        ResumeListView view = (ResumeListView) getView();
        if (view != null){
            if (options.isSuccess()){
                view.showResumeList(options);
            } else {
                view.showError(options.getMessage());
            }
        }
        MethodBeat.o(85045);
    }

    /**
     * The subscription returned here is not kept, so it is never cancelled by this presenter.
     */
    public void registerEvents(){
        MethodBeat.i(85043);
        listModel.createObservable().subscribe(this::onEvent);
        MethodBeat.o(85043);
    }

    /**
     * An event without data, or with a failed result, triggers a reload with an empty group id.
     */
    private void onEvent(CircleDetail event) {
        MethodBeat.i(85044);
        if (event.isState() && event.getData() instanceof ResumeOptions){
            ResumeOptions options = (ResumeOptions) event.getData();
            if (options.isSuccess()){
                ResumeListView view2 = (ResumeListView) getView();
                if (view2 != null){
                    view2.showResumeList(options);
                }
            } else {
                loadList("");
            }
        } else {
            loadList("");
        }
        MethodBeat.o(85044);
    }
}
