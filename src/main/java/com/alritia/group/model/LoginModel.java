/*
 * Singleton login model that forwards the form-encoded getZmrInfo request to an ApiService proxy
 * obtained from RetrofitManager, returning its Flowable for the caller to subscribe to.
 */
package com.alritia.group.model;

import com.alritia.group.contract.ILoginActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.iApiService.ApiService;
import com.alritia.group.util.RetrofitManager;

import io.reactivex.Flowable;

public class LoginModel implements ILoginActivityContract.IPoetryModel {
    private LoginModel() {
    }

    /**
     * Holder class: the JVM builds the instance once, on the first getInstance call, without
     * explicit locking.
     */
    private static class Inner {
        private static final LoginModel instance = new LoginModel();
    }

    public static LoginModel getInstance() {
        return Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo(app_id,action,m,sig,param,token);
    }

}
