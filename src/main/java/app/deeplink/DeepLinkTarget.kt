package app.deeplink

import com.norbeto.common.deeplinks_strategy.DeepLinkDestination

/**
 * The start's name for a deep link destination.
 */
typealias DeepLinkTarget = DeepLinkDestination
