/*
 * The view receives its reply as a plain String rather than a typed bean. The presenter offers the
 * six-string request and an upload variant, getZmrUploadPic, that adds an OkHttp multipart part.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;

import okhttp3.MultipartBody;

public interface ICommonContract {
    interface IPoetryView extends BaseView {
        void getCommonInfo(String data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        void getZmrUploadPic(String url, String uid, String token, String tag,String dateStr,String method, MultipartBody.Part part);
    }

}
