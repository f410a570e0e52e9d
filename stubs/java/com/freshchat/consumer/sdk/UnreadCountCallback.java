// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), not the real library.
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {

    void onResult(FreshchatCallbackStatus status, int count);
}
