package com.melverel.cloudoffice.plugin.emotion.loader;

import android.content.Context;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.plugin.emotion.result.SaveResponse;

/**
 * Request that saves the packet sort order and reads the reply as a SaveResponse, with the
 * endpoint taken from R.string.kt.
 */
public class EmotionPacketSortLoader extends TgroupBaseBusiness<SaveResponse> {
    @Override
    protected Object createErrorResult(int i, String str) {
        MethodBeat.i(91297);
        SaveResponse createEntity = createEntity(i, str);
        MethodBeat.o(91297);
        return createEntity;
    }

    @Override
    protected Object parseResult(int i, String str) {
        MethodBeat.i(91298);
        SaveResponse response = parseResponse(i, str);
        MethodBeat.o(91298);
        return response;
    }

    public EmotionPacketSortLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected SaveResponse parseResponse(int i, String str) {
        MethodBeat.i(91294);
        // Successful bodies are logged with ActiveAndroid's Log under EmotionPacketSortResponse.
        Log.d("EmotionPacketSortResponse", str);
        SaveResponse saveResponse = new SaveResponse();
        saveResponse.parse(str);
        MethodBeat.o(91294);
        return saveResponse;
    }

    protected SaveResponse createEntity(int i, String str) {
        MethodBeat.i(91295);
        // Error messages are logged under the same tag, so both outcomes show up in one log
        // stream.
        Log.d("EmotionPacketSortResponse", str);
        // The code and message are wrapped in a SaveResponse flagged false, not thrown.
        SaveResponse saveResponse = new SaveResponse(false, i, str);
        MethodBeat.o(91295);
        return saveResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91296);
        // Changing this resource id changes which endpoint the sort is sent to.
        String url = buildApiUrl(R.string.kt);
        MethodBeat.o(91296);
        return url;
    }
}
