/*
 * Shows a bottom sheet over a dimmed full-screen scrim for editing a followed user's remark name
 * and relation. The text state is local, seeded from userFollows and reset when userFollowId
 * changes. Focusing the relation field opens a list of preset relations, and picking one fills the
 * field and closes the list. Save hands both current strings to onSave, while the caller controls
 * visibility through showSheet, the busy state through isLoading and the error line through
 * errorMsg; tapping the scrim or the close glyph calls onDismiss.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/**
 * Stateless towards the caller: nothing is written back into userFollows, and edits leave only
 * through onSave.
 */
@Composable
fun FollowUserSettingBottomSheet(
    userFollows: UserFollows,
    showSheet: Boolean,
    onDismiss: () -> Unit,
    onSave: (remark: String, relation: String) -> Unit,
    isLoading: Boolean = false,
    errorMsg: String? = null
) {
    // Returning before any remember call drops all local state while hidden, so reopening the
    // sheet reseeds both fields from userFollows and discards unsaved edits.
    if (!showSheet) return
    // zIndex lifts the overlay above sibling content, and the ripple-free clickable turns any tap
    // outside the card into a dismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(9999f)
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onDismiss()
            }
    ) {

        // Keyed on userFollowId, so showing a different user resets the text while recompositions
        // for the same user keep the edits; a null remarkName starts as an empty string.
        var remarkName by remember(userFollows.userFollowId) {
            mutableStateOf(userFollows.remarkName.orEmpty())
        }

        // Same keying as remarkName; a null relation starts as an empty string.
        var relation by remember(userFollows.userFollowId) {
            mutableStateOf(userFollows.relation.orEmpty())
        }

        // Not keyed on the user, since it only mirrors the relation field's focus and option taps.
        var expanded by remember { mutableStateOf(false) }

        // Eight fixed labels; choosing one stores the label text itself as the relation.
        val relationOptions = listOf("爷爷", "奶奶", "父亲", "母亲", "外公", "外婆", "朋友", "其他")

        // The empty click handler on the card consumes taps so they never reach the scrim's
        // onDismiss.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}

        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.friends_change_input_tiele),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Dismisses exactly as a scrim tap does, without saving.
                Text(
                    text = "✕",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            onDismiss()
                        },
                    color = Color.Gray,
                    fontSize = 16.sp
                )
            }

            Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Each change writes straight into remarkName, so the value given to onSave is
                // whatever is on screen.
                CustomInputField(
                    value = remarkName,
                    onValueChange = { remarkName = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.friends_change_input_remark_name_placeholder),
                    backgroundColor = Color(0xFFF5F6FA),
                    focusedBorderColor = colorResource(R.color.new_theme_purple_light),
                    borderRadius = 12.dp,
                    height = 40.dp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Focus drives the list: gaining focus sets expanded to true and losing it sets
                // false, while free typing still updates relation directly.
                CustomInputField(
                    value = relation,
                    onValueChange = { relation = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { expanded = it.hasFocus },
                    placeholder = stringResource(R.string.friends_change_input_relation_placeholder),
                    backgroundColor = Color(0xFFF5F6FA),
                    focusedBorderColor = colorResource(R.color.new_theme_purple_light),
                    borderRadius = 12.dp,
                    height = 40.dp,
                )

                // Reserves a fixed gap only while the list is hidden; when expanded, the animated
                // list takes this space instead.
                if (!expanded) {
                    Spacer(modifier = Modifier.height(250.dp))
                }

                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // Clip comes before padding, so the 16dp rounded corners cut the whole block
                    // including its vertical padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .padding(vertical = 8.dp)
                    ) {
                        // A tap sets relation and collapses the list even though the field may
                        // keep focus, so the list opens again only on a later focus change; the
                        // current choice is drawn in purple.
                        relationOptions.forEachIndexed { index, option ->
                            Text(
                                text = option,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        relation = option
                                        expanded = false
                                    }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                color = if (option == relation) colorResource(R.color.new_theme_purple) else Color.Black,
                                fontSize = 14.sp
                            )
                            // Dividers go only between rows: eight options give seven dividers and
                            // none after the last.
                            if (index < relationOptions.size - 1) {
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = Color(0xFFF5F5F5),
                                    thickness = 0.5.dp
                                )
                            }
                        }
                    }
                }

                // Null, empty or whitespace-only messages show nothing and add no spacing.
                if (!errorMsg.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = errorMsg,
                        color = Color.Red,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }

                // The caller reports the result and closes the sheet once the save succeeds.
                Button(
                    onClick = {
                        onSave(remarkName, relation)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.new_theme_purple_light)
                    )
                ) {
                    // While isLoading is true the button is disabled and shows a spinner, which
                    // blocks repeat onSave calls until the caller clears the flag.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        // The label appears only when not loading, so the button keeps one child
                        // at a time.
                        Text(text = stringResource(R.string.common_data_save), color = Color.White, fontSize = 16.sp)
                    }


                }
                // Bottom margin below the button inside the padded column.
                Spacer(modifier = Modifier.height(16.dp))
            }

        }

        }
}
