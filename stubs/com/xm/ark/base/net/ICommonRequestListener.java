/*
 * Stand-in for the ad SDK's request listener: the callback of a request, with its result or the failure message.
 */
package com.xm.ark.base.net;

public interface ICommonRequestListener<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
