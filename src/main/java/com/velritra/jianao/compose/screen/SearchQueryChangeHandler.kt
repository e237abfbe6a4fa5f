/*
 * Writes each new search string straight into the shared query state.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

private class SearchQueryChangeHandler(
    private val searchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
