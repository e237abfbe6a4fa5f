/*
 * A zero-argument callback that sets the caller's shared Compose int state to tab index 1.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState

internal class MainScreenSelectTab2013(
  private val `$selectedTab`: MutableIntState,
) : Function0<Unit> {
  public override operator fun invoke() {
    action()
  }

  private fun action() {
    // This writes the same value as the callback in MainScreenSelectTab20115.
    `$selectedTab`.intValue = 1
  }
}
