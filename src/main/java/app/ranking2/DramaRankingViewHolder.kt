package app.ranking2

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankingItemBinding
import app.drama.ui2.SearchViewModel
import app.drama2.ComingSoonDrama
import app.pageview.HomeViewModel
import app.res.DrawableRes
import app.res.StringRes
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import formatting.TextFormatter
import viewmodel.ImageUrl

/**
 * Shows one drama in a ranking row with its poster, title, coming-soon date and like button.
 * Clicking the row opens that drama through the activity-scoped HomeViewModel. Clicking the like
 * button flips the like optimistically and asks SearchViewModel.setFavorite to store it.
 */
class DramaRankingViewHolder(
    private val binding: RankingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Looks up the clicked drama in the adapter's current list by position.
        binding.rankingItemInnerRoot.setOnClickListener {
            Log.d("abc", "DramaRankingViewHolder onClick position = ${bindingAdapterPosition}")
            // If the adapter is not a ListAdapter, or the position is out of range (such as -1
            // while the item is being removed), getOrNull yields null and the click is ignored.
            val adapter1 = bindingAdapter as? ListAdapter<*, *> ?: return@setOnClickListener
            val overallList = adapter1.currentList
            val item = overallList.getOrNull(bindingAdapterPosition) as? ComingSoonDrama ?: return@setOnClickListener
            // Hands the clicked drama's id to the activity-scoped view model.
            (it.context as? androidx.fragment.app.FragmentActivity)?.let { activity ->
                val detailViewModel = ViewModelProvider(activity)[HomeViewModel::class]
                detailViewModel.setComingSoonClick(item.dramaId)
            }
        }
    }

    /**
     * Returns null when the root view's context is not itself a FragmentActivity, which leaves
     * both view models below null.
     */
    private fun getActivity(): FragmentActivity? = binding.root.context as? FragmentActivity

    /**
     * Resolved on first use from the activity's ViewModelStore, so every holder in the same
     * activity gets the same instance.
     */
    private val rankingViewModel: SearchViewModel? by lazy {
        getActivity()?.let { ViewModelProvider(it)[SearchViewModel::class.java] }
    }

    /**
     * Not used directly here; it is passed into setFavorite along with the id and the new state.
     */
    private val likeViewModel: HomeViewModel? by lazy {
        getActivity()?.let { ViewModelProvider(it)[HomeViewModel::class.java] }
    }


    private fun setLikeBackground(isLiked: Boolean) {
        binding.rankingItemInnerLikeButton.setBackgroundResource(
            if (isLiked) DrawableRes.liked else DrawableRes.unliked
        )
    }

    /**
     * The like click is ignored unless the id, the current flag, the ranking view model and an
     * enabled button are all present. For example, with isSubscribed false the button shows liked
     * at once; if setFavorite returns false, it goes back to unliked.
     */
    private fun onLikeClick(dramaData: ComingSoonDrama?, context: View) {
        val dramaId = dramaData?.dramaId
        val currentSubscription = dramaData?.isSubscribed

        val localRankingViewModel = rankingViewModel
        val activity = getActivity()

        if (dramaId != null && currentSubscription != null && localRankingViewModel != null &&
            binding.rankingItemInnerLikeButton.isEnabled
        ) {
            val newSubscriptionState = !currentSubscription
            // Disable the button to prevent multiple clicks
            binding.rankingItemInnerLikeButton.isEnabled = false
            // Update UI immediately
            setLikeBackground(newSubscriptionState)
            // Update subscription state in the ViewModel
            activity?.lifecycleScope?.launch {
                // Runs in the activity's lifecycleScope, so the call is tied to the activity
                // rather than to this holder's binding.
                val result = localRankingViewModel.setFavorite(dramaId, newSubscriptionState, likeViewModel)
                // The button is re-enabled whether setFavorite succeeded or failed.
                binding.rankingItemInnerLikeButton.isEnabled = true

                if (result) {
                    // Writes the new state into the shared item object, so a later bind of the
                    // same item shows the stored state.
                    dramaData?.isSubscribed = newSubscriptionState
                } else if ((bindingAdapter as? ListAdapter<*, *>)?.currentList?.getOrNull(bindingAdapterPosition) === dramaData) {
                    // Only while the holder still shows this drama; a recycled one shows its own.
                    setLikeBackground(currentSubscription)
                }
            }
        }
    }

    /**
     * Any field that is missing, including a null item, falls back to an empty string, and the
     * like button then shows unliked.
     */
    fun bind(dramaData: ComingSoonDrama?) {
        val context = binding.root.context

        val posterLink = dramaData?.posterUrl ?: ""

        Glide.with(context).load(ImageUrl(posterLink)).centerCrop().into(binding.rankingItemInnerImage)

        val titleStr = dramaData?.title ?: ""
        binding.rankingItemInnerText.text = titleStr

        val dateStr = dramaData?.comingSoonDate ?: ""
        val comingDate = dateStr

        val formattedDate = TextFormatter.format(comingDate)
        val comingSoonDateText = context.getString(StringRes.comingSoonFormat, formattedDate)
        binding.rankingItemInnerDate.text = comingSoonDateText
        setLikeBackground(dramaData?.isSubscribed == true)

        // The listener is set again on each bind so that it captures the item now shown, not one
        // this recycled holder showed before.
        binding.rankingItemInnerLikeButton.setOnClickListener { v ->
            onLikeClick(dramaData, v)
        }

        // Extra padding only before the first item and after the last one.
        if (bindingAdapterPosition == 0) {
            binding.vStartPadding.visibility = View.VISIBLE
        } else {
            binding.vStartPadding.visibility = View.GONE
        }

        val adapter = bindingAdapter
        // With 5 items, only position 4 satisfies 4 + 1 == 5. If there is no adapter, the end
        // padding stays hidden.
        if (adapter != null && bindingAdapterPosition + 1 == adapter.itemCount) {
            binding.vEndPadding.visibility = View.VISIBLE
        } else {
            binding.vEndPadding.visibility = View.GONE
        }
    }
}
