package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Looks up contacts by a list of mobile numbers.
 */
public class MobileLookupBusiness extends BaseContactLoader<MobileLookupResult> {
    public MobileLookupBusiness(Context context, String gid, List<String> mobiles) {
        super(context, gid);
        MethodBeat.i(63649);
        String join = DisplayUtil.join(mobiles);
        // The mobiles parameter is omitted entirely when the joined string is empty or null,
        // rather than sent blank.
        if (!TextUtils.isEmpty(join)) {
            this.params.put("mobiles", join);
        }

        MethodBeat.o(63649);
    }

    protected MobileLookupResult parseSuccess(int code, String message) {
        MethodBeat.i(63650);
        MobileLookupResult result = MobileLookupResult.parse(message);
        // The view id is added so the lookup result can be routed back to its view.
        result.setView(getView());
        MethodBeat.o(63650);
        return result;
    }

    protected MobileLookupResult buildFailure(int code, String message) {
        MethodBeat.i(63651);
        MobileLookupResult result = new MobileLookupResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        // Failure results carry no view id.
        MethodBeat.o(63651);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63653);
        MobileLookupResult result = buildFailure(code, message);
        MethodBeat.o(63653);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63654);
        // Error bodies are parsed like successes.
        MobileLookupResult result = parseSuccess(code, message);
        MethodBeat.o(63654);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63652);
        String resolved = resolveString(R.string.bdv);
        MethodBeat.o(63652);
        return resolved;
    }
}
