package com.melverel.cloudoffice.UI.File.video.subtitle;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds a map from start time in whole seconds to display text, with lines joined by <br/>. One
 * instance keeps lastEndTime between cues, so it is not for concurrent use.
 */
public class SubtitleParser {
    private int lastEndTime = 0;
    private final String srtTimePattern = "\\d\\d:\\d\\d:\\d\\d[,\\.]\\d\\d\\d --> \\d\\d:\\d\\d:\\d\\d[,\\.]\\d\\d\\d";
    private final String assNewlinePattern = "(\\\\N\\{[\\S]+\\})";
    private final String assDialoguePattern = "Dialogue: (Marked=)?\\d,(\\d:\\d\\d:\\d\\d.\\d\\d),(\\d:\\d\\d:\\d\\d.\\d\\d),([^,].+),(NTP)?,[0-9]{1,4},[0-9]{1,4},[0-9]{1,4},,";
    private final String assStylePattern = "(\\{[^\\{]+\\})";

    public SubtitleParser() {

    }

    /**
     * Adds to the map the caller passes in; formats other than srt, ass and ssa add nothing.
     */
    public void parse(Map<Integer, String> subtitles, String srt, String format) throws IOException {
        MethodBeat.i(46855);
        // Reset so a gap marker from an earlier parse does not affect this one.
        lastEndTime = 0;
        // Encodes and decodes with the default charset, so this round trip keeps the text as it
        // is.
        InputStream is = new ByteArrayInputStream(srt.getBytes());
        InputStreamReader inputStreamReader = new InputStreamReader(is, Charset.defaultCharset());
        BufferedReader reader = new BufferedReader(inputStreamReader);

        if ("srt".equalsIgnoreCase(format)) {
            Pattern srtPattern = Pattern.compile("\\{.+?\\}");
            for (String t = reader.readLine(); t != null; t = reader.readLine()) {
                if (Pattern.matches(srtTimePattern, t)) {
                    String[] tmp = t.trim().split("-->");

                    //上面已经读取了一行
                    String content = reader.readLine();
                    if (content == null) {
                        content = "";
                    }

                    for (String line = reader.readLine(); !TextUtils.isEmpty(line); line = reader.readLine()) {
                        content += "<br/>" + line;
                    }

                    //删除字幕里面的特殊字符
                    Matcher mapMatch = srtPattern.matcher(content);
                    if (mapMatch.find()) {
                        content = mapMatch.replaceAll("");
                    }

                    int startTime = parseSrtTime(tmp[0]);
                    // A gap of more than one second after the previous cue stores an empty entry
                    // at the old end time to clear the shown text. Example: end 5, next start 8,
                    // so 5 maps to "".
                    if (startTime - lastEndTime > 1) {
                        subtitles.put(lastEndTime, "");
                    }
                    // Cues sharing a start second are merged instead of the later one replacing
                    // the earlier.
                    if (subtitles.get(startTime) != null) {
                        content = subtitles.get(startTime) + "<br/>" + content;
                    }
                    subtitles.put(startTime, content);
                    lastEndTime = parseSrtTime(tmp[1]);
                    // An end in the same second as the start is pushed one second on, so a
                    // following cue at that same second is not treated as a gap.
                    if (lastEndTime == startTime) {
                        lastEndTime = lastEndTime + 1;
                    }
                }
            }
        } else if ("ass".equalsIgnoreCase(format) || "ssa".equalsIgnoreCase(format)) {
            Pattern pattern = Pattern.compile(assDialoguePattern);
            for (String t = reader.readLine(); t != null; t = reader.readLine()) {
                Matcher matcher = pattern.matcher(t);
                // The match must reach up to the double comma before the text, so the cue text is
                // everything after the matched prefix.
                if (matcher.find()) {
                    String group = matcher.group(2);
                    String endTime = matcher.group(3);
                    String content = t.substring(matcher.group().length());
                    // The text is joined with <br/> only when the split gives exactly two parts;
                    // other counts leave it for the replaceAll below.
                    String[] split = content.split(assNewlinePattern);
                    if (split != null) {
                        if (split.length == 2) {
                            content = split[0] + "<br/>" + split[1];
                        }
                    }
                    int startTime = parseAssTime(group);
                    if (startTime - lastEndTime > 1) {
                        subtitles.put(lastEndTime, "");
                    }
                    try {
                        //剔除里面的特殊字符
                        content = content.replaceAll("(\\{\\\\r\\}){0,1}(\\\\N){1}", "<br/>").replaceAll(assStylePattern, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (subtitles.containsKey(startTime)) {
                        String previous = subtitles.get(startTime);
                        subtitles.put(startTime, previous + "<br/>" + content);
                    } else {
                        subtitles.put(startTime, content);
                    }
                    lastEndTime = parseAssTime(endTime);
                    if (lastEndTime == startTime) {
                        lastEndTime = lastEndTime + 1;
                    }
                }
            }
        }
        MethodBeat.o(46855);
    }


    /**
     * Parses h:mm:ss.cc into whole seconds, dropping the fraction; bad input gives 0. Example:
     * 0:01:05.50 gives 65.
     */
    private int parseAssTime(String t) {
        MethodBeat.i(46856);
        int second = 0;
        if (t.contains(":")) {
            String[] split = t.split(":");
            if (split.length == 3) {
                try {
                    int hour = Integer.parseInt(split[0]);
                    int minute = Integer.parseInt(split[1]);
                    int otherSecond = Integer.parseInt(split[2].split("\\.")[0]);
                    second = hour * 60 * 60 + minute * 60 + otherSecond;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodBeat.o(46856);
        return second;
    }


    /**
     * Returns whole seconds, so milliseconds are truncated. Example: 00:01:02,999 gives 62999 ms,
     * which becomes 62.
     */
    private int parseSrtTime(String t) {
        MethodBeat.i(46857);
        String[] split = t.split("[,\\.]");
        int ms = 0;
        if (split.length > 0) {
            String hourAndMinuteAndSecond = split[0].trim();
            if (hourAndMinuteAndSecond.contains(":")) {
                String[] split2 = hourAndMinuteAndSecond.split(":");
                if (split2.length == 3) {
                    try {
                        int hour = Integer.parseInt(split2[0]);
                        int minute = Integer.parseInt(split2[1]);
                        int second = Integer.parseInt(split2[2]);
                        ms = hour * 60 * 60 + minute * 60 + second;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ms = ms * 1000;
        if (split.length > 1) {
            String millisec = split[1].trim();
            int j = 0;
            try {
                j = Integer.parseInt(millisec);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ms += j;
        }
        MethodBeat.o(46857);
        return ms / 1000;
    }

}
