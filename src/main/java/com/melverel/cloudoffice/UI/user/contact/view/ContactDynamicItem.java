/*
 * One slot of a row that shows either an image or two lines of text, never both. Both children
 * start hidden, so the slot is empty until setImage or setText is called, and each of those hides
 * the other child, so the last call decides what shows. setVisible hides the whole slot with
 * INVISIBLE.
 */
package com.melverel.cloudoffice.UI.user.contact.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * One slot of the contact detail's dynamics row: a picture dynamic shows its image, any other
 * dynamic shows its text. A hidden slot keeps its place in the row.
 */
public class ContactDynamicItem extends FrameLayout {
    private final ImageView imageView;
    private final TextView textView;

    public ContactDynamicItem(Context context) {
        this(context, null);
    }

    public ContactDynamicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp is turned into pixels and truncated by the int cast. Example: density 2.0 gives 96
        // px and density 1.5 gives 72 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size, Gravity.CENTER_VERTICAL));
        textView = new TextView(context);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The text is as wide as the image and as tall as the slot. Longer text ends in an
        // ellipsis after two lines.
        addView(textView, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    public void setVisible(boolean visible) {
        // INVISIBLE still takes up layout space, where GONE would let the following slots move
        // left.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setImage(String url) {
        // Hiding the text first lets a slot that showed text be reused for an image.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), url, imageView);
    }

    public void setText(String text) {
        // Hiding the image here keeps an image from an earlier setImage call from showing under
        // the text.
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }
}
