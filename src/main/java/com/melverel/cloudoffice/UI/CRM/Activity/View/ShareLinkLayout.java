package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.WebUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * Link preview card: icon, title, and an optional alternate image; the title gets one or two lines
 * depending on its measured width.
 */
public class ShareLinkLayout extends LinearLayout {
    private ImageView shareImage;
    private TextView linkName;
    private ImageView recruitImage;
    private Rect textBounds;
    private Paint textPaint;
    private int screenWidth;
    private int titleMaxWidth;
    private Subscription clickSubscription;

    public ShareLinkLayout(Context context) {
        this(context, null);
    }

    public ShareLinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(51307);
        this.screenWidth = DisplayUtil.getScreenWidth(getContext());
        LayoutInflater.from(context).inflate(R.layout.aoy, this);
        this.shareImage = findViewById(R.id.iv_share_pic);
        this.linkName = findViewById(R.id.tv_link_name);
        this.recruitImage = findViewById(R.id.iv_share_pic_recruit);
        // Title width budget is the screen width minus 59 dp of surrounding margins and icon.
        titleMaxWidth = screenWidth - DisplayUtil.dpToPx(getContext(), 59.0F);
        textBounds = new Rect();
        textPaint = new Paint();
        // Must match the title's rendered text size, or the one-versus-two-line decision below
        // measures the wrong width.
        textPaint.setTextSize(DisplayUtil.dpToPx(getContext(), 15.0F));
        MethodBeat.o(51307);
    }

    private static void hideView(ImageView pIv) {
        MethodBeat.i(51316);
        pIv.setVisibility(View.GONE);
        MethodBeat.o(51316);
    }

    public void bind(DynamicUrlInfo linkInfo, boolean clickable) {
        MethodBeat.i(51308);
        // recruitImage and shareImage are passed through d_2 wrappers before the visibility
        // callbacks run.
        Optional.ofNullable(recruitImage).ifPresent(iImageView -> hideView(iImageView));
        Optional.ofNullable(shareImage).ifPresent(iImageView -> showView(iImageView));
        if (!TextUtils.isEmpty(linkInfo.getIcon())) {
            loadImage(linkInfo, shareImage);
        }
        bindText(linkInfo, clickable);
        MethodBeat.o(51308);
    }

    private static void showView(ImageView pIv) {
        MethodBeat.i(51315);
        pIv.setVisibility(View.VISIBLE);
        MethodBeat.o(51315);
    }

    private void loadImage(DynamicUrlInfo linkInfo, ImageView iv) {
        MethodBeat.i(51309);
        if (iv != null) {
            ImageLoader.displayImage(iv, linkInfo.getIcon(), ImageLoader.ImageRoundType.mRoundRadius_3, R.drawable.a35);
        }
        MethodBeat.o(51309);
    }

    private void bindText(DynamicUrlInfo linkInfo, boolean clickable) {
        MethodBeat.i(51310);
        // The title must not be null; its pixel width at 15 dp decides whether a second line is
        // allowed.
        textPaint.getTextBounds(linkInfo.getTitle(), 0, linkInfo.getTitle().length(), textBounds);
        if (textBounds.width() > titleMaxWidth) {
            linkName.setMaxLines(2);
        } else {
            linkName.setMaxLines(1);
        }
        linkName.setText(linkInfo.getTitle());
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
        if (clickable) {
            // Clicks within 500 ms of the previous one are dropped; each bind releases the previous
            // subscription before subscribing again on the same view.
            clickSubscription = RxView.clicks(this).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> openLink(linkInfo, aVoid));
        }
        MethodBeat.o(51310);
    }

    private static void setViewVisible(boolean pPotential, ImageView pIv) {
        MethodBeat.i(51313);
        pIv.setVisibility(pPotential ? View.VISIBLE : View.GONE);
        MethodBeat.o(51313);
    }

    private void openLink(DynamicUrlInfo linkInfo, Void aVoid) {
        MethodBeat.i(51314);
        WebUtils.handleUrlWithTitle(getContext(), linkInfo.getUrl(), String.valueOf(linkInfo.getGid()));
        MethodBeat.o(51314);
    }

    /**
     * Choice of image depends on potential: when true the recruit image is shown and receives the
     * icon, and the share image is hidden.
     */
    public void bindInverted(DynamicUrlInfo linkInfo, boolean clickable, boolean potential) {
        MethodBeat.i(51311);
        Optional.ofNullable(recruitImage).ifPresent(iImageView -> setViewVisible(potential, iImageView));
        Optional.ofNullable(shareImage).ifPresent(iImageView -> setViewHidden(potential, iImageView));
        if (!TextUtils.isEmpty(linkInfo.getIcon())) {
            loadImage(linkInfo, potential ? recruitImage : shareImage);
        }
        bindText(linkInfo, clickable);
        MethodBeat.o(51311);
    }

    private static void setViewHidden(boolean pPotential, ImageView pIv) {
        MethodBeat.i(51312);
        pIv.setVisibility(pPotential ? View.GONE : View.VISIBLE);
        MethodBeat.o(51312);
    }
}
