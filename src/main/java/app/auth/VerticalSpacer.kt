/*
 * Composable vertical spacers taking the height as Dp, Int or Float, each ending in the Dp
 * overload's Spacer, plus an object holding that spacer under another name and small string and
 * scope helpers.
 */
package app.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Empty vertical space of [height] between stacked items. */
@Composable
fun VerticalSpacer(height: Dp, modifier: Modifier = Modifier) = Spacer(modifier.height(height))

/**
 * An Int is read as dp, so 16 gives 16.dp.
 */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) = VerticalSpacer(height.dp, modifier)

@Composable
fun VerticalSpacer(height: Float, modifier: Modifier = Modifier) = VerticalSpacer(height.dp, modifier)

@Composable
fun Int.VerticalSpacer() = VerticalSpacer(this.dp)

/** The spacer under its other call name, and the small string and scope helpers kept beside it. */
object VerticalSpacer {
    @Composable
    fun spacer(spacing: Int, modifier: Modifier = Modifier) = VerticalSpacer(spacing.dp, modifier)

    // The scope's context is just this Job, so cancelling the job cancels the scope.
    fun scopeOf(job: Job): CoroutineScope = CoroutineScope(job)

    @JvmStatic
    fun concat(head: String, middle: String, tail: String): String = head + middle + tail

    // Returns all the builder holds, not only the appended part: a builder with "x" and (5, "s")
    // gives "x5s".
    @JvmStatic
    fun appendTail(value: Long, tail: String, builder: StringBuilder): String = builder.append(value).append(tail).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, tail: Char): String = builder.append(value).append(tail).toString()

    @JvmStatic
    fun nameOf(value: Any?): String = value.toString()
}
