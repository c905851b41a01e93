/*
 * Singleton model for the upload contract, offering both the form-encoded getZmrInfo and the
 * multipart getZmrInfo2. Each call gets an ApiService proxy from RetrofitManager and forwards its
 * arguments unchanged, parsing the reply into RespBean.
 */
package com.alritia.group.model;

import com.alritia.group.contract.IActivityUploadContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.iApiService.ApiService;
import com.alritia.group.util.RetrofitManager;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public class UploadModel implements IActivityUploadContract.IPoetryModel {

    private UploadModel() {
    }

    /**
     * The holder is initialized on first getInstance call, yielding one shared instance.
     */
    private static class Inner {
        private static final UploadModel instance = new UploadModel();
    }

    public static UploadModel getInstance() {
        return Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo(app_id,action,m,sig,param,token);
    }

    /**
     * The file part is sent alongside the six text parts in one multipart POST.
     */
    @Override
    public Flowable<RespBean> getZmrInfo2(String app_id, String action, String m, String sig, String param, String token, MultipartBody.Part file) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo2(app_id,action,m,sig,param,token,file);
    }

}
