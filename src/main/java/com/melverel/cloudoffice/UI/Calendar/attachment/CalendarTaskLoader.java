package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;

/**
 * 文件列表数据加载类
 *
 */
public class CalendarTaskLoader extends NetPresenter<AttachListResult>
{

    /**
     * Set only through toTestDomain and read in detach; while unset it is passed to buildUrl as
     * null.
     */
    private String title;
    @Override
    protected Object parseFailureResponse(int state, String data)
    {
        MethodBeat.i(42184);
        // The state code is not used; the whole body is read as JSON.
        AttachListResult result = buildTask(state, data);
        MethodBeat.o(42184);
        return result;
    }

    @Override
    protected Object parseError(int state, String error)
    {
        MethodBeat.i(42185);
        // The error text is kept in the result and the state code is dropped.
        AttachListResult resData = newTask(state, error);

        MethodBeat.o(42185);
        return resData;
    }

    public void toTestDomain(String title){
        this.title = title;
    }

    public CalendarTaskLoader(Context context, RequestParams params)
    {
        super(params, context);
    }

    /**
     * 解析数据工厂
     */
    protected AttachListResult newTask(int state, String error)
    {
        MethodBeat.i(42181);
        AttachListResult result = new AttachListResult(error);
        MethodBeat.o(42181);
        return result;
    }

    protected AttachListResult buildTask(int state, String data)
    {
        MethodBeat.i(42182);
        AttachListResult resData = new AttachListResult().fromJsonString(data);
        MethodBeat.o(42182);
        return resData;
    }

    @Override
    public String detach()
    {
        MethodBeat.i(42183);
        // The request address comes from title plus the R.string.hd resource.
        String cookie = buildPath(title, R.string.hd);
        MethodBeat.o(42183);
        return cookie;
    }


}
