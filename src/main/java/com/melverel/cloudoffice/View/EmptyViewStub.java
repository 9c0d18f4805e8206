package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * This frame holds a ViewStub for an empty-state page. The stub is inflated only when the view is
 * first made VISIBLE.
 */
public class EmptyViewStub extends FrameLayout {

    private View inflatedView;
    private TextView descriptionView;
    private TextView titleView;
    private ImageView iconView;
    private ImageView secondIconView;

    private String emptyTitle;
    private String emptyDescription;
    private Drawable emptyImage;
    private boolean showHint;
    private ViewStub viewStub;
    private ImageView imageView;
    private boolean suppressed;

    public EmptyViewStub(Context context) {
        this(context, null);
    }

    public EmptyViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyViewStub(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94418);

        readAttributes(context, attrs, defStyle);

        MethodBeat.o(94418);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        MethodBeat.i(94419);

        // Indices into the styleable: 0 is the image, 1 is the title and 2 is the description.
        TypedArray themedAttributes = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.EmptyViewStub, defStyle, 0);
        emptyTitle = themedAttributes.getString(1);
        emptyDescription = themedAttributes.getString(2);
        emptyImage = themedAttributes.getDrawable(0);
        themedAttributes.recycle();


        // The stub can only be looked up after the layout has been inflated into this frame.
        inflate(context, R.layout.jz, this);

        //查找viewStub
        viewStub = (ViewStub) findViewById(android.R.id.hint);

        MethodBeat.o(94419);
    }

    public void setVisibilityAndHint(int visibility, boolean showHint) {
        MethodBeat.i(94420);

        // Stored before setVisibility so the hint flag takes effect during the same call.
        this.showHint = showHint;
        setVisibility(visibility);

        MethodBeat.o(94420);
    }

    @Override
    public void setVisibility(int visibility) {

        MethodBeat.i(94421);

        if (visibility == View.VISIBLE) {
            // A ViewStub inflates only once, so the inflated view is kept and reused.
            if(inflatedView == null) {
                inflatedView = viewStub.inflate();
            }
            if(iconView == null) {
                iconView = (ImageView)inflatedView.findViewById(android.R.id.icon);
            }
            if(secondIconView== null){
                secondIconView = (ImageView)inflatedView.findViewById(android.R.id.icon1);
            }
            if(descriptionView == null){
                descriptionView = (TextView)inflatedView.findViewById(android.R.id.empty);
                // The text is applied only on the first lookup. Later calls reuse the views as
                // they are.
                descriptionView.setText(emptyDescription);
            }
            if(titleView == null){
                titleView = (TextView)inflatedView.findViewById(R.id.empty);
                titleView.setText(emptyTitle);
            }
            if(imageView == null){
                imageView = (ImageView)inflatedView.findViewById(R.id.image);
                imageView.setImageDrawable(emptyImage);
            }
            // When suppressed, everything except the description is hidden, and the description
            // still follows showHint.
            if( !suppressed ) {
                titleView.setVisibility(showHint ? View.GONE : View.VISIBLE);
                imageView.setVisibility(showHint ? View.GONE : View.VISIBLE);
                iconView.setVisibility(showHint ? View.VISIBLE : View.GONE);
                secondIconView.setVisibility(showHint ? View.VISIBLE : View.GONE);
                descriptionView.setVisibility(showHint ? View.VISIBLE : View.GONE);
            } else{
                titleView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                secondIconView.setVisibility(View.GONE);
                descriptionView.setVisibility(showHint ? View.VISIBLE : View.GONE);
            }
        }
        // Values other than VISIBLE skip inflation entirely, so hiding before the first show never
        // inflates the stub.
        super.setVisibility(visibility);

        MethodBeat.o(94421);
    }

}
