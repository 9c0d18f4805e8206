/*
 * Glide request manager that hands out TypedRequest builders instead of plain RequestBuilder ones.
 * Glide's own asBitmap, asGif, asDrawable, load, download and asFile all build their request
 * through as(Class). Overriding as therefore makes each of them return a TypedRequest, and the
 * overrides below only narrow the return type by cast. Default options stored on the manager pass
 * through setRequestOptions, which keeps them as GlideRequest. load(Object) handles models with no
 * typed overload, and loadDrawable and loadModelTyped both forward to it.
 */
package com.melverel.cloudoffice.Application.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose requests are TypedRequest, so chained option calls keep the typed API.
 * Default options set on it are kept as GlideRequest.
 */
public class GlideRequests extends RequestManager {

    /**
     * Arguments go straight to RequestManager, which ties pausing and clearing of its requests to
     * the given lifecycle and tree node.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> TypedRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here. It gets the Glide instance, this manager and its
        // context, so it starts from this manager's default options.
        return new TypedRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Bitmap> asBitmap() {
        // The cast holds because the superclass builds this request through the overridden
        // as(Class); the same holds for every cast in the overrides below.
        return (TypedRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<GifDrawable> asGif() {
        return (TypedRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> asDrawable() {
        return (TypedRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (TypedRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable Drawable drawable) {
        return (TypedRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable String string) {
        return (TypedRequest<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable Uri uri) {
        return (TypedRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable File file) {
        return (TypedRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer id) {
        return (TypedRequest<Drawable>) super.load(id);
    }

    @Override
    @Deprecated
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable URL url) {
        return (TypedRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable byte[] bytes) {
        return (TypedRequest<Drawable>) super.load(bytes);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> load(@Nullable Object o) {
        // Any model type without its own overload lands here and gets a Drawable request.
        return (TypedRequest<Drawable>) super.load(o);
    }

    /**
     * Same as load(Object).
     */
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> loadDrawable(@Nullable Object o) {
        return load(o);
    }

    /**
     * Same as load(Object).
     */
    @NonNull
    @CheckResult
    public TypedRequest<Drawable> loadModelTyped(@Nullable Object o) {
        return load(o);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<File> downloadOnly() {
        // File requests also come from as(File.class), with Glide's download-only options applied
        // by the superclass.
        return (TypedRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<File> download(@Nullable Object o) {
        return (TypedRequest<File>) super.download(o);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequest<File> asFile() {
        return (TypedRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Defaults that already are a GlideRequest are stored as they are. Any other
        // RequestOptions are copied onto a fresh GlideRequest, so the stored defaults that new
        // requests start from are always of that type.
        if (toSet instanceof GlideRequest) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequest().apply(toSet));
        }
    }
}
