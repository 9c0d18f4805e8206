package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

/**
 * Tag whose color is fixed and does not depend on its name.
 */
public class ColoredLabel extends TopicTag {
    public ColoredLabel(String label) {
        MethodBeat.i(87788);
        setName(label);
        MethodBeat.o(87788);
    }

    @Override
    /**
     * 只返回蓝色
     */
    public String getTrimmedColor() {
        // ARGB value, fully opaque.
        return "#FF00A9FF";
    }

}
