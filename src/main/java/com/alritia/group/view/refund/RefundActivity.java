/*
 * Runs a screen for creating or editing an after-sale order. The device SN is typed or scanned,
 * then sent to the server as "refund_info" to fetch its method. The user picks a problem from a
 * fixed list, or enters free text for "其他问题", and adds up to two fault photos, which are uploaded
 * one at a time. photoInfoList is the list behind the photo grid, and the submit button is enabled
 * only when it holds at least one fully uploaded photo and the SN and problem are filled.
 * Submitting packs the fields and uploaded photo URLs into a CommonBean, opens
 * RefundDetailActivity and closes this screen; an "id" extra first prefills the form from
 * "refund_detail".
 */
package com.alritia.group.view.refund;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.ApiException;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.DateUtil;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.TDevice;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.SnScanTwoActivity;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.CommonBottomListDialog;
import com.alritia.group.widget.RefundMethodDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 售后单—添加
 */
public class RefundActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Holds the method returned by "refund_info"; an empty value means it must be fetched again
     * before submitting, and any edit to the SN clears it.
     */
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_problem_two)
    TextView tvProblemTwo;
    @BindView(R.id.rv_up_pic)
    RecyclerView rvUpPic;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_look_sn)
    TextView tvLookSn;
    /**
     * Shows the photo count as "n/2", recomputed by setOkEnabled.
     */
    @BindView(R.id.tv_up_pic)
    TextView tvUpPic;

    /**
     * Starts with an empty id, so loadData sends no detail request and the form starts blank.
     */
    public static void startActivity(Context context) {
        startActivity(context, "");
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Backs the photo grid: each item's path is a local file path or a server URL, and its tag is
     * the uploaded URL (empty until the upload succeeds). A trailing item with no path is the
     * "add" cell, kept only while fewer than two photos are present.
     */
    private ArrayList<CommonListInfoBean> photoInfoList = new ArrayList<>();
    /**
     * Mirrors the local picks, so the gallery reopens with them preselected; deletions are removed
     * here by real path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选中的图片
    private MyAdapter mAdapter;
    /**
     * Id of an existing order; a null or empty value skips the detail request.
     */
    private String mId = "";
    /**
     * Built lazily on submit, or filled from the detail response, and handed to
     * RefundDetailActivity.
     */
    private CommonBean mData = null;
    /**
     * Set when submit had to fetch the method first, so the "refund_info" response finishes the
     * submit instead of only refreshing the button.
     */
    private boolean isGetSN = false;
    private List<CommonListInfoBean> numberList = new ArrayList<>();
    /**
     * Last free-text problem, used to prefill the "其他问题" dialog; cleared when a fixed problem is
     * chosen.
     */
    private String elseDesc = "";
    /**
     * Index of the photo whose upload is in flight; the "refund_file" response writes the returned
     * URL into this item.
     */
    private int nowPos = 0;

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_main);

        // Three columns, so the two photos plus the add cell fit on one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvUpPic.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvUpPic.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.hideKeyBroad(RefundActivity.this);
                switch (view.getId()) {
                    case R.id.iv_del://删除图片
                        // The deleted item's path is captured first so the matching gallery pick
                        // can be dropped from selectList afterwards.
                        String tag = photoInfoList.get(position).getPath();
                        photoInfoList.remove(position);
                        // An upload in flight at a later index moves down by one after the
                        // removal; without this, its response would tag the wrong item. Example:
                        // deleting index 0 while index 1 uploads makes nowPos 0.
                        if (position < nowPos) {
                            nowPos--;
                        }
                        for (int i = 0; i < selectList.size(); i++) {
                            if (tag.equals(selectList.get(i).getRealPath())) {
                                selectList.remove(i);
                                break;
                            }
                        }
                        // Restores the add cell after a delete. For example, [A, B] with B deleted
                        // becomes [A], and since A has a path an empty item is appended, giving
                        // [A, add]. An emptied list gets just the add cell.
                        int size = photoInfoList.size();
                        if (size > 0) {
                            if (!TextUtils.isEmpty(photoInfoList.get(size - 1).getPath())) {
                                photoInfoList.add(new CommonListInfoBean());
                            }
                        } else {
                            photoInfoList.add(new CommonListInfoBean());
                        }
                        mAdapter.notifyDataSetChanged();
                        setOkEnabled();
                        break;
                    case R.id.cv_add:
                        // The gallery opens only when the storage permission check passes.
                        if (CommonUtils.verifyStoragePermissionsStorage(RefundActivity.this)) {
                            openGallery();
                        }
                        break;
                }
            }
        });

        // Starts the grid with just the add cell.
        photoInfoList.clear();
        photoInfoList.add(new CommonListInfoBean());
        mAdapter.setNewData(photoInfoList);

        //监听软件盘确认键
        etSn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Looks up the SN only when the callback carries a KeyEvent and the trimmed SN is
                // not empty. It returns false, so the editor's own action handling still runs.
                if (event != null) {
                    if (!TextUtils.isEmpty(etSn.getText().toString().trim())) {
                        AppUtils.hideKeyBroad(RefundActivity.this);
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("sn", etSn.getText().toString().trim());
                        NetworkUtils.postData(map, getPresenter(), "refund_info", "Refund");
                    }
                }
                return false;
            }
        });

        etSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any SN edit clears the method. Submit sees the empty method and fetches it
                // again, so a stale method never goes with a changed SN.
                tvMethod.setText("");
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the "length/70" counter on every change to the description.
                tvDescNumber.setText(charSequence.length() + "/70");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Fills the fixed problem list before any dialog can show it.
        initNumberPicker();

        // Sets the initial disabled state, since the SN, problem and photos are all empty here.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // May be null when no extra was given; loadData tests it with TextUtils.isEmpty, which
        // accepts null.
        mId = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        if (!TextUtils.isEmpty(mId)) {
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            NetworkUtils.postData(map, getPresenter(), "refund_detail", "Refund");
        }
    }

    /**
     * Handles every presenter response, branching on the request tag; the progress dialog is
     * hidden first whatever the outcome.
     */
    @Override
    public void getCommonInfo(String json, String tag) {
        hideProgressDialog();
        if (tag.equals("refund_detail")) {//售后单详情
            CommonDataBean infoData = GsonUtils.jsonToBean(json, CommonDataBean.class);
            if (infoData != null && infoData.isSucceed() && infoData.getDetail() != null) {
                mData = infoData.getDetail();
                // The SN is set before the method because setting etSn fires the watcher that
                // clears tvMethod. Reversing these two steps would erase the loaded method.
                if (!TextUtils.isEmpty(infoData.getDetail().getSn())) {
                    etSn.setText(infoData.getDetail().getSn());
                }
                if (!TextUtils.isEmpty(infoData.getDetail().getMethod())) {
                    tvMethod.setText(infoData.getDetail().getMethod());
                }
                if (!TextUtils.isEmpty(infoData.getDetail().getShort_desc())) {
                    tvProblemTwo.setText(infoData.getDetail().getShort_desc());
                }
                //故障凭证
                photoInfoList.clear();
                // Server images get both path and tag set to the URL, so they count as uploaded
                // and are not sent again.
                if (EmptyUtils.isNotEmpty(infoData.getDetail().getImages())) {
                    for (int i = 0; i < infoData.getDetail().getImages().size(); i++) {
                        String url = infoData.getDetail().getImages().get(i);
                        CommonListInfoBean commonListInfoBean = new CommonListInfoBean();
                        commonListInfoBean.setPath(url);
                        commonListInfoBean.setTag(url);
                        photoInfoList.add(commonListInfoBean);
                    }
                }
                // Adds the add cell only when fewer than two photos came back; with two, the grid
                // is full.
                if (photoInfoList.size() < 2) {
                    photoInfoList.add(new CommonListInfoBean());
                }
                mAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(infoData.getDetail().getDesc())) {
                    etDesc.setText(infoData.getDetail().getDesc());
                }
                setOkEnabled();
            } else {
                if (infoData != null && !TextUtils.isEmpty(infoData.getMsg())) {
                    ToastUtils.showCenterToast4Api(infoData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("refund_info")) {//获取SN码信息
            // The method text is shown whatever flag was set, so a scan or keyboard lookup also
            // fills it.
            CommonBean infoData = GsonUtils.jsonToBean(json, CommonBean.class);
            if (infoData != null && infoData.isSucceed()) {
                tvMethod.setText(infoData.getMethod());
                // The flag is cleared before navigating, so a later lookup only refreshes the
                // button. The packing below matches the submit branch of onClick.
                if (isGetSN) {
                    isGetSN = false;
                    if (mData == null) {
                        mData = new CommonBean();
                    }
                    mData.setSn(etSn.getText().toString().trim());
                    mData.setMethod(tvMethod.getText().toString().trim());
                    mData.setShort_desc(tvProblemTwo.getText().toString().trim());
                    ArrayList<String> images = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(photoInfoList)) {
                        for (int i = 0; i < photoInfoList.size(); i++) {
                            // Only tagged items are sent, which skips the add cell and photos
                            // whose upload has not finished.
                            if (!TextUtils.isEmpty(photoInfoList.get(i).getTag())) {
                                images.add(photoInfoList.get(i).getTag());
                            }
                        }
                    }
                    mData.setImages(images);
                    mData.setDesc(etDesc.getText().toString().trim());

                    RefundDetailActivity.startActivity(RefundActivity.this, mId, mData);
                    finish();
                } else {
                    setOkEnabled();
                }
            } else {
                // Resets the flag so a failed lookup does not trigger navigation on a later
                // success.
                isGetSN = false;
                if (infoData != null && !TextUtils.isEmpty(infoData.getMsg())) {
                    ToastUtils.showCenterToast4Api(infoData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("refund_file")) {//文件上传
            // Clears the "takephoto" flag set when the upload began, whether the upload succeeded
            // or failed.
            SPUtils.getInstance().remove("takephoto");
            CommonBean infoData = GsonUtils.jsonToBean(json, CommonBean.class);
            if (infoData != null && infoData.isSucceed()) {
                // Guards against nowPos falling past the end, as deletions during an upload can
                // shrink the list.
                if (nowPos < photoInfoList.size()) {
                    String imgUrl = infoData.getImg_url();
                    photoInfoList.get(nowPos).setTag(imgUrl);
                    // Chains the uploads: after item n is tagged, item n+1 starts if it has a
                    // path. For example, with two new photos, index 0 uploads, then index 1. The
                    // add cell has no path, so the chain ends there.
                    if (nowPos + 1 < photoInfoList.size()) {
                        if (!TextUtils.isEmpty(photoInfoList.get(nowPos + 1).getPath())) {
                            saveImg(nowPos + 1);
                        }
                    }
                }
                setOkEnabled();
            } else {
                if (infoData != null && !TextUtils.isEmpty(infoData.getMsg())) {
                    ToastUtils.showCenterToast4Api(infoData.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * The problem choices are fixed strings; the last one, "其他问题", opens the free-text dialog
     * instead of being used as is.
     */
    private void initNumberPicker() {
        numberList.clear();
        numberList.add(new CommonListInfoBean("按键失灵"));
        numberList.add(new CommonListInfoBean("网络连接不上"));
        numberList.add(new CommonListInfoBean("系统安全触发"));
        numberList.add(new CommonListInfoBean("屏幕显示异常"));
        numberList.add(new CommonListInfoBean("无法开机"));
        numberList.add(new CommonListInfoBean("无法充电"));
        numberList.add(new CommonListInfoBean("不存电"));
        numberList.add(new CommonListInfoBean("死机"));
        numberList.add(new CommonListInfoBean("机具进水"));
        numberList.add(new CommonListInfoBean("无法关机"));
        numberList.add(new CommonListInfoBean("无法刷卡"));
        numberList.add(new CommonListInfoBean("其他问题"));
    }

    private void setOkEnabled() {
        // True while any photo has a path but no uploaded URL, or while no photo exists; either
        // keeps submit disabled.
        boolean isUpPic = false;//图片未上传完成
        int size = photoInfoList.size();
        // With more than one item, the count excludes the add cell when the last item is empty.
        // Example: [A, add] shows 1/2; [A, B] shows 2/2.
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                CommonListInfoBean bean = photoInfoList.get(i);
                if (!TextUtils.isEmpty(bean.getPath()) && TextUtils.isEmpty(bean.getTag())) {
                    isUpPic = true;
                    break;
                }
            }
            if (!TextUtils.isEmpty(photoInfoList.get(size - 1).getPath())) {
                tvUpPic.setText("上传故障凭证（" + size + "/2）");
            } else {
                tvUpPic.setText("上传故障凭证（" + (size - 1) + "/2）");
            }
        } else {
            // One item or none is taken as no photo, so the label shows 0/2 and the photo rule
            // keeps submit disabled.
            tvUpPic.setText("上传故障凭证（0/2）");
            isUpPic = true;
        }

        // Submit needs a non-empty SN, a chosen problem and no pending uploads. Otherwise the
        // button gets the 50% colour and stops taking clicks.
        if (TextUtils.isEmpty(etSn.getText().toString().trim()) || TextUtils.isEmpty(tvProblemTwo.getText().toString().trim())
                || isUpPic) {
            AppUtils.setQMUIRoundButtonBg(RefundActivity.this, rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(RefundActivity.this, rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.iv_scan, R.id.tv_problem_two, R.id.rb_confirm, R.id.tv_look_sn})
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled.
        AppUtils.hideKeyBroad(RefundActivity.this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right://售后单
                RefundListActivity.startActivity(RefundActivity.this);
                break;
            case R.id.iv_scan:
                // Scanning needs the camera and storage permissions. snNum 0 and request code 101
                // link to the case 101 branch of onActivityResult.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(RefundActivity.this)) {
                    //扫一扫
                    Bundle bundle = new Bundle();
                    bundle.putInt("snNum", 0);
                    ActivityTool.skipActivityForResult(RefundActivity.this, SnScanTwoActivity.class, bundle, 101);
                }
                break;
            case R.id.tv_problem_two://问题分类二级
                CommonBottomListDialog showDevicesDialog = new CommonBottomListDialog(RefundActivity.this, "3", "请选择机具问题", numberList, new IOneClickListener<CommonListInfoBean>() {
                    @Override
                    public void onClick(CommonListInfoBean data) {
                        // "其他问题" is not written to the field directly; its confirm callback writes
                        // the typed text instead.
                        if (TextUtils.equals("其他问题", data.getName())) {
                            showElseDialog();
                        } else {
                            elseDesc = "";
                            tvProblemTwo.setText(data.getName());
                            setOkEnabled();
                        }
                    }
                });
                // The dialog height is capped at 400dp so the twelve-item list scrolls, and the
                // dialog is destroyed on dismiss.
                new XPopup.Builder(RefundActivity.this)
                        .maxHeight(TDevice.dip2px(400))
                        .isDestroyOnDismiss(true)
                        .asCustom(showDevicesDialog)
                        .show();
                break;
            case R.id.rb_confirm:
                // No method yet, because the SN was edited or never looked up: fetch it and let
                // the "refund_info" branch with isGetSN set finish the submit.
                if (TextUtils.isEmpty(tvMethod.getText().toString().trim())) {
                    isGetSN = true;
                    Map<String, String> map = new HashMap<>();
                    map.put("sn", etSn.getText().toString().trim());
                    NetworkUtils.postData(map, getPresenter(), "refund_info", "Refund");
                } else {
                    // Reuses the CommonBean from the detail load when there is one, so fields this
                    // screen does not edit are kept.
                    if (mData == null) {
                        mData = new CommonBean();
                    }
                    mData.setSn(etSn.getText().toString().trim());
                    mData.setMethod(tvMethod.getText().toString().trim());
                    mData.setShort_desc(tvProblemTwo.getText().toString().trim());
                    ArrayList<String> images = new ArrayList<>();
                    if (EmptyUtils.isNotEmpty(photoInfoList)) {
                        for (int i = 0; i < photoInfoList.size(); i++) {
                            // Only uploaded URLs (tags) are sent, so the add cell and unfinished
                            // uploads are left out.
                            if (!TextUtils.isEmpty(photoInfoList.get(i).getTag())) {
                                images.add(photoInfoList.get(i).getTag());
                            }
                        }
                    }
                    mData.setImages(images);
                    mData.setDesc(etDesc.getText().toString().trim());

                    // The existing id, possibly empty, goes along with the packed data, and this
                    // screen closes.
                    RefundDetailActivity.startActivity(RefundActivity.this, mId, mData);
                    finish();
                }
                break;
            case R.id.tv_look_sn:
                UIHelper.showLookSNDialog(RefundActivity.this);
                break;
        }
    }

    /**
     * Opens a free-text dialog prefilled with the last custom problem; confirming stores it, shows
     * it as the problem and rechecks the button.
     */
    public void showElseDialog() {//其他问题弹框
        RefundMethodDialog showMethodDialog = new RefundMethodDialog(RefundActivity.this, elseDesc, new RefundMethodDialog.OnListener() {
            @Override
            public void confirm(String method) {
                elseDesc = method;
                tvProblemTwo.setText(elseDesc);
                setOkEnabled();
            }
        });
        new XPopup.Builder(RefundActivity.this)
                .asCustom(showMethodDialog)
                .show();
    }


    public void openGallery() {//打开相册
        // Lets the user pick images or take a photo. The selection limit is 2 minus the server
        // images already held, for example 1 when one server URL is present. selectList is passed
        // so local picks show as preselected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.MULTIPLE)//单选or多选PictureConfig.MULTIPLE
                .maxSelectNum(2 - countServerImages())
                .selectionMedia(selectList)
                .previewImage(true)//是否可预览图片
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isGif(false)// 是否显示gif
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The new result replaces the whole local selection, so picks the user
                        // unticked are gone from it.
                        selectList = result;
                        if (EmptyUtils.isNotEmpty(result)) {
                            //去除未选择的
                            int count = photoInfoList.size();
                            //最后一个是否为空
                            if (TextUtils.isEmpty(photoInfoList.get(count - 1).getPath())) {
                                // The add cell is removed first so that only real photos are
                                // compared; it is added back below if room remains.
                                photoInfoList.remove(count - 1);
                                count--;
                            }
                            List<CommonListInfoBean> mList = new ArrayList<>();
                            List<LocalMedia> localList = new ArrayList<>();
                            localList.clear();
                            localList.addAll(selectList);

                            // Rebuilds the list in its old order: server images are always kept,
                            // and local photos are kept only if they are still selected.
                            for (int i = 0; i < count; i++) {
                                CommonListInfoBean pictureData = photoInfoList.get(i);
                                if (!pictureData.getPath().startsWith("http")) {//本地图片
                                    for (int j = localList.size() - 1; j >= 0; j--) {
                                        // Each match is removed from localList, so what remains
                                        // afterwards are the newly picked images. Example: old
                                        // [L1, L2] with result [L1, L3] keeps L1, drops L2 and
                                        // leaves L3 as new.
                                        if (localList.get(j).getRealPath().equals(pictureData.getPath())) {
                                            mList.add(pictureData);
                                            localList.remove(j);
                                            break;
                                        }
                                    }
                                } else {
                                    mList.add(pictureData);
                                }
                            }

                            //新增的照片
                            int localCount = localList.size();
                            for (int i = 0; i < localCount; i++) {
                                LocalMedia media = localList.get(i);
                                CommonListInfoBean pictureData = new CommonListInfoBean();
                                pictureData.setMime_type(media.getMimeType());
                                pictureData.setPath(media.getRealPath());
                                // New photos get an empty tag, which marks them for upload and
                                // keeps submit disabled until their URL arrives.
                                pictureData.setTag("");
                                mList.add(pictureData);
                            }

                            photoInfoList.clear();
                            photoInfoList.addAll(mList);
                            count = photoInfoList.size();
                            // Starts uploading only the first untagged item; the "refund_file"
                            // response chains to the next one.
                            for (int i = 0; i < count; i++) {
                                if (TextUtils.isEmpty(photoInfoList.get(i).getTag())) {
                                    saveImg(i);
                                    break;
                                }
                            }
                            // Puts the add cell back when there is room for another photo.
                            if (photoInfoList.size() < 2) {
                                photoInfoList.add(new CommonListInfoBean());
                            }
                        } else {
                            photoInfoList.add(new CommonListInfoBean());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Counts items whose path is a URL, meaning already on the server; openGallery uses the count
     * to lower the selection limit.
     */
    private int countServerImages() {
        int count = 0;
        for (CommonListInfoBean bean : photoInfoList) {
            if (!TextUtils.isEmpty(bean.getPath()) && bean.getPath().startsWith("http")) {
                count++;
            }
        }
        return count;
    }

    public void saveImg(int index) {
        // Records which item is uploading so the response can tag it, then uploads that item's
        // file.
        nowPos = index;
        saveImg(photoInfoList.get(index));
    }

    public void saveImg(CommonListInfoBean bean) {
        // Marks a photo operation as running; the flag is removed on the upload response, on an
        // exception below, and in onDestroy.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // Works on a copy saved from the opened image rather than on the picked file; the size
            // check below applies to this copy.
            File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getPath()));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//不返回图片,只返回图片的属性
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Copies larger than 1 MB (1,048,576 bytes) are compressed off the main thread first;
            // smaller ones upload directly.
            if (file.length() > 1 * 1024 * 1024) {//大于1M
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File targetFile) {
                        saveImg(bean.getMime_type(), targetFile);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If compression fails, the uncompressed copy is uploaded instead.
                        saveImg(bean.getMime_type(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // Writes the compressed image to a new file in the cache directory,
                        // passing 1024 to BitmapUtils.compressBitmap. If compression reports
                        // failure, the original copy is emitted so the upload still proceeds.
                        String targetPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean result = BitmapUtils.compressBitmap(file.getPath(), 1024, targetPath);
                        if (result) {
                            emitter.onNext(new File(targetPath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(bean.getMime_type(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the flag and shows the default toast, because no upload response will arrive
            // to clear it.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // The part's content type comes from the photo's recorded mime type.
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // One form part named "image", with the file name URL-encoded in UTF-8.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            Map<String, String> map = new HashMap<>();
            // Each request sends a single image; several photos go out one after another through
            // the chain in getCommonInfo.
            map.put("image_num", "1");
            AppRequest request = NetworkUtils.requestData(map, "refund_file", "Refund");
            // Sends the signed request fields and only the first part, the image; the
            // "refund_file" branch of getCommonInfo handles the reply.
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 101:
                    //扫一扫
                    ArrayList<String> mList = data.getStringArrayListExtra("scanlist");
                    if (EmptyUtils.isNotEmpty(mList)) {
                        AppUtils.hideKeyBroad(RefundActivity.this);

                        // Only the first scanned code is used. Setting it clears the method
                        // through the watcher, and the lookup below fills it again without
                        // submitting, since isGetSN stays false.
                        etSn.setText(mList.get(0));
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("sn", etSn.getText().toString().trim());
                        NetworkUtils.postData(map, getPresenter(), "refund_info", "Refund");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure the "takephoto" flag does not outlive this screen.
        SPUtils.getInstance().remove("takephoto");
    }

    /**
     * Draws each grid cell: items with a path show their image and a delete icon, and an item
     * without a path shows neither, acting as the add cell.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_refund_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            ImageView ivDel = helper.getView(R.id.iv_del);
            if (!TextUtils.isEmpty(item.getPath())) {
                imageView.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.VISIBLE);
                // Glide loads both local paths and server URLs from the same path field.
                Glide.with(mContext).load(item.getPath()).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
                ivDel.setVisibility(View.GONE);
            }
            // Registers the delete, image and add views for child clicks; the activity's listener
            // handles only delete and add.
            helper.addOnClickListener(R.id.iv_del, R.id.iv_img, R.id.cv_add);
        }
    }
}
