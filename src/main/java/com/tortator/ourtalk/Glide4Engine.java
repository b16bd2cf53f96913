/*
 * Subclasses Glide's AppGlideModule without overriding anything, keeping its defaults.
 */
package com.tortator.ourtalk;

import com.bumptech.glide.module.AppGlideModule;


public final class Glide4Engine extends AppGlideModule {}
