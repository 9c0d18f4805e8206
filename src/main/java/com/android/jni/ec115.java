package com.android.jni;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Every method is native, so calling any of them before the static load completes in this class is
 * impossible.
 */
public class ec115 {
	static {MethodBeat.i(96152);System.loadLibrary("ec115");MethodBeat.o(96152);}
	/**
	 * The signatures must match the native library exactly; renaming a method or changing its
	 * parameters breaks the link at call time.
	 */
	public native byte[] Decode(Context context, byte[] msg);
	public native Object[] Encode(Context context, String msg, int data_type);
	public native byte[] GetToken(Context context, int cid_len, long timestamp, String cid, long type, String msg);
	public native byte[] MsgDecode(Context context, byte[] msg, byte[] key);
	public native byte[] MsgFirstReqEncode(Context context, int cid_len, long len, int mode, int nonce_len, int magic_len, String cid);
	public native byte[] MsgNormalReqEncode(Context context, int cid_len, int magic_len, String cid);
}
