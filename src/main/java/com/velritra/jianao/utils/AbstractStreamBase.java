/*
 * Empty abstract base class whose only member is a no-argument constructor.
 */
package com.velritra.jianao.utils;

abstract public class AbstractStreamBase {

    public AbstractStreamBase(){

    }
}
