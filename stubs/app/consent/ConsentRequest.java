// Stand-in for the UMP consent SDK's request object.
package app.consent;

public class ConsentRequest {
}
