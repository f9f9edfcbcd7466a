// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineAuthenticationParams: the scopes and bot prompt of a login.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineAuthenticationParams {
    public enum BotPrompt {
        normal, aggressive
    }

    private final List<Scope> scopes;
    /**
     * The bot prompt is kept but read by nothing in this stub, whereas the SDK sends it with the
     * login request.
     */
    private final BotPrompt botPrompt;

    private LineAuthenticationParams(List<Scope> scopes, BotPrompt botPrompt) {
        this.scopes = scopes;
        this.botPrompt = botPrompt;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();
        private BotPrompt botPrompt;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
            return this;
        }

        public Builder botPrompt(BotPrompt botPrompt) {
            this.botPrompt = botPrompt;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes, botPrompt);
        }
    }
}
