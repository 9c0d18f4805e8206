package com.melverel.cloudoffice.UI.user.contact.event2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.Comparator;

public class SearchResultComparator implements Comparator<MessageListItem> {

    private TGroupSearchComparator groupComparator;

    @Override
    public int compare(MessageListItem lhs, MessageListItem rhs) {
        MethodBeat.i(62408);
        int result = compareResults(lhs, rhs);
        MethodBeat.o(62408);
        return result;
    }

    public SearchResultComparator(@Nullable String priorityQuery, @NonNull final String searchText) {
        MethodBeat.i(62406);
        this.groupComparator = new TGroupSearchComparator(priorityQuery, searchText);
        MethodBeat.o(62406);
    }

    /**
     * Every item's getData() must be a Tgroup; any other type throws ClassCastException.
     */
    public int compareResults(MessageListItem l, MessageListItem r) {
        MethodBeat.i(62407);
        int value = this.groupComparator.compareTgroups((Tgroup) l.getData(), (Tgroup) r.getData());
        MethodBeat.o(62407);
        return value;
    }
}
