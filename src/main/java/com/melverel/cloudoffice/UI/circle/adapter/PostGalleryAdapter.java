package com.melverel.cloudoffice.UI.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.ExpiredImageInterceptor;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.circle.activity.PostGalleryActivity;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.QRCodeImageDecoder;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.LoadingCircleView;
import com.melverel.cloudoffice.Download.ImageHeaderCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明: 帖子详情大图展示
 */

public class PostGalleryAdapter extends PagerAdapter {
    /**
     * Pager adapter that shows the pictures of one post full screen, one page per picture.
     */
    private Post post;
    private Context context;
    private ArrayList<Post.PicInfo> picList = new ArrayList<>();
    /**
     * Holds the QR content decoded from the last long-pressed image; the file menu reads it when
     * scan is chosen.
     */
    private String filePath = null;

    public PostGalleryAdapter(Context context, Post post) {
        MethodBeat.i(86456);

        this.post = post;
        // The list is taken from the post given here; setPost later replaces only the post, so the
        // page count still follows the first post's pictures.
        this.picList = post.picList;
        this.context = context;

        MethodBeat.o(86456);
    }

    public void setPost(Post post) {
        this.post = post;
    }

    @Override
    public int getCount() {
        MethodBeat.i(86457);

        int size = picList.size();

        MethodBeat.o(86457);
        return size;
    }

    public Object getItem(int position) {
        MethodBeat.i(86458);

        Object item = picList.get(position);

        MethodBeat.o(86458);
        return item;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is its inflated root view, so identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(86459);

        container.removeView((View) object);

        MethodBeat.o(86459);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(86460);
        View view = View.inflate(context, R.layout.a39, null);
        PhotoHolder holder = new PhotoHolder(view);

        final Post.PicInfo picInfo = picList.get(position);
        final String src = picInfo.src;

        // Download progress for this source is reported by the interceptor and forwarded to this
        // page's progress ring.
        ExpiredImageInterceptor.registerListener(src, progress -> updateProgress(holder, progress));

        GlideApp.with(context)
                .asFile()
                .load(ImageUrlHelper.getInstance().resolveUrl(src)).into(new com.bumptech.glide.request.target.CustomTarget<File>() {

            @Override
            public void onResourceReady(@NonNull File o, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                MethodBeat.i(86545);
                showFile(o, transition);
                MethodBeat.o(86545);
            }


            public void showFile(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> glideAnimation) {
                MethodBeat.i(86541);


                holder.progressView.setVisibility(View.GONE);
                // A cached file that exists is shown by URI so GIFs keep playing in the GIF view;
                // otherwise it falls back to decoding a bitmap.
                if (resource.exists()) {
                    holder.photoImage.setImageURI(Uri.fromFile(resource));
                } else {
                    Bitmap bitmap = FileUtils.decodeBitmapFile(context, resource);
                    holder.photoImage.setImageBitmap(bitmap);
                }

                // Called after the image changes so the zoom helper recalculates for the new
                // drawable.
                holder.photoView.update();
                MethodBeat.o(86541);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable errorDrawable) {
                MethodBeat.i(86542);
                holder.progressView.setVisibility(View.GONE);
                MethodBeat.o(86542);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                MethodBeat.i(86543);
                super.onLoadStarted(placeholder);
                holder.progressView.setVisibility(View.VISIBLE);
                MethodBeat.o(86543);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                MethodBeat.i(86544);
                super.onLoadFailed(errorDrawable);
                holder.progressView.setVisibility(View.GONE);
                // On load failure a fixed placeholder drawable replaces the image and the spinner
                // is hidden.
                holder.photoImage.setImageResource(R.drawable.a32);
                MethodBeat.o(86544);
            }
        });

        holder.photoView.setOnLongClickListener(view1 -> onPhotoLongClick(src, picInfo, view1));

        holder.photoView.setOnPhotoTapListener((uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener) (view1, x, y) -> onPhotoTap(view1, x, y));

        container.addView(view);
        MethodBeat.o(86460);
        return view;
    }

    private void updateProgress(PhotoHolder holder, int progress) {
        MethodBeat.i(86471);

        // Progress can arrive off the main thread; it is posted to the UI thread, and dropped when
        // the context is not an Activity.
        if (context instanceof Activity) {
            ((Activity) (context)).runOnUiThread(() -> setProgress(holder, progress));
        }
        MethodBeat.o(86471);
    }

    private static void setProgress(PhotoHolder holder, int progress) {
        MethodBeat.i(86472);

        holder.progressView.setProgress(progress);
        MethodBeat.o(86472);
    }

    /**
     * Always returns true so the long press is consumed; the image file is fetched on the io
     * scheduler and the dialog is shown on the main thread.
     */
    private boolean onPhotoLongClick(String src, Post.PicInfo picInfo, View view) {
        MethodBeat.i(86466);
        if (context instanceof Activity) {
            Observable.create((Observable.OnSubscribe<File>) subscriber -> loadImageInto(src, subscriber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> showSaveDialog(picInfo, file));
        }

        MethodBeat.o(86466);
        return true;
    }

    private void showSaveDialog(Post.PicInfo picInfo, File file) {
        MethodBeat.i(86467);
        // If the image holds a QR code the menu offers save and scan; otherwise it offers share
        // and save.
        filePath = QRCodeImageDecoder.decodeQRCodeFile(file.getAbsolutePath());

        if (!TextUtils.isEmpty(filePath)) {
            String[] items = {context.getString(R.string.cph),
                    context.getString(R.string.c9r)};
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setItems(items, (dialogInterface, i) -> onFileMenuClick(file, dialogInterface, i))
                    .create();
            alertDialog.show();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
        } else {
            String[] items = {context.getString(R.string.cul),
                    context.getString(R.string.cph)};
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setItems(items, (dialogInterface, i) -> onRemoteMenuClick(picInfo, file, dialogInterface, i))
                    .create();
            alertDialog.show();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
        }

        MethodBeat.o(86467);
    }

    private void onFileMenuClick(File file, DialogInterface dialog, int which) {
        MethodBeat.i(86470);

        // Indexes match the first item array: 0 saves to the gallery, 1 scans the decoded QR
        // content.
        switch (which) {
            case 0: {
                FileUtils.saveImageToGallery(context, file, null, false);
            }
            break;
            case 1:
                if (context instanceof Activity) {
                    QRCodeImageDecoder.scanQRCode((Activity) context, filePath);
                }
                break;
            default:
                break;
        }

        MethodBeat.o(86470);
    }

    private void onRemoteMenuClick(Post.PicInfo picInfo, File file, DialogInterface dialog, int which) {
        MethodBeat.i(86468);

        // Indexes match the second item array: 0 shares the picture, 1 saves it to the gallery.
        switch (which) {
            case 0: {
                final String src = picInfo.src;
                // A post picture without a source cannot be shared, so the menu action ends here.
                if (src == null) {
                    MethodBeat.o(86468);
                    return;
                }
                loadImageObservable(src)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> sharePic(src, b), Throwable::printStackTrace);
            }
            break;
            case 1: {
                FileUtils.saveImageToGallery(context, file, null, false);
            }
            break;
            default:
                break;
        }

        MethodBeat.o(86468);
    }

    private void sharePic(String src, Boolean b) {
        MethodBeat.i(86469);

        int[] size = getImageSize(src);
        PictureMessage msg = PictureMessage.createWithSize(src, "", "", DisplayUtil.isGifUrl(src), b, size[0], size[1]);
        // The context is cast to Activity without a check; this path is reached only from a long
        // press whose handler already required an Activity.
        ShareHelper.share((Activity) context, R.id.share_pic, msg, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);

        MethodBeat.o(86469);
    }

    private void onPhotoTap(View view, float x, float y) {
        MethodBeat.i(86465);
        if (context instanceof PostGalleryActivity) {
            ((PostGalleryActivity) context).toggleBars();
        } else {
            Log.i("PostGalleryAdapter", "context is not a activity!");
        }
        MethodBeat.o(86465);
    }


    public Observable<Boolean> loadImageObservable(String src) {
        MethodBeat.i(86461);

        // Emits the downloaded file and maps it to a Boolean through the image file check; that
        // flag is passed on to the picture message.
        Observable<Boolean> observable = Observable.create((Observable.OnSubscribe<File>) subscriber -> loadImageInto(src, subscriber))
                .map(DisplayUtil::checkImageFile);

        MethodBeat.o(86461);
        return observable;
    }

    private void loadImageInto(String src, rx.Subscriber subscriber) {
        MethodBeat.i(86464);
        try {
            // Blocks until the download finishes, so this must run on a background scheduler, as
            // the caller arranges.
            File img = GlideApp.with(context).asFile().load(src).submit().get();
            subscriber.onNext(img);
            subscriber.onCompleted();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        MethodBeat.o(86464);
    }

    /**
     * Prefers the thumb-geo header and falls back to original-size; parseSizeTag never returns
     * null, so the fallback only runs if that changes.
     */
    protected int[] getImageSize(String src) {
        MethodBeat.i(86462);
        int[] size = parseSizeTag(src, "thumb-geo");
        if (size != null) {
            MethodBeat.o(86462);
            return size;
        }
        size = parseSizeTag(src, "original-size");

        MethodBeat.o(86462);
        return size;
    }

    // Reads a "width*height" value from the cached image headers
    private int[] parseSizeTag(String src, String key) {
        MethodBeat.i(86463);
        List<String> sizes = ImageHeaderCache.getInstance().getHeaders(UrlUtils.resolveImageUrl(src)).get(key);
        if (sizes != null && sizes.size() > 0) {
            String sizeStr = sizes.get(0);
            // A value such as "640*480" yields {640, 480}; a malformed number throws
            // NumberFormatException, and an absent or starless value yields {0, 0}.
            if (!TextUtils.isEmpty(sizeStr) && sizeStr.contains("*")) {
                String[] wh = sizeStr.split("\\*");
                MethodBeat.o(86463);
                return new int[]{Integer.valueOf(wh[0]), Integer.valueOf(wh[1])};
            }
        }
        MethodBeat.o(86463);
        return new int[]{0, 0};
    }


    class PhotoHolder {
        GifImageView photoImage;
        LoadingCircleView progressView;
        uk.co.senab.photoview.PhotoViewAttacher photoView;


        public PhotoHolder(View view) {
            MethodBeat.i(86580);

            photoImage = (GifImageView) view.findViewById(R.id.photoview);
            progressView = (LoadingCircleView) view.findViewById(R.id.pbar_loading);
            photoView = new uk.co.senab.photoview.PhotoViewAttacher(photoImage);

            MethodBeat.o(86580);
        }
    }

}
