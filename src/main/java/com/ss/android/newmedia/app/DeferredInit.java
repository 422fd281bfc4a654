/*
 * Keeps a single process-wide deferred task and runs it at most once. prepare stores the task and
 * arms a 5 second timer on the main looper. Either that timer firing or an earlier forceInit call
 * triggers the run.
 */
package com.ss.android.newmedia.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class DeferredInit {
	private static volatile IFixer __fixer_ly06__;
	private boolean initialized;
	private Runnable pendingTask;
	private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
		private static volatile IFixer __fixer_ly06__;

		public void handleMessage(Message message) {
			FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("handleMessage", "(Landroid/os/Message;)V", this, new Object[]{message}) : null;
			if (result == null) {
				DeferredInit.this.onTimeOut();
			}
		}
	};

	private DeferredInit() {
	}

	public static DeferredInit getInstance() {
		return DeferredInit.Holder.instance;
	}

	// Runs the pending task at most once.
	private void init() {
		FixerResult result = (FixerResult)(null != __fixer_ly06__ ? __fixer_ly06__.fix("init", "()V", this, new Object[0]) : null);
		if (result == null) {
			// initialized is set before the task runs and is never cleared. Once init has
			// happened, a task given to a later prepare is stored but never run, and later timer
			// fires do nothing.
			if (!this.initialized) {
				this.initialized = true;
				if (this.pendingTask != null) {
					this.pendingTask.run();
					this.pendingTask = null;
				}

			}
		}
	}

	public void prepare(Runnable task) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("prepare", "(Ljava/lang/Runnable;)V", this, new Object[]{task}) : null;
		if (result == null) {
			// A second prepare before init replaces the earlier task and arms another timer.
			this.pendingTask = task;
			this.timeoutHandler.sendEmptyMessageDelayed(0, 5000L);
		}
	}

	void onTimeOut() {
		FixerResult result = (FixerResult)(null != __fixer_ly06__ ? __fixer_ly06__.fix("onTimeOut", "()V", this, new Object[0]) : null);
		if (result == null) {
			this.init();
		}
	}

	/**
	 * Runs the task immediately on the caller's thread instead of waiting for the timer.
	 */
	public void forceInit() {
		FixerResult result = (FixerResult)(null != __fixer_ly06__ ? __fixer_ly06__.fix("forceInit", "()V", this, new Object[0]) : null);
		if (result == null) {
			this.init();
		}
	}

	private static class Holder {
		static DeferredInit instance = new DeferredInit();

		private Holder() {
		}
	}
}
