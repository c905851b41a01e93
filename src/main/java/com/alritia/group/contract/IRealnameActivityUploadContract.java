/*
 * Has the same members as the debit card upload contract: a plain six-string request, a
 * getZmrInfo2 variant carrying an OkHttp multipart part, and a RespBean view callback with a tag.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import okhttp3.MultipartBody;

public interface IRealnameActivityUploadContract {

    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        void getZmrInfo2(String url, String uid, String token, String tag, String dateStr, String method, MultipartBody.Part part);
    }
}
