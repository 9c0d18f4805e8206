package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceSetting;
import com.melverel.cloudoffice.UI.Me.request2.EventRequest;
import com.melverel.cloudoffice.UI.Me.request2.GroupInfoRequest;
import com.melverel.cloudoffice.UI.Me.request2.ProfileRequest;
import com.melverel.cloudoffice.UI.Me.request2.StatusRequest;
import com.melverel.cloudoffice.UI.Me.request2.UpdateRequest;
import com.melverel.a.http.RequestParams;

/**
 * Sends attendance setting requests. Every request shares one Handler and the same listener.
 */
public class MemberManager {
    private Handler handler;
    private DataEventListener listener;
    private Context context;

    /**
     * The Handler is created here, so it binds to the Looper of the constructing thread. That
     * thread must have a Looper, or construction throws.
     */
    public MemberManager(Context context, DataEventListener listener) {
        MethodBeat.i(76909);
        this.context = context;
        this.listener = listener;
        handler = new Handler();
        MethodBeat.o(76909);
    }

    public void fetchMembers() {
        MethodBeat.i(76910);
        RequestParams params = new RequestParams();
        new ProfileRequest(params, context, listener, handler).executeRequest(HttpMethod.Get);
        MethodBeat.o(76910);
    }

    /**
     * 切换状态
     */
    public void setState(int id) {
        MethodBeat.i(76911);
        RequestParams params = new RequestParams();
        // id is sent as the integer "set_state".
        params.putInt("set_state", id);
        new EventRequest(params, context, listener, handler).executeRequest(HttpMethod.Post);
        MethodBeat.o(76911);
    }

    /**
     * 提交更新
     */
    public void submitEntry(AttendanceSetting setting) {
        MethodBeat.i(76912);
        // setting must not be null. Its own toRequestParams() supplies the whole body.
        new UpdateRequest(setting.toRequestParams(), context, listener, handler).executeRequest(HttpMethod.Post);
        MethodBeat.o(76912);
    }

    public void fetchById(int id) {
        MethodBeat.i(76913);
        RequestParams params = new RequestParams();
        params.putInt("set_id", id);
        new GroupInfoRequest(params, context, listener, handler).executeRequest(HttpMethod.Get);
        MethodBeat.o(76913);
    }

    /**
     * Sends "is_del"=1 with the enabled flag set true. removeEntry uses the same request type with
     * false.
     */
    public void deleteMember(int memberId) {
        MethodBeat.i(76914);
        RequestParams params = new RequestParams();
        params.putInt("set_id", memberId);
        params.putInt("is_del", 1);
        StatusRequest entityRequest = new StatusRequest(params, context, listener, handler);
        entityRequest.setEnabled(true);
        entityRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(76914);
    }

    /**
     * Unlike deleteMember, this sends the setting's params and sets enabled false.
     */
    public void removeEntry(AttendanceSetting setting) {
        MethodBeat.i(76915);
        StatusRequest entityRequest = new StatusRequest(setting.toRequestParams(), context, listener, handler);
        entityRequest.setEnabled(false);
        entityRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(76915);
    }
}
