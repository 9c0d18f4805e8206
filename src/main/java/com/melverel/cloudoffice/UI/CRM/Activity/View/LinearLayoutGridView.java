package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Transformation;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicListActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicPictureActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicPicture;
import com.melverel.cloudoffice.UI.CRM.event.DynamicPage;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.DrawableUtil;
import com.melverel.cloudoffice.Util.PictureUtil;
import com.melverel.cloudoffice.View.DecoratedImageView;
import com.melverel.cloudoffice.View.TopCropImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @类说明： 动态图片-线性图片集合模式
 */
public class LinearLayoutGridView extends LinearLayout {

    private int maxCount;
    public OnItemLongClickListener longClickListener;
    private List<DynamicPicture> items;
    private List<DynamicImageModel> images;

    private int sourceType;
    private int layoutMode;
    private String dynamicId;
    private int dynamicPosition;

    public LinearLayoutGridView(Context context) {
        this(context,  null);
    }

    public LinearLayoutGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        setOrientation(VERTICAL);
        setGravity(Gravity.LEFT);
        items = new ArrayList<>();
    }


    public void setOnItemLongClick(OnItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

    /**
     * Shortcut for source type 0 and layout mode 2, where no picture limit applies to the grid.
     */
    public void setList(List<DynamicPicture> items) {
        setItems(items, 0, 2);
    }

    /**
     * Wraps the feed's images as pictures and lays them out.
     */
    public void setImages(List<DynamicImageModel> images, int sourceType, int layoutMode) {
        this.images = images;
        List<DynamicPicture> pictures = new ArrayList<>();
        for (DynamicImageModel image : images) {
            pictures.add(new DynamicPicture(image));
        }
        setItems(pictures, sourceType, layoutMode);
    }

    public void setFeedInfo(String feedId, int gid) {
        setDynamicInfo(feedId, gid);
    }

    public void setItems(List<DynamicPicture> items, int sourceType, int layoutMode) {
        this.sourceType = sourceType;
        this.removeAllViews();
        this.items = items;
        this.layoutMode = layoutMode;


        // The picture count alone picks the layout; an empty list falls through to the grid
        // branch, which then adds no rows, and a null list throws here.
        if (this.items.size() == 1)
            setLayoutGridType(LayoutGridType.OnePic);
        else if (this.items.size() == 2)
            setLayoutGridType(LayoutGridType.TwoPic);
        else if (this.items.size() == 3)
            setLayoutGridType(LayoutGridType.ThreePic);
        else if (this.items.size() == 4)
            setLayoutGridType(LayoutGridType.FourPic);
        else
            setLayoutGridType(LayoutGridType.FourUpPic);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    void setLayoutGridType(LayoutGridType layoutGridType) {
        switch (layoutGridType) {
            case OnePic:
                addOnePicView();
                break;
            case TwoPic:
                addTwoPicView();
                break;
            case ThreePic:
                addPicRow(3, 0);
                break;
            case FourPic:
                addFourPicView();
                break;
            default:
                addGridPicViews();
                break;
        }
    }

    void addOnePicView() {
        TopCropImageView view = (TopCropImageView) LayoutInflater.from(getContext()).inflate(R.layout.a0l, null);

        DynamicPicture item = items.get(0);

        int minSize = ClipboardUtil.dpToPx(getContext(), 110f);
        int s = ClipboardUtil.dpToPx(getContext(), 20f);
        int maxSize = ClipboardUtil.getScreenWidth(getContext()) - s;

        int height, width;
        int q = ClipboardUtil.getScreenHeight(getContext())/2;
        // cap the height at half the screen height unless the picture is landscape
        boolean gt = true;
        // A picture narrower than the screen minus 20dp and shorter than half the screen keeps its
        // own pixel size.
        if (item.getWidth() < maxSize && item.getHeight() < q){
            width = item.getWidth();
            height = item.getHeight();
        } else {

            if (item.getWidth() < item.getHeight()){
                // Portrait pictures more than 2.5 times taller than wide take the full width and a
                // fixed 7:6 height; for example a 600 px wide slot gets 700 px height.
                if (item.getHeight() > item.getWidth()*2.5){
                    width = maxSize;
                    height = (int)(width/6f*7f);
                } else {
                    // Other portrait pictures start at 60% of the width and keep their aspect
                    // ratio; if that exceeds half the screen height, the height is set to q and
                    // the width shrinks in proportion.
                    width = (int) (maxSize * 0.6f);
                    height = width * item.getHeight() / item.getWidth();

                    if (height > q){
                        width = q * item.getWidth() / item.getHeight();
                        height = q;
                    }
                }
            } else {
                // Landscape or square pictures fill the width, and gt is cleared so the
                // half-screen height cap below is skipped for them.
                width = maxSize;
                height = width * item.getHeight() / item.getWidth();
                gt = false;
            }
        }

        // Pictures narrower than 110dp are widened to that size, with the scaled height limited to
        // what a full-screen-width fit would give.
        if (item.getWidth() < minSize){
            width = minSize;
            height = (int)(width/(float)item.getWidth()*item.getHeight());
            int v = (int)(ClipboardUtil.getScreenWidth(getContext())/(float)item.getWidth()*item.getHeight());
            height = Math.min(height, v);
        }


        if (gt && height > q){
            height = q;
        }
        // Width is never -1 after the branches above, so this square-picture adjustment does not
        // run from this method.
        if (item.getWidth() == item.getHeight() && width == -1) {
            if (view.getContext().getResources().getDisplayMetrics().widthPixels > height) width = height;
        }
        LayoutParams params = new LayoutParams(width, height);
        addView(view, params);
        loadPicture(items.get(0), view, 0, width, height);
    }

    void addTwoPicView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.a0n, null);

        for (int i = 0; i < 2; i++) {
            DecoratedImageView square = (DecoratedImageView) layout.getChildAt(i);
            bindPicture(items.get(i), square, i);
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(layout, params);
    }

    /**
     * Builds one row of count cells starting at startIndex; rows after the first get a 5dp top
     * gap. Cells are made visible only as far as count, so short rows show fewer pictures.
     */
    void addPicRow(int count, int startIndex) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.a0m, null);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < count; i++) {
            DecoratedImageView square = (DecoratedImageView) layout.getChildAt(i);
            square.setVisibility(View.VISIBLE);
            bindPicture(items.get(i + startIndex), square, i + startIndex);
        }
        if (startIndex > 0) {
            params.topMargin = ClipboardUtil.dpToPx(getContext(), 5f);
        }
        addView(layout, params);

    }

    void addFourPicView() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.a0k, null);

        for (int i = 0; i < 4; i++) {
            DecoratedImageView square = (DecoratedImageView) layout.getChildAt(i);
            bindPicture(items.get(i), square, i);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(layout, params);
    }

    void addGridPicViews() {
        // In layout mode 1 with more than nine pictures, only three full rows (indexes 0 to 8) are
        // built; the ninth cell then carries the count of the hidden pictures.
        if (items.size() > 9 && layoutMode == 1) {
            for (int j = 0; j < 3; j++) {
                addPicRow(3, 3 * j);
            }

        } else {
            // Number of rows, rounded up: 7 pictures give (7 + 2) / 3 = 3 rows, and k = 7 % 3 = 1
            // means the last row holds one picture.
            int s = (items.size() + 2) / 3;
            int k = items.size() % 3;

            for (int i = 0; i < s; i++) {

                if (i == s - 1 && k > 0) {
                    addPicRow(k, 3 * i);
                } else {
                    addPicRow(3, 3 * i);
                }
            }
        }
    }

    void bindPicture(final DynamicPicture pic, final DecoratedImageView mImageview, final int position) {
        loadPicture(pic, mImageview, position, 0, 0);
    }

    void loadPicture(final DynamicPicture pic, final DecoratedImageView mImageview, final int position, int width, int height) {


        mImageview.clearBadges();
        final String url = pic.getUrl();
        // The URL is set as the transition name and tag only where the platform supports
        // shared-element transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImageview.setTransitionName(url);
            mImageview.setTag(url);
        }

        TypedRequest<Bitmap> transformation = GlideApp.with(getContext())
                .asBitmap()
                .load(url)
                .thumbnail(0.1f)
                .signature(new ObjectKey(pic.getCacheKey()))
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // A positive height only comes from the single-picture path, which crops from the top to
        // the computed size and paints the bitmap as a background; grid cells pass 0 and take the
        // else branch.
        if (height > 0) {
            if (width == -1) {
                width = ClipboardUtil.getScreenWidth(getContext());
            }

            transformation.transform(new Transformation[]{new CropTransformation(getContext(), width, height, CropTransformation.CropType.TOP)});

            transformation.into(new CustomTarget<Bitmap>() {

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    mImageview.setBackgroundResource(R.drawable.a1y);

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {

                    DecoratedImageView.BadgeType status = DecoratedImageView.BadgeType.NORMAL;
                    if (pic.getType() == 1){
                        status = DecoratedImageView.BadgeType.GIF;
                    }else if (pic.getType() == 0){
                        // Type 1 is badged as GIF; type 0 gets a LONG badge when height is more
                        // than 2.5 times width, using the same ratio as the single-picture layout.
                        status = pic.getHeight() > pic.getWidth()*2.5 ? DecoratedImageView.BadgeType.LONG :  DecoratedImageView.BadgeType.NORMAL;
                    }

                    mImageview.addBadge(status, "");

                    // Two drawables from the same bitmap form a pressed-state selector, with the
                    // pressed one tinted gray by a multiply filter.
                    Drawable drawable1 = new BitmapDrawable(resource);
                    Drawable drawable2 = new BitmapDrawable(resource);
                    drawable2.setColorFilter(Color.GRAY, android.graphics.PorterDuff.Mode.MULTIPLY);

                    android.graphics.drawable.StateListDrawable selector = new android.graphics.drawable.StateListDrawable();
                    selector.addState(new int[]{android.R.attr.state_pressed}, drawable2);
                    selector.addState(new int[]{}, drawable1);
                    mImageview.setBackgroundDrawable(selector);
                }
            });
        } else {
            mImageview.setScaleType(ImageView.ScaleType.FIT_XY);
            transformation.placeholder(R.drawable.a1y);

            // Pictures more than twice as tall as wide take one loading option and the rest
            // another; the placeholder shows FIT_XY until a load succeeds.
            if (pic.getHeight() > pic.getWidth() *2){
                transformation.fitCenter();
            }else {
                transformation.centerCrop();
            }
            transformation.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Once the resource is ready the cell switches to CENTER_CROP; returning false
                    // lets the request still set the image on the view.
                    mImageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            });

            transformation.into(mImageview);

            DecoratedImageView.BadgeType status = DecoratedImageView.BadgeType.NORMAL;
            if (pic.getType() == 1){
                status = DecoratedImageView.BadgeType.GIF;
            }else if (pic.getType() == 0){
                status = pic.getHeight() > pic.getWidth()*2.5 ? DecoratedImageView.BadgeType.LONG :  DecoratedImageView.BadgeType.NORMAL;
            }

            mImageview.addBadge(status, "");

            if (layoutMode == 1){
                // m counts the pictures beyond the ninth; with 12 pictures the cell at index 8
                // shows a MORE badge reading "3".
                int m = this.items.size() - 9;
                if (position == 8  && m > 0){
                    mImageview.addBadge(DecoratedImageView.BadgeType.MORE, String.valueOf(m));
                }

            }
        }
        // Clicks are throttled to one per 1000 ms so quick repeated taps do not launch the target
        // screen more than once.
        com.jakewharton.rxbinding.view.RxView.clicks(mImageview).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onPictureClick((Void) o);
            }

            public void onPictureClick(Void aVoid) {
                // This check matches the MORE badge condition, so the cell that shows the hidden
                // count opens the detail page instead of the picture viewer.
                if (items.size() > 9 && layoutMode == 1 && position == 8){
                    //点击查看更多，进入详情页
                    DynamicDetailsActivity.launch(getContext(), dynamicId, String.valueOf(dynamicPosition), true);
                } else {

                    // The full list and the tapped index are stored under a fixed key, for the
                    // picture browser to read.
                    MemoryCache.getInstance().put("TaskPictureBrowserActivity", new DynamicPage(images, position));

                    boolean isDynamicDetailList = getContext() != null && getContext() instanceof DynamicListActivity && ((DynamicListActivity) getContext()).isDetailMode();

                    boolean ltScreenBigSize = isLargePicture(pic.getWidth(), pic.getHeight());

                    boolean hasFullImage = false;
                    // The full image is requested in the detail list mode, for pictures that
                    // PictureUtil reports as large, or when the shown URL and the source URL are
                    // not the same picture.
                    if (isDynamicDetailList || ltScreenBigSize
                            || !TextUtils.equals(url, pic.getSourceUrl()))
                        hasFullImage = true;

                    DynamicPictureActivity.launchWithTransition(getContext(), mImageview, url, position, pic.getType() == 1);
                }
            }
        });

        mImageview.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onPictureLongClick(v);
            }
        });
    }

    /**
     * Without a listener a long press is reported as handled, so no further long-click handling
     * follows.
     */
    private boolean onPictureLongClick(View v){
        if (longClickListener != null){
            return longClickListener.onItemLongClick();
        }

        return true;
    }

    /**
     * A picture wider or taller than the screen.
     */
    private boolean isLargePicture(int width, int height) {
        return width > ClipboardUtil.getScreenWidth(getContext()) || height > ClipboardUtil.getScreenHeight(getContext());
    }

    public void setDynamicInfo(String dynamicId, int dynamicPosition){
        this.dynamicId = dynamicId;
        this.dynamicPosition = dynamicPosition;
    }

    public enum LayoutGridType {
        OnePic,
        TwoPic,
        ThreePic,
        FourPic,
        FourUpPic
    }

    public interface OnItemLongClickListener {
        public boolean onItemLongClick();
    }
}
