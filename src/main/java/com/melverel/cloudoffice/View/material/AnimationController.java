package com.melverel.cloudoffice.View.material;

import android.os.Handler;
import android.os.Message;

/**
 * 动画控制器
 */

class AnimationController {
	static int MESSAGE_WHAT= 0x100;

	private static int DEFAULT_SPEED = 7;

	/**
	 * 两帧动画间隔时间
	 */
	static int FRAME_DELAY_MS = 1000 / 60;

	/**
	 * 动画是否正在运行
	 */
	boolean running = false;

	/**
	 * 每次运行需要的，需要的值
	 */
	private int fromValue;
	private int toValue;

	/**
	 * 每次增加的值
	 */
	int step;

	/**
	 * 每次增加的值，speed为正进行的是顺时的运动
	 */
	private int speed = DEFAULT_SPEED;

	OnAnimateListener onAnimateListener;

	/**
	 * handler is used to invoke the runnable putting into it.
	 */
	AnimationHandler handler = new AnimationHandler();

	private AnimationController() {
	}

	static AnimationController create() {
		return new AnimationController();
	}

	AnimationController setOnAnimateListener(
			OnAnimateListener onAnimateListener) {
		if (onAnimateListener == null) {
			throw new IllegalArgumentException(
					"onAnimateListener can not be null");
		}
		this.onAnimateListener = onAnimateListener;
		return this;
	}

	/**
	 * Direction comes from comparing the two values; the sign of speed is ignored. Equal values
	 * call onStop() without onStart() and schedule no frames. A listener must be set first, or
	 * this throws NullPointerException.
	 */
	void animate(int fromValue, int toValue) {
		running = true;
		this.fromValue = fromValue;
		this.toValue = toValue;
		// We should determine the animation direction.
		step = speed;
		if (this.toValue > this.fromValue) {
			// Go forward.
			step = Math.abs(speed);
		} else if (this.toValue < this.fromValue) {
			// Go backward.
			step = -Math.abs(speed);
		} else {
			// Stop here.
			running = false;
			onAnimateListener.onStop();
			return;
		}
		onAnimateListener.onStart();
		// The first frame runs at once on the caller's thread. Later frames run on the handler's
		// thread, about every 16 ms (1000 / 60 in integer division).
		new RequireNextFrame(this).run();
	}

	/**
	 * Only clears the flag. A frame already queued still arrives, but RequireNextFrame.run() then
	 * does nothing.
	 */
	void stop() {
		running = false;
	}

	/**
	 * Zero or negative input falls back to the default of 7 rather than being rejected.
	 */
	public void setSpeed(int v) {
		if (v <= 0) {
			speed = DEFAULT_SPEED;
		} else {
			speed = v;
		}
	}

	/**
	 * Created with the no-argument Handler constructor, so it runs frames on the looper of the
	 * thread that built the controller.
	 */
	static class AnimationHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MESSAGE_WHAT && msg.obj != null) {
				((Runnable) msg.obj).run();
			}
		}
	}

	/**
	 * 动画处理类
	 */
	static class RequireNextFrame implements Runnable {
		final AnimationController controller;

		RequireNextFrame(AnimationController controller) {
			this.controller = controller;
		}

		@Override
		public void run() {
			// This check is what makes stop() take effect for frames already queued.
			if (controller.running) {
				prepareFrame();
				controller.onAnimateListener.onFrame(controller.step);
				if (controller.onAnimateListener.shouldContinue()) {// 继续等待下一个
					scheduleNextFrame();
				} else {// 停止
					controller.stop();
					controller.onAnimateListener.onStop();
				}
			}
		}

		/**
		 * 准备动画的需要的参数
		 */
		private void prepareFrame() {
		}

		private void scheduleNextFrame() {
			Message msg = controller.handler.obtainMessage();
			msg.what = AnimationController.MESSAGE_WHAT;
			// The same runnable reposts itself each frame, until shouldContinue() returns false or
			// running is cleared.
			msg.obj = this;
			controller.handler.sendMessageDelayed(msg, FRAME_DELAY_MS);
		}

	}

	interface OnAnimateListener {
		/**
		 * 开始
		 */
		void onStart();

		/**
		 * 处理数据或绘制
		 */
		void onFrame(int step);

		/**
		 * 是否继续运动
		 */
		boolean shouldContinue();

		/**
		 * 停止
		 */
		void onStop();
	}

}
