/*
 * Decides at launch whether to show a first-use agreement dialog or go straight on to the next
 * screen. onCreate reads the "sp_splash_first" preference and shows the dialog until the user
 * agrees. Agreeing stores false, calls UMengUtils.init and continues to goHome, which picks
 * MainActivity when a token is stored and LoginActivity otherwise. isShowDialog carries across
 * onStop and onResume, so a dialog closed while the screen was hidden, for example when a link
 * opened another screen, is shown again on return.
 */
package com.alritia.group.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alritia.group.R;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.TextViewUtils;
import com.alritia.group.util.UMengUtils;
import com.alritia.group.view.login.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set when the dialog was closed without a choice and must be shown again on resume.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a launcher relaunch into an existing task is dropped, and any other intent
        // continues normally.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    //如果是从服务等后台恢复APP，关闭当前Activity
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        // Defaults to true, so a fresh install shows the dialog.
        boolean first = (boolean) SPUtils.getInstance().get("sp_splash_first", true);
        if (first) {
            showFirstDialog();
        } else {
            goHome();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShowDialog) {
            showFirstDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the screen is finishing, the user has already chosen, so nothing is marked for
        // reshowing.
        if (!this.isFinishing()) {
            isShowDialog = true;
            PromptManager.closeCustomDialog();
        }
    }

    private void showFirstDialog() {
        // Cleared first so onResume does not reopen the dialog unless a later stop sets the flag
        // again.
        isShowDialog = false;
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_first, null);
        TextView tv_desc = view2.findViewById(R.id.tv_desc);
        TextView tv_no = view2.findViewById(R.id.tv_no);
        TextView tv_yes = view2.findViewById(R.id.tv_yes);

        tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence content = TextViewUtils.getClickableHtml("亲爱的用户您好，为了更好保障您的合法权益，在使用示例应用前，辛苦您了解并同意<font color=#006837><a href='http://web.app-portal.example/txt.php?id=1'>《合作协议》</a></font>和<font color=#006837><a href='http://web.app-portal.example/txt.php?id=2'>《隐私保护政策》</a></font>。<br/>我们将严格按照上述协议与条款为您提供更好的服务。<br/>如您同意，请点击“同意并进入”开始使用我们的产品和服务。", new TextViewUtils.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                // Opening a link leaves this screen, so the dialog is marked to be shown again.
                isShowDialog = true;
                // Only the second link in the text gets the privacy title, and any other URL gets
                // the agreement title.
                String  title = TextUtils.equals("http://web.app-portal.example/txt.php?id=2",url) ? "示例应用隐私保护政策" : "示例应用合作协议";
                WebviewActivity.startActivity(SplashActivity.this,url,title);
            }
        });
        tv_desc.setText(content);

        tv_no.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                // Declining saves nothing, so the dialog appears again at the next launch.
                finish();
            }
        });
        tv_yes.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                SPUtils.getInstance().put("sp_splash_first",false);
                UMengUtils.init(getApplication());
                goHome();
            }
        });
        PromptManager.showCommonDialog(this, view2, false);
    }

    private void goHome() {
        String token = SPUtils.getInstance().getString("token", null);
        // Only a non-empty stored token leads to the main screen.
        if (EmptyUtils.isNotEmpty(token)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing removes the splash screen from the back stack.
        finish();
    }

}
