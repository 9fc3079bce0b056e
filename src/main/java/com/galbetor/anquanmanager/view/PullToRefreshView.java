/*
 * Implements pull-to-refresh and pull-to-load-more around one inflated scrolling child. The header
 * starts at a top margin of minus its height, which hides it above the view. A downward pull
 * raises that margin toward 0 to show the header, and an upward pull lowers it to shift everything
 * up and show the footer. Crossing a threshold and releasing calls the matching listener and keeps
 * the label in place. The owner must call onHeaderRefreshComplete or onFooterRefreshComplete
 * afterwards, because no new pull can start until one of them clears mRefreshing.
 */
package com.galbetor.anquanmanager.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout around one scrolling child (ListView, ScrollView, ...). Pulling down when the
 * child is at its top refreshes, pulling up when it is at its end loads more. A header text sits
 * above the child and a footer text below it; both are moved into view through the header's top
 * margin.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * Direction of the drag in progress, chosen by startPull and reset to PULL_NONE on release.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    /**
     * 50dp in pixels, rounded; at density 2 that is 100, the height of both labels and the step
     * between their thresholds.
     */
    private final int mRefreshHeight;
    private final int mTouchSlop;
    private final TextView mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private float mLastY;
    private int mPullState = PULL_NONE;
    /**
     * True from a release that fires a listener until a complete method is called; while true,
     * startPull refuses every new pull.
     */
    private boolean mRefreshing;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = newLabel("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight);
        // A negative margin equal to the height places the header just above the visible area.
        params.topMargin = -mRefreshHeight;
        addView(mHeaderView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 0 is the header added in the constructor, so the first child from the layout XML
        // is at index 1; the footer is appended after all inflated children.
        mContentView = getChildAt(1);
        mFooterView = newLabel("上拉加载更多");
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
    }

    private TextView newLabel(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastY is not updated here, so dy is measured from the down point; once
                // startPull accepts, later events go to onTouchEvent.
                return startPull(ev.getRawY() - mLastY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                // While no pull has started, mLastY stays at the down point so dy can build up
                // past the touch slop.
                if (mPullState == PULL_NONE && !startPull(dy)) {
                    return true;
                }
                mLastY = y;
                // Only half the finger movement is applied, which makes the pull feel stiff: with
                // the margin at -100, a 60px drag down gives -70.
                int margin = getHeaderTopMargin() + (int) (dy / 2);
                if (mPullState == PULL_DOWN) {
                    // The header cannot be pushed above its hidden position; at margin 0 it is
                    // fully shown and releasing will refresh.
                    margin = Math.max(margin, -mRefreshHeight);
                    mHeaderView.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
                } else {
                    // With a 100px height, dragging up 200px gives -100 + (-100) = -200, which is
                    // -2 * height: the footer is fully shown and the label changes.
                    margin = Math.min(margin, -mRefreshHeight);
                    mFooterView.setText(margin <= -2 * mRefreshHeight ? "松开加载更多" : "上拉加载更多");
                }
                setHeaderTopMargin(margin);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int top = getHeaderTopMargin();
                // The listener is non-null here because startPull sets PULL_DOWN only when a
                // header listener exists.
                if (mPullState == PULL_DOWN && top >= 0) {
                    mRefreshing = true;
                    setHeaderTopMargin(0);
                    mHeaderView.setText("正在刷新...");
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mPullState == PULL_UP && top <= -2 * mRefreshHeight) {
                    mRefreshing = true;
                    setHeaderTopMargin(-2 * mRefreshHeight);
                    mFooterView.setText("正在加载...");
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else if (!mRefreshing) {
                    setHeaderTopMargin(-mRefreshHeight);
                }
                mPullState = PULL_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Decides from a vertical drag whether a pull starts: down when the child cannot scroll up any
     * more, up when it cannot scroll down any more.
     */
    private boolean startPull(float dy) {
        // Moves shorter than the system touch slop are treated as taps and leave the child in
        // charge.
        if (mRefreshing || mContentView == null || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        // canScrollVertically(-1) false means the child is at its top, so a downward drag belongs
        // to the pull.
        if (dy > 0 && mOnHeaderRefreshListener != null && !mContentView.canScrollVertically(-1)) {
            mPullState = PULL_DOWN;
            return true;
        }
        if (dy < 0 && mOnFooterRefreshListener != null && !mContentView.canScrollVertically(1)) {
            mPullState = PULL_UP;
            return true;
        }
        return false;
    }

    /**
     * The header's top margin is the only position value; the footer moves with it because it
     * follows the child in the vertical layout.
     */
    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    /**
     * Ends a header refresh and hides the header again.
     */
    public void onHeaderRefreshComplete() {
        // The margin goes back to -mRefreshHeight, the same rest position used for a footer
        // refresh.
        mRefreshing = false;
        setHeaderTopMargin(-mRefreshHeight);
        mHeaderView.setText("下拉刷新");
    }

    /**
     * Ends a footer refresh and hides the footer again.
     */
    public void onFooterRefreshComplete() {
        mRefreshing = false;
        setHeaderTopMargin(-mRefreshHeight);
        mFooterView.setText("上拉加载更多");
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
