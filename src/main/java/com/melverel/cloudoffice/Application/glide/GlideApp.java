package com.melverel.cloudoffice.Application.glide;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * These entry points cast Glide's request manager to GlideRequests. The cast only succeeds when
 * the generated API produces GlideRequests instances.
 */
public final class GlideApp {
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        MethodBeat.i(95298);
        // A Context is not tied to an Activity or Fragment lifecycle unless it is one.
        GlideRequests glideRequests = ((GlideRequests) com.bumptech.glide.Glide.with(context));
        MethodBeat.o(95298);
        return glideRequests;
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        MethodBeat.i(95299);
        GlideRequests glideRequests = ((GlideRequests) com.bumptech.glide.Glide.with(activity));
        MethodBeat.o(95299);
        return glideRequests;
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        MethodBeat.i(95300);
        GlideRequests glideRequests = ((GlideRequests) com.bumptech.glide.Glide.with(activity));
        MethodBeat.o(95300);
        return glideRequests;
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        MethodBeat.i(95301);
        // Requests made here follow the fragment's lifecycle, not the lifecycle of its host
        // activity.
        GlideRequests glideRequests = ((GlideRequests) com.bumptech.glide.Glide.with(fragment));
        MethodBeat.o(95301);
        return glideRequests;
    }
}
