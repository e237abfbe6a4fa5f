/*
 * Declares one cache hook turning an Observable of User into an Observable of Object.
 */
package com.velritra.jianao.api;

import com.velritra.jianao.api.entity.pojo.User;

import io.reactivex.Observable;

public interface InfCache {
    Observable<Object> loginRsp(Observable<User> user);
}
