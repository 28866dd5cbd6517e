// Stand-in for the Zendesk Chat SDK (com.zendesk:chat is not served). There is no chat service here:
// the providers keep what the app hands them (push token, visitor note, department) in this process,
// and MessagingActivity shows the chosen department.
package zendesk.chat

class Chat private constructor() {

    private val providers = Providers()

    fun providers(): Providers? = providers

    companion object {
        @JvmField
        val INSTANCE = Chat()
    }
}

class Providers internal constructor() {
    private val pushNotificationsProvider = PushNotificationsProvider()
    private val profileProvider = ProfileProvider()
    private val chatProvider = ChatProvider()

    fun pushNotificationsProvider(): PushNotificationsProvider? = pushNotificationsProvider
    fun profileProvider(): ProfileProvider? = profileProvider
    fun chatProvider(): ChatProvider? = chatProvider
}

class PushNotificationsProvider internal constructor() {

    @Volatile
    private var pushToken: String? = null

    fun registerPushToken(token: String) {
        pushToken = token
    }

    /** A chat push names its kind in its "type" field; other pushes give null. */
    fun processPushNotification(data: Map<String, String>): PushData? =
        when (data["type"]?.lowercase()) {
            "message" -> PushData(PushData.Type.MESSAGE)
            "end" -> PushData(PushData.Type.END)
            else -> null
        }
}

class PushData internal constructor(val type: Type) {
    enum class Type { MESSAGE, END }
}

class ProfileProvider internal constructor() {

    @Volatile
    private var visitorNote: String? = null

    fun setVisitorNote(note: String) {
        visitorNote = note
    }
}

class ChatProvider internal constructor() {

    @Volatile
    internal var department: String? = null
        private set

    fun setDepartment(department: String, callback: Runnable?) {
        this.department = department
        callback?.run()
    }
}
