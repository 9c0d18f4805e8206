package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ClipboardUtil;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 可装饰的图片View,如在图片右下方添加一些小标志等
 */

public class DecoratedImageView extends BaseImageView {

    /**
     * 右下角的徽标类型
     */
    public enum BadgeType {
        NORMAL, GIF, LONG, MORE
    }

    private Set<BadgeType> badges;

    /**
     * 画笔
     */
    private Paint bitmapPaint;
    private Bitmap gifBitmap;
    private Bitmap longBitmap;
    private Paint fillPaint;
    private String badgeText;
    private TextPaint textPaint;
    private int barLength;
    private int barThickness;
    private int textPadding;


    public DecoratedImageView(Context context) {
        super(context);
        initialize(context);
    }

    public DecoratedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DecoratedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // NORMAL is present by default but draws nothing. A HashSet gives no fixed drawing order
        // when several badges overlap.
        this.badges = new HashSet<>();
        this.badges.add(BadgeType.NORMAL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ClipboardUtil.dp2px(context, 24));
        barLength = ClipboardUtil.dp2px(context, 12);
        barThickness = ClipboardUtil.dp2px(context, 2.5f);
        textPadding = ClipboardUtil.dp2px(context, 5);
    }

    public void addBadge(BadgeType badgeType, String text) {
        badges.add(badgeType);
        // Each call replaces the text, so only the most recent text is shown, whatever badge it
        // came with.
        badgeText = text;
    }

    public void clearBadges() {
        this.badges.clear();
        // Set to empty rather than null, so drawMoreBadge skips drawing until a new text is added.
        this.badgeText = "";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image has to be drawn first so that the badges can paint on top of it.
        super.onDraw(canvas);
        for (BadgeType badge : badges) {
            switch (badge) {
                case GIF:
                    drawGifBadge(canvas);
                    break;
                case LONG:
                    drawLongBadge(canvas);
                    break;
                case MORE:
                    drawMoreBadge(canvas);
                    break;
                default:
                    break;
            }
        }
    }

    private void drawGifBadge(Canvas canvas) {
        Bitmap b = loadGifBitmap();
        // Pins the bitmap to the bottom-right corner. If the view is smaller than the bitmap, the
        // offsets go negative and the badge is clipped.
        canvas.drawBitmap(b, this.getWidth() - b.getWidth(), this.getHeight() - b.getHeight(),
                bitmapPaint);
    }

    private void drawLongBadge(Canvas canvas) {
        Bitmap b = loadLongBitmap();
        canvas.drawBitmap(b, this.getWidth() - b.getWidth(), this.getHeight() - b.getHeight(),
                bitmapPaint);
    }

    /**
     * 加载gif徽标的Bitmap
     */
    private Bitmap loadGifBitmap() {
        // Decoded lazily once and cached. Detaching clears the cache, so the bitmap is decoded
        // again on the next draw.
        if (gifBitmap == null) {
            InputStream is = getResources().openRawResource(
                    R.drawable.a1z);
            gifBitmap = BitmapFactory.decodeStream(is);
        }
        return gifBitmap;
    }

    private Bitmap loadLongBitmap() {
        if (longBitmap == null) {
            InputStream is = getResources().openRawResource(
                    R.drawable.a20);
            longBitmap = BitmapFactory.decodeStream(is);
        }
        return longBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the pixel memory. The field is nulled so that loadLongBitmap decodes it
        // again rather than drawing a recycled bitmap.
        if (longBitmap != null && !longBitmap.isRecycled()) {
            longBitmap.recycle();
            longBitmap = null;
        }
        if (gifBitmap != null && !gifBitmap.isRecycled()) {
            gifBitmap.recycle();
            gifBitmap = null;
        }
    }

    /**
     * 绘制“更多的相册”装饰
     * 绘制流程：
     * (1)画背景幕布
     * (2)画数量标识
     *
     * @param canvas
     */
    private void drawMoreBadge(Canvas canvas) {
        // Without an image or a count there is nothing to cover or label, so neither the dimming
        // layer nor the sign is drawn.
        if (getDrawable() == null || TextUtils.isEmpty(badgeText)) {
            return;
        }
        // Fills the whole canvas over the image that was already drawn, acting as the backdrop
        // before the sign and the count.
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.pn));
        int textWidth = (int) textPaint.measureText(badgeText);
        // The total width covers the plus sign, the gap and the text, and it is used to center the
        // whole group horizontally.
        int textTotalWidth = barLength + this.textPadding + textWidth;
        // 横线
        int left = (this.getWidth() - textTotalWidth) / 2;
        int top = (this.getHeight() - barThickness) / 2;
        Rect rect = new Rect(left, top, left + barLength, top + barThickness);
        canvas.drawRect(rect, fillPaint);
        // 竖线
        left += ((barLength - barThickness) / 2);
        top -= ((barLength - barThickness) / 2);
        rect = new Rect(left, top, left + barThickness, top + barLength);
        canvas.drawRect(rect, fillPaint);
        // 绘制数量
        top = (int) (this.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
        // Right-aligns the text inside the centered group, so the plus sign and the count together
        // stay centered even though the text width varies.
        left = this.getWidth() - (this.getWidth() - textTotalWidth) / 2 - textWidth;
        canvas.drawText(badgeText, left, top, textPaint);
    }

}
