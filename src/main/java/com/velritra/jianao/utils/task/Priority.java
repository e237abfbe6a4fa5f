package com.velritra.jianao.utils.task;

/**
 * Declaration order is the only ordering the enum carries: HIGH, NORMAL, LOW.
 */
public enum Priority {
  /**
   * High priority
   */
  HIGH,
  /**
   * Normal priority
   */
  NORMAL,
  /**
   * Low priority
   */
  LOW
}
