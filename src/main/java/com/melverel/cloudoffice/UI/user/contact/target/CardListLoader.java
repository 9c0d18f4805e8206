package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;

/**
 * Requests card names, optionally filtered by year, for the given card ids and user.
 */
public class CardListLoader extends BaseContactLoader<NameListResult> {

    public CardListLoader(Context context, String groupId,
                          String cardIds, String keyword, int year, int type) {
        super(context, groupId);
        MethodBeat.i(63701);
        putParam("card_ids", cardIds);
        // The keyword is sent as the user id.
        putParam("user_id", keyword);
        // A year of zero or less leaves the year filter out of the request; card_type is always
        // sent, even when zero.
        if (year > 0) {
            putParam("year", year);
        }
        putParam("card_type", type);

        MethodBeat.o(63701);
    }

    protected NameListResult parseResult(int code, String message) {
        MethodBeat.i(63702);
        NameListResult result = NameListResult.parseNames(message);
        MethodBeat.o(63702);
        return result;
    }

    /**
     * The failure result keeps the code and the message for the caller.
     */
    protected NameListResult createFailure(int code, String message) {
        MethodBeat.i(63703);
        NameListResult result = new NameListResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63703);
        return result;
    }


    @Override
    public String getTitle() {
        MethodBeat.i(63704);
        String key = resolveString(R.string.ai4);
        MethodBeat.o(63704);
        return key;
    }

    @Override
    protected NameListResult parseFailureResponse(int code, String message) {
        MethodBeat.i(63705);
        NameListResult result = createFailure(code, message);
        MethodBeat.o(63705);
        return result;
    }

    @Override
    protected NameListResult parseError(int code, String message) {
        MethodBeat.i(63706);
        NameListResult result = parseResult(code, message);
        MethodBeat.o(63706);
        return result;
    }
}
