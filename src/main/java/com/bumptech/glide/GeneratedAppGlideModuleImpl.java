/*
 * Forwards Glide's setup callbacks for options, components and manifest parsing to one app module
 * made in the constructor. It also supplies a factory, so each request manager Glide builds is the
 * app's own subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.melverel.cloudoffice.Application.glide.GlideRequests;
import com.melverel.cloudoffice.Application.glide.YYWGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide registration, which Glide looks up by this name when it starts: it applies the
 * app's {@link YYWGlideModule} and makes Glide hand out {@link GlideRequests}, which GlideApp casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final YYWGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The module is created once per instance here, and the Context argument is not used.
        appGlideModule = new YYWGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app module's answer decides whether Glide also reads modules declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Every request manager Glide builds comes from this call, so each one is a
                // GlideRequests, which the cast in GlideApp relies on.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
