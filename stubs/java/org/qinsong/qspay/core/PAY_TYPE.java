// Stands in for qinsong qspay (not served): billing stand-in that answers unpaid.
package org.qinsong.qspay.core;

/**
 * Stand-in for the qinsong qspay billing library (not served): the payment channels.
 */
public enum PAY_TYPE {
    WXPAY,
    ALIPAY
}
