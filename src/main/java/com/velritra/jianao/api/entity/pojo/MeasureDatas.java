/*
 * Maps one row of a local table through the cn.vonce.sql annotations, with each column held as a
 * plain field that has its own accessor pair. Unlike most beans in this package it does not
 * implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.velritra.jianao.api.entity.pojo;

import java.util.Date;

import cn.vonce.sql.annotation.SqlId;
import cn.vonce.sql.annotation.SqlTable;

/**
 * A raw reading kept on the phone (table d_measure_data) until it is uploaded; readings of one
 * check share a unikey.
 */
@SqlTable("d_measure_data")
public class MeasureDatas {
    @SqlId
    private Long id;
    /**
     * Plain text; nothing here generates it or checks that readings of one check really share the
     * same value.
     */
    private String unikey;
    private String type;
    /**
     * The reading is stored as text, so a caller must parse it before doing arithmetic.
     */
    private String val;
    /**
     * This and the next four params are free string slots; this class gives them no fixed meaning.
     */
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    /**
     * A java.util.Date, which is mutable. The getter and setter pass the same object, so changing
     * it afterwards changes this row too.
     */
    private Date createtime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnikey() {
        return unikey;
    }

    public void setUnikey(String unikey) {
        this.unikey = unikey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}
