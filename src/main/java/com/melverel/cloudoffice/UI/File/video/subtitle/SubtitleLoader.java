package com.melverel.cloudoffice.UI.File.video.subtitle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Util.Logger;

public class SubtitleLoader {

    private Handler handler;

    private SubtitleTask subtitleTask;
    private MovieInfoTask movieTask;

    public SubtitleLoader(Handler handler) {
        MethodBeat.i(46852);
        this.handler = handler;
        MethodBeat.o(46852);
    }

    /**
     * Forwards the result codes 4097 to 4102 to the handler with the same code as msg.what; any
     * other key is only logged.
     */
    private UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void dispalyResult(int key, Object... arg0) {
            MethodBeat.i(46848);
            Logger.debug("key:" + key);
            switch (key) {
                case 4097:
                case 4098:

                case 4099:
                case 4100:

                case 4101:
                case 4102:
                    Message msg = handler.obtainMessage();
                    msg.what = key;
                    // Only the first argument is forwarded, so a listed key with no arguments
                    // would throw here.
                    msg.obj = arg0[0];
                    handler.sendMessage(msg);
                    break;
            }
            MethodBeat.o(46848);
        }

    };

    /**
     * 加载字幕信息
     *
     * @param context  调用的界面对象
     * @param format   字幕文件格式 “ass” “ssa” “srt”
     */
    public void loadSubtitles(Context context, String url, String fileName, String format) {
        MethodBeat.i(46853);
        RequestParams params = new RequestParams();

        subtitleTask = new SubtitleTask(params, context, uploadCallback, url, fileName, format);

        subtitleTask.executeRequest(HttpMethod.Get);
        MethodBeat.o(46853);
    }

    /**
     * 加载视频的字幕列表，结果为 4097 的 MovieSrtData
     *
     * @param pickCode 视频的唯一代码
     */
    public void loadSubtitleList(Context context, String pickCode) {
        RequestParams params = new RequestParams();

        params.put("action", "get");
        params.put("pickcode", pickCode);

        movieTask = new MovieInfoTask(params, context, uploadCallback);

        movieTask.executeRequest(HttpMethod.Get);
    }

    /**
     * 向服务器设置所选字幕
     *
     * @param pickCode 视频的唯一代码
     * @param sid      srt索引
     */
    public void selectMovie(Context context, String pickCode, String sid) {
        MethodBeat.i(46854);
        RequestParams params = new RequestParams();

        params.put("action", "set");
        params.put("pickcode", pickCode);
        params.put("sid", sid);

        movieTask = new MovieInfoTask(params, context, uploadCallback);

        movieTask.executeRequest(HttpMethod.Get);
        MethodBeat.o(46854);
    }


}
