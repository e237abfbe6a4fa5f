/*
 * Empty abstract base class with no fields, constructors or methods.
 */
package com.velritra.jianao.utils;

public abstract class AbstractCacheBase {

}
