package com.melverel.cloudoffice.UI.Message.util;

import android.graphics.Bitmap;

/**
 * One smiley's text, drawable id and bitmap, kept in resource-id array order.
 */
public class MsgSmileyParser$OrderSmiley {
	 public String text;
	 public int resId;
	 public Bitmap bitmap;

	public MsgSmileyParser$OrderSmiley(String text, int resId, Bitmap bitmap) {
			this.text = text;
			this.resId = resId;
			this.bitmap = bitmap;
	}
}
