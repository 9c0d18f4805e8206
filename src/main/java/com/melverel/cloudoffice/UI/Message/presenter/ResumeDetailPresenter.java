package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.b.callbacks.AttachmentView;
import com.melverel.cloudoffice.UI.Message.business.ChatListTask;
import com.melverel.cloudoffice.UI.Message.business.TgroupParseBusiness;
import com.melverel.cloudoffice.UI.Message.model.GroupHolder;
import com.melverel.cloudoffice.UI.Message.model.TgroupIdResult;

/**
 * 简历信息
 *
 */
public class ResumeDetailPresenter extends MvpPresenter {
    /**
     * 加载简历信息
     */
    public void loadResumeDetail(String tid, String resumeId) {
        // Two steps: this POST returns a group id, and the handler then loads that group before
        // the view is told.
        MethodBeat.i(53034);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        ChatListTask chatListTask = new ChatListTask(params, getContext(), tid);
        chatListTask.setCallback(result -> handleResumeDetail((TgroupIdResult) result));
        chatListTask.request(HttpMethod.Post);
        MethodBeat.o(53034);
    }

    /**
     * The second request is sent only while a view is attached and the first step succeeded;
     * otherwise the chain stops here.
     */
    private void handleResumeDetail(TgroupIdResult result) {
        MethodBeat.i(53035);
        AttachmentView view = (AttachmentView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                RequestParams params = new RequestParams();
                params.put("tid", result.getTgroupId());
                TgroupParseBusiness business = new TgroupParseBusiness(params, getContext());
                business.setCallback(groupHolder -> handleResumeTagsLoaded(result, groupHolder));
                business.request(HttpMethod.Get);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53035);
    }

    /**
     * The view is looked up again because it may have gone during the second request; on success
     * the loaded group is attached to the first result before it is passed on.
     */
    private void handleResumeTagsLoaded(TgroupIdResult result, GroupHolder groupHolder) {
        MethodBeat.i(53036);
        AttachmentView view = (AttachmentView) getView();
        if (view != null) {
            if (groupHolder.isSuccess()) {
                result.setTgroup(groupHolder.getGroup());
                view.onTranslateLoaded(result);
            } else {
                view.showError(groupHolder.getCode(), groupHolder.getMessage());
            }
        }
        MethodBeat.o(53036);
    }
}
