package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.GroupNumbersResult;

import java.util.List;

/**
 * Fetches group members; the given member ids and tag are handed to every result so callers can
 * match it to their request.
 */
public class MemberListBusiness extends TgroupBaseBusiness<GroupNumbersResult> {
    private List<String> memberIds;
    private String tag;

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57442);
        GroupNumbersResult newResult = newResult(i, str);
        MethodBeat.o(57442);
        return newResult;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57443);
        GroupNumbersResult parseBody = parseBody(i, str);
        MethodBeat.o(57443);
        return parseBody;
    }

    /**
     * The third argument goes to the parent constructor; the list is kept as passed, not copied
     * here.
     */
    public MemberListBusiness(RequestParams requestParams, Context context, String str, List<String> list, String str2) {
        super(requestParams, context, str);
        this.view = str;
        this.memberIds = list;
        this.tag = str2;
    }

    protected GroupNumbersResult parseBody(int i, String str) {
        MethodBeat.i(57439);
        GroupNumbersResult groupNumbersResult = new GroupNumbersResult(this.memberIds, this.tag);
        groupNumbersResult.parse(str);
        MethodBeat.o(57439);
        return groupNumbersResult;
    }

    /**
     * The failure result still carries the ids and tag so the caller can match it.
     */
    protected GroupNumbersResult newResult(int i, String str) {
        MethodBeat.i(57440);
        GroupNumbersResult groupNumbersResult = new GroupNumbersResult(false, i, str, this.memberIds, this.tag);
        MethodBeat.o(57440);
        return groupNumbersResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57441);
        String formatTitle = formatTitle(getView(), new int[]{R.string.rm});
        MethodBeat.o(57441);
        return formatTitle;
    }

    private String view;

    public String getView() {
        return view;
    }
}
