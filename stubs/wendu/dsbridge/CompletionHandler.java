package wendu.dsbridge;

/**
 * Stand-in for DSBridge's JS callback: hands a native method's answer back to the page.
 */
public interface CompletionHandler<T> {

    /**
     * DSBridge's interface also has complete() and setProgressData(T); this stub has only
     * complete(T).
     */
    void complete(T retValue);
}
