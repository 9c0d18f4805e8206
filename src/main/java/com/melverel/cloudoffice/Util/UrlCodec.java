package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCodec {
    /**
     * If decoding fails, for example because the charset is unknown, the error is logged and the
     * input is returned unchanged.
     */
    public static String decodeUrl(String src, String decoding) {
        MethodBeat.i(89064);
        String result;
        try {
            result = URLDecoder.decode(src, decoding);
        } catch (Exception e) {
            Logger.error(e);
            MethodBeat.o(89064);
            return src;
        }
        MethodBeat.o(89064);
        return result;
    }

    /**
     * On failure the input is returned unchanged, so callers cannot tell encoded output from raw
     * input.
     */
    public static String encodeUrl(String src, String encoding) {
        MethodBeat.i(89065);
        String result;
        try {
            result = URLEncoder.encode(src, encoding);
        } catch (Exception e) {
            Logger.error(e);
            MethodBeat.o(89065);
            return src;
        }
        MethodBeat.o(89065);
        return result;
    }
}
