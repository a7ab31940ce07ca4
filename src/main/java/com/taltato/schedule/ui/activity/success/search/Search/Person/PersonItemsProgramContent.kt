/*
 * Shows `program` in a ScrollText, and composes nothing when the text is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

import androidx.compose.runtime.Composable
import com.talvevo.common.ui.component.text.ScrollText

@Composable
private fun PersonItemsProgramContent(

    program: String?

) {

    if (program != null) {

        ScrollText(text = program)

    }

}
