package com.melverel.cloudoffice.Util;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

/**
 * Class which produces a maximum texture size suitable for adjusting
 * the size of bitmaps for use in an OpenGL texture (uncompressed
 * form).
 * Be aware that this considers only the width/height, not the
 * depth, which means that at the maximum level the amount of
 * texture memory used may be significant.
 */
public class MaxTextureSize {
    public static int maxTextureSize = 0;

    /**
     * Queries the maximum texture size via GL. If no suitable EGL
     * config is found, returns -1.
     */
    public static final int queryMaxTextureSize() {
        // setup
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        // RGB color buffer, level 0, ES2 renderable, pbuffer surface
        int[] attribs = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfig, 0);
        if (numConfig[0] == 0) {
            // No config found.
            return -1;
        }
        EGLConfig config = configs[0];
        // 64x64 pbuffer
        int[] surfaceAttribs = {12375, 64, 12374, 64, 12344};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        // client version 2
        int[] contextAttribs = {12440, 2, 12344};
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);

        // actually query
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(3379, maxSize, 0);

        // teardown
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    /**
     * Returns true if either dimension is larger than the maximum
     * texture size.
     */
    public static final boolean isOversized(int width, int height) {
        if (!WebUtils.isLollipopOrAbove()) {
            return false;
        }
        if (maxTextureSize == 0) {
            maxTextureSize = queryMaxTextureSize();
        }
        return maxTextureSize != -1 && (width > maxTextureSize || height > maxTextureSize);
    }
}
