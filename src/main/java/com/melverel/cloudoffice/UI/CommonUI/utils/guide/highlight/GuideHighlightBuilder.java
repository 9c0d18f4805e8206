/*
 * GuideConfig subclass whose overrides return the subclass, which keeps fluent chains typed;
 * shapes given as GuideShape.Type are mapped by name to GuideShapeKind. setCancelable is not
 * overridden, so it returns GuideConfig.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.highlight;

import android.view.View;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideConfig;

/**
 * 以 GuideShape.Type 给出形状的引导页
 */
public class GuideHighlightBuilder extends GuideConfig {

    public static GuideHighlightBuilder newInstance() {
        return new GuideHighlightBuilder();
    }

    public GuideHighlightBuilder addHighlight(View view, GuideShape.Type type, int round, int padding) {
        addHighlight(view, type.toShapeKind(), round, padding);
        return this;
    }

    @Override
    public GuideHighlightBuilder setLayoutRes(int layoutRes, int... clickIds) {
        super.setLayoutRes(layoutRes, clickIds);
        return this;
    }
}
