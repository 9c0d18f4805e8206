package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;

/**
 * POST request that sends a pinyin string and tags the result with it.
 */
public class PinyinContactRequest extends ContactBaseRequest<ContactFlagInfo> {

    private String pinyin;

    public PinyinContactRequest(Context context, String uid) {
        super(context, uid);
    }

    /**
     * Must be called before the request runs: it both records the value for the result and adds it
     * as the "pinyin_str" parameter. If never called, no parameter is sent and the result carries
     * null.
     */
    public void setPinyin(String pinyin) {
        MethodBeat.i(66302);
        this.pinyin = pinyin;
        putParam("pinyin_str", pinyin);
        MethodBeat.o(66302);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    protected ContactFlagInfo buildPinyinContact(int code, String body) {
        MethodBeat.i(66303);
        // The stored pinyin is attached to the success result so the caller can match a reply to
        // the string it asked for.
        ContactFlagInfo data = (ContactFlagInfo) new ContactFlagInfo(pinyin).fromJson(body);
        MethodBeat.o(66303);
        return data;
    }

    protected ContactFlagInfo createPinyinContact(int code, String body) {
        MethodBeat.i(66304);
        // On failure the pinyin is not attached; only the code and body are kept.
        ContactFlagInfo data = new ContactFlagInfo(code, body);
        MethodBeat.o(66304);
        return data;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66305);
        String s = getStringFromResIds(R.string.qs);
        MethodBeat.o(66305);
        return s;
    }

    @Override
    protected ContactFlagInfo parseResponse(int code, String body) {
        MethodBeat.i(66307);
        ContactFlagInfo data = buildPinyinContact(code, body);
        MethodBeat.o(66307);
        return data;
    }

    @Override
    protected ContactFlagInfo onFailure(int code, String body) {
        MethodBeat.i(66306);
        ContactFlagInfo info = createPinyinContact(code, body);
        MethodBeat.o(66306);
        return info;
    }
}
