package com.blizzard.tool.network.response;

/**
 * Stand-in for the maker's toolkit network callback.
 */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String message);
}
