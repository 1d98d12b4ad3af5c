/*
 * Shows a list of transaction tags with a confirm button and a skip button, driven by a
 * tag-selection view model. onViewCreated wires both buttons to TagsClickHandler and installs the
 * list adapter. render then pushes each view state into those views. Because render casts the
 * list's adapter, it must run only after onViewCreated has installed it.
 */
package app.location.parcel

import kotlin.Unit as x_2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tags.SelectTransactionTagsViewState
import app.tags.ui.SelectTransactionTagsAdapter
import binding.FragmentSelectTransactionTagsBinding
import util.viewBinding
import ui.fragment.BaseFragment

class SelectTransactionTagsFragment() :
  BaseFragment<x_2, SelectTransactionTagsViewState>(2131558482) {

  /**
   * The factory comes from invoking ViewModelFactoryLambda with selector 1 and casting the result.
   * That cast fails on first access to the view model if the result is not a
   * ViewModelProvider.Factory.
   */
  private val viewModel by viewModels<TagSelectionViewModel>(factoryProducer = { ViewModelFactoryLambda(this, 1)() as ViewModelProvider.Factory })
  private val binding by viewBinding(FragmentSelectTransactionTagsBinding::bind)
  /**
   * Being lazy, ViewModelFactoryLambda with selector 0 runs only when this value is first read,
   * not at construction.
   */
  internal val adapterLazy = lazy(ViewModelFactoryLambda(this, 0))

  override fun presenter(): TagSelectionViewModel {
    return viewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState); 
    
    // In TagsClickHandler, kind 0 logs the call-to-action event and keeps tags, and kind 1 logs
    // the skip event and skips them.
    binding.selectTransactionTagsCta.setOnClickListener { TagsClickHandler(viewModel, 0)() }; binding.selectTransactionTagsSkip.setOnClickListener { TagsClickHandler(
              viewModel,
              1
            )() }
            binding.selectTransactionTagsList.layoutManager = LinearLayoutManager(requireContext()); binding.selectTransactionTagsList.adapter = SelectTransactionTagsAdapter(ComposeScreenLambda(this, 0))
  }

  override fun render(state: SelectTransactionTagsViewState) {
    // When the state disallows skipping, the skip button is set to GONE, so it takes no space in
    // the layout rather than leaving a blank gap.
    binding.selectTransactionTagsSkip.setVisibility(if (state.showSkipButton) View.VISIBLE else View.GONE)
            // The list adapter receives the tag items separately, on the next line.
            binding.selectTransactionTagsCta.isEnabled = state.ctaEnabled
            (binding.selectTransactionTagsList.adapter as SelectTransactionTagsAdapter).submitList(state.tagItems)
  }
}
