/*
 * A zero-argument callback with an empty invoke; calling it changes nothing and returns Unit.
 */
package com.velritra.jianao.compose.screen

internal class MainScreenAction13() : Function0<Unit> {
  public override operator fun invoke() {
  }
}
