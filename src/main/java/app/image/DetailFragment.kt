/*
 * Shows a detail screen backed by a view model. The layout is inflated, its views are looked up
 * and checked, and they are packed into a binding that exists only while the view does. Once the
 * view is created, the view model's details and tags sources are joined with a pair creator and
 * observed for the view's lifetime. A separate menu-visibility source is observed when the options
 * menu is built. The binding is set in onCreateView and cleared in onDestroyView, so it may only
 * be read between those two calls.
 */
package app.image

import eu.sydania.lite.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy

import app.binding.DetailBinding
import app.observer.FragmentObserver
import app.location.parcel.FragmentStoreProvider
import app.work.PairOrEqualsFunction
import app.work.combine

public class DetailFragment : Fragment() {
    /**
     * Holds the views built in onCreateView. It is null before that call and again after
     * onDestroyView, so any reader has to handle null whenever no view exists.
     */
    public var binding: DetailBinding? = null;

    /**
     * Created lazily on first access, which happens in onCreateOptionsMenu or onViewCreated. The
     * store provider and factory passed here decide which store holds the instance and how it is
     * built.
     */
    private val viewModel: CheckoutState by createViewModelLazy(CheckoutState::class, FragmentStoreProvider(this, 23), ComponentFactory.PRIMARY);

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState);

        // Without this the framework never calls onCreateOptionsMenu for this fragment. The delete
        // item would then keep its state from the menu resource, and no menu observer would be
        // attached.
        setHasOptionsMenu(true);

        return;
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ): Unit {
        // The menu must already contain delete_item, because findItem gives null otherwise and
        // this call would throw. The item starts hidden before any menuVisible value is delivered.
        menu.findItem(R.id.delete_item).setVisible(false);
        // Uses the view lifecycle owner, so the observer is dropped when the view is destroyed.
        // Each rebuild of the menu then attaches one fresh observer instead of letting them pile
        // up on the fragment's longer lifecycle.
        viewModel.menuVisible.observe(getViewLifecycleOwner(), MenuVisibilityObserver(menu, 0));

        super.onCreateOptionsMenu(menu, inflater);

        return;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here would give the view a parent before that happens.
        val rootView: View = inflater.inflate(R.layout.fragment_note_detail, container, false);

        // Every required view is checked in turn; the first missing one aborts with its resource name.
        rootView.findViewById<Barrier>(R.id.barrier)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.barrier));
        rootView.findViewById<Barrier>(R.id.barrier2)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.barrier2));
        rootView.findViewById<Barrier>(R.id.barrier3)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.barrier3));
        rootView.findViewById<Barrier>(R.id.barrier4)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.barrier4));
        // Lookups whose result is not kept, like this one and the barriers above, only assert that
        // the view exists. Nothing else in this class uses them.
        rootView.findViewById<TextView>(2131361949)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361949));
        val group1: Group = rootView.findViewById(2131361950)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361950));
        val text1: TextView = rootView.findViewById(2131361951)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361951));
        val text2: TextView = rootView.findViewById(2131362050)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362050));
        val text3: TextView = rootView.findViewById(2131362234)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362234));
        rootView.findViewById<Guideline>(R.id.guideline)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.guideline));
        val text4: TextView = rootView.findViewById(2131362332)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362332));
        val text5: TextView = rootView.findViewById(2131362357)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362357));
        rootView.findViewById<TextView>(2131362358)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362358));
        val text6: TextView = rootView.findViewById(2131362359)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362359));
        rootView.findViewById<TextView>(2131362360)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362360));
        val text7: TextView = rootView.findViewById(2131362361)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362361));
        val text8: TextView = rootView.findViewById(2131362363)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362363));
        rootView.findViewById<TextView>(2131362364)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362364));
        val text9: TextView = rootView.findViewById(2131362365)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362365));
        rootView.findViewById<TextView>(2131362366)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362366));
        rootView.findViewById<TextView>(2131362467)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362467));
        val group2: Group = rootView.findViewById(2131362468)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362468));
        val text10: TextView = rootView.findViewById(2131362469)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362469));
        val text11: TextView = rootView.findViewById(2131362477)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362477));
        val group3: Group = rootView.findViewById(2131362540)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362540));
        rootView.findViewById<TextView>(2131362541)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362541));
        val text12: TextView = rootView.findViewById(2131362542)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362542));
        val text13: TextView = rootView.findViewById(2131362548)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362548));
        val text14: TextView = rootView.findViewById(2131362626)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131362626));

        // Arguments are positional: the root, then three groups and fourteen text views in the
        // order DetailBinding's constructor takes them. Swapping two views of the same type would
        // still compile but bind the wrong views. The cast throws ClassCastException if the
        // layout's root is not a ScrollView.
        binding = DetailBinding(
            rootView as ScrollView,
            group1,
            text1,
            text2,
            text3,
            text4,
            text5,
            text6,
            text7,
            text8,
            text9,
            group2,
            text10,
            text11,
            group3,
            text12,
            text13,
            text14
        );

        // The returned view becomes the fragment's view and is the one onViewCreated then
        // receives.
        return rootView;
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ): Unit {
        super.onViewCreated(view, savedInstanceState);

        val details = viewModel.details;
        val tags = viewModel.tags;

        // Observing with the view lifecycle owner means a recreated view gets exactly one new
        // observer and the old one stops with the old view. FragmentObserver is constructed with
        // this fragment.
        combine(details, tags, PairOrEqualsFunction.PAIR_CREATOR).observe(getViewLifecycleOwner(), FragmentObserver(this, 6));

        return;
    }

    override fun onDestroyView(): Unit {
        super.onDestroyView();

        // Drops the view references once the view is gone. The fragment object can outlive its
        // view, for example on the back stack, and would otherwise keep the old view tree in
        // memory.
        binding = null;

        return;
    }
}
