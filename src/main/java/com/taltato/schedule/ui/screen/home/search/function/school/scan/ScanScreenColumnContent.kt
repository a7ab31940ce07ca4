/*
 * Renders a scanned result as one list item and, for non-CAS results, a row of action buttons
 * picked by what the result text looks like. The buttons either read the shared resultText state
 * or set it to an empty string, and either change recomposes this column. The checks run in a
 * fixed order: web URL first, then Wi-Fi payload, then a plain-text fallback. Text that passes
 * both the URL and Wi-Fi checks therefore only gets the URL buttons.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.util.parse.isWifiContent
import com.taltato.schedule.logic.util.parse.parseWifiQrCode
import com.taltato.schedule.logic.util.sys.ClipBoardHelper
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.BottomTextButtonGroup
import com.taltato.schedule.ui.component.button.CardBottomButton
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.screen.home.search.function.my.webLab.isValidWebUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ScanScreenColumnContent(isCas:Boolean,scope: CoroutineScope,context: Context,resultText:MutableState<String>) {
    Column (
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The overline and leading slots take isCas as well as the text, so those helpers can
        // format CAS and ordinary results differently.
        TransplantListItem(
            headlineContent = { ScanResultHeadline() },
            overlineContent = {
                ScanResultTitle(isCas,resultText)
            },
            // only shown for CAS results
            supportingContent = if(isCas){
                { ScanResultTopContent(resultText) }
            }else null,
            leadingContent = { ScanResultSubtitle(isCas,resultText) },
        )
        // CAS results get no button row; only the list item above is drawn for them.
        if(!isCas){
            if(isValidWebUrl(resultText.value)){
                BottomTextButtonGroup(
                    listOf(
                        CardBottomButton(
                            text = "复制",
                            clickable = remember{{
                                // remember with no keys keeps one lambda for the life of this
                                // composable, but it reads resultText.value only when clicked, so
                                // it always copies the current text rather than the text at first
                                // composition.
                                ClipBoardHelper.copy(resultText.value)
                            }}
                        ),
                        CardBottomButton(
                            text = "打开链接",
                            clickable = remember(scope,context){{
                                // Opening the link is a suspend call, so it runs in the caller's
                                // scope; the lambda is keyed on scope and context so a new one is
                                // built if either changes.
                                scope.launch {
                                    ScanResultOpenLink(context,resultText)
                                }
                            }},
                            show = isValidWebUrl(resultText.value)
                        ),
                        CardBottomButton(
                            text = "隐藏",
                            clickable = remember{{
                                // Setting the text to an empty string clears the shared state, so
                                // the parent that owns resultText sees the change as well.
                                resultText.value = ""
                            }}
                        )
                    )
                )
            }else if(isWifiContent(resultText.value)){
                BottomTextButtonGroup(
                    listOf(
                        CardBottomButton(
                            text = "连接",
                            clickable = remember(context){{
                                // copy the Wi-Fi password, then let the user connect in system settings
                                val wifiInfo = parseWifiQrCode(resultText.value)
                                // If parsing returns null or the payload has no password, nothing
                                // is copied, but the Wi-Fi settings screen still opens.
                                wifiInfo?.password?.let { ClipBoardHelper.copy(it) }
                                Starter.startWlanSettings(context)
                            }}
                        ),
                        CardBottomButton(
                            text = "隐藏",
                            clickable = remember{{
                                resultText.value = ""
                            }}
                        )
                    )
                )
            }else{
                // Text that is neither a URL nor a Wi-Fi payload falls through to a copy-or-clear
                // pair with no open or connect action.
                BottomTextButtonGroup(
                    listOf(
                        CardBottomButton(
                            text = "复制",
                            clickable = remember{{
                                ClipBoardHelper.copy(resultText.value)
                            }}
                        ),
                        CardBottomButton(
                            text = "隐藏",
                            clickable = remember{{
                                resultText.value = ""
                            }}
                        )
                    )
                )
            }
        }
    }
}
