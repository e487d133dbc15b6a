/*
 * Builds six variants of a Material 3 centre-aligned top app bar that differ only in what sits
 * beside the title: a back arrow, a close icon, an info icon, a caller-supplied drawable, or
 * content produced by ToolbarBackTextAction. Every variant uses the same title styling (white,
 * 18sp medium sans-serif, one line with ellipsis, 20dp side padding), a 56dp height, 14dp top and
 * bottom window insets and the toolbarBackground container colour. The bars hold no state of their
 * own. Callers pass the title, any flags and the click lambdas, and each recomposition reflects
 * the values passed at that time. The file-level opt-in covers the experimental
 * CenterAlignedTopAppBar and TopAppBarDefaults APIs for every function here.
 */
@file:JvmName("ToolbarsKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package toolbar

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.toolbarBackground

/**
 * Тулбар с центрированным заголовком и кнопкой «назад».
 */
@Composable
public fun ToolbarCenteredTitleWithBack(
    titleText: String,
    onBackAction: () -> Unit
): Unit {
    // The title is limited to one line with an ellipsis, so a long titleText cannot wrap inside
    // the fixed 56dp bar. The window insets are given explicitly as 14dp top and bottom, so the
    // bar uses these fixed values in place of the insets it would otherwise take from
    // TopAppBarDefaults.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(onClick = onBackAction) {
                // The AutoMirrored arrow flips in right-to-left layouts, so it always points
                // toward the layout start. Tapping it does nothing but call onBackAction.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}

/**
 * Тулбар с центрированным заголовком и кнопкой действия справа, которая видна только при showAction.
 */
@Composable
public fun ToolbarCenteredTitleWithAction(
    titleText: String,
    icon: Int,
    showAction: Boolean,
    onAction: () -> Unit
): Unit {
    // There is no navigationIcon here, so the start slot is empty and only the optional action
    // occupies the end side of the centred title.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        actions = {
            if (showAction) {
                // When showAction is false, the button is not composed at all rather than
                // disabled. It then takes no space and cannot be clicked, and flipping the flag
                // adds or removes it on the next recomposition.
                IconButton(onClick = onAction) {
                    // icon is treated as a drawable resource id and loaded through
                    // painterResource. An id that does not resolve to a loadable resource throws
                    // when the bar is composed.
                    Icon(painter = painterResource(id = icon), contentDescription = null)
                }
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}

/**
 * Тулбар с центрированным заголовком, кнопкой «назад» и кнопкой информации справа.
 */
@Composable
public fun ToolbarCenteredTitleWithBackAndInfo(
    titleText: String,
    onInfoAction: () -> Unit,
    onBackAction: () -> Unit
): Unit {
    // Combines the back arrow with an info button that is always shown. The two callbacks are
    // separate, so info and back are handled independently.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(onClick = onBackAction) {
                // This is the same mirrored back arrow as in ToolbarCenteredTitleWithBack, and it
                // calls only onBackAction.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onInfoAction) {
                // Info uses the outlined icon set, while back and close use filled icons. Clicking
                // it calls only onInfoAction.
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}

/**
 * Тулбар с центрированным заголовком, кнопкой «назад» и кнопкой действия справа,
 * доступной только при showAction.
 */
@Composable
public fun ToolbarCenteredTitleWithBackAndActionText(
    titleText: String,
    icon: Int,
    showAction: Boolean,
    onAction: () -> Unit,
    onBackAction: () -> Unit
): Unit {
    // Unlike ToolbarCenteredTitleWithAction, showAction here keeps the action button in the layout
    // and only toggles enabled. The end slot therefore keeps its size when the flag changes. The
    // button is given a minimum width of 80dp, so content wider than a single icon has room.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(onClick = onBackAction) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(
                onClick = onAction,
                modifier = Modifier.wrapContentSize().widthIn(min = 80.dp),
                enabled = showAction
            ) {
                // The button content comes from ToolbarBackTextAction.fromStringRes, called with
                // the icon id and the same showAction flag. The returned value is invoked right
                // here inside the button's content, so it must be callable during composition.
                // Passing showAction lets that content follow the button's enabled state.
                ToolbarBackTextAction.fromStringRes(icon, showAction)()
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}

/**
 * Тулбар с центрированным заголовком и кнопкой «отмена» слева.
 */
@Composable
public fun ToolbarCenteredTitleWithCancel(
    titleText: String,
    onCancelAction: () -> Unit
): Unit {
    // The cancel button is padded 8dp from the start and fixed at 60dp wide, so it occupies 8 + 60
    // = 68dp of the start slot. Its footprint therefore differs from the default-size back button
    // used in the other variants.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(
                onClick = onCancelAction,
                modifier = Modifier.padding(start = 8.dp).width(60.dp).wrapContentHeight()
            ) {
                // Filled.Close is not auto-mirrored, so it looks the same in either layout
                // direction. Tapping it calls only onCancelAction.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}

/**
 * Тулбар с центрированным заголовком, кнопкой «отмена» слева и кнопкой информации справа.
 */
@Composable
public fun ToolbarCenteredTitleWithCancelAndInfo(
    titleText: String,
    onInfoAction: () -> Unit,
    onCancelAction: () -> Unit
): Unit {
    // This has the same 68dp start-side cancel button as ToolbarCenteredTitleWithCancel, plus an
    // info button at the end that is always visible. Each button calls only its own callback.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = titleText,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(
                onClick = onCancelAction,
                modifier = Modifier.padding(start = 8.dp).width(60.dp).wrapContentHeight()
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onInfoAction) {
                // This is the same outlined info icon as in ToolbarCenteredTitleWithBackAndInfo,
                // so both info variants match on the end side.
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 14.dp, bottom = 14.dp),
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = toolbarBackground,
            titleContentColor = Color.White
        )
    )
}
