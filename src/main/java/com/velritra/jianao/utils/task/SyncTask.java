/*
 * One unit of work for the serial executor, run through doTask.
 */
package com.velritra.jianao.utils.task;

public interface SyncTask {
  void doTask();
}
