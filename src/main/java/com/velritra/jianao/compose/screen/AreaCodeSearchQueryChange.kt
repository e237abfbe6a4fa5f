/*
 * Search field callback that writes each new query into shared state, so that readers of the state
 * recompose.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

private class AreaCodeSearchQueryChange(
    private val searchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        searchQuery.value = query
    }
}
