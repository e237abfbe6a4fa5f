/*
 * Empty abstract base type with no members.
 */
package com.velritra.jianao.push;

public abstract class PushBase {
}
