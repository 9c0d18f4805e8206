package com.melverel.cloudoffice.UI.Message.builder;

import com.melverel.cloudoffice.Util.UrlParser;

public class UrlPathExtractor {

    protected String url;

    public UrlPathExtractor(String url) {
        this.url = url;
    }

    /**
     * Unwraps the "url" query parameter and drops any u=, s= or t= segments. It then strips the
     * scheme, the host ending in ".com/" and two more path parts. On any exception, or when fewer
     * than three parts remain, the input url is returned unchanged.
     */
    public String extractPath() {

        try {

            String internalUrl = UrlParser.parse(url).parseQuery().getParam("url");

            if (internalUrl.contains("?")) {
                String[] parts = internalUrl.split("\\?");

                // split always returns at least one element, so this check always passes. parts[1]
                // is only present when text follows the '?'.
                if (parts.length > 0) {
                    String urlValue = parts[0];
                    String queryValue = parts[1];

                    StringBuilder builder = new StringBuilder(urlValue);
                    builder.append("?");
                    if (queryValue.contains("&")) {
                        String[] querySegments = queryValue.split("&");
                        for (String segment : querySegments) {

                            if (segment.startsWith("u=") || segment.startsWith("s=") || segment.startsWith("t=")) {
                                continue;
                            }

                            // Every kept segment is prefixed with '&', so the result reads
                            // "path?&a=1". The first separator is left doubled.
                            builder.append("&");
                            builder.append(segment);
                        }
                    } else {
                        builder.append(queryValue);
                    }

                    internalUrl = builder.toString();
                }
            }

            // 匹配域
            String rootOrigin = internalUrl.replaceFirst("((?i)(https?)://)([a-zA-Z0-9_-]+\\.)+(com/)", "");

            // With a limit of 3, everything after the second '/' stays in one piece. For example
            // "a/b/c/d" splits into "a", "b" and "c/d", and this returns "c/d".
            String[] segments = rootOrigin.split("/", 3);

            if (segments.length > 2) {
                return segments[2];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
