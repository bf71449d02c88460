// Stand-in for the Giphy UI SDK's GIF picker (not served): search and pick from the core API client.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.LangType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.core.network.api.CompletionHandler
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.GiphyApi
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType

class GiphyDialogFragment : DialogFragment() {
    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun onDismissed(selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
    }

    private var gifSelectionListener: GifSelectionListener? = null
    @Suppress("DEPRECATION")
    private val settings: GPHSettings
        get() = arguments?.getSerializable(SETTINGS_KEY) as? GPHSettings ?: GPHSettings()
    private val adapter = MediaAdapter()
    private var searchTerm: String? = null
    private var status: TextView? = null

    fun setGifSelectionListener(listener: GifSelectionListener?) {
        gifSelectionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val settings = settings
        val dark = when (settings.theme) {
            GPHTheme.Dark -> true
            GPHTheme.Light -> false
            GPHTheme.Automatic -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val textColor = if (dark) Color.WHITE else Color.BLACK

        val search = EditText(context).apply {
            hint = "Search"
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setTextColor(textColor)
            setOnEditorActionListener { view, _, _ ->
                val term = view.text.toString().trim()
                searchTerm = term.ifEmpty { null }
                if (term.isNotEmpty()) gifSelectionListener?.didSearchTerm(term)
                load()
                true
            }
        }
        status = TextView(context).apply { setTextColor(textColor) }
        val carousel = settings.gridType == GridType.carousel
        val columns = when {
            carousel -> 1
            settings.selectedContentType == GPHContentType.sticker -> settings.stickerColumnCount
            else -> 2
        }
        val grid = RecyclerView(context).apply {
            layoutManager = StaggeredGridLayoutManager(
                columns,
                if (carousel) StaggeredGridLayoutManager.HORIZONTAL else StaggeredGridLayoutManager.VERTICAL
            )
            adapter = this@GiphyDialogFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
            addView(search, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(status, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(grid, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, (resources.displayMetrics.heightPixels * 0.8f).toInt())
    }

    override fun onDestroyView() {
        status = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gifSelectionListener?.onDismissed(settings.selectedContentType)
    }

    /** Trending GIFs, or those found for the search term. */
    private fun load() {
        val client = GiphyApi.client()
        if (client == null) {
            show(emptyList(), "No GIFs available")
            return
        }
        status?.text = ""
        val type = settings.selectedContentType.mediaType
        val term = searchTerm
        val handler = CompletionHandler<ListMediaResponse> { response, error ->
            if (term == searchTerm) {
                val found = response?.data.orEmpty()
                show(found, if (error != null) "No GIFs available" else if (found.isEmpty()) "No GIFs found" else "")
            }
        }
        // This stub fetches only the first page of PAGE_SIZE results and never loads more as the
        // grid scrolls, unlike the Giphy SDK's dialog, which keeps loading further results while
        // the user scrolls.
        if (term == null) {
            client.trending(type, PAGE_SIZE, 0, RatingType.pg13, handler)
        } else {
            client.search(term, type, PAGE_SIZE, 0, RatingType.pg13, LangType.english, handler)
        }
    }

    private fun show(media: List<Media>, message: String) {
        adapter.submit(media)
        status?.text = message
    }

    private fun select(media: Media) {
        gifSelectionListener?.onGifSelected(media, searchTerm, settings.selectedContentType)
        dismiss()
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<Media> = emptyList()

        fun submit(media: List<Media>) {
            items = media
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = items[position]
            val image = holder.itemView as ImageView
            val url = (media.images?.fixedWidth ?: media.images?.original)?.gifUrl
            Glide.with(image).load(url).into(image)
            image.setOnClickListener { select(media) }
        }
    }

    companion object {
        private const val SETTINGS_KEY = "gph_settings"
        private const val PAGE_SIZE = 25

        @JvmStatic
        fun newInstance(settings: GPHSettings = GPHSettings()): GiphyDialogFragment =
            GiphyDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(SETTINGS_KEY, settings) }
            }
    }
}
