package com.velritra.jianao.api.entity.req;

import java.util.List;

/**
 * A measurement result as uploaded (userMeasurementResult is this object as JSON): a title and
 * its entries, read back by key.
 */
public class WaitUploadMeatureReq {
    private String title;
    private List<Data> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /** One entry of a result, e.g. key "sbp", value "120", unit "mmHg". */
    public class Data {
        private String name;
        private String key;
        private String value;
        private String unit;
        private int sort;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
