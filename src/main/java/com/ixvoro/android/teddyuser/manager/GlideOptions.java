package com.ixvoro.android.teddyuser.manager;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's Glide requests: GlideRequests keeps its default options in this
 * type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
