// Stand-in for WXMediaMessage of the WeChat open SDK (com.tencent.mm.opensdk), which is not part of this build.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries (here: a picture). */
    public interface IMediaObject {
    }
}
