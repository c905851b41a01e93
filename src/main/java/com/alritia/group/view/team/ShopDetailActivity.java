/*
 * Shows one merchant's details, fetched by id, and lets the user call the merchant, transfer it,
 * open its full info, and edit its tags and memo. initViews reads the id and builds two tabbed
 * ShopDetailFragment pages. initDatas posts a "shop_detail" request, and every reply comes back
 * through getCommonInfo, which branches on the type string the request was posted with. Tag and
 * memo edits go through showEditDialog, which needs tagsAllList (loaded once by a "tags" request)
 * and sends "shop_edit". tagsNowList and mMemo carry the current tags and memo between the detail
 * reply, the dialog and the edit reply.
 */
package com.alritia.group.view.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.event.ShopUnbindSnEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.tagview.FlowTagLayout;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.ShopEditBottomDialog;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_lx)
    ImageView ivLx;
    @BindView(R.id.tv_lx_not)
    TextView tvLxNot;
    @BindView(R.id.iv_zh)
    ImageView ivZh;
    @BindView(R.id.tv_pos_no)
    TextView tvPosNo;
    @BindView(R.id.ftl_tags)
    FlowTagLayout ftlTags;
    @BindView(R.id.rb_memo)
    QMUIRoundButton rbMemo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;

    /**
     * Tab pages and their titles are kept at the same index. Index 0 is the daily trade amount
     * page, built with type "1"; index 1 is the monthly page, built with type "2".
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Merchant id from the launching intent. It is sent with every request and passed to the
     * fragments and the other merchant screens.
     */
    private String mId = "";
    /**
     * Every tag the user can pick, filled by a "tags" reply. While it is empty, opening the editor
     * fetches it first.
     */
    private List<String> tagsAllList = new ArrayList<>();
    /**
     * The merchant's current tags, without the "点击添加" placeholder. Set from the detail reply and
     * replaced when the edit dialog is confirmed.
     */
    private List<String> tagsNowList = new ArrayList<>();
    /**
     * Current memo, shown on rbMemo and handed to the edit dialog as its starting value.
     */
    private String mMemo = "";

    /**
     * Passes the merchant id under the "id" extra, the key initViews reads back.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, ShopDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initViews() {
        // Views must be bound before any field below is touched. Registering with EventBus lets
        // onEventMain reload the detail when a ShopUnbindSnEvent is posted.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read before the fragments are built, since each page receives the id.
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("商户信息");

        mFragmentList.clear();
        titleList.clear();
        titleList.add("日交易额");
        mFragmentList.add(ShopDetailFragment.newInstance("1", mId));
        titleList.add("月交易额");
        mFragmentList.add(ShopDetailFragment.newInstance("2", mId));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // 设置缓存的页面数
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog opened here is closed at the top of getCommonInfo, whatever the
        // reply type.
        showProgressDialog();
        loadData();
    }

    /**
     * Posts the detail request; the reply arrives in getCommonInfo with type "shop_detail". Called
     * on start, after a phone number is accepted, and on ShopUnbindSnEvent.
     */
    private void loadData() {
        Map<String, String> paramsInfo = new HashMap();
        paramsInfo.put("id", mId);
        NetworkUtils.postData(paramsInfo, getPresenter(), "shop_detail", "Team");
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void getCommonInfo(String result, String type) {
        // Each request shows the progress dialog first, so it is hidden here before branching on
        // type. A type not listed below only closes the dialog.
        hideProgressDialog();
        if (type.equals("shop_detail")) {
            // On success the header, tags, memo and total are filled and every click listener is
            // set again, capturing this reply's data, so a reload replaces them.
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if (data != null && data.isSucceed()) {
                if (EmptyUtils.isNotEmpty(data.getIcon())) {
                    Glide.with(this).load(data.getIcon()).into(civAvatar);
                }
                tvName.setText(data.getUsername());
                tvPosNo.setText("绑定产品：" + data.getTitle());
                //数据处理
                List<String> nowList = new ArrayList<>();
                // The chips are the comma-split tags plus a trailing placeholder entry that opens
                // the editor. Tag "a,b" gives chips a, b, 点击添加; an empty tag gives only the
                // placeholder.
                String tag = data.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    String[] split = tag.split(",");
                    for (String str : split) {
                        nowList.add(str);
                    }
                }
                nowList.add("点击添加");
                ftlTags.setTagCheckedMode(0);
                TagAdapter tagAdapter = new TagAdapter(this, nowList);
                ftlTags.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();

                // mMemo is updated even when empty, but in that case the button keeps its previous
                // text.
                mMemo = data.getMemo();
                if (!TextUtils.isEmpty(mMemo)) {
                    rbMemo.setText(mMemo);
                }
                tvAllMoney.setText(data.getAll_money());

                // Same split as the chips but without the placeholder, so the dialog and the edit
                // request never see that entry.
                tagsNowList.clear();
                if (!TextUtils.isEmpty(tag)) {
                    String[] split = tag.split(",");
                    tagsNowList.addAll(Arrays.asList(split));
                }

                //拨打电话
                if (data.isFix_phone()) {
                    // isFix_phone swaps the phone icon and shows tvLxNot. The else branch resets
                    // both, since a reload can change the flag.
                    tvLxNot.setVisibility(View.VISIBLE);
                    ivLx.setImageResource(R.mipmap.ic_phone_not);
                } else {
                    tvLxNot.setVisibility(View.GONE);
                    ivLx.setImageResource(R.mipmap.ic_phone_blue);
                }
                // The call and transfer listeners both need a phone number and toast without one.
                // With isFix_phone set, both open showFixPhoneDialog. Otherwise this one dials
                // through CommonUtils.skipSystemDial and the transfer icon opens
                // TransMerchantActivity.
                ivLx.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (!TextUtils.isEmpty(data.getPhone())) {
                            if (data.isFix_phone()) {
                                showFixPhoneDialog(data);
                            } else {
                                CommonUtils.skipSystemDial(ShopDetailActivity.this, data.getPhone());
                            }
                        } else {
                            ToastUtils.showCenterToast4Api("商户内容尚未更新，请明天再试");
                        }
                    }
                });

                //商户转移
                ivZh.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (!TextUtils.isEmpty(data.getPhone())) {
                            if (data.isFix_phone()) {
                                showFixPhoneDialog(data);
                            } else {
                                TransMerchantActivity.startActivity(ShopDetailActivity.this, mId, data);
                            }
                        } else {
                            ToastUtils.showCenterToast4Api("商户内容尚未更新，请明天再试");
                        }
                    }
                });

                //标签
                rbMemo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        //弹框
                        if (EmptyUtils.isNotEmpty(tagsAllList)) {
                            showEditDialog();
                        } else {
                            // The tag list is fetched only while tagsAllList is empty. The "tags"
                            // reply fills it and opens the dialog, and later taps open the dialog
                            // directly.
                            showProgressDialog();
                            NetworkUtils.postData(new HashMap<>(), getPresenter(), "tags", "Team");
                        }
                    }
                });

                //商户详情信息
                tvInfo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        ShopDetailInfoActivity.startActivity(ShopDetailActivity.this, mId, data);
                    }
                });
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                // With no parsed body or message, the toast gets an empty string; the same
                // fallback ends every branch.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals(type, "tags")) {
            // Reply to the tag list fetch started from rbMemo or a tag chip. On success it caches
            // the list and continues into the editor.
            CommonListBean data = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (data != null && data.isSucceed()) {
                if (EmptyUtils.isNotEmpty(data.getTags())) {
                    tagsAllList.clear();
                    tagsAllList.addAll(data.getTags());
                    showEditDialog();
                } else {
                    ToastUtils.showCenterToast4Api("商户标签获取失败");
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals(type, "shop_edit")) {
            //备注以及标签点击确认修改回调
            BaseBean data = GsonUtils.jsonToBean(result, BaseBean.class);
            // tagsNowList and mMemo were already set in the dialog's confirm callback, so on
            // success the chips and memo are redrawn from them without a reload.
            if (data != null && data.isSucceed()) {
                //更新刷新数据
                List<String> nowList = new ArrayList<>();
                //数据处理
                if (EmptyUtils.isNotEmpty(tagsNowList)) {
                    nowList.addAll(tagsNowList);
                }
                nowList.add("点击添加");
                ftlTags.setTagCheckedMode(0);
                TagAdapter tagAdapter = new TagAdapter(this, nowList);
                ftlTags.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(mMemo)) {
                    rbMemo.setText(mMemo);
                }
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals(type, "shop_detail_submit_phone")) {
            //提交成功刷新数据
            BaseBean data = GsonUtils.jsonToBean(result, BaseBean.class);
            // A phone number accepted by the server changes the detail, so the whole page is
            // fetched again.
            if (data != null && data.isSucceed()) {
                //更新刷新数据
                showProgressDialog();
                loadData();
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back icon is wired to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 展示固定手机号码输入框
     */
    @SuppressLint("SetTextI18n")
    private View showFixPhoneDialog(CommonBean data) {
        // Inflates dialog_fix_phone with no parent, shows the stored number's first three
        // characters as a fixed prefix, and asks for the rest.
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_fix_phone, null);
        TextView tv_left = dialogLayout.findViewById(R.id.tv_left);
        EditText et_phone = dialogLayout.findViewById(R.id.et_phone);
        QMUIRoundButton rb_left = dialogLayout.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = dialogLayout.findViewById(R.id.rb_right);
        String phone = data.getPhone();
        // A stored number of three characters or fewer leaves the prefix label empty.
        if (phone.length() > 3) {
            tv_left.setText(phone.substring(0, 3));
        }
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                //电话号码后四位与phone比较
                String etPhone = et_phone.getText().toString().trim();
                // At least eight characters are required, which also keeps the four-character tail
                // taken below in range.
                if (TextUtils.isEmpty(etPhone) || etPhone.length() < 8) {
                    ToastUtils.showCenterToast4Api("请输入手机号后八位");
                    return;
                }
                // The tails are compared only when the stored number is longer than four. Example:
                // stored 12345678901 and entry 45678901 give prefix 123 and tails 8901 and 8901,
                // so phone_num 12345678901 is sent.
                String substring = phone.length() > 4 ? phone.substring(phone.length() - 4, phone.length()) : "";
                String substringPhone = etPhone.substring(etPhone.length() - 4, etPhone.length());
                if (phone.length() > 4 && !TextUtils.equals(substring, substringPhone)) {
                    ToastUtils.showCenterToast4Api("手机号码后四位不正确");
                    return;
                }
                String str_fix = "";
                if (phone.length() > 3) {
                    str_fix = phone.substring(0, 3);
                }
                // The dialog and keyboard close before posting. The reply comes back as
                // "shop_detail_submit_phone" and triggers a reload.
                PromptManager.closeCustomDialog();
                AppUtils.hideKeyBroad(ShopDetailActivity.this);
                //直接提交
                showProgressDialog();
                HashMap<String, String> paramsWySign = new HashMap<>();
                paramsWySign.put("id", mId);
                paramsWySign.put("phone_num", str_fix + etPhone);
                NetworkUtils.postData(paramsWySign, getPresenter(), "shop_detail_submit_phone", "Team");
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(this, dialogLayout, true);
        return dialogLayout;
    }


    /**
     * Opens the bottom editor seeded with every tag, the current tags and the memo. It relies on
     * tagsAllList being loaded, which each caller checks or has just done.
     */
    public void showEditDialog() {
        ShopEditBottomDialog dialog = new ShopEditBottomDialog(this, tagsAllList, tagsNowList, mMemo, new ShopEditBottomDialog.OnListener() {
            @Override
            public void confirm(List<String> selectTagList, String memo) {
                //更改状态
                tagsNowList.clear();
                // An empty or null selection leaves tagsNowList empty and sends an empty tag
                // string. Picks a and c send "a,c".
                String join = "";
                //数据处理
                if (EmptyUtils.isNotEmpty(selectTagList)) {
                    tagsNowList.addAll(selectTagList);
                    join = TextUtils.join(",", tagsNowList);
                }
                // Local state is set before the request so the "shop_edit" reply can redraw from
                // it.
                mMemo = memo;
                //提交网络
                showProgressDialog();
                Map<String, String> paramsInfo = new HashMap();
                paramsInfo.put("id", mId);
                paramsInfo.put("tag", join);
                paramsInfo.put("memo", memo);
                NetworkUtils.postData(paramsInfo, getPresenter(), "shop_edit", "Team");
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Feeds FlowTagLayout one round-button chip per string, using the position as the id. The
     * placeholder entry gets its own colors, and every chip, placeholder or not, opens the tag
     * editor.
     */
    class TagAdapter extends BaseAdapter {
        private List<String> tagList;
        private LayoutInflater inflater;

        public TagAdapter(Activity activity, List<String> list) {
            this.tagList = list;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int i) {
            return tagList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View holderView, ViewGroup parent) {
            // Rows are recycled. A new row is inflated and its holder stored as the view tag; a
            // reused row gives its holder back from that tag.
            ViewHolder holder = null;
            if (holderView == null) {
                holderView = inflater.inflate(R.layout.item_shop_tag, null);
                holder = new ViewHolder(holderView);
                //通过tag将缓冲区与控件对应起来，方便取出控件内容
                holderView.setTag(holder);
            } else {
                //获取holderView中保存的holder
                holder = (ViewHolder) holderView.getTag();
            }
            String str = tagList.get(i);
            // Matched by text, so the placeholder is told apart from real tags only by its string.
            if (TextUtils.equals("点击添加", str)) {
                AppUtils.setQMUIRoundButtonBg(ShopDetailActivity.this, holder.rb_tag, R.color.c_20_FFA600);
                holder.rb_tag.setTextColor(getResources().getColor(R.color.c_FFA600));
                holder.rb_tag.setText(str);
            } else {
                AppUtils.setQMUIRoundButtonBg(ShopDetailActivity.this, holder.rb_tag, R.color.app_main_10);
                holder.rb_tag.setTextColor(getResources().getColor(R.color.app_main));
                holder.rb_tag.setText(str);
            }
            // Same flow as rbMemo: open the editor if tags are cached, otherwise fetch them first.
            holder.rb_tag.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    if (EmptyUtils.isNotEmpty(tagsAllList)) {
                        showEditDialog();
                    } else {
                        showProgressDialog();
                        NetworkUtils.postData(new HashMap<>(), getPresenter(), "tags", "Team");
                    }
                }
            });
            return holderView;
        }

        /**
         * Holds the chip button, bound by ButterKnife from the row view.
         */
        class ViewHolder {
            @BindView(R.id.rb_tag)
            QMUIRoundButton rb_tag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Runs on the main thread when a ShopUnbindSnEvent is posted and reloads the detail. No
     * progress dialog is opened here, though the reply still calls hideProgressDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ShopUnbindSnEvent event) {
        loadData();
    }
}
