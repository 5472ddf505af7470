// Stand-in for the UMP consent SDK's request provider: a new request on each call.
package app.consent;

public class ConsentRequestProvider implements Provider {
    @Override
    public ConsentRequest get() {
        return new ConsentRequest();
    }
}
