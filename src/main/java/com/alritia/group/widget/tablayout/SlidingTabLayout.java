/*
 * Each tab is a RelativeLayout inside a horizontal LinearLayout, which fills this scroll view. A
 * tab's first child is the title, with a fixed id, and its second child is the badge. setViewPager
 * registers the strip as the pager's page listener and builds the tabs. onPageSelected moves the
 * selection and scrolls the strip, and onPageScrolled records the drag position and offset that
 * onDraw uses to place the indicator. Badge calls find their badge by tab index, so they only work
 * after the tabs are built.
 */
package com.alritia.group.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.R;

/**
 * Tab strip bound to a ViewPager: one tab per page, titled by the adapter's getPageTitle. Tapping
 * a tab turns the pager to it, and turning the pager marks its tab (main colour, bold) and moves
 * the 2dp indicator line under it. Tabs share the width equally when they fit, and the strip
 * scrolls sideways when they do not. Each tab can carry a red number badge beside its title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Every title gets this same id. Lookups search inside a single tab, so titles in different
     * tabs never clash.
     */
    private static final int TITLE_ID = 1;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mSelectColor;
    private final int mUnselectColor;
    private final int mBadgeColor;

    private ViewPager mViewPager;
    private int mCurrentTab;
    /**
     * mScrollPosition and mScrollOffset track the pager's drag and are read only by onDraw. During
     * a drag they can differ from mCurrentTab.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mSelectColor = ContextCompat.getColor(context, R.color.app_main);
        mUnselectColor = ContextCompat.getColor(context, R.color.app_black);
        mBadgeColor = ContextCompat.getColor(context, R.color.app_red);
        mIndicatorPaint.setColor(mSelectColor);

        // setFillViewport stretches the container to at least the strip's width so the weighted
        // tabs spread across it. setWillNotDraw(false) makes sure onDraw runs to paint the
        // indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        // Turning off clipping lets a badge raised by a negative top margin in setMsgMargin draw
        // outside its tab's bounds.
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setClipChildren(false);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds the strip to the pager and builds one tab per page. The pager must already have its
     * adapter.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (mViewPager != null) {
            // Removing the listener from a previous pager stops two pagers from driving the same
            // strip.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(this);
        // All three position fields are set before buildTabs, because buildTabs marks the selected
        // tab from mCurrentTab.
        mCurrentTab = vp.getCurrentItem();
        mScrollPosition = mCurrentTab;
        mScrollOffset = 0f;
        buildTabs(vp.getAdapter());
    }

    private void buildTabs(PagerAdapter adapter) {
        mTabsContainer.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Width 0 with weight 1 gives each tab an equal share of the width. A null page title
            // becomes an empty string.
            mTabsContainer.addView(createTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private View createTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setClipChildren(false);
        // Example: at density 3, dp(10) = (int) (30 + 0.5) = 30 px.
        int padding = dp(10);
        tab.setPadding(padding, 0, padding, 0);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setId(TITLE_ID);
        tvTitle.setText(title);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(tvTitle, titleParams);

        TextView tvBadge = new TextView(getContext());
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvBadge.setTextColor(0xFFFFFFFF);
        tvBadge.setGravity(Gravity.CENTER);
        tvBadge.setMinWidth(dp(16));
        tvBadge.setMinHeight(dp(16));
        tvBadge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(mBadgeColor);
        badgeBg.setCornerRadius(dp(8));
        tvBadge.setBackground(badgeBg);
        tvBadge.setVisibility(View.GONE);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The badge sits right of the title, aligned to its top edge. It must stay the second
        // child, because getBadge reads index 1.
        badgeParams.addRule(RelativeLayout.RIGHT_OF, TITLE_ID);
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, TITLE_ID);
        tab.addView(tvBadge, badgeParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                    // Only the pager is turned here. The tab highlight and scrolling follow
                    // through the pager's onPageSelected callback.
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    public void setCurrentTab(int currentTab) {
        // The call is ignored when no pager is bound or the index has no tab.
        if (mViewPager == null || currentTab < 0 || currentTab >= getTabCount()) {
            return;
        }
        mCurrentTab = currentTab;
        mScrollPosition = currentTab;
        mScrollOffset = 0f;
        mViewPager.setCurrentItem(currentTab);
        // Selection is updated directly, so the strip is correct even when the pager is already on
        // that page and so sends no onPageSelected.
        updateTabSelection();
        scrollToCurrentTab();
        invalidate();
    }

    /**
     * Shows the badge of the tab at position with num, as "99+" above 99. A position with no
     * tab is ignored.
     */
    public void showMsg(int position, int num) {
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        // Example: 100 shows "99+" and 99 shows "99". Zero and negative numbers are shown as they
        // are.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        badge.setVisibility(View.GONE);
    }

    /**
     * Places the badge leftPadding dp to the right of the title and bottomPadding dp above the
     * title's top edge.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        // A negative top margin lifts the badge above the title. Example: bottomPadding 4 at
        // density 2 gives -(int) (8.5) = -8 px.
        params.topMargin = -dp(bottomPadding);
        badge.setLayoutParams(params);
    }

    private TextView getBadge(int position) {
        if (position < 0 || position >= getTabCount()) {
            return null;
        }
        // Index 1 is the badge, because createTab adds the title first and the badge second.
        return (TextView) ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    private int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = mTabsContainer.getChildAt(i).findViewById(TITLE_ID);
            boolean selected = i == mCurrentTab;
            title.setTextColor(selected ? mSelectColor : mUnselectColor);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTabsContainer.getChildAt(i).setSelected(selected);
        }
    }

    /**
     * Scrolls the strip so the current tab sits in the middle, as far as the strip allows.
     */
    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The target x is the tab's left edge minus half the width the strip has to spare.
        // Example: a tab at x 600, 200 wide, in a 400 px strip gives 600 - 100 = 500.
        // smoothScrollTo keeps the target within the scroll range.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the drag, and positionOffset runs from 0 to 1
        // towards position + 1.
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
            // Once the pager settles, the indicator snaps to the settled page with no offset, so
            // no half-slid line remains.
            mScrollPosition = mViewPager.getCurrentItem();
            mScrollOffset = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        if (tab == null) {
            return;
        }
        // The line spans the title of the current tab and slides towards the next one as the
        // pager is dragged.
        View title = tab.findViewById(TITLE_ID);
        // Title bounds are relative to their tab, so the tab's left edge is added to get container
        // coordinates.
        float left = tab.getLeft() + title.getLeft();
        float right = tab.getLeft() + title.getRight();
        View nextTab = mTabsContainer.getChildAt(mScrollPosition + 1);
        if (nextTab != null && mScrollOffset > 0f) {
            View nextTitle = nextTab.findViewById(TITLE_ID);
            // Each edge moves linearly towards the next title's edge. Example: left 100, next
            // title's left 300 and offset 0.25 give 100 + 200 × 0.25 = 150.
            left += (nextTab.getLeft() + nextTitle.getLeft() - left) * mScrollOffset;
            right += (nextTab.getLeft() + nextTitle.getRight() - right) * mScrollOffset;
        }
        // The line is 2 dp thick along the bottom edge. At density 3 it covers getHeight() - 6 to
        // getHeight().
        float height = 2 * mDensity;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mIndicatorPaint);
    }

    private int dp(float value) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, so 2.6
        // becomes 3 rather than 2.
        return (int) (value * mDensity + 0.5f);
    }
}
