package com.melverel.cloudoffice;

/**
 * 自定义控件从布局读取的属性。数组按属性 id 升序排列，下标即 TypedArray 的读取下标。
 */
public final class ViewAttrs {

    private ViewAttrs() {
    }

    public static final class Styleable {

        /** FlowTipsView: 0 第一步文字, 1 第二步文字, 2 第三步文字 */
        public static final int[] FlowTipsView = {
                android.R.attr.text, android.R.attr.title, android.R.attr.summary
        };

        /** InputPassWordView: 0 按钮文字, 1 说明文字, 2 输入框提示 */
        public static final int[] InputPassWordView = {
                android.R.attr.text, android.R.attr.summary, android.R.attr.queryHint
        };

        private Styleable() {
        }
    }
}
