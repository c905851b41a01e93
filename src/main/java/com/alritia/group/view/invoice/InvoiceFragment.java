/*
 * Shows a monthly invoice screen for one channel. It fetches the month's order data, lists the
 * invoice types to choose from, shows the invoice and certificate images, and submits the chosen
 * type with an uploaded invoice image. Every request goes through the shared CommonPresenter with
 * a tag ("order", "order_file" or "order_submit"), and getCommonInfo branches on that tag to
 * update the views. mYmd and mChannel are added to every request. status comes from the last
 * "order" response, and while it is "2" or "4", type selection, image upload and submit all do
 * nothing. The month picker is built once, from the first successful "order" response, and picking
 * a month reloads the data.
 */
package com.alritia.group.view.invoice;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ApiException;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.DateUtil;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Responses from the presenter come back through getCommonInfo, so this class both sends the
 * requests and renders their results.
 */
public class InvoiceFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.iv_invoice_img)
    ImageView ivInvoiceImg;
    @BindView(R.id.rl_invoice_img)
    CardView rlInvoiceImg;
    @BindView(R.id.iv_certificate_img)
    ImageView ivCertificateImg;
    @BindView(R.id.rl_certificate_img)
    CardView rlCertificateImg;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Declared as an inner class so its row binding can read the fragment's status field.
     */
    private WalletBillsAdapter mAdapter;

    /**
     * Stays null until an "order" response carries a parsable start month, so tapping the title
     * does nothing before that.
     */
    private TimePickerView tpvTime = null;
    /**
     * Wire format sent as "ymd" and expected in the server's start value: a four-digit year
     * followed by a two-digit month, with no separator. Locale.US keeps the digits ASCII.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    /**
     * Display form for the title label: year and month joined by a dash, in the device locale.
     */
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Read from the arguments in initView and sent as "cate". It is left out of the request when
     * empty.
     */
    private String mChannel = "";
    /**
     * Selected month in wire form. It starts as the previous month and changes when the picker
     * confirms.
     */
    private String mYmd = "";

    /**
     * Backing list handed to the adapter. Selection lives in each item's myChecked flag, not in a
     * separate index.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Its id is sent as "type" on submit. While it is null, the confirm click builds its params
     * and then returns without sending anything.
     */
    private CommonListInfoBean mStyleBean=null;

    /**
     * Server status from the last "order" response. The values "2" and "4" freeze editing and show
     * a badge on the checked row.
     */
    private String status = "";

    /**
     * URL of the current invoice image, either from the server or from the last upload. While it
     * is empty, the confirm button is unclickable.
     */
    private String mInvoiceImg = "";

    /**
     * The channel travels in the arguments bundle rather than a field, so it is still there when
     * the framework recreates the fragment.
     */
    public static InvoiceFragment newInstance(String channel) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires creation through newInstance; without an arguments bundle, getArguments()
        // returns null.
        mChannel = getArguments().getString("channel", "");

        // Both the label and mYmd are formatted from the same Calendar moved back one month, so
        // they always name the same month.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -1);
        mTvTitleRight.setText(simpleDateFormatShow.format(instance.getTime()));
        mYmd = simpleDateFormat.format(instance.getTime());


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new WalletBillsAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Once status is "2" or "4", taps on rows are ignored and the selection shown by
                // the server stays fixed.
                if (TextUtils.equals("2", status)||TextUtils.equals("4", status)) {
                    return;
                }
                // The tapped item becomes mStyleBean, while the check flag is set through
                // styleList at the same position. The two agree as long as the adapter shows
                // styleList.
                CommonListInfoBean item = (CommonListInfoBean)adapter.getData().get(position);
                if (item != null) {
                    // All flags are cleared first, so exactly one row is checked.
                    // notifyDataSetChanged then redraws every row, which removes the old check
                    // mark and its money and tax lines.
                    for (int i = 0; i < styleList.size(); i++) {
                        styleList.get(i).setMyChecked(false);
                    }
                    styleList.get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();
                    mStyleBean=item;
                }
            }
        });

        rlInvoiceImg.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (TextUtils.equals("2", status)||TextUtils.equals("4", status)) {
                    return;
                }
                // The picker dialog opens only when the permission check returns true. Otherwise
                // the tap has no visible effect here.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(getActivity())) {
                    showPicPop();
                }
            }
        });

        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (TextUtils.equals("2", status)||TextUtils.equals("4", status)) {
                    return;
                }
                // Uses the same ymd and cate rules as loadData, plus the invoice URL and the
                // selected type.
                Map<String, String> params = new HashMap<>();
                if (!TextUtils.isEmpty(mYmd)) {
                    params.put("ymd", mYmd);
                }
                if (!TextUtils.isEmpty(mChannel)) {
                    params.put("cate", mChannel);
                }
                // Always added, even when empty. In practice submit is reachable only when
                // setOkEnabled has made the button clickable, which needs a non-empty mInvoiceImg.
                params.put("invoice", mInvoiceImg);
                if (mStyleBean == null) {
                    return;
                }
                params.put("type", mStyleBean.getId());
                // The result arrives in getCommonInfo under the tag "order_submit".
                NetworkUtils.postData(params, getPresenter(), "order_submit", "Invoice");
            }
        });

        // Sets the initial disabled look, because mInvoiceImg is still empty at this point.
        setOkEnabled();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first data request waits for lazyLoad rather than initView.
        loadData();
    }

    /**
     * Called from lazyLoad, after a month is picked and after a successful submit. Each call
     * replaces the list, the images and status from the response.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            params.put("ymd", mYmd);
        }
        if (!TextUtils.isEmpty(mChannel)) {
            params.put("cate", mChannel);
        }
        NetworkUtils.postData(params, getPresenter(), "order", "Invoice");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Runs for every tag, which closes the progress dialog that saveImg shows before
        // uploading.
        hideProgressDialog();
        if (tag.equals("order")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {

                // The picker's earliest month comes from the server, so it can only be built here.
                // After the first successful build, initTimePicker returns early.
                initTimePicker(bean.getStart());

                tvMoney.setText("¥" + bean.getMoney());
                // The focus id picks the checked type when it is non-empty and not "0"; otherwise
                // the first item is checked. If focus matches no id, no row is checked and
                // mStyleBean keeps its previous value.
                styleList.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    styleList.addAll(bean.getList());
                    if (!TextUtils.isEmpty(bean.getFocus())&&!TextUtils.equals("0", bean.getFocus())) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            CommonListInfoBean item = bean.getList().get(i);
                            if (TextUtils.equals(bean.getFocus(), item.getId())) {
                                styleList.get(i).setMyChecked(true);
                                mStyleBean=styleList.get(i);
                                break;
                            }
                        }
                    }else {
                        // Safe index: this branch runs only when the list is non-empty.
                        styleList.get(0).setMyChecked(true);
                        mStyleBean=styleList.get(0);
                    }
                    mAdapter.setNewData(styleList);
                } else {
                    // An empty response list leaves mStyleBean unchanged.
                    mAdapter.setNewData(new ArrayList<>());
                }

                // The server's invoice image replaces any locally uploaded one. Both branches
                // re-run setOkEnabled so the button matches the new value.
                if (!TextUtils.isEmpty(bean.getInvoice())) {
                    mInvoiceImg = bean.getInvoice();
                    Glide.with(this).load(bean.getInvoice()).into(ivInvoiceImg);
                    setOkEnabled();
                } else {
                    mInvoiceImg = "";
                    ivInvoiceImg.setImageDrawable(null);
                    setOkEnabled();
                }

                // The certificate card is shown only when the server sends a certificate image.
                if (!TextUtils.isEmpty(bean.getCertificate())) {
                    rlCertificateImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getCertificate()).into(ivCertificateImg);
                } else {
                    rlCertificateImg.setVisibility(View.GONE);
                    ivCertificateImg.setImageDrawable(null);
                }

                status = bean.getStatus();
                // Hiding the button complements the early returns in the click listeners, which
                // already block submit for these two status values.
                if (TextUtils.equals("2", status)||TextUtils.equals("4", status)) {
                    rbConfirm.setVisibility(View.GONE);
                } else {
                    rbConfirm.setVisibility(View.VISIBLE);
                }

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // On failure, the server message is shown if present; otherwise the toast helper
                // gets an empty string.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("order_file")) {
            // Clears the flag that saveImg(LocalMedia) set before processing the image, whatever
            // the outcome of the upload.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The returned URL becomes the "invoice" value on the next submit and enables the
                // confirm button.
                mInvoiceImg = bean.getImg_url();
                Glide.with(this).load(mInvoiceImg).into(ivInvoiceImg);
                setOkEnabled();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("order_submit")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // After the success dialog, the data is reloaded so the new status can hide the
                // button and lock the selection.
                UIHelper.showCommonSucceedDialog(getActivity(), "提交成功", "确认", null);
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Errors reported through this callback change nothing on screen.
     */
    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (tpvTime != null) {
                    // Null until the first usable "order" response, so early taps are ignored.
                    tpvTime.show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The start value must be in yyyyMM form. If parsing throws, tpvTime stays null and the next
     * "order" response tries again. The allowed range runs from one month before start up to the
     * current month. For example, if start is month M, the earliest choice is month M-1.
     */
    public void initTimePicker(String data) {// yyyyMM
        if (tpvTime != null) {
            return;
        }
        try {
            Date dateStart = simpleDateFormat.parse(data);
            Calendar selectedDate = Calendar.getInstance();
            // Preselects the previous month, matching the default that initView puts in mYmd.
            selectedDate.add(Calendar.MONTH, -1);
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(dateStart);
            startDate.add(Calendar.MONTH, -1);
            Calendar endDate = Calendar.getInstance();
            tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Confirming a month updates the label and mYmd from the same Date, then
                    // reloads the data.
                    mTvTitleRight.setText(simpleDateFormatShow.format(date));
                    mYmd = simpleDateFormat.format(date);
                    loadData();
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .isDialog(true)
                    .setTitleText("选择日期")
                    .setSubmitColor(getResources().getColor(R.color.app_main))
                    .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                    .setSubCalSize(15)//确定和取消文字大小
                    .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//分割线颜色
                    .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleBgColor(getResources().getColor(R.color.app_white))
                    .setBgColor(getResources().getColor(R.color.app_gray_bg))
                    .setDate(selectedDate)//默认选中上个月
                    .setRangDate(startDate, endDate)//起始结束时间
                    .build();
            // These adjustments apply only when the builder made a dialog-style picker: the
            // container spans the full width and sits at the bottom of the window.
            Dialog mDialog = tpvTime.getDialog();
            if (mDialog != null) {
                //Dialog底部布局修正
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                tpvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button state depends only on mInvoiceImg. It must be called after every change to that
     * field, as the response and upload branches do.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mInvoiceImg)) {
            AppUtils.setQMUIRoundButtonBg(getActivity(), rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(getActivity(), rbConfirm, R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    //拍照或相册
    private void showPicPop() {
        // Bottom sheet whose first button opens the camera, second opens the gallery and third
        // closes it. Each button dismisses the sheet first.
        DialogUtil.creatBottomDialog(getActivity(), new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnStrOne = (Button) view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);
                btnStrOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnStrTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first captured image is processed.
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Single-selection mode with the camera option off, so the result holds one gallery image.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)//预览开关
                .isCamera(false)//拍照开关
                .isGif(false)//GIF
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Decodes the image from its real path and writes it to a new file. If that file exceeds 1
     * MiB, it is compressed on a background producer before uploading. For example, 1,048,577
     * bytes is compressed, while exactly 1,048,576 bytes is uploaded as is.
     */
    public void saveImg(final LocalMedia media) {
        // Set before the image is processed and removed when the upload response arrives. If an
        // exception is thrown below, nothing is uploaded, the flag is removed and a toast shown.
        SPUtils.getInstance().put("takephoto", true);
        try {
            Bitmap bitmap = FileUtils.openImage(media.getRealPath());
            File saveImgFile = FileUtils.saveBitmapToFile(bitmap);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(saveImgFile.getAbsolutePath(), options);
            if (saveImgFile.length() > (1024 * 1024)) {

                final File finalImgFile = saveImgFile;
                // Both callbacks end in the upload, so a compression error still sends the
                // uncompressed file.
                RxProxyThread.startProducer(new RequestCallback<File>() {

                    @Override
                    public void onSuccess(File file) {
                        saveImg(media.getMimeType(), file);
                    }

                    @Override
                    public void onError(ApiException e) {
                        saveImg(media.getMimeType(), finalImgFile);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String filePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // If compression reports failure, the uncompressed file is emitted
                        // instead, so onSuccess still uploads something.
                        boolean ok = BitmapUtils.compressBitmap(finalImgFile.getPath(), 1024L, filePath);
                        if (ok) {
                            emitter.onNext(new File(filePath));
                        } else {
                            emitter.onNext(finalImgFile);
                        }
                    }
                });
            } else {
                saveImg(media.getMimeType(), saveImgFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Builds one multipart form part named "image", using the file name URL-encoded as UTF-8 and
     * the media's own MIME type. It then sends that part with the signed request fields that
     * requestData produces for the tag "order_file".
     */
    public void saveImg(String mimeType, File file) {
        try {
            // Shown before the request. getCommonInfo hides it when a response arrives.
            showProgressDialog();
            RequestBody imageBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), imageBody);
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(mYmd)) {
                params.put("ymd", mYmd);
            }
            if (!TextUtils.isEmpty(mChannel)) {
                params.put("cate", mChannel);
            }
            AppRequest appRequest = NetworkUtils.requestData(params, "order_file", "Invoice");
            // Only part(0) is passed, which is the single image part added above.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(),
                    appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            // An exception here only prints, so no upload request is made for this image.
            e.printStackTrace();
        }
    }

    /**
     * Rows show the check state, a status badge and the money and tax lines. Taps on rl_all reach
     * the item-child listener set up in initView.
     */
    public class WalletBillsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public WalletBillsAdapter() {
            super(R.layout.item_invoice);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView imageView = helper.getView(R.id.iv_checked);
            if (item.isMyChecked()) {
                imageView.setImageResource(R.mipmap.ic_confirm);
            } else {
                imageView.setImageResource(R.mipmap.ic_confirm_nor);
            }

            TextView tvStatus = helper.getView(R.id.tv_status);
            // The badge appears only on the checked row, and only when the shared status is "2" or
            // "4".
            if (item.isMyChecked()&&TextUtils.equals("2", status)) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("待发放");
                tvStatus.setTextColor(AppUtils.getColor(R.color.c_FEB03D));
                tvStatus.setBackgroundResource(R.drawable.r8_10_yellow);
            }else if (item.isMyChecked()&&TextUtils.equals("4", status)) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已发放");
                tvStatus.setTextColor(AppUtils.getColor(R.color.app_main));
                tvStatus.setBackgroundResource(R.drawable.r8_10_blue);
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            // With setGone, the money and tax lines are visible on the checked row and gone on
            // every other row.
            helper.setText(R.id.tv_title, item.getName())
                    .setGone(R.id.tv_money,item.isMyChecked())
                    .setText(R.id.tv_money,item.getMoney_title()+item.getMoney())
                    .setGone(R.id.tv_tax,item.isMyChecked())
                    .setText(R.id.tv_tax,item.getTax_title()+item.getTax())
                    .addOnClickListener(R.id.rl_all);
        }

    }

}
