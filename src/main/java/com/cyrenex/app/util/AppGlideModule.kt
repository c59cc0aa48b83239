/*
 * Declares an empty Glide AppGlideModule, annotated so Glide's annotation processing finds it.
 */
package com.cyrenex.app.util

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule: com.bumptech.glide.module.AppGlideModule()
