/*
 * Shows a bottom-sheet popup for transferring one machine, identified by its SN, to the agent in
 * mBean, with four paired self/friend option buttons. initView reads the four flags from mData,
 * sets bonus_type1..4 and paints each pair; onViewClicked lets a pair change only when its flag is
 * "3". Submit opens a confirmation dialog, and its confirm button runs getData, then postData,
 * then getGoodsDetails. That chain ends in a success dialog that posts BindSnSuccessEvent, or in a
 * toast. Every request subscription goes into mCompositeDisposable, which detachView disposes when
 * the close button is tapped.
 */
package com.alritia.group.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.event.BindSnSuccessEvent;
import com.alritia.group.model.RetrofitHelper;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.RxUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The XPopup base class handles the bottom slide-in, inflates getImplLayoutId() and calls onCreate
 * once the content view exists.
 */
public class MachineWarBindDialog extends BottomPopupView {
    /**
     * The ten TextViews below are assigned by ButterKnife during onCreate and stay null until
     * then.
     */
    @BindView(R.id.tv_self_dsfwf)
    TextView tvSelfDsfwf;
    @BindView(R.id.tv_friend_dsfwf)
    TextView tvFriendDsfwf;
    @BindView(R.id.tv_self_jh)
    TextView tvSelfJh;
    @BindView(R.id.tv_friend_jh)
    TextView tvFriendJh;
    @BindView(R.id.tv_self_db)
    TextView tvSelfDb;
    @BindView(R.id.tv_friend_db)
    TextView tvFriendDb;
    @BindView(R.id.tv_self_llk)
    TextView tvSelfLlk;
    @BindView(R.id.tv_friend_llk)
    TextView tvFriendLlk;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both the submit and the success paths cast this to Activity, so the constructor's context
     * must be an Activity or those casts throw ClassCastException.
     */
    private Context mContext;
    private RetrofitHelper mRetrofitHelper;
    private String mSn;
    /**
     * mBean supplies the target agent's id, name and phone, and must be non-null before submit is
     * tapped.
     */
    private CommonListInfoBean mBean;
    /**
     * mData holds the four per-option flags; when it is null, initView leaves every button
     * unstyled and every bonus_type at "".
     */
    private CommonBean mData;

    /**
     * Each bonus_type holds the "1", "2" or "3" code later sent under the same key; it stays "" if
     * mData is null.
     */
    private String bonus_type1 = "";
    private String bonus_type2 = "";
    private String bonus_type3 = "";
    private String bonus_type4 = "";

    public MachineWarBindDialog(Context context, String sn, CommonListInfoBean data, CommonBean flagData) {
        super(context);
        this.mContext = context;
        this.mSn = sn;
        this.mBean = data;
        this.mData = flagData;
    }

    /**
     * This is created lazily by addDisposable and replaced once it has been disposed.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one is
     * made in that case; otherwise a request started after detachView would be cancelled at once.
     */
    public void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * This cancels every request still in flight. A later addDisposable call then starts a new
     * container instead of reusing this one.
     */
    public void detachView() {
        // 取消订阅，切断无用的通信连接
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_machine_war_bind;
    }

    /**
     * The bind must come before initView, because initView writes to the bound TextViews; running
     * it first would throw NullPointerException.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Each of the four blocks maps its flag to a code and a look. Flag "2" gives code "2", self
     * grey and friend filled blue. Flag "4" gives code "3" with both grey. Any other value,
     * including null or "3", gives code "1" with self filled blue, and friend is grey for "1" or
     * outlined blue otherwise.
     */
    private void initView() {
        // The helper is fetched here rather than in the constructor, so postData depends on
        // onCreate having run first.
        mRetrofitHelper = RetrofitHelper.getInstance();
        if (mData != null) {
            if (TextUtils.equals("2", mData.getBonus_flag1())) {
                bonus_type1 = "2";
                tvSelfDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDsfwf.setBackgroundResource(R.drawable.r100_blue);
                tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag1())) {
                bonus_type1 = "3";
                tvSelfDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type1 = "1";
                tvSelfDsfwf.setBackgroundResource(R.drawable.r100_blue);
                tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                // Inside the default branch, only flag "1" greys the friend button. Flag "3", for
                // example, leaves friend outlined, and that outline is the pair onViewClicked can
                // later switch.
                if (TextUtils.equals("1", mData.getBonus_flag1())) {
                    tvFriendDsfwf.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendDsfwf.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
            }

            if (TextUtils.equals("2", mData.getBonus_flag2())) {
                bonus_type2 = "2";
                tvSelfJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendJh.setBackgroundResource(R.drawable.r100_blue);
                tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag2())) {
                bonus_type2 = "3";
                tvSelfJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendJh.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type2 = "1";
                tvSelfJh.setBackgroundResource(R.drawable.r100_blue);
                tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag2())) {
                    tvFriendJh.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendJh.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
            }

            if (TextUtils.equals("2", mData.getBonus_flag3())) {
                bonus_type3 = "2";
                tvSelfDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDb.setBackgroundResource(R.drawable.r100_blue);
                tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag3())) {
                bonus_type3 = "3";
                tvSelfDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendDb.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type3 = "1";
                tvSelfDb.setBackgroundResource(R.drawable.r100_blue);
                tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag3())) {
                    tvFriendDb.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendDb.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
            }

            if (TextUtils.equals("2", mData.getBonus_flag4())) {
                bonus_type4 = "2";
                tvSelfLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendLlk.setBackgroundResource(R.drawable.r100_blue);
                tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else if (TextUtils.equals("4", mData.getBonus_flag4())) {
                bonus_type4 = "3";
                tvSelfLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                tvFriendLlk.setBackgroundResource(R.drawable.r100_gray_999);
                tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
            } else {
                bonus_type4 = "1";
                tvSelfLlk.setBackgroundResource(R.drawable.r100_blue);
                tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                if (TextUtils.equals("1", mData.getBonus_flag4())) {
                    tvFriendLlk.setBackgroundResource(R.drawable.r100_gray_999);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                } else {
                    tvFriendLlk.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
            }
        }
    }

    /**
     * Each pair toggles only when its flag is exactly "3". For example, with getBonus_flag2()
     * equal to "3", tapping tv_friend_jh sets bonus_type2 to "2" and swaps the filled and outlined
     * styles. With any other flag the tap does nothing and the code set by initView stands.
     */
    @OnClick({R.id.tv_self_dsfwf, R.id.tv_friend_dsfwf, R.id.tv_self_jh, R.id.tv_friend_jh, R.id.tv_self_db,
            R.id.tv_friend_db, R.id.tv_self_llk, R.id.tv_friend_llk, R.id.tv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This reads mData without a null check, unlike initView, so these buttons assume
            // mData was supplied.
            case R.id.tv_self_dsfwf:
                if (TextUtils.equals("3", mData.getBonus_flag1())) {
                    bonus_type1 = "1";
                    tvSelfDsfwf.setBackgroundResource(R.drawable.r100_blue);
                    tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendDsfwf.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend_dsfwf:
                if (TextUtils.equals("3", mData.getBonus_flag1())) {
                    bonus_type1 = "2";
                    tvSelfDsfwf.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvSelfDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvFriendDsfwf.setBackgroundResource(R.drawable.r100_blue);
                    tvFriendDsfwf.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_jh:
                if (TextUtils.equals("3", mData.getBonus_flag2())) {
                    bonus_type2 = "1";
                    tvSelfJh.setBackgroundResource(R.drawable.r100_blue);
                    tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendJh.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend_jh:
                if (TextUtils.equals("3", mData.getBonus_flag2())) {
                    bonus_type2 = "2";
                    tvSelfJh.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvSelfJh.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvFriendJh.setBackgroundResource(R.drawable.r100_blue);
                    tvFriendJh.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_db:
                if (TextUtils.equals("3", mData.getBonus_flag3())) {
                    bonus_type3 = "1";
                    tvSelfDb.setBackgroundResource(R.drawable.r100_blue);
                    tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendDb.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend_db:
                if (TextUtils.equals("3", mData.getBonus_flag3())) {
                    bonus_type3 = "2";
                    tvSelfDb.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvSelfDb.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvFriendDb.setBackgroundResource(R.drawable.r100_blue);
                    tvFriendDb.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            case R.id.tv_self_llk:
                if (TextUtils.equals("3", mData.getBonus_flag4())) {
                    bonus_type4 = "1";
                    tvSelfLlk.setBackgroundResource(R.drawable.r100_blue);
                    tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                    tvFriendLlk.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_main));
                }
                break;
            case R.id.tv_friend_llk:
                if (TextUtils.equals("3", mData.getBonus_flag4())) {
                    bonus_type4 = "2";
                    tvSelfLlk.setBackgroundResource(R.drawable.r100_blue_1dp);
                    tvSelfLlk.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvFriendLlk.setBackgroundResource(R.drawable.r100_blue);
                    tvFriendLlk.setTextColor(mContext.getResources().getColor(R.color.app_white));
                }
                break;
            // The order is cancel pending requests, then close the popup.
            case R.id.tv_close:
                detachView();
                dismiss();
                break;
            // Nothing is sent until the user confirms in a second dialog built from the SN and the
            // target's name and phone. The cancel callback only closes that dialog.
            case R.id.tv_submit:
                UIHelper.showCommonRightBlueTwoDialog((Activity) mContext, "划拨机具SN:\n" + mSn + "\n" + "划拨对象:\n" + mBean.getTrue_name() + "  " + mBean.getPhone(), "", "取消", "确认", true, new ITwoClickListener() {
                    @Override
                    public void onOneClick(Object o) {
                        PromptManager.closeCustomDialog();
                    }

                    @Override
                    public void onTwoClick(Object o) {
                        // The confirmation dialog is closed before the request starts, so it is
                        // gone while the call runs.
                        PromptManager.closeCustomDialog();
                        getData();
                    }
                });
                break;
        }
    }

    /**
     * The request carries the SN, the target agent id and the four current bonus codes. It then
     * goes to NetworkUtils with action "sn_trade" and the second value "War", which turn it into
     * the signed AppRequest fields.
     */
    private void getData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("sn", mSn);
        mMap.put("agent_id", mBean.getAgent_id());
        mMap.put("bonus_type1", bonus_type1);
        mMap.put("bonus_type2", bonus_type2);
        mMap.put("bonus_type3", bonus_type3);
        mMap.put("bonus_type4", bonus_type4);
        AppRequest data = NetworkUtils.getPostData(mMap, "sn_trade", "War");
        postData(data);
    }

    /**
     * The Observable is built from the AppRequest fields and run through the shared scheduler
     * transformer. The subscriber is added to mCompositeDisposable, so a close before the reply
     * arrives cancels it.
     */
    private void postData(AppRequest postData) {
        addDisposable(mRetrofitHelper.getMachineBindInfo(postData.getApp_id(), postData.getAction(),
                postData.getM(),
                postData.getSig(), postData.getParam(), postData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<MachineBindBean>() {

                    @Override
                    public void onNext(MachineBindBean bean) {
                        // A null body is silently ignored, so no dialog or toast appears for it.
                        if (bean != null) {
                            // The request's action is passed along so that getGoodsDetails can
                            // choose how to handle the reply.
                            getGoodsDetails(bean, postData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or parse failure shows a toast built from an empty message;
                        // the popup stays open for another try.
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Only the "sn_trade" action is handled; any other action leaves the reply unused. Code 0
     * counts as success, and every other code shows the server's msg in a toast with the popup
     * left open.
     */
    private void getGoodsDetails(MachineBindBean bean, String type) {
        if (type.equals("sn_trade")) {// 机具划拨
            if (bean.getCode() == 0) {
                UIHelper.showCommonSucceedDialog((Activity) mContext, "划拨成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object data) {
                        // The event is posted before the popup closes, so EventBus subscribers
                        // learn of the transfer even though this popup is going away.
                        EventBus.getDefault().post(new BindSnSuccessEvent());
                        dismiss();
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }
}
