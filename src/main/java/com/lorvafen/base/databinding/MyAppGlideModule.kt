/*
 * Empty @GlideModule that makes Glide's annotation processor generate the app's Glide API.
 */
package com.lorvafen.base.databinding

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
