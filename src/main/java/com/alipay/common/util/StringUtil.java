package com.alipay.common.util;

import android.os.Environment;
import android.util.Base64;

import com.alipay.common.core.base.util.crypto.ByteDecoder;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtil
{
    // Reflectively calls a static no-argument method of Environment that returns a directory.
    public static File getEnvironmentDirectory() {
        MethodBeat.i(9469);
        File file = null;
        try {
            final Method method = Environment.class.getMethod(new String(ByteDecoder.decode("")));
            file = (File)method.invoke(null);
            MethodBeat.o(9469);
            return file;
        }
        catch (Exception e) {
            MethodBeat.o(9469);
        }
        return null;
    }
    
    public static String stackTraceToString(final Throwable t) {
        MethodBeat.i(9468);
        final StringWriter stringWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(stringWriter));
        final String s = stringWriter.toString();
        MethodBeat.o(9468);
        return s;
    }
    
    public static String getMapValue(final Map<String, String> map, final String key, final String defaultValue) {
        MethodBeat.i(9462);
        if (map == null) {
            MethodBeat.o(9462);
            return defaultValue;
        }
        final String value = map.get(key);
        if (value == null) {
            MethodBeat.o(9462);
            return defaultValue;
        }
        MethodBeat.o(9462);
        return value;
    }
    
    public static boolean isBlank(final String s) {
        MethodBeat.i(9463);
        if (s == null || s.length() == 0) {
            MethodBeat.o(9463);
            return true;
        }
        int i = 0;
        while (i < s.length()) {
            if (!Character.isWhitespace(s.charAt(i))) {
                MethodBeat.o(9463);
                return false;
            }
            ++i;
        }
        MethodBeat.o(9463);
        return true;
    }
    
    public static boolean isEqual(final String anObject, final String other) {
        MethodBeat.i(9466);
        boolean b;
        if (anObject == null) {
            if (other == null) {
                b = true;
            }
            else {
                b = false;
            }
        }
        else {
            b = anObject.equals(other);
        }
        MethodBeat.o(9466);
        return b;
    }
    
    public static String getSystemProperty(final String key, final String defaultValue) {
        MethodBeat.i(9472);
        String value;
        try {
            value = (String)Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            MethodBeat.o(9472);
            return value;
        }
        catch (Exception e) {
            MethodBeat.o(9472);
        }
        return defaultValue;
    }
    
    public static boolean isNotBlank(final String s) {
        MethodBeat.i(9464);
        final boolean b = !isBlank(s);
        MethodBeat.o(9464);
        return b;
    }
    
    public static boolean isPlainAscii(final String s) {
        MethodBeat.i(9465);
        for (final byte b : s.getBytes()) {
            if ((b >= 0 && b <= 31) || b >= 127) {
                MethodBeat.o(9465);
                return false;
            }
        }
        MethodBeat.o(9465);
        return true;
    }
    
    public static String nullToEmpty(final String s) {
        if (s == null) {
            return "";
        }
        return s;
    }
    
    public static String sha1(final String s) {
        MethodBeat.i(9467);
        try {
            if (isBlank(s)) {
                MethodBeat.o(9467);
                return null;
            }
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(s.getBytes("UTF-8"));
            final byte[] digest = instance.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                sb.append(String.format("", digest[i]));
            }
            final String string = sb.toString();
            MethodBeat.o(9467);
            return string;
        }
        catch (Exception ex) {
            MethodBeat.o(9467);
            return null;
        }
    }
    
    public static String compressToBase64(final String s) {
        MethodBeat.i(9470);
        try {
            final byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(s.length()).array();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length());
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(s.getBytes("UTF-8"));
            gzipOutputStream.close();
            byteArrayOutputStream.close();
            final byte[] b = new byte[byteArrayOutputStream.toByteArray().length + 4];
            System.arraycopy(array, 0, b, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, b, 4, byteArrayOutputStream.toByteArray().length);
            final String string = Base64.encodeToString(b, 8);
            MethodBeat.o(9470);
            return string;
        }
        catch (Exception ex) {
            MethodBeat.o(9470);
            return "";
        }
    }
    
    public static String gzipToBase64(final String s) {
        MethodBeat.i(9471);
        if (isBlank(s)) {
            MethodBeat.o(9471);
            return "";
        }
        String result = "";
        try {
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(s.getBytes("utf-8"));
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            final byte[] buf = new byte[1024];
            while (true) {
                final int read = byteArrayInputStream.read(buf, 0, 1024);
                if (read == -1) {
                    break;
                }
                gzipOutputStream.write(buf, 0, read);
            }
            gzipOutputStream.flush();
            gzipOutputStream.close();
            final byte[] encode = Base64.encode(byteArrayOutputStream.toByteArray(), 2);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            byteArrayInputStream.close();
            result = new String(encode);
        }
        catch (Exception ex) {}
        MethodBeat.o(9471);
        return result;
    }
}
