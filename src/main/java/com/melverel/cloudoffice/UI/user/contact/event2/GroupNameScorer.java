package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupNameScorer extends MatchScorer<ContactGroup> {
    /**
     * Returns the lowest score among name, header characters and all characters; Integer.MAX_VALUE
     * means no match or a blank key or null group.
     */
    public int scoreEntity(String key, ContactGroup group) {
        MethodBeat.i(62405);

        if(key == null || TextUtils.isEmpty(key.trim()) || group == null) {
            MethodBeat.o(62405);
            return Integer.MAX_VALUE;
        }

        List<Integer> scores = new ArrayList<>(5);
        // Exact name matches rank best; header and full character matches use higher, weaker
        // ranges.
        int temp = scoreMatch(group.name, key, 1, 2, 3, 4);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        temp = scoreMatch(group.getHeaderCharacter(), key, 5, 5, 7, 9);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        temp = scoreMatch(group.getAllCharacter(), key, 6, 6, 8, 10);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        if(scores.isEmpty()) {
            MethodBeat.o(62405);
            return Integer.MAX_VALUE;
        } else {
            // lowest score is the best match
            Collections.sort(scores);
            int score = scores.get(0);
            MethodBeat.o(62405);
            return score;
        }
    }
}
