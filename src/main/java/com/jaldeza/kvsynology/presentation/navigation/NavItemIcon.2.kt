package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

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
