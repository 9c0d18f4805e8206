package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicHotTopicListModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicTopicModel;

import org.json.JSONException;

public class CustomerDynamicListRequest extends CrmTypedLoader {
    private String keyword;

    @Override
    protected Object parseFailureResponse(int httpCode, String response) {
        MethodBeat.i(51629);
        DynamicHotTopicListModel result = buildFailure(httpCode, response);
        MethodBeat.o(51629);
        return result;
    }

    @Override
    protected Object parseError(int errorCode, String errMsg) {
        MethodBeat.i(51630);
        // parseError ends the success path, so it builds the list with keyword logic, while
        // parseFailureResponse, the failure path, builds a failure result.
        DynamicHotTopicListModel result = parseWithKeyword(errorCode, errMsg);
        MethodBeat.o(51630);
        return result;
    }

    public CustomerDynamicListRequest(Context context, String code) {
        super(context, code);
    }

    public void toTestDomain(String keyword) {
        this.keyword = keyword;
    }

    protected DynamicHotTopicListModel parseWithKeyword(int httpCode, String response) {
        MethodBeat.i(51625);
        DynamicHotTopicListModel result = new DynamicHotTopicListModel();
        try {
            result.parseTopicList(response);

            // Insert the keyword as a new topic when no existing topic matches it
            long count = com.annimon.stream.Stream.of(result.getTopics()).filter((com.annimon.stream.function.Predicate<DynamicTopicModel>) topic -> matchesKeyword(topic)).count();
            if (count == 0L && keyword.length() <= 15) {
                result.getTopics().add(0, new DynamicTopicModel(keyword, 2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error, any topics parsed so far remain, but the result is marked failed
            // with a fixed message.
            result.setSuccess(false);
            result.setMessage(this.context.getString(R.string.c26));
        }
        MethodBeat.o(51625);
        return result;
    }

    private boolean matchesKeyword(DynamicTopicModel topic) {
        MethodBeat.i(51631);
        // The match ignores leading and trailing whitespace but is case-sensitive. A topic with a
        // null name throws here.
        boolean match = topic.getName().trim()
                .equals(keyword.trim());
        MethodBeat.o(51631);
        return match;
    }

    protected DynamicHotTopicListModel buildFailure(int errorCode, String response) {
        MethodBeat.i(51626);
        DynamicHotTopicListModel result = new DynamicHotTopicListModel();
        result.setSuccess(false);
        result.setCode(errorCode);
        result.setMessage(response);
        MethodBeat.o(51626);
        return result;
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        MethodBeat.i(51627);
        // keyword is sent as "toc". It is null unless toTestDomain was called first.
        params.put("toc", keyword);
        super.executeRequest(httpMethod);
        MethodBeat.o(51627);
    }

    @Override
    public String detach() {
        MethodBeat.i(51628);
        String str = getStringByIds(new int[]{R.string.li});
        MethodBeat.o(51628);
        return str;
    }

}
