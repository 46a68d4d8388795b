/*
 * Generic envelope for API answers: a status string, a message and a typed payload, each set
 * through its setter. isSuccess compares the status with "1", so a null or any other status counts
 * as failure, and data may be null in either case.
 */
package com.alsarex.brand.garromex.entity;

/**
 * The envelope of every API response: status "1" is success; "2" and "3" mean the login has
 * expired (LoginStateInterceptor); msg is the server's message and data the payload.
 */
public class BaseResponse<T> {

    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return "1".equals(status);
    }
}
