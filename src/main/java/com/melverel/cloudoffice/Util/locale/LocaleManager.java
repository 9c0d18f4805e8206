package com.melverel.cloudoffice.Util.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import net.grandcentrix.tray.core.OnTrayPreferenceChangeListener;
import net.grandcentrix.tray.core.TrayItem;

public class LocaleManager {

    private static volatile LocaleManager instance;
    public static final Locale HK_LOCALE = new Locale("zh", "HK");

    public static LocaleManager getInstance(Context context) {
        MethodBeat.i(89102);
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager(context);
                }
            }
        }
        LocaleManager instance = LocaleManager.instance;
        MethodBeat.o(89102);
        return instance;
    }

    public boolean isEnglish() {
        MethodBeat.i(89103);
        Locale selectedLocale = getSelectedLocale();
        // Identity checks only match these exact constants; other English locales fall through to
        // the string compare.
        boolean z = selectedLocale == Locale.ENGLISH || selectedLocale == Locale.US || selectedLocale == Locale.UK || new Locale("en_US").toString().equalsIgnoreCase(selectedLocale.toString());
        MethodBeat.o(89103);
        return z;
    }

    private OfficePreferences preferences;
    private Context appContext;
    private Locale currentLocale;
    private float fontScale;
    /**
     * Keys are exact float scales; lookups only hit when the stored scale equals one of these
     * values bit for bit.
     */
    private static HashMap<Float, Float> fontSizeMap = new HashMap<>();

    static {
        MethodBeat.i(89124);
        fontSizeMap.put(0.88f, 32F);
        fontSizeMap.put(1.0f, 32F);
        fontSizeMap.put(1.16f, 35F);
        fontSizeMap.put(1.22f, 40F);
        fontSizeMap.put(1.3f, 42F);
        MethodBeat.o(89124);
    }

    private LocaleManager(@NonNull Context context) {
        MethodBeat.i(89104);
        this.appContext = context.getApplicationContext();
        this.preferences = OfficePreferences.getInstance();
        MethodBeat.o(89104);
    }

    public void init() {
        MethodBeat.i(89105);
        if (this.preferences != null) {
            // The listener re-applies locale and font scale to the application context whenever a
            // stored preference changes.
            this.preferences.registerOnTrayPreferenceChangeListener(prefsListener);
        }
        // Legacy values are migrated before the context is first wrapped, so the first wrap
        // already sees them.
        applySavedFontSize();
        applySavedLanguage();
        wrapContext(appContext, true);
        MethodBeat.o(89105);
    }

    public Context wrapContext(Context context, boolean force) {
        MethodBeat.i(89106);
        Resources resources = context.getResources();
        applyLocale(resources, force);
        applyFontScale(resources, force);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the configuration is only carried into the new context; the
            // shared Resources object is still edited in place by applyLocale and applyFontScale.
            context = context.createConfigurationContext(resources.getConfiguration());
        } else {
            // Below API 24 the changed configuration is pushed into the existing Resources as
            // well.
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(resources.getConfiguration());
            }
        }
        MethodBeat.o(89106);
        return context;
    }

    public boolean applyFontScale(Resources resources, boolean force) {
        MethodBeat.i(89107);
        if (resources == null) {
            MethodBeat.o(89107);
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        float cardFontScale = configuration.fontScale;
        float fontScale = this.fontScale;
        // The scale is cached after the first read; force re-reads it so a changed preference
        // takes effect.
        if (fontScale == 0 || force) {
            fontScale = getFontSize();
            this.fontScale = fontScale;
        }
        // Returns false when the configuration already has this scale, meaning nothing changed.
        if (cardFontScale == fontScale) {
            MethodBeat.o(89107);
            return false;
        }
        configuration.fontScale = fontScale;
        MethodBeat.o(89107);
        return true;
    }

    public boolean applyLocale(Resources resources, boolean force) {
        MethodBeat.i(89108);
        if (resources == null) {
            MethodBeat.o(89108);
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        Locale cardLocale = configuration.locale;
        // Index 0 means "follow system", so the application's system locale is used instead of
        // getSelectedLocale.
        if (this.preferences.getLocalLanguage() == 0) {
            this.currentLocale = YYWCloudOfficeApplication.getInstance().getSystemLocale();
        } else {
            this.currentLocale = getSelectedLocale();
        }
        // Locales are compared by their string form; an equal string leaves the configuration
        // untouched.
        if (cardLocale.toString().equals(currentLocale.toString())) {
            MethodBeat.o(89108);
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(currentLocale));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(currentLocale);
        } else {
            configuration.locale = currentLocale;
        }
        MethodBeat.o(89108);
        return true;
    }

    public void applySavedLanguage() {
        MethodBeat.i(89109);
        if (appContext != null) {
            int language = SettingManager.getInstance().getGlobalSettings().getLegacyLanguage();
            // 0 means no legacy value; a non-zero one is moved into the new preferences and then
            // cleared so it migrates once.
            if (language != 0) {
                setLanguageIndex(language);
                SettingManager.getInstance().getGlobalSettings().clearLegacyLanguage();

            }
        }
        MethodBeat.o(89109);
    }

    public void applySavedFontSize() {
        MethodBeat.i(89110);
        if (appContext != null) {
            float fontSize = ThemeHelper.getAccountFloat();
            // Only a non-standard scale is migrated, so a legacy value equal to STANDARD is
            // neither copied nor cleared.
            if (fontSize != FontSize.STANDARD.getScale()) {
                setFontSize(fontSize);
                SettingManager.getInstance().getGlobalSettings().clearLegacyFontSize();
            }
        }
        MethodBeat.o(89110);
    }

    public void setLanguageIndex(int language) {
        MethodBeat.i(89111);
        this.preferences.setLocalLanguage(language);
        MethodBeat.o(89111);
    }

    public void setLanguage(String language) {
        MethodBeat.i(89112);
        if (TextUtils.isEmpty(language)) {
            MethodBeat.o(89112);
            return;
        } else {
            setLanguageIndex(languageToIndex(language));
            MethodBeat.o(89112);
        }
    }

    public int getLanguageIndex() {
        MethodBeat.i(89113);
        int localLanguage = this.preferences.getLocalLanguage();
        MethodBeat.o(89113);
        return localLanguage;
    }

    public int languageToIndex(String language) {
        MethodBeat.i(89114);
        // 65535 is the no-match marker; any code other than the four known ones maps to index 0,
        // the system language.
        char match = 65535;
        // The hashCode switch only narrows the candidate; equals confirms the match, so a
        // colliding string is not mistaken for a known code.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    match = 3;
                    break;
                }
                break;
            case 3886:
                if (language.equals("zh")) {
                    match = 0;
                    break;
                }
                break;
            case 3023669:
                if (language.equals("big5")) {
                    match = 1;
                    break;
                }
                break;
            case -116095411:
                if (language.equals("big5_hk")) {
                    match = 2;
                    break;
                }
                break;
        }
        switch (match) {
            case 0:
                MethodBeat.o(89114);
                return 1;
            case 1:
                MethodBeat.o(89114);
                return 2;
            case 2:
                MethodBeat.o(89114);
                return 3;
            case 3:
                MethodBeat.o(89114);
                return 4;
            default:
                MethodBeat.o(89114);
                return 0;
        }
    }

    public Locale getSelectedLocale() {
        Locale locale;
        MethodBeat.i(89115);
        // Indices: 1 simplified Chinese, 2 Taiwan, 3 Hong Kong, 4 English; anything else uses the
        // JVM default locale.
        switch (getLanguageIndex()) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.TAIWAN;
                break;
            case 3:
                locale = HK_LOCALE;
                break;
            case 4:
                locale = Locale.ENGLISH;
                break;
            default:
                locale = Locale.getDefault();
                break;
        }
        MethodBeat.o(89115);
        return locale;
    }

    public boolean isEnglishLocale() {
        MethodBeat.i(89116);
        Locale selectedLocale = getSelectedLocale();
        boolean z = selectedLocale == Locale.ENGLISH || selectedLocale == Locale.US || selectedLocale == Locale.UK || new Locale("en_US").toString().equalsIgnoreCase(selectedLocale.toString());
        MethodBeat.o(89116);
        return z;
    }

    public String getLanguageCode() {
        String str;
        MethodBeat.i(89117);
        Locale selectedLocale = getSelectedLocale();
        // Any non-Chinese locale, including the default for index 0, is reported as "en".
        if ("zh".equalsIgnoreCase(selectedLocale.getLanguage())) {
            String country = selectedLocale.getCountry();
            if ("TW".equalsIgnoreCase(country)) {
                str = "big5";
            } else if ("HK".equalsIgnoreCase(country)) {
                str = "big5_hk";
            } else {
                str = "zh";
            }
        } else {
            str = "en";
        }
        MethodBeat.o(89117);
        return str;
    }

    public void setFontSize(float fontScale) {
        MethodBeat.i(89118);
        this.preferences.setFontSize(fontScale);
        MethodBeat.o(89118);
    }

    public float getFontSize() {
        MethodBeat.i(89119);
        float fontSize = this.preferences.getFontSize();
        MethodBeat.o(89119);
        return fontSize;
    }

    public int getFontSizeIndex() {
        MethodBeat.i(89120);
        int fontSizeToIndex = fontSizeToIndex(getFontSize());
        MethodBeat.o(89120);
        return fontSizeToIndex;
    }

    public int fontSizeToIndex(float fontSize) {
        MethodBeat.i(89121);
        // Unknown scales map to index 1, the standard size; matching uses exact float equality.
        int i = 1;
        if (fontSize == FontSize.SMALL.getScale()) {
            i = 0;
        }
        if (fontSize == FontSize.STANDARD.getScale()) {
            i = 1;
        }
        if (fontSize == FontSize.LARGE.getScale()) {
            i = 2;
        }
        if (fontSize == FontSize.HUGE.getScale()) {
            i = 3;
        }
        if (fontSize == FontSize.XLARGE.getScale()) {
            i = 4;
        }
        MethodBeat.o(89121);
        return i;
    }

    public float indexToFontSize(int index) {
        float f;
        MethodBeat.i(89122);
        switch (index) {
            case 0:
                f = FontSize.SMALL.getScale();
                break;
            case 1:
                f = FontSize.STANDARD.getScale();
                break;
            case 2:
                f = FontSize.LARGE.getScale();
                break;
            case 3:
                f = FontSize.HUGE.getScale();
                break;
            case 4:
                f = FontSize.XLARGE.getScale();
                break;
            // Out-of-range indices fall back to the standard scale.
            default:
                f = FontSize.STANDARD.getScale();
                break;
        }
        MethodBeat.o(89122);
        return f;
    }

    public float getMappedFontSize() {
        MethodBeat.i(89123);
        float fontSize = getFontSize();
        // Throws NullPointerException when the stored scale is not a key of fontSizeMap, since get
        // returns null and is unboxed.
        float floatValue = fontSizeMap.get(Float.valueOf(fontSize)).floatValue();
        MethodBeat.o(89123);
        return floatValue;
    }

    public String indexToLanguageCode(int index) {
        switch (index) {
            case 1:
                return "zh";
            case 2:
                return "big5";
            case 3:
                return "big5_hk";
            case 4:
                return "en";
            default:
                // Index 0 and unknown indices map to "system", which languageToIndex does not
                // recognise and also maps back to 0.
                return "system";
        }
    }

    private final OnTrayPreferenceChangeListener prefsListener = new OnTrayPreferenceChangeListener() {
        @Override
        public void onTrayPreferenceChanged(Collection<TrayItem> event) {
            MethodBeat.i(89094);
            wrapContext(appContext, true);
            MethodBeat.o(89094);
        }
    };
}
