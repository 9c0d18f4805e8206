package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.AudioMsg;

/**
 * View callback that receives an AudioMsg; it declares no error callback of its own.
 */
public interface TagView extends MvpView{

    void onTaskLoaded(ChatMessage chatMessage);

    void setListener(TagListener listener);
    void showLoading();
    void showResume(ResumeDetail arg0);
    void showError(int arg0, String arg1);
}
