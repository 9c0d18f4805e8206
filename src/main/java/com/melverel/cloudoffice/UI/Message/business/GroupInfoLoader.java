package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupParser;
import com.melverel.cloudoffice.UI.Message.event.ResetEvent2;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.a.http.RequestParams;

import org.json.JSONObject;

public class GroupInfoLoader extends BaseMessageBusiness2 {

    public GroupInfoLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * Any parse or store error is swallowed and no reset event is posted; null is always returned.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(57518);
        try {
            Tgroup tgroup = new TgroupParser().parseTgroup(new JSONObject(str));
            // The group is added to the manager only if absent, but it is always saved to the
            // store.
            TgroupManager.getInstance().addTgroupIfAbsent(tgroup);
            TgroupStore.getInstance().save(tgroup);
            ResetEvent2.post();
        } catch (Exception e) {
        }
        MethodBeat.o(57518);
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public String detach() {
        MethodBeat.i(57519);
        String key = buildKey(R.string.r9);
        MethodBeat.o(57519);
        return key;
    }
}
