/*
 * Collects a merchant certification form and submits it to the server. The form holds a real name,
 * two uploaded license images, a license name and number, a manager and account, a bank region
 * picked on a three-level province/city/county wheel, and a bank chosen from a searchable list.
 * Every server reply comes back to getCommonInfo, keyed by an action name, and that method fills
 * the shared GlobalParams.mcData, builds the region picker, wires the download link or stores an
 * uploaded image URL. setOkEnabled runs after every field change and gates the confirm button that
 * posts the final "reg" request.
 */
package com.alritia.group.view.authentication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CityBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonDataBean;
import com.alritia.group.entity.CountyBean;
import com.alritia.group.entity.ProvinceBean;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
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
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for the shared CommonPresenter; every network result arrives through
 * getCommonInfo, and the action string tells the replies apart.
 */
public class AuthenticationActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {
    /**
     * These values are stored in imageNum before a picture is picked, sent as image_num with the
     * upload, and used to decide which tile gets the returned URL.
     */
    private static final int TYPE_LICENSE = 1; //营业执照
    private static final int TYPE_OPEN_LICENSE = 2; // 开户执照

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.rl_license_img)
    RelativeLayout rlLicenseImg;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.rl_open_license_img)
    RelativeLayout rlOpenLicenseImg;
    @BindView(R.id.iv_open_license_img)
    ImageView ivOpenLicenseImg;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_manager_account)
    EditText etManagerAccount;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Stays 0 until a license tile is tapped, then keeps the last chosen type, so an upload reply
     * always goes to whichever tile was tapped most recently.
     */
    private int imageNum = 0;
    /**
     * These hold server URLs returned by the upload, not local paths; while either is empty the
     * confirm button stays disabled.
     */
    private String mLicenseImg = "";
    private String mOpenLicenseImg = "";
    /**
     * mBankPca is stored as province,city,county joined by commas for the server, while mBankType
     * holds the picked bank name; both stay empty until chosen.
     */
    private String mBankPca = "";
    private String mBankType = "";

    /**
     * These three lists run in parallel: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(j) lists the counties of city j in province i, so wheel indices map
     * straight into them.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until region data arrives and the picker is built, which is why the region click
     * checks it first.
     */
    private OptionsPickerView opvBankCity = null;


    /**
     * Opens the screen with a plain intent that carries no extras; all data is loaded after start.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Uses the presenter's shared instance rather than a new one per screen.
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void initViews() {
        // Binding must come first, because the listeners below use the bound views.
        ButterKnife.bind(this);
        // One watcher serves all five text fields, so every keystroke in any of them re-checks the
        // whole form.
        TextWatcher textWatcher = new TextWatcher() {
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

        etTrueName.addTextChangedListener(textWatcher);
        etLicenseName.addTextChangedListener(textWatcher);
        etLicenseNo.addTextChangedListener(textWatcher);
        etManager.addTextChangedListener(textWatcher);
        etManagerAccount.addTextChangedListener(textWatcher);
        // Runs once at start so the button begins disabled, since both image URLs are still empty.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Cleared so the bank dialog can't use data left by an earlier screen before this screen's
        // merchant_cate reply arrives.
        GlobalParams.mcData = null;
        // One progress dialog covers two requests, and getCommonInfo hides it on the first reply
        // of any action.
        showProgressDialog();
        loadData();
    }

    private void loadData(){
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        //获取内容分类
        NetworkUtils.postData(map, getPresenter(), "merchant_cate", "Merchant");
        // Sent with empty parameters; a successful reply supplies the file URL behind the download
        // link.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "detail", "Invoice");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Hidden for every action, including upload and submit replies, before the result is even
        // parsed.
        hideProgressDialog();
        if(action.equals("merchant_cate")){
            RepertoryMerchantCertifiedBean mcData = GsonUtils.jsonToBean(result, RepertoryMerchantCertifiedBean.class);
            if(mcData != null && mcData.isSucceed()){
                // The shared bean is set only on success; it also supplies the bank list used by
                // the bank dialog.
                GlobalParams.mcData = mcData;
                if(GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())){
                    initRegionData(GlobalParams.mcData.getPca());
                }
            }else if(mcData!=null && !TextUtils.isEmpty(mcData.getMsg())){
                ToastUtils.showCenterToast4Api(mcData.getMsg());
            }else{
                // Used when the reply can't be parsed or carries no message, so the toast helper
                // gets an empty string.
                ToastUtils.showCenterToast4Api("");
            }
        }else if(action.equals("detail")) {
            CommonDataBean data = GsonUtils.jsonToBean(result, CommonDataBean.class);
            if(data != null && data.isSucceed()){
                // The download link gets a listener from this class only after a successful detail
                // reply, and the captured bean supplies its URL at click time.
                llDownload.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // An empty URL makes the tap do nothing instead of opening the browser.
                        if(!TextUtils.isEmpty(data.getFile_url())){
                            AppUtils.openSysBrowser(AuthenticationActivity.this, data.getFile_url());
                        }
                    }
                });
            }else if(data!=null && !TextUtils.isEmpty(data.getMsg())){
                ToastUtils.showCenterToast4Api(data.getMsg());
            }else{
                ToastUtils.showCenterToast4Api("");
            }
        }else if(action.equals("invoice_file")){
            // The takephoto flag is cleared on every upload reply, whether it succeeded or failed.
            SPUtils.getInstance().remove("takephoto");
            CommonBean cb = GsonUtils.jsonToBean(result, CommonBean.class);
            if(cb != null && cb.isSucceed()){
                // If imageNum is still 0, neither tile is updated, but setOkEnabled below still
                // runs.
                if(imageNum == TYPE_LICENSE){
                    mLicenseImg = cb.getImg_url();
                    Glide.with(AuthenticationActivity.this).load(mLicenseImg).into(ivLicenseImg);
                }else if(imageNum == TYPE_OPEN_LICENSE){
                    mOpenLicenseImg = cb.getImg_url();
                    Glide.with(AuthenticationActivity.this).load(mOpenLicenseImg).into(ivOpenLicenseImg);
                }
                setOkEnabled();
            }else if(cb!= null && !TextUtils.isEmpty(cb.getMsg())){
                ToastUtils.showCenterToast4Api(cb.getMsg());
            }else{
                ToastUtils.showCenterToast4Api("");
            }
        }else if(action.equals("reg")){
            CommonBean cb = GsonUtils.jsonToBean(result, CommonBean.class);
            if(cb != null && cb.isSucceed()){
                //添加成功 请求最新页面数据
                EventBus.getDefault().post(new RefreshAuthenticationEvent());
                AuthenticationDetailActivity.startActivity(AuthenticationActivity.this);
                finish();
            }else if(cb!= null && !TextUtils.isEmpty(cb.getMsg())){
                ToastUtils.showCenterToast4Api(cb.getMsg());
            }else{
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * The button is enabled only when all nine values are present. Text fields are trimmed first,
     * so a field holding only spaces counts as empty, while the image and bank values are checked
     * as stored. When disabled, the button gets the faded colour and setClickable(false), so its
     * click handler can't fire.
     */
    private void setOkEnabled(){
        if(TextUtils.isEmpty(etTrueName.getText().toString().trim()) || TextUtils.isEmpty(mLicenseImg)
                || TextUtils.isEmpty(etLicenseName.getText().toString().trim()) || TextUtils.isEmpty(etLicenseNo.getText().toString().trim())
                || TextUtils.isEmpty(mOpenLicenseImg) || TextUtils.isEmpty(etManager.getText().toString().trim())
                || TextUtils.isEmpty(etManagerAccount.getText().toString().trim()) || TextUtils.isEmpty(mBankPca)
                || TextUtils.isEmpty(mBankType)){
            AppUtils.setQMUIRoundButtonBg(this,rbConfirm, R.color.app_main_50);
            rbConfirm.setClickable(false);
        }else{
            AppUtils.setQMUIRoundButtonBg(this,rbConfirm,R.color.app_main);
            rbConfirm.setClickable(true);
        }
    }

    /**
     * Flattens the province tree into the three parallel picker lists, then builds the picker.
     */
    private void initRegionData(List<ProvinceBean> provinceList) {
        //选项1
        options1Items.clear();
        if(EmptyUtils.isNotEmpty(provinceList)){
            options1Items.addAll(provinceList);
            //选项2
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> options2Item = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> options3Item = new ArrayList<>();
                //遍历城市
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {
                    CityBean city = options1Items.get(i).getChild().get(j);
                    options2Item.add(city);
                    //遍历县城
                    ArrayList<CountyBean> options3Item_item = new ArrayList<>();
                    // A city with no counties gets one blank CountyBean, so the third wheel always
                    // has index 0. Example: a province with two cities, the first with counties a,
                    // b and c and the second with none, yields [[a,b,c],[blank]].
                    if(city.getChild() == null || city.getChild().size() == 0){
                        options3Item_item.add(new CountyBean());
                    }else{
                        options3Item_item.addAll(city.getChild());
                    }
                    options3Item.add(options3Item_item);
                }
                options2Items.add(options2Item);
                options3Items.add(options3Item);
            }
            // The picker is built only from a non-empty list; otherwise opvBankCity stays null and
            // tapping the region row does nothing.
            initBankPicker();
        }
    }

    //初始化 开户行所在省市选择器
    private void initBankPicker(){
        //条件选择器
        opvBankCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The three wheel positions index the parallel lists. For province P, city C and
            // county D, mBankPca becomes "P,C,D" and the label shows "PCD", and the form is then
            // re-checked.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx_p = options1Items.get(options1).getPickerViewText();
                String tx_c = options2Items.get(options1).get(options2).getPickerViewText();
                String tx_d = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mBankPca = tx_p+","+tx_c+","+tx_d;
                tvBankPca.setText(tx_p+tx_c+tx_d);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("银行所在省市")//标题
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The container and window are adjusted only when the builder actually produced a dialog.
        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {
            //弹窗居中，宽度充满屏幕
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            // Makes the picker container span the full screen width, centred.
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置为居中
            }
        }
        // The three parallel lists must be passed together here, after the build, so the wheels
        // can cascade by index.
        opvBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * A single handler serves the back button, both image tiles, the region and bank rows, and the
     * confirm button.
     */
    @OnClick({R.id.iv_back, R.id.rl_license_img, R.id.rl_open_license_img, R.id.tv_bank_pca, R.id.tv_bank_type, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_license_img: //营业执照
                // Without the permissions, imageNum is left unchanged and no chooser opens, so the
                // user has to tap again once the permissions are granted.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
                    imageNum = TYPE_LICENSE;
                    showPicPop();
                }
                break;
            case R.id.rl_open_license_img: //开户执照
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
                    imageNum = TYPE_OPEN_LICENSE;
                    showPicPop();
                }
                break;
            case R.id.tv_bank_pca: //开户行所在省份加市
                // Does nothing until region data has loaded and the picker exists.
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_type: //开户银行
                // The bank list comes from the merchant_cate reply; before that reply succeeds,
                // the row ignores taps.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String bank) {
                            mBankType = bank;
                            tvBankType.setText(mBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.rb_confirm:
                // This is reachable only when setOkEnabled has made the button clickable. The
                // values are trimmed the same way they were checked, and the reply returns under
                // "reg".
                showProgressDialog();
                Map<String,String> map = new HashMap<>();
                map.put("license_img", mLicenseImg);
                map.put("open_license_img", mOpenLicenseImg);
                map.put("true_name", etTrueName.getText().toString().trim());
                map.put("license_name", etLicenseName.getText().toString().trim());
                map.put("license_no", etLicenseNo.getText().toString().trim());
                map.put("manager", etManager.getText().toString().trim());
                map.put("manager_account", etManagerAccount.getText().toString().trim());
                map.put("bank_pca", mBankPca);
                map.put("bank_type", mBankType);

                NetworkUtils.postData(map, getPresenter(), "reg", "Invoice");
                break;
        }
    }

    //展示一个选择dialog
    private void showDialog(String title, List<String> textList, final IOneClickListener<String> listener){
        // Shows the given strings in a list with a title, a close icon and a search box; picking
        // an entry closes the dialog and passes the string to the listener.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        EditText etSearch = inflate.findViewById(R.id.et_search);
        RecyclerView rvList = inflate.findViewById(R.id.rv_list);

        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(textList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is closed before the listener runs, so a listener that opens another
                // dialog isn't covered by this one.
                PromptManager.closeCustomDialog();
                // Reads from the adapter's current data, so after a search the position refers to
                // the filtered list, not to textList.
                String str = mAdapter.getData().get(position);
                if(str != null){
                    listener.onClick(str);
                }
            }
        });

        //搜索逻辑
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only when a key event comes with the editor action; returning
                // false lets default handling go on.
                if(event!=null){
                    AppUtils.hideSoftKeyBroad(AuthenticationActivity.this, etSearch);
                    String inputStr = etSearch.getText().toString().trim();
                    if(!TextUtils.isEmpty(inputStr)){
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < textList.size(); i++) {
                            String tStr = textList.get(i);
                            // Uses a case-sensitive substring match: the query "Bank" keeps "City
                            // Bank" but drops "city bank". An empty query restores the full list.
                            if(tStr.contains(inputStr)){
                                list.add(tStr);
                            }
                        }
                        mAdapter.setNewData(list);
                    }else{
                        mAdapter.setNewData(textList);
                    }
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        // Shows the inflated view through the shared prompt helper, which the close icon and item
        // clicks later dismiss.
        PromptManager.showCommonDialog(this,inflate,true);
    }


    /**
     * Binds each string to the title view and registers rl_all as a child click target, so taps
     * reach the OnItemChildClickListener above rather than an item click listener.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public MyAdapter(){
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item).addOnClickListener(R.id.rl_all);
        }
    }


    /**
     * Offers camera, gallery or cancel in a bottom dialog; each button dismisses the dialog first,
     * and only the first two go on to pick an image.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btn_str_one = (Button) view.findViewById(R.id.btn_str_one);
                Button btn_str_two = (Button) view.findViewById(R.id.btn_str_two);
                Button btn_cancel_dialog = (Button) view.findViewById(R.id.btn_cancel_dialog);

                btn_str_one.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btn_str_two.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btn_cancel_dialog.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Takes one photo; the first result goes to saveImg, and cancelling does nothing.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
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
     * Picks one still image from the gallery in portrait, with the camera tile and GIFs excluded
     * and preview allowed.
     */
    public void openGallery() {
        PictureSelector.create(this)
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
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Marks "takephoto" before processing. If an exception occurs here, no upload is sent, the
     * flag is cleared and an error toast is shown.
     */
    public void saveImg(LocalMedia bean) {//处理选取的图片
        SPUtils.getInstance().put("takephoto",true);
        try {
            //保存到本地
            Bitmap file = FileUtils.openImage(bean.getRealPath());
            File file1 = FileUtils.saveBitmapToFile(file);
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // Decodes only the image bounds, without allocating pixel memory.
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file1.getAbsolutePath(), newOpts);
            // The threshold is 512 × 1024 = 524288 bytes: a 600 KB file goes through compression,
            // while a 400 KB file is uploaded as is.
            if (file1.length() > 512 * 1024) {//判断文件大小
                //压缩
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(bean.getMimeType(),file);
                    }

                    @Override
                    public void onError(ApiException e) {
                        saveImg(bean.getMimeType(), file1);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        String path = FileUtils.getSaveCachePath();
                        // The compressed copy goes to the cache directory under a generated
                        // IMG_-prefixed .jpg name.
                        String compressImgPath = path + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean albumBitmap = BitmapUtils.compressBitmap(file1.getPath(), 1024, compressImgPath);
                        // When compression fails, the original file is emitted, so an upload still
                        // happens.
                        if (albumBitmap) {
                            e.onNext(new File(compressImgPath));
                        }else {
                            e.onNext(file1);
                        }
                    }
                });
            } else {
                saveImg(bean.getMimeType(), file1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Uploads a file as the multipart part "image", with the content type taken from mimeType.
     * image_num tells the server which license this is, and the reply returns under
     * "invoice_file", where imageNum routes the URL.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType),file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8; this encoding call is one reason for the
            // surrounding try.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(),"UTF-8"), requestFile);

            Map<String,String> map = new HashMap<>();
            map.put("image_num", imageNum+"");
            // Builds an AppRequest whose app id, action, m, sig, param and token are passed one by
            // one to the upload call.
            AppRequest appRequest = NetworkUtils.requestData(map, "invoice_file", "Invoice");
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(),
                    appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the takephoto flag so it doesn't outlive this screen.
        SPUtils.getInstance().remove("takephoto");
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that the base activity inflates before the views are bound.
        return R.layout.activity_authentication;
    }

}
