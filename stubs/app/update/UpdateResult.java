// Stand-in for the Firebase Remote Config update result a continuation receives.
package app.update;

public class UpdateResult {
}
