/*
 * Serializable pair of a primitive int scene id, which reads 0 when unset, and a scene name that
 * stays null until set.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A scene of the health page.
 */
public class SceneIndices implements Serializable {
    private int sceneId;
    private String sceneName;

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

}
