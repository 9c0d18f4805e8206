package com.zbar.lib.decode;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Simple listener used to finish the activity.
 */
public final class FinishListener
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

  private final Activity activity;

  public FinishListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
	  
	MethodBeat.i(33574);
    run();
    MethodBeat.o(33574);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
	MethodBeat.i(33575);
    run();
    MethodBeat.o(33575);
  }

  /**
   * When scheduled by InactivityTimer this runs off the main thread.
   */
  @Override
  public void run() {
	MethodBeat.i(33576);
    activity.finish();
    MethodBeat.o(33576);
  }

}
