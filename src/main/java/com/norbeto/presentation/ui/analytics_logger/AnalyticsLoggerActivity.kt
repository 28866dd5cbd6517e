/*
 * Shows the repository's logged analytics entries in a list, with a toolbar button that just
 * closes the screen and an action button that clears the stored entries and then closes. A
 * companion flag set in onCreate and reset in onDestroy lets start skip launching while an
 * instance is open. onCreate must inflate the binding before the setup helpers run, because each
 * of them reads it.
 */
package com.norbeto.presentation.ui.analytics_logger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerButtonBinding
import javax.inject.Inject

@AndroidEntryPoint
class AnalyticsLoggerActivity : AnalyticsLoggerBaseActivity() {

    @Inject
    lateinit var analyticsLoggerRepository: AnalyticsLoggerRepository

    private lateinit var binding: RecyclerButtonBinding

    private fun setUpRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(this@AnalyticsLoggerActivity)
        // The list is read from the repository once, when onCreate runs.
        adapter = LogAdapter(analyticsLoggerRepository.getList())
    }

    private fun setUpToolbar() = with(binding.includedItem) {
        setSupportActionBar(toolbar)
        toolbarTitle.text = "Analytics Logger"
        button.setOnClickListener(::closeOnClick)
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun setUpClearButton() {
        binding.actionButton.setOnClickListener {
            // The clear runs before finish, so the next opening of this screen starts from an
            // empty repository list.
            analyticsLoggerRepository.clearList()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        binding = RecyclerButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        setUpRecyclerView()
        setUpClearButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy caused by a configuration change keeps active set, because the recreated
        // instance is still on screen.
        if (isFinishing) {
            active = false
        }
    }

    companion object {
        // Set while an instance is open, so a second one is not started on top of it
        private var active: Boolean = false

        fun start(context: Context) {
            if (active) return
            val intent = Intent(context, AnalyticsLoggerActivity::class.java).apply {
                // NEW_TASK lets start be called with a non-Activity context, such as the
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
