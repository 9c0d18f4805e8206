package com.melverel.view.ptr;

import com.melverel.cloudoffice.R;

/**
 * Resource ids of the pull-to-refresh header, taken from the app's R. The res/ of the app declares
 * no styleable for PathLoadingLayout and PathLoadingView, nor their style attributes: those arrays
 * hold 0 ids (no attribute, so every value falls back to its default) and the styles are 0 (none).
 */
public final class PtrResources {

    private PtrResources() {
    }

    public static final class PtrAttrs {
        public static final int colorPrimary = R.attr.colorPrimary;
        public static final int path_loading_color = R.attr.path_loading_color;
        public static final int PathLoadingLayoutStyle = 0;
        public static final int PathLoadingStyle = 0;
    }

    public static final class PtrStyleable {
        public static final int[] PathLoadingLayout = {0, 0, 0, 0, 0, 0, 0};
        public static final int PathLoadingLayout_path_loading_layout_height = 0;
        public static final int PathLoadingLayout_path_loading_layout_bottom_space_height = 1;
        public static final int PathLoadingLayout_path_loading_layout_background = 2;
        public static final int PathLoadingLayout_path_loading_width = 3;
        public static final int PathLoadingLayout_path_loading_height = 4;
        public static final int PathLoadingLayout_path_loading_text = 5;
        public static final int PathLoadingLayout_path_loading_text_color = 6;

        public static final int[] PathLoadingView = {0};
        public static final int PathLoadingView_path_loading_line_width = 0;
    }
}
