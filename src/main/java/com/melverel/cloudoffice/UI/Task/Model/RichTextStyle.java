package com.melverel.cloudoffice.UI.Task.Model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

/**
 * Text style parsed from a JSON string. All fields stay at their defaults if the parse fails.
 */
public class RichTextStyle {

    boolean bold;

    String fontColor;

    int fontSize;

    String justify;

    boolean hasJustify;

    String linkFirst;

    String linkSecond;

    boolean list;

    public RichTextStyle() {
        this.justify = "left";
    }

    /**
     * Any exception is logged and swallowed. justify is left null here, whereas the no-argument
     * constructor sets it to "left".
     */
    public RichTextStyle(String str) {
        MethodBeat.i(83350);
        try {
            JSONObject jSONObject = new JSONObject(str);
            boolean z = true;
            if (jSONObject.optInt("bold") != 1) {
                z = false;
            }
            this.bold = z;
            this.fontColor = jSONObject.optString("fontcolor");
            // The default text colour is stored as empty.
            if ("#333333".equals(this.fontColor)) {
                this.fontColor = "";
            }
            this.fontSize = jSONObject.optInt("fontsize");
            this.justify = jSONObject.optString("justify");
            this.hasJustify = !TextUtils.isEmpty(this.justify);
            // linkFirst and linkSecond are set only when "link" has at least two comma-separated
            // parts; any parts after the second are ignored.
            String[] split = jSONObject.optString("link").split(",");
            if (split.length > 1) {
                this.linkFirst = split[0];
                this.linkSecond = split[1];
            }
            this.list = jSONObject.optInt("list") == 1;
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(83350);
    }

    public boolean isBold() {
        return this.bold;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public String getJustify() {
        return this.justify;
    }

    public String getLinkFirst() {
        return this.linkFirst;
    }

    public void setLinkFirst(String str) {
        this.linkFirst = str;
    }

    public String getLinkSecond() {
        return this.linkSecond;
    }

    public void setLinkSecond(String str) {
        this.linkSecond = str;
    }

    public boolean isList() {
        return this.list;
    }
}
