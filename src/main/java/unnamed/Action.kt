package unnamed

/** A deferred step handed to a manager, run when its turn comes. */
interface Action<T> {
    fun invoke(): T
}
