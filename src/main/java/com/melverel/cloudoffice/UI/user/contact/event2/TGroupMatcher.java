package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TGroupMatcher extends MatchScorer<Tgroup> {

    /**
     * Lower score is better: 1–4 are exact matches, 5–10 are prefix or substring matches.
     * Integer.MAX_VALUE means no match, including a null or blank query or a null group.
     */
    public int matchScore(String queryLowerCase, Tgroup tgroup) {
        MethodBeat.i(62415);
        if (queryLowerCase == null || TextUtils.isEmpty(queryLowerCase.trim()) || tgroup == null) {
            MethodBeat.o(62415);
            return Integer.MAX_VALUE;
        }

        List<Integer> rankList = new ArrayList<>(5);
        int exactScore = exactMatchRank(queryLowerCase, tgroup.getName(), tgroup.getShortSpell(), tgroup.getFullSpell());
        if (exactScore != Integer.MAX_VALUE) {
            rankList.add(exactScore);
        }

        int prefixScore = prefixMatchRank(queryLowerCase, tgroup.getName(), tgroup.getShortSpell(), tgroup.getFullSpell());
        if (prefixScore != Integer.MAX_VALUE) {
            rankList.add(prefixScore);
        }

        if (rankList.isEmpty()) {
            MethodBeat.o(62415);
            return Integer.MAX_VALUE;
        }
        // An exact score is always lower than any prefix score, so exactScore wins whenever it is
        // present.
        Collections.sort(rankList);
        // the lowest rank is the best match
        int value = rankList.get(0);
        MethodBeat.o(62415);
        return value;
    }

    public static int exactMatchRank(@NonNull final String queryText, @Nullable final String name, @Nullable final String lshSort, @Nullable final String fullSpell) {
        MethodBeat.i(62416);
        if (name == null) {
            MethodBeat.o(62416);
            return Integer.MAX_VALUE;
        }
        if (name.equals(queryText)) {
            MethodBeat.o(62416);
            return 1;
        }

        // A null short spell stops the search here, so a case-insensitive name match or a
        // full-spell match is not tried.
        if (null == lshSort) {
            MethodBeat.o(62416);
            return Integer.MAX_VALUE;
        }

        if (lshSort.equals(queryText)) {
            MethodBeat.o(62416);
            return 2;
        }

        if (name.equalsIgnoreCase(queryText)) {
            MethodBeat.o(62416);
            return 3;
        }

        if (fullSpell == null) {
            MethodBeat.o(62416);
            return Integer.MAX_VALUE;
        }

        if (fullSpell.equals(queryText)) {
            MethodBeat.o(62416);
            return 4;
        }
        MethodBeat.o(62416);
        return Integer.MAX_VALUE;
    }

    public static int prefixMatchRank(@NonNull final String queryText,
                                      @Nullable final String name,
                                      @Nullable final String lshSort,
                                      @Nullable final String fullSpell) {
        MethodBeat.i(62417);
        if (name == null) {
            MethodBeat.o(62417);
            return Integer.MAX_VALUE;
        }
        // Example: query "ab" against short spell "ABC" returns 6 when the name does not start
        // with "ab".
        final String loweredQueryText = queryText.toLowerCase();
        final String loweredName = name.toLowerCase();
        final String loweredLshSort = lshSort != null ? lshSort.toLowerCase() : null;
        final String loweredQuanPin = fullSpell != null ? fullSpell.toLowerCase() : null;

        if (loweredName.startsWith(loweredQueryText)) {
            MethodBeat.o(62417);
            return 5;
        }
        // A null short spell or full spell returns no match early, skipping the later contains
        // tests, including the name contains test.
        if (loweredLshSort == null) {
            MethodBeat.o(62417);
            return Integer.MAX_VALUE;
        }
        if (loweredLshSort.startsWith(loweredQueryText)) {
            MethodBeat.o(62417);
            return 6;
        }
        if (loweredQuanPin == null) {
            MethodBeat.o(62417);
            return Integer.MAX_VALUE;
        }
        if (loweredQuanPin.startsWith(loweredQueryText)) {
            MethodBeat.o(62417);
            return 7;
        }
        if (loweredName.contains(loweredQueryText)) {
            MethodBeat.o(62417);
            return 8;
        }
        if (loweredLshSort.contains(loweredQueryText)) {
            MethodBeat.o(62417);
            return 9;
        }
        if (loweredQuanPin.contains(loweredQueryText)) {
            MethodBeat.o(62417);
            return 10;
        }
        MethodBeat.o(62417);
        return Integer.MAX_VALUE;
    }
}
