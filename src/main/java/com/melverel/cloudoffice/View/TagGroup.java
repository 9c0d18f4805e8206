/*
 * Lays out tag views in left-to-right lines that wrap when the next tag would overflow the width,
 * with 8dp between tags and between lines. appendTag is the single path that creates a TagView: it
 * styles it, wires its click and long-click, adds it as a child and notifies the
 * OnTagChangeListener. Every add and set method ends up there. Tags are looked up, removed and
 * checked by their stored text, which lacks any '#' shown on screen. onMeasure and onLayout apply
 * the same wrap rule, so lines break at the same tags in both passes.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tags laid out in lines that wrap like text. Each tag is a {@link TagView} with its
 * text, the object it stands for and a checked state; a click toggles a checkable tag and is
 * reported to the {@link OnTagClickListener}.
 */
public class TagGroup extends ViewGroup {

    /** An object that can be shown as a tag. */
    public interface TagItem {
        /**
         * Defaults to toString(), and the display name defaults to that text; addTags shows
         * getDisplayName.
         */
        default String getTagText() {
            return String.valueOf(this);
        }

        default String getDisplayName() {
            return getTagText();
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View parent, View view, Object data, String text, boolean checked);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(View parent, View view, Object data, String text);
    }

    public interface OnTagChangeListener {
        void onTagChanged(TagGroup tagGroup, String tag);
    }

    /** One tag. */
    public static class TagView extends TextView {
        private Object data;
        /**
         * Text without the '#' prefix, never null; it is the key for lookups, removal and listener
         * callbacks.
         */
        private String tagText;
        private boolean checkable;
        private boolean checked;

        public TagView(Context context) {
            super(context);
        }

        public Object getData() {
            return data;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            // Mirroring the flag in the view's selected state lets selected-state resources show
            // it.
            setSelected(checked);
            refreshDrawableState();
        }
    }

    /** Tags are shown with a leading "#" when set. */
    public boolean showPrefix;
    private int horizontalSpacing;
    private int verticalSpacing;
    private OnTagClickListener onTagClickListener;
    private OnTagLongClickListener onTagLongClickListener;
    private OnTagChangeListener onTagChangeListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        // Spacing is fixed at 8dp each way, e.g. 24px at density 3.
        verticalSpacing = (int) (8 * density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        this.onTagLongClickListener = listener;
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.onTagChangeListener = listener;
    }

    // ---------------------------------------------------------------- adding and removing

    /** Adds a tag showing text, standing for data; a checkable tag toggles on click. */
    protected TagView appendTag(CharSequence text, Object data, boolean checkable) {
        final TagView tag = new TagView(getContext());
        tag.data = data;
        // tagText keeps the bare text. The shown text gets the '#' only if showPrefix is set when
        // the tag is added, so changing showPrefix later leaves existing tags as they are.
        tag.tagText = text == null ? "" : text.toString();
        tag.checkable = checkable;
        tag.setText(showPrefix ? "#" + text : text);
        tag.setSingleLine();
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        float density = getResources().getDisplayMetrics().density;
        tag.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        // The stroke is at least 1px: at density 0.75 it is 1px, and at density 3 it is 3px.
        background.setStroke((int) Math.max(1, density), ThemeDrawableUtils.themePrimaryColor(getContext()));
        tag.setBackground(background);
        tag.setOnClickListener(v -> handleTagClick(tag));
        tag.setOnLongClickListener(v -> {
            // Returning false when no listener is set leaves the long press unconsumed.
            if (onTagLongClickListener == null) {
                return false;
            }
            onTagLongClickListener.onTagLongClick(this, tag, tag.data, tag.tagText);
            return true;
        });
        addView(tag);
        // Fired after the view is added, once per tag; the removeAllViews call in setTags sends
        // nothing.
        if (onTagChangeListener != null) {
            onTagChangeListener.onTagChanged(this, tag.tagText);
        }
        return tag;
    }

    protected TagView appendTagView(String text, Object data, boolean checkable) {
        return appendTag(text, data, checkable);
    }

    protected TagView addTagView(String text, Object data, boolean checkable) {
        return appendTag(text, data, checkable);
    }

    public void addTag(String text) {
        appendTag(text, text, false);
    }

    public void addTag(TopicTag tag, boolean checkable, boolean checked, boolean scrollToLast) {
        if (tag == null) {
            return;
        }
        // The TopicTag itself becomes the tag's data, so click listeners receive it back.
        TagView view = appendTag(tag.getName(), tag, checkable);
        view.setChecked(checked);
        if (scrollToLast) {
            scrollToLast();
        }
    }

    /** Adds the tags (TopicTags, TagItems or texts). */
    public void addTags(List<?> tags, boolean checkable, boolean scrollToLast) {
        if (tags == null) {
            return;
        }
        for (Object item : tags) {
            // TopicTag is tested before TagItem, and other objects use toString(); null entries
            // are skipped.
            if (item instanceof TopicTag) {
                appendTag(((TopicTag) item).getName(), item, checkable);
            } else if (item instanceof TagItem) {
                appendTag(((TagItem) item).getDisplayName(), item, checkable);
            } else if (item != null) {
                appendTag(item.toString(), item, checkable);
            }
        }
        if (scrollToLast) {
            scrollToLast();
        }
    }

    /** Shows exactly these tags. */
    public void setTags(List<TopicTag> tags, boolean checkable, boolean scrollToLast) {
        // Removes every child, then adds; a null list leaves the group empty.
        removeAllViews();
        addTags(tags, checkable, scrollToLast);
    }

    public void setTags(String... tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            appendTag(tag, tag, false);
        }
    }

    public void removeTag(String text) {
        // Walking backwards keeps the unvisited indexes valid after a removal. Every tag with
        // equal text is removed, each with its own change callback.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof TagView && ((TagView) child).tagText.equals(text)) {
                removeViewAt(i);
                if (onTagChangeListener != null) {
                    onTagChangeListener.onTagChanged(this, text);
                }
            }
        }
    }

    // ---------------------------------------------------------------- reading and checking

    public String[] getTags() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                // Only TagView children count, in child order; getTagList and getTagCount build on
                // this list.
                list.add(((TagView) child).tagText);
            }
        }
        return list.toArray(new String[0]);
    }

    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        for (String tag : getTags()) {
            list.add(tag);
        }
        return list;
    }

    public int getTagCount() {
        return getTags().length;
    }

    public TagView getTagView(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first tag with equal text wins when texts repeat.
            if (child instanceof TagView && ((TagView) child).tagText.equals(text)) {
                return (TagView) child;
            }
        }
        return null;
    }

    public void setTagChecked(String text, boolean checked) {
        TagView tag = getTagView(text);
        if (tag != null) {
            tag.setChecked(checked);
        }
    }

    public void setTagSelected(String text, boolean selected) {
        setTagChecked(text, selected);
    }

    /** Checks the given tags; with clearOthers the others are unchecked. */
    public void setSelectedTags(String[] texts, boolean clearOthers) {
        // Checking ignores whether a tag is checkable, and tags named twice are all checked. A
        // null array with clearOthers unchecks every tag.
        List<String> selected = new ArrayList<>();
        if (texts != null) {
            for (String text : texts) {
                selected.add(text);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                TagView tag = (TagView) child;
                if (selected.contains(tag.tagText)) {
                    tag.setChecked(true);
                } else if (clearOthers) {
                    tag.setChecked(false);
                }
            }
        }
    }

    /** A click on tag: a checkable tag toggles, then the listener hears of it. */
    public void handleTagClick(TagView tag) {
        // The toggle comes first so the listener gets the new state. A non-checkable tag reports
        // whatever state setChecked last gave it.
        if (tag.checkable) {
            tag.setChecked(!tag.checked);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(this, tag, tag.data, tag.tagText, tag.checked);
        }
    }

    public void onTagClick(TagView tag) {
        handleTagClick(tag);
    }

    /** Called when a list of tags has been set; shows the last one. */
    protected void onTagsLoaded() {
        scrollToLast();
    }

    /** Scrolls the enclosing ScrollView to the end of the group. */
    public void scrollToLast() {
        // Posted so that it runs after the pending layout, when new tags have their size. It
        // climbs to the nearest ScrollView ancestor and does nothing if there is none.
        post(() -> {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof ScrollView)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                ((ScrollView) parent).fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the group's own specs; an UNSPECIFIED width never wraps.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag wraps when the spacing plus its width would pass maxWidth, but never when it
            // is first on its line, so a tag wider than the group sits alone. Example: with
            // maxWidth 300, spacing 16 and widths 120, 120 and 100, the line reaches 256; then
            // 256+16+100=372 > 300 moves the third tag down.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            // usedWidth is the widest line, and it sets the width when the mode is not EXACTLY.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line's height is added here because the loop adds a line only when it wraps; no
        // visible children give a height of 0 plus padding.
        totalHeight += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Places children in the order onMeasure counted them. x already includes the spacing after
     * the previous tag, so x + w > maxRight is the same test as onMeasure's lineWidth + spacing +
     * w > maxWidth when the final width matches the measured one.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
