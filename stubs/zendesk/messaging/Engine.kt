// Stand-in for the Zendesk Messaging SDK's engine type (com.zendesk:messaging is not served): what a
// conversation in MessagingActivity is about.
package zendesk.messaging

interface Engine {
    fun title(): String?
}
