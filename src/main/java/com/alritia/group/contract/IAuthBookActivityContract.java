/*
 * Offers two presenter requests that share the same six string arguments, and getZmrInfo2 also
 * carries an OkHttp multipart part. The only view callback takes a RespBean and a tag.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import okhttp3.MultipartBody;

public interface IAuthBookActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo2(String url, String uid, String token, String tag, String dateStr, String method, MultipartBody.Part part);
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
