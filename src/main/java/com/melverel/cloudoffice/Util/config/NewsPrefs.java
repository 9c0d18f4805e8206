package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Counters and id lists per key; most methods scope the key to the current user from AccountUtil.
 */
public class NewsPrefs extends PreferenceStore {
    public NewsPrefs(String str) {
        super(str);
    }

    /**
     * The argument order differs from the key order: str3 is the first part of the key, followed
     * by str and then str2.
     */
    public boolean setCount(String str, String str2, String str3, int i) {
        MethodBeat.i(90271);
        // The editor is committed twice; the returned value comes from the second commit.
        this.editor.putInt(buildScopedKey(str3, str, str2), i).commit();
        boolean commit = this.editor.commit();
        MethodBeat.o(90271);
        return commit;
    }

    public int getCount(String str, String str2, String str3) {
        MethodBeat.i(90272);
        int i = this.prefs.getInt(buildScopedKey(str3, str, str2), 0);
        MethodBeat.o(90272);
        return i;
    }

    public void setLastNewsIds(String str, String str2) {
        MethodBeat.i(90273);
        this.editor.putString(buildScopedKey("last_news_ids", str, AccountUtil.getUserId()), str2);
        this.editor.commit();
        MethodBeat.o(90273);
    }

    public String getLastNewsIds(String str) {
        MethodBeat.i(90274);
        String string = this.prefs.getString(buildScopedKey("last_news_ids", str, AccountUtil.getUserId()), null);
        MethodBeat.o(90274);
        return string;
    }

    /**
     * Reads the key that setNewsCount writes, with str2 first, then str, then the current user id;
     * 0 when unset.
     */
    public int getNewsCount(String str, String str2) {
        MethodBeat.i(90275);
        int i = this.prefs.getInt(buildScopedKey(str2, str, AccountUtil.getUserId()), 0);
        MethodBeat.o(90275);
        return i;
    }

    public void setNewsCount(String str, String str2, int i) {
        MethodBeat.i(90276);
        this.editor.putInt(buildScopedKey(str2, str, AccountUtil.getUserId()), i).commit();
        MethodBeat.o(90276);
    }
}
