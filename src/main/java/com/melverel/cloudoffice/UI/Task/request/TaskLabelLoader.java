package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;

/**
 * Loads labels for one group and returns a ResumeModel on both success and error.
 */
public class TaskLabelLoader extends NetPresenter {

    String groupId;

    public TaskLabelLoader(Context context, RequestParams params, String groupId) {
        super(params, context);
        this.groupId = groupId;
    }

    @Override
    protected Object createErrorData(int state, String body) {
        return buildItem(state, body);
    }

    @Override
    protected Object parseData(int state, String body) {
        return parseItem(state, body);
    }

    protected ResumeModel parseItem(int state, String body) {
        ResumeModel rm = new ResumeModel();
        // The cast assumes fromJson returns the ResumeModel it was called on or another
        // ResumeModel.
        return (ResumeModel) rm.fromJson(body);
    }

    /**
     * Error results are marked failed, with the HTTP state as the code and the body as the message.
     */
    protected ResumeModel buildItem(int state, String msg) {
        ResumeModel resumeModel = new ResumeModel();
        resumeModel.setState(false);
        resumeModel.setCode(state);
        resumeModel.setMessage(msg);
        return resumeModel;
    }

    @Override
    public String getUrl() {
        // Group id leads the path, so a null groupId goes straight into buildPath.
        return this.buildPath(groupId, new int[]{R.string.czt});
    }

}
