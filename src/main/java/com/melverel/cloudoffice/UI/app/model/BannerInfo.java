package com.melverel.cloudoffice.UI.app.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

public class BannerInfo extends DefaultResponse {

    private String picSrc;
    private long nowTime;

    /**
     * Missing keys give an empty picture source and a time of 0.
     */
    @Override
    protected void parseObject(JSONObject result) {
        MethodBeat.i(46411);
        picSrc = result.optString("pic_src");
        nowTime = result.optLong("now_time");
        MethodBeat.o(46411);
    }

    public String getPicSrc() {
        return picSrc;
    }

    public long getNowTime() {
        return nowTime;
    }
}
