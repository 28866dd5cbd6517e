package com.norbeto.utils

import com.bumptech.glide.annotation.GlideModule

/**
 * Marks the module that Glide's annotation processor uses to generate the app's Glide API.
 */
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
