/*
 * Lists the user's sub-agents and lets them be added or deleted. Each request goes through
 * NetworkUtils.postData with module Leader. Its reply comes back to getCommonInfo as the raw text
 * plus the action name, and the action name decides what happens: agent_index fills the list,
 * while agent_add and agent_del trigger a reload and an event for other screens. getCommonInfo
 * hides the progress dialog at the start of every reply. The add and delete dialogs use
 * PromptManager's common slot, so they are closed through closeCustomDialog.
 */
package com.alritia.group.view.agent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.event.AgentIndexEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's own sub-agents (Leader/agent_index). A row opens that agent's AgentSnActivity; 添加代理 and a row's
 * 删除 send Leader/agent_add and Leader/agent_del, then reload and post AgentIndexEvent.
 */
public class AgentIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    /**
     * Rows of CommonListInfoBean, replaced all at once by each successful agent_index reply.
     */
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AgentIndexActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_index;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("代理管理");

        srlCommonRefresh.setEnableRefresh(true);
        // agent_index is posted with an empty map and no page number, so load-more stays off and
        // onLoadMore does nothing.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After the 500 ms delay the request is only sent, and finishRefresh runs right
                // away. The header therefore closes before the reply arrives and the list changes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Shown whenever the list is empty, both before the first reply and when agent_index
        // returns no rows.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, because no header view is added to
                // this adapter.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    AgentSnActivity.startActivity(AgentIndexActivity.this, bean.getId(), bean.getName(), bean.getPhone());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                // rb_del is the only child wired through addOnClickListener in convert, so clicks
                // on any other id are ignored.
                if (bean != null && view.getId() == R.id.rb_del) {
                    UIHelper.showAgentDelDialog(AgentIndexActivity.this, bean.getName(), bean.getPhone(), new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object object) {
                            // The first button only closes the confirm dialog; nothing is sent.
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object object) {
                            // The second button confirms the delete. The dialog closes before the
                            // request, and the progress dialog covers the wait until getCommonInfo
                            // hides it.
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> params = new HashMap<>();
                            // agent_del gets only the agent's id; the name and phone are used only
                            // for the confirm text.
                            params.put("id", bean.getId());
                            NetworkUtils.postData(params, getPresenter(), "agent_del", "Leader");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load shows a progress dialog, while later pull-to-refresh loads rely on the
        // refresh header instead.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // The empty map is sent as param {} and signed together with action agent_index and module
        // Leader.
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "agent_index", "Leader");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        // jsonToBean gives null for an empty or malformed reply. That null falls into the failure
        // branch with a blank message, so ToastUtils shows its default network error.
        CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
        if (bean == null || !bean.isSucceed()) {
            // A refusal (for example a phone already registered) keeps the add dialog open.
            ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
        } else if (type.equals("agent_index")) {
            // A null or empty list becomes a new empty list, so the adapter clears its old rows
            // and shows the empty view.
            mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<CommonListInfoBean>());
        } else if (type.equals("agent_add") || type.equals("agent_del")) {
            // Only add closes its dialog here, on success. The delete confirm dialog was already
            // closed before its request was sent.
            if (type.equals("agent_add")) {
                PromptManager.closeCustomDialog();
            }
            // The reload's own reply comes back as agent_index and refills the adapter with the
            // changed list.
            loadData();
            // Posted once for each successful add or delete, before the reload has answered.
            EventBus.getDefault().post(new AgentIndexEvent());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The add dialog stays open while the request runs, and closes only when a
                // successful agent_add reply reaches getCommonInfo.
                UIHelper.showAgentAddDialog(this, new UIHelper.IClickListener() {
                    @Override
                    public void onConfirm(String name, String phone) {
                        showProgressDialog();
                        Map<String, String> params = new HashMap<>();
                        params.put("name", name);
                        params.put("phone", phone);
                        NetworkUtils.postData(params, getPresenter(), "agent_add", "Leader");
                    }
                });
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_agent_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // addOnClickListener sends rb_del taps to the item-child listener instead of the row's
            // item click, so tapping delete does not also open AgentSnActivity.
            helper.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_phone, bean.getPhone())
                    .addOnClickListener(R.id.rb_del);
        }
    }
}
