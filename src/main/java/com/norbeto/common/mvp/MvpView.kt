/*
 * Base view type that MvpLoaderView extends; it declares no members.
 */
package com.norbeto.common.mvp

interface MvpView {
}
