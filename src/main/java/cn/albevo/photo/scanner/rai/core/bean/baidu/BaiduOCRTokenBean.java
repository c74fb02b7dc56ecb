/*
 * Holds the fields of a token reply, with accessors and a one-line toString: access and refresh
 * tokens, lifetime, scope, session key and session secret.
 */
package cn.albevo.photo.scanner.rai.core.bean.baidu;

public class BaiduOCRTokenBean {
    public String access_token;
    /**
     * expires_in is kept as the int it was given. Nothing here records when the token arrived or
     * turns this into an expiry time, so callers must track that themselves.
     */
    public int expires_in;
    public String refresh_token;
    public String scope;
    public String session_key;
    public String session_secret;

    public String getAccess_token() {
        return this.access_token;
    }

    public int getExpires_in() {
        return this.expires_in;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }

    public String getScope() {
        return this.scope;
    }

    public String getSession_key() {
        return this.session_key;
    }

    public String getSession_secret() {
        return this.session_secret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public void setSession_secret(String session_secret) {
        this.session_secret = session_secret;
    }

    @Override
    public String toString() {
        // Writes all six fields in an order different from their declaration, with String values
        // quoted and expires_in unquoted; its output therefore carries the access token, refresh
        // token and session secret text exactly as stored.
        StringBuilder sb = new StringBuilder();
        sb.append("BaiduOCRTokenBean{");
        sb.append("refresh_token='").append(this.refresh_token).append('\'');
        sb.append(", expires_in=").append(this.expires_in);
        sb.append(", scope='").append(this.scope).append('\'');
        sb.append(", session_key='").append(this.session_key).append('\'');
        sb.append(", access_token='").append(this.access_token).append('\'');
        sb.append(", session_secret='").append(this.session_secret).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
