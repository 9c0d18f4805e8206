package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashSet;
import java.util.Set;

/**
 * 功能扩展的RedCircleView, 根据tag决定是否显示
 */
public class EnhancedRedCircleView extends RedCircleView {

    private Set<String> tags = new HashSet<String>();
    private boolean forceHidden;

    public EnhancedRedCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(92745);
        MethodBeat.o(92745);
    }

    public EnhancedRedCircleView(Context context) {
        this(context, null);
    }

    public EnhancedRedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void addTag(String tag) {
        MethodBeat.i(92746);
        addTagWithNumber(tag, 0);
        MethodBeat.o(92746);
    }

    /**
     * One number is shared by all tags. The most recent addTagWithNumber wins, and addTag resets
     * it to 0.
     */
    private int badgeNumber;

    /**
     * 添加一个tag, 和一个int 值,显示在红点上面
     *
     * @param tag
     * @param number
     */
    public void addTagWithNumber(String tag, int number) {
        MethodBeat.i(92747);
        // A Set ignores duplicates, so a tag added twice disappears after a single removeTag.
        tags.add(tag);
        badgeNumber = number;
        refreshVisibility();
        MethodBeat.o(92747);
    }

    /**
     * 删除一个tag
     *
     * @param tag
     */
    public void removeTag(String tag) {
        MethodBeat.i(92748);
        tags.remove(tag);
        refreshVisibility();
        MethodBeat.o(92748);
    }

    /**
     * 强制隐藏红点
     *
     * @param forceHide
     */
    public void setForceHide(boolean forceHide) {
        MethodBeat.i(92749);
        this.forceHidden = forceHide;
        refreshVisibility();
        MethodBeat.o(92749);
    }

    private void refreshVisibility() {
        MethodBeat.i(92750);

        // The dot shows when at least one tag exists and it is not force-hidden. A number of 0 or
        // less shows the dot with no text.
        if (tags.size() > 0 && !forceHidden ) {
            setVisibility(View.VISIBLE);
            if( badgeNumber > 0 )
                setText(badgeNumber + "");
            else {
                setText("");
            }
        } else {
            // INVISIBLE keeps the view's layout space while it is hidden.
            setVisibility(View.INVISIBLE);
        }

        MethodBeat.o(92750);
    }

    public int getShowTagsCount() {
        MethodBeat.i(92751);
        int result = tags.size();
        MethodBeat.o(92751);
        return result;
    }

}
