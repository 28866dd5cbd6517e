// Stand-in for the Zendesk Messaging SDK's chat screen (com.zendesk:messaging is not served). A plain
// Activity: it shows the engine's title (the chat department) and lists what the visitor sends; no
// agent answers, as there is no chat service here.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows the first non-null engine title and echoes each trimmed, non-empty message into a local
 * transcript. In this stub no engine receives the messages, unlike the Zendesk SDK, whose engines
 * carry the conversation.
 */
class MessagingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply { text = intent.getStringExtra(EXTRA_TITLE).orEmpty() }
        val transcript = TextView(this)
        val input = EditText(this)
        val send = Button(this).apply {
            text = "Send"
            setOnClickListener {
                val message = input.text.toString().trim()
                if (message.isNotEmpty()) {
                    transcript.append("$message\n")
                    input.text.clear()
                }
            }
        }
        val inputRow = LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(transcript, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputRow)
        })
    }

    class Builder internal constructor() {
        private var engines: List<Engine> = emptyList()

        fun withEngines(vararg engines: Engine) = apply { this.engines = engines.toList() }

        fun show(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_TITLE, engines.firstNotNullOfOrNull { it.title() })
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "zendesk.messaging.TITLE"

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
