// Stands in for MVPArms' com.jess.arms.mvp.IModel (not served).
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
