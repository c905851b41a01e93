/*
 * Shows a gesture-pattern screen that sets, checks or turns off a pattern stored in SPUtils under
 * "key_gesture_pwd", while "gesturelock_switch" records whether the lock is on. The integer extra
 * gesturelockclose picks the mode: 0 shows the avatar and login link, while 1 and 2 hide them and
 * change the prompt. onComplete compares each drawing with curPwd, which holds either the stored
 * pattern or the first drawing of a new one. The outcome is reported with setResult before the
 * screen finishes.
 */
package com.alritia.group.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;

/**
 * 手势密码页面
 */
public class GestureslockActivity extends AppCompatActivity {

    @BindView(R.id.iv_user_header)
    CircleImageView mIvUserHeader;
    @BindView(R.id.tv_gesture_content)
    TextView mTvGestureContent;
    @BindView(R.id.gesturelockview)
    GestureLockView mGesturelockview;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Mode read from the launching intent: 0 when the extra is absent, 1 for the "verify password"
     * prompt, 2 for the "draw gesture password" prompt.
     */
    private int gesturelockclose = 0;
    /**
     * 当前密码
     */
    private String curPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestureslock);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            gesturelockclose = getIntent().getIntExtra("gesturelockclose", 0);
            if (gesturelockclose != 0) {
                mIvUserHeader.setVisibility(View.INVISIBLE);
                mTvLogin.setVisibility(View.GONE);
            }
            if (gesturelockclose == 1) {
                mTvGestureContent.setText("验证密码");
            } else if (gesturelockclose == 2) {
                mTvGestureContent.setText("请绘制手势密码");
            }
        }
        // The avatar is loaded only when a non-empty image address is stored.
        String headerImg = SPUtils.getInstance().getString("user_header", "");
        if (EmptyUtils.isNotEmpty(headerImg)) {
            Glide.with(this).load(headerImg).into(mIvUserHeader);
        }
        // An empty value means no pattern is saved, so the first valid drawing starts setup
        // instead of unlocking.
        curPwd = SPUtils.getInstance().getString("key_gesture_pwd", "");
        mGesturelockview.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(String password) {

            }

            @Override
            public void onComplete(String password) {
                // An empty result is ignored and the drawing is not cleared.
                if (EmptyUtils.isEmpty(password)) {
                    return;
                }
                // Drawings shorter than 4 characters are rejected and cleared without touching
                // curPwd.
                if (password.length() < 4) {
                    ToastUtils.showCenterToast4Api("最少连接4个连续的点");
                    mGesturelockview.clearView();
                    return;
                }
                // During setup the first drawing is kept only in memory; nothing is saved until a
                // second drawing matches it.
                if (EmptyUtils.isEmpty(curPwd)) {
                    curPwd = password;
                    mTvGestureContent.setText("请再次绘制手势密码");
                    mGesturelockview.clearView();
                } else {
                    if (curPwd.equals(password)) {
                        // On a match, a switch that is off means setup is complete, so the pattern
                        // is saved and the switch turned on. A switch that is on turns the lock
                        // off in mode 1 and simply unlocks in the other modes.
                        Boolean isGesturelockSwitch = (Boolean) SPUtils.getInstance().get("gesturelock_switch", false);
                        if (!isGesturelockSwitch) {
                            SPUtils.getInstance().put("gesturelock_switch", true);
                            SPUtils.getInstance().putString("key_gesture_pwd", password);
                            ToastUtils.showCenterToast4Api("设置成功");
                            setResult(RESULT_OK);
                        } else {
                            if (gesturelockclose == 1) {
                                SPUtils.getInstance().put("gesturelock_switch", false);
                                SPUtils.getInstance().remove("key_gesture_pwd");
                                ToastUtils.showCenterToast4Api("手势解锁已关闭");
                                setResult(RESULT_OK);
                            } else {
                                ToastUtils.showCenterToast4Api("解锁成功");
                            }
                        }
                        // Every matching drawing ends the screen, whichever branch ran.
                        finish();
                    } else {
                        ToastUtils.showCenterToast4Api("密码不正确，请重新解锁");
                        // A mismatch keeps curPwd unchanged, so the next attempt is compared
                        // against the same pattern.
                        mGesturelockview.showErrorStatus(600);
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back leaves only in modes 1 and 2, reporting RESULT_CANCELED. In mode 0 the key does
        // nothing, so the user must draw the pattern or use the login link.
        if (gesturelockclose != 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        //跳转到登录页
        Intent orderIntent = new Intent(GestureslockActivity.this, LoginActivity.class);
        // Passes from=1 to the login screen, and finish removes the lock screen from the back
        // stack.
        orderIntent.putExtra("from", 1);
        GestureslockActivity.this.startActivity(orderIntent);
        finish();

    }
}
