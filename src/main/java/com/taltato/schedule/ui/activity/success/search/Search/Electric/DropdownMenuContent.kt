/*
 * Emits the body of a dropdown menu as ten DropdownMenuItem entries in a fixed order. Each entry
 * pairs a label lambda from ComposableSingletons$ElectricUIKt with a click handler built over the
 * same two MutableState objects. SelectBuildingNumber6 through SelectBuildingNumber9, for example,
 * write their number into buildingsNumberDelegate and then set showitemDelegate to false. Each
 * handler is kept in the composer's slot table. It is rebuilt only when one of the two state
 * holders differs from the one recorded at the previous composition, or when nothing has been
 * stored yet.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState

/**
 * Holds only the two state objects that every handler below receives. Calling invoke again with
 * the same objects therefore reuses the remembered handlers instead of building new ones.
 */
class DropdownMenuContent(private val buildingsNumberDelegate: MutableState<String>, private val showitemDelegate: MutableState<Boolean>) :
    Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Called by the composition runtime with the enclosing ColumnScope, the active composer and a
     * changed bit mask. columnScope is never read, and the ten items go into whatever column the
     * caller is building.
     */
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed and 0x51) == 16) {
            // The bit test alone does not skip the body. skipToGroupEnd runs only when the
            // composer also reports that skipping is allowed; otherwise the body recomposes in
            // full.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Trace start and end sit behind the same check, so one start is matched by one end at the
        // bottom. The early return above happens before any start is emitted, which keeps the pair
        // balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(732848789, changed, -1, "com.taltato.schedule.ui.Activity.success.search.Search.Electric.EleUI.<anonymous>.<anonymous>.<anonymous> (ElectricUI.kt:236)")
        }
        // The label comes from a shared singleton lambda, so the same text content instance is
        // passed on every composition.
        val text1 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_6$app_release`()
        // Each marker start is closed by the marker end once the remembered value is settled.
        // Dropping either one unbalances the source information recorded by the composer.
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        // Both changed calls must run because each one also records its argument for the next
        // comparison. The Boolean `or` evaluates both sides, unlike `||`.
        val invalid1 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        // rememberedValue reads the next slot in order. The ten remember blocks must therefore
        // keep their order and count across compositions, or a handler would be read from another
        // item's slot.
        var onClick1 = composer.rememberedValue()
        // Example: on the first composition the slot holds Composer.Empty, so a new
        // SelectBuildingNumber1 is built and stored. On later passes with the same two state
        // objects, invalid1 is false and the stored instance is reused.
        if (invalid1 || onClick1 === Composer.Empty) {
            onClick1 = SelectBuildingNumber1(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick1)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        // The slot value comes back untyped, so it is cast to a no-argument function before
        // DropdownMenuItem receives it as the click action.
        AndroidMenu_androidKt.DropdownMenuItem(text1, onClick1 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        // The second entry repeats the same steps with its own label lambda and
        // SelectBuildingNumber2. Items appear in the menu in the order they are emitted.
        val text2 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_7$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid2 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick2 = composer.rememberedValue()
        if (invalid2 || onClick2 === Composer.Empty) {
            onClick2 = SelectBuildingNumber2(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick2)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text2, onClick2 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text3 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_8$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid3 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick3 = composer.rememberedValue()
        if (invalid3 || onClick3 === Composer.Empty) {
            onClick3 = SelectBuildingNumber3(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick3)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text3, onClick3 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text4 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_9$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid4 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick4 = composer.rememberedValue()
        if (invalid4 || onClick4 === Composer.Empty) {
            onClick4 = SelectBuildingNumber4(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick4)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text4, onClick4 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text5 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_10$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid5 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick5 = composer.rememberedValue()
        if (invalid5 || onClick5 === Composer.Empty) {
            onClick5 = SelectBuildingNumber5(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick5)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text5, onClick5 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text6 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_11$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid6 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick6 = composer.rememberedValue()
        if (invalid6 || onClick6 === Composer.Empty) {
            // When clicked, this entry's handler sets buildingsNumberDelegate to "6" and then
            // clears showitemDelegate.
            onClick6 = SelectBuildingNumber6(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick6)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text6, onClick6 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text7 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_12$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid7 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick7 = composer.rememberedValue()
        if (invalid7 || onClick7 === Composer.Empty) {
            onClick7 = SelectBuildingNumber7(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick7)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text7, onClick7 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text8 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_13$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid8 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick8 = composer.rememberedValue()
        if (invalid8 || onClick8 === Composer.Empty) {
            onClick8 = SelectBuildingNumber8(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick8)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text8, onClick8 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text9 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_14$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid9 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick9 = composer.rememberedValue()
        if (invalid9 || onClick9 === Composer.Empty) {
            // When clicked, this entry's handler stores "9" and then clears showitemDelegate.
            onClick9 = SelectBuildingNumber9(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick9)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text9, onClick9 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        val text10 = `ComposableSingletons$ElectricUIKt`.INSTANCE.`getLambda_15$app_release`()
        ComposerKt.sourceInformationMarkerStart(composer, 511388516, "CC(remember)P(1,2):Composables.kt#9igjgp")
        val invalid10 = composer.changed(buildingsNumberDelegate) or composer.changed(showitemDelegate)
        var onClick10 = composer.rememberedValue()
        if (invalid10 || onClick10 === Composer.Empty) {
            // This is the tenth and last remembered handler. A new entry needs its own remember
            // block and marker pair so the slot order stays consistent.
            onClick10 = SelectBuildingNumber10(buildingsNumberDelegate, showitemDelegate)
            composer.updateRememberedValue(onClick10)
        }
        ComposerKt.sourceInformationMarkerEnd(composer)
        AndroidMenu_androidKt.DropdownMenuItem(text10, onClick10 as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
        // Closes the trace section opened at the top, but only when tracing was active there.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
