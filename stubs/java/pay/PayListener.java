// Stands in for qinsong qspay (not served; scrambled package pay): billing stand-in that answers unpaid.
package pay;

import org.qinsong.qspay.core.PAY_TYPE;

/**
 * Stand-in for the qinsong qspay billing library (not served): the outcome of one payment.
 */
public interface PayListener {
    void onComplete(PAY_TYPE payType, String result);

    void onFail(PAY_TYPE payType, String reason);

    void onCancel(PAY_TYPE payType);
}
