package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Comparator;

public class TGroupSearchComparator implements Comparator<Tgroup> {
    private final String searchText;
    private final String priorityQuery;
    private TGroupMatcher matcher;

    @Override
    public int compare(Tgroup lhs, Tgroup rhs) {
        MethodBeat.i(62428);
        int result = compareTgroups(lhs, rhs);
        MethodBeat.o(62428);
        return result;
    }

    public TGroupSearchComparator(@Nullable String priorityQuery, @NonNull String searchText) {
        MethodBeat.i(62426);
        this.priorityQuery = priorityQuery;
        this.searchText = searchText;
        matcher = new TGroupMatcher();
        MethodBeat.o(62426);
    }

    public int compareTgroups(Tgroup l, Tgroup r) {
        MethodBeat.i(62427);
        // The same instance or an equal id counts as equal, regardless of score.
        if (l == r || l.getId().equals(r.getId())) {
            MethodBeat.o(62427);
            return 0;
        }
        int lshSort = matcher.matchScore(searchText, l);
        int rshSort = matcher.matchScore(searchText, r);
        Logger.debug("TGroupSearchComparator l name=" + l.getName() + " lshSort=" + lshSort + " r name=" + r.getName() + " rshSort=" + rshSort);

        // A side that does not match (Integer.MAX_VALUE) sorts after a side that matches;
        // two non-matching sides count as equal.
        if (lshSort == Integer.MAX_VALUE) {
            MethodBeat.o(62427);
            return rshSort == Integer.MAX_VALUE ? 0 : 1;
        }
        if (rshSort == Integer.MAX_VALUE) {
            MethodBeat.o(62427);
            return -1;
        }

        int value;
        if (lshSort == rshSort) {
            // on equal rank, the group matching priorityQuery comes first
            if (!TextUtils.isEmpty(priorityQuery)) {
                boolean lhsMatchesPriorityQuery = TextUtils.equals(priorityQuery, l.getSearchKey());
                boolean rhsMatchesPriorityQuery = TextUtils.equals(priorityQuery, r.getSearchKey());
                // Only when exactly one of the two groups has a search key equal to priorityQuery
                // does that group come first.
                if (lhsMatchesPriorityQuery ^ rhsMatchesPriorityQuery) {
                    value = lhsMatchesPriorityQuery ? -1 : 1;
                    MethodBeat.o(62427);
                    return value;
                }
            }
            MethodBeat.o(62427);
            return 0;
        }

        // Scores here are between 1 and 10, so the subtraction cannot overflow.
        value = lshSort - rshSort;
        MethodBeat.o(62427);
        return value;
    }
}
