package com.melverel.cloudoffice.Application.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;

// Request builder whose option calls return this typed subclass.
public class TypedRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Builds a request for cls from the state of other; asFile uses it to derive a File request
     * from this one.
     */
    TypedRequest(@NonNull Class<TranscodeType> cls, @NonNull RequestBuilder<?> other) {
        super(cls, other);
    }

    TypedRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Derives a request for File from this request, then reapplies the download-only options, so
     * the new type keeps the settings already chosen here.
     */
    @CheckResult
    @NonNull
    protected TypedRequest<File> asFile() {
        // MethodBeat.i and MethodBeat.o bracket each method with one shared id, here 95221. The
        // two ids must match. An exception thrown between them skips the o call.
        MethodBeat.i(95221);
        // The options are applied after construction because the constructor takes only the type
        // and the source request. Dropping applyOptionsTyped would leave the File request without
        // them.
        TypedRequest<File> file = new TypedRequest<>(File.class, this).applyOptionsTyped(DOWNLOAD_ONLY_OPTIONS);
        MethodBeat.o(95221);
        return file;
    }

    /**
     * Accepts only 0.0 to 1.0 per the annotation, and forwards to super.sizeMultiplier(float). Callers through
     * the superclass reach it via the sizeMultiplier(float) override.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setThumbnailScale(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        MethodBeat.i(95222);
        // Every typed method casts the superclass result back to TypedRequest. This holds only
        // while the superclass returns this object or a copy of the same runtime class.
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.sizeMultiplier(sizeMultiplier);
        MethodBeat.o(95222);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setEnabledValue(boolean isEnabled) {
        MethodBeat.i(95223);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.skipMemoryCache(isEnabled);
        MethodBeat.o(95223);
        return copyTyped;
    }

    /**
     * The DiskCacheStrategy overload sits beside several other option overloads. The declared
     * parameter type alone selects which one runs.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setDiskCacheStrategyCopy(@NonNull DiskCacheStrategy strategy) {
        MethodBeat.i(95224);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.diskCacheStrategy(strategy);
        MethodBeat.o(95224);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setTransitionOptionsCopy(@NonNull Priority animationFactory) {
        MethodBeat.i(95225);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.priority(animationFactory);
        MethodBeat.o(95225);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setPlaceholderCopy(@Nullable Drawable placeholderDrawable) {
        MethodBeat.i(95226);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.placeholder(placeholderDrawable);
        MethodBeat.o(95226);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setPlaceholderIdCopy(@DrawableRes int placeholderId) {
        MethodBeat.i(95227);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.placeholder(placeholderId);
        MethodBeat.o(95227);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setErrorCopy(@Nullable Drawable errorDrawable) {
        MethodBeat.i(95228);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.fallback(errorDrawable);
        MethodBeat.o(95228);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setErrorIdCopy(@DrawableRes int errorId) {
        MethodBeat.i(95229);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.fallback(errorId);
        MethodBeat.o(95229);
        return copyTyped;
    }

    /**
     * The flag goes to super.onlyRetrieveFromCache(boolean). It is kept apart from setEnabledValue,
     * which uses super.skipMemoryCache(boolean).
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setFlagCopy(boolean onlyRetrieveFromCache) {
        MethodBeat.i(95230);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
        MethodBeat.o(95230);
        return copyTyped;
    }

    /**
     * Width and height are passed unchanged to super.override. No range check happens at this level.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setOverrideSizeCopy(int width, int height) {
        MethodBeat.i(95231);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.override(width, height);
        MethodBeat.o(95231);
        return copyTyped;
    }

    /**
     * The parameter is named signature but typed as Key. It is forwarded to super.signature for that
     * type.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setDecodeOptionCopy(@NonNull Key signature) {
        MethodBeat.i(95232);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.signature(signature);
        MethodBeat.o(95232);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public <Y> TypedRequest<TranscodeType> setOptionValueCopy(@NonNull Option<Y> option, @NonNull Y value) {
        MethodBeat.i(95233);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.set(option, value);
        MethodBeat.o(95233);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setResourceClassCopy(@NonNull Class<?> resourceClass) {
        MethodBeat.i(95234);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.decode(resourceClass);
        MethodBeat.o(95234);
        return copyTyped;
    }

    /**
     * The DecodeFormat overload is separate from the generic option/value method and reaches
     * super.format.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setEncodeOptionCopy(@NonNull DecodeFormat option) {
        MethodBeat.i(95235);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.format(option);
        MethodBeat.o(95235);
        return copyTyped;
    }

    /**
     * Takes no arguments, so it can only switch the superclass setting from g() on. Nothing here
     * turns it off again.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> disableMemoryCacheTyped() {
        MethodBeat.i(95236);
        TypedRequest<TranscodeType> disableMemoryCacheTyped = (TypedRequest) super.dontTransform();
        MethodBeat.o(95236);
        return disableMemoryCacheTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setDownsampleCopy(@NonNull DownsampleStrategy strategy) {
        MethodBeat.i(95237);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.downsample(strategy);
        MethodBeat.o(95237);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> disableAnimationTyped() {
        MethodBeat.i(95238);
        TypedRequest<TranscodeType> disableAnimationTyped = (TypedRequest) super.centerCrop();
        MethodBeat.o(95238);
        return disableAnimationTyped;
    }

    /**
     * The crop and fit methods each map to one no-argument superclass method, i() through n().
     * Renaming or reordering these mappings changes which transform is applied.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> centerCropTyped() {
        MethodBeat.i(95239);
        TypedRequest<TranscodeType> centerCrop = (TypedRequest) super.fitCenter();
        MethodBeat.o(95239);
        return centerCrop;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> centerInsideTyped() {
        MethodBeat.i(95240);
        TypedRequest<TranscodeType> centerInside = (TypedRequest) super.centerInside();
        MethodBeat.o(95240);
        return centerInside;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> fitCenterTyped() {
        MethodBeat.i(95241);
        TypedRequest<TranscodeType> fitCenter = (TypedRequest) super.circleCrop();
        MethodBeat.o(95241);
        return fitCenter;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> circleCropTyped() {
        MethodBeat.i(95242);
        TypedRequest<TranscodeType> circleCrop = (TypedRequest) super.optionalCenterCrop();
        MethodBeat.o(95242);
        return circleCrop;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> optionalCenterCropTyped() {
        MethodBeat.i(95243);
        TypedRequest<TranscodeType> optionalCenterCrop = (TypedRequest) super.optionalFitCenter();
        MethodBeat.o(95243);
        return optionalCenterCrop;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setTransformationCopy(@NonNull Transformation<Bitmap> transformation) {
        MethodBeat.i(95244);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.transform(transformation);
        MethodBeat.o(95244);
        return copyTyped;
    }

    /**
     * Varargs are forwarded in call order, and a call with no transformations passes an empty
     * array.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setTransformationsCopy(@NonNull Transformation<Bitmap>... transformations) {
        MethodBeat.i(95245);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.transform(transformations);
        MethodBeat.o(95245);
        return copyTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> optionalFitCenterTyped() {
        MethodBeat.i(95246);
        TypedRequest<TranscodeType> optionalFitCenter = (TypedRequest) super.dontAnimate();
        MethodBeat.o(95246);
        return optionalFitCenter;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> applyOptionsTyped(@NonNull BaseRequestOptions<?> other) {
        MethodBeat.i(95247);
        TypedRequest<TranscodeType> applyOptionsTyped = (TypedRequest) super.apply(other);
        MethodBeat.o(95247);
        return applyOptionsTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setTransitionFactoryCopy(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        MethodBeat.i(95248);
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.transition(transitionOptions);
        MethodBeat.o(95248);
        return copyTyped;
    }

    /**
     * addRequestListenerTyped uses super.listener while setThumbnailListenerTyped uses
     * super.addListener. Both
     * accept null and differ only in which superclass method they reach.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> addRequestListenerTyped(@Nullable RequestListener<TranscodeType> requestListener) {
        MethodBeat.i(95249);
        TypedRequest<TranscodeType> addListenerTyped = (TypedRequest) super.listener(requestListener);
        MethodBeat.o(95249);
        return addListenerTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setThumbnailListenerTyped(@Nullable RequestListener<TranscodeType> requestListener) {
        MethodBeat.i(95250);
        TypedRequest<TranscodeType> thumbnailRequestTyped = (TypedRequest) super.addListener(requestListener);
        MethodBeat.o(95250);
        return thumbnailRequestTyped;
    }

    /**
     * A null thumbnail request is allowed and is forwarded as is.
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setThumbnailRequestCopy(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        MethodBeat.i(95251);
        TypedRequest<TranscodeType> thumbnailTyped = (TypedRequest) super.thumbnail(thumbnailRequest);
        MethodBeat.o(95251);
        return thumbnailTyped;
    }

    /**
     * Unlike setThumbnailScale, no 0.0 to 1.0 range is declared here, and the value goes to the
     * other superclass overload, a(float).
     */
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> setSizeMultiplierTyped(float sizeMultiplier) {
        MethodBeat.i(95252);
        TypedRequest<TranscodeType> sizeMultiplierTyped = (TypedRequest) super.thumbnail(sizeMultiplier);
        MethodBeat.o(95252);
        return sizeMultiplierTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> loadModelTyped(@Nullable Object model) {
        // The model may be null. What a null model does is left to the superclass load.
        MethodBeat.i(95253);
        TypedRequest<TranscodeType> loadTyped = (TypedRequest) super.load(model);
        MethodBeat.o(95253);
        return loadTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> loadPathTyped(@Nullable String string) {
        MethodBeat.i(95254);
        TypedRequest<TranscodeType> loadTyped = (TypedRequest) super.load(string);
        MethodBeat.o(95254);
        return loadTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> loadFileTyped(@Nullable File file) {
        MethodBeat.i(95255);
        TypedRequest<TranscodeType> loadTyped = (TypedRequest) super.load(file);
        MethodBeat.o(95255);
        return loadTyped;
    }

    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> loadResourceIdTyped(@DrawableRes @Nullable @RawRes Integer resourceId) {
        MethodBeat.i(95256);
        TypedRequest<TranscodeType> loadTyped = (TypedRequest) super.load(resourceId);
        MethodBeat.o(95256);
        return loadTyped;
    }

    /**
     * Every copy path ends here: a(), d() and clone() all delegate to this method, so the result
     * is always a TypedRequest.
     */
    @CheckResult
    public TypedRequest<TranscodeType> copyTyped() {
        MethodBeat.i(95257);
        // The cast assumes the superclass copy keeps the runtime class. If it ever built a plain
        // superclass instance, this line would throw ClassCastException.
        TypedRequest<TranscodeType> copyTyped = (TypedRequest) super.clone();
        MethodBeat.o(95257);
        return copyTyped;
    }

    /**
     * Each override below only forwards to the named typed method, so chained calls made through
     * the superclass type still return this subclass.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        MethodBeat.i(95291);
        // The typed method must call the super method, not this one. Calling this one would dispatch back to
        // this override and recurse until the stack overflows.
        TypedRequest<TranscodeType> placeholderIdCopy = setPlaceholderIdCopy(placeholderId);
        MethodBeat.o(95291);
        return placeholderIdCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        MethodBeat.i(95292);
        TypedRequest<TranscodeType> placeholderCopy = setPlaceholderCopy(drawable);
        MethodBeat.o(95292);
        return placeholderCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> priority(@NonNull Priority animationFactory) {
        MethodBeat.i(95293);
        TypedRequest<TranscodeType> transitionOptionsCopy = setTransitionOptionsCopy(animationFactory);
        MethodBeat.o(95293);
        return transitionOptionsCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        MethodBeat.i(95294);
        TypedRequest<TranscodeType> diskCacheStrategyCopy = setDiskCacheStrategyCopy(strategy);
        MethodBeat.o(95294);
        return diskCacheStrategyCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> format(@NonNull DecodeFormat option) {
        MethodBeat.i(95282);
        TypedRequest<TranscodeType> encodeOptionCopy = setEncodeOptionCopy(option);
        MethodBeat.o(95282);
        return encodeOptionCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> signature(@NonNull Key signature) {
        MethodBeat.i(95286);
        TypedRequest<TranscodeType> decodeOptionCopy = setDecodeOptionCopy(signature);
        MethodBeat.o(95286);
        return decodeOptionCopy;
    }

    /**
     * Raw types arrive here, so the option and value pair is passed on unchecked. A value of the
     * wrong type for the option is not caught at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
        MethodBeat.i(95284);
        // The result is kept raw because the type parameter Y cannot be recovered from the raw
        // arguments.
        TypedRequest optionValueCopy = setOptionValueCopy(option, value);
        MethodBeat.o(95284);
        return optionValueCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> transform(@NonNull Transformation transformation) {
        MethodBeat.i(95273);
        TypedRequest<TranscodeType> transformationCopy = setTransformationCopy(transformation);
        MethodBeat.o(95273);
        return transformationCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        MethodBeat.i(95280);
        TypedRequest<TranscodeType> downsampleCopy = setDownsampleCopy(strategy);
        MethodBeat.o(95280);
        return downsampleCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> decode(@NonNull Class resourceClass) {
        MethodBeat.i(95283);
        TypedRequest<TranscodeType> resourceClassCopy = setResourceClassCopy(resourceClass);
        MethodBeat.o(95283);
        return resourceClassCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> skipMemoryCache(boolean isEnabled) {
        MethodBeat.i(95295);
        TypedRequest<TranscodeType> enabledValue = setEnabledValue(isEnabled);
        MethodBeat.o(95295);
        return enabledValue;
    }

    /**
     * The array is passed through as the varargs of setTransformationsCopy, keeping the same
     * order. An empty array is forwarded unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> transform(@NonNull Transformation[] transformations) {
        MethodBeat.i(95272);
        TypedRequest<TranscodeType> transformationsCopy = setTransformationsCopy(transformations);
        MethodBeat.o(95272);
        return transformationsCopy;
    }

    /**
     * Returns a typed copy even though the declared type is the superclass, so callers may
     * downcast it.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        MethodBeat.i(95264);
        TypedRequest<TranscodeType> sizeMultiplierTyped = setSizeMultiplierTyped(sizeMultiplier);
        MethodBeat.o(95264);
        return sizeMultiplierTyped;
    }

    /**
     * a(other) and b(other) below both end in applyOptionsTyped, so the two entry points merge
     * options the same way.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> apply(@NonNull BaseRequestOptions other) {
        MethodBeat.i(95269);
        TypedRequest<TranscodeType> applyOptionsTyped = applyOptionsTyped(other);
        MethodBeat.o(95269);
        return applyOptionsTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> listener(@Nullable RequestListener requestListener) {
        MethodBeat.i(95267);
        TypedRequest<TranscodeType> addRequestListenerTyped = addRequestListenerTyped(requestListener);
        MethodBeat.o(95267);
        return addRequestListenerTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> thumbnail(@Nullable RequestBuilder thumbnailRequest) {
        MethodBeat.i(95265);
        TypedRequest<TranscodeType> thumbnailRequestCopy = setThumbnailRequestCopy(thumbnailRequest);
        MethodBeat.o(95265);
        return thumbnailRequestCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> transition(@NonNull TransitionOptions transitionOptions) {
        MethodBeat.i(95268);
        TypedRequest<TranscodeType> transitionFactoryCopy = setTransitionFactoryCopy(transitionOptions);
        MethodBeat.o(95268);
        return transitionFactoryCopy;
    }

    /**
     * The overloads taking File, Integer, Object and String are chosen at compile time. A bare
     * null argument would be ambiguous, so callers must pass a typed reference.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> load(@Nullable File model) {
        MethodBeat.i(95261);
        TypedRequest<TranscodeType> loadFileTyped = loadFileTyped(model);
        MethodBeat.o(95261);
        return loadFileTyped;
    }

    /**
     * The Integer is boxed and may be null. It is marked as either a drawable or a raw resource
     * id.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer model) {
        MethodBeat.i(95260);
        TypedRequest<TranscodeType> loadResourceIdTyped = loadResourceIdTyped(model);
        MethodBeat.o(95260);
        return loadResourceIdTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> load(@Nullable Object model) {
        MethodBeat.i(95263);
        TypedRequest<TranscodeType> loadModelTyped = loadModelTyped(model);
        MethodBeat.o(95263);
        return loadModelTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> load(@Nullable String model) {
        MethodBeat.i(95262);
        TypedRequest<TranscodeType> loadPathTyped = loadPathTyped(model);
        MethodBeat.o(95262);
        return loadPathTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        MethodBeat.i(95296);
        TypedRequest<TranscodeType> thumbnailScale = setThumbnailScale(sizeMultiplier);
        MethodBeat.o(95296);
        return thumbnailScale;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> fallback(@DrawableRes int errorId) {
        MethodBeat.i(95289);
        TypedRequest<TranscodeType> errorIdCopy = setErrorIdCopy(errorId);
        MethodBeat.o(95289);
        return errorIdCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        MethodBeat.i(95290);
        TypedRequest<TranscodeType> errorCopy = setErrorCopy(drawable);
        MethodBeat.o(95290);
        return errorCopy;
    }

    /**
     * Mirrors a(other) for callers holding the other return type.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        MethodBeat.i(95288);
        TypedRequest<TranscodeType> flagCopy = setFlagCopy(onlyRetrieveFromCache);
        MethodBeat.o(95288);
        return flagCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> addListener(@Nullable RequestListener requestListener) {
        MethodBeat.i(95266);
        TypedRequest<TranscodeType> thumbnailListenerTyped = setThumbnailListenerTyped(requestListener);
        MethodBeat.o(95266);
        return thumbnailListenerTyped;
    }

    /**
     * The superclass asks for a File request through getDownloadOnlyRequest(). The override keeps it protected and
     * returns the typed File request built by asFile.
     */
    @Override
    @CheckResult
    @NonNull
    protected TypedRequest<File> getDownloadOnlyRequest() {
        MethodBeat.i(95258);
        TypedRequest<File> asFile = asFile();
        MethodBeat.o(95258);
        return asFile;
    }

    /**
     * clone() goes through copyTyped instead of Object.clone, so the copy is made by the
     * superclass copy logic and not by a field-by-field shallow clone.
     */
    @Override
    @CheckResult
    public TypedRequest<TranscodeType> clone() {
        MethodBeat.i(95297);
        TypedRequest<TranscodeType> copyTyped = copyTyped();
        MethodBeat.o(95297);
        return copyTyped;
    }

    /**
     * A third copy entry point. It shares copyTyped with a() and clone(), so all three must stay
     * in step.
     */
    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> override(int width, int height) {
        MethodBeat.i(95287);
        TypedRequest<TranscodeType> overrideSizeCopy = setOverrideSizeCopy(width, height);
        MethodBeat.o(95287);
        return overrideSizeCopy;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> dontTransform() {
        MethodBeat.i(95281);
        TypedRequest<TranscodeType> disableMemoryCacheTyped = disableMemoryCacheTyped();
        MethodBeat.o(95281);
        return disableMemoryCacheTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> centerCrop() {
        MethodBeat.i(95279);
        TypedRequest<TranscodeType> disableAnimationTyped = disableAnimationTyped();
        MethodBeat.o(95279);
        return disableAnimationTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> fitCenter() {
        MethodBeat.i(95278);
        TypedRequest<TranscodeType> centerCropTyped = centerCropTyped();
        MethodBeat.o(95278);
        return centerCropTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> centerInside() {
        MethodBeat.i(95277);
        TypedRequest<TranscodeType> centerInsideTyped = centerInsideTyped();
        MethodBeat.o(95277);
        return centerInsideTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> circleCrop() {
        MethodBeat.i(95276);
        TypedRequest<TranscodeType> fitCenterTyped = fitCenterTyped();
        MethodBeat.o(95276);
        return fitCenterTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> optionalCenterCrop() {
        MethodBeat.i(95275);
        TypedRequest<TranscodeType> circleCropTyped = circleCropTyped();
        MethodBeat.o(95275);
        return circleCropTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> optionalFitCenter() {
        MethodBeat.i(95274);
        TypedRequest<TranscodeType> optionalCenterCropTyped = optionalCenterCropTyped();
        MethodBeat.o(95274);
        return optionalCenterCropTyped;
    }

    @Override
    @CheckResult
    @NonNull
    public TypedRequest<TranscodeType> dontAnimate() {
        MethodBeat.i(95271);
        TypedRequest<TranscodeType> optionalFitCenterTyped = optionalFitCenterTyped();
        MethodBeat.o(95271);
        return optionalFitCenterTyped;
    }
}
