/*
 * Declares an empty abstract class with no members; it serves only as a type.
 */
package com.velritra.jianao.compose.service;

public abstract class ComposeServiceBase {
}
