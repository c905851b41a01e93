/*
 * Wraps the Retrofit ApiService interface in a singleton that itself implements ApiService, so
 * callers can invoke any endpoint on RetrofitHelper.getInstance(). Every method fetches
 * RetrofitManager's instance, asks createRs for an ApiService proxy and passes its arguments
 * through unchanged, returning that proxy's Flowable. All endpoints POST to index.php with the
 * same fields app_id, action, m, sig, param and token; they differ only in whether a file part is
 * attached and which bean the reply is parsed into. The bean comes from the method chosen, not
 * from action, so the reply for a given action must fit that bean.
 */
package com.alritia.group.model;

import com.alritia.group.entity.AddressBean;
import com.alritia.group.entity.ChoiceSnBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.entity.MyOrderListBean;
import com.alritia.group.entity.MyRepertoryListBean;
import com.alritia.group.entity.RepertoryDetailBean;
import com.alritia.group.entity.RepertoryInfoBean;
import com.alritia.group.entity.RepertoryListBean;
import com.alritia.group.entity.RepertorySortBean;
import com.alritia.group.entity.RespBean;
import com.alritia.group.entity.RespMineBean;
import com.alritia.group.entity.SnListBean;
import com.alritia.group.entity.SnSortDetailBean;
import com.alritia.group.entity.SortRecordBean;
import com.alritia.group.iApiService.ApiService;
import com.alritia.group.util.RetrofitManager;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

/**
 * api接口服务
 */
public class RetrofitHelper implements ApiService {

    /**
     * JVM class initialization creates the instance once, on first getInstance call; with no
     * constructor declared, a public default one also exists.
     */
    private static class Inner {
        private static final RetrofitHelper instance = new RetrofitHelper();
    }

    public static RetrofitHelper getInstance() {
        return Inner.instance;
    }

    /**
     * Form-encoded call whose reply is typed as String rather than a bean, leaving parsing to the
     * subscriber.
     */
    @Override
    public Flowable<String> getCommonInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getCommonInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Multipart call: each of the six fields becomes its own part and file is appended, with the
     * reply typed as String.
     */
    @Override
    public Flowable<String> getZmrUploadPic(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrUploadPic(app_id,action,m,sig,param,token,file);
    }

    /**
     * Same multipart shape as getZmrUploadPic, exposed as the general multipart call returning
     * String.
     */
    @Override
    public Flowable<String> getCommonMultipartInfo(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getCommonMultipartInfo(app_id,action,m,sig,param,token,file);
    }

    /**
     * Form-encoded request parsed into RespBean; LoginModel, PoetryModel, MessageActivityModel and
     * UploadModel forward the same call.
     */
    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo(app_id, action, m, sig, param, token);
    }

    /**
     * Same form fields as getZmrInfo, but the reply is parsed into RespMineBean.
     */
    @Override
    public Flowable<RespMineBean> getZmrMineInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrMineInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request whose reply is parsed into AddressBean.
     */
    @Override
    public Flowable<AddressBean> getAddressInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getAddressInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Multipart counterpart of getZmrInfo: the same fields plus a file part, parsed into RespBean.
     */
    @Override
    public Flowable<RespBean> getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo2(app_id,action,m,sig,param,token,file);
    }

    /**
     * Form-encoded request parsed into EquipmentBean.
     */
    @Override
    public Flowable<EquipmentBean> getEquipmentInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getEquipmentInfo(app_id,action,m,sig,param,token);
    }
    /**
     * Form-encoded request parsed into GoodsDetailsBean.
     */
    @Override
    public Flowable<GoodsDetailsBean> getGoodsDetails(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getGoodsDetails(app_id,action,m,sig,param,token);
    }
    
    /**
     * Form-encoded request parsed into RepertoryInfoBean.
     */
    @Override
    public Flowable<RepertoryInfoBean> getRepertoryInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getRepertoryInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into RepertoryListBean.
     */
    @Override
    public Flowable<RepertoryListBean> getRepertoryList(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getRepertoryList(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into SnListBean.
     */
    @Override
    public Flowable<SnListBean> getSnList(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getSnList(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into ChoiceSnBean.
     */
    @Override
    public Flowable<ChoiceSnBean> getChoiceBoxList(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getChoiceBoxList(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into SnSortDetailBean.
     */
    @Override
    public Flowable<SnSortDetailBean> getSnSortDetail(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getSnSortDetail(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into RepertoryDetailBean.
     */
    @Override
    public Flowable<RepertoryDetailBean> getRepertoryDetail(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getRepertoryDetail(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into RepertorySortBean.
     */
    @Override
    public Flowable<RepertorySortBean> getRepertorySorting(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getRepertorySorting(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into MyRepertoryListBean.
     */
    @Override
    public Flowable<MyRepertoryListBean> getMyRepertoryList(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getMyRepertoryList(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into MyOrderListBean.
     */
    @Override
    public Flowable<MyOrderListBean> getMyOrderList(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getMyOrderList(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request whose reply is parsed into the generic CommonBean.
     */
    @Override
    public Flowable<CommonBean> getMachineManageInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getMachineManageInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into SortRecordBean.
     */
    @Override
    public Flowable<SortRecordBean> getSortRecordInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getSortRecordInfo(app_id,action,m,sig,param,token);
    }

    /**
     * Form-encoded request parsed into MachineBindBean.
     */
    @Override
    public Flowable<MachineBindBean> getMachineBindInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getMachineBindInfo(app_id,action,m,sig,param,token);
    }

}
