package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser
{
    protected String url;
    // 文件路径
    protected String path;
    protected String fragment;
    protected String query;
    public Map<String, String> params;
    protected byte type;

    // 默认编码
    protected String charset = "utf-8";
    // queryString是否解析完毕
    protected boolean parsed = false;

    /**
     * The url must not be null. The path is everything before the first "?", and any "#" before
     * that stays part of the path.
     */
    public static UrlParser parse(String url)
    {
        MethodBeat.i(89160);
        UrlParser urlParser = new UrlParser();
        urlParser.type = 1;
        // 原始URL
        urlParser.url = url;
        // 解析URL和查询条件
        String[] parts = url.split("\\?", 2);
        urlParser.path = parts[0];
        urlParser.query = parts.length > 1 ? parts[1] : "";
        // 解析锚点
        parts = url.split("#", 2);
        urlParser.fragment = parts.length > 1 ? parts[1] : null;
        MethodBeat.o(89160);
        return urlParser;
    }

    /**
     * 解析查询语句
     */
    public UrlParser parseQuery() throws UnsupportedEncodingException
    {
        MethodBeat.i(89161);
        if (this.parsed) {
            MethodBeat.o(89161);
            return this;
        }
        // 去除锚点
        String query = this.query.split("#")[0];
        // Chunks that do not split into exactly one name and one value are dropped, e.g. "a", "a="
        // or "a=b=c"; a repeated key keeps its last value.
        String[] chunks = query.split("&");
        String[] temp;
        params = new HashMap<String, String>(chunks.length);
        for (String chunk : chunks) {
            temp = chunk.split("=");
            if (temp.length == 2) {
                params.put(temp[0], URLDecoder.decode(temp[1], charset));
            }
        }
        this.parsed = true;
        MethodBeat.o(89161);
        return this;
    }

    /**
     * 取值
     */
    public String getParam(String key)
    {
        MethodBeat.i(89162);
        String value;
        // 如果已经解析，则直接取值
        if (parsed) {
            value = params.get(key);
        } else {// 否则，适用正则
            String query = this.query.split("#")[0];
            Pattern pattern = Pattern.compile("(^|&)" + key + "=([^&]*)");
            Matcher matcher = pattern.matcher(query);
            value = matcher.find() ? matcher.group(2) : null;
        }
        MethodBeat.o(89162);
        return value;
    }
}
