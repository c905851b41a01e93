/*
 * Runs a three-step team-creation flow: a banner image sized to the screen, a progress bar of
 * three step markers, and a ViewPager of three fragments that can't be swiped. The JSON passed to
 * startActivity supplies the banner and is also handed on to the second step's fragment. Pages
 * change only through setNext and goBack, and each of these moves the pager and then calls setType
 * so the markers match the page. A static weak reference lets other code reach the running
 * instance through getInstance without keeping a finished activity alive.
 */
package com.alritia.group.view.hck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.ScreenUtil;
import com.alritia.group.widget.NoScrollViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HckCreateTeamActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;

    @BindView(R.id.iv_icon_two)
    ImageView ivIconTwo;
    @BindView(R.id.view_line_two_left)
    View viewLineTwoLeft;
    @BindView(R.id.view_line_two_right)
    View viewLineTwoRight;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;

    @BindView(R.id.iv_icon_three)
    ImageView ivIconThree;
    @BindView(R.id.view_line_three)
    View viewLineThree;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Set in initViews; held weakly so getInstance returns null once the activity has been
     * garbage-collected.
     */
    private static WeakReference<HckCreateTeamActivity> mActivityRef;

    public static HckCreateTeamActivity getInstance() {
        if (mActivityRef == null) return null;
        return mActivityRef.get();
    }

    /**
     * Extra "json" is read back in initViews; an empty or missing value skips the banner but still
     * builds all three pages.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, HckCreateTeamActivity.class);
        intent.putExtra("json", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_create_team;
    }

    //创建Presenter对象
    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);

        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null) {
                Glide.with(this).asBitmap().load(bean.getBanner()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = ScreenUtil.getScreenWidth(HckCreateTeamActivity.this);
                        // Keeps the image's aspect ratio at full screen width. For example, on a
                        // screen 1080 wide, a 750×300 bitmap gives rate 2.5 and a height of 432.
                        float rate = (float) resource.getWidth() / (float) resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) (width / rate);
                        ivLogo.setLayoutParams(layoutParams);
                        ivLogo.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Falls back to a plain Glide load into the view, without the width and
                        // height adjustment.
                        Glide.with(HckCreateTeamActivity.this).load(bean.getBanner()).into(ivLogo);
                    }
                });
            }
        }

        tvTopTitle.setText("创建团队");

        mFragmentList.clear();
        mFragmentList.add(HckCreateTeamOneFragment.newInstance());
        mFragmentList.add(HckCreateTeamTwoFragment.newInstance(json));
        // The second page gets the same JSON that came in the intent; the first gets no arguments.
        mFragmentList.add(HckCreateTeamThreeFragment.newInstance("3"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so the pager keeps every step's fragment alive while
        // the user moves between them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        setType(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Public so a step's fragment can move the flow forward; the page and the markers always
     * change together.
     */
    public void setNext(int position) {
        viewPager.setCurrentItem(position);
        setType(position);
    }

    /**
     * Marks every step up to position as active. Calls run in order one, two, three because
     * setTypeTwo also writes viewLineOne, and that write must come after setTypeOne's. A position
     * outside 0–2 changes nothing.
     */
    private void setType(int position) {
        switch (position) {
            case 0: {
                setTypeOne(true);
                setTypeTwo(false);
                setTypeThree(false);
            }
            break;
            case 1: {
                setTypeOne(true);
                setTypeTwo(true);
                setTypeThree(false);
            }
            break;
            case 2: {
                setTypeOne(true);
                setTypeTwo(true);
                setTypeThree(true);
            }
            break;
        }

    }

    private void setTypeOne(boolean isSelect) {
        if (isSelect) {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);

            ivIconOne.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);
            ivIconOne.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    /**
     * Besides its own marker, also colours the line after step one and the left line of step two,
     * so reaching step two fills the line between the first two markers.
     */
    private void setTypeTwo(boolean isSelect) {
        if (isSelect) {
            viewLineOne.setBackgroundResource(R.color.app_main);
            viewLineTwoLeft.setBackgroundResource(R.color.app_main);

            ivIconTwo.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineOne.setBackgroundResource(R.color.color_9c9c9c);
            viewLineTwoLeft.setBackgroundResource(R.color.color_9c9c9c);
            ivIconTwo.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    private void setTypeThree(boolean isSelect) {
        if (isSelect) {
            viewLineTwoRight.setBackgroundResource(R.color.app_main);
            viewLineThree.setBackgroundResource(R.color.app_main);

            ivIconThree.setImageResource(R.drawable.r15_null_blue_2dp);
        } else {
            viewLineTwoRight.setBackgroundResource(R.color.color_9c9c9c);
            viewLineThree.setBackgroundResource(R.color.color_9c9c9c);
            ivIconThree.setImageResource(R.drawable.r15_null_gray_2dp);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top-bar back icon closes the activity on any page, unlike the system back
            // button, which goes through goBack.
            case R.id.iv_back: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // Steps back one page only from page 1. On page 0 or page 2, the activity closes instead,
        // so the last step can't return to the form behind it.
        if (viewPager != null && viewPager.getCurrentItem() > 0 && viewPager.getCurrentItem() < 2) {
            int position = viewPager.getCurrentItem() - 1;
            viewPager.setCurrentItem(position);
            setType(position);
            return;
        }
        finish();
    }

    @Override
    public void getCommonInfo(String info, String path) {

    }
}
