/*
 * Empty subclass; all payment response handling is inherited from QSPayEntryActivity.
 */
package com.velritra.jianao.wxapi;

import com.qinsong.qspay.wxpay.QSPayEntryActivity;

public class WXPayEntryActivity extends QSPayEntryActivity{
}
