// Stand-in for SmartRefreshLayout of the SmartRefreshLayout library (1.x API), written from the
// app's calls: a ViewGroup around one content view. Pulling down while the content is at its top
// (or autoRefresh()) shows the header and calls onRefresh; finishRefresh() hides the header again.
// Pull-up loading is switched off by the app on every layout, so no footer is shown.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    /**
     * Kept for the app's global set-up; no footer is shown (see the class comment).
     */
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mContent;
    private int[] mPrimaryColorIds;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private OnRefreshLoadMoreListener mListener;

    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = DensityUtil.dp2px(60);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    /**
     * Finds the header (a RefreshHeader child, else one from the creator) and the content (the
     * first other child that is no footer). Footer children stay hidden.
     */
    private void setUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = child;
                }
            } else if (child instanceof RefreshFooter) {
                // A RefreshFooter child is only hidden here and never used, whereas the library
                // takes such a child as its pull-up footer.
                child.setVisibility(GONE);
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            RefreshHeader header = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            mHeader = header.getView();
            addView(mHeader, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyPrimaryColors();
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
    }

    private void applyPrimaryColors() {
        if (mHeader == null || mPrimaryColorIds == null) {
            return;
        }
        if (mPrimaryColorIds.length > 0) {
            mHeader.setBackgroundColor(ContextCompat.getColor(getContext(), mPrimaryColorIds[0]));
        }
        if (mPrimaryColorIds.length > 1 && mHeader instanceof TextView) {
            ((TextView) mHeader).setTextColor(ContextCompat.getColor(getContext(), mPrimaryColorIds[1]));
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColorIds = primaryColorId;
        applyPrimaryColors();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /**
     * Recorded; pull-up loading is not offered by this stand-in (the app turns it off everywhere).
     */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * onRefresh runs at once, in the same call as the release of the pull or autoRefresh(),
     * whereas the library first animates the header into view and calls onRefresh only once the
     * header is shown.
     */
    private void startRefresh() {
        setUp();
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header vanishes at once here, whereas the library's finishRefresh() keeps the header
        // a short while and animates it back out before the layout is idle again.
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private boolean canPull() {
        return mEnableRefresh && !mRefreshing && mContent != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        float pulled = Math.max(0f, ev.getY() - mDownY) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mContent.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
                mContent.setTranslationY(0f);
                if (pulled >= mRefreshDistance) {
                    startRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mContent.setTranslationY(0f);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int headerHeight = 0;
        if (mHeader != null && mHeader.getVisibility() != GONE) {
            measureChildWithMargins(mHeader, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            headerHeight = mHeader.getMeasuredHeight();
        }
        int width = 0;
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            int contentSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? heightMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - headerHeight), heightMode);
            measureChildWithMargins(mContent, widthMeasureSpec, 0, contentSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(headerHeight + contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Here the header takes its place above the content only while refreshing, pushing the
        // content down by its height, and it stays hidden during the pull itself; the library
        // instead keeps the header above the visible area and slides it in along with the content
        // as it is pulled.
        if (mHeader != null && mHeader.getVisibility() != GONE) {
            mHeader.layout(left, top, left + mHeader.getMeasuredWidth(), top + mHeader.getMeasuredHeight());
            top += mHeader.getMeasuredHeight();
        }
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
