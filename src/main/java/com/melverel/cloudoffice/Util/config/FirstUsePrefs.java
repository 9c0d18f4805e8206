package com.melverel.cloudoffice.Util.config;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 本类用于记录首次使用
 */
public class FirstUsePrefs extends PreferenceStore {
    public FirstUsePrefs(String namespace) {
        super(namespace);
    }

    public boolean hasAccount(String uid) {
        MethodBeat.i(90221);
        // Test-and-clear: the first call per uid returns true and writes false, so every later
        // call returns false.
        boolean b = prefs.getBoolean(isAdminOf(uid), true);
        if (b) {
            // Written with commit so the flag is on disk before the method returns.
            editor.putBoolean(isAdminOf(uid), false).commit();
        }
        MethodBeat.o(90221);
        return b;
    }

    @Override
    String isAdminOf(String uid) {
        MethodBeat.i(90222);
        // Adds a "FirstUsed" prefix before the base scoping, so these keys stay apart from other
        // keys the base builds from the same text.
        String key = super.isAdminOf("FirstUsed" + uid);
        MethodBeat.o(90222);
        return key;
    }

    public void setFlag210(boolean first) {
        MethodBeat.i(90223);
        // The number becomes part of the key, for example "210" becomes "FirstUsed210" before base
        // scoping.
        editor.putBoolean(isAdminOf("210"), first).commit();
        MethodBeat.o(90223);
    }

    public void setFlag209(boolean first) {
        MethodBeat.i(90224);
        editor.putBoolean(isAdminOf("209"), first).commit();
        MethodBeat.o(90224);
    }

    public void setFlag208(boolean first) {
        MethodBeat.i(90225);
        editor.putBoolean(isAdminOf("208"), first).commit();
        MethodBeat.o(90225);
    }

    public void setFlag207(boolean first) {
        MethodBeat.i(90226);
        editor.putBoolean(isAdminOf("207"), first).commit();
        MethodBeat.o(90226);
    }

    public void setFlag206(boolean first) {
        MethodBeat.i(90227);
        editor.putBoolean(isAdminOf("206"), first).commit();
        MethodBeat.o(90227);
    }

    public void setFlag205(boolean first) {
        MethodBeat.i(90228);
        editor.putBoolean(isAdminOf("205"), first).commit();
        MethodBeat.o(90228);
    }

    public void setFlag204(boolean first) {
        MethodBeat.i(90229);
        editor.putBoolean(isAdminOf("204"), first).commit();
        MethodBeat.o(90229);
    }

    public void setFlag203(boolean first) {
        MethodBeat.i(90230);
        editor.putBoolean(isAdminOf("203"), first).commit();
        MethodBeat.o(90230);
    }

    public void setFlag202(boolean first) {
        MethodBeat.i(90231);
        editor.putBoolean(isAdminOf("202"), first).commit();
        MethodBeat.o(90231);
    }

    public void setFlag201(boolean first) {
        MethodBeat.i(90232);
        editor.putBoolean(isAdminOf("201"), first).commit();
        MethodBeat.o(90232);
    }

    /**
     * Needs at least ten entries, or it throws ArrayIndexOutOfBoundsException; extra entries are
     * ignored.
     */
    public void setFlagsFromArray(int[] flags) {
        MethodBeat.i(90233);
        // A zero entry stores true and any other value stores false. For example, {0,1,...} sets
        // flag 201 to true and flag 202 to false.
        setFlag201(flags[0] == 0);
        setFlag202(flags[1] == 0);
        setFlag203(flags[2] == 0);
        setFlag204(flags[3] == 0);
        setFlag205(flags[4] == 0);
        setFlag206(flags[5] == 0);
        setFlag207(flags[6] == 0);
        setFlag208(flags[7] == 0);
        setFlag209(flags[8] == 0);
        // Each setter commits on its own, so a failure partway leaves the earlier flags already
        // written.
        setFlag210(flags[9] == 0);
        MethodBeat.o(90233);
    }

    public int getGuideState() {
        return prefs.getInt(isAdminOf("guide_state"), 0);
    }
}
