/*
 * Turns the inflated transaction details layout into a FragmentTransactionDetailsBinding by
 * looking up each child view by id and casting it to its widget type. Views the binding treats as
 * optional are passed along even when null, while each required view is checked in a fixed nested
 * order; the first one missing ends the chain, and the id recorded for it becomes a resource name
 * in the thrown error. The class also carries function-reference metadata, so its companion binder
 * can be handed around as a plain (View) -> FragmentTransactionDetailsBinding function.
 */
package app.compose.lambdas

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.FragmentTransactionDetailsBinding
import com.google.android.material.button.MaterialButton
import eu.sydania.lite.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl keeps the arity, owner class, name, signature and flags that Kotlin
 * reflection reports for a function reference; the binding work itself happens only in invoke.
 */
class TransactionDetailsBindingReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {
    /**
     * Returning FragmentTransactionDetailsBinding narrows the Any? result of Function1, which is
     * allowed because return types are covariant and lets the companion's cast to a typed function
     * hold. The method either returns a full binding or throws; it never returns null. A layout
     * whose root is not a LinearLayout fails with ClassCastException at the final constructor
     * call, even after every lookup succeeds.
     */
    override fun invoke(p1: View): FragmentTransactionDetailsBinding {
        // Inlined FragmentTransactionDetailsBinding.bind(View view)
        val view = p1
        // ViewBindings.findChildViewById searches the views below the root, not the root itself,
        // and returns null when nothing matches. Each as X? cast keeps that null but throws
        // ClassCastException when a view exists under the id with another type. The lookups before
        // actionRow are optional: nulls are passed straight to the binding and nothing is checked.
        val accentFixture = ViewBindings.findChildViewById(view, R.id.accentFixture) as android.widget.TextView?
        // Looked up but not passed to the binding
        val adminRemarksText = ViewBindings.findChildViewById(view, R.id.adminRemarksText) as android.widget.TextView?
        val adminRemarksView = ViewBindings.findChildViewById(view, R.id.adminRemarksView) as ComposeView?
        val anchor = ViewBindings.findChildViewById(view, R.id.anchor) as Space?
        val bottomSpacer = ViewBindings.findChildViewById<View>(view, R.id.bottomSpacer)
        // cardId closes the optional group; from here on, lookups that set id first are required,
        // and those that do not remain optional even inside the chain.
        val cardId = ViewBindings.findChildViewById(view, R.id.cardId) as android.widget.TextView?

        // Id of the required view currently being looked up
        var id = R.id.actionRow
        // actionRow heads the required chain. If it is null, none of the nested blocks run and
        // control drops to the error at the end with id still equal to R.id.actionRow.
        val actionRow = ViewBindings.findChildViewById(view, R.id.actionRow) as LinearLayout?
        if (actionRow != null) {
            // Each required step first stores its id, then looks the view up and only nests deeper
            // when it was found. For example, with actionRow present but adminRemarksLabel absent,
            // id now holds R.id.adminRemarksLabel, the if below is skipped, and that id names the
            // error.
            id = R.id.adminRemarksLabel
            val adminRemarksLabel = ViewBindings.findChildViewById(view, R.id.adminRemarksLabel) as android.widget.TextView?
            if (adminRemarksLabel != null) {
                id = R.id.adminRemarksLabelCard
                // A view under this id that is not a CardView throws ClassCastException here, not
                // the missing-view error, because the cast runs before the null check.
                val adminRemarksLabelCard = ViewBindings.findChildViewById(view, R.id.adminRemarksLabelCard) as CardView?
                if (adminRemarksLabelCard != null) {
                    id = R.id.amount
                    val amount = ViewBindings.findChildViewById(view, R.id.amount) as android.widget.TextView?
                    if (amount != null) {
                        // amountLabel is fetched only after amount is found but does not update
                        // id, so its absence never triggers the error; a null value is passed
                        // as-is.
                        val amountLabel = ViewBindings.findChildViewById(view, R.id.amountLabel) as TextView?
                        id = R.id.cardRow
                        val cardRow = ViewBindings.findChildViewById(view, R.id.cardRow) as LinearLayout?
                        if (cardRow != null) {
                            id = R.id.cardTitle
                            // Like the other ComposeView slots timeText and
                            // walletTextContainerTextRound2, cardTitle must exist; the only
                            // optional ComposeView is adminRemarksView, looked up before the
                            // chain.
                            val cardTitle = ViewBindings.findChildViewById(view, R.id.cardTitle) as ComposeView?
                            if (cardTitle != null) {
                                id = R.id.cardTitleIcon
                                val cardTitleIcon = ViewBindings.findChildViewById(view, R.id.cardTitleIcon) as FrameLayout?
                                if (cardTitleIcon != null) {
                                    id = R.id.cardTitleRow
                                    // Each level nests inside the previous one, so this order
                                    // fixes which view the error names when several are missing:
                                    // the outermost absent one wins.
                                    val cardTitleRow = ViewBindings.findChildViewById(view, R.id.cardTitleRow) as LinearLayout?
                                    if (cardTitleRow != null) {
                                        id = R.id.cardTitleValueImg
                                        val cardTitleValueImg = ViewBindings.findChildViewById(view, R.id.cardTitleValueImg) as ImageView?
                                        if (cardTitleValueImg != null) {
                                            id = R.id.cardTitleValueImgBg
                                            val cardTitleValueImgBg = ViewBindings.findChildViewById(view, R.id.cardTitleValueImgBg) as FrameLayout?
                                            if (cardTitleValueImgBg != null) {
                                                id = R.id.cardTitleValueImgBg2
                                                // cardTitleValueImgBg and cardTitleValueImgBg2 use
                                                // different widget types, FrameLayout and
                                                // LinearLayout, so each id's cast must match its own
                                                // declaration in the layout.
                                                val cardTitleValueImgBg2 = ViewBindings.findChildViewById(view, R.id.cardTitleValueImgBg2) as LinearLayout?
                                                if (cardTitleValueImgBg2 != null) {
                                                    id = R.id.copyTransactionId
                                                    // copyTransactionId must be a MaterialButton or a
                                                    // subclass; any other view type under this id fails
                                                    // the cast instead of reaching the null check.
                                                    val copyTransactionId = ViewBindings.findChildViewById(view, R.id.copyTransactionId) as MaterialButton?
                                                    if (copyTransactionId != null) {
                                                        // timeContainer and timeContainerText are optional
                                                        // members fetched mid-chain: looked up only when
                                                        // every required view above is present, and passed
                                                        // even if null, since id is left unchanged.
                                                        val timeContainer = ViewBindings.findChildViewById(view, R.id.timeContainer) as LinearLayout?
                                                        val timeContainerText = ViewBindings.findChildViewById(view, R.id.timeContainerText) as android.widget.TextView?
                                                        id = R.id.transactionLabelValueImgBg
                                                        val transactionLabelValueImgBg = ViewBindings.findChildViewById(view, R.id.transactionLabelValueImgBg) as android.widget.TextView?
                                                        if (transactionLabelValueImgBg != null) {
                                                            id = R.id.transactionSourceText
                                                            val transactionSourceText = ViewBindings.findChildViewById(view, R.id.transactionSourceText) as android.widget.TextView?
                                                            if (transactionSourceText != null) {
                                                                id = R.id.timeRow
                                                                // timeRow is checked after transactionSourceText, so
                                                                // with both missing the error names
                                                                // transactionSourceText.
                                                                val timeRow = ViewBindings.findChildViewById(view, R.id.timeRow) as LinearLayout?
                                                                if (timeRow != null) {
                                                                    id = R.id.transactionContentGroup
                                                                    val transactionContentGroup = ViewBindings.findChildViewById(view, R.id.transactionContentGroup) as LinearLayout?
                                                                    if (transactionContentGroup != null) {
                                                                        id = R.id.transactionSourceValue
                                                                        val transactionSourceValue = ViewBindings.findChildViewById(view, R.id.transactionSourceValue) as LinearLayout?
                                                                        if (transactionSourceValue != null) {
                                                                            id = R.id.transactionLabelValue
                                                                            val transactionLabelValue = ViewBindings.findChildViewById(view, R.id.transactionLabelValue) as TextView?
                                                                            if (transactionLabelValue != null) {
                                                                                id = R.id.transactionSourceValueImg
                                                                                val transactionSourceValueImg = ViewBindings.findChildViewById(view, R.id.transactionSourceValueImg) as LinearLayout?
                                                                                if (transactionSourceValueImg != null) {
                                                                                    id = R.id.timeText
                                                                                    // timeText is the deepest required ComposeView; only
                                                                                    // after it is found are the three optional lookups
                                                                                    // below made, so a missing timeText also leaves them
                                                                                    // unqueried.
                                                                                    val timeText = ViewBindings.findChildViewById(view, R.id.timeText) as ComposeView?
                                                                                    if (timeText != null) {
                                                                                        // transactionsRecycler, walletTextContainer and
                                                                                        // walletTextContainerG are optional: three lookups
                                                                                        // with no id update, so any of them may reach the
                                                                                        // binding as null.
                                                                                        val transactionsRecycler = ViewBindings.findChildViewById(view, R.id.transactionsRecycler) as RecyclerView?
                                                                                        val walletTextContainer = ViewBindings.findChildViewById(view, R.id.walletTextContainer) as LinearLayout?
                                                                                        val walletTextContainerG = ViewBindings.findChildViewById(view, R.id.walletTextContainerG) as LinearLayout?
                                                                                        id = R.id.walletTextContainerGText
                                                                                        // walletTextContainerGText is required although
                                                                                        // walletTextContainerG, looked up just above, is
                                                                                        // optional; each id is checked on its own.
                                                                                        val walletTextContainerGText = ViewBindings.findChildViewById(view, R.id.walletTextContainerGText) as android.widget.TextView?
                                                                                        if (walletTextContainerGText != null) {
                                                                                            id = R.id.transactionLabelImg
                                                                                            // An ImageView subclass under this id passes the
                                                                                            // cast; any other type throws ClassCastException.
                                                                                            val transactionLabelImg = ViewBindings.findChildViewById(view, R.id.transactionLabelImg) as ImageView?
                                                                                            if (transactionLabelImg != null) {
                                                                                                id = R.id.walletTextContainerTextRound
                                                                                                val walletTextContainerTextRound = ViewBindings.findChildViewById(view, R.id.walletTextContainerTextRound) as LinearLayout?
                                                                                                if (walletTextContainerTextRound != null) {
                                                                                                    id = R.id.walletTextContainerTextRound2
                                                                                                    val walletTextContainerTextRound2 = ViewBindings.findChildViewById(view, R.id.walletTextContainerTextRound2) as ComposeView?
                                                                                                    if (walletTextContainerTextRound2 != null) {
                                                                                                        // walletTextContainerTextRound22 is the last
                                                                                                        // optional view; its null is passed through like the
                                                                                                        // others.
                                                                                                        val walletTextContainerTextRound22 = ViewBindings.findChildViewById(view, R.id.walletTextContainerTextRound22) as LinearLayout?
                                                                                                        id = R.id.walletTextContainerText
                                                                                                        val walletTextContainerText = ViewBindings.findChildViewById(view, R.id.walletTextContainerText) as android.widget.TextView?
                                                                                                        if (walletTextContainerText != null) {
                                                                                                            id = R.id.transactionLabelImgBg2
                                                                                                            // transactionLabelImgBg2 is the final required view;
                                                                                                            // only when it is found does the method return.
                                                                                                            val transactionLabelImgBg2 = ViewBindings.findChildViewById(view, R.id.transactionLabelImgBg2) as LinearLayout?
                                                                                                            if (transactionLabelImgBg2 != null) {
                                                                                                                // Arguments are positional and must follow the
                                                                                                                // binding constructor's parameter order: the root
                                                                                                                // first, then the optional views fetched before the
                                                                                                                // chain, then the chain's views in lookup order.
                                                                                                                // Swapping two arguments of the same type would
                                                                                                                // still compile but bind the wrong widgets.
                                                                                                                return FragmentTransactionDetailsBinding(
                                                                                                                    view as LinearLayout,
                                                                                                                    accentFixture,
                                                                                                                    adminRemarksView,
                                                                                                                    anchor,
                                                                                                                    bottomSpacer,
                                                                                                                    cardId,
                                                                                                                    actionRow,
                                                                                                                    adminRemarksLabel,
                                                                                                                    adminRemarksLabelCard,
                                                                                                                    amount,
                                                                                                                    amountLabel,
                                                                                                                    cardRow,
                                                                                                                    cardTitle,
                                                                                                                    cardTitleIcon,
                                                                                                                    cardTitleRow,
                                                                                                                    cardTitleValueImg,
                                                                                                                    cardTitleValueImgBg,
                                                                                                                    cardTitleValueImgBg2,
                                                                                                                    copyTransactionId,
                                                                                                                    timeContainer,
                                                                                                                    timeContainerText,
                                                                                                                    transactionLabelValueImgBg,
                                                                                                                    transactionSourceText,
                                                                                                                    timeRow,
                                                                                                                    transactionContentGroup,
                                                                                                                    transactionSourceValue,
                                                                                                                    transactionLabelValue,
                                                                                                                    transactionSourceValueImg,
                                                                                                                    timeText,
                                                                                                                    transactionsRecycler,
                                                                                                                    walletTextContainer,
                                                                                                                    walletTextContainerG,
                                                                                                                    walletTextContainerGText,
                                                                                                                    transactionLabelImg,
                                                                                                                    walletTextContainerTextRound,
                                                                                                                    walletTextContainerTextRound2,
                                                                                                                    walletTextContainerTextRound22,
                                                                                                                    walletTextContainerText,
                                                                                                                    transactionLabelImgBg2
                                                                                                                )
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, so id holds that view's id.
        // getResourceName returns the full package:type/entry form, so a missing amount gives a
        // message ending in id/amount after the package name.
        val resourceName = view.resources.getResourceName(id)
        // Thrown as java.lang.NullPointerException, so callers that catch a missing view see an
        // NPE rather than an IllegalStateException.
        throw java.lang.NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * binder is built once with arity 1, owner FragmentTransactionDetailsBinding, and the name
         * and JVM signature of its bind method. The cast to (View) ->
         * FragmentTransactionDetailsBinding succeeds because the class is a Function1 whose invoke
         * returns that type.
         */
        val binder: kotlin.Function1<android.view.View, FragmentTransactionDetailsBinding> =
            TransactionDetailsBindingReference(
                1,
                FragmentTransactionDetailsBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Leu/sydania/lite/databinding/FragmentTransactionDetailsBinding;",
                0
            ) as (View) -> FragmentTransactionDetailsBinding
    }
}
