/*
 * Acts as a drawWithCache block: it draws the content, then fills the bounds with the brush in
 * SrcAtop mode, so color lands only where content already drew.
 */
package app.ui.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

class BrushDrawLambda(val brush:Brush) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent {
            drawContent()
            drawRect(
                brush = brush,
                blendMode = BlendMode.SrcAtop
            )
        }
    }
}
