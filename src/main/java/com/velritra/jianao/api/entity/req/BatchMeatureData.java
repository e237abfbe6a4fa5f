/*
 * Wraps a list of MeatureData records so that several measurements can be uploaded in one request.
 */
package com.velritra.jianao.api.entity.req;

import java.util.List;

//批量上传测量详细数据
public class BatchMeatureData {
    private List<MeatureData> list;

    public List<MeatureData> getList() {
        return list;
    }

    public void setList(List<MeatureData> list) {
        this.list = list;
    }
}
