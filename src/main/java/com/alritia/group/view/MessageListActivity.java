/*
 * The message centre screen. It pages message fragments in a ViewPager under a sliding tab strip,
 * and currently there is one page, the system-notice list created with type 1. The back button
 * closes the screen. "All read" shows a progress dialog and posts a "msg_read" request.
 * getZmrInfoSuccess handles replies by tag: "msg_list" updates the unread badges on the tabs, and
 * "msg_read" resets the stored unread count and posts a MessageEvent so the home screen can
 * update.
 */
package com.alritia.group.view;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IMessageActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.MessageEvent;
import com.alritia.group.presenter.MessageActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.fragment.MessageFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseMvpActivity<MessageActivityPresenter> implements IMessageActivityContract.IMessageActivityView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tb_message)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_message)
    ViewPager mVpMessage;

    /**
     * Kept in parallel with titleList: the fragment at index i gets the title at index i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected MessageActivityPresenter createPresenter() {
        return MessageActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        //系统通知
        mFragmentList.clear();
        titleList.add("系统通知");
        mFragmentList.add(MessageFragment.newInstance(1));
        // The adapter gets the same list object, so it sees later changes to mFragmentList.
        MessageListAdapter mMessageListAdapter = new MessageListAdapter(getSupportFragmentManager(), mFragmentList);
        mVpMessage.setAdapter(mMessageListAdapter);
        tabLayout.setViewPager(mVpMessage);
        // Selects the first and only page.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back, R.id.tv_message_all_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_message_all_read:
                // The dialog is hidden again in getZmrInfoSuccess when the reply comes back.
                showProgressDialog();
                HashMap<String, Object> params = new HashMap<>();
                NetworkUtils.postData(params, getPresenter(), "msg_read");
                break;
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean bean, String tag) {
        hideProgressDialog();
        if (tag.equals("msg_list")) {
            // Code 0 means success. Each positive unread count shows a badge on its tab, for
            // example unread_count_1 = 3 shows 3 on tab 0 with margins 4 and 0. A count of zero or
            // less hides the badge.
            if (bean.getCode() == 0) {
                if (bean.getUnread_count_1() > 0) {
                    tabLayout.showMsg(0, bean.getUnread_count_1());
                    tabLayout.setMsgMargin(0, 4, 0);
                } else {
                    tabLayout.hideMsg(0);
                }
                if (bean.getUnread_count_2() > 0) {
                    tabLayout.showMsg(1, bean.getUnread_count_2());
                    tabLayout.setMsgMargin(1, 4, 0);
                } else {
                    tabLayout.hideMsg(1);
                }
            } else {
                // On failure, the server message is shown as a toast only when it is not empty.
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        } else if (tag.equals("msg_read")) {
            if (bean.getCode() == 0) {
                // The stored unread count is set to zero before the event is posted, so anything
                // that reads it while handling MessageEvent sees 0.
                SPUtils.getInstance().put("key_unread_num", 0);
                //更新首页未读信息
                EventBus.getDefault().post(new MessageEvent());
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }

    /**
     * A non-static inner class, so getPageTitle can read the activity's titleList.
     */
    public class MessageListAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList;

        public MessageListAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
