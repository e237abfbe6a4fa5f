// Stands in for elbbbird socialsdk (not served): a plain stand-in for the share and sign-in SDK.
package com.elbbbird.android.socialsdk;

/**
 * Stand-in for the resource class of the elbbbird socialsdk library (not served). The library's
 * default share icon is the app's launcher icon here.
 */
public final class R {
    public static final class drawable {
        public static int es_icon_default = com.velritra.jianao.R.mipmap.ic_launcher;
    }
}
