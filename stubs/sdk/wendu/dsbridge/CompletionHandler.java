// Stand-in for DSBridge's async reply handle (DSBridge's X5 flavour is not served).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /**
     * DSBridge's interface also has complete() and setProgressData(T), which this one lacks.
     */
    void complete(T retValue);
}
