package com.melverel.cloudoffice.Application.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.e.h;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.resource.a.k;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Typed option builder in which every Glide option method returns GlideRequest, so chained calls
 * keep this type.
 */
public final class GlideRequest extends h implements Cloneable {
    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull com.bumptech.glide.load.b_2 decodeFormat) {
        MethodBeat.i(95169);
        GlideRequest decodeFormat1 = decodeFormat(decodeFormat);
        MethodBeat.o(95169);
        return decodeFormat1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull i option, @NonNull Object y) {
        MethodBeat.i(95171);
        GlideRequest option1 = setOption(option, y);
        MethodBeat.o(95171);
        return option1;
    }

    @CheckResult
    public GlideRequest d() {
        MethodBeat.i(95172);
        GlideRequest clone = copy();
        MethodBeat.o(95172);
        return clone;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull com.bumptech.glide.load.g format) {
        MethodBeat.i(95173);
        GlideRequest format1 = encodeFormat(format);
        MethodBeat.o(95173);
        return format1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest d(int width, int height) {
        MethodBeat.i(95174);
        GlideRequest glideRequest = overrideSize(width, height);
        MethodBeat.o(95174);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest b(boolean flag) {
        MethodBeat.i(95175);
        GlideRequest flag1 = onlyRetrieveFromCache(flag);
        MethodBeat.o(95175);
        return flag1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest b(@DrawableRes int i) {
        MethodBeat.i(95176);
        GlideRequest resourceId = fallbackId(i);
        MethodBeat.o(95176);
        return resourceId;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest b(@Nullable Drawable drawable) {
        MethodBeat.i(95177);
        GlideRequest drawable1 = fallback(drawable);
        MethodBeat.o(95177);
        return drawable1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@DrawableRes int i) {
        MethodBeat.i(95178);
        GlideRequest resourceId = placeholderId(i);
        MethodBeat.o(95178);
        return resourceId;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@Nullable Drawable drawable) {
        MethodBeat.i(95179);
        GlideRequest drawable1 = placeholder(drawable);
        MethodBeat.o(95179);
        return drawable1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull com.bumptech.glide.h priority) {
        MethodBeat.i(95180);
        GlideRequest priority1 = priority(priority);
        MethodBeat.o(95180);
        return priority1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull j strategy) {
        MethodBeat.i(95181);
        GlideRequest strategy1 = diskCacheStrategy(strategy);
        MethodBeat.o(95181);
        return strategy1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(boolean flag) {
        MethodBeat.i(95182);
        GlideRequest flag1 = skipMemoryCache(flag);
        MethodBeat.o(95182);
        return flag1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest b(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        MethodBeat.i(95183);
        GlideRequest multiplier1 = sizeMultiplier(multiplier);
        MethodBeat.o(95183);
        return multiplier1;
    }

    @CheckResult
    public Object clone() {
        MethodBeat.i(95184);
        GlideRequest clone = copy();
        MethodBeat.o(95184);
        return clone;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull Class resourceClass) {
        MethodBeat.i(95170);
        GlideRequest resourceClass1 = resourceClass(resourceClass);
        MethodBeat.o(95170);
        return resourceClass1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest g() {
        MethodBeat.i(95168);
        GlideRequest glideRequest = dontTransform();
        MethodBeat.o(95168);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull k strategy) {
        MethodBeat.i(95167);
        GlideRequest downsample = downsample(strategy);
        MethodBeat.o(95167);
        return downsample;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest h() {
        MethodBeat.i(95166);
        GlideRequest glideRequest = centerCrop();
        MethodBeat.o(95166);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest i() {
        MethodBeat.i(95165);
        GlideRequest glideRequest = fitCenter();
        MethodBeat.o(95165);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest j() {
        MethodBeat.i(95164);
        GlideRequest glideRequest = centerInside();
        MethodBeat.o(95164);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest k() {
        MethodBeat.i(95163);
        GlideRequest glideRequest = circleCrop();
        MethodBeat.o(95163);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest l() {
        MethodBeat.i(95162);
        GlideRequest glideRequest = optionalCenterCrop();
        MethodBeat.o(95162);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest m() {
        MethodBeat.i(95161);
        GlideRequest glideRequest = optionalFitCenter();
        MethodBeat.o(95161);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull m transformation) {
        MethodBeat.i(95160);
        GlideRequest transformation1 = transform(transformation);
        MethodBeat.o(95160);
        return transformation1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest a(@NonNull m[] transformations) {
        MethodBeat.i(95159);
        GlideRequest transformations1 = transforms(transformations);
        MethodBeat.o(95159);
        return transformations1;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest n() {
        MethodBeat.i(95158);
        GlideRequest glideRequest = dontAnimate();
        MethodBeat.o(95158);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest b(@NonNull com.bumptech.glide.e.a_2<?> options) {
        MethodBeat.i(95157);
        GlideRequest apply = apply(options);
        MethodBeat.o(95157);
        return apply;
    }

    @NonNull
    @Override
    public GlideRequest o() {
        // After lock(), later changes follow the superclass's locking rules; autoClone() is the
        // variant that clones instead.
        MethodBeat.i(95156);
        GlideRequest glideRequest = lock();
        MethodBeat.o(95156);
        return glideRequest;
    }

    @NonNull
    @Override
    public GlideRequest p() {
        MethodBeat.i(95155);
        GlideRequest glideRequest = autoClone();
        MethodBeat.o(95155);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    public GlideRequest sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float v) {
        MethodBeat.i(95126);
        GlideRequest request = (GlideRequest) super.b(v);
        MethodBeat.o(95126);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest skipMemoryCache(boolean b) {
        MethodBeat.i(95127);
        GlideRequest request = (GlideRequest) super.a(b);
        MethodBeat.o(95127);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest diskCacheStrategy(@NonNull j diskCacheStrategy) {
        MethodBeat.i(95128);
        GlideRequest request = (GlideRequest) super.a(diskCacheStrategy);
        MethodBeat.o(95128);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest priority(@NonNull com.bumptech.glide.h priority) {
        MethodBeat.i(95129);
        GlideRequest request = (GlideRequest) super.a(priority);
        MethodBeat.o(95129);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest placeholder(@Nullable Drawable drawable) {
        MethodBeat.i(95130);
        GlideRequest placeholder = (GlideRequest) super.a(drawable);
        MethodBeat.o(95130);
        return placeholder;
    }

    @CheckResult
    @NonNull
    public GlideRequest placeholderId(@DrawableRes int i) {
        MethodBeat.i(95131);
        GlideRequest request = (GlideRequest) super.a(i);
        MethodBeat.o(95131);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest fallback(@Nullable Drawable drawable) {
        MethodBeat.i(95132);
        GlideRequest fallback = (GlideRequest) super.b(drawable);
        MethodBeat.o(95132);
        return fallback;
    }

    @CheckResult
    @NonNull
    public GlideRequest fallbackId(@DrawableRes int i) {
        MethodBeat.i(95133);
        GlideRequest request = (GlideRequest) super.b(i);
        MethodBeat.o(95133);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest onlyRetrieveFromCache(boolean b) {
        MethodBeat.i(95134);
        GlideRequest request = (GlideRequest) super.b(b);
        MethodBeat.o(95134);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest overrideSize(int width, int height) {
        MethodBeat.i(95135);
        GlideRequest request = (GlideRequest) super.d(width, height);
        MethodBeat.o(95135);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest encodeFormat(@NonNull com.bumptech.glide.load.g format) {
        MethodBeat.i(95136);
        GlideRequest request = (GlideRequest) super.a(format);
        MethodBeat.o(95136);
        return request;
    }

    @CheckResult
    public GlideRequest copy() {
        MethodBeat.i(95137);
        GlideRequest request = (GlideRequest) super.d();
        MethodBeat.o(95137);
        return request;
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest setOption(@NonNull i<Y> option, @NonNull Y y) {
        MethodBeat.i(95138);
        GlideRequest request = (GlideRequest) super.a(option, y);
        MethodBeat.o(95138);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest resourceClass(@NonNull Class<?> aClass) {
        MethodBeat.i(95139);
        GlideRequest request = (GlideRequest) super.a(aClass);
        MethodBeat.o(95139);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest decodeFormat(@NonNull com.bumptech.glide.load.b_2 decodeFormat) {
        MethodBeat.i(95140);
        GlideRequest request = (GlideRequest) super.a(decodeFormat);
        MethodBeat.o(95140);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest dontTransform() {
        MethodBeat.i(95141);
        GlideRequest request = (GlideRequest) super.g();
        MethodBeat.o(95141);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest downsample(@NonNull k strategy) {
        MethodBeat.i(95142);
        GlideRequest request = (GlideRequest) super.a(strategy);
        MethodBeat.o(95142);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest centerCrop() {
        MethodBeat.i(95143);
        GlideRequest request = (GlideRequest) super.h();
        MethodBeat.o(95143);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest fitCenter() {
        MethodBeat.i(95144);
        GlideRequest request = (GlideRequest) super.i();
        MethodBeat.o(95144);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest centerInside() {
        MethodBeat.i(95145);
        GlideRequest request = (GlideRequest) super.j();
        MethodBeat.o(95145);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest circleCrop() {
        MethodBeat.i(95146);
        GlideRequest request = (GlideRequest) super.k();
        MethodBeat.o(95146);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest optionalCenterCrop() {
        MethodBeat.i(95147);
        GlideRequest request = (GlideRequest) super.l();
        MethodBeat.o(95147);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest optionalFitCenter() {
        MethodBeat.i(95148);
        GlideRequest request = (GlideRequest) super.m();
        MethodBeat.o(95148);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest transform(@NonNull m<Bitmap> bitmapTransformation) {
        // Only Bitmap transformations are accepted by this typed overload.
        MethodBeat.i(95149);
        GlideRequest request = (GlideRequest) super.a(bitmapTransformation);
        MethodBeat.o(95149);
        return request;
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest transforms(@NonNull m<Bitmap>... bitmapTransformations) {
        MethodBeat.i(95150);
        GlideRequest request = (GlideRequest) super.a(bitmapTransformations);
        MethodBeat.o(95150);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest dontAnimate() {
        MethodBeat.i(95151);
        GlideRequest request = (GlideRequest) super.n();
        MethodBeat.o(95151);
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest apply(@NonNull com.bumptech.glide.e.a_2<?> options) {
        MethodBeat.i(95152);
        GlideRequest request = (GlideRequest) super.b(options);
        MethodBeat.o(95152);
        return request;
    }

    @NonNull
    public GlideRequest lock() {
        MethodBeat.i(95153);
        GlideRequest request = (GlideRequest) super.o();
        MethodBeat.o(95153);
        return request;
    }

    @NonNull
    public GlideRequest autoClone() {
        MethodBeat.i(95154);
        GlideRequest request = (GlideRequest) super.p();
        MethodBeat.o(95154);
        return request;
    }
}
