/*
 * Hosts a WalletDetailFragment for a type and date string under a title bar, passing the two
 * intent extras on to the fragment. A static weak reference to the newest instance lets the
 * fragment set the title text once its data arrives.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 钱包详情
 */
@Deprecated
public class WalletDetailActivity extends BaseActivity {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    /**
     * Weak, so the static field does not keep a finished activity alive; it always points at the
     * most recently created instance.
     */
    private static WeakReference<WalletDetailActivity> mActivityRef;

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);
        String type = getIntent().getStringExtra("type");
        String ymd = getIntent().getStringExtra("ymd");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace puts the fragment into fl_container, removing any fragment already there.
        transaction.replace(R.id.fl_container, WalletDetailFragment.newInstance(type, ymd));
        transaction.commit();
    }

    @Override
    protected void initPresenter() {
    }

    public static WalletDetailActivity getInstance() {
        // Returns null before any instance exists or after the referenced activity has been
        // collected, so callers must check it.
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context, String type, String ymd) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        // extras to intent
        intent.putExtra("type", type);
        intent.putExtra("ymd", ymd);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called by WalletDetailFragment with the title from each successful reply.
     */
    public void setData(String title) {
        mTvTopTitle.setText(title);
    }

}
