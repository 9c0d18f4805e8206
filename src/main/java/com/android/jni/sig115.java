package com.android.jni;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 签名接口。
 */
public class sig115 {
	static {
    	// If the load fails, the class fails to initialize and later uses throw as well.
    	MethodBeat.i(96153);
		System.loadLibrary("sig115");
		MethodBeat.o(96153);
	}
	public native String sig_calc(Context context, String msg);
	public native int sig_init(Context context, byte[] msg);
}
