/*
 * Moves a batch of devices to another service provider, picked by a code the user types. initView
 * joins the devices' serial numbers into snData, takes the first device's color as colorSn, and
 * shows or hides the reward choice. Tapping next sends an "sn_trade_check" request; on code 0 the
 * sheet switches to a confirmation state. Tapping submit sends "sn_trade"; on success the listener
 * is told to refresh and the sheet closes. Both requests go through postData, whose subscriptions
 * are collected in mCompositeDisposable and cancelled by detachView when close is tapped.
 */
package com.alritia.group.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.adapter.BindSnItemListAdapter;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.RxUtils;
import com.alritia.group.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineBindDialog extends BottomPopupView {
    @BindView(R.id.iv_nex)
    TextView mIvNex;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.rv_sn_list)
    RecyclerView mRvSnList;
    @BindView(R.id.epc_num)
    EditPhoneCode mEpcNum;
    @BindView(R.id.tv_no_award)
    TextView mTvNoAward;
    @BindView(R.id.tv_award_context)
    TextView mTvAwardContext;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_friend)
    TextView mTvFriend;
    @BindView(R.id.rl_award)
    RelativeLayout mRlAward;
    @BindView(R.id.ll_award_parent)
    LinearLayout mLlAwardParent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private BindSnItemListAdapter mBindSnItemListAdapter;
    private List<MachineBindBean.ListBean> listBeanList;
    private String colorSn;
    private String snData;//选择分销设备的sn字符串，逗号分隔
    /**
     * Changed by the self and friend buttons and sent only when colorSn is green or blue.
     */
    private String bonus_type = "1"; //1 好友奖励 2自己奖励 （蓝色或者绿色设备可用）
    private Activity mActivity;
    private Context mContext;
    private boolean isDuiHuan=false;
    private RetrofitHelper mRetrofitHelper;
    private CompositeDisposable mCompositeDisposable;
    private MachineBindDialog.OnPayDialogListener mOnPayDialogListener;

    /**
     *
     * @param context context
     * @param listBeanList 机器列表
     * @param isCDK 是否时兑换进入
     * @param listener 刷新列表回调
     */
    public MachineBindDialog(@NonNull Context context, List<MachineBindBean.ListBean> listBeanList, boolean isCDK, OnPayDialogListener listener) {
        super(context);
        // context must be an Activity, or this cast throws.
        this.mActivity = (Activity)context;
        this.mContext=context;
        this.listBeanList=listBeanList;
        this.isDuiHuan=isCDK;
        this.mOnPayDialogListener=listener;
    }
    /**
     * A disposed CompositeDisposable disposes anything added to it right away, so a fresh
     * container is made when the old one is null or already disposed.
     */
    public void addDisposable(Disposable disposable) {
        if(mCompositeDisposable==null||mCompositeDisposable.isDisposed()){
            mCompositeDisposable=new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels requests still running. Because of the check in addDisposable, a later request
     * starts a new container.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mRetrofitHelper = RetrofitHelper.getInstance();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvSnList.setLayoutManager(linearLayoutManager);
        mBindSnItemListAdapter = new BindSnItemListAdapter();
        mRvSnList.setAdapter(mBindSnItemListAdapter);
        //初始化传入的设备列表
        mBindSnItemListAdapter.setNewData(listBeanList);
        // listBeanList must hold at least one device. The first device's color decides the reward
        // section and whether bonus_type is sent for the whole batch.
        colorSn=listBeanList.get(0).getColor();//以第一台设备的颜色为准
        // With 3 devices, the prompt gets "3台" and the reward line gets "3".
        setTip2(listBeanList.size()+"台");
        setTip3(listBeanList.size()+"");
        //拼接要绑定的sn
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listBeanList.size(); i++) {
            stringBuilder.append(listBeanList.get(i).getSn());
            stringBuilder.append(",");
        }
        // Drops the trailing comma. For serials A and B, "A,B," becomes "A,B", which is sent as
        // the sn parameter.
        snData = stringBuilder.substring(0, stringBuilder.length() - 1);//设置sn信息
        // Red hides the reward choice and shows the no-reward text. Any other color shows the
        // reward choice.
        if (colorSn.equals("red")){
            mTvNoAward.setVisibility(View.VISIBLE);
            mRlAward.setVisibility(View.GONE);
        }else {
            mTvNoAward.setVisibility(View.GONE);
            mRlAward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.machine_bind_bottom_dialog; //布局
    }

    @OnClick({R.id.iv_nex, R.id.tv_self, R.id.tv_friend, R.id.tv_submit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nex:
                //判断编码是否为空
                if (EmptyUtils.isEmpty(mEpcNum.getPhoneCode())){
                    ToastUtils.showCenterToast4Api("请输入需划拨服务商的编号");
                    return;
                }
                //检查划拨其余绑定状态
                getCheckData();
                break;
            case R.id.tv_self:
                // Swaps the two button styles so the chosen one is filled and the other is
                // outlined. tv_friend does the same in reverse.
                bonus_type="2";
                mTvSelf.setBackgroundResource(R.drawable.r100_blue);
                mTvSelf.setTextColor(AppUtils.getColor(R.color.app_white));
                mTvFriend.setBackgroundResource(R.drawable.r100_blue_2dp);
                mTvFriend.setTextColor(AppUtils.getColor(R.color.app_main));
                break;
            case R.id.tv_friend:
                bonus_type="1";
                mTvSelf.setBackgroundResource(R.drawable.r100_blue_2dp);
                mTvSelf.setTextColor(AppUtils.getColor(R.color.app_main));
                mTvFriend.setBackgroundResource(R.drawable.r100_blue);
                mTvFriend.setTextColor(AppUtils.getColor(R.color.app_white));
                break;
            case R.id.tv_submit:
                //提交划拨
                getData();
                break;
            case R.id.iv_close:
                // Requests are cancelled before closing, so no response handler runs on a closed
                // sheet.
                detachView();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 检查划拨操作
     */
    private void getCheckData(){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sn", snData);
        // The typed code is sent with the "QZH" prefix. Typing 123 sends "QZH123".
        hashMap.put("share_code", "QZH" + mEpcNum.getPhoneCode());
        // Only green and blue batches send bonus_type. Other colors leave it out of the request.
        if (colorSn.equals("green") ||colorSn.equals("blue") ){
            hashMap.put("bonus_type",bonus_type);
        }
        // The action name travels inside postData, and postData reads it back so the response goes
        // to the right branch of getGoodsDetails.
        AppRequest postData = NetworkUtils.getPostData(hashMap, "sn_trade_check");
        postData(postData);
    }
    /**
     * 提交划拨操作
     */
    private void getData() {
        // Sends the same parameters as getCheckData, but with the "sn_trade" action.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sn", snData);
        hashMap.put("share_code", "QZH" + mEpcNum.getPhoneCode());
        if (colorSn.equals("green") ||colorSn.equals("blue") ){
            hashMap.put("bonus_type",bonus_type);
        }
        AppRequest postData = NetworkUtils.getPostData(hashMap, "sn_trade");
        postData(postData);
    }
    /**
     * 请求数据
     * @param postData
     */
    private void postData(AppRequest postData) {
        // Each request is added to mCompositeDisposable so detachView can cancel it. A non-null
        // response goes to getGoodsDetails together with the action it answers.
        addDisposable(mRetrofitHelper.getMachineBindInfo(postData.getApp_id(),postData.getAction(),postData.getM(),postData.getSig(),postData.getParam(),postData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {
                    @Override
                    public void onNext(MachineBindBean bean) {
                        if (bean!=null){
                            getGoodsDetails(bean,postData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    /**
     * 处理划拨检查与提交的返回结果
     */
    private void getGoodsDetails(MachineBindBean mBean,String action) {
        // On code 0, the header shows the provider from the response, the prefixed code and the
        // count. The next button and the reward area are hidden, the device list and submit button
        // are shown, and the keyboard is closed. Any other code shows the server message and
        // leaves the sheet as it was.
        if (action.equals("sn_trade_check")){
            if (mBean.getCode()==0) {
                setTip1(mBean.getTrader() + "(QZH" + mEpcNum.getPhoneCode() + ")"+mBean.getCount()+"台");
                mIvNex.setVisibility(View.GONE);//下一步按钮
                mLlAwardParent.setVisibility(View.GONE);//奖励设置区域
                mRvSnList.setVisibility(View.VISIBLE);//设备列表
                mTvSubmit.setVisibility(View.VISIBLE);//提交按钮
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEpcNum.getWindowToken(), 0);
            } else {
                ToastUtils.showCenterToast4Api(mBean.getMsg());
            }
        }else if (action.equals("sn_trade")){
            // On code 0, the listener refreshes first and then the sheet closes. On any other
            // code, the server message is shown and the sheet stays open for another try.
            if (mBean.getCode()==0) {
                //刷新
                if(mOnPayDialogListener!=null){
                    mOnPayDialogListener.checkOrderState();
                }
                dismiss();
            } else {
                ToastUtils.showCenterToast4Api(mBean.getMsg());
            }
        }
    }


    /**
     * 绑定弹窗标题文本
     *
     * @param tip
     */
    private void setTip1(String tip) {
        // Html.fromHtml applies the font colors: grey lead-in, the tip in black, then the plain
        // check-your-details text. This text replaces the prompt that setTip2 set.
        String text1 = "<font color= \"#ff898989\">划拨给</font>";
        String textTip = "<font color= \"#000000\"> " + tip + " </font>";
        String text = "，请核对信息是否无误";
        mTvContext.setText(Html.fromHtml(text1 + textTip + text));
    }


    /**
     * 绑定弹窗标题文本
     *
     * @param tip
     */
    private void setTip2(String tip) {
        // Sets the first prompt in mTvContext: a grey lead-in, the device count in black, and a
        // grey request for the provider code.
        String text1 = "<font color= \"#ff898989\">您已选择划拨</font>";
        String textTip = "<font color= \"#000000\"> " + tip + " </font>";
        String text = "<font color= \"#ff898989\">，请输入需划拨服务商的编号</font>";
        mTvContext.setText(Html.fromHtml(text1 + textTip + text));
    }


    /**
     * 绑定弹窗标题文本
     *
     * @param tip
     */
    private void setTip3(String tip) {
        // Shows the device count in black before the text about how many devices can get an
        // activation reward.
        String text1 = "<font color= \"#000000\"> " + tip + " </font>个终端设备可设置激活奖励";
        mTvAwardContext.setText(Html.fromHtml(text1));
    }
    /**
     * 划拨成功后的刷新回调
     */
    public interface OnPayDialogListener {
        void checkOrderState();
    }
}
