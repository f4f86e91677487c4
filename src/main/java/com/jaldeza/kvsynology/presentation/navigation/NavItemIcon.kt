package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * Lambda factory that renders the [Icon] for a single navigation item inside the navigation drawer.
 * Chooses the selected or unselected icon of [Screen] based on [isSelected], and provides no
 * content description.
 */
internal val NavItemIcon: (Screen, Boolean) -> @Composable () -> Unit = { screen: Screen, isSelected: Boolean ->
    {
        // A null content description makes accessibility services skip the icon.
        Icon(
            imageVector = when {
                // Only the selected item gets selectedIcon; every other item gets unselectedIcon.
                isSelected -> screen.selectedIcon
                else -> screen.unselectedIcon
            },
            contentDescription = null,
        )
    }
}

@Composable
internal fun NavItemIcon(
    selected: Boolean,
    screen: Screen,
    strings: AppStrings,
) {
    Icon(
        imageVector = if (selected) screen.selectedIcon else screen.unselectedIcon,
        contentDescription = screen.getTitle(strings),
    )
}
