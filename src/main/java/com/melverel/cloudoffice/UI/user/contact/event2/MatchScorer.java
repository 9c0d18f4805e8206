package com.melverel.cloudoffice.UI.user.contact.event2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Evaluates how well a candidate string matches the search query. The ranking follows this priority order:
 * <ol>
 * <li>Exact match</li>
 * <li>Case-insensitive exact match</li>
 * <li>Prefix match</li>
 * <li>Substring match</li>
 * </ol>
 * Returns {@link Integer#MAX_VALUE} when nothing matches.
 */
public abstract class MatchScorer<T> {



    /**
     * Lower rank is better. The query is expected to be lower-case already, because the prefix and
     * contains tests lower-case only the candidate. A null candidate never matches.
     */
    protected static int scoreMatch(@Nullable String candidate, @NonNull String normalizedQuery,
                                    int exactRank, int caseInsensitiveExactRank,
                                    int prefixRank, int containsRank) {
        if (candidate == null) {
            return Integer.MAX_VALUE;
        }

        if (candidate.equals(normalizedQuery)) {
            return exactRank;
        }
        if (candidate.equalsIgnoreCase(normalizedQuery)) {
            return caseInsensitiveExactRank;
        }
        // Lower-cases with the default locale.
        String lowerCandidate = candidate.toLowerCase();
        if (lowerCandidate.startsWith(normalizedQuery)) {
            return prefixRank;
        }
        if (lowerCandidate.contains(normalizedQuery)) {
            return containsRank;
        }
        return Integer.MAX_VALUE;
    }
}
