/*
 * Draws a three-tab bottom bar whose selection lives in a caller-owned MutableIntState: 0 for the
 * left friends tab, 1 for the raised centre home button, 2 for the right mine tab. Each tap target
 * writes its index into that state. Every icon and label reads the same state while composing, so
 * any change recomposes the bar with new images and colours. The layout stacks a stretched
 * background image, a row of tabs and an oversized centre button drawn last, so the button sits on
 * top.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * Returns a composable lambda instead of being composable itself, so callers can pass it wherever
 * content is expected. The reads of selectedTab.intValue happen inside the lambda, so
 * recomposition is tied to wherever it is invoked.
 */
internal fun BottomTabBarContent(selectedTab: MutableIntState): @Composable () -> Unit {
    return {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The 16dp top padding lowers the bar image and leaves a band above it for the raised
            // button. FillBounds stretches the image to the full width and ignores its aspect
            // ratio.
            Image(
                painter = painterResource(id = R.mipmap.bg_home_bar_1),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillBounds
            )
            // The row is pinned to the bottom of the outer Box and lifted 16dp, so the tabs sit
            // over the lower part of the background image.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spacer weights 1, 2, 2, 1 split the width left after the three columns into
                // sixths. For example, 240dp left over gives 40, 80, 80 and 40dp, which keeps the
                // middle column centred.
                Spacer(modifier = Modifier.weight(1f))
                // Each tap target has its own interaction source and a null indication, so no
                // ripple shows. Because remember is keyed on selectedTab, the click lambda is
                // rebuilt only when a different state object is passed in. Tapping here selects
                // index 0.
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(selectedTab) { { selectedTab.intValue = 0 } }
                        )
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the _1 icon variant only while index 0 is selected.
                    Image(
                        painter = painterResource(
                            id = if (selectedTab.intValue == 0) R.mipmap.ic_qinyou_1
                            else R.mipmap.ic_qinyou
                        ),
                        contentDescription = "亲友",
                        modifier = Modifier.size(30.dp)
                    )
                    // The label is the theme purple while this tab is selected and gray otherwise.
                    Text(
                        text = stringResource(R.string.tabbar_friends_title),
                        fontSize = 12.sp,
                        color = if (selectedTab.intValue == 0) colorResource(id = R.color.new_theme_purple_light) else Color.Gray
                    )
                }
                Spacer(modifier = Modifier.weight(2f))
                // Empty tap area under the raised home button
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(selectedTab) { { selectedTab.intValue = 1 } }
                        )
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                }
                // This second weight-2 spacer mirrors the first and keeps the empty centre target
                // symmetric.
                Spacer(modifier = Modifier.weight(2f))
                // Selects index 2 and uses the same no-ripple click setup as the left tab.
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(selectedTab) { { selectedTab.intValue = 2 } }
                        )
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(
                            id = if (selectedTab.intValue == 2) R.mipmap.ic_wode_1
                            else R.mipmap.ic_wode
                        ),
                        contentDescription = "我的",
                        modifier = Modifier.size(30.dp)
                    )
                    Text(
                        text = stringResource(R.string.tabbar_mine_title),
                        fontSize = 12.sp,
                        color = if (selectedTab.intValue == 2) colorResource(id = R.color.new_theme_purple_light) else Color.Gray
                    )
                }
                // This trailing weight-1 spacer matches the leading one.
                Spacer(modifier = Modifier.weight(1f))
            }
            // The button is declared after the Row, so it draws above it. It is anchored top
            // centre and shifted 20dp up, which moves its placement without changing layout size.
            // Tapping its 110dp square selects index 1, the same index the hidden centre column
            // sets.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-20).dp)
                    .size(110.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(selectedTab) { { selectedTab.intValue = 1 } }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The image fills the button, and its resource is chosen by whether index 1 is
                // selected.
                Image(
                    painter = painterResource(
                        id = if (selectedTab.intValue == 1) R.mipmap.ic_home_btn
                        else R.mipmap.ic_home_btn_1
                    ),
                    contentDescription = "健康",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
