package com.melverel.cloudoffice.Util.glideprogress;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.InputStream;

public class ProgressGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        MethodBeat.i(78924);

        // Every String model now loads through the progress-aware loader as an InputStream.
        glide.register(String.class, InputStream.class, new ProgressStringLoaderFactory.ProgressStringLoader());

        MethodBeat.o(78924);
    }
}
