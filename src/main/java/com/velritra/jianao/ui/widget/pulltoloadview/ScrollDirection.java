/*
 * Direction values held by PullToLoadView's mCurScrollingDirection field, which its scroll
 * listener resets to null.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

public enum ScrollDirection {
	UP, DOWN, SAME
}
