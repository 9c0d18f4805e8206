package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;

import com.tencent.matrix.trace.core.MethodBeat;
import com.zbar.lib.CaptureActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread {


  private Handler handler;
  /**
   * Released once the handler exists, so callers never see a null handler from getHandler.
   */
  private final CountDownLatch handlerLatch;
    
  WeakReference<CaptureActivity> activityRef ;
  
  DecodeThread(CaptureActivity activity) {
	  
    MethodBeat.i(33592);
    activityRef = new WeakReference<CaptureActivity>(activity);
    handlerLatch = new CountDownLatch(1);
    
    MethodBeat.o(33592);
  }

  /**
   * Blocks until run() has created the handler; if interrupted it may return null.
   */
  Handler getHandler() {
	MethodBeat.i(33593);
    try {
		handlerLatch.await();
	} catch (InterruptedException ie) {
		
	}
    MethodBeat.o(33593);
    return handler;
  }

  @Override
  public void run() {
	  
	MethodBeat.i(33594);
    Looper.prepare();
    // Must be created after Looper.prepare so the handler binds to this thread's looper.
    handler = new DecodeHandler(activityRef.get());
    handlerLatch.countDown();
    Looper.loop();
    MethodBeat.o(33594);
  }

}
