// Stands in for MVPArms' com.jess.arms.mvp.BaseModel (not served).
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * Empty in this stub; MVPArms' BaseModel clears mRepositoryManager here.
     */
    @Override
    public void onDestroy() {
    }
}
