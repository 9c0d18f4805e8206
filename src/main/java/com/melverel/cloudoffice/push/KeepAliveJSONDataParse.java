package com.melverel.cloudoffice.push;

import android.text.TextUtils;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThirtysixConvertUtil;

/**
 * 保活连接处理回来的JSON的数据,根据数据长度,进行数据分包并且交给监听器
 */
public class KeepAliveJSONDataParse {

    private final String tag = "KeepAliveDataParse";
    /**
     * Each packet is a 6-character base-36 length header, possibly space-padded, followed by that
     * many characters of body.
     */
    private final int headerLength = 6;

    private int packageLength;            //包体数据的长度
    private String buffer;//上一次未解析完的数据
    private KeepAliveDataListener listener;

    public KeepAliveJSONDataParse() {
        packageLength = 0;
        buffer = "";
    }

    public void setListener(KeepAliveDataListener listener) {
        this.listener = listener;
    }

    /**
     * 数据解析,收取数据->解析包长->!收取完整数据->交给监听器
     */
    public synchronized void parseData(String input) {

        log("dataParse input=" + input + "," + buffer + "," + packageLength);
        if (TextUtils.isEmpty(input))
            return;

        String buf = "";

        buffer += input;
        //在没收集完包指令长度的情况下,继续收集包指令长度
        if (packageLength == 0) {
            //包头还没收全,等待后续数据
            if (buffer.length() < headerLength)
                return;
            //分离出数据缓冲区的部分长度
            String temp = buffer.substring(0, headerLength).trim();
            //计算包体的长度
            packageLength = (int) ThirtysixConvertUtil.decodeBase36(temp);
            if (packageLength < 0) {
                log("dataParse invalid package length=" + temp);
                reset();
                return;
            }
        }
        int buflen = buffer.length();
        log("dataParse input len=" + packageLength + "," + buflen);


        // The cast to long keeps the header-plus-body sum from overflowing int for large decoded
        // lengths.
        if (buflen < (long) headerLength + packageLength) {
            log("dataParse buflen returen");
            return;
        }

        int i = 0;
        while (i < buflen) {
            buf = buffer.substring(i + headerLength, packageLength + i + headerLength);
            //搜集到足够的数据,将数据交给监听器
            if (listener != null) {
                log("dataParse broadcast=" + buf);
                listener.onDataReceived(buf);
            }
            //继续解析数据
            i = i + packageLength + headerLength;
            //重置包长度
            packageLength = 0;
            //解析包长度不够
            if (i + headerLength > buflen) {
                // Fewer than six characters remain, so the tail is kept and packageLength stays 0
                // so the next call reads a new header.
                buffer = buffer.substring(i, buffer.length());
                log("dataParse length is not enough=" + i + "," + buffer);
                return;
            }
            packageLength = (int) ThirtysixConvertUtil.decodeBase36(buffer.substring(i, i + headerLength).trim());
            // A negative length drops all buffered data, so the stream starts fresh on the next
            // input.
            if (packageLength < 0) {
                log("dataParse invalid package length=" + packageLength);
                reset();
                return;
            }
            //解析包体长度不够,保留包头等待后续数据
            if ((long) i + headerLength + packageLength > buflen) {
                // The header is kept in the buffer while packageLength holds its value; the next
                // call skips header decoding and uses the stored length.
                buffer = buffer.substring(i, buffer.length());
                log("dataParse package is not enough=" + i + "," + packageLength + "," + buffer);
                return;
            }
            log("dataParse continue package");

        }
    }

    public void reset() {
        packageLength = 0;
        buffer = "";
    }

    private void log(String msg) {
        Logger.debug(tag, msg);
    }

    public interface KeepAliveDataListener {
        void onDataReceived(String data);
    }
}
