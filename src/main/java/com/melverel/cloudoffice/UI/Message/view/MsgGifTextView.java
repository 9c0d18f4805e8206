package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.model.entry.NamedIcon;
import com.melverel.cloudoffice.UI.Message.notify.SmileyManager;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiNameRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifTextView;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MsgGifTextView extends GifTextView {

    private Subscription subscription;
    private int faceSize;
    protected Drawable drawable;
    private Drawable.Callback callback;
    BitmapLruCache<String, GifDrawable> cache;

    public MsgGifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(61266);
        TypedArray array = context.obtainStyledAttributes(attrs,
                AttrGroups.StyleableAttrs.GifTextView, 0, 0);
        // Falls back to a dimension resource when the layout does not set the face size. The value
        // is in pixels.
        faceSize = array.getDimensionPixelSize(0, (int) context.getResources()
                .getDimension(R.dimen.iy));
        array.recycle();
        try {
            drawable = new GifDrawable(getContext().getResources(), R.drawable.ak_);
            callback = new Drawable.Callback() {

                @Override
                public void invalidateDrawable(@NonNull final Drawable who) {
                    MethodBeat.i(61516);
                    // Only the tracked animated drawable triggers a redraw of the view. Frames
                    // from other drawables are ignored here.
                    if (drawable != null && drawable == who) {
                        invalidate();
                    }
                    MethodBeat.o(61516);
                }

                @Override
                public void scheduleDrawable(@NonNull final Drawable who,
                                             @NonNull final Runnable what, final long when) {
                }

                @Override
                public void unscheduleDrawable(@NonNull final Drawable who,
                                               @NonNull final Runnable what) {
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // maxMemory is in bytes, so this is a quarter of the heap in kilobytes. For example, a 256
        // MB heap gives 262144 / 4 = 65536.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;
        cache = new BitmapLruCache<>(cacheSize);
        MethodBeat.o(61266);
    }

    public void setFaceSize(int size) {
        MethodBeat.i(61267);
        // The argument is in dp and is converted to pixels. Only text parsed after this call uses
        // the new size.
        faceSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                getContext().getResources().getDisplayMetrics());
        MethodBeat.o(61267);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        MethodBeat.i(61268);
        super.scheduleDrawable(who, what, when);
        // Keeps the view redrawing while the tracked drawable schedules frames, in addition to the
        // default handling.
        if (drawable != null && drawable == who) {
            invalidate();
        }
        MethodBeat.o(61268);
    }

    /**
     * 设置内容
     */
    public void setGifText(CharSequence text) {
        MethodBeat.i(61269);
        parseEmotions(text, null);
        MethodBeat.o(61269);
    }

    public void parseEmotions(CharSequence text, TextCompleteListener l) {
        MethodBeat.i(61270);
        if (text == null) {
            MethodBeat.o(61270);
            return;
        }
        FlaggedSpannableText spannableText = new FlaggedSpannableText();
        spannableText.append(text);
        // Matches a brace pair with exactly one colon and no other "{" or ":" inside, such as
        // "{/:SMILE}". The lazy quantifiers stop at the first closing brace, so adjacent tokens
        // match separately.
        Matcher matcher = Pattern.compile("\\{[^{:]*?:[^{:]*?\\}").matcher(text);
        List<String> drawables = new ArrayList<>();
        Map<String, Drawable> icons = new HashMap<>();
        Drawable amD = null;
        while (matcher.find()) {
            // Keys are upper-cased here, and renderEmotionSpans looks icons up with
            // g.toUpperCase(). Both sides must use the same case or a loaded icon will never be
            // found again.
            final String g = matcher.group().toUpperCase();
            String withOutKg = g.replaceAll("\\{/:", "");
            // Strips the "{/:" prefix and the "}" suffix, so "{/:smile}" becomes "SMILE". Tokens
            // without the "/:" prefix keep their brace and colon and will not be in the registry.
            String emotionName = withOutKg.replaceAll("\\}", "");
            if (EmojiNameRegistry.getInstance().containsEmoji(emotionName)) {
                String url = EmojiImageUrls.buildHdImageUrlForDetail(emotionName, "/",
                        getContext());
                Drawable dr;
                // A cache hit is drawn right away and also recorded in icons, because the
                // completion pass rebuilds every span from icons alone.
                if (cache.get(url) != null) {
                    dr = cache.get(url);
                    icons.put(g, cache.get(url));
                    // The last cache hit becomes the tracked drawable, so it gets the invalidation
                    // callback.
                    amD = dr;
                } else {
                    // placeholder until the emotion image has been loaded
                    dr = new ColorDrawable(Color.TRANSPARENT);
                    // Only cache misses are queued for background loading. If every match is
                    // cached, the stream is empty and completes immediately, which still triggers
                    // the final render.
                    drawables.add(g);
                }
                // An ImageSpan takes its size from the drawable bounds. Without them the
                // placeholder would take no space, and the text would jump when the real image
                // arrives.
                dr.setBounds(0, 0, faceSize, faceSize);
                spannableText.setSpan(new ImageSpan(dr, ImageSpan.ALIGN_BASELINE), matcher.start(),
                        matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannableText, TextView.BufferType.SPANNABLE);
        if (amD != null) {
            setDrawable(amD);
        }
        try {
            // Icons load on the io scheduler and the results are applied on the main thread. On
            // completion the whole text is parsed again from icons, so each call replaces any
            // spans set by an earlier call to this view.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = Observable.from(drawables)
                    .map(new Func1<String, NamedIcon>() {
                        @Override
                        public NamedIcon call(String s) {
                            MethodBeat.i(61426);
                            NamedIcon namedIcon = loadIcon(s);
                            MethodBeat.o(61426);
                            return namedIcon;
                        }

                        public NamedIcon loadIcon(String s) {
                            MethodBeat.i(61425);
                            Drawable dr;
                            try {

                                String dk = s.replaceAll("\\{/:", "");
                                String emotionName = dk.replaceAll("\\}", "");

                                String url = EmojiImageUrls.buildHdImageUrlForDetail(emotionName,
                                        "/",
                                        getContext());
                                if (cache.get(url) != null) {
                                    dr = cache.get(url);
                                } else {
                                    // The blocking get() is acceptable only because this map runs
                                    // on Schedulers.io(). Moving it to the main thread would
                                    // freeze the UI during downloads.
                                    File file = GlideApp.with(getContext())
                                            .asFile()
                                            .load(ImageUrlHelper.getInstance()
                                                    .getImageUrl(url))
                                            .submit()
                                            .get();
                                    dr = new GifDrawable(file);
                                    dr.setBounds(0, 0, faceSize, faceSize);
                                    // Only images fetched from the network are stored. Later
                                    // parses of the same emotion URL then skip the download.
                                    cache.put(url, (GifDrawable) dr);
                                }
                                NamedIcon namedIcon = new NamedIcon(s, dr);
                                MethodBeat.o(61425);
                                return namedIcon;
                            } catch (Exception e) {
                                e.printStackTrace();
                                dr = new ColorDrawable(Color.TRANSPARENT);
                                dr.setBounds(0, 0, faceSize, faceSize);
                                NamedIcon namedIcon = new NamedIcon(s, dr);
                                MethodBeat.o(61425);
                                return namedIcon;
                            }

                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(namedIcon -> cacheEmotionResult(icons, namedIcon),
                            MsgGifTextView::logError,
                            () -> onEmotionsLoaded(text, icons, l));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61270);
    }

    /**
     * A null result is ignored. The token then has no entry in icons and is rendered as a
     * placeholder with loadSuccess false.
     */
    private static void cacheEmotionResult(Map<String, Drawable> map, NamedIcon namedIcon) {
        MethodBeat.i(61279);
        if (namedIcon != null) {
            map.put(namedIcon.getLabel(), namedIcon.getIcon());
        }
        MethodBeat.o(61279);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(61278);
        throwable.printStackTrace();
        MethodBeat.o(61278);
    }

    private void onEmotionsLoaded(CharSequence text, Map<String, Drawable> icons,
                                  TextCompleteListener l) {
        MethodBeat.i(61277);
        renderEmotionSpans(text, icons, l);
        MethodBeat.o(61277);
    }


    /**
     * 渲染表情
     */
    public void renderEmotionSpans(CharSequence text, Map<String, Drawable> icons,
                                   TextCompleteListener l) {
        MethodBeat.i(61271);
        if (text == null) {
            MethodBeat.o(61271);
            return;
        }
        GifDrawable amD = null;
        FlaggedSpannableText spannableText = new FlaggedSpannableText();
        spannableText.append(text);
        Matcher matcher = Pattern.compile("\\{[^{:]*?:[^{:]*?\\}").matcher(text);
        boolean loadSuccess = true;
        while (matcher.find()) {
            String g = matcher.group();
            try {
                String withOutKg = g.replaceAll("\\{/:", "");
                String emotionName = withOutKg.replaceAll("\\}", "");
                if (EmojiNameRegistry.getInstance().containsEmoji(emotionName)) {
                    Drawable dr = icons.get(g.toUpperCase());
                    ImageSpan span;
                    // The first multi-frame GIF becomes the tracked drawable. Single-frame images
                    // are skipped because there is nothing to animate.
                    if (amD == null && dr instanceof GifDrawable) {
                        GifDrawable aD = (GifDrawable) dr;
                        if (aD.getNumberOfFrames() > 1) {
                            amD = aD;
                        }
                    }
                    // A missing icon gets a transparent span of faceSize so the layout keeps its
                    // width, and the listener is told the load was incomplete.
                    if (dr != null) {
                        span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                        spannableText.setSpan(span, matcher.start(),
                                matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        loadSuccess = false;
                        dr = new ColorDrawable(Color.TRANSPARENT);
                        dr.setBounds(0, 0, faceSize, faceSize);
                        span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                        spannableText.setSpan(span, matcher.start(),
                                matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        loadSuccess = false;
                    }

                }
            } catch (Exception e) {
                spannableText.setSpan(g, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (amD != null) {
            setDrawable(amD);
        }
        setText(spannableText, TextView.BufferType.SPANNABLE);
        if (l != null) {
            // The listener receives the view's current tracked drawable, which is the one set just
            // above when an animated icon was found.
            l.setTextComplete(spannableText, (GifDrawable) drawable, loadSuccess);
        }
        MethodBeat.o(61271);
    }


    /**
     * Same token syntax, but images come from local resources looked up by the upper-cased token
     * in SmileyManager, not from the network.
     */
    public void setXiaoWUGifText(CharSequence text) {
        MethodBeat.i(61272);
        if (text == null) {
            MethodBeat.o(61272);
            return;
        }
        FlaggedSpannableText spannableText = new FlaggedSpannableText();
        spannableText.append(text);
        Matcher matcher = Pattern.compile("\\{[^{:]*?:[^{:]*?\\}").matcher(text);
        GifDrawable amD = null;
        while (matcher.find()) {
            String g = matcher.group();
            Drawable dr;
            try {
                // When the token has no resource id, a null Integer reaches GifDrawable and
                // throws. The catch below then leaves the raw token text in place.
                Integer resId = SmileyManager.getInstance(YYWCloudOfficeApplication
                        .getInstance()).getAltTextToResId().get(g.toUpperCase());
                dr = new GifDrawable(getContext().getResources(), resId);
                dr.setBounds(0, 0, faceSize, faceSize);
                if (amD == null && dr instanceof GifDrawable) {
                    GifDrawable aD = (GifDrawable) dr;
                    if (aD.getNumberOfFrames() > 1) {
                        amD = aD;
                    }
                }
                ImageSpan span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                spannableText.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                spannableText.setSpan(g, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


        }
        if (amD != null) {
            setDrawable(amD);
        }
        setText(spannableText);
        MethodBeat.o(61272);
    }


    /**
     * Attaching the callback links the drawable to invalidate(). A null drawable clears tracking
     * but keeps the old drawable's callback as it is.
     */
    public void setDrawable(Drawable drawable) {
        MethodBeat.i(61273);
        this.drawable = drawable;
        if (this.drawable != null)
            this.drawable.setCallback(callback);
        MethodBeat.o(61273);
    }

    public interface TextCompleteListener {
        void setTextComplete(FlaggedSpannableText spannableText, GifDrawable amD, boolean loadSuccess);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(61274);
        Logger.debug("dispatchWindowFocusChanged hasFocus=" + hasFocus);
        super.dispatchWindowFocusChanged(hasFocus);
        // Animation runs only while the window has focus. Pausing when focus is lost saves work,
        // and canPause guards drawables that cannot pause.
        if (drawable != null) {
            if (drawable instanceof GifDrawable) {
                GifDrawable animatedDrawable = (GifDrawable) drawable;
                if (hasFocus) {
                    animatedDrawable.start();
                } else {
                    if (animatedDrawable.canPause()) {
                        animatedDrawable.pause();
                    }

                }
            }
        }
        MethodBeat.o(61274);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(61275);
        Logger.debug("onDetachedFromWindow ");
        super.onDetachedFromWindow();
        // Cancelling on detach stops pending loads from rendering into a view that is no longer
        // attached.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Logger.debug("onDetachedFromWindow subscription unsubscribe");
        }
        MethodBeat.o(61275);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(61276);
        CharSequence newsText = getText();
        int offset;
        // Uses the index of the last line that can be shown. For example, with maxLines 2 and 5
        // laid-out lines the offset is 1, and with 1 line it is 0.
        if (getLineCount() >= getMaxLines()) {
            offset = getMaxLines() - 1;
        } else {
            offset = getLineCount() - 1;
        }
        if (getLayout() != null) {
            int endOffset = getLayout().getLineEnd(offset);
            if (newsText.length() > endOffset) {
                // truncate to the last visible line and append an ellipsis
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Drops one more character before the visible end to make room for the "...". For
                // example, with a visible end of 40 this keeps characters 0 to 38. Calling setText
                // replaces the spans with plain text from this subsequence.
                ssb.append(newsText.subSequence(0, endOffset - 1)).append("...");
                setText(ssb);
            }
        }
        super.onDraw(canvas);
        MethodBeat.o(61276);
    }
}
