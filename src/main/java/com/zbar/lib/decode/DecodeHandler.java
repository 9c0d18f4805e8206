package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.jni.ZBarDecoder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.zbar.lib.CaptureActivity;

import java.lang.ref.WeakReference;

/**
 * Runs on the decode thread's looper; decodes one camera frame per R.id.decode message and posts
 * the outcome to the activity's handler.
 */
final class DecodeHandler extends Handler {
	
	/**
	 * Weak so a pending decode does not keep a finished capture activity alive.
	 */
	WeakReference<CaptureActivity> activityRef ;
  
  DecodeHandler(CaptureActivity activity) {
	MethodBeat.i(33582);
	activityRef = new WeakReference<CaptureActivity>(activity);
	MethodBeat.o(33582);
  }

  @Override
  public void handleMessage(Message message) {
	MethodBeat.i(33583);
    switch (message.what) {
      case R.id.decode:
        decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        break;
      case R.id.quit:
        // Ends Looper.loop() in DecodeThread.run, which lets the decode thread exit.
        Looper.myLooper().quit();
        break;
    }
    MethodBeat.o(33583);
  }

  
  /**
   * Expects a single-plane frame of at least width*height bytes; the crop rectangle read from the
   * activity refers to the rotated frame.
   */
  private void decodeFrame(byte[] data, int width, int height) {    
	 MethodBeat.i(33584);
	 try {
		 CaptureActivity activity = activityRef.get();
		 // Rotate the frame by 90 degrees clockwise
		 byte[] rotatedData = new byte[data.length];   
		 for (int y = 0; y < height; y++) {   
			 for (int x = 0; x < width; x++)   
				 rotatedData[x * height + height - y - 1] = data[x + y * width];   
		 }   
		 // After rotation a 640x480 frame becomes 480 wide and 640 high, so the dimensions swap.
		 int tmp = width;
		 width = height;
		 height = tmp;
		     
		 
		 ZBarDecoder _decoder = new ZBarDecoder();
		 // A null result means no code was found in the crop and is reported as decode_failed.
		 String result = _decoder.decodeCrop(rotatedData, width, height, activity.getCropLeft(),activity.getCropTop(),activity.getCropWidth(),activity.getCropHeight());
		 
		 if (result != null) {
			if (activity.getHandler() != null) {  
				Message msg = new Message();
				msg.obj = result;
				msg.what = R.id.decode_succeeded;
				activity.getHandler().sendMessage(msg);  
			}
		} else {
			if (activity.getHandler() != null) {  
				activity.getHandler().sendEmptyMessage(R.id.decode_failed);
			}
		}
		 
		 
	} catch (Exception e) {
		// Any failure, including a collected activity, ends this frame silently with no message
		// sent.
		e.printStackTrace();
	}
	MethodBeat.o(33584);
  }



}
