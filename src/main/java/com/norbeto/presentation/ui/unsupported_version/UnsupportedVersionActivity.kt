/*
 * Shows UnsupportedVersionView inside the compose host view of an inflated binding layout, and the
 * companion's launch() starts this activity with an explicit intent.
 */
package com.norbeto.presentation.ui.unsupported_version

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ComposeLayoutBinding
import com.norbeto.presentation.ui.base.BaseActivity

class UnsupportedVersionActivity : BaseActivity() {

    private lateinit var binding: ComposeLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.obbeRaActionCellView.setContent { UnsupportedVersionView() }
    }

    companion object {
        fun launch(
            context: Context,
        ) {
            // Builds an explicit intent that names this class and adds no extras or flags.
            val intent = Intent(context, UnsupportedVersionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
