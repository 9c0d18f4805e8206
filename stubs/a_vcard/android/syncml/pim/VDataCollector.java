/*
 * Part of the stand-in for the a_vcard library (a_vcard.android.syncml.pim), which no registry serves:
 * the common work of a VBuilder. It gathers one property's name, groups, parameters and values, decodes
 * QUOTED-PRINTABLE (in the CHARSET parameter, else UTF-8) and BASE64 values, and hands the finished
 * property to the subclass.
 */
package a_vcard.android.syncml.pim;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class VDataCollector implements VBuilder {

    private String mName;
    private Set<String> mGroups;
    private Set<String> mTypes;
    private Map<String, String> mParams;
    private List<String> mValues;
    private String mParamName;
    private String mDefaultCharset = "UTF-8";

    /** The charset of QUOTED-PRINTABLE values that name no CHARSET parameter. */
    public void setDefaultCharset(String charset) {
        if (charset != null) {
            mDefaultCharset = charset;
        }
    }

    protected abstract void onStartRecord(String type);

    protected abstract void onEndRecord();

    /** A finished property: name, joined value, single values, BASE64 bytes, named params, types, groups. */
    protected abstract void onProperty(String name, String value, List<String> values, byte[] bytes,
                                       Map<String, String> params, Set<String> types, Set<String> groups);

    @Override
    public void start() {
    }

    @Override
    public void end() {
    }

    @Override
    public void startRecord(String type) {
        onStartRecord(type);
    }

    @Override
    public void endRecord() {
        onEndRecord();
    }

    @Override
    public void startProperty() {
        mName = null;
        mGroups = new HashSet<>();
        mTypes = new HashSet<>();
        mParams = new HashMap<>();
        mValues = new ArrayList<>();
        mParamName = null;
    }

    @Override
    public void propertyGroup(String group) {
        mGroups.add(group);
    }

    @Override
    public void propertyName(String name) {
        mName = name;
    }

    @Override
    public void propertyParamType(String type) {
        mParamName = type;
    }

    @Override
    public void propertyParamValue(String value) {
        if (mParamName == null || "TYPE".equalsIgnoreCase(mParamName)) {
            for (String t : value.split(",")) {
                if (!t.trim().isEmpty()) {
                    mTypes.add(t.trim().toUpperCase(Locale.US));
                }
            }
        } else {
            mParams.put(mParamName.toUpperCase(Locale.US), value);
        }
        mParamName = null;
    }

    @Override
    public void propertyValues(List<String> values) {
        mValues.addAll(values);
    }

    @Override
    public void endProperty() {
        String encoding = mParams.get("ENCODING");
        String charset = mParams.get("CHARSET");
        byte[] bytes = null;
        List<String> values = new ArrayList<>();
        if (encoding != null && (encoding.equalsIgnoreCase("BASE64") || encoding.equalsIgnoreCase("B"))) {
            StringBuilder all = new StringBuilder();
            for (String v : mValues) {
                all.append(v);
            }
            try {
                bytes = android.util.Base64.decode(all.toString().replaceAll("\\s", ""), android.util.Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                bytes = null;
            }
            values.add(all.toString());
        } else if (encoding != null && encoding.equalsIgnoreCase("QUOTED-PRINTABLE")) {
            for (String v : mValues) {
                values.add(decodeQuotedPrintable(v, charset == null ? mDefaultCharset : charset));
            }
        } else {
            values.addAll(mValues);
        }
        onProperty(mName, String.join(";", values), values, bytes, mParams, mTypes, mGroups);
    }

    static String decodeQuotedPrintable(String text, String charset) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '=' && isHex(text, i + 1) && isHex(text, i + 2)) {
                out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '=') {
                // a soft line break left over: drop it
            } else {
                byte[] raw = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                out.write(raw, 0, raw.length);
            }
        }
        try {
            return new String(out.toByteArray(), charset);
        } catch (UnsupportedEncodingException e) {
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static boolean isHex(String s, int i) {
        return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
    }
}
