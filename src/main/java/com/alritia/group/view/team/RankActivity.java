/*
 * Hosts a two-tab ranking screen: each tab is a RankFragment built with type "1" and a fixed cate
 * of "1" or "2", paged by a ViewPager and driven by a SlidingTabLayout. The tv_left and tv_right
 * toggles restyle themselves and push a new type into every fragment through setSeasonData, which
 * reloads each list. A static weak reference, set in initViews, lets fragments reach the live
 * activity through getInstance. Their responses can then update the header row that shows the
 * user's own rank, name, avatar and number. Changing page also refreshes that header from the
 * newly selected fragment.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private ArrayList<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Initial type handed to both fragments; the toggles later change each fragment's type
     * directly and leave this field at "1".
     */
    private String mType = "1";

    /**
     * Weak so this static field does not keep a finished activity alive; getInstance returns null
     * before initViews runs or once the activity has been collected.
     */
    private static WeakReference<RankActivity> mActivityRef;
    public static RankActivity getInstance(){
        if (mActivityRef==null){
            return null;
        }
        return mActivityRef.get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);
        // Both lists are cleared together so titles and fragments stay paired by index if
        // initViews runs again.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("交易");
        mFragmentList.add(RankFragment.newInstance(mType, "1"));
        titleList.add("激活");
        mFragmentList.add(RankFragment.newInstance(mType, "2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages a limit of 2 keeps the other tab's fragment attached while it is off
        // screen, so setSeasonData reaches both.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left.setBackgroundResource(R.drawable.r4_white_null);
                tv_left.setTextColor(getResources().getColor(R.color.app_main));
                tv_right.setBackgroundResource(R.drawable.r4_f6f7fb_null);
                tv_right.setTextColor(getResources().getColor(R.color.app_black));
                // The left toggle sends "1" as the new type to every fragment and the right toggle
                // sends "2"; the tab position still decides cate.
                setSeasonData("1");
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left.setBackgroundResource(R.drawable.r4_f6f7fb_null);
                tv_left.setTextColor(getResources().getColor(R.color.app_black));
                tv_right.setBackgroundResource(R.drawable.r4_white_null);
                tv_right.setTextColor(getResources().getColor(R.color.app_main));
                setSeasonData("2");
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // The header shows only the selected page's last "me" entry; if that page has none
                // yet, the previous values stay on screen.
                setMeData();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Casts every entry to RankFragment, so mFragmentList must hold only RankFragment instances;
     * despite the parameter name, each fragment stores the value as its type while its cate stays
     * fixed.
     */
    public void setSeasonData(String cate) {
        // 刷新相关页面
        for (int i = 0; i < mFragmentList.size(); i++) {
            RankFragment fragment = (RankFragment) mFragmentList.get(i);
            fragment.onRefresh(cate);
        }
    }

     public void setMeData(){
        // getCurrentItem indexes mFragmentList directly, so the list order must match the pager's
        // page order.
        CommonBean mBean = ((RankFragment) mFragmentList.get(viewPager.getCurrentItem())).getMeBean();
        if (mBean!=null){
            setMeData(mBean);
        }
     }

     /**
      * Requires a non-null bean; the only caller shown checks for null first.
      */
     public void setMeData(CommonBean meBean){
         tvRank.setText(meBean.getRank());
         tvTitle.setText(meBean.getName());
         Glide.with(this).load(meBean.getAvatar()).into(ivAvatar);
         tvNumber.setText(meBean.getNum());
     }

}
