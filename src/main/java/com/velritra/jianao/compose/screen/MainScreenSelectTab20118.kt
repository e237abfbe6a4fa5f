/*
 * A zero-argument callback that sets the caller's shared Compose int state to tab index 2.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState

internal class MainScreenSelectTab20118(
  private val `$selectedTab`: MutableIntState,
) : Function0<Unit> {
  public override operator fun invoke() {
    action()
  }

  private fun action() {
    // Readers of this state recompose after the write.
    `$selectedTab`.intValue = 2
  }
}
