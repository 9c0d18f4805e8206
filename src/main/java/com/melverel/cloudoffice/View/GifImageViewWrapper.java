package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import uk.co.senab.photoview.PhotoViewAttacher;
import pl.droidsonroids.gif.GifImageView;

/**
 * Hosts two overlapping full-size children, a GIF view and a subsampling view, and keeps exactly
 * one visible at a time; the other is GONE and has its tap handlers cleared.
 */
public class GifImageViewWrapper extends FrameLayout {

    private GifImageView gifImageView;
    private SubsamplingScaleImageView scaleImageView;
    private PhotoViewAttacher controller;

    private GifTapListener clickListener;

    public interface GifTapListener {
        void onClick(View v);
        boolean onLongClick(View v);
    }

    public GifImageViewWrapper(Context context) {
        this(context, null);
    }

    public GifImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both children get the wrapper's attrs, so XML attributes reach each inner view as well
        // as the frame.
        gifImageView = new GifImageView(context, attrs);
        scaleImageView = new SubsamplingScaleImageView(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(gifImageView, params);
        // The scale view is added second, so it draws above the GIF view when both are visible;
        // visibility, not z-order, decides which one shows.
        addView(scaleImageView, params);

        gifImageView.setVisibility(View.VISIBLE);
        scaleImageView.setVisibility(View.GONE);

        controller = new PhotoViewAttacher(gifImageView);

        // Both children are forced to software layers in this wrapper.
        gifImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scaleImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void onClick(View v) {
        if (clickListener != null)
            clickListener.onClick(v);
    }

    private boolean handleLongClick(View v) {
        if (clickListener != null)
            return clickListener.onLongClick(v);
        // With no listener set, a long press still counts as consumed.
        return true;
    }

    public void reset() {
        if (controller != null) {
            controller.update();
            showGif();
        }
    }

    public void setImageURI(Uri imageUri) {
        try {
            if (gifImageView != null) {
                gifImageView.setImageURI(imageUri);
            }
            if (controller != null) {
                controller.update();
            }
            // Reached only when setURI did not throw, so the GIF view is shown only for content it
            // accepted.
            showGif();
        } catch (Exception e) {
            // Not playable as a GIF: fall back to the subsampling view
            if (scaleImageView != null) {
                ImageSource imageSource = ImageSource.uri(imageUri);
                scaleImageView.setImage(imageSource);
            }
            showScaleImage();
        }
    }

    public void setImage(Bitmap bitmap, Uri uri) {
        if (bitmap != null) {
            try {
                if (gifImageView != null) {
                    gifImageView.setImageBitmap(bitmap);
                }
                if (controller != null) {
                    controller.update();
                }
                showGif();
            } catch (Exception e) {
                // If the bitmap fails in the GIF view and no uri is given, nothing is shown
                // instead and the previous view stays visible.
                if (uri != null) {
                    if (scaleImageView != null) {
                        ImageSource imageSource = ImageSource.uri(uri);
                        scaleImageView.setImage(imageSource);
                    }
                    showScaleImage();
                }
            }
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                if (gifImageView != null) {
                    gifImageView.setImageBitmap(bitmap);
                }
                if (controller != null) {
                    controller.update();
                }
                showGif();
            } catch (Exception e) {
                if (scaleImageView != null) {
                    // Unlike the other setters, this fallback decodes the same bitmap rather than
                    // a uri.
                    ImageSource imageSource = ImageSource.bitmap(bitmap);
                    scaleImageView.setImage(imageSource);
                }
                showScaleImage();
            }
        }
    }

    public void showGif() {
        if (gifImageView != null) {
            gifImageView.setVisibility(View.VISIBLE);

            if (controller != null) {
                // Taps reach the listener from the GIF view through the controller rather than
                // through View click listeners; the listener always receives the inner view, not
                // the wrapper.
                controller.setOnPhotoTapListener(this::onGifClick);
                controller.setOnLongClickListener(this::onGifLongClick);
            }
        }
        if (scaleImageView != null) {
            scaleImageView.setVisibility(View.GONE);
            // Clearing the hidden view's handlers keeps a stale view from firing the listener.
            scaleImageView.setOnClickListener(null);
            scaleImageView.setOnLongClickListener(null);
        }
    }

    final void onGifClick(View v, float x, float y) {
        onClick(gifImageView);
    }

    final boolean onGifLongClick(View v) {
        return handleLongClick(gifImageView);
    }

    public void showScaleImage() {
        if (gifImageView != null) {
            gifImageView.setVisibility(View.GONE);
        }
        if (controller != null) {
            // The casts pick the controller's tap and long-press overloads when passing null.
            controller.setOnPhotoTapListener(null);
            controller.setOnLongClickListener(null);
        }
        if (scaleImageView != null) {
            scaleImageView.setVisibility(View.VISIBLE);
            scaleImageView.setOnClickListener(this::onScaleClick);
            scaleImageView.setOnLongClickListener(this::onScaleLongClick);
        }
    }

    final void onScaleClick(View v) {
        onClick(scaleImageView);
    }

    final boolean onScaleLongClick(View v) {
        return handleLongClick(scaleImageView);
    }

    public GifImageView getGifImageView() {
        return gifImageView;
    }

    public SubsamplingScaleImageView getSubsamplingScaleImageView() {
        return scaleImageView;
    }

    /**
     * This overload takes a GifTapListener and does not replace View.setOnClickListener; a plain
     * View.OnClickListener set on the wrapper never gets the children's taps.
     */
    public void setOnClickListener(GifTapListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (gifImageView != null) {
            gifImageView.setSaveEnabled(enabled);
        }
        if (scaleImageView != null) {
            scaleImageView.setSaveEnabled(enabled);
        }
    }

    public void recycle() {
        if (controller != null) {
            controller.cleanup();
        }
        if (scaleImageView != null) {
            scaleImageView.recycle();
        }
    }

    /**
     * Unlike setOrientation, this also calls controller.update() after applying the orientation.
     */
    public void applyOrientation(int orientation) {
        if (controller != null) {
            controller.setRotationTo(orientation);
            controller.update();
        }
    }

    public void setOrientation(int orientation) {
        if (controller != null) {
            controller.setRotationTo(orientation);
        }
    }
}
