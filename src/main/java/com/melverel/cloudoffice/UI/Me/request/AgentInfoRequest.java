package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;

/**
 * Both the failure path and the error path parse the body as a QuestionListModel, so a failed call
 * still gives a model.
 */
public class AgentInfoRequest extends NetPresenter {
    String url;

    public AgentInfoRequest(Context context) {
        super(context);
    }



    @Override
    protected QuestionListModel handleFailure(int statusCode, String response) {
        return parseDetail(statusCode, response);
    }


    @Override
    protected QuestionListModel parseError(int statusCode, String response) {

        return parseResult(statusCode, response);
    }


    protected QuestionListModel parseResult(int statusCode, String response) {
        return (QuestionListModel) new QuestionListModel().parse(response);
    }


    protected QuestionListModel parseDetail(int statusCode, String response) {
        return (QuestionListModel) new QuestionListModel().parse(response);
    }


    @Override
    public String getUrl() {

        // url is never assigned in this class, so buildPath receives whatever value the field
        // holds.
        return buildPath(url, R.string.n6);
    }


}
