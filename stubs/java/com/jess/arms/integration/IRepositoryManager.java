// Stands in for MVPArms' com.jess.arms.integration.IRepositoryManager (not served).
package com.jess.arms.integration;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);
}
