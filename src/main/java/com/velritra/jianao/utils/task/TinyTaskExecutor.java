package com.velritra.jianao.utils.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on background threads, higher priority first, and hands out the main thread's
 * handler for their results.
 */
public final class TinyTaskExecutor {
  private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
      new PriorityBlockingQueue<>(11, (a, b) -> priorityOf(a) - priorityOf(b)));
  private static Handler mainThreadHandler;

  private TinyTaskExecutor() {
  }

  public static void execute(SimpleTask task) {
    EXECUTOR.execute(task);
  }

  public static synchronized Handler getMainThreadHandler() {
    if (mainThreadHandler == null || mainThreadHandler.getLooper() != Looper.getMainLooper()) {
      mainThreadHandler = new Handler(Looper.getMainLooper());
    }
    return mainThreadHandler;
  }

  private static int priorityOf(Runnable r) {
    return r instanceof SimpleTask ? ((SimpleTask) r).getPriority().ordinal() : Priority.NORMAL.ordinal();
  }
}
