/*
 * Holder of a shape enum mirroring GuideShapeKind; toShapeKind maps a constant by its name, so
 * both enums must keep the same names.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.highlight;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideHighlightOptions;

/**
 * 高亮区域的形状
 */
public class GuideShape {

    public enum Type {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE;

        public GuideHighlightOptions.GuideShapeKind toShapeKind() {
            return GuideHighlightOptions.GuideShapeKind.valueOf(name());
        }
    }
}
