/*
 * Runs SubtitleParser.parse on small srt and ass texts and compares the filled map, keyed by whole
 * start seconds, with the expected one. A format other than these two leaves the map untouched.
 */
package com.melverel.cloudoffice.UI.File.video.subtitle;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video player's subtitles: an srt or ass text becomes a map from second to the text shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubtitleParserTest {

    @Test
    public void srtCuesMapToTheirStartSecondsAndAGapClearsTheText() throws Exception {
        // Cue 1 spans 1 s to 3.5 s over two lines; cue 2 spans 6 s to 7 s and carries a {b} tag.
        String srt = "1\n00:00:01,000 --> 00:00:03,500\nHello\nWorld\n\n"
                + "2\n00:00:06,000 --> 00:00:07,000\n{b}Bye\n\n";
        Map<Integer, String> subtitles = new TreeMap<>();
        new SubtitleParser().parse(subtitles, srt, "srt");
        Map<Integer, String> expected = new TreeMap<>();
        expected.put(1, "Hello<br/>World");
        // Cue 1 ends at 3.5 s, which truncates to key 3 with empty text; the last cue's end at 7 s
        // gets no key.
        expected.put(3, "");
        expected.put(6, "Bye");
        assertEquals(expected, subtitles);
    }

    @Test
    public void assDialogueLinesDropTheirStyleTags() throws Exception {
        String ass = "[Events]\n"
                + "Dialogue: 0,0:00:02.00,0:00:04.00,Default,NTP,0000,0000,0000,,{\\i1}One\\NTwo\n";
        Map<Integer, String> subtitles = new TreeMap<>();
        new SubtitleParser().parse(subtitles, ass, "ass");
        Map<Integer, String> expected = new TreeMap<>();
        // The ass case yields an empty entry at 0 and none at the cue's 4 s end; {\i1} is dropped
        // and \N becomes <br/>.
        expected.put(0, "");
        expected.put(2, "One<br/>Two");
        assertEquals(expected, subtitles);
    }

    @Test
    public void otherFormatsAddNothing() throws Exception {
        Map<Integer, String> subtitles = new TreeMap<>();
        new SubtitleParser().parse(subtitles, "1\n00:00:01,000 --> 00:00:02,000\nHi\n", "vtt");
        assertEquals(0, subtitles.size());
    }
}
