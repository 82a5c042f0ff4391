// Stand-in for the Facebook SDK's com.facebook.AccessToken: carries the test account it was made
// for and the permissions the login asked for.
package com.facebook;

import java.util.Collection;
import java.util.Map;

public class AccessToken {

    private final Map<String, String> account;
    private final Collection<String> permissions;

    public AccessToken(Map<String, String> account, Collection<String> permissions) {
        this.account = account;
        this.permissions = permissions;
    }

    /**
     * The library's token has no such getter; here it feeds the me request.
     */
    public Map<String, String> getAccount() {
        return account;
    }

    public Collection<String> getPermissions() {
        return permissions;
    }
}
