// Stand-in for the Zendesk Chat SDK's messaging engine (com.zendesk:chat is not served): it gives
// MessagingActivity the department that the chat provider holds.
package zendesk.chat

import zendesk.messaging.Engine

class ChatEngine private constructor() : Engine {

    override fun title(): String? = Chat.INSTANCE.providers()?.chatProvider()?.department

    companion object {
        @JvmStatic
        fun engine(): Engine = ChatEngine()
    }
}
