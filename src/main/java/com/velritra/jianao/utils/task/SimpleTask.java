package com.velritra.jianao.utils.task;

/**
 * A Runnable with the priority TinyTaskExecutor runs it at (NORMAL unless given).
 */
public abstract class SimpleTask implements Runnable {
  private final Priority priority;

  public SimpleTask() {
    this(Priority.NORMAL);
  }

  public SimpleTask(Priority priority) {
    this.priority = priority;
  }

  public Priority getPriority() {
    return priority;
  }
}
