/*
 * Wraps a single T31 settings object for a request.
 */
package com.velritra.jianao.api.entity.req;

public class BusinessParams {
    private T31 T31;


    public T31 getT31() {
        return T31;
    }

    public void setT31(T31 t) {
        this.T31 = t;
    }
}
