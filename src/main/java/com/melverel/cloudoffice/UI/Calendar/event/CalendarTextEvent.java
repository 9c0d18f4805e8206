package com.melverel.cloudoffice.UI.Calendar.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Exactly one form is filled: either text, or title with subtitle. The fields of the other form
 * are null.
 */
public class CalendarTextEvent {


    String text;
    String title;
    String subtitle;

    public CalendarTextEvent(String text) {
        this.text = text;

        this.title = null;
        this.subtitle = null;
    }

    public CalendarTextEvent(String title, String subtitle) {
        this.text = null;
        this.title = title;
        this.subtitle = subtitle;
    }


    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The picked area: the text form carries it, the title form carries it as the subtitle.
     */
    public String getAreaId() {
        return text != null ? text : subtitle;
    }

    /**
     * The title form joins province, city and district with commas.
     */
    public String getProvinceName() {
        return titlePart(0);
    }

    public String getCityName() {
        return titlePart(1);
    }

    private String titlePart(int index) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        String[] parts = title.split(",");
        return index < parts.length ? parts[index] : "";
    }

    public static void post(String text) {
        MethodBeat.i(45750);
        EventBus.getDefault().post(new CalendarTextEvent(text));
        MethodBeat.o(45750);
    }

    // Joins the non-empty parts with commas and posts them together with the last argument
    public static void post(String start, String center, String end, String text) {
        MethodBeat.i(45751);
        StringBuilder sb = new StringBuilder();
        // Empty parts add no extra commas. ("a", "", "c") gives "a,c", and all empty gives "".
        if (!TextUtils.isEmpty(start)) {
            sb.append(start);
        }

        if (!TextUtils.isEmpty(center)) {
            if (sb.length() > 0)
                sb.append(",");
            sb.append(center);
        }
        if (!TextUtils.isEmpty(end)) {
            if (sb.length() > 0)
                sb.append(",");
            sb.append(end);
        }

        // The joined string becomes the title and the last argument the subtitle. text stays null.
        EventBus.getDefault().post(new CalendarTextEvent(sb.toString(), text));
        MethodBeat.o(45751);
    }
}
