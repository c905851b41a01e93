/*
 * Shows a tabbed screen of share materials loaded from the server, and an overlay that turns one
 * item into a poster image to save or share to WeChat. initViews binds the views, records the
 * instance in a static weak reference and wires the overlay buttons. initDatas posts the
 * "advertise" request, whose reply arrives in getCommonInfo and fills the banner, the profile
 * fields and one AdvertiseFragment per category. setData opens the overlay for one item using the
 * profile fields stored by getCommonInfo, so it shows blank text if called before that reply.
 * downImg and shareWX both render the rl_img layout to a bitmap, so the overlay must be filled by
 * setData before they run.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.AdvertiseBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.util.WXShareManager;
import com.alritia.group.widget.MyQrCodeBottomDialog;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertiseActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_bottom_qr_code)
    RelativeLayout rlBottomQrCode;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Parallel lists: index i of titleList is the tab title for the fragment at index i of
     * mFragmentList, and getCommonInfo clears and refills both together.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Profile values from the last successful reply; they start empty so setData and the QR dialog
     * show blank text rather than null before data arrives.
     */
    private String true_name = "", share_code = "", qr_code = "";
    /**
     * Content of the item last opened with setData, copied to the clipboard by shareWX.
     */
    private String shareContent = "";
    private AdvertiseActivity.CollapsingToolbarLayoutState state;

    /** 为避免出现持有对象的生命周期比持有对象的生命周期长，我们在此使用弱引用 */
    private static WeakReference<AdvertiseActivity> mActivityRef = null;

    /**
     * Returns the most recently initialized instance, or null when initViews has not run yet or
     * the activity has been garbage collected, so callers must null-check.
     */
    public static AdvertiseActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    /**
     * Starts the screen with no extras; all its content is fetched in initDatas.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AdvertiseActivity.class);
        context.startActivity(intent);
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Set only after ButterKnife.bind, so getInstance never hands out an instance whose bound
        // views are still null.
        mActivityRef = new WeakReference<>(this);

        // One listener shared by the dimmed overlay background and the close text, so tapping
        // either one hides the share overlay.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlShare.setVisibility(View.GONE);
            }
        };
        //其他区域隐藏分享
        rlShare.setOnClickListener(listener);
        tvClose.setOnClickListener(listener);
        //拦截底栏点击事件
        llShareBottom.setOnClickListener(new OnClickMultiListener() {
            // The empty handler still makes the bar clickable, so taps on it are consumed there
            // instead of reaching rlShare and closing the overlay.
            @Override
            public void onMultiClick(View v) {

            }
        });
        //保存相册
        llDown.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                downImg();
            }
        });
        //微信
        llWx.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // The chat button passes 0 and the moments button passes 1; shareWX forwards the
                // flag unchanged to WXShareManager.shareLocalImage.
                shareWX(0);
            }
        });
        //朋友圈
        llPyq.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX(1);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog opened here is closed in getCommonInfo, which hides it for any action before
        // checking which request replied.
        showProgressDialog();
        Map<String, Object> maps = new HashMap<>();
        // Posts an empty parameter map; the reply is delivered to getCommonInfo with action
        // "advertise", the only action that method handles.
        NetworkUtils.postData(maps, getPresenter(), "advertise", "Team");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        if (action.equals("advertise")) {
            // jsonToBean may yield null, so both branches below check bean before using it.
            AdvertiseBean bean = GsonUtils.jsonToBean(result, AdvertiseBean.class);
            if (bean != null && bean.isSucceed()) {
                true_name = bean.getTrue_name();
                share_code = bean.getShare_code();
                qr_code = bean.getQrcode();
                //我的二维码
                rlBottomQrCode.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // share_code and qr_code are read at click time; because this listener is
                        // attached only after a successful reply, tapping the QR row before then
                        // opens nothing.
                        MyQrCodeBottomDialog myQrCodeBottomDialog = new MyQrCodeBottomDialog(AdvertiseActivity.this, share_code, qr_code);
                        new XPopup.Builder(AdvertiseActivity.this).asCustom(myQrCodeBottomDialog).show();
                    }
                });

                if (EmptyUtils.isNotEmpty(bean.getTop_banner())) {
                    Glide.with(this).load(bean.getTop_banner()).into(iv_pic);
                }

                // Tabs are rebuilt from scratch on each successful reply; when the category list
                // is empty, any existing tabs are left as they were.
                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    titleList.clear();
                    mFragmentList.clear();
                    for (int i = 0; i < bean.getLists().size(); i++) {
                        AdvertiseBean.CategoryBean categoryBean = bean.getLists().get(i);
                        titleList.add(categoryBean.getCategory());
                        // Each fragment receives its category serialized back to JSON rather than
                        // the object itself.
                        mFragmentList.add(AdvertiseFragment.newInstance(GsonUtils.toJson(categoryBean)));
                    }
                    fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
                    viewPager.setAdapter(fragmentAdapter);
                    // Keeps every page alive: with 3 categories the limit is 3, so no tab fragment
                    // is destroyed while swiping between them.
                    viewPager.setOffscreenPageLimit(mFragmentList.size());
                    tabLayout.setViewPager(viewPager);
                    tabLayout.setCurrentTab(0);
                }
            } else {
                // Shows the server message when present; otherwise the same toast is called with
                // an empty string.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Fills and opens the share overlay for one list item: its banner becomes the poster
     * background, the QR code, name and code come from the last getCommonInfo reply, and its
     * content is kept for shareWX.
     */
    public void setData(AdvertiseBean.CategoryBean.ListBean bean) {
        rlShare.setVisibility(View.VISIBLE);

        // Loads are skipped for empty URLs, so a previous item's banner stays visible when the new
        // item has none.
        if (EmptyUtils.isNotEmpty(bean.getBanner())) {
            Glide.with(this).load(bean.getBanner()).into(ivBg);
        }
        if (EmptyUtils.isNotEmpty(qr_code)) {
            Glide.with(this).load(qr_code).into(ivQrCode);
        }
        tvTrueName.setText(true_name);
        tvShareCode.setText("推荐码: " + share_code);
        shareContent = bean.getContent();
    }

    /**
     * Saves the poster exactly as rl_img is drawn, also showing the bitmap in iv_test; nothing
     * happens here when the storage permission check returns false.
     */
    public void downImg() {
        if (CommonUtils.verifyStoragePermissionsStorage(this)) {
            Bitmap createBitmap = AppUtils.viewConversionBitmap(rlImg);
            iv_test.setImageBitmap(createBitmap);
            FileUtils.saveBitmapToAlbumFile(createBitmap);
            rlShare.setVisibility(View.GONE);
            ToastUtils.showCenterToast4Api("已保存到相册");
        }
    }

    /**
     * The bitmap is captured before the overlay is hidden and the content copied, so hiding cannot
     * affect the image. Sharing is skipped without a message when the file cannot be saved or no
     * URI string is produced.
     */
    private void shareWX(int flag) {
        if (CommonUtils.verifyStoragePermissionsStorage(this)) {
            Bitmap createBitmap = AppUtils.viewConversionBitmap(rlImg);
            if (createBitmap == null) {
                Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
            } else {
                rlShare.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shareContent)) {
                    ClipboardUtils.copyText(shareContent);
                }

                WXShareManager wxShareManager = WXShareManager.getInstance(this);
                File file = FileUtils.saveBitmapToFile(createBitmap);
                String filePath = "";
                if (file != null) {
                    filePath = FileUtils.getWxFileUri(this, file);
                }
                if (!TextUtils.isEmpty(filePath)) {
                    wxShareManager.shareLocalImage(flag, filePath);
                }
            }
        }
    }

    /**
     * A back press first closes an open share overlay and only leaves the screen when the overlay
     * is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (rlShare.getVisibility() == View.VISIBLE) {
            rlShare.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
