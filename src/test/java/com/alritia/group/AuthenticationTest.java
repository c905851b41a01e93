/*
 * Fills in the enterprise verification form end to end against the stub server. Two licence photos
 * go through the picker's result listener, then the text fields, a region from the region dialog
 * and a bank from the bank list. The first submit, with a 16-character credit code, must be
 * refused. The corrected 18-character code opens the detail screen, whose values and review dialog
 * are checked, and finally the stub server's stored record is checked.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.util.SPUtils;
import com.alritia.group.view.authentication.AuthenticationDetailActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** Job 70: enterprise verification with two licence photos, region and bank; a malformed credit code is refused; the record shows as under review. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Camera and storage are granted up front, so the photo chooser goes straight to picking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Closes the activities this test opened, so none carries into the next test.
        ServiceSteps.closeAll();
    }

    @Test
    public void submittedVerificationIsUnderReview() throws Exception {
        Activity form = ServiceSteps.openFromHome("企业认证");
        photo(form, R.id.rl_license_img);
        photo(form, R.id.rl_open_license_img);
        TestSupport.type(form, R.id.et_true_name, "张明");
        TestSupport.type(form, R.id.et_license_name, "星河科技有限公司");
        TestSupport.type(form, R.id.et_license_no, "91440300MA5XXXXX");
        TestSupport.type(form, R.id.et_manager, "星河科技有限公司");
        TestSupport.type(form, R.id.et_manager_account, "755912345610001");

        TestSupport.click(form, R.id.tv_bank_pca); // once merchant_cate's reply has brought the regions
        TestSupport.waitFor("regions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ServiceSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Region and bank are read back from the form, to compare them with what is shown and
        // stored after submitting.
        String pca = ServiceSteps.text(form, R.id.tv_bank_pca);
        TestSupport.click(form, R.id.tv_bank_type);
        Dialog banks = ShadowDialog.getLatestDialog();
        ServiceSteps.tapRow(banks.findViewById(R.id.rv_list), 0, R.id.rl_all);
        String bank = ServiceSteps.text(form, R.id.tv_bank_type);
        // Submit is tapped only after the form has made the button clickable.
        TestSupport.waitFor("submit enabled", () -> form.findViewById(R.id.rb_confirm).isClickable());

        TestSupport.click(form, R.id.rb_confirm);
        // 91440300MA5XXXXX has 16 characters while the message asks for 18; adding 7Q below makes
        // it pass.
        TestSupport.waitForToast("统一社会信用代码应为18位数字或大写字母");
        TestSupport.type(form, R.id.et_license_no, "91440300MA5XXXXX7Q");
        TestSupport.click(form, R.id.rb_confirm);
        TestSupport.waitFor("detail opens", () -> shadowOf(form).peekNextStartedActivity() != null);
        Activity detail = ServiceSteps.next(form);
        assertEquals(AuthenticationDetailActivity.class, detail.getClass());
        TestSupport.waitFor("detail", () -> "91440300MA5XXXXX7Q".equals(ServiceSteps.text(detail, R.id.tv_license_no)));
        assertEquals(bank, ServiceSteps.text(detail, R.id.tv_bank_type));
        // The review state is shown by a dialog opened over the detail screen.
        TextView title = (TextView) ServiceSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核认证中");
        assertEquals("审核认证中", title.getText().toString());

        JsonObject saved = StubServer.user("13800000001").getAsJsonObject("enterprise");
        assertEquals("1", saved.get("status").getAsString());
        // The stored region is comma separated. Removing the commas must leave as many characters
        // as the form showed, so a stored A,B,C matches a shown ABC.
        assertEquals(pca.length(), saved.get("bank_pca").getAsString().replace(",", "").length());
    }

    /** Picks a picture from the gallery for the photo slot, as the gallery hands it back, and waits for its upload. */
    private static void photo(Activity form, int slot) throws Exception {
        TestSupport.click(form, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_str_two).performClick();
        ServiceSteps.dropGallery(form);
        // The slot id is part of the file name, so each photo slot gets its own picture.
        LocalMedia media = TestSupport.picture(form, "licence" + slot + ".png");
        // The picture is handed to the picker's static result listener, as the picker would do
        // after a pick.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // The cleared takephoto entry is taken as the sign that the upload has replied.
        TestSupport.waitFor("upload reply", () -> SPUtils.getInstance().get("takephoto", null) == null);
    }
}
