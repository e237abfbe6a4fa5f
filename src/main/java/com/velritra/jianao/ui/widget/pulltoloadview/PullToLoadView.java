/*
 * Combines a swipe-to-refresh list with a bottom progress bar and an EmptyLayout drawn over the
 * list. A pull-down or initLoad calls the callback's onRefresh. The scroll listener records the
 * last visible position and the last scroll delta while the list moves, then fires onLoadMore when
 * scrolling stops at the end. The caller reports progress back through setLoading, setMore,
 * setComplete and setRefreshError. Those methods reset the spinners and choose the EmptyLayout
 * state. A data observer registered in setAdapter keeps the empty layout in step with the
 * adapter's item count.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraApplication;

import com.velritra.jianao.utils.AppContainer;

public class PullToLoadView extends FrameLayout {
    private RecyclerViewPositionHelper mRecyclerViewHelper;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    /**
     * Load-more stays off until isLoadMoreEnabled(true) is called.
     */
    private boolean mIsLoadMoreEnabled = false;
    private PullCallback mPullCallback;
    /**
     * loading and more are changed only by the caller through setLoading and setMore. onLoadMore
     * fires only while loading is false and more is true.
     */
    private boolean loading = false;
    private boolean more = false;
    /**
     * While this is false, the scroll listener no longer switches the swipe gesture on and off.
     */
    private boolean pullEnabled = true;
    private EmptyLayout mEmptyLayout = null;
    private PullToLoadAdapter<?> mAdapter = null;
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
    /**
     * Detected on the first onScrolled call and kept afterwards.
     */
    protected LAYOUT_MANAGER_TYPE mLayoutManagerType;
    private int mCurrentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    protected ScrollDirection mCurScrollingDirection;
    /**
     * Written by onScrolled and read by onScrollStateChanged when scrolling stops.
     */
    private int mLastVisibleItemPosition;
    /**
     * Sized to the span count on the first staggered scroll, then reused for every later scroll.
     */
    private int[] mLastPositions;
    /**
     * A positive value means the last scroll event moved further down the list.
     */
    private int mDy;
    /**
     * 10 000 ms, which is 10 seconds. After this, setLoading turns off a spinner that is still
     * showing.
     */
    long waitTime = 1000 * 10;

    public PullToLoadView(Context context) {
        this(context, null);
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become direct children of this FrameLayout.
        inflater.inflate(R.layout.pull_load_loadview, this, true);

        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mProgressBar = findViewById(R.id.progressBar);

        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#6E83FF"), Color.parseColor("#6E83FF"));

        // The empty layout is added after the inflated views, so the FrameLayout draws it above
        // the list. It starts in the no-data state.
        mEmptyLayout = new EmptyLayout(getContext());
        mEmptyLayout.setState(EmptyLayout.NODATA);
        addView(mEmptyLayout);
        init();
    }
    /**
     * Returns the largest of the per-span last positions. For example, {7, 9, 4} gives 9. The
     * array must not be empty.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void init() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPullCallback != null) {
                    mPullCallback.onRefresh();
                }
            }
        });


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mCurScrollingDirection = null;
                mCurrentScrollState = newState;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // End-of-list check. For example, with 20 items and a last visible position of 19,
                // 19 >= 19 holds. It also needs the list to be idle, the last scroll to be moving
                // down, and load-more to be enabled.
                if (visibleItemCount > 0 && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition >= totalItemCount - 1 && mDy > 0 && mIsLoadMoreEnabled) {
                    if (!isLoading()) {
                        if (isMore() && mPullCallback != null) {
                            // This footer spinner is hidden again only by setComplete, which
                            // setRefreshError also calls.
                            mProgressBar.setVisibility(View.VISIBLE);
                            mPullCallback.onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy = dy;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (mLayoutManagerType == null) {
                    // GridLayoutManager extends LinearLayoutManager, so it has to be tested first
                    // or grids would be treated as linear. Any other manager throws on the first
                    // scroll.
                    if (layoutManager instanceof GridLayoutManager) {
                        mLayoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        mLayoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        mLayoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        throw new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (mLayoutManagerType) {
                    case LINEAR:
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        mLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (pullEnabled) {
                            // Pull-to-refresh is allowed only while the first item is fully
                            // visible, or when no item is fully visible (NO_POSITION), so a pull
                            // in the middle of the list scrolls instead.
                            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || linearLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                                mSwipeRefreshLayout.setEnabled(true);
                            } else {
                                mSwipeRefreshLayout.setEnabled(false);
                            }
                        }
                        break;
                    case GRID:
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        mLastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                        if (pullEnabled) {
                            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || gridLayoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                                mSwipeRefreshLayout.setEnabled(true);
                            } else {
                                mSwipeRefreshLayout.setEnabled(false);
                            }
                        }
                        break;
                    // The staggered branch tracks only the last position and leaves the swipe
                    // gesture's enabled state as it was.
                    case STAGGERED_GRID:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        if (mLastPositions == null) {
                            mLastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        }
                        staggeredGridLayoutManager.findLastVisibleItemPositions(mLastPositions);
                        mLastVisibleItemPosition = findMax(mLastPositions);
                        break;
                }
            }
        });
    }

    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 开始第一次加载
     */
    public void initLoad() {
        if (mPullCallback != null) {
            // The spinner is posted to the swipe layout's message queue, but onRefresh below runs
            // at once, before the spinner appears.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
            mPullCallback.onRefresh();
        }
    }

    /**
     * Despite the name, this is a setter for the load-more switch.
     */
    public void isLoadMoreEnabled(boolean loadMoreEnable) {
        mIsLoadMoreEnabled = loadMoreEnable;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isMore() {
        return more;
    }

    public void isPullEnabled(boolean enabled) {
        pullEnabled = enabled;
        // Disabling takes effect immediately. Re-enabling also lets onScrolled resume toggling the
        // swipe gesture by scroll position.
        mSwipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper is rebuilt for the RecyclerView each time this view is attached to a window.
        mRecyclerViewHelper = RecyclerViewPositionHelper.createHelper(mRecyclerView);
    }

    public void setAdapter(PullToLoadAdapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // Each call registers a new observer on the adapter passed in, and every change
        // notification from that adapter re-evaluates the empty state.
        if (adapter != null) {
            // The observer reads the mAdapter field, and compares the items with the header against
            // zero to pick NODATA or HIDE_LAYOUT, so NODATA is not drawn across a header.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                private void update() {
                    if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.setState(EmptyLayout.NODATA);
                    } else {
                        mEmptyLayout.setState(EmptyLayout.HIDE_LAYOUT);
                    }
                }

                @Override
                public void onChanged() {
                    super.onChanged();
                    update();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    update();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    update();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    update();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    update();
                }
            });
        }
        // This initial check counts data items only, without the header. An adapter with a header
        // but no data therefore starts on NODATA until its first change notification.
        if (mAdapter != null && mAdapter.getAdapterItemCount() > 0) {
            mEmptyLayout.setState(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setState(EmptyLayout.NODATA);
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    /**
     * 加载完成
     */
    public void setComplete() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty layout is hidden whatever the item count. setRefreshError shows it again
        // afterwards when there are no items.
        mEmptyLayout.setState(EmptyLayout.HIDE_LAYOUT);
    }

    public void setFirstLoad() {
        mEmptyLayout.setState(EmptyLayout.NETWORK_LOADING);
    }

    public void setLoading(boolean l) {
        loading = l;
        // setLoading(true) also starts the refresh spinner. The delayed task stops the spinner
        // after waitTime if it is still showing, but it leaves the loading flag true.
        mSwipeRefreshLayout.setRefreshing(l);
        if (mSwipeRefreshLayout.isRefreshing()) {
           ThreadUtils.runOnUiThreadDelayed(() -> {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, waitTime);
        }
    }

    public void setMore(boolean m) {
        more = m;
    }

    public void setPullCallback(PullCallback pullCallback) {
        mPullCallback = pullCallback;
    }

    public void setRefreshError() {
        // Order matters: setComplete hides the empty layout first, then the error state is shown
        // again only when there are no data items. With data present, only a toast with the
        // request_error text appears.
        setComplete();
        setLoading(false);
        if (mAdapter == null || mAdapter.getAdapterItemCount() == 0) {
            mEmptyLayout.setState(EmptyLayout.NETWORK_ERROR);
        } else {
            AppContainer.showToast(VelritraApplication.getInstance(), VelritraApplication.getInstance().getString(
                    R.string.request_error));
        }
    }

    /**
     * Same as the method above, but the toast shows the caller's message. With no data items, the
     * empty layout still shows its own error text, not errorMsg.
     */
    public void setRefreshError(String errorMsg) {
        setComplete();
        setLoading(false);
        if (mAdapter == null || mAdapter.getAdapterItemCount() == 0) {
            mEmptyLayout.setState(EmptyLayout.NETWORK_ERROR);
        } else {
            AppContainer.showToast(VelritraApplication.getInstance(), errorMsg);
        }
    }
}
