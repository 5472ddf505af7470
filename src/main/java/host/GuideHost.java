package host;

/**
 * The activity that shows the guide; the guide buttons cast it back to ActivityGuild.
 */
public interface GuideHost {
}
