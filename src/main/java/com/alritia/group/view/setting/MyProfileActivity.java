/*
 * Shows a static about screen whose only action is the back icon, which closes it.
 */
package com.alritia.group.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseActivity;

public class MyProfileActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    /**
     * Lets callers open the screen with an explicit intent, without building it themselves.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Binding runs here, before the title is set, because mTvTopTitle stays null until bind
        // fills it.
        ButterKnife.bind(this);
        mTvTopTitle.setText("关于示例应用");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
