package com.melverel.calendar.library.month;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple class to hold multiple distinct decorations for a {@link DayView}.
 */
public final class DayDecoration {
    private Drawable primaryDrawable;
    private Drawable secondaryDrawable;


    /**
     * Spans are kept in the order they were added, including across copies.
     */
    private final LinkedList<Span> spans;
    private boolean holiday;

    /**
     * Flag for {@link #copyTo(DayDecoration)}
     */
    private boolean dirty;

    DayDecoration() {
        MethodBeat.i(31212);
        primaryDrawable = null;
        secondaryDrawable = null;
        spans = new LinkedList<>();
        holiday = false;
        dirty = false;
        MethodBeat.o(31212);
    }

    /**
     * Set a Drawable to be drawn over the date.
     *
     * @param drawable Drawable to set
     */
    public void setPrimaryDrawable(@NonNull Drawable drawable) {
        MethodBeat.i(31213);
        // The annotation is not checked at run time, so a null is refused here.
        if (drawable == null) {
            IllegalArgumentException e = new IllegalArgumentException("Cannot be null");
            MethodBeat.o(31213);
            throw e;
        }
        this.primaryDrawable = drawable;
        dirty = true;
        MethodBeat.o(31213);
    }

    /**
     * Set a Drawable to be used to appear in the date's background.
     *
     * @param drawable Drawable to set
     */
    public void setSecondaryDrawable(@NonNull Drawable drawable) {
        MethodBeat.i(31214);
        if (drawable == null) {
            IllegalArgumentException e = new IllegalArgumentException("Cannot be null");
            MethodBeat.o(31214);
            throw e;
        }
        this.secondaryDrawable = drawable;
        dirty = true;
        MethodBeat.o(31214);
    }

    /**
     * Clear the Decoration invalidating it without producing a new instance
     */
    void clear() {
        // Resets the instance to the same state the constructor gives, so it can be reused.
        MethodBeat.i(31215);
        primaryDrawable = null;
        secondaryDrawable = null;
        spans.clear();
        dirty = false;
        holiday = false;
        MethodBeat.o(31215);
    }

    /**
     * 将当前的装饰结果存放到指定的日历日上
     *
     * @param toCopyInto the day to add the decoration
     */
    void copyTo(DayDecoration toCopyInto) {
        MethodBeat.i(31216);
        // Drawables overwrite the target only when set here, so the last decoration that sets one
        // wins. Spans are appended. Holiday is always overwritten, even with false.
        if (secondaryDrawable != null) {
            toCopyInto.setSecondaryDrawable(this.secondaryDrawable);
        }
        if (primaryDrawable != null) {
            toCopyInto.setPrimaryDrawable(this.primaryDrawable);
        }

        toCopyInto.spans.addAll(this.spans);

        toCopyInto.dirty |= this.dirty;
        toCopyInto.holiday = this.holiday;
        MethodBeat.o(31216);
    }

    Drawable getSecondaryDrawable() {
        return secondaryDrawable;
    }

    Drawable getPrimaryDrawable() {
        return primaryDrawable;
    }


    List<Span> getSpans() {
        MethodBeat.i(31217);
        // A read-only view of the live list, so later additions show through it.
        List<Span> wrap = Collections.unmodifiableList(spans);
        MethodBeat.o(31217);
        return wrap;
    }

    public boolean isHoliday() {
        return holiday;
    }

    /**
     * Holds a span to apply to the day label.
     */
    static class Span {
        Object span;
    }


}
