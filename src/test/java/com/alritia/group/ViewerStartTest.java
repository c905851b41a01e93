/*
 * Opens three home-menu entries through ServiceSteps and checks that each lands on the expected
 * screen class, with the two viewer screens also showing the entry's label as their top title.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alritia.group.view.PDFViewActivity;
import com.alritia.group.view.goods.EquipmentProcurementActivity;
import com.alritia.group.view.profit.ImgLookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The document and image viewers and the goods list open from their home menu entries. */
@RunWith(RobolectricTestRunner.class)
public class ViewerStartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void documentImageAndGoodsListOpenFromTheHomeMenu() throws Exception {
        Activity guide = ServiceSteps.openFromHome("售后服务指南");
        assertEquals(PDFViewActivity.class, guide.getClass());
        assertEquals("售后服务指南", ServiceSteps.text(guide, R.id.tv_top_title));
        // AssetManager.open throws IOException when the file is absent, so this line fails the
        // test unless the guide PDF is packaged in the app's assets; the stream is closed at once
        // because only its presence is checked.
        guide.getAssets().open("service-guide.pdf").close();

        Activity sample = ServiceSteps.openFromHome("发票开具示例");
        assertEquals(ImgLookActivity.class, sample.getClass());
        assertEquals("发票开具示例", ServiceSteps.text(sample, R.id.tv_top_title));

        assertEquals(EquipmentProcurementActivity.class, ServiceSteps.openFromHome("设备采购").getClass());
    }
}
