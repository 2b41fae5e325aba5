/*
 * Binds one coming-soon drama card and handles its two taps. A tap on the card finds the item in
 * the ListAdapter's current list and passes its id to the activity-scoped HomeViewModel. The
 * subscribe button flips its state at once and stays disabled while setFavorite runs in the
 * activity's lifecycleScope. It then commits the change or rolls it back. Both view models are
 * created lazily from the hosting FragmentActivity and stay null when the context is not one.
 */
package app.ranking

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.drama.ui2.SearchViewModel
import app.drama2.ComingSoonDrama
import app.pageview.HomeViewModel
import com.bumptech.glide.Glide
import app.binding.CardBindingBase
import formatting.TextFormatter
import kotlinx.coroutines.launch
import app.res.DrawableRes
import app.res.StringRes
import viewmodel.ImageUrl

class DramaRankingViewHolder(
    private val binding: CardBindingBase
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * lazy caches its first result, including null, so a holder whose context was not a
     * FragmentActivity never tries again.
     */
    private val rankingViewModel by lazy {
        createRankingViewModel()
    }
    private val dramaViewModel by lazy {
        createDramaViewModel()
    }

    init {
        binding.itemContainer.setOnClickListener {
            // When the holder has no adapter position, bindingAdapterPosition is NO_POSITION (-1),
            // getOrNull returns null and the tap does nothing.
            Log.d("abc", "DramaRankingViewHolder onClick position = ${bindingAdapterPosition}")
            (bindingAdapter as? ListAdapter<*, *>)?.currentList
                ?.getOrNull(bindingAdapterPosition)
                ?.let { item ->
                    if (item is ComingSoonDrama) {
                        (it.context as? FragmentActivity)?.let { activity ->
                            ViewModelProvider(activity)[HomeViewModel::class].apply {
                                // Sends the drama id as comingSoonClick of the activity-scoped
                                // HomeViewModel.
                                setComingSoonClick(item.dramaId)
                            }
                        }
                    }
                }
        }
    }


    private val hostActivity: FragmentActivity?
        get() = binding.root.context as? FragmentActivity

    private fun createRankingViewModel(): SearchViewModel? {
        return (binding.root.context as? FragmentActivity)?.let {
            ViewModelProvider(it)[SearchViewModel::class.java]
        }
    }

    private fun onFavoriteClick(item: ComingSoonDrama?, view: View) {
        val id = item?.dramaId
        val previousState = item?.isSubscribed
        val viewModel = rankingViewModel
        val activity = hostActivity
        // Nothing happens for a null item, an unknown subscription state or a missing view model.
        if (id == null || previousState == null || viewModel == null) return
        // A disabled button means a request for this card is still pending, so a second tap is
        // ignored.
        if (!binding.btnSubscribe.isEnabled) return

        // Show the new state right away and restore it if the request fails
        val newState = !previousState
        binding.btnSubscribe.isEnabled = false
        updateToggleBackground(newState)

        activity?.lifecycleScope?.launch {
            // Its Boolean result decides whether the change is committed or rolled back.
            val success = viewModel.setFavorite(id, newState, dramaViewModel)
            binding.btnSubscribe.isEnabled = true
            if (success) {
                // Only a success writes the new state into the item, so a later bind shows it.
                item?.isSubscribed = newState
            } else if ((bindingAdapter as? ListAdapter<*, *>)?.currentList?.getOrNull(bindingAdapterPosition) === item) {
                // Only while the holder still shows this item; a recycled one shows its own.
                updateToggleBackground(previousState)
            }
        }
    }

    private fun updateToggleBackground(on: Boolean) {
        val background = if (on) DrawableRes.bg_subscribed else DrawableRes.bg_unsubscribed
        binding.btnSubscribe.setBackgroundResource(background)
    }

    private fun createDramaViewModel(): HomeViewModel? {
        return (binding.root.context as? FragmentActivity)?.let {
            ViewModelProvider(it)[HomeViewModel::class.java]
        }
    }

    fun bind(item: ComingSoonDrama?) {
        Glide.with(binding.root.context)
            .load(ImageUrl(item?.posterUrl.orEmpty()))
            .centerCrop()
            .into(binding.ivPoster)

        binding.tvTitle.text = item?.title.orEmpty()
        binding.tvDate.text = binding.root.context.getString(
            StringRes.coming_soon_date,
            TextFormatter.formatDate(item?.comingSoonDate.orEmpty())
        )

        // A null item or a null isSubscribed shows the unsubscribed background.
        updateToggleBackground(item?.isSubscribed == true)

        // Set again on each bind so the listener captures the item now shown.
        binding.btnSubscribe.setOnClickListener { onFavoriteClick(item,it) }

        binding.vStartPadding.isVisible = bindingAdapterPosition == 0
        // With 5 items, position 0 shows the start padding and position 4 shows the end padding;
        // with no adapter the end padding is hidden.
        binding.vEndPadding.isVisible = bindingAdapter?.let { bindingAdapterPosition + 1 == it.itemCount } == true
    }
}
