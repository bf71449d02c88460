package com.lorvafen.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.lorvafen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// BaseApplication does not compile yet, so the plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFragmentBindingTest {

    @Test
    fun bindsTheViewsOfItsLayoutByTheirHardCodedIds() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.splash_fragment, null)

        val binding = SplashFragmentBindingImpl(null, root)

        assertSame(root, binding.root)
        assertEquals(2131362706, binding.imageView3.id)
        assertNotNull(binding.imageView3 as ImageView)
        assertSame(root.findViewById(R.id.separatorView), binding.separatorView)
        assertSame(root.findViewById(R.id.separatorTopView), binding.separatorTopView)
    }
}
