package com.alritia.group.iApiService;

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

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * api接口服务
 */
public interface ApiService {
    /**
     * 通用请求
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RespBean> getZmrInfo(@Field("app_id") String app_id,
                                  @Field("action") String action,
                                  @Field("m") String m,
                                  @Field("sig") String sig,
                                  @Field("param") String param,
                                  @Field("token") String token);

    /**
     * 带文件的通用请求
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Multipart
    @POST("index.php")
    Flowable<RespBean> getZmrInfo2(@Part("app_id") String app_id,
                                   @Part("action") String action,
                                   @Part("m") String m,
                                   @Part("sig") String sig,
                                   @Part("param") String param,
                                   @Part("token") String token,
                                   @Part MultipartBody.Part file);

    /**
     * 我的信息
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RespMineBean> getZmrMineInfo(@Field("app_id") String app_id,
                                          @Field("action") String action,
                                          @Field("m") String m,
                                          @Field("sig") String sig,
                                          @Field("param") String param,
                                          @Field("token") String token);

    /**
     * 图片上传
     */
    @Multipart
    @POST("index.php")
    Flowable<String> getZmrUploadPic(@Part("app_id") String app_id,
                                     @Part("action") String action,
                                     @Part("m") String m,
                                     @Part("sig") String sig,
                                     @Part("param") String param,
                                     @Part("token") String token,
                                     @Part MultipartBody.Part file);

    /**
     * 收件人地址
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<AddressBean> getAddressInfo(@Field("app_id") String app_id,
                                         @Field("action") String action,
                                         @Field("m") String m,
                                         @Field("sig") String sig,
                                         @Field("param") String param,
                                         @Field("token") String token);

    /**
     * 设备信息
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<EquipmentBean> getEquipmentInfo(@Field("app_id") String app_id,
                                             @Field("action") String action,
                                             @Field("m") String m,
                                             @Field("sig") String sig,
                                             @Field("param") String param,
                                             @Field("token") String token);

    /**
     * 获取商品详情信息
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<GoodsDetailsBean> getGoodsDetails(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String param,
                                               @Field("token") String token);

    /**
     * 库存信息
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RepertoryInfoBean> getRepertoryInfo(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String param,
                                                 @Field("token") String token);


    /**
     * 库存列表
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RepertoryListBean> getRepertoryList(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String param,
                                                 @Field("token") String token);

    /**
     * 箱号列表
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<SnListBean> getSnList(@Field("app_id") String app_id,
                                   @Field("action") String action,
                                   @Field("m") String m,
                                   @Field("sig") String sig,
                                   @Field("param") String param,
                                   @Field("token") String token);


    /**
     * 选箱列表
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<ChoiceSnBean> getChoiceBoxList(@Field("app_id") String app_id,
                                            @Field("action") String action,
                                            @Field("m") String m,
                                            @Field("sig") String sig,
                                            @Field("param") String param,
                                            @Field("token") String token);


    /**
     * 箱子分拣详情
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<SnSortDetailBean> getSnSortDetail(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String param,
                                               @Field("token") String token);

    /**
     * 库存详情
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RepertoryDetailBean> getRepertoryDetail(@Field("app_id") String app_id,
                                                     @Field("action") String action,
                                                     @Field("m") String m,
                                                     @Field("sig") String sig,
                                                     @Field("param") String param,
                                                     @Field("token") String token);

    /**
     * 分拣设置
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<RepertorySortBean> getRepertorySorting(@Field("app_id") String app_id,
                                                    @Field("action") String action,
                                                    @Field("m") String m,
                                                    @Field("sig") String sig,
                                                    @Field("param") String param,
                                                    @Field("token") String token);


    /**
     * 我的库存列表
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<MyRepertoryListBean> getMyRepertoryList(@Field("app_id") String app_id,
                                                     @Field("action") String action,
                                                     @Field("m") String m,
                                                     @Field("sig") String sig,
                                                     @Field("param") String param,
                                                     @Field("token") String token);

    /**
     * 我的订单列表
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<MyOrderListBean> getMyOrderList(@Field("app_id") String app_id,
                                             @Field("action") String action,
                                             @Field("m") String m,
                                             @Field("sig") String sig,
                                             @Field("param") String param,
                                             @Field("token") String token);

    /**
     * 机器管理
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<CommonBean> getMachineManageInfo(@Field("app_id") String app_id,
                                              @Field("action") String action,
                                              @Field("m") String m,
                                              @Field("sig") String sig,
                                              @Field("param") String param,
                                              @Field("token") String token);

    /**
     * 分拣记录
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<SortRecordBean> getSortRecordInfo(@Field("app_id") String app_id,
                                               @Field("action") String action,
                                               @Field("m") String m,
                                               @Field("sig") String sig,
                                               @Field("param") String param,
                                               @Field("token") String token);

    /**
     * 机器绑定
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<MachineBindBean> getMachineBindInfo(@Field("app_id") String app_id,
                                                 @Field("action") String action,
                                                 @Field("m") String m,
                                                 @Field("sig") String sig,
                                                 @Field("param") String param,
                                                 @Field("token") String token);

    /**
     * 通用请求,返回原始字符串
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Headers(
            {"Content-Type:application/x-www-form-urlencoded; charset=utf-8"}
    )
    @FormUrlEncoded
    @POST("index.php")
    Flowable<String> getCommonInfo(@Field("app_id") String app_id,
                                   @Field("action") String action,
                                   @Field("m") String m,
                                   @Field("sig") String sig,
                                   @Field("param") String param,
                                   @Field("token") String token);

    /**
     * 带文件的通用请求,返回原始字符串
     *
     * @param app_id app应用ID
     * @param action 指令动作ID
     * @param m      模块ID
     * @param sig    sig
     * @param param  传参
     * @param token  使用token
     */
    @Multipart
    @POST("index.php")
    Flowable<String> getCommonMultipartInfo(@Part("app_id") String app_id,
                                            @Part("action") String action,
                                            @Part("m") String m,
                                            @Part("sig") String sig,
                                            @Part("param") String param,
                                            @Part("token") String token,
                                            @Part MultipartBody.Part file);


}
