/*
 * Shows a three-part service report as column charts for one entity, identified by the id and cate
 * passed through arguments. lazyLoad shows a progress dialog and requests the report type held in
 * pos, which starts at 1. Each successful "service_report" response is drawn into the chart that
 * matches pos, and then the next type is requested until pos reaches 3. The three requests
 * therefore run strictly one after another, each one only after the previous one succeeds. The
 * first response also fills the total-money text. A failed response shows a toast and ends the
 * chain.
 */
package com.alritia.group.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alritia.group.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.alritia.group.AAChartCoreLib.AAChartCreator.AAChartView;
import com.alritia.group.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.alritia.group.AAChartCoreLib.AAOptionsModel.AALang;
import com.alritia.group.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.alritia.group.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.alritia.group.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.aacv_one)
    AAChartView aacvOne;
    @BindView(R.id.aacv_two)
    AAChartView aacvTwo;
    @BindView(R.id.aacv_three)
    AAChartView aacvThree;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * These default to empty strings until initView copies them from the arguments.
     */
    private String mCate = "";
    private String mId = "";

    /**
     * Puts cate and id into the fragment arguments, which Android restores when it re-creates the
     * fragment.
     */
    public static ServiceDetailFragment newInstance(String cate, String id) {
        ServiceDetailFragment fragment = new ServiceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // A fragment built without newInstance has null arguments, and this line would throw a
        // NullPointerException.
        mCate = getArguments().getString("cate", "");
        mId = getArguments().getString("id", "");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is shown only here; the chained requests made from getCommonInfo run without
        // showing it again.
        showProgressDialog();
        loadData("" + pos);
    }

    /**
     * Sends id, cate and the report type as a string, such as "2". getCommonInfo matches replies
     * on the same "service_report" action name.
     */
    private void loadData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("cate", mCate);
        map.put("type", type);
        NetworkUtils.postData(map, getPresenter(), "service_report", "Team");
    }


    // Report type currently being loaded (1..3), one chart per type
    int pos = 1;
    @Override
    public void getCommonInfo(String response, String type) {
        // The dialog is hidden on every callback, even one for another action type, before the
        // type check.
        hideProgressDialog();
        if (type.equals("service_report")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                


                // pos is still the index of the request that was just answered. For example, the
                // first reply arrives with pos 1, fills the total and aacvOne, and pos then
                // becomes 2.
                if (pos == 1) {
                    tvAllMoney.setText(BigDecimalUtils.format(bean.getSum_money()));
                    setData(aacvOne, bean.getList());
                } else if (pos == 2) {
                    setData(aacvTwo, bean.getList());
                } else if (pos == 3) {
                    setData(aacvThree, bean.getList());
                }

                // Stops chaining once the third chart is drawn; pos stays at 3 after that.
                if (pos < 3) {
                    pos += 1;
                    loadData("" + pos);
                }

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // When the server sends no message, an empty string is passed to the toast helper
                // instead.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Draws one single-colour column series from the list's money values, with the ymd values as
     * x-axis labels. Nothing is drawn when EmptyUtils reports the list empty.
     */
    public void setData(final AAChartView aachartView, List<CommonListInfoBean> list) {
        if (EmptyUtils.isNotEmpty(list)) {
            String[] content = new String[]{//颜色字符串配置
                    "#3876F6",
            };
    
            // Each money string is parsed as a double; a null or non-numeric value makes
            // parseDouble throw and aborts drawing this chart.
            Object[] data = new Object[list.size()];
            for (int i = 0; i < list.size(); i++) {
                data[i] = Double.parseDouble(list.get(i).getMoney());
            }
    
            AASeriesElement[] element = new AASeriesElement[]{
                    new AASeriesElement()
                            .name("Series")
                            .data(data)
                            .tooltip(new AATooltip()
                                    .valueSuffix(" ")),
            };
            // Labels share the index of the data array, so column i is labelled with item i's ymd
            // value.
            String[] categoriesArr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                categoriesArr[i] = list.get(i).getYmd();
            }

            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")
                    .title("")
                    .yAxisTitle("")
                    .colorsTheme(content)
                    .backgroundColor("#fafafa")
                    .legendEnabled(false)
                    .dataLabelsEnabled(true)
                    .dataLabelsStyle(new AAStyle()
                            .color("#555555")//颜色字符串设置
                            .fontSize(10f)
                            .fontWeight("thin")
                            .textOutline("0px 0px contrast")
                    )
                    .categories(categoriesArr)
                    .series(element);
            // Further styling is applied to the AAOptions built from the model, and it must be
            // done before the chart is drawn.
            AAOptions aaOptions = aaChartModel.aa_toAAOptions();
            // Sets "," as the thousands separator; for example, 12345 is shown as 12,345 in
            // labels.
            aaOptions.defaultOptions = new AALang()
                    .thousandsSep(",");
            aaOptions.tooltip
                    .borderColor("#57ad68");
            aaOptions.xAxis.lineColor("#F5F5F5")
                    .gridLineColor("#F5F5F5");

            aaOptions.yAxis.lineColor("#F5F5F5")
                    .gridLineColor("#F5F5F5");

            aaOptions.yAxis.labels.format = "{value:.,0f}";
            // A group padding of 0 lets each category's column span its full slot width.
            aaOptions.plotOptions.column.groupPadding = 0f;
            aachartView.aa_drawChartWithChartOptions(aaOptions);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_detail;
    }

    @Override
    public void onError(String error) {

    }


}
