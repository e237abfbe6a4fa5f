/*
 * Adds a list of SceneIndices entries to the base response under the name indices.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.SceneIndices;

import java.util.List;

public class SceneIndicesResp extends BaseCodeResp {
    private List<SceneIndices> indices;

    public List<SceneIndices> getIndices() {
        return indices;
    }

    public void setIndices(List<SceneIndices> indices) {
        this.indices = indices;
    }
}
