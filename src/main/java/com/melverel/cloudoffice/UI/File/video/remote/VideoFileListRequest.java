package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.ApiResult;
import com.melverel.cloudoffice.UI.File.video.model.VideoFeedbackInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

import de.greenrobot.event.EventBus;

/**
 * Results reach listeners only through EventBus, as a parsed ApiResult on success or one carrying
 * an error string on failure.
 */
public class VideoFileListRequest extends BaseNetworkTask {

    public VideoFileListRequest(Context context, VideoFeedbackInfo params) {
        super(context);
        MethodBeat.i(46731);
        // The request fields come wholly from the feedback info and replace any params set by the
        // base constructor.
        this.params = params.toRequestParams();
        MethodBeat.o(46731);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(46732);
        EventBus.getDefault().post(ApiResult.parse(responseString));
        MethodBeat.o(46732);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        MethodBeat.i(46733);
        EventBus.getDefault().post(new ApiResult(context.getString(R.string.dc8)));
        MethodBeat.o(46733);
    }

    @Override
    public String detach() {
        MethodBeat.i(46734);
        StringBuilder builder = new StringBuilder(ApiUrls.getInstance().concat("https://proapi.videohost.example/android/files/"));
        builder.append(YYWCloudOfficeApplication.getInstance().getString(R.string.ddv));
        MethodBeat.o(46734);
        return builder.toString();
    }
}
