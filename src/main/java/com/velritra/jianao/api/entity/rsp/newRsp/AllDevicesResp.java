/*
 * Holds a list of ProMapObjList entries behind one getter and setter; unlike the other responses
 * in this package it carries no error code.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.newPojo.ProMapObjList;

import java.util.List;

public class AllDevicesResp {
    List<ProMapObjList> proMapObjList;

    public List<ProMapObjList> getProMapObjList() {

        return proMapObjList;
    }

    public void setProMapObjList(List<ProMapObjList> proMapObjList) {
        this.proMapObjList = proMapObjList;
    }


}
