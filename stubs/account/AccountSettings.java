// Stand-in for Google Play services ClientSettings.
package account;

import android.accounts.Account;

import collection.ScopeSet;
import signin.SignInOptions;

public class AccountSettings {
    /**
     * The arguments are dropped, unlike ClientSettings, which keeps them.
     */
    public AccountSettings(Account account, ScopeSet scopes, String realClientPackageName, String realClientClassName,
                           SignInOptions signInOptions) {
    }
}
