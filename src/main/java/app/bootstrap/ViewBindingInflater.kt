/*
 * Acts as a no-argument callback with two jobs chosen by kind: kind 0 resumes a suspended
 * coroutine, and any other kind inflates the main activity layout and builds its binding. The
 * binding path looks up every required child by id, failing fast with the missing resource name.
 * It then hands the views positionally to the ActivityMainBinding constructor. Callers get Any
 * back and must cast it.
 */
package app.bootstrap

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import binding.ActivityMainBinding
import binding.TextInputBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.R
import kotlinx.coroutines.CancellableContinuation

class ViewBindingInflater(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects target to be a CancellableContinuation<Unit>; resuming it lets
                // the waiting coroutine continue, and Unit is returned as the result.
                val cont = target as CancellableContinuation<Unit>
                cont.resumeWith(Result.success(Unit))
                return Unit
            }
            else -> {
                // Any non-zero kind expects an AppCompatActivity as target; another type throws a
                // ClassCastException here.
                val activity = target as AppCompatActivity
                val inflater = activity.getLayoutInflater()
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, not attached to any parent.
                val root = inflater.inflate(R.layout.layout_activity_main, null, false)
                // Looks up a required child view; a missing one fails with its resource name.
                fun <T : View> requireView(id: Int): T =
                    ViewBindings.findChildViewById<T>(root, id)
                        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
                val btnAuthorize = requireView<TextView>(R.id.btnAuthorize)
                // The switch is searched for within the included layout, and a miss reports its id
                // through the included layout's resources.
                val includedInclude = requireView<View>(R.id.includedInclude)
                val includeSwitch = ViewBindings.findChildViewById<Switch>(includedInclude, R.id.switchToggle)
                    ?: throw NullPointerException("Missing required view with ID: " + includedInclude.resources.getResourceName(R.id.switchToggle))
                // The included root fills two positions of TextInputBinding, as its root and as
                // one inner layout.
                val includedLayout = includedInclude as LinearLayout
                val includeBinding = TextInputBinding(includedLayout, includeSwitch, includedLayout, 1)
                val compose = requireView<ComposeView>(R.id.compose)
                // The inflated root must be a DrawerLayout, and it is passed in two constructor
                // positions of the binding.
                val drawerLayout = root as DrawerLayout
                val linearLayout = requireView<LinearLayout>(R.id.linearLayout)
                val etTip = requireView<ComposeView>(R.id.etTip)
                val tvBaseAmount = requireView<TextView>(R.id.tvBaseAmount)
                val tvTip = requireView<TextView>(R.id.tvTip)
                val tvTotalValue = requireView<TextView>(R.id.tvTotalValue)
                val createResume = requireView<MaterialButton>(R.id.createResume)
                val button0 = requireView<Button>(R.id.button0)
                // The spacer is looked up only so that its absence fails; it is not kept in the
                // binding, and nestedScrollView below is treated the same way.
                requireView<Space>(R.id.cardSpace)
                val button9 = requireView<Button>(R.id.button9)
                val creditText2 = requireView<TextView>(R.id.creditText2)
                val button6 = requireView<TextView>(R.id.button6)
                val amountText = requireView<TextView>(R.id.amountText)
                val button2 = requireView<TextView>(R.id.button2)
                val button5 = requireView<TextView>(R.id.button5)
                val button8 = requireView<TextView>(R.id.button8)
                val btnCancel = requireView<MaterialButton>(R.id.btnCancel)
                val keypadNumberpad = requireView<FrameLayout>(R.id.keypadNumberpad)
                val button3 = requireView<TextView>(R.id.button3)
                val button1 = requireView<TextView>(R.id.button1)
                val button7 = requireView<MaterialButton>(R.id.button7)
                val money2 = requireView<TextView>(R.id.money2)
                val creditText3 = requireView<ProgressBar>(R.id.creditText3)
                val clearance = requireView<LinearLayout>(R.id.clearance)
                val checkout = requireView<TextView>(R.id.checkout)
                val clear2 = requireView<TextView>(R.id.clear2)
                val clear = requireView<ImageView>(R.id.clear)
                val tvMessage = requireView<TextView>(R.id.tvMessage)
                requireView<NestedScrollView>(R.id.nestedScrollView)
                val root1 = requireView<FrameLayout>(R.id.root)
                val toolbar = requireView<MaterialToolbar>(R.id.myToolbar)
                // Arguments are positional and must follow the ActivityMainBinding constructor
                // order. Lookups above run in sequence, so the first missing view is the one
                // reported.
                return ActivityMainBinding(drawerLayout, btnAuthorize, includeBinding, compose, drawerLayout, linearLayout, etTip, tvBaseAmount, tvTip, tvTotalValue, createResume, button0, button9, creditText2, button6, amountText, button2, button5, button8, btnCancel, keypadNumberpad, button3, button1, button7, money2, creditText3, clearance, checkout, clear2, clear, tvMessage, root1, toolbar)
            }
        }
    }
}
