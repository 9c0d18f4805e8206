package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.NumbersCodeResult;

/**
 * Group request whose results always carry the title and subtitle given at construction.
 */
public class GroupTitleBusiness extends TgroupBaseBusiness<NumbersCodeResult> {
    private String subtitle;
    private String title;

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57361);
        NumbersCodeResult newResult = newResult(i, str);
        MethodBeat.o(57361);
        return newResult;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57362);
        NumbersCodeResult parseBody = parseBody(i, str);
        MethodBeat.o(57362);
        return parseBody;
    }

    /**
     * The last argument, not the first, is forwarded to the parent constructor.
     */
    public GroupTitleBusiness(RequestParams requestParams, Context context, String str, String str2, String str3) {
        super(requestParams, context, str3);
        this.view = str3;
        this.title = str;
        this.subtitle = str2;
    }

    protected NumbersCodeResult parseBody(int i, String str) {
        MethodBeat.i(57358);
        NumbersCodeResult numbersCodeResult = (NumbersCodeResult) new NumbersCodeResult(this.title, this.subtitle).parse(str);
        MethodBeat.o(57358);
        return numbersCodeResult;
    }

    /**
     * The failure result keeps the title and subtitle so the caller can still show them.
     */
    protected NumbersCodeResult newResult(int i, String str) {
        MethodBeat.i(57359);
        NumbersCodeResult numbersCodeResult = new NumbersCodeResult(false, i, str, this.title, this.subtitle);
        MethodBeat.o(57359);
        return numbersCodeResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57360);
        String formatTitle = formatTitle(getView(), new int[]{R.string.q_});
        MethodBeat.o(57360);
        return formatTitle;
    }

    private String view;

    public String getView() {
        return view;
    }
}
