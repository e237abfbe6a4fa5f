/*
 * Serial runner for BaseSyncTask work. enqueue gives each task an id and queues it, starting it at
 * once when no task is current. Each task's doTask runs in the onSuccess of a Task, which Task
 * posts to the main-thread handler. The next queued task starts only when finish is called.
 */
package com.velritra.jianao.utils.task;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncExecutor {

  private static volatile SyncExecutor sSyncExecutor;
  /**
   * Ids start at 1 and rise by one per enqueue.
   */
  private final AtomicInteger count = new AtomicInteger(1);
  private ArrayDeque<BaseSyncTask> pendingQueue = new ArrayDeque<>();
  private BaseSyncTask currentTask;

  public static SyncExecutor getInstance() {
    if (sSyncExecutor == null) {
      synchronized (SyncExecutor.class) {
        if (sSyncExecutor == null) {
          sSyncExecutor = new SyncExecutor();
        }
      }
    }
    return sSyncExecutor;
  }

  public void cleanQueue() {
    pendingQueue.clear();
    // Drops pending tasks and forgets the current one. A later finish call from a task that is
    // still running would start whatever has been queued since.
    currentTask = null;
  }

  public void enqueue(BaseSyncTask baseSyncTask) {
    baseSyncTask.setId(count.getAndIncrement());
    pendingQueue.offer(baseSyncTask);
    if (currentTask == null) {
      coreExecute();
    }
  }

  public void finish() {
    coreExecute();
  }

  private void coreExecute() {
    // When the queue is empty this sets currentTask to null, so the next enqueue starts its task
    // immediately.
    BaseSyncTask task = currentTask = pendingQueue.poll();
    if (currentTask != null) {
      TinyTaskExecutor.execute(new Task() {
        @Override
        public void onSuccess(Object result) {
          task.doTask();
        }

        @Override
        public Object doInBackground() {
          // No background work is done; the Task only serves to get doTask onto the main thread.
          return null;
        }

        @Override
        public void onFail(Throwable fail) {

        }
      });
    }
  }
}
