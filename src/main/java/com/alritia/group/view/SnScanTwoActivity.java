/*
 * Runs a camera scanner that collects distinct scanned codes and returns them to the caller as a
 * string list. onCreate reads how many codes to collect, and onStart and onStop start and stop the
 * camera. Each result is shown in a confirm popup whose handler adds the code, updates the
 * progress tip, and then either resumes scanning or finishes with the list under the "scanlist"
 * extra. A count of zero or less ends after the first confirmed code. The flashlight flag is
 * shared between the toggle button and onStop.
 */
package com.alritia.group.view;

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

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.alritia.group.R;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.XPopUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SnScanTwoActivity extends AppCompatActivity implements QRCodeView.Delegate {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    @BindView(R.id.ivFlashlight)
    ImageView mIvFlashlight;
    private ZXingView mZXingView;

    private boolean flashlight;

    private int totalNum;//扫描的总个数,如果大于0表示返回结果，如果等于0返回单个结果
    /**
     * Holds the confirmed codes in scan order, with no duplicates.
     */
    private ArrayList<String> snCanList;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sn_scan);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_main));
        StatusBarUtil.setStatusBarLightMode(this, false);
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);


        snCanList = new ArrayList<>();
        // Defaults to 5 when the caller passes no "snNum" extra.
        totalNum = this.getIntent().getIntExtra("snNum", 5);

        //记录可以扫描的个数
        if (totalNum > 0) {
            //代表可以多次扫描，返回ID List
            mTvTopTitle.setText("分拣SN");
            // The tip shows the target and the progress, for example a target of 3 with none
            // collected yet.
            mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size() + ")");

        } else {
            mTvTopTitle.setText("扫码SN");
        }

        mIvFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flashlight flag tracks the torch through this toggle and onStop. It starts false,
                // with the torch taken as off.
                if (flashlight) {
                    mZXingView.closeFlashlight();
                    flashlight = false;
                } else {
                    mZXingView.openFlashlight();
                    flashlight = true;
                }
            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so returning to the screen restarts
        // scanning.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        // Stopping the camera turns the torch off, so the flag is reset and the next tap opens it
        // again.
        flashlight = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {

        new XPopUtils.Builder(this)
                .asConfirmSingle("", "扫描结果为：" + result, "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A duplicate code is not added, so the count stays the same and scanning
                        // resumes below.
                        if (!snCanList.contains(result)) {
                            snCanList.add(result);
                            if (totalNum > 0) {
                                mZXingView.getScanBoxView().setTipText("总分拣数量(" + totalNum + ")，已分拣（" + snCanList.size() + ")");

                            }
                        }
                        // Example: with totalNum 3, the first two distinct codes resume scanning
                        // and the third finishes. With totalNum 0, the first code gives size 1,
                        // which is not below 0, so the screen finishes at once.
                        if (snCanList.size() < totalNum) {
                            //扫描不够，继续扫描
                            mZXingView.startSpot();
                        } else {
                            Intent intent = new Intent();
                            // Returned with RESULT_OK. Leaving through onViewClicked sets no
                            // result, so the caller gets RESULT_CANCELED.
                            intent.putStringArrayListExtra("scanlist", snCanList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }).show();


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only the tip text changes, and the screen stays open.
        mZXingView.getScanBoxView().setTipText("SN扫描出错");
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * Returns the distinct entries in natural sorted order, so ["b","a","b"] becomes ["a","b"]. A
     * null element makes the TreeSet throw NullPointerException.
     */
    public static List<String> delRepeat(List<String> list) {
        Set set = new TreeSet(list);
        List<String> newList1 = new ArrayList(set);
        Set set2 = new LinkedHashSet(list);
        List<String> newList2 = new ArrayList(set2);
        return newList1;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
