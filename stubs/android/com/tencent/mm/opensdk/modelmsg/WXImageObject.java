// Stand-in for WXImageObject of the WeChat open SDK (com.tencent.mm.opensdk), which is not part of this build.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
