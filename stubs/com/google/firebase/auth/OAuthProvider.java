// Stand-in for Firebase Authentication (see FirebaseAuth): a provider signed in through its web page.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider {
    final String providerId;
    final Map<String, String> customParameters;
    final List<String> scopes;

    private OAuthProvider(Builder builder) {
        providerId = builder.providerId;
        customParameters = builder.customParameters;
        scopes = builder.scopes;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();
        private List<String> scopes = new ArrayList<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String name, String value) {
            customParameters.put(name, value);
            return this;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(this);
        }
    }
}
