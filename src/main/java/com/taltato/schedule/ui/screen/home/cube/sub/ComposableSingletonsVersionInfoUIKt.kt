/*
 * Keeps one shared wrapper per composable body in a single object, so every read of a field
 * returns the same value. Each field passes a key, a false flag and a body object to
 * composableLambdaInstance. It then casts the result to the plain Composer-and-Int function type
 * that callers invoke.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit

/**
 * The casts from the returned wrapper to Function2 are unchecked, so the warning is silenced for
 * the whole object.
 */
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$VersionInfoUIKt`
{
	// Its key matches the one PackageIcon sends to traceEventStart, which ties this field to that
	// body.
	internal val packageIcon: Function2<Composer, Int, Unit> =
		composableLambdaInstance(416343871, false, PackageIcon) as Function2<Composer, Int, Unit>

	internal val `lambda$1642611779`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(1642611779, false, `ComposableSingletons$VersionInfoUIKt$lambda$1642611779$1`) as Function2<Composer, Int, Unit>

	internal val `lambda$1327523997`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(1327523997, false, `ComposableSingletons$VersionInfoUIKt$lambda$1327523997$1`) as Function2<Composer, Int, Unit>

	internal val `lambda$191629421`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(191629421, false, `ComposableSingletons$VersionInfoUIKt$lambda$191629421$1`) as Function2<Composer, Int, Unit>

	// Fields are built in declaration order when the object is first used, and none reads another.
	internal val `lambda$-112228114`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(-112228114, false, `ComposableSingletons$VersionInfoUIKt$2`) as Function2<Composer, Int, Unit>

	internal val `lambda$-1581392056`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(-1581392056, false, `ComposableSingletons$VersionInfoUIKt$3`) as Function2<Composer, Int, Unit>

	internal val `lambda$-1023800719`: Function2<Composer, Int, Unit> =
		composableLambdaInstance(-1023800719, false, `ComposableSingletons$VersionInfoUIKt$1`) as Function2<Composer, Int, Unit>
}
