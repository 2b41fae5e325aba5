/*
 * Binds one coming-soon drama card: poster, title, a formatted release-date line and a
 * subscription badge, plus spacer views that appear only at the list's first and last positions. A
 * card tap looks the drama up from the adapter's current list and reports its id to the
 * activity-scoped HomeViewModel. A badge tap flips the subscription optimistically, disables the
 * badge while SearchViewModel performs the change in the activity's coroutine scope, then keeps or
 * reverts the change. Both view models are fetched lazily from the host activity on first use.
 */
package ranking

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.ProfileCardBinding
import app.drama2.ComingSoonDrama
import formatting.TextFormatter
import app.pageview.HomeViewModel
import viewmodel.ImageUrl
import kotlinx.coroutines.launch
import app.res.DrawableRes
import app.res.StringRes
import app.drama.ui2.SearchViewModel

class DramaRankingViewHolder(private val binding: ProfileCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved on first access and cached, including a null result when the context is not a
     * FragmentActivity.
     */
    private val statusViewModel by lazy { createStatusViewModel() }
    private val rankingViewModel by lazy { createRankingViewModel() }

    init {
        // Set once because the handler reads the position at click time, whereas the badge
        // listener is reset in bind since it captures the item.
        binding.rootLayout.setOnClickListener { handleClick(it) }
    }

    fun bind(item: ComingSoonDrama?) {
        val context = binding.root.context

        Glide.with(context).load(ImageUrl(item?.posterUrl ?: "")).centerCrop().into(binding.poster)
        binding.subtitle.text = item?.title ?: ""

        val formattedDate = TextFormatter.format(item?.comingSoonDate ?: "")
        binding.title.text = context.getString(StringRes.coming_soon_date, formattedDate)

        updateButtonBackground(item?.isSubscribed == true)
        binding.badge.setOnClickListener { onToggleClick(item) }

        // With five items, position 0 shows the start spacer and position 4 shows the end spacer
        // (4 + 1 == 5); with no adapter, the comparison against null is false and the end spacer
        // stays hidden.
        binding.vStartPadding.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
        binding.vEndPadding.visibility =
            if (adapterPosition + 1 == bindingAdapter?.itemCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun handleClick(view: View) {
        Log.d("abc", "DramaRankingViewHolder onClick position = $adapterPosition")
        // If the adapter is not a ListAdapter or the position is out of range, such as -1 during
        // removal, getOrNull yields null and the tap does nothing.
        val items = (bindingAdapter as? ListAdapter<*, *>)?.currentList
        val drama = items?.getOrNull(adapterPosition) as? ComingSoonDrama
        if (drama != null) {
            val activity = view.context as? FragmentActivity
            val viewModel = activity?.let { ViewModelProvider(it)[HomeViewModel::class] }
            viewModel?.setComingSoonClick(drama.dramaId)
        }
    }

    private fun createStatusViewModel(): SearchViewModel? {
        val activity = binding.root.context as? FragmentActivity
        return activity?.let { ViewModelProvider(it)[SearchViewModel::class.java] }
    }

    private fun createRankingViewModel(): HomeViewModel? {
        val activity = binding.root.context as? FragmentActivity
        return activity?.let { ViewModelProvider(it)[HomeViewModel::class.java] }
    }

    private fun onToggleClick(item: ComingSoonDrama?) {
        val dramaId = item?.dramaId
        val status = statusViewModel
        val activity = getHostActivity()
        // A disabled badge means a request is still in flight, so repeated taps are ignored until
        // it finishes.
        if (item == null || dramaId == null || status == null || !binding.badge.isEnabled) return
        val previous = item.isSubscribed
        val next = !previous
        // Blocks overlapping requests whose results could otherwise arrive out of order.
        binding.badge.isEnabled = false
        // Show the new state right away; the request below confirms or reverts it.
        updateButtonBackground(next)
        activity?.lifecycleScope?.launch {
            val ok = status.setFavorite(dramaId, next, rankingViewModel)
            // Re-enabled whether the call succeeds or fails.
            binding.badge.isEnabled = true
            if (ok) {
                // The item is updated only on success, so a later rebind shows the confirmed
                // state; on failure the badge goes back to the old background.
                item.setSubscribed(next)
            } else {
                updateButtonBackground(previous)
            }
        }
    }

    private fun getHostActivity(): FragmentActivity? = binding.root.context as? FragmentActivity

    private fun updateButtonBackground(isNotified: Boolean) {
        val bgRes = if (isNotified) DrawableRes.bg_subscribed else DrawableRes.bg_unsubscribed
        binding.badge.setBackgroundResource(bgRes)
    }
}
