/*
 * Shows a paged message list with pull-to-refresh and adapter-driven load-more. Every request goes
 * through getData, which posts the current page under the tag msg_list via the presenter. The
 * reply comes back in getZmrInfoSuccess, where the page and isLoadMore fields, set just before
 * each request, decide whether results replace the list, are appended, or end or fail the
 * load-more. The reply handler uses the adapter created in initView, so initView must have run
 * before the first reply arrives.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.NewsListAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IMessageFragmentContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.MessageEvent;
import com.alritia.group.presenter.MessageFragmentPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessageFragmentPresenter> implements IMessageFragmentContract.IMessageActivityView {

    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * True while the pending request is a load-more; the reply handler uses it to choose between
     * appending and replacing.
     */
    private boolean isLoadMore;
    /**
     * One-based page sent with each request: reset to 1 on refresh, raised by load-more, lowered
     * again when a load-more fails.
     */
    private int page = 1;
    private int messageType;
    private NewsListAdapter mNewsListAdapter;

    /**
     * The type goes into the arguments Bundle, not a field, so it survives the system recreating
     * the fragment through its no-argument constructor.
     */
    public static MessageFragment newInstance(int messageType) {

        MessageFragment fragment = new MessageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageFragmentPresenter initPresenter() {
        return MessageFragmentPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        messageType = getArguments().getInt("messageType");
        mSrlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mSrlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        // With load-more switched off on this layout, onLoadMore does not fire; paging comes
        // through the adapter's listener below.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the page is reset to 1 and a new request is sent; finishRefresh
                // runs right after sending, so the refresh indicator closes before the reply
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        getData();
                        refreshLayout.finishRefresh();
                    }

                }, 500);
            }
        });
        mRvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        mNewsListAdapter = new NewsListAdapter();
        mRvMessage.setAdapter(mNewsListAdapter);
        // Example: after page 1, scrolling to the end sets isLoadMore and requests page 2; if that
        // reply has a non-zero code, page drops back to 1, so the retry asks for 2 again.
        mNewsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                getData();
            }
        }, mRvMessage);
        // Turns load-more off when the first items do not fill the screen, so a short list does
        // not request page 2 on its own.
        mNewsListAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        getData();
    }

    private void getData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        NetworkUtils.postData(map, getPresenter(), "msg_list");
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String event) {
        hideProgressDialog();
        // Only replies carrying the msg_list tag that getData sends are handled.
        if (event.equals("msg_list")) {
            if (respBean.getCode() == 0) {
                // An empty list ends paging on load-more; on refresh it replaces the old items
                // with an empty list so stale messages do not stay visible.
                if (EmptyUtils.isNotEmpty(respBean.getMsg_list())) {
                    if (isLoadMore) {
                        mNewsListAdapter.addData(respBean.getMsg_list());
                        mNewsListAdapter.loadMoreComplete();
                    } else {
                        mNewsListAdapter.setNewData(respBean.getMsg_list());
                    }
                } else {
                    if (isLoadMore) {
                        mNewsListAdapter.loadMoreEnd();
                    } else {
                        mNewsListAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // On a non-zero code the server message is shown, if there is one. The list stays
                // as it was and a failed load-more steps the page back so it can be retried.
                if (isLoadMore) {
                    page--;
                    mNewsListAdapter.loadMoreFail();
                }
                if (EmptyUtils.isNotEmpty(respBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(respBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(String from) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MessageEvent event) {
    }
}
