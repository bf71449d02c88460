/*
 * Shows a fixed list of Language items as buttons in a RecyclerView: onCreateViewHolder inflates a
 * data-bound cell and LanguagesViewHolder.bind fills it. Each button is styled from the item's
 * isSelected flag, and its left and right margins are staggered by position. A tap sets isSelected
 * to true and passes the item to the LanguageSelectionListener. The adapter calls no notify method
 * after a tap, so a row is restyled only when it is bound again.
 */
package com.lorvafen.profile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LanguageCellBinding
import unnamed.Language
import unnamed.LanguageSelectionListener
import unnamed.bindClick

class LanguagesAdapter(
    private val languages: List<Language>,
    private val languagesListener: LanguageSelectionListener
) : RecyclerView.Adapter<BaseViewHolder<in Language>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Language> {
        // attachToRoot is false because RecyclerView adds the returned holder's view to the parent
        // itself.
        val binding: LanguageCellBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.language_cell,
                parent,
                false
            )

        return LanguagesViewHolder(
            binding,
            languagesListener
        )
    }

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<in Language>,
        position: Int
    ) {
        // The position is passed on so the holder can choose margins by parity.
        holder.bind(
            languages[position],
            position
        )
    }

    class LanguagesViewHolder(
        private val binding: LanguageCellBinding,
        val languagesListener: LanguageSelectionListener
    ) : BaseViewHolder<Language>(binding) {
        override fun bind(data: Language, position: Int) {
            binding.languageButton.text = data.label
            // The item is marked selected before the listener is called, so the listener already
            // sees isSelected as true.
            binding.languageButton.bindClick {
                data.isSelected = true
                languagesListener.onLanguageSelected(data)
            }
            // Both branches set the background and the text color, so a recycled cell never keeps
            // the styling of its previous item.
            when (data.isSelected) {
                true -> {
                    binding.languageButton.setBackgroundResource(R.drawable.background_item_selected)
                    itemView.context?.resources?.run {
                        val color = getColor(android.R.color.white)
                        binding.languageButton.setTextColor(color)
                    }
                }
                else -> {
                    binding.languageButton.setBackgroundResource(R.drawable.background_item)
                    itemView.context?.resources?.run {
                        val color = getColor(R.color.background_item_text)
                        binding.languageButton.setTextColor(color)
                    }
                }
            }

            // alternate the wider margin between even and odd positions
            if (position % 2 == 0)
                // Even rows get 20 on the left and 40 on the right; odd rows are mirrored. For
                // example, position 3 gets 40 left and 20 right, all in pixels.
                setMargins(binding.rootConstraintLayout, 20, 10, 40, 10)
            else
                setMargins(binding.rootConstraintLayout, 40, 10, 20, 10)
        }

        private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Views whose params carry no margins are left unchanged.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = view.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, top, right, bottom)
                // Margins set on the params take effect only after a new layout pass, so one is
                // requested here.
                view.requestLayout()
            }
        }
    }
}
