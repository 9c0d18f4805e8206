package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactNameScorer extends MatchScorer<CloudContact> {
    /**
     * Returns the best (lowest) score over name, user id, header and full characters and mobiles;
     * Integer.MAX_VALUE means no match.
     */
    public int scoreEntity(String key, CloudContact contact) {
        MethodBeat.i(62444);


        if(key == null || TextUtils.isEmpty(key.trim()) || contact == null) {
            MethodBeat.o(62444);
            return Integer.MAX_VALUE;
        }

        List<Integer> scores = new ArrayList<>(5);

        int temp = scoreMatch(contact.getUserName(), key, 1, 2, 3, 4);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        // User id uses 1 for both of the first two ranks, so an id hit can tie a name's best
        // match.
        temp = scoreMatch(contact.getUserId(), key, 1, 1, 3, 4);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        temp = scoreMatch(contact.getHeaderCharacter(), key, 5, 5, 7, 9);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }

        temp = scoreMatch(contact.getAllCharacter(), key, 6, 6, 8, 10);
        if(temp != Integer.MAX_VALUE) {
            scores.add(temp);
        }
        // only the first matching mobile number counts
        String[] mobiles = contact.getMobiles();
        if(mobiles != null && mobiles.length > 0) {
            for(String m : mobiles) {
                // Mobile matches score 11 to 15, below every name-based match.
                temp = scoreMatch(m, key, 11, 11, 13, 15);
                if(temp != Integer.MAX_VALUE) {
                    scores.add(temp);
                    break;
                }
            }
        }

        if(scores.isEmpty()) {
            MethodBeat.o(62444);
            return Integer.MAX_VALUE;
        } else {
            Collections.sort(scores);
            int score = scores.get(0);
            MethodBeat.o(62444);
            return score;
        }
    }
}
