package com.velritra.jianao.utils.task;

/**
 * Runs doInBackground on the calling thread, then posts exactly one of onSuccess or onFail to the
 * main thread.
 */
public abstract class Task<T> extends SimpleTask {

  public Task() {

  }

  public Task(Priority priority) {
    super(priority);
  }

  @Override
  public void run() {
    // Any Throwable from doInBackground goes to onFail. Exceptions thrown by onSuccess are outside
    // this try, because onSuccess runs later on the main thread.
    try {
      final T t = doInBackground();
      TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
        @Override
        public void run() {
          onSuccess(t);
        }
      });
    } catch (final Throwable throwable) {
      TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
        @Override
        public void run() {
          onFail(throwable);
        }
      });
    }
  }

  /**
   * get data from background
   */
  public abstract T doInBackground();

  /**
   * back to main thread to run onSuccess
   * be called after doInBackground()
   *
   * @param t data from doInBackground()
   */
  public abstract void onSuccess(T t);

  /**
   * back to main thread to run onFail
   * be called after doInBackground()
   *
   * @param t throwables from doInBackground()
   */
  public abstract void onFail(Throwable t);
}
