/*
 * Base activity that wraps each attached base context with LokaliseContextWrapper, while a null
 * context stays null.
 */
package com.norbeto.presentation.ui.base

import android.content.Context

import androidx.activity.ComponentActivity

import com.lokalise.sdk.LokaliseContextWrapper

abstract class BaseComposeActivity : ComponentActivity() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LokaliseContextWrapper.wrap(it) })
    }
}
