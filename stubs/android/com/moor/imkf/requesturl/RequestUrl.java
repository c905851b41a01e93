// Stand-in for RequestUrl of the customer-service chat SDK (7moor): which of the service's servers
// the chat talks to. There is no chat service in this build, so the choice changes nothing.
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int Tencent_REQUEST = 1;

    public static void setRequestBasic(int requestBasic) {
    }
}
