/*
 * Serializable bean for one area-code entry that can copy itself. clone builds a fresh object
 * field by field, and deepCopy applies clone to every element of a list. A caller can then change
 * the copied list without touching the original list.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A phone area code and its country.
 */
public class PhoneAreaCodeEntities implements Serializable {
    private String id;
    private String areaCode;
    private String continent;
    private String country;
    private String countryEn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    /**
     * Overrides Object.clone with a public method and a covariant return type. It never calls
     * super.clone, so the class needs no Cloneable and no CloneNotSupportedException can occur.
     */
    @Override
    public PhoneAreaCodeEntities clone() {
        PhoneAreaCodeEntities copy = new PhoneAreaCodeEntities();
        // Copies the references of five Strings. Strings are immutable, so sharing them still
        // leaves copy and original independent.
        copy.id = id;
        copy.areaCode = areaCode;
        copy.continent = continent;
        copy.country = country;
        copy.countryEn = countryEn;
        return copy;
    }

    /**
     * Returns a new ArrayList holding a clone of each element, in the same order.
     */
    public static List<PhoneAreaCodeEntities> deepCopy(List<PhoneAreaCodeEntities> list) {
        List<PhoneAreaCodeEntities> copy = new ArrayList<>();
        // A null list gives an empty list, never null. Elements themselves must be non-null, since
        // item.clone() is called on each one.
        if (list != null) {
            for (PhoneAreaCodeEntities item : list) {
                copy.add(item.clone());
            }
        }
        return copy;
    }

}
