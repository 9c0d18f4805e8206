package com.melverel.cloudoffice.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;

public class FadeInTextView extends TextView {
    private ValueAnimator typingAnimator;
    private String[] characters;
    private StringBuffer shownText;
    private Rect textBounds = new Rect();
    private int currentIndex = -1;
    private int charCount;
    private int charDuration = 100;
    private OnAnimationFinishedListener finishListener;

    public interface OnAnimationFinishedListener {
        void onAnimationFinished();
    }

    public FadeInTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93716);
        shownText = new StringBuffer();
        MethodBeat.o(93716);
    }
    public FadeInTextView setOnFinishedListener(OnAnimationFinishedListener listener){
        this.finishListener = listener;
        return this;
    }

    public FadeInTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93717);
        super.onDraw(canvas);
        MethodBeat.o(93717);

    }

    /**
     * The animation emits indices 0 to charCount-1 over charCount × charDuration ms. For example,
     * 5 characters give values 0 to 4 over 500 ms.
     */
    private void setupAnimator() {
        MethodBeat.i(93718);
        typingAnimator = ValueAnimator.ofInt(0, charCount - 1);
        typingAnimator.setDuration(charCount * charDuration);
        typingAnimator.setInterpolator(new LinearInterpolator());
        typingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                MethodBeat.i(94478);
                int index = Math.min((int) valueAnimator.getAnimatedValue(), charCount - 1);
                // Several frames can report the same index, so characters are appended only when
                // the index advances, including any that were skipped.
                if (currentIndex < index) {
                    for (int i = currentIndex + 1; i <= index; i++) {
                        shownText.append(characters[i]);
                    }
                    currentIndex = index;
                    // The finish listener runs before the last character is set on the view.
                    if( currentIndex == charCount - 1 && finishListener != null){
                        finishListener.onAnimationFinished();
                    }
                    setText(shownText.toString());
                }
                MethodBeat.o(94478);
            }
        });
        MethodBeat.o(93718);
    }

    public FadeInTextView animateText(String text) {
        MethodBeat.i(93719);
        // A null text leaves the previous characters and animator in place. This method never
        // starts the animation; restart does that.
        if (text != null) {
            charCount = text.length();
            characters = new String[charCount];
            for (int i = 0; i < charCount; i++) {
                characters[i] = text.substring(i, i + 1);
            }
            if (typingAnimator != null) {
                typingAnimator.cancel();
            }
            setupAnimator();
        }

        MethodBeat.o(93719);

        return this;
    }

    public boolean isAnimating() {
        MethodBeat.i(93720);

        if (typingAnimator != null) {
            boolean result = typingAnimator.isRunning();
            MethodBeat.o(93720);
            return result;
        }
        MethodBeat.o(93720);
        return false;
    }

    public FadeInTextView restart() {
        MethodBeat.i(93721);
        if (typingAnimator != null) {
            // The shown text and index are reset so that the first value, 0, appends the first
            // character again.
            shownText.setLength(0);

            currentIndex = -1;

            typingAnimator.start();
        }


        MethodBeat.o(93721);

        return this;
    }
}
