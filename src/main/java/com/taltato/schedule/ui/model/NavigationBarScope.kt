/*
 * Content calls NavigationBarItem once per item; each call appends one entry, and the bar reads
 * the list in call order.
 */
package com.taltato.schedule.ui.model

/** Collects the items that a NavigationBar's content declares, in order. */
class NavigationBarScope {
    /**
     * The bar reads this list; it starts empty for each new scope.
     */
    internal val items = mutableListOf<NewNavigationBarItemData>()

    fun NavigationBarItem(
        selected: Boolean,
        onClick: () -> Unit,
        icon: NavigationBarIcon,
        label: String,
        route: String,
        iconType: IconType = IconType.STATIC,
        badge: (@androidx.compose.runtime.Composable () -> Unit) = {}
    ) {
        // The selected flag and click action are stored on the entry itself.
        items += NewNavigationBarItemData(icon, iconType, label, badge, route, selected, onClick)
    }
}
