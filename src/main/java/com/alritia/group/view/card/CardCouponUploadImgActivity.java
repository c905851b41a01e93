/*
 * Lets the user attach one or more coupon images, reads a QR or barcode from each with ZXing, and
 * submits all decoded codes in one request. The list field is the single store of rows: the
 * adapter draws it, the add button and the delete dialog grow and shrink it, and saveImg fills in
 * a row's image path and code. After every such change, setOkEnabled recomputes whether submitting
 * is allowed and installs the matching click handler on the submit button. Submitting joins the
 * codes with a separator and passes them to NetworkUtils.postData under the tag coupon_deal.
 * getCommonInfo handles the reply for that tag and closes the screen on success.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.zxing.decoding.RGBLuminanceSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the presenter's view interface so that network replies come back through
 * getCommonInfo.
 */
public class CardCouponUploadImgActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_go)
    QMUIRoundButton rbGo;

    private MyAdapter mAdapter;
    /**
     * Rows shown in the list and later submitted. Each row starts blank and gains an image path
     * and a code only once a picture is decoded.
     */
    private ArrayList<CommonListInfoBean> list = new ArrayList<>();
    private CommonBean mBean;
    /**
     * Sent as the id field on submit. initDatas overwrites it with the intent extra, which is null
     * when the caller put no id in the intent.
     */
    private String mId = "";

    /**
     * Entry point for other screens. The bean travels as a JSON string under the key json and is
     * parsed back in initDatas, next to the id extra.
     */
    public static void startActivity(Context context, String id, CommonBean bean) {
        Intent intent = new Intent(context, CardCouponUploadImgActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_upload_img;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("券码上传");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Child clicks arrive here because convert registers iv_del and iv_img on every row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:// 上传券码图片
                        // Only a row with no code yet opens the picker, and only once the storage
                        // permission check passes; a row that already has a code ignores taps on
                        // its image.
                        if (TextUtils.isEmpty(list.get(position).getCode())) {
                            if (CommonUtils.verifyStoragePermissionsStorage(CardCouponUploadImgActivity.this)) {
                                showPicPop(position);
                            }
                        }
                        break;
                    case R.id.iv_del:
                        UIHelper.showCommonRightBlueDialog(CardCouponUploadImgActivity.this, "是否删除券码？", "删除券码后数据将丢失，再次上传将重新手动录入信息。", "删除", "取消", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object object) {
                                PromptManager.closeCustomDialog();
                                // Rows after the removed one shift up; the full refresh rebinds
                                // them so their "券N" labels renumber. Removing the last row leaves
                                // the list empty, and setOkEnabled then turns submit off.
                                list.remove(position);
                                mAdapter.notifyDataSetChanged();
                                setOkEnabled();
                            }

                            @Override
                            public void onTwoClick(Object object) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                        break;
                }
            }
        });

        // Starts with one blank row, so the first screen always offers a slot. The setOkEnabled
        // call below then leaves submit off, because that row has no code.
        list.clear();
        list.add(new CommonListInfoBean());
        mAdapter.setNewData(list);

        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        // The header is filled only from the json extra; without it, the title, bonus and
        // description views are not set here.
        if (!TextUtils.isEmpty(json)) {
            mBean = GsonUtils.jsonToBean(json, CommonBean.class);
            tvTitle.setText(mBean.getName());
            tvBonus.setText("￥" + mBean.getBonus());
            tvDesc.setText(mBean.getTxt());
        }

        ivAdd.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // Adds a blank row at the end and recomputes the submit state.
                list.add(new CommonListInfoBean());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });
    }

    private void loadData() {
    }

    /**
     * Presenter callback for network replies. The progress dialog is hidden first, then only the
     * coupon_deal tag is handled and other codes are ignored.
     */
    @Override
    public void getCommonInfo(String bodyJson, String code) {
        hideProgressDialog();
        if (TextUtils.equals(code, "coupon_deal")) {
            BaseBean bean = GsonUtils.jsonToBean(bodyJson, BaseBean.class);
            // On success, the dialog's confirm button closes the screen. On failure, the server
            // message is shown when there is one; otherwise an empty string goes to the toast
            // helper.
            if (bean != null && bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(this, "上传成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object object) {
                        finish();
                    }
                });
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取图片
     */
    private void showPicPop(int position) {
        // Bottom sheet with camera and gallery buttons. Each button dismisses the sheet first,
        // then carries the row position on to saveImg.
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btn_str_one = (Button) view.findViewById(R.id.btn_str_one);
                Button btn_str_two = (Button) view.findViewById(R.id.btn_str_two);
                Button btn_cancel_dialog = (Button) view.findViewById(R.id.btn_cancel_dialog);

                btn_str_one.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera(position);
                });

                btn_str_two.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery(position);
                });

                btn_cancel_dialog.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    /**
     * 拍照获取
     */
    public void openCamera(int position) {
        // The captured photo comes back through the callback, and its first item goes to saveImg
        // with the same row position. Cancelling leaves the row unchanged.
        PictureSelector.create(CardCouponUploadImgActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        saveImg(position, result.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 相册获取
     */
    public void openGallery(int position) {
        // The gallery is limited to picking a single non-GIF image, with the in-picker camera
        // hidden, so reading result.get(0) covers the whole selection.
        PictureSelector.create(CardCouponUploadImgActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        saveImg(position, result.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * A row takes the image path and the code together, and only when a non-empty code is decoded,
     * so through this method a row never shows a picture without a code. Any exception is printed
     * and the row stays as it was.
     */
    public void saveImg(int position, LocalMedia localMedia) {
        try {
            String realPath = localMedia.getRealPath();
            Result result = scanningImage(realPath);// 扫描二维码
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                list.get(position).setImage(realPath);
                list.get(position).setCode(result.getText());
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            } else {
                ToastUtils.showCenterToast4Api("二维码识别失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描二维码图片的方法
     */
    public Result scanningImage(String path) {
        // An empty path gives null, which saveImg reports as a failed scan.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        // 解码设置编码方式为：utf-8
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        multiFormatReader.setHints(hints);

        //获取到待解析的图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true;
        // 返回为空
        BitmapFactory.decodeFile(path, options);
        // The second decode is sampled down to about 2000 pixels on the longer side, so a camera
        // photo's full-resolution pixels are not all held in memory.
        options.inJustDecodeBounds = false;
        // Doubles the sample size while the longer side, divided by twice the current size, is
        // still at least 2000. For a 4000x3000 photo, 4000/2 = 2000 raises the size to 2, then
        // 4000/4 = 1000 stops, giving a 2000x1500 bitmap. A 3999-wide image stays at size 1.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 2000) {
            options.inSampleSize *= 2;
        }
        Bitmap image = BitmapFactory.decodeFile(path, options);

        try {
            // Any decode failure, including finding no code, is caught and ends in a null return.
            // The reset in finally clears the reader's state after every attempt.
            RGBLuminanceSource source = new RGBLuminanceSource(image);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = multiFormatReader.decodeWithState(binaryBitmap);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            multiFormatReader.reset();
        }
        return null;
    }

    /**
     * 设置提交按钮可用状态
     */
    public void setOkEnabled() {
        // Submit is on only when every row has a non-empty code; an empty list counts as incomplete.
        boolean isOk = !list.isEmpty();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getCode())) {
                isOk = false;
                break;
            }
        }
        // Each call replaces the button's listener, so the handler always matches the list as it
        // was at the latest change.
        if (isOk) {
            AppUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    // Duplicate check: an add to the set that returns false means the code
                    // appeared earlier. For codes A, B, A, the second A goes into repeat and the
                    // submit stops with a toast.
                    ArrayList<CommonListInfoBean> repeat = new ArrayList<>();
                    Set<String> records = new HashSet<>();
                    for (CommonListInfoBean entity : list) {
                        boolean status = records.add(entity.getCode()); //把元素添加到集中即可，如果添加失败，说明是重复元素
                        if (!status) {
                            repeat.add(entity);
                        }
                    }

                    if (repeat.size() > 0) {
                        ToastUtils.showCenterToast4Api("请勿上传重复券码");
                        return;
                    }

                    showProgressDialog();
                    // Codes are joined in list order with #@# between them, so A and B become
                    // A#@#B. They are sent together with mId.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            stringBuffer.append("#@#");
                        }
                        stringBuffer.append(list.get(i).getCode());
                    }
                    Map<String, String> maps = new HashMap<>();
                    maps.put("id", mId);
                    maps.put("trade", stringBuffer.toString());
                    NetworkUtils.postData(maps, getPresenter(), "coupon_deal", "Card");
                }
            });
        } else {
            // The button is not actually disabled; it gets the dimmed colour and a listener that
            // does nothing.
            AppUtils.setQMUIRoundButtonBg(this, rbGo, R.color.app_main_50);
            rbGo.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                }
            });
        }
    }

    /**
     * Binds each row: the picked image or the add placeholder, a label counted from 1, and the
     * code text.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_coupon_upload_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivImage = helper.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item.getImage())) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(ivImage);
            } else {
                ivImage.setImageResource(R.mipmap.ic_card_coupon_upload_img_add);
            }
            helper.setText(R.id.tv_number, "券" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_code, "兑换码：" + (TextUtils.isEmpty(item.getCode()) ? "" : item.getCode()));
            // Registering both child ids sends their clicks to the OnItemChildClickListener set in
            // initViews.
            helper.addOnClickListener(R.id.iv_del, R.id.iv_img);
        }
    }
}
