package com.zbar.lib.decode;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes an activity after a period of inactivity.
 */
public final class InactivityTimer {

	private final Activity activity;
	/**
	 * Daemon threads so a pending timer never keeps the process alive.
	 */
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private ScheduledFuture<?> future = null;

	public InactivityTimer(Activity activity) {
		MethodBeat.i(33577);
		this.activity = activity;
		onActivity();
		MethodBeat.o(33577);
	}

	/**
	 * Restarts the 300-second countdown; call on each user interaction.
	 */
	public void onActivity() {
		MethodBeat.i(33578);
		cancelPending();
		future = executor.schedule(new FinishListener(activity), 300L, TimeUnit.SECONDS);
		MethodBeat.o(33578);
	}

	private void cancelPending() {
		MethodBeat.i(33579);
		if (future != null) {
			// Interrupts a finish that is already running as well as one still waiting.
			future.cancel(true);
			future = null;
		}
		MethodBeat.o(33579);
	}

	/**
	 * Call when the activity is destroyed; the executor cannot be rescheduled afterwards.
	 */
	public void shutdown() {
		MethodBeat.i(33580);
		cancelPending();
		executor.shutdown();
		MethodBeat.o(33580);
	}

	private static final class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable runnable) {
			MethodBeat.i(33581);
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			MethodBeat.o(33581);
			return thread;
		}
	}

}
