package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Singleton holding the smiley lookup maps, a list of smileys with their bitmaps, and one regex
 * that matches any smiley text.
 */
public class MsgSmileyParser {

    /**
     * Matched to smileyTexts by index: entry i is the group id for text i. The length must equal
     * the text array or construction throws.
     */
    public static final int[] smileyGroupIds = new int[]{
            2130837742, 2130837705, 2130837704, 2130837736, 2130837714, 2130837711, 2130837724,
            2130837719, 2130837720, 2130837709, 2130837745, 2130837703, 2130837715, 2130837740, 2130837738, 2130837727,
            2130837748, 2130837700, 2130837699, 2130837716, 2130837735, 2130837721, 2130837726, 2130837723, 2130837743,
            2130837717, 2130837747, 2130837710, 2130837741, 2130837708, 2130837707, 2130837713, 2130837722, 2130837725,
            2130837718, 2130837696, 2130837728, 2130837730, 2130837729, 2130837732, 2130837739, 2130837746, 2130837731,
            2130837698, 2130837737, 2130837706, 2130837702, 2130837733, 2130837734, 2130837712, 2130837701, 2130837695,
            2130837744, 2130837749, 2130837697
    };

    /**
     * Matched to smileyTexts by index. This order also sets the order of orderedSmileys.
     */
    public static final int[] smileyResIds = new int[]{
            2130837684, 2130837647, 2130837646, 2130837678, 2130837656, 2130837653, 2130837666,
            2130837661, 2130837662, 2130837651, 2130837687, 2130837645, 2130837657, 2130837682, 2130837680, 2130837669,
            2130837690, 2130837642, 2130837641, 2130837658, 2130837677, 2130837663, 2130837668, 2130837665, 2130837685,
            2130837659, 2130837689, 2130837652, 2130837683, 2130837650, 2130837649, 2130837655, 2130837664, 2130837667,
            2130837660, 2130837638, 2130837670, 2130837672, 2130837671, 2130837674, 2130837681, 2130837688, 2130837673,
            2130837640, 2130837679, 2130837648, 2130837644, 2130837675, 2130837676, 2130837654, 2130837643, 2130837637,
            2130837686, 2130837691, 2130837639
    };
    public static final int[] smileyTcIds = new int[]{};
    public static final int[] smileyScIds = new int[]{};
    private static MsgSmileyParser instance;
    public String[] smileyTexts;
    public List<MsgSmileyParser$OrderSmiley> orderedSmileys = new ArrayList();
    public HashMap textToResId;
    public HashMap textToGroupId;
    public Pattern smileyPattern;
    private Context context;

    /**
     * Order matters: smileyTexts must be loaded first, because the maps and the pattern all read
     * it.
     */
    private MsgSmileyParser(Context context) {
        this.context = context;
        smileyTexts = this.context.getResources().getStringArray(2131492873);
        textToResId = buildSmileyMap();
        textToGroupId = buildGroupIdMap();
        smileyPattern = buildSmileyPattern();
    }

    /**
     * Only the first caller's context is kept. Contexts passed on later calls are ignored.
     */
    public static MsgSmileyParser getInstance(Context context) {
        if (instance == null)
            synchronized (MsgSmileyParser.class) {
                if (instance == null)
                    instance = new MsgSmileyParser(context);
            }
        return instance;
    }

    private HashMap buildSmileyMap() {
        int i = 0;
        // Lengths that differ would pair texts with the wrong ids, so construction stops here.
        if (smileyResIds.length != smileyTexts.length)
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        HashMap map1 = new HashMap(smileyTexts.length);
        HashMap map2 = new HashMap(smileyTexts.length);
        int j = 0;
        while (j < smileyTexts.length) {
            // If a text appears twice, the returned map keeps only the last resource id for it.
            map1.put(smileyTexts[j], smileyResIds[j]);
            map2.put(smileyResIds[j], smileyTexts[j]);
            j++;
        }
        int[] resIds = smileyResIds;
        int count = resIds.length;
        while (i < count) {
            int resId = resIds[i];
            // Each drawable must be a BitmapDrawable, or the cast throws ClassCastException. This
            // list is appended to on every call, not cleared.
            orderedSmileys.add(new MsgSmileyParser$OrderSmiley((String) map2.get(Integer.valueOf(resId)), resId, ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap()));
            i++;
        }
        return map1;
    }

    private HashMap buildGroupIdMap() {
        if (smileyGroupIds.length != smileyTexts.length)
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        HashMap map = new HashMap(smileyTexts.length);
        for (int i = 0; i < smileyTexts.length; i++)
            map.put(smileyTexts[i], smileyGroupIds[i]);
        return map;
    }

    private Pattern buildSmileyPattern() {
        int count;
        int index;
        StringBuilder builder = new StringBuilder(3 * smileyTexts.length);
        builder.append('(');
        String[] texts = smileyTexts;
        count = texts.length;
        index = 0;
        while (index < count) {
            // Quoting makes regex metacharacters inside smiley texts match literally.
            builder.append(Pattern.quote(texts[index]));
            builder.append('|');
            index++;
        }
        // Replaces the trailing '|' with ')'. For example, texts "a" and "b" give (\Qa\E|\Qb\E).
        // With no texts, the lone '(' becomes ')' and compile throws PatternSyntaxException.
        builder.replace(-1 + builder.length(), builder.length(), ")");
        // Alternatives are tried in array order, so when one text is a prefix of another, the one
        // listed earlier wins at that position.
        return Pattern.compile(builder.toString());
    }

    public HashMap getSmileyMap() {
        return this.textToResId;
    }

    public HashMap getGroupIdMap() {
        return this.textToGroupId;
    }
}
