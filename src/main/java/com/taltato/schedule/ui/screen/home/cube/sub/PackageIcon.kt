/*
 * Draws a single icon from the package_2 drawable as a composable body held by a shared wrapper
 * field. When the runtime says nothing changed, it skips drawing, and it brackets drawing with
 * trace events only while tracing is on.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import kotlin.Unit

internal object PackageIcon: Function2<Composer, Int, Unit> {
	override fun invoke(p1: Composer, p2: Int) {
		// Nothing changed since the last composition: reuse the previous group
		if ((p2 and 3) == 2 && p1.skipping) {
			p1.skipToGroupEnd()
			return
		}
		// The trace event carries this body's key and the incoming p2 flags, so it can be matched
		// to this body.
		if (isTraceInProgress()) {
			traceEventStart(
				416343871,
				p2,
				-1,
				"com.taltato.schedule.ui.screen.home.cube.sub.ComposableSingletons\$VersionInfoUIKt.lambda\$416343871.<anonymous> (VersionInfoUI.kt:165)"
			)
		}
		// The description is an empty string rather than null.
		Icon(
			painter = painterResource(R.drawable.package_2),
			contentDescription = ""
		)
		// The end event uses the same check as the start, so the two stay paired whenever tracing
		// is on for the whole call.
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
