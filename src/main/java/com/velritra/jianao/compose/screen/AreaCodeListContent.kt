/*
 * Fills a LazyColumn with one clickable row per area code entry, showing the country name, the
 * English name when there is one, and "+code". A check icon marks each row whose areaCode equals
 * the selected entry's areaCode. Tapping a row only passes that entry to onAreaCodeSelected. The
 * class never changes the selection itself, so the caller must build it again with a new
 * selectedAreaCode to move the check mark.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities

/**
 * Invoked as the content lambda of a lazy list, so it runs again whenever the caller rebuilds it
 * with a new filtered list or selection.
 */
private class AreaCodeListContent(
    private val filteredList: List<PhoneAreaCodeEntities>,
    private val selectedAreaCode: PhoneAreaCodeEntities,
    private val onAreaCodeSelected: (PhoneAreaCodeEntities) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Items are keyed by position only, so each item looks up its entry by index in
        // filteredList.
        lazyColumn.items(count = filteredList.size) { index ->
            val entities = filteredList[index]
            // Matching is by areaCode alone, so two entries that share the same code both show the
            // check mark at once.
            val isSelected = entities.areaCode == selectedAreaCode.areaCode

            // SpaceBetween pushes the name group to the left edge and the code group to the right.
            // Clickable comes before padding, so the padded area is part of the touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaCodeSelected.invoke(entities) }
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // country is force-unwrapped, so an entry with a null country throws while
                    // this item is composed.
                    Text(
                        text = entities.country!!,
                        color = Color.Black,
                        fontSize = 14.sp,
                    )
                    // The English name appears only when it is non-null and non-empty. For
                    // example, countryEn "X" renders as " (X)" in smaller gray text.
                    if (!entities.countryEn.isNullOrEmpty()) {
                        Text(
                            text = " (${entities.countryEn})",
                            color = colorResource(id = R.color.new_text_gray),
                            fontSize = 12.sp,
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "+${entities.areaCode}",
                        color = colorResource(id = R.color.new_text_gray),
                        fontSize = 14.sp,
                    )

                    // The spacer is added only together with the icon, so on unselected rows the
                    // code sits flush at the right edge.
                    if (isSelected) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "已选择",
                            modifier = Modifier.size(20.dp),
                            tint = colorResource(id = R.color.new_theme_purple),
                        )
                    }
                }
            }

            // 分隔线
            if (index < filteredList.size - 1) {
                // A divider goes only between rows. With 3 entries, indices 0 and 1 get one and
                // index 2 does not, so there is no line after the last row.
                Divider(
                    color = colorResource(id = R.color.new_border_gray),
                    thickness = 0.5.dp,
                )
            }
        }
    }
}
