package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

public class NoArrowFrameLayoutView extends FrameLayout {

    private LayoutInflater inflater;
    private int picResID;  //图片
    private String title;   //标题
    private ImageView appIcon;
    private TextView titleView;

    /**
     * Inflates nothing, so the icon and title views do not exist with this constructor.
     */
    public NoArrowFrameLayoutView(Context context) {
        super(context);
    }

    public NoArrowFrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(78031);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.noArrowFrameView);
        // Null when the attribute is not set, which leaves the title text empty.
        title = typedArray.getString(1);
        // Falls back to a default icon when the attribute is absent; index 0 is the icon, 1 the
        // title.
        picResID = typedArray.getResourceId(0, R.mipmap.hc);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wj, this);
        appIcon = (ImageView) findViewById(R.id.iv_app_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        appIcon.setImageResource(picResID);
        titleView.setText(title);
        // Recycled only after both values are read; reading after recycle is not allowed.
        typedArray.recycle();
        MethodBeat.o(78031);
    }

}
