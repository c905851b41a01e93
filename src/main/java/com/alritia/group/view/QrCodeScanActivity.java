/*
 * Lets a caller open a QR code scanner and get back the decoded text as an activity result. The
 * static startActivity passes a title extra and starts this screen with startActivityForResult.
 * onCreate shows that title and registers this activity as the scanner's delegate. The camera runs
 * from onStart to onStop. When a code is decoded, the text is returned under "SCAN_RESULT" with
 * RESULT_OK and the screen closes. The flashlight flag tracks the torch together with the icon's
 * selected state.
 */
package com.alritia.group.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alritia.group.R;
import com.alritia.group.util.StatusBarUtil;

public class QrCodeScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    @BindView(R.id.ivFlashlight)
    ImageView mIvFlashlight;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    private ZXingView mZXingView;
    /**
     * True while the torch is on. Kept in step with the flashlight icon's selected state, and
     * reset in onStop.
     */
    private boolean flashlight;

    /**
     * The caller reads the outcome in onActivityResult under the same requestCode. The
     * "SCAN_RESULT" extra is present only when the result code is RESULT_OK.
     */
    public static void startActivity(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, QrCodeScanActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_new);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(this);

        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            mTvTopTitle.setText(title);
        }
        // The scanner view is not bound by ButterKnife, so it is looked up by hand. Its delegate
        // must be set before onStart starts the camera, or decoded results would not reach
        // onScanQRCodeSuccess.
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        mIvFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips three things together: the torch, the icon's selected state and
                // the flag. The flag decides whether this tap opens or closes the torch.
                if (flashlight) {
                    mIvFlashlight.setSelected(false);
                    mZXingView.closeFlashlight();
                    flashlight = false;
                } else {
                    mIvFlashlight.setSelected(true);
                    mZXingView.openFlashlight();
                    flashlight = true;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened on every onStart and matched by stopCamera in onStop, so scanning
        // resumes when the screen returns from the background.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        // Resetting the flag and icon here means that, after the camera restarts, the next tap
        // opens the torch instead of trying to close it.
        flashlight = false;
        mIvFlashlight.setSelected(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner's own resources before the activity goes away.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        System.out.println("=============扫描结果为: " + result);
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Brightness changes are ignored; the torch changes only through the icon.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        mZXingView.getScanBoxView().setTipText("二维码扫描出错");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
