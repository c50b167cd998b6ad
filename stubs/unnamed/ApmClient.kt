// Stand-in for the APM (crash and performance) client behind unnamed.ApmClient, ApmClients and
// ApmProvider (not served here): it keeps what it is told (log lines, non-fatal exceptions, the
// user id, custom keys, whether collection is off) in memory and sends nothing. While collection
// is off it keeps no logs or exceptions.
package unnamed

/** The APM client the app logs breadcrumbs, non-fatal errors and user details to. */
interface ApmClient {
    fun log(message: String)
    fun recordException(throwable: Throwable)
    fun setCollectionDisabled(disabled: Boolean)
    fun setUserId(userId: String)
    fun setCustomKey(key: String, value: String)
    fun clear()
}

/** The APM provider the app reports to. */
object ApmProvider

/** Hands out the one client of each provider. */
object ApmClients {
    private val clients = HashMap<ApmProvider, ApmClient>()

    @Synchronized
    fun from(provider: ApmProvider): ApmClient = clients.getOrPut(provider) { InMemoryApmClient() }
}

private class InMemoryApmClient : ApmClient {
    private val maxKept = 64
    private val logs = ArrayDeque<String>()
    private val exceptions = ArrayDeque<Throwable>()
    private val customKeys = LinkedHashMap<String, String>()
    private var userId = ""
    private var collectionDisabled = false

    @Synchronized
    override fun log(message: String) {
        if (collectionDisabled) return
        if (logs.size == maxKept) logs.removeFirst()
        logs.addLast(message)
    }

    @Synchronized
    override fun recordException(throwable: Throwable) {
        if (collectionDisabled) return
        if (exceptions.size == maxKept) exceptions.removeFirst()
        exceptions.addLast(throwable)
    }

    @Synchronized
    override fun setCollectionDisabled(disabled: Boolean) {
        collectionDisabled = disabled
    }

    @Synchronized
    override fun setUserId(userId: String) {
        this.userId = userId
    }

    @Synchronized
    override fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    /** Forgets the user: the logs, exceptions, user id and keys kept so far. */
    @Synchronized
    override fun clear() {
        logs.clear()
        exceptions.clear()
        customKeys.clear()
        userId = ""
    }
}
