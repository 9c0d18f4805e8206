package com.melverel.cloudoffice.UI.Upgrade.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.FileUtils;

public class IdNamePair {
    private long secondId;
    private long firstId;
    private String firstName;
    private String secondName;

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public long getSecondId() {
        return secondId;
    }

    public long getFirstId() {
        return firstId;
    }

    /**
     * Builds an immutable pair; the fields have no setters, so create is the only way to fill
     * them.
     */
    public static IdNamePair create(long firstId, long secondId) {
        MethodBeat.i(41264);
        IdNamePair pair = new IdNamePair();
        pair.firstId = firstId;
        pair.secondId = secondId;
        // Both ids are byte counts rendered by FileUtils.formatSizeInMB, so each name is the
        // display text of its size and does not change if the id is later read alone.
        pair.firstName = FileUtils.formatSizeInMB(firstId);
        pair.secondName = FileUtils.formatSizeInMB(secondId);
        MethodBeat.o(41264);
        return pair;
    }
}
