/*
 * Renders the rows of the area code picker into a LazyColumn. The class is itself a LazyListScope
 * lambda, so a caller passes an instance as the list content. Each row shows the country, an
 * optional English name and the dialing code. Clicking a row hands that entry back through
 * onAreaCodeSelected. The caller owns the selected value and must supply a new instance for the
 * check mark to move.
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

private class AreaCodeList(
    private val filteredList: List<PhoneAreaCodeEntities>,
    private val selectedAreaCode: PhoneAreaCodeEntities,
    private val onAreaCodeSelected: (PhoneAreaCodeEntities) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // There is one item per entry, addressed by position. An empty filteredList emits no rows
        // at all, and the index is reused below to decide whether a divider follows the row.
        lazyColumn.items(filteredList.size) { index ->
            val areaCode = filteredList[index]
            // Selection is matched by dialing code, not by object identity, so every entry that
            // shares the selected code gets a check mark.
            val isSelected = areaCode.areaCode == selectedAreaCode.areaCode
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaCodeSelected(areaCode) }
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Country name, followed by the English name when present
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = areaCode.country,
                        color = Color.Black,
                        fontSize = 14.sp,
                    )
                    // Both null and empty English names skip the bracketed suffix, so no empty
                    // "()" is drawn.
                    if (!areaCode.countryEn.isNullOrEmpty()) {
                        Text(
                            text = " (${areaCode.countryEn})",
                            color = colorResource(id = R.color.new_text_gray),
                            fontSize = 12.sp,
                        )
                    }
                }
                // Dialing code, with a check mark on the selected entry
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "+${areaCode.areaCode}",
                        color = colorResource(id = R.color.new_text_gray),
                        fontSize = 14.sp,
                    )
                    // The spacer is emitted only together with the icon, so unselected rows keep
                    // the dialing code flush with the right edge.
                    if (isSelected) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "\u5df2\u9009\u62e9",
                            modifier = Modifier.size(20.dp),
                            tint = colorResource(id = R.color.new_theme_purple),
                        )
                    }
                }
            }
            // Dividers go only between rows: with three entries, indices 0 and 1 get one, and
            // index 2, the last, does not.
            if (index < filteredList.size - 1) {
                Divider(
                    color = colorResource(id = R.color.new_border_gray),
                    thickness = 0.5.dp,
                )
            }
        }
    }
}
