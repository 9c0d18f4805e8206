package com.android.jni;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 加解密。
 */
public class m115encode {
	static {
    	MethodBeat.i(96151);
		// Unlike the other wrappers, a failed load is caught here, so the class still initializes
		// and the error surfaces only when a native method is called.
		try{
			System.loadLibrary("m115_encode");
		} catch(UnsatisfiedLinkError e) {
			System.err.println("Native code library error.\n");
		}
		MethodBeat.o(96151);
	}
	public native String Decode(Context context, String msg, String cid);
	public native String Encode(Context context, String msg, String cid);
}
