package com.velritra.jianao.utils.task;

/**
 * A task of SyncExecutor's queue; the executor numbers each one as it is queued.
 */
public abstract class BaseSyncTask implements SyncTask {
  private int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
