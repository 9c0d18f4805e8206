package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Stores one integer per key built from str; an unset key reads as 1.
 */
public class GroupAuthPrefs extends PreferenceStore{
    public GroupAuthPrefs(String str) {
        super(str);
    }

    public void setGroupAuthentication(int i, String str) {
        MethodBeat.i(90296);
        this.editor.putInt(buildQualifiedKey("group_authention", str), i).commit();
        MethodBeat.o(90296);
    }

    public int getGroupAuthentication(String str) {
        MethodBeat.i(90297);
        int i = this.prefs.getInt(buildQualifiedKey("group_authention", str), 1);
        MethodBeat.o(90297);
        return i;
    }

    /** The authentication state stored for the group (setGroupAuthentication); 1 when unset. */
    public int getAuthStatus(String gid) {
        return getGroupAuthentication(gid);
    }
}
