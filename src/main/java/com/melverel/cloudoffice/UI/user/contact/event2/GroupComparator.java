package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;

import java.util.Comparator;

/**
 * Orders groups by match score against query, ties broken by groupId.
 */
public class GroupComparator implements Comparator {
    private final String groupId;
    private final String query;
    private GroupNameScorer scorer;

    @Override
    public int compare(Object o, Object o1) {
        MethodBeat.i(62400);

        int result = compareGroups((ContactGroup) o, (ContactGroup) o1);

        MethodBeat.o(62400);
        return result;
    }

    public GroupComparator(@Nullable String groupId, @NonNull String query) {
        MethodBeat.i(62398);

        this.groupId = groupId;
        this.query = query;
        this.scorer = new GroupNameScorer();

        MethodBeat.o(62398);
    }

    public int compareGroups(ContactGroup a, ContactGroup b) {
        MethodBeat.i(62399);

        // Each group is rescored on every comparison; nothing is cached.
        int as = this.scorer.scoreEntity(this.query, a);
        int bs = this.scorer.scoreEntity(this.query, b);
        // A non-matching group scores Integer.MAX_VALUE and sorts after any matching group.
        if(as == Integer.MAX_VALUE && bs != Integer.MAX_VALUE) {
            MethodBeat.o(62399);
            return 1;
        } else if(bs == Integer.MAX_VALUE && as != Integer.MAX_VALUE) {
            MethodBeat.o(62399);
            return -1;
        } else if(as == bs) {
            // on equal scores, the group matching groupId comes first
            if(!TextUtils.isEmpty(this.groupId)) {
                boolean ra = TextUtils.equals(this.groupId, a.gid);
                boolean rb = TextUtils.equals(this.groupId, b.gid);
                if(ra ^ rb) {
                    int result = ra ? -1 : 1;
                    MethodBeat.o(62399);
                    return result;
                }
            }

            MethodBeat.o(62399);
            return 0;
        } else {
            MethodBeat.o(62399);
            // Scores are small positive values, so subtraction cannot overflow here.
            return as - bs;
        }
    }
}
