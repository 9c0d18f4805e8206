/*
 * Runs a list of guide pages one at a time over the activity's content view. show() checks the
 * preference flag for the label. showNext() then adds one GuidePage and hands it showNext as its
 * advance action, so each page removes itself and brings up the next. Reaching the end writes the
 * label's flag, while remove() tears down the page without writing it.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback.GuideCallback;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideConfig;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.GuideLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 依次显示引导页；不是每次都显示的引导（按 label 区分）显示完一次后记下，以后不再显示
 */
public class GuideController {
    /**
     * SharedPreferences file holding one boolean per label.
     */
    private static final String PREFS = "guide_shown";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuideConfig> pages;
    private final GuideCallback callback;
    private GuidePage current;
    /**
     * Position of the page on screen; -1 before the first.
     */
    private int index = -1;

    public GuideController(Activity activity, String label, boolean alwaysShow, List<GuideConfig> pages, GuideCallback callback) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        // Copied so that later changes to the caller's list do not shift the pages.
        this.pages = new ArrayList<>(pages);
        this.callback = callback;
    }

    public void show() {
        // Returns while a page is up, so a second show() cannot stack another run.
        if (activity == null || activity.isFinishing() || pages.isEmpty() || current != null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // String.valueOf makes a null label use the key "null".
        if (!alwaysShow && prefs.getBoolean(String.valueOf(label), false)) {
            GuideLog.logDebug("guide " + label + " already shown");
            return;
        }
        index = -1;
        showNext();
    }

    private void showNext() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (current != null) {
            content.removeView(current);
            if (callback != null) {
                callback.onStepHide(current);
            }
            current = null;
        }
        index++;
        if (index >= pages.size()) {
            // Written even when alwaysShow is set; such guides just never read it.
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(label), true).apply();
            return;
        }
        // Passing this::showNext lets the page's clicks advance the guide without the page knowing
        // the controller.
        current = new GuidePage(activity, content, pages.get(index), this::showNext);
        content.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onStepShow(current);
        }
    }

    /**
     * 立即移除正在显示的引导页，不记为已显示
     */
    public void remove() {
        if (current != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.removeView(current);
            if (callback != null) {
                callback.onStepHide(current);
            }
            current = null;
        }
    }
}
