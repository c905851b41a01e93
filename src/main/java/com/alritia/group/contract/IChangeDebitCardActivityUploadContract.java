/*
 * Matches the upload contract but has no model role. getZmrInfo sends six strings, getZmrInfo2
 * sends the same plus an OkHttp multipart part, and the view callback takes a RespBean with a tag.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import okhttp3.MultipartBody;

public interface IChangeDebitCardActivityUploadContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        void getZmrInfo2(String url, String uid, String token, String tag, String dateStr, String method, MultipartBody.Part part);
    }
}
