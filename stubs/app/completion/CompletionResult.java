// Stand-in for the result a Firebase completion callback receives.
package app.completion;

public class CompletionResult {
}
