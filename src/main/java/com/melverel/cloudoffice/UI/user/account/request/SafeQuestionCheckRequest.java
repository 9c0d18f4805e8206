/*
 * Builds the POST to /user/check_question that submits security question answers and wraps the
 * reply in a SafeQuestionResult. Each question in the list becomes an indexed pair of parameters
 * next to cid. A failed HTTP call is turned into a result with state false, so callers read one
 * type either way.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;

import com.melverel.account.AccountRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestion;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionResult;
import com.melverel.util2.AuthHelper;

import java.util.List;

/**
 * 提交密保问题的答案：cid 加上每题的 question_id[i] / answer[i]
 */
public class SafeQuestionCheckRequest extends AccountRequest<SafeQuestionResult> {

    public SafeQuestionCheckRequest(Context context, String cid, List<SafeQuestion> questions) {
        super(context);
        params.put("cid", cid);
        if (questions != null) {
            // Indexes follow list order, so two questions give question_id[0], answer[0],
            // question_id[1] and answer[1]; a null list sends cid alone.
            for (int i = 0; i < questions.size(); i++) {
                SafeQuestion question = questions.get(i);
                params.put("question_id[" + i + "]", question.id);
                params.put("answer[" + i + "]", question.answer);
            }
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/check_question");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        SafeQuestionResult result = SafeQuestionResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        SafeQuestionResult result = new SafeQuestionResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.message = responseString;
        result.setStatusCode(statusCode);
        return result;
    }
}
