/*
 * Shows one image fetched from the server: initViews sets the title, shows a progress dialog and
 * posts an empty request tagged "auth_book" through the presenter, and getZmrInfoSuccess hides the
 * dialog and, for that tag with code 0, loads the returned book URL into the image view with
 * Glide.
 */
package com.alritia.group.view.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IAuthBookActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.presenter.AuthBookActivityPresenter;
import com.alritia.group.util.NetworkUtils;

import java.util.HashMap;

public class AuthBookActivity extends BaseMvpActivity<AuthBookActivityPresenter> implements IAuthBookActivityContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.image_view)
    ImageView mImageView;

    @Override
    protected void initViews() {
        mTvTopTitle.setText("授权证明");
        showProgressDialog();
        // The tag string must match the one checked in getZmrInfoSuccess, or the response is
        // ignored.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "auth_book");
    }

    @Override
    protected AuthBookActivityPresenter createPresenter() {
        return AuthBookActivityPresenter.getInstance();
    }

    @Override
    public void getZmrInfoSuccess(RespBean info, String tag) {
        // The dialog is hidden before the tag and code checks, so a response with any tag or error
        // code still dismisses it.
        hideProgressDialog();
        if (tag.equals("auth_book")) {
            if (info.getCode() == 0) {
                Glide.with(this).load(info.getBook_url()).into(mImageView);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_book;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
