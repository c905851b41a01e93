/*
 * Singleton model for the main-activity contract; its getZmrInfo passes all six fields unchanged
 * to an ApiService proxy from RetrofitManager, doing the same forwarding as PoetryModel.
 */
package com.alritia.group.model;

import com.alritia.group.contract.IMainActivityContract;
import com.alritia.group.entity.RespBean;
import com.alritia.group.iApiService.ApiService;
import com.alritia.group.util.RetrofitManager;

import io.reactivex.Flowable;

public class MessageActivityModel implements IMainActivityContract.IPoetryModel {

    private MessageActivityModel() {
    }

    /**
     * The nested holder defers creation until getInstance first loads it, so exactly one instance
     * exists.
     */
    private static class Inner {
        private static final MessageActivityModel instance = new MessageActivityModel();
    }

    public static MessageActivityModel getInstance() {
        return Inner.instance;
    }

    @Override
    public Flowable<RespBean> getZmrInfo(String app_id, String action, String m, String sig, String param, String token) {
        return RetrofitManager.getInstance().createRs(ApiService.class).getZmrInfo(app_id,action,m,sig,param,token);
    }

}
