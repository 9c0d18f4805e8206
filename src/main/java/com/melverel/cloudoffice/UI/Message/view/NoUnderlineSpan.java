package com.melverel.cloudoffice.UI.Message.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Clickable span drawn in the link color with no underline; clicks do nothing.
 */
public class NoUnderlineSpan extends ClickableSpan {

	@Override
	public void updateDrawState(@NonNull TextPaint ds) {
		MethodBeat.i(61427);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
		MethodBeat.o(61427);
	}

	@Override
	public void onClick(@NonNull View widget) {

	}
}
