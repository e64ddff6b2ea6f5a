package com.rennelor.home.api;

/**
 * A reply that carries one object in data.
 */
public class BaseCallModel<T> extends CallModel {
    private T data;

    public T getData() {
        return data;
    }
}
