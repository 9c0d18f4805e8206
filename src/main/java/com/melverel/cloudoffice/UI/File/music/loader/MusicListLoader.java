package com.melverel.cloudoffice.UI.File.music.loader;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * POST request for a music list; the group id and pick code are kept for the URL and for parsing.
 */
public class MusicListLoader extends RxHttpTask {
    private String gid;
    private String pickCode;

    public MusicListLoader(Context context, MusicRequest request) {
        super(context);
        MethodBeat.i(46490);
        // Parameters go unencrypted.
        encrypted = false;
        params = new RequestParams(request.toParamMap());
        gid = request.getGid();
        pickCode = request.getPickCode();
        MethodBeat.o(46490);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    /**
     * The pick code is passed to the parser along with the state and response body.
     */
    protected AudioInfo queryPage(int state, String response) {
        MethodBeat.i(46491);
        AudioInfo ret = AudioInfo.parse(response, state, pickCode);
        MethodBeat.o(46491);
        return ret;
    }

    /**
     * On failure the state code is stored in the file size field and the item is marked
     * failed (state false), with the error as its message.
     */
    protected AudioInfo createItem(int state, String error) {
        MethodBeat.i(46492);
        AudioInfo ret = new AudioInfo();
        ret.setFileSize(state);
        ret.setState(false);
        ret.setMessage(error);
        MethodBeat.o(46492);
        return ret;
    }

    @Override
    public String detach() {
        MethodBeat.i(46493);
        // The URL is the group's file path followed by a string resource suffix.
        String ret = ApiUrls.getInstance().getFilePath(gid, false) + context.getString(R.string.bsw);
        MethodBeat.o(46493);
        return ret;
    }

    @Override
    protected Object onFailureResult(int state, String error) {
        MethodBeat.i(46494);
        Object ret = createItem(state, error);
        MethodBeat.o(46494);
        return ret;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        MethodBeat.i(46495);
        Object ret = queryPage(state, response);
        MethodBeat.o(46495);
        return ret;
    }
}
