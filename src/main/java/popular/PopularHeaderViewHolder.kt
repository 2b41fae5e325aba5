/*
 * Builds a horizontal strip of ranked-drama cards inside the header's container, one inflated card
 * per item. Each card loads its poster with Glide, shows the title and up to three tag pills laid
 * out in a FlowLayout. Tapping a card passes the drama id to the HomeViewModel scoped to the host
 * activity. Because holders are reused, both the card container and each tag container are emptied
 * before being refilled.
 */
package popular

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.PopularCardBinding
import app.binding.PopularHeaderBinding
import app.drama2.RankingDrama
import app.pageview.HomeViewModel
import viewmodel.ImageUrl
import movie.mov.app.ui.navi.home.series.header.popular.FlowLayout
import app.res.ColorRes
import app.res.DrawableRes

class PopularHeaderViewHolder(private val binding: PopularHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItems(items: List<RankingDrama>?) {
        // Without clearing, a rebind would append a second set of cards after the old ones; a null
        // list leaves the strip empty.
        binding.container.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)

        items?.forEach { item ->
            val card = PopularCardBinding.inflate(inflater, binding.container, false)

            Glide.with(binding.root.context)
                .load(ImageUrl(item.posterUrl ?: ""))
                .into(card.poster)

            card.title.text = item.title ?: ""
            bindTags(card.flowLayout, item.tags)

            card.root.setOnClickListener { onItemClick(item) }
            binding.container.addView(card.root)
        }
    }

    private fun onItemClick(item: RankingDrama) {
        sendDramaClick(item.dramaId)
    }

    private fun sendDramaClick(dramaId: Int) {
        // If the context is not a FragmentActivity the click is silently dropped; otherwise the
        // provider returns the activity-scoped instance, so every holder talks to the same
        // HomeViewModel.
        val activity = binding.root.context as? FragmentActivity
        activity?.let { ViewModelProvider(it)[HomeViewModel::class.java] }?.setDramaClick(dramaId)
    }

    private fun bindTags(container: FlowLayout, tags: List<String>?) {
        container.removeAllViews()
        val context = container.context
        // Caps tags at three, and a null list yields no pills.
        val source = tags?.take(3) ?: emptyList<String>()
        val density = context.resources.displayMetrics.density
        // Converts 6dp to pixels and truncates, so a density of 2.0 gives 12px and 1.5 gives 9px.
        val spacingPx = (6 * density).toInt()

        container.maxLines = 3
        container.horizontalSpacing = spacingPx
        container.verticalSpacing = spacingPx

        source.forEach { tag ->
            val pill = TextView(context).apply {
                text = tag
                setBackgroundResource(DrawableRes.bg_tag)
                setTextColor(context.getColor(ColorRes.tag_text))
                textSize = 10f
                // Padding is 8dp by 4dp, which is 24px by 12px at a density of 3.0.
                val hPad = (8 * density).toInt()
                val vPad = (4 * density).toInt()
                setPadding(hPad, vPad, hPad, vPad)
                maxLines = 1
            }
            container.addView(
                pill,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
