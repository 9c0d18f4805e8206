package com.melverel.cloudoffice.Util.locale;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;

public class OfficePreferences extends TrayPreferences {

    private static volatile OfficePreferences instance;

    public static OfficePreferences getInstance() {
        MethodBeat.i(89095);
        if (instance == null) {
            synchronized (OfficePreferences.class) {
                if (instance == null) {
                    // Always built from the application instance, so the singleton never holds an
                    // Activity context.
                    instance = new OfficePreferences(YYWCloudOfficeApplication.getInstance());
                }
            }
        }
        OfficePreferences officePreferences = instance;
        MethodBeat.o(89095);
        return officePreferences;
    }

    public OfficePreferences(@NonNull Context context) {
        // Tray module name "imported", version 1; onCreate runs when this module's storage is
        // first created.
        super(context, "imported", 1);
    }

    @Override
    protected void onCreate(int oldVersion) {
        MethodBeat.i(89096);
        super.onCreate(oldVersion);
        // Runs the SharedPreferences import once, when the module storage is created, not on every
        // start.
        registerTable();
        MethodBeat.o(89096);
    }

    /**
     * Imports the "res_setting" entry of the "shared_pref" SharedPreferences file.
     */
    private void registerTable() {
        MethodBeat.i(89097);
        migrate(
                new SharedPreferencesImport(getContext(), "shared_pref", "res_setting", null)
        );
        MethodBeat.o(89097);
    }

    private final static String OFFICE_LOCAL_LANGUAGE = "office_local_language";
    private final static String OFFICE_FONT_SIZE = "office_font_size_pref";

    /**
     * -1 marks "not read yet"; the stored value is read lazily on first access and cached.
     */
    private int localLanguage = -1;
    /**
     * 0 marks "not read yet"; a stored scale of 0 would be re-read on every call.
     */
    private float fontSize = 0;

    public void setLocalLanguage(int localLanguage) {
        MethodBeat.i(89098);
        this.localLanguage = localLanguage;
        put(OFFICE_LOCAL_LANGUAGE, localLanguage);
        MethodBeat.o(89098);
    }

    public int getLocalLanguage() {
        MethodBeat.i(89099);
        if (this.localLanguage == -1) {
            // Falls back to 0 when nothing is stored, which callers treat as following the system
            // language.
            this.localLanguage = getInt(OFFICE_LOCAL_LANGUAGE, 0);
        }
        int i = this.localLanguage;
        MethodBeat.o(89099);
        return i;
    }

    public void setFontSize(float fontSize) {
        MethodBeat.i(89100);
        this.fontSize = fontSize;
        put(OFFICE_FONT_SIZE, fontSize);
        MethodBeat.o(89100);
    }

    public float getFontSize() {
        MethodBeat.i(89101);
        if (this.fontSize == 0) {
            // Defaults to the standard scale when nothing is stored.
            this.fontSize = getFloat(OFFICE_FONT_SIZE, FontSize.STANDARD.getScale());
        }
        float f = this.fontSize;
        MethodBeat.o(89101);
        return f;
    }


}
