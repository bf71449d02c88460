/*
 * Robolectric tests inflate layouts through DataBindingUtil and check the generated bindings. One
 * test checks the binding's class and that its view fields are the inflated views. The other sets
 * a variable and checks the texts it fills.
 */
package com.lorvafen.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lorvafen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Tag

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflatesALayoutIntoItsBindingWithTheViewsOfTheHardCodedIds() {
        val binding = DataBindingUtil.inflate<SplashFragmentBinding>(inflater, R.layout.splash_fragment, null, false)

        assertTrue(binding is SplashFragmentBindingImpl)
        // The view's id is checked against a fixed number as well as through the binding field.
        assertEquals(2131362706, binding.imageView3.id)
        assertSame(binding.root.findViewById(R.id.separatorView), binding.separatorView)
        assertSame(binding.root.findViewById(R.id.separatorTopView), binding.separatorTopView)
    }

    @Test
    fun bindsAVariableIntoTheLayoutsTexts() {
        val binding = DataBindingUtil.inflate<TagViewBinding>(inflater, R.layout.tag_view, null, false)

        binding.tagres = Tag(tagName = "sunset", postsCount = 12)
        // Without this call the bindings would be applied later, so the text views would not yet
        // hold the tag's values when the asserts run.
        binding.executePendingBindings()

        // The tag text is formatted through the tag_name_format resource, so the expected value is
        // built the same way.
        val expected = String.format(binding.root.resources.getString(R.string.tag_name_format), "sunset")
        assertEquals(expected, binding.tagTextView.text.toString())
        assertEquals("12", binding.postsCountTextView.text.toString())
    }
}
