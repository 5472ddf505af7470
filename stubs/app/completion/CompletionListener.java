// Stand-in for a Firebase completion callback interface.
package app.completion;

public interface CompletionListener {
    void onComplete(CompletionResult result);
}
