/*
 * Empty abstract class in this package, holding no state or behavior.
 */
package com.velritra.jianao.ccmp.component.watch;

public abstract class WatchMarkerE {
}
