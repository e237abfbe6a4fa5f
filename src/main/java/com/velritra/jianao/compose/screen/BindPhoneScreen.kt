/*
 * Builds a phone-binding screen in Jetpack Compose: the user picks an area code, types a number,
 * requests an SMS code, types the code and submits. BindPhoneScreen owns all input state in
 * remembered Compose state and reads isLoading, message and areaCodeList from BindPhoneViewModel
 * as collected flows. User actions go the other way, as calls to getSmsAreaCode, sendSms and
 * bindPhone. The private AreaCodeDialog receives the list and the current selection, then reports
 * a pick or a dismissal back through callbacks, while the parent keeps ownership of
 * selectedAreaCode. The area code list is requested each time the selector is tapped, just before
 * the dialog is shown.
 */
package com.velritra.jianao.compose.screen

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.state.validatePhoneNumber
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.model.BindPhoneViewModel
import com.velritra.jianao.compose.screen.component.GradientButton
import kotlinx.coroutines.delay
import com.velritra.jianao.utils.AppContainer

/**
 * Both parameters are optional. With the defaults, the top-bar arrow calls an empty lambda and the
 * cancel button's activity?.finish() does nothing, so a caller must pass them for either control
 * to have any effect.
 */
@Composable
fun BindPhoneScreen(
    activity: ComponentActivity? = null,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // The repository and view model are kept with plain remember. They live only as long as this
    // composition and are built again if the screen leaves composition or the activity is
    // recreated, because remember does not survive a configuration change.
    val repository = remember { PubModel(AppContainer.repositoryManager(context)) }
    val viewModel = remember { BindPhoneViewModel(repository) }

    // The number and code fields also use plain remember, so their text is lost when the activity
    // is recreated.
    var mobileNumber by remember { mutableStateOf(TextFieldValue("")) }
    var verificationCode by remember { mutableStateOf(TextFieldValue("")) }
    // The language is read once, on first composition. A later language change does not alter the
    // default area code chosen below.
    val isChinese = remember { mutableStateOf(VelritraApplication.getInstance().language == "zh") }
    // The default selection depends on the language read above. With "zh" it is area code 86 and
    // the labels shown here. With any other value it is area code 1 with "United States". The id
    // is "1" in both cases.
    var selectedAreaCode by remember {
        mutableStateOf(PhoneAreaCodeEntities().apply {
            id = "1"
            areaCode = if (isChinese.value) "86" else "1"
            continent = if (isChinese.value) "亚洲" else "North America"
            country = if (isChinese.value) "中国" else "United States"
        })
    }
    var showAreaCodeDialog by remember { mutableStateOf(false) }
    var isCountingDown by remember { mutableStateOf(false) }
    // Starts at 60, which is the number of one-second ticks the send button stays disabled after a
    // request.
    var countDownSeconds by remember { mutableIntStateOf(60) }
    val isLoading by viewModel.isLoading.collectAsState()
    val message by viewModel.message.collectAsState()
    val areaCodeList by viewModel.areaCodeList.collectAsState()

    // The effect is keyed on the message text, so a new toast appears only when the text changes.
    // If the same text is emitted again while it is still held, no second toast is shown.
    // resetMessage runs after the toast so the view model can clear the value.
    message?.let { msg ->
        LaunchedEffect(msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            viewModel.resetMessage()
        }
    }

    // The effect restarts whenever isCountingDown flips. When it turns true, the loop shows 60, 59
    // and so on, taking one second per step. When the value hits 0, the effect clears the flag and
    // puts back 60 with no suspension in between, so the button label returns straight to its
    // text.
    LaunchedEffect(isCountingDown) {
        if (isCountingDown) {
            while (countDownSeconds > 0) {
                delay(1000)
                countDownSeconds--
            }
            // Setting the flag to false relaunches this effect. The new run does nothing because
            // the flag is now false, and the reset to 60 below still runs first, since no
            // suspension point comes before it.
            isCountingDown = false
            countDownSeconds = 60
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
                Text(
                    text = stringResource(R.string.login_bind_phone_nav_title),
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        backgroundColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            // 手机号标签
            Text(
                text = stringResource(R.string.login_bind_phone_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.new_border_gray),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .background(Color.White, RoundedCornerShape(16.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the area code part of the field is clickable. indication = null turns off
                // the ripple feedback.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 8.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The list is requested again on every tap, before the dialog becomes
                            // visible. The dialog shows a spinner for as long as areaCodeList is
                            // empty.
                            viewModel.getSmsAreaCode()
                            showAreaCodeDialog = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "+" + selectedAreaCode.areaCode,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        Icons.Default.KeyboardArrowDown,
                        contentDescription = "选择区号",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(R.color.new_text_gray)
                    )
                }
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(colorResource(R.color.new_border_gray))
                )
                // KeyboardType.Phone only picks the soft keyboard. It does not stop other
                // characters from being typed or pasted, so the send handler below checks the
                // text.
                TextField(
                    value = mobileNumber,
                    onValueChange = { mobileNumber = it },
                    modifier = Modifier
                        .weight(1f),
                    placeholder = { Text(stringResource(R.string.login_bind_phone_placeholder)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = colorResource(R.color.new_theme_purple)
                    )
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 验证码标签
            Text(
                text = stringResource(R.string.login_verification_code_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // KeyboardType.Number is only a keyboard hint, and the field sets no length limit
                // on the code.
                TextField(
                    value = verificationCode,
                    onValueChange = { verificationCode = it },
                    modifier = Modifier
                        .weight(1f)
                        .height(50.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.new_border_gray),
                            shape = RoundedCornerShape(16.dp)
                        ),
                    placeholder = { Text(stringResource(R.string.login_verification_code_placeholder)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = colorResource(R.color.new_theme_purple)
                    )
                )

                Spacer(modifier = Modifier.width(12.dp))

                // The countdown starts as soon as the code is requested, without waiting for its
                // result. The button is disabled until the countdown ends, so a new send is
                // possible only once per 60 s.
                GradientButton(
                    onClick = {
                        val phoneNumber = mobileNumber.text.trim()
                        if (phoneNumber.isEmpty()) {
                            // This runs when the trimmed number is empty. An input of only spaces
                            // counts as empty.
                            Toast.makeText(context, context.getString(R.string.login_phone_placeholder), Toast.LENGTH_SHORT).show()
                        } else if (!validatePhoneNumber(phoneNumber, selectedAreaCode.areaCode)) {
                            // The number is checked against the selected area code, so the same
                            // digits can pass for one region and fail for another.
                            Toast.makeText(context, context.getString(R.string.login_phone_correct_instruction), Toast.LENGTH_SHORT).show()
                        } else {
                            // Only a number that passed both checks reaches sendSms, together with
                            // the area code selected at that moment.
                            viewModel.sendSms(phoneNumber, selectedAreaCode.areaCode)
                            isCountingDown = true
                        }
                    },
                    modifier = Modifier
                        .height(50.dp)
                        .width(110.dp),
                    enabled = !isCountingDown,
                    shape = RoundedCornerShape(16.dp))
                {
                    // While counting, the label shows the remaining seconds instead of the button
                    // text.
                    if (isCountingDown) {
                        Text("$countDownSeconds")
                    } else {
                        Text(stringResource(R.string.login_get_verification_code))
                    }
                }
            }

            // The bind request passes the trimmed number and code. The area code is not passed
            // here, and this handler does no empty or format check before calling the view model.
            Spacer(modifier = Modifier.height(32.dp))

            //绑定按钮
            GradientButton(
                onClick = {
                    viewModel.bindPhone(mobileNumber.text.trim(), verificationCode.text.trim(), context) {
                        // The success callback starts MainActivity and then finishes every
                        // activity in this task's affinity. If the context is not an Activity, the
                        // safe cast skips the finish and only the new activity starts.
                        context.startActivity(Intent(context, MainActivity::class.java))
                        (context as? Activity)?.finishAffinity()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)) {
                // While isLoading is true, a spinner replaces the button label. The click handler
                // is still attached during this time.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White
                    )
                } else {
                    Text(stringResource(R.string.login_bind_phone_nav_title))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This closes the passed activity, which is separate from the onBack callback used by
            // the top-bar arrow.
            TextButton(
                onClick = {
                    activity?.finish()
                },
                modifier = Modifier.fillMaxWidth(),
                content = bindPhoneCancelButtonContent
            )
        }
    }
    //区号选择弹窗
    if (showAreaCodeDialog) {
        // The dialog is in composition only while the flag is set. Closing it drops its internal
        // search state.
        AreaCodeDialog(
            areaCodeList = areaCodeList,
            selectedAreaCode = selectedAreaCode,
            onAreaCodeSelected = {
                selectedAreaCode = it
                showAreaCodeDialog = false
            },
            onDismiss = { showAreaCodeDialog = false }
        )
    }
}

/**
 * Holds its own search query and derives the visible rows from it. The caller decides what a pick
 * or a dismissal does; in this screen both close the dialog.
 */
@Composable
private fun AreaCodeDialog(
    areaCodeList: List<PhoneAreaCodeEntities>,
    selectedAreaCode: PhoneAreaCodeEntities,
    onAreaCodeSelected: (PhoneAreaCodeEntities) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered inside the dialog, so the query starts empty each time the dialog opens.
    var searchQuery by remember { mutableStateOf("") }
    // The filtered list is recomputed only when the list or the query changes. An empty query
    // returns the whole list.
    val filteredList = remember(areaCodeList, searchQuery) {
        // Country and the optional English name match ignoring case, while the area code is a
        // plain substring match. For example, query "86" matches codes "86" and "886". The == true
        // check lets a null countryEn count as no match.
        if (searchQuery.isEmpty()) areaCodeList else areaCodeList.filter {
            it.country.contains(searchQuery, ignoreCase = true) ||
                    it.areaCode.contains(searchQuery) ||
                    it.countryEn?.contains(searchQuery, ignoreCase = true) == true
        }
    }
    // The confirm slot is empty, so the dialog closes only by picking a row, by the cancel button,
    // or by the dismiss request from back press or an outside tap.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss, content = bindPhoneCancelButtonContent)
        },
        title = {
            Text("选择区号")
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                //搜索框
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(49.dp),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = { Text("搜索") },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(R.color.new_border_gray),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = colorResource(R.color.new_theme_purple)
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The spinner depends on the unfiltered list. A search with no matches shows an
                // empty list, not the spinner.
                if (areaCodeList.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = colorResource(R.color.new_theme_purple)
                        )
                    }
                } else {
                    // The height is capped at 320 dp, so a long list scrolls inside the dialog
                    // instead of growing it.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 320.dp)
                    ) {
                        // Each row shows only the country name, not the area code, even though the
                        // search also matches codes.
                        items(filteredList) { entity ->
                            Text(text = entity.country,
                                modifier = Modifier.clickable {
                                    // In this screen the callback stores the entity as the new
                                    // selection and hides the dialog, which updates the "+" prefix
                                    // shown in the number field.
                                    onAreaCodeSelected(entity)
                                })
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(16.dp)
    )
}
