/*
 * Serializable result envelope of code, message and payload; the constructor leaves data null.
 */
package com.dravonex.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

    public int code;
    public String message;
    public T data;

    public BaseBean(int code, String message){
        this.code=code;
        this.message=message;
    }
}
