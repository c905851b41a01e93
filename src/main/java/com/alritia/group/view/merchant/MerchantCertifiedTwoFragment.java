/*
 * Collects the legal person's ID card data and, for type "3", the business licence data, then
 * saves them as step two. initView reads the arguments, picks the saved detail from GlobalParams
 * (mdNewData for module "Merchant2", mdData otherwise) and prefills text, dates and pictures.
 * Tapping a picture row calls pick, which stores the slot in imageNum and opens a camera or
 * gallery dialog; upload sends the file, and getCommonInfo puts the returned URL into mImages
 * under that slot. Every text, date, end-type or picture change recolours the next button through
 * setOkEnabled. A complete submit posts "reg_two", and its success moves the host pager to page 2.
 */
package com.alritia.group.view.merchant;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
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
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.merchant.merchantnew.MerchantNewCertifiedActivity;
import com.alritia.group.view.merchant.merchantnew.RefreshMerchantNewEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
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
 * Step two of merchant certification, in both flows (module "Merchant" or "Merchant2"): the legal
 * person's ID card (front, back, in hand; name, number, validity) and, for type "3", the business
 * licence (picture, name, number, validity). Pictures go up one at a time with "merchant_file"
 * (image_num 1 front, 2 back, 3 in hand, 4 licence); "reg_two" saves the step and moves the host
 * to step three.
 */
public class MerchantCertifiedTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Bound views; setOkEnabled returns early while rbNext is still null, so listeners that fire
     * before binding do not fail.
     */
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.iv_card_end_choose)
    ImageView iv_card_end_choose;
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;
    @BindView(R.id.iv_license_end_choose)
    ImageView iv_license_end_choose;
    @BindView(R.id.iv_license_end_long)
    ImageView iv_license_end_long;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.ll_card_end_choose)
    LinearLayout ll_card_end_choose;
    @BindView(R.id.ll_card_end_type_choose)
    LinearLayout ll_card_end_type_choose;
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;
    @BindView(R.id.ll_license_end_choose)
    LinearLayout ll_license_end_choose;
    @BindView(R.id.ll_license_end_type_choose)
    LinearLayout ll_license_end_type_choose;
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout ll_license_end_type_long;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rl_card_back_img)
    RelativeLayout rlCardBackImg;
    @BindView(R.id.rl_card_front_img)
    RelativeLayout rlCardFrontImg;
    @BindView(R.id.rl_card_hand_img)
    RelativeLayout rlCardHandImg;
    @BindView(R.id.rl_license_img)
    RelativeLayout rlLicenseImg;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;

    /**
     * Stored in an end TextView in place of a date and submitted as card_end or license_end when
     * the long-term option is chosen.
     */
    private static final String LONG_TERM = "长期";

    /**
     * Only "3" adds the licence section to the display, to the completeness check and to the
     * submitted map.
     */
    private String mType = "";
    /**
     * Sent with every picture upload and with the submit; setId can replace it after the fragment
     * is created.
     */
    private String mId = "";
    /**
     * "Merchant2" selects the new-flow saved data, host activity and refresh event; the value is
     * also passed as the module of every request.
     */
    private String mModule = "Merchant";
    /**
     * Slot (1 to 4) of the picture being picked. getCommonInfo reads it again when the upload
     * answers, so the URL lands in whatever slot it holds at that moment.
     */
    private int imageNum;
    /**
     * Maps a slot number to its server URL. A slot counts as filled only once it has a key here,
     * from prefill or from a successful upload.
     */
    private final Map<Integer, String> mImages = new HashMap<>();
    /**
     * Locale.US keeps the digits ASCII whatever the device locale, e.g. "2030-05-09".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * initView reads these arguments back; missing keys fall back to "", "" and "Merchant".
     */
    public static MerchantCertifiedTwoFragment newInstance(String type, String id, String module) {
        MerchantCertifiedTwoFragment fragment = new MerchantCertifiedTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("module", module);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_two;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        mModule = getArguments().getString("module", "Merchant");
        llLicense.setVisibility(TextUtils.equals("3", mType) ? View.VISIBLE : View.GONE);

        // One watcher serves all four edit texts, so any keystroke in them recomputes the button
        // colour.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etMerchantName.addTextChangedListener(watcher);
        etCardId.addTextChangedListener(watcher);
        etLicenseName.addTextChangedListener(watcher);
        etLicenseNo.addTextChangedListener(watcher);

        // setText calls below go through the watcher, so the button colour is recomputed while
        // prefilling.
        RepertoryMerchantCertifiedBean saved = isNewFlow() ? GlobalParams.mdNewData : GlobalParams.mdData;
        if (saved != null && saved.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detail = saved.getDetail();
            showImage(1, detail.getCard_front());
            showImage(2, detail.getCard_back());
            showImage(3, detail.getCard_hand());
            showImage(4, detail.getLicense_img());
            etMerchantName.setText(detail.getMerchant_name());
            etCardId.setText(detail.getCard_id());
            tvCardStart.setText(detail.getCard_start());
            // A saved end of "长期" selects long-term; any other value, null included, is shown as a
            // date.
            setEnd(tvCardEnd, iv_card_end_choose, iv_card_end_long, ll_card_end_choose, detail.getCard_end());
            etLicenseName.setText(detail.getLicense_name());
            etLicenseNo.setText(detail.getLicense_no());
            tvLicenseStart.setText(detail.getLicense_start());
            setEnd(tvLicenseEnd, iv_license_end_choose, iv_license_end_long, ll_license_end_choose, detail.getLicense_end());
        } else {
            // Without saved detail, both end fields start in date mode with empty text.
            setEnd(tvCardEnd, iv_card_end_choose, iv_card_end_long, ll_card_end_choose, "");
            setEnd(tvLicenseEnd, iv_license_end_choose, iv_license_end_long, ll_license_end_choose, "");
        }
        // showImage fills mImages without recolouring, so one final check is needed after prefill.
        setOkEnabled();
    }

    private boolean isNewFlow() {
        return TextUtils.equals("Merchant2", mModule);
    }

    /**
     * An end date of "长期" checks the long-term box and hides the date row.
     */
    private void setEnd(TextView tvEnd, ImageView ivChoose, ImageView ivLong, LinearLayout llChoose, String end) {
        boolean longTerm = TextUtils.equals(LONG_TERM, end);
        // A null end becomes "" so the TextView never shows "null".
        tvEnd.setText(longTerm ? LONG_TERM : (end == null ? "" : end));
        ivChoose.setImageResource(longTerm ? R.mipmap.ic_merchant_certified_checked_un : R.mipmap.ic_merchant_certified_checked);
        ivLong.setImageResource(longTerm ? R.mipmap.ic_merchant_certified_checked : R.mipmap.ic_merchant_certified_checked_un);
        // Hiding the row also hides its click target, so no date can be picked while long-term is
        // selected.
        llChoose.setVisibility(longTerm ? View.GONE : View.VISIBLE);
        setOkEnabled();
    }

    /**
     * An empty URL is skipped and leaves the slot unfilled; 1, 2 and 3 map to the card views and
     * any other number to the licence view.
     */
    private void showImage(int num, String url) {
        if (!TextUtils.isEmpty(url)) {
            mImages.put(num, url);
            ImageView target = num == 1 ? ivCardFrontImg : num == 2 ? ivCardBackImg : num == 3 ? ivCardHandImg : ivLicenseImg;
            Glide.with(mActivity).load(url).into(target);
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    private String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Card part needs slots 1 to 3 plus name, card number, start and end; type "3" also needs slot
     * 4 and the four licence texts. For type "1" with the licence left blank, this still returns
     * true.
     */
    private boolean isFilled() {
        boolean card = mImages.containsKey(1) && mImages.containsKey(2) && mImages.containsKey(3)
                && !TextUtils.isEmpty(text(etMerchantName)) && !TextUtils.isEmpty(text(etCardId))
                && !TextUtils.isEmpty(text(tvCardStart)) && !TextUtils.isEmpty(text(tvCardEnd));
        if (!TextUtils.equals("3", mType)) {
            return card;
        }
        return card && mImages.containsKey(4) && !TextUtils.isEmpty(text(etLicenseName)) && !TextUtils.isEmpty(text(etLicenseNo))
                && !TextUtils.isEmpty(text(tvLicenseStart)) && !TextUtils.isEmpty(text(tvLicenseEnd));
    }

    private void setOkEnabled() {
        if (rbNext == null) {
            return;
        }
        // Only the colour changes; the button stays clickable, which is why the submit branch
        // re-checks isFilled.
        AppUtils.setQMUIRoundButtonBg(mContext, rbNext, isFilled() ? R.color.app_main : R.color.c_999999);
    }

    /**
     * Click handler for every tappable view, dispatched on the view id.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_card_front_img) {
            pick(1);
        } else if (id == R.id.rl_card_back_img) {
            pick(2);
        } else if (id == R.id.rl_card_hand_img) {
            pick(3);
        } else if (id == R.id.rl_license_img) {
            pick(4);
        } else if (id == R.id.tv_card_start) {
            pickDate(tvCardStart);
        } else if (id == R.id.ll_card_end_choose) {
            pickDate(tvCardEnd);
        } else if (id == R.id.tv_license_start) {
            pickDate(tvLicenseStart);
        } else if (id == R.id.ll_license_end_choose) {
            pickDate(tvLicenseEnd);
        } else if (id == R.id.ll_card_end_type_choose) {
            // Going back to date mode clears the end text, so the step counts as incomplete until
            // a new date is picked.
            setEnd(tvCardEnd, iv_card_end_choose, iv_card_end_long, ll_card_end_choose, "");
        } else if (id == R.id.ll_card_end_type_long) {
            setEnd(tvCardEnd, iv_card_end_choose, iv_card_end_long, ll_card_end_choose, LONG_TERM);
        } else if (id == R.id.ll_license_end_type_choose) {
            setEnd(tvLicenseEnd, iv_license_end_choose, iv_license_end_long, ll_license_end_choose, "");
        } else if (id == R.id.ll_license_end_type_long) {
            setEnd(tvLicenseEnd, iv_license_end_choose, iv_license_end_long, ll_license_end_choose, LONG_TERM);
        } else if (id == R.id.rb_back) {
            // Page 0 is step one on the host pager.
            moveTo(0);
        } else if (id == R.id.rb_next) {
            // An incomplete form shows a toast and sends nothing.
            if (!isFilled()) {
                ToastUtils.showCenterToast4Api("请完善法人及证件信息");
                return;
            }
            // The dialog is hidden again in getCommonInfo when the "reg_two" answer arrives.
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("type", mType);
            map.put("id", mId);
            map.put("card_front", mImages.get(1));
            map.put("card_back", mImages.get(2));
            map.put("card_hand", mImages.get(3));
            map.put("merchant_name", text(etMerchantName));
            map.put("card_id", text(etCardId));
            map.put("card_start", text(tvCardStart));
            map.put("card_end", text(tvCardEnd));
            // Licence keys are sent only for type "3"; other types omit them entirely.
            if (TextUtils.equals("3", mType)) {
                map.put("license_img", mImages.get(4));
                map.put("license_name", text(etLicenseName));
                map.put("license_no", text(etLicenseNo));
                map.put("license_start", text(tvLicenseStart));
                map.put("license_end", text(tvLicenseEnd));
            }
            // The answer comes back through getCommonInfo with tag "reg_two".
            NetworkUtils.postData(map, getPresenter(), "reg_two", mModule);
        }
    }

    /**
     * Moves the pager of the host for the current flow; if that host's static instance is null,
     * nothing happens.
     */
    private void moveTo(int page) {
        if (isNewFlow()) {
            if (MerchantNewCertifiedActivity.getInstance() != null) {
                MerchantNewCertifiedActivity.getInstance().setCurrentItem(page);
            }
        } else if (MerchantCertifiedActivity.getInstance() != null) {
            MerchantCertifiedActivity.getInstance().setCurrentItem(page);
        }
    }

    /**
     * Offers dates from 1 January 1950 up to the same day fifty years from now, with year, month
     * and day columns only.
     */
    private void pickDate(TextView target) {
        Calendar start = Calendar.getInstance();
        start.set(1950, 0, 1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 50);
        new TimePickerBuilder(mContext, (Date date, View v) -> {
            // The chosen date is written as yyyy-MM-dd, and the button colour is recomputed
            // because a date may have completed the form.
            target.setText(dateFormat.format(date));
            setOkEnabled();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择日期")
                .setRangDate(start, end)
                .build()
                .show();
    }

    private void pick(int num) {
        // Set before the dialog opens, so cancelling still leaves the new slot number in place.
        imageNum = num;
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button camera = view.findViewById(R.id.btn_str_one);
                Button gallery = view.findViewById(R.id.btn_str_two);
                Button cancel = view.findViewById(R.id.btn_cancel_dialog);
                camera.setOnClickListener(v -> {
                    dialog.dismiss();
                    PictureSelector.create(MerchantCertifiedTwoFragment.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(picked());
                });
                gallery.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Gallery mode allows a single picture and hides the camera tile, so onResult
                    // sees one item.
                    PictureSelector.create(MerchantCertifiedTwoFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(false)
                            .forResult(picked());
                });
                cancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    /**
     * Only the first returned item is uploaded; cancelling does nothing and leaves the slot as it
     * was.
     */
    private OnResultCallbackListener<LocalMedia> picked() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                upload(result.get(0));
            }

            @Override
            public void onCancel() {
            }
        };
    }

    private void upload(LocalMedia media) {
        // Set before the upload and removed on failure here or on any "merchant_file" answer in
        // getCommonInfo.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // The picture is decoded from its real path and written to a new file, which is what
            // gets uploaded.
            File file = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getRealPath()));
            showProgressDialog();
            // Falls back to image/jpeg when the picker reports no MIME type.
            RequestBody body = RequestBody.create(MediaType.parse(TextUtils.isEmpty(media.getMimeType()) ? "image/jpeg" : media.getMimeType()), file);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file name is URL-encoded in UTF-8 and sent as the filename of form field
            // "image".
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), body);
            Map<String, String> params = new HashMap<>();
            params.put("id", mId);
            params.put("image_num", imageNum + "");
            // Builds the request fields (app id, action, m, sig, param, token) for "merchant_file"
            // from the id and slot number.
            AppRequest req = NetworkUtils.requestData(params, "merchant_file", mModule);
            // Only the single image part is passed; the other values go as separate arguments.
            getPresenter().getZmrUploadPic(req.getApp_id(), req.getAction(), req.getM(), req.getSig(),
                    req.getParam(), req.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("图片上传失败");
        }
    }

    /**
     * Handles both answers, told apart by tag; the progress dialog is hidden first, whatever the
     * outcome.
     */
    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
        if (tag.equals("merchant_file")) {
            SPUtils.getInstance().remove("takephoto");
        }
        // A null or failed bean shows its message, or an empty toast text when it has none, and
        // stops here.
        if (bean == null || !bean.isSucceed()) {
            ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            return;
        }
        if (tag.equals("merchant_file")) {
            // The URL goes to the slot held by imageNum now, then the colour is recomputed.
            showImage(imageNum, bean.getImg_url());
            setOkEnabled();
        } else if (tag.equals("reg_two")) {
            if (isNewFlow()) {
                // The new flow posts a refresh event with false before moving on.
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
            }
            // Page 2 is step three on the host pager.
            moveTo(2);
        }
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Replaces the id used by later uploads and by the submit.
     */
    public void setId(String id) {
        mId = id;
    }
}
