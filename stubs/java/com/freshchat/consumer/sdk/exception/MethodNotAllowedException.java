// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), not the real library.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
}
