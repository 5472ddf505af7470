// Stand-in for Google Play services ClientSettings.
package account;

import android.accounts.Account;

import collection.ScopeSet;
import signin.SignInOptions;

public class AccountSettings {
    public final Account account;
    public final ScopeSet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInOptions signInOptions;

    public AccountSettings(Account account, ScopeSet scopes, String realClientPackageName, String realClientClassName,
                           SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
