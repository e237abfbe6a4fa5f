/*
 * Adds a list of PhoneAreaCodeEntities items to the base response, stored and returned directly in
 * a field of the same name.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;

import java.util.List;

public class SmsAreaCodeResp extends BaseCodeResp {
    private List<PhoneAreaCodeEntities> phoneAreaCodeEntities;

    public List<PhoneAreaCodeEntities> getPhoneAreaCodeEntities() {
        return phoneAreaCodeEntities;
    }

    public void setPhoneAreaCodeEntities(List<PhoneAreaCodeEntities> phoneAreaCodeEntities) {
        this.phoneAreaCodeEntities = phoneAreaCodeEntities;
    }
}
