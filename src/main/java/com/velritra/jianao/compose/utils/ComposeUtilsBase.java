/*
 * Declares an empty abstract class with no members; it serves only as a type.
 */
package com.velritra.jianao.compose.utils;

public abstract class ComposeUtilsBase {
}
