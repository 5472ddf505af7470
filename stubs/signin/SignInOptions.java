// Stand-in for Google Play services SignInOptions.
package signin;

public class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
