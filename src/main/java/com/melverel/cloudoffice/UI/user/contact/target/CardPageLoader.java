package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;

/**
 * Same parameters as the card list loader; they differ only in title resource.
 */
public class CardPageLoader extends BaseContactLoader<NameListResult> {

    public CardPageLoader(Context context, String groupId,
                          String cardIds, String keyword, int year, int type) {
        super(context, groupId);
        MethodBeat.i(63638);
        putParam("card_ids", cardIds);
        putParam("user_id", keyword);
        // Non-positive years are omitted, so the year filter only applies when a real year is
        // given.
        if (year > 0) {
            putParam("year", year);
        }
        putParam("card_type", type);
        MethodBeat.o(63638);
    }

    protected NameListResult parseResult(int code, String message) {
        MethodBeat.i(63639);
        NameListResult result = NameListResult.parseNames(message);
        MethodBeat.o(63639);
        return result;
    }

    /**
     * The failure result keeps the code and the message for the caller.
     */
    protected NameListResult createFailure(int code, String message) {
        MethodBeat.i(63640);
        NameListResult result = new NameListResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63640);
        return result;
    }


    @Override
    public String getTitle() {
        MethodBeat.i(63641);
        String key = resolveString(R.string.ai5);
        MethodBeat.o(63641);
        return key;
    }

    @Override
    protected NameListResult parseFailureResponse(int code, String message) {
        MethodBeat.i(63642);
        NameListResult result = createFailure(code, message);
        MethodBeat.o(63642);
        return result;
    }

    @Override
    protected NameListResult parseError(int code, String message) {
        MethodBeat.i(63643);
        NameListResult result = parseResult(code, message);
        MethodBeat.o(63643);
        return result;
    }
}
