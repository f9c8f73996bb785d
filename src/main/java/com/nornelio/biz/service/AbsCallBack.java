/*
 * Callback contract reporting either a success result of type T or an error of type E.
 */
package com.nornelio.biz.service;

public interface AbsCallBack<T,E> {
    void onSuccess(T result);
    void onFail(E error);
}
