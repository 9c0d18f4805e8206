/*
 * Copies attribute and styleable ids from the app's generated R class into static constants
 * grouped under two nested holder classes, which code in this package reads in place of the app's
 * R. The values are fixed when the class is first loaded.
 */
package com.melverel.view.ptr;

import com.melverel.cloudoffice.R;

/**
 * Resource ids of the pull-to-refresh header, taken from the app's R.
 */
public final class PtrResources {

    /**
     * Private constructor: the class only groups nested constants and cannot be instantiated from
     * outside.
     */
    private PtrResources() {
    }

    public static final class PtrAttrs {
        public static final int colorPrimary = R.attr.colorPrimary;
        public static final int path_loading_color = R.attr.path_loading_color;
        public static final int PathLoadingLayoutStyle = R.attr.PathLoadingLayoutStyle;
        public static final int PathLoadingStyle = R.attr.PathLoadingStyle;
    }

    /**
     * Each int[] holds the attribute ids of one declare-styleable group, and each int constant
     * after it is an index into that array, so it reads one value from a TypedArray obtained with
     * that array.
     */
    public static final class PtrStyleable {
        public static final int[] PathLoadingLayout = R.styleable.PathLoadingLayout;
        public static final int PathLoadingLayout_path_loading_layout_height = R.styleable.PathLoadingLayout_path_loading_layout_height;
        public static final int PathLoadingLayout_path_loading_layout_bottom_space_height = R.styleable.PathLoadingLayout_path_loading_layout_bottom_space_height;
        public static final int PathLoadingLayout_path_loading_layout_background = R.styleable.PathLoadingLayout_path_loading_layout_background;
        public static final int PathLoadingLayout_path_loading_width = R.styleable.PathLoadingLayout_path_loading_width;
        public static final int PathLoadingLayout_path_loading_height = R.styleable.PathLoadingLayout_path_loading_height;
        public static final int PathLoadingLayout_path_loading_text = R.styleable.PathLoadingLayout_path_loading_text;
        public static final int PathLoadingLayout_path_loading_text_color = R.styleable.PathLoadingLayout_path_loading_text_color;

        public static final int[] PathLoadingView = R.styleable.PathLoadingView;
        public static final int PathLoadingView_path_loading_line_width = R.styleable.PathLoadingView_path_loading_line_width;
    }
}
