/*
 * Declares view, presenter and model roles for an upload screen. Each presenter request has a
 * model counterpart with the same arguments, and the model versions return a Flowable<RespBean>.
 * The view receives a RespBean together with a tag string.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public interface IActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        /**
         * Takes the same six strings as getZmrInfo plus one OkHttp multipart body part.
         */
        void getZmrInfo2(String url, String uid, String token, String tag, String dateStr,String method, MultipartBody.Part part);
    }

    interface IPoetryModel {
        Flowable<RespBean> getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        Flowable<RespBean> getZmrInfo2(String url, String uid, String token, String tag, String dateStr,String method, MultipartBody.Part part);
    }
}
