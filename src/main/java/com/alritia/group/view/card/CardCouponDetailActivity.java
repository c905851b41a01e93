/*
 * Shows the detail of one card coupon, chosen by an id passed in the launching Intent. After the
 * views are bound, initDatas reads the id, shows a progress dialog and posts a "coupon_detail"
 * request through the presenter. The reply comes back in getCommonInfo, which hides the dialog,
 * renders the HTML description into tvDesc and wires the action button. That button opens the
 * image-upload or text-upload screen depending on the returned mode, and does nothing until a
 * successful reply has arrived.
 */
package com.alritia.group.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haoge.easyandroid.easy.EasyImageGetter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CardCouponDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.rb_go) QMUIRoundButton rbGo;

    private String mId = "";

    /**
     * The id travels under the "id" extra, which is the key initDatas reads back.
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context, CardCouponDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must run before any @BindView field is touched, or tvTopTitle below would still
        // be null.
        ButterKnife.bind(this);

        tvTopTitle.setText("卡券详情");


    }

    @Override
    protected void initDatas() {
        super.initDatas();

        mId = getIntent().getStringExtra("id");

        // The dialog stays up until getCommonInfo hides it, which it does first on every reply,
        // whatever its tag.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);

        // The tag passed here comes back with the result and is what getCommonInfo compares to
        // route the reply.
        NetworkUtils.postData(params, getPresenter(), "coupon_detail", "Card");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();

        // Replies with any other tag are ignored once the dialog is hidden.
        if (TextUtils.equals(tag, "coupon_detail")) {
            CommonBean data = GsonUtils.jsonToBean(result, CommonBean.class);
            if(data != null && data.isSucceed()){
                // 加载HTML
                EasyImageGetter mImageGetter = new EasyImageGetter();
                mImageGetter.loadHtml(data.getDesc(),tvDesc);

                // The listener is attached only after a successful reply, so taps before that do
                // nothing; it captures the parsed bean from this response.
                rbGo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Mode "1" leads to image upload and "2" to text upload, each receiving
                        // the coupon id and the bean; any other mode makes the tap a no-op.
                        if(TextUtils.equals("1",data.getMode())){
                            // 图片
                            CardCouponUploadImgActivity.startActivity(CardCouponDetailActivity.this,mId,data);
                        }else if(TextUtils.equals("2",data.getMode())){
                            // 文本
                            CardCouponUploadTextActivity.startActivity(CardCouponDetailActivity.this,mId,data);
                        }
                    }
                });
            }else {
                // Covers both a failed reply and JSON that did not parse (data null); the server
                // message is shown when present, otherwise an empty string goes to the same toast
                // call.
                if(data != null && !TextUtils.isEmpty(data.getMsg())){
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {

        int id = view.getId();
        // Only the back arrow is routed here through @OnClick, so this check handles that single
        // case.
        if (id == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_detail;
    }

}
