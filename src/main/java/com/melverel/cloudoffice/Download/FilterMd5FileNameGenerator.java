package com.melverel.cloudoffice.Download;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 过滤 URL 中的 u、s、t 参数后，以 MD5 生成文件名
 */
public class FilterMd5FileNameGenerator implements FileNameGenerator {

    private UrlConverter urlConverter;

    public FilterMd5FileNameGenerator() {
        MethodBeat.i(91836);
        urlConverter = new UrlConverter();
        MethodBeat.o(91836);
    }

    @Override
    public String generateName(String imageUri) {
        MethodBeat.i(91837);
        Logger.debug("FilterMd5FileNameGenerator imageUri=" + imageUri);
        String filter = filterQuery(imageUri);
        Logger.debug("FilterMd5FileNameGenerator filter=" + filter);
        Logger.debug("FilterMd5FileNameGenerator ===========================");
        // getBytes uses the platform default charset, so the same URI hashes the same way only
        // while that charset is unchanged.
        byte[] md5 = md5(filter.getBytes());
        // The digest is read as a signed number, and abs makes it non-negative so the base-36 text
        // has no minus sign. The name length varies because leading zeros are dropped.
        BigInteger bi = new BigInteger(md5).abs();

        // Base 36 uses only digits and lowercase letters, which keeps the name usable as a file
        // name.
        String name = bi.toString(36);
        MethodBeat.o(91837);
        return name;
    }

    private byte[] md5(byte[] data) {
        MethodBeat.i(91838);
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            hash = digest.digest();
        }
        catch (NoSuchAlgorithmException e) {
        }
        MethodBeat.o(91838);
        return hash;
    }

    private String filterQuery(String imageUri) {
        MethodBeat.i(91839);
        // URIs with no query, and null, are returned unchanged without conversion. A null then
        // fails at getBytes in generateName.
        if (imageUri != null && imageUri.contains("?")) {
            String[] s = imageUri.split("\\?");
            if (s.length > 0) {

                String httpFile = s[0];
                String query = s.length > 1 ? s[1] : "";

                StringBuilder builder = new StringBuilder(httpFile);
                builder.append("?");

                // Parameters are dropped only when the query has several of them. A single u=, s=
                // or t= parameter is kept as it is.
                if (query.contains("&")) {
                    String[] querys = query.split("&");
                    for (String q : querys) {
                        if (!(q.startsWith("u=") || q.startsWith("s=") || q.startsWith("t="))) {
                            // Every kept parameter is preceded by "&", so "a?x=1&u=2" becomes
                            // "a?&x=1".
                            builder.append("&");
                            builder.append(q);
                        }
                    }
                }
                else {
                    builder.append(query);
                }

                String convertUri = convertUrl(builder.toString());
                MethodBeat.o(91839);
                return convertUri;
            }
        }
        MethodBeat.o(91839);
        return imageUri;
    }

    public String convertUrl(String uri) {
        MethodBeat.i(91840);
        String path = urlConverter.convertUrl(uri);
        MethodBeat.o(91840);
        return path;
    }
}
