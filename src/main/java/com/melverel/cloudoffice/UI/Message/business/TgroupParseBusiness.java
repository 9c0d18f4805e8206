package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupParser;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.model.GroupHolder;
import com.melverel.a.http.RequestParams;

import org.json.JSONObject;

public class TgroupParseBusiness extends TgroupBaseBusiness<GroupHolder> {
    public TgroupParseBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The success path here builds a failure holder, while the error path does the parsing; the
     * two hooks are wired crosswise on purpose, and swapping them changes which responses get
     * parsed.
     */
    @Override
    protected Object parseFailureResponse(int state, String responseString) {
        return createFailure(state, responseString);
    }

    @Override
    protected Object parseError(int state, String responseString) {
        return parseTgroup(state, responseString);
    }

    protected GroupHolder parseTgroup(int errorCode, String responseString) {
        Tgroup result = null;
        GroupHolder holder = new GroupHolder();
        try {
            JSONObject json = new JSONObject(responseString);
            result = new TgroupParser().parseTgroup(json);
            holder.setState(result.isState());
            holder.setMessage(result.getMessage());


            // Only a group with its state flag set is attached, announced with a reload event and
            // cached; a rejected group keeps just its state and message.
            if (result.isState()) {
                holder.setGroup(result);
                ReloadEvent.postEvent();
                TgroupManager.getInstance().addTgroupIfAbsent(result);
                TgroupStore.getInstance().save(result);
            }
        } catch (Exception e) {
            holder.setState(false);
            holder.setMessage(context.getString(R.string.c26));
        }
        return holder;
    }

    protected GroupHolder createFailure(int errorCode, String responseString) {
        return new GroupHolder(false, errorCode, responseString);
    }

    @Override
    public String detach() {
        return buildKey(R.string.r9);
    }

}
