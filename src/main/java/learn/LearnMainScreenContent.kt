/*
 * Returns padded content for the Learn screen: an optional tab row above a pager built by
 * PagerPageContent, with a loading indicator driven by the ViewModel's add-devices loading state.
 * The saved tab index is read by the tab row and keys an effect that reruns TabScrollAnimation
 * against the pager state each time the index changes.
 */
package learn

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.emptystate.LoadingIndicator
import io.test.android.R
import io.test.android.data.model.BrineTroSectionItemType
import theme.TabRowContainerColor

/**
 * Содержимое экрана Learn: вкладки, пейджер страниц и индикатор загрузки.
 */
internal fun LearnMainScreenContent(
    showCourses: Boolean,
    learnViewModel: LearnViewModel,
    context: Context,
    pageCount: Int,
    contentMode: Int,
    navController: NavController,
    onSectionClick: (BrineTroSectionItemType, String) -> Unit,
    changedFlags: Int
): @Composable (PaddingValues) -> Unit = { padding ->
    run {
        // The pager reads pageCount through a lambda, which returns the value captured when this
        // content lambda was built.
        val pagerState = rememberPagerState { pageCount }
        // Вкладка по умолчанию: 1 — курсы, 0 — достижения
        val selectedTabIndex = rememberSaveable { mutableIntStateOf(if (showCourses) 1 else 0) }
        // This is collected with lifecycle awareness, so updates pause while the lifecycle is
        // below STARTED. A true value shows LoadingIndicator at the end of this content.
        val isLoading by learnViewModel.getAddDevicesLoading().collectAsStateWithLifecycle()

        LaunchedEffect(selectedTabIndex.intValue, TabScrollAnimation(pagerState, selectedTabIndex))

        // Order matters: index 0 is achievements and index 1 is courses, which matches the default
        // taken from showCourses.
        val tabTitles = listOf(
            context.getString(R.string.tab_title_achievements),
            context.getString(R.string.tab_title_courses)
        )
        // The effect is keyed on Unit, so FlowToastCollector starts once when this content enters
        // composition and is not restarted on recomposition.
        LaunchedEffect(Unit, FlowToastCollector(learnViewModel, context))

        Column(modifier = Modifier.padding(padding)) {
            // When the tabs are hidden, nothing in this function changes the selected index, so it
            // stays at the showCourses default.
            if (!learnViewModel.hideTabs) {
                TabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    modifier = Modifier.height(30.dp),
                    containerColor = TabRowContainerColor,
                    contentColor = Color.White,
                    divider = {},
                    tabs = TabItemsContent(tabTitles, selectedTabIndex)
                )
            }

            // Swiping is disabled, so the page changes only through the pager state.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().weight(1f),
                userScrollEnabled = false,
                pageContent = PagerPageContent(contentMode, navController, learnViewModel, onSectionClick, changedFlags)
            )
        }

        if (isLoading) {
            LoadingIndicator()
        }
    }
}
