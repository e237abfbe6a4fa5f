package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Index;
import java.util.List;

/**
 * The indices a card can be made for.
 */
public class IndexResp extends BaseCodeResp {
    private List<Index> indices;

    public List<Index> getIndices() {
        return indices;
    }

    public void setIndices(List<Index> indices) {
        this.indices = indices;
    }

}
