/*
 * A marker interface that adds nothing to GuideHost and declares no methods.
 */
package listener;

import host.GuideHost;

public interface GuideListener extends GuideHost {
}
