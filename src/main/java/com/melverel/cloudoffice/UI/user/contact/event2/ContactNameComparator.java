package com.melverel.cloudoffice.UI.user.contact.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.Comparator;

/**
 * Orders contacts by match score against query; ties prefer the contact whose gid equals
 * currentId.
 */
public class ContactNameComparator implements Comparator {
    private final String currentId;
    private final String query;
    private ContactNameScorer scorer;

    public ContactNameComparator(@Nullable String currentId, @NonNull String query) {
        MethodBeat.i(62418);


        this.currentId = currentId;
        this.query = query;
        this.scorer = new ContactNameScorer();

        MethodBeat.o(62418);
    }

    @Override
    public int compare(Object a, Object b) {
        MethodBeat.i(62420);

        int c = compareContacts((CloudContact) a, (CloudContact) b);
        MethodBeat.o(62420);
        return c;
    }

    public int compareContacts(CloudContact a, CloudContact b) {
        MethodBeat.i(62419);

        int as = this.scorer.scoreEntity(this.query, a);
        int bs = this.scorer.scoreEntity(this.query, b);
        // A contact that does not match (score Integer.MAX_VALUE) sorts after one that does.
        if(as == Integer.MAX_VALUE && bs != Integer.MAX_VALUE) {
            MethodBeat.o(62419);
            return Integer.MAX_VALUE;
        } else if(bs == Integer.MAX_VALUE && as != Integer.MAX_VALUE) {
            MethodBeat.o(62419);
            return -Integer.MAX_VALUE;
        } else if(as == bs) {
            // on equal scores, the contact matching currentId comes first
            if(!TextUtils.isEmpty(this.currentId)) {
                boolean ra = TextUtils.equals(this.currentId, a.getGid());
                boolean rb = TextUtils.equals(this.currentId, b.getGid());
                if(ra ^ rb) {
                    int i = ra ? -1 : 1;
                    MethodBeat.o(62419);
                    return i;
                }
            }

            MethodBeat.o(62419);

            return 0;
        } else {
            MethodBeat.o(62419);

            // Lower score sorts first; values are small, so subtraction is safe from overflow.
            return as - bs;
        }
    }
}
