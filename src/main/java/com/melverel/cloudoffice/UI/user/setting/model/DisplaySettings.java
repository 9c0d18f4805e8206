package com.melverel.cloudoffice.UI.user.setting.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import org.json.JSONObject;

/**
 * Display preferences: language, text size and full-screen voice. An unset value is marked by an
 * empty or null language, a textSize of 0 or less, and a null fullScreenVoice, so mergeFrom and
 * saveSettings apply only the values that are set. Only these three fields are parcelled; state,
 * code, message and fromNetwork read back as defaults.
 */
public class DisplaySettings implements Parcelable, Validatable {

    private boolean state;
    private int code;
    private String message;

    private boolean fromNetwork;

    private String language;
    private int textSize;
    private Boolean fullScreenVoice;

    public static final Creator<DisplaySettings> CREATOR = new Creator<DisplaySettings>() {
        @Override
        public DisplaySettings createFromParcel(Parcel in) {
            MethodBeat.i(69129);
            DisplaySettings displaySettings = new DisplaySettings(in);
            MethodBeat.o(69129);
            return displaySettings;
        }

        @Override
        public DisplaySettings[] newArray(int size) {
            return new DisplaySettings[size];
        }
    };

    /**
     * Returns true when state is false, the reverse of isState.
     */
    @Override
    public boolean isValid() {
        return !state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFromNetwork() {
        return fromNetwork;
    }

    public String getLanguage() {
        return language;
    }

    public boolean hasLanguage() {
        MethodBeat.i(69132);
        boolean isHasLanguage = !TextUtils.isEmpty(getLanguage());
        MethodBeat.o(69132);
        return isHasLanguage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * textSize is 1-based and the index is 0-based. For example, textSize 3 gives index 2, and an
     * unset textSize of 0 gives -1.
     */
    public int getTextSizeIndex() {
        return textSize - 1;
    }

    public boolean hasTextSize() {
        MethodBeat.i(69133);
        boolean isHasTextSize = getTextSize() > 0;
        MethodBeat.o(69133);
        return isHasTextSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextSizeIndex(int textSizeIndex) {
        this.textSize = textSizeIndex + 1;
    }

    public Boolean getFullScreenVoice() {
        return fullScreenVoice;
    }

    /**
     * A null fullScreenVoice means unset, which is why the field is a boxed Boolean.
     */
    public boolean hasFullScreenVoice() {
        MethodBeat.i(69134);
        boolean isHasFullScreenVoice = getFullScreenVoice() != null;
        MethodBeat.o(69134);
        return isHasFullScreenVoice;
    }

    public void setFullScreenVoice(boolean fullScreenVoice) {
        MethodBeat.i(69135);
        this.fullScreenVoice = fullScreenVoice;
        MethodBeat.o(69135);
    }

    public void setFromNetwork(boolean fromNetwork) {
        this.fromNetwork = fromNetwork;
    }

    /**
     * Compares textSize, language and fullScreenVoice, and ignores the state, code, message and
     * fromNetwork fields.
     */
    public boolean isSameSettings(DisplaySettings newSettings) {
        MethodBeat.i(69136);
        if (this == newSettings) {
            MethodBeat.o(69136);
            return true;
        } else if (newSettings == null || getClass() != newSettings.getClass()) {
            MethodBeat.o(69136);
            return false;
        }

        if (textSize != newSettings.textSize) {
            MethodBeat.o(69136);
            return false;
        }

        if (language != null ? !language.equals(newSettings.language) : newSettings.language != null) {
            MethodBeat.o(69136);
            return false;
        }
        boolean isSameSettings = fullScreenVoice != null ? fullScreenVoice.equals(newSettings.fullScreenVoice)
                : newSettings.fullScreenVoice == null;
        MethodBeat.o(69136);
        return isSameSettings;

    }

    /**
     * Same comparison as isSameSettings, but fullScreenVoice is not checked.
     */
    public boolean isSameTextSettings(DisplaySettings newSettings) {
        MethodBeat.i(69137);
        if (this == newSettings) {
            MethodBeat.o(69137);
            return true;
        } else if (newSettings == null || getClass() != newSettings.getClass()) {
            MethodBeat.o(69137);
            return false;
        }

        if (textSize != newSettings.textSize) {
            MethodBeat.o(69137);
            return false;
        }
        boolean isSameSettings = language != null ? language.equals(newSettings.language) : newSettings.language == null;
        MethodBeat.o(69137);

        return isSameSettings;

    }

    /**
     * Copies only the fields that are set in newSettings onto this object, and leaves the others
     * unchanged. Changes this object in place and returns it for chaining.
     */
    public DisplaySettings mergeFrom(DisplaySettings newSettings) {
        MethodBeat.i(69138);
        if (newSettings == null) {
            MethodBeat.o(69138);
            return this;
        }

        if (newSettings.hasFullScreenVoice()) {
            setFullScreenVoice(newSettings.getFullScreenVoice());
        }

        if (newSettings.hasTextSize()) {
            setTextSize(newSettings.getTextSize());
        }

        if (newSettings.hasLanguage()) {
            setLanguage(newSettings.getLanguage());
        }
        MethodBeat.o(69138);
        return this;
    }

    /**
     * Copies only the three display values; state, code, message and fromNetwork keep their
     * defaults.
     */
    public DisplaySettings copy() {
        MethodBeat.i(69139);
        DisplaySettings copy = new DisplaySettings();
        copy.fullScreenVoice = fullScreenVoice;
        copy.language = language;
        copy.textSize = textSize;
        MethodBeat.o(69139);
        return copy;
    }

    /**
     * Puts every field back into its unset state, so hasX returns false for all of them.
     */
    public void reset() {
        fullScreenVoice = null;
        language = null;
        textSize = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(69140);
        dest.writeString(this.language);
        dest.writeInt(this.textSize);
        // writeValue keeps null, so an unset voice flag comes back as null, not false.
        dest.writeValue(this.fullScreenVoice);
        MethodBeat.o(69140);
    }

    public DisplaySettings() {
    }

    protected DisplaySettings(Parcel in) {
        MethodBeat.i(69141);
        this.language = in.readString();
        this.textSize = in.readInt();
        this.fullScreenVoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        MethodBeat.o(69141);
    }

    /**
     * Marked as coming from the network even when parsing fails. On success, fullScreenVoice is
     * always set, to true only when "voice" is 1. A missing "lang" becomes "", which hasLanguage
     * treats as unset.
     */
    public static DisplaySettings fromJson(String json) {
        MethodBeat.i(69142);
        DisplaySettings displaySettings = new DisplaySettings();
        displaySettings.setFromNetwork(true);
        try {
            JSONObject object = new JSONObject(json);
            displaySettings.setState(object.optInt("state") == 1);
            if (displaySettings.isState()) {
                JSONObject dataObject = object.optJSONObject("data");
                if (dataObject != null) {
                    displaySettings.setLanguage(dataObject.optString("lang"));
                    displaySettings.setTextSize(dataObject.optInt("text_size"));
                    displaySettings.setFullScreenVoice(dataObject.optInt("voice") == 1);
                }
            } else {
                displaySettings.setCode(object.optInt("code"));
                displaySettings.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69142);
        return displaySettings;
    }

    /**
     * Builds settings from the local locale and the global settings, with state set to true so it
     * looks like a successful response.
     */
    public static DisplaySettings loadCurrent() {
        MethodBeat.i(69143);
        DisplaySettings settings = new DisplaySettings();
        settings.setState(true);
        LocaleManager localeManager = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance().getApplicationContext());
        settings.setTextSizeIndex(localeManager.getFontSizeIndex());
        settings.setLanguage(localeManager.indexToLanguageCode(localeManager.getLanguageIndex()));
        settings.setFullScreenVoice(SettingManager.getInstance().getGlobalSettings().isFullScreenVoice());
        MethodBeat.o(69143);
        return settings;
    }

    /**
     * Writes back only the values that are set. The text size is converted from its 0-based index
     * to a font size before it is stored. A null settings argument throws.
     */
    public static void saveSettings(DisplaySettings settings) {
        MethodBeat.i(69144);
        if (settings.hasFullScreenVoice()) {
            SettingManager.getInstance().getGlobalSettings().setFullScreenVoice(settings.getFullScreenVoice());
        }

        final LocaleManager localeManager = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance().getApplicationContext());
        if (settings.hasLanguage()) {
            localeManager.setLanguage(settings.getLanguage());
        }
        if (settings.hasTextSize()) {
            localeManager.setFontSize(localeManager.indexToFontSize(settings.getTextSizeIndex()));
        }
        MethodBeat.o(69144);
    }
}
