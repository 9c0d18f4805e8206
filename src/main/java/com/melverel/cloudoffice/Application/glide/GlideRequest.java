package com.melverel.cloudoffice.Application.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Typed option builder in which every Glide option method returns GlideRequest, so chained calls
 * keep this type.
 */
public final class GlideRequest extends RequestOptions implements Cloneable {
    @CheckResult
    @NonNull
    @Override
    public GlideRequest format(@NonNull DecodeFormat decodeFormat) {
        MethodBeat.i(95169);
        GlideRequest decodeFormat1 = decodeFormat(decodeFormat);
        MethodBeat.o(95169);
        return decodeFormat1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest set(@NonNull Option option, @NonNull Object y) {
        MethodBeat.i(95171);
        GlideRequest option1 = setOption(option, y);
        MethodBeat.o(95171);
        return option1;
    }

    @CheckResult
    public GlideRequest clone() {
        MethodBeat.i(95172);
        GlideRequest clone = copy();
        MethodBeat.o(95172);
        return clone;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest signature(@NonNull Key format) {
        MethodBeat.i(95173);
        GlideRequest format1 = encodeFormat(format);
        MethodBeat.o(95173);
        return format1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest override(int width, int height) {
        MethodBeat.i(95174);
        GlideRequest glideRequest = overrideSize(width, height);
        MethodBeat.o(95174);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest onlyRetrieveFromCache(boolean flag) {
        MethodBeat.i(95175);
        GlideRequest flag1 = onlyRetrieveFromCacheTyped(flag);
        MethodBeat.o(95175);
        return flag1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest fallback(@DrawableRes int i) {
        MethodBeat.i(95176);
        GlideRequest resourceId = fallbackId(i);
        MethodBeat.o(95176);
        return resourceId;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest fallback(@Nullable Drawable drawable) {
        MethodBeat.i(95177);
        GlideRequest drawable1 = fallbackTyped(drawable);
        MethodBeat.o(95177);
        return drawable1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest placeholder(@DrawableRes int i) {
        MethodBeat.i(95178);
        GlideRequest resourceId = placeholderId(i);
        MethodBeat.o(95178);
        return resourceId;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest placeholder(@Nullable Drawable drawable) {
        MethodBeat.i(95179);
        GlideRequest drawable1 = placeholderTyped(drawable);
        MethodBeat.o(95179);
        return drawable1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest priority(@NonNull Priority priority) {
        MethodBeat.i(95180);
        GlideRequest priority1 = priorityTyped(priority);
        MethodBeat.o(95180);
        return priority1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        MethodBeat.i(95181);
        GlideRequest strategy1 = diskCacheStrategyTyped(strategy);
        MethodBeat.o(95181);
        return strategy1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest skipMemoryCache(boolean flag) {
        MethodBeat.i(95182);
        GlideRequest flag1 = skipMemoryCacheTyped(flag);
        MethodBeat.o(95182);
        return flag1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        MethodBeat.i(95183);
        GlideRequest multiplier1 = sizeMultiplierTyped(multiplier);
        MethodBeat.o(95183);
        return multiplier1;
    }

    @CheckResult
    public GlideRequest cloneOptions() {
        MethodBeat.i(95184);
        GlideRequest clone = copy();
        MethodBeat.o(95184);
        return clone;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest decode(@NonNull Class resourceClass) {
        MethodBeat.i(95170);
        GlideRequest resourceClass1 = resourceClass(resourceClass);
        MethodBeat.o(95170);
        return resourceClass1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest dontTransform() {
        MethodBeat.i(95168);
        GlideRequest glideRequest = dontTransformTyped();
        MethodBeat.o(95168);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest downsample(@NonNull DownsampleStrategy strategy) {
        MethodBeat.i(95167);
        GlideRequest downsample = downsampleTyped(strategy);
        MethodBeat.o(95167);
        return downsample;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest centerCrop() {
        MethodBeat.i(95166);
        GlideRequest glideRequest = centerCropTyped();
        MethodBeat.o(95166);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest fitCenter() {
        MethodBeat.i(95165);
        GlideRequest glideRequest = fitCenterTyped();
        MethodBeat.o(95165);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest centerInside() {
        MethodBeat.i(95164);
        GlideRequest glideRequest = centerInsideTyped();
        MethodBeat.o(95164);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest circleCrop() {
        MethodBeat.i(95163);
        GlideRequest glideRequest = circleCropTyped();
        MethodBeat.o(95163);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest optionalCenterCrop() {
        MethodBeat.i(95162);
        GlideRequest glideRequest = optionalCenterCropTyped();
        MethodBeat.o(95162);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest optionalFitCenter() {
        MethodBeat.i(95161);
        GlideRequest glideRequest = optionalFitCenterTyped();
        MethodBeat.o(95161);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest transform(@NonNull Transformation transformation) {
        MethodBeat.i(95160);
        GlideRequest transformation1 = transformTyped(transformation);
        MethodBeat.o(95160);
        return transformation1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest transform(@NonNull Transformation[] transformations) {
        MethodBeat.i(95159);
        GlideRequest transformations1 = transforms(transformations);
        MethodBeat.o(95159);
        return transformations1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest dontAnimate() {
        MethodBeat.i(95158);
        GlideRequest glideRequest = dontAnimateTyped();
        MethodBeat.o(95158);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest apply(@NonNull BaseRequestOptions<?> options) {
        MethodBeat.i(95157);
        GlideRequest apply = applyTyped(options);
        MethodBeat.o(95157);
        return apply;
    }

    @NonNull
    @Override
    public GlideRequest lock() {
        // After lock(), later changes follow the superclass's locking rules; autoClone() is the
        // variant that clones instead.
        MethodBeat.i(95156);
        GlideRequest glideRequest = lockTyped();
        MethodBeat.o(95156);
        return glideRequest;
    }

    @NonNull
    @Override
    public GlideRequest autoClone() {
        MethodBeat.i(95155);
        GlideRequest glideRequest = autoCloneTyped();
        MethodBeat.o(95155);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    public GlideRequest sizeMultiplierTyped(@FloatRange(from = 0.0, to = 1.0) float v) {
        MethodBeat.i(95126);
        GlideRequest request = (GlideRequest) super.sizeMultiplier(v);
        MethodBeat.o(95126);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest skipMemoryCacheTyped(boolean b) {
        MethodBeat.i(95127);
        GlideRequest request = (GlideRequest) super.skipMemoryCache(b);
        MethodBeat.o(95127);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest diskCacheStrategyTyped(@NonNull DiskCacheStrategy diskCacheStrategy) {
        MethodBeat.i(95128);
        GlideRequest request = (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
        MethodBeat.o(95128);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest priorityTyped(@NonNull Priority priority) {
        MethodBeat.i(95129);
        GlideRequest request = (GlideRequest) super.priority(priority);
        MethodBeat.o(95129);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest placeholderTyped(@Nullable Drawable drawable) {
        MethodBeat.i(95130);
        GlideRequest placeholder = (GlideRequest) super.placeholder(drawable);
        MethodBeat.o(95130);
        return placeholder;
    }

    @CheckResult
    @NonNull
    public GlideRequest placeholderId(@DrawableRes int i) {
        MethodBeat.i(95131);
        GlideRequest request = (GlideRequest) super.placeholder(i);
        MethodBeat.o(95131);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest fallbackTyped(@Nullable Drawable drawable) {
        MethodBeat.i(95132);
        GlideRequest fallback = (GlideRequest) super.fallback(drawable);
        MethodBeat.o(95132);
        return fallback;
    }

    @CheckResult
    @NonNull
    public GlideRequest fallbackId(@DrawableRes int i) {
        MethodBeat.i(95133);
        GlideRequest request = (GlideRequest) super.fallback(i);
        MethodBeat.o(95133);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest onlyRetrieveFromCacheTyped(boolean b) {
        MethodBeat.i(95134);
        GlideRequest request = (GlideRequest) super.onlyRetrieveFromCache(b);
        MethodBeat.o(95134);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest overrideSize(int width, int height) {
        MethodBeat.i(95135);
        GlideRequest request = (GlideRequest) super.override(width, height);
        MethodBeat.o(95135);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest encodeFormat(@NonNull Key format) {
        MethodBeat.i(95136);
        GlideRequest request = (GlideRequest) super.signature(format);
        MethodBeat.o(95136);
        return request;
    }

    @CheckResult
    public GlideRequest copy() {
        MethodBeat.i(95137);
        GlideRequest request = (GlideRequest) super.clone();
        MethodBeat.o(95137);
        return request;
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest setOption(@NonNull Option<Y> option, @NonNull Y y) {
        MethodBeat.i(95138);
        GlideRequest request = (GlideRequest) super.set(option, y);
        MethodBeat.o(95138);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest resourceClass(@NonNull Class<?> aClass) {
        MethodBeat.i(95139);
        GlideRequest request = (GlideRequest) super.decode(aClass);
        MethodBeat.o(95139);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest decodeFormat(@NonNull DecodeFormat decodeFormat) {
        MethodBeat.i(95140);
        GlideRequest request = (GlideRequest) super.format(decodeFormat);
        MethodBeat.o(95140);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest dontTransformTyped() {
        MethodBeat.i(95141);
        GlideRequest request = (GlideRequest) super.dontTransform();
        MethodBeat.o(95141);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest downsampleTyped(@NonNull DownsampleStrategy strategy) {
        MethodBeat.i(95142);
        GlideRequest request = (GlideRequest) super.downsample(strategy);
        MethodBeat.o(95142);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest centerCropTyped() {
        MethodBeat.i(95143);
        GlideRequest request = (GlideRequest) super.centerCrop();
        MethodBeat.o(95143);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest fitCenterTyped() {
        MethodBeat.i(95144);
        GlideRequest request = (GlideRequest) super.fitCenter();
        MethodBeat.o(95144);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest centerInsideTyped() {
        MethodBeat.i(95145);
        GlideRequest request = (GlideRequest) super.centerInside();
        MethodBeat.o(95145);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest circleCropTyped() {
        MethodBeat.i(95146);
        GlideRequest request = (GlideRequest) super.circleCrop();
        MethodBeat.o(95146);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest optionalCenterCropTyped() {
        MethodBeat.i(95147);
        GlideRequest request = (GlideRequest) super.optionalCenterCrop();
        MethodBeat.o(95147);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest optionalFitCenterTyped() {
        MethodBeat.i(95148);
        GlideRequest request = (GlideRequest) super.optionalFitCenter();
        MethodBeat.o(95148);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest transformTyped(@NonNull Transformation<Bitmap> bitmapTransformation) {
        // Only Bitmap transformations are accepted by this typed overload.
        MethodBeat.i(95149);
        GlideRequest request = (GlideRequest) super.transform(bitmapTransformation);
        MethodBeat.o(95149);
        return request;
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest transforms(@NonNull Transformation<Bitmap>... bitmapTransformations) {
        MethodBeat.i(95150);
        GlideRequest request = (GlideRequest) super.transform(bitmapTransformations);
        MethodBeat.o(95150);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest dontAnimateTyped() {
        MethodBeat.i(95151);
        GlideRequest request = (GlideRequest) super.dontAnimate();
        MethodBeat.o(95151);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest applyTyped(@NonNull BaseRequestOptions<?> options) {
        MethodBeat.i(95152);
        GlideRequest request = (GlideRequest) super.apply(options);
        MethodBeat.o(95152);
        return request;
    }

    @NonNull
    public GlideRequest lockTyped() {
        MethodBeat.i(95153);
        GlideRequest request = (GlideRequest) super.lock();
        MethodBeat.o(95153);
        return request;
    }

    @NonNull
    public GlideRequest autoCloneTyped() {
        MethodBeat.i(95154);
        GlideRequest request = (GlideRequest) super.autoClone();
        MethodBeat.o(95154);
        return request;
    }
}
