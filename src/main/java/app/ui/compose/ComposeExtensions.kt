/*
 * Compose helpers that host a modal bottom sheet inside a view hierarchy, swap animated content
 * for static content, and read view and density metrics. BottomSheetWrapper holds a showSheet
 * flag, and the sheet is composed only while that flag is true. Every dismiss route calls
 * hideSheet, which launches a hide effect in the composition's coroutine scope and then runs a
 * completion callback built from the same sheet state, views and flag. The remaining functions
 * stand alone and share no state.
 */
package app.ui.compose

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.dispatch.ScreenLambdas
import androidx.compose.foundation.layout.WindowInsets
import http.support.HttpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetWrapper(parentView: ViewGroup, ourView: ComposeView?, galleryRedirect: Boolean, content: @Composable ColumnScope.() -> Unit) {
    // This scope is tied to the composition, so coroutines started through hideSheet are cancelled
    // when this wrapper leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // State to track if the sheet is visible
    val showSheet = remember { mutableStateOf(false) }

    // Remember the sheet state
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // With galleryRedirect, only the top corners are rounded to 8dp and the bottom corners stay
    // square. Otherwise the theme's large shape is used.
    val shape = if (galleryRedirect) RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp) else MaterialTheme.shapes.large

    if (showSheet.value) {
        // Add callback to detect when the sheet is being dismissed
        ModalBottomSheet(
            onDismissRequest = remember(coroutineScope, sheetState, parentView, ourView) {
                { hideSheet(coroutineScope, sheetState, parentView, ourView, {}, showSheet) }
            },
            sheetState = sheetState,
            shape = shape,
            containerColor = Color.White,
            dragHandle = null,
            contentWindowInsets = ModeComposable(galleryRedirect, 0) as @Composable () -> WindowInsets,
        ) {
            with(BottomSheetWrapperContent({ _ -> content() }, coroutineScope, sheetState, parentView, ourView!!, showSheet)) { Content() }
        }
    }

    // Handle back button
    BackHandler(
        enabled = false,
        onBack = remember(coroutineScope, sheetState, parentView, ourView) {
            { hideSheet(coroutineScope, sheetState, parentView, ourView, {}, showSheet) }
        }
    )

    StateWatchEffect(coroutineScope, showSheet)
}

@OptIn(ExperimentalMaterial3Api::class)
fun hideSheet(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    parentView: ViewGroup?,
    ourView: ComposeView?,
    onDismiss: (() -> Unit)?,
    showSheet: MutableState<Boolean>
) {
    // The hide effect runs in its own coroutine. invokeOnCompletion then fires when that coroutine
    // ends, either normally with a null Throwable or through cancellation with a non-null one, so
    // the completion callback runs in both cases.
    coroutineScope
        .launch {
            SheetHideEffect(sheetState, this)
        }
        .invokeOnCompletion(ScreenLambdas(sheetState, parentView, ourView, onDismiss, showSheet, 2) as (Throwable?) -> Unit)
}

/**
 * A wrapper around AnimatedContent that shows [alternativeContent] instead when animations are skipped.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun optionalAnimatedContent(
    targetState: Any?,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
    contentAlignment: Alignment = Alignment.TopStart,
    alternativeContent: @Composable (Any?) -> Unit,
    content: @Composable AnimatedContentScope.(Any?) -> Unit,
    skipAnimation: Boolean = false
) {
    // HttpUtils.debugEnabled also forces the static path, even when skipAnimation is false.
    val shouldSkipAnimation = skipAnimation || HttpUtils.debugEnabled
    if (shouldSkipAnimation) {
        alternativeContent(targetState)
    } else {
        AnimatedContent(
            targetState = targetState,
            modifier = modifier,
            transitionSpec = transitionSpec,
            contentAlignment = contentAlignment,
            label = "",
            content = content
        )
    }
}

@Composable
fun optionalCrossfade(
    targetState: Int?,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    alternativeContent: @Composable (Int?) -> Unit,
    content: @Composable (Int?) -> Unit
) {
    alternativeContent(targetState)
}

fun View.isKeyboardVisible(): Boolean {
    val rect = Rect()
    // getWindowVisibleDisplayFrame fills rect with the part of the window still visible. An
    // on-screen keyboard pulls rect.bottom upward.
    this.getWindowVisibleDisplayFrame(rect)
    val screenHeight = this.rootView.height
    val keypadHeight = screenHeight - rect.bottom
    // Example: with a 2000 px root, a visible bottom of 1200 leaves 800 px, which is above 300 and
    // returns true. A bottom of 1900 leaves only 100 px, so a bar that small is not counted as a
    // keyboard.
    return keypadHeight > screenHeight * 0.15 // Approx 15% of screen height as a threshold
}

@Composable
fun toSp(dp: Dp): TextUnit {
    // Dp to sp conversion divides by the density's fontScale. For example, 24.dp with a fontScale
    // of 1.5 gives 16.sp, so the text keeps its physical size when the user enlarges fonts.
    val density = LocalDensity.current
    return with(density) { dp.toSp() }
}
