package com.taltato.schedule.ui.Activity.success.search.Search.Person

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.UIUtils.ScrollText

@Composable
private fun PersonItemsProgramContent(

    program: String?

) {

    // A null program renders nothing; otherwise the text is handed to ScrollText.
    if (program != null) {

        ScrollText(text = program)

    }

}
