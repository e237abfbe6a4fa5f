/*
 * Events from PullToLoadView: a refresh request and a request for the next page.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

public interface PullCallback {
    void onLoadMore();
    void onRefresh();
}
