package app.config

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.norbeto.presentation.ui.missing_bike.missing_report.findActivity as activityOf

/** The activity behind a composable's context (LocalContext may wrap it), as Context.findActivity finds it. */
fun findActivity(context: Context): AppCompatActivity = context.activityOf()
