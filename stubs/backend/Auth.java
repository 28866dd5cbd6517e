// Stand-in for the company's backend, sign-in part: the identity server's authorize page
// (Account/CleanLogin), its token endpoint (connect/token) for AppAuth's code exchange and refresh,
// the bearer tokens every API call carries, and AuthApi's change-password call.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Auth keeps its tokens and codes in memory only, built from the seeded users' accessToken,
 * refreshToken and authCode fields, so they last only as long as this server instance. Tokens
 * issued by the token endpoint here expire after an hour, but each user's seeded access token
 * never does.
 */
final class Auth {

    private static final long LIFETIME_SECONDS = 3600;

    private static final class Grant {
        final JsonObject user;
        final String redirectUri;
        final String challenge;
        final String challengeMethod;

        Grant(JsonObject user, String redirectUri, String challenge, String challengeMethod) {
            this.user = user;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
        }
    }

    private final BackendServer server;
    /** Access token to user and the time (ms) it stops working. */
    private final Map<String, JsonObject> accessUsers = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Map<String, JsonObject> refreshUsers = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();

    Auth(BackendServer server) {
        this.server = server;
        for (JsonElement element : server.state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            accessUsers.put(BackendServer.str(user, "accessToken"), user);
            // A seeded access token never expires here, so a test may call signed-in routes with
            // it without first signing in.
            accessExpiry.put(BackendServer.str(user, "accessToken"), Long.MAX_VALUE);
            refreshUsers.put(BackendServer.str(user, "refreshToken"), user);
            // A seeded code has no redirect URI or challenge, so the token endpoint skips both
            // checks for it. Like any code here, it works only once because the token endpoint
            // removes it.
            codes.put(BackendServer.str(user, "authCode"), new Grant(user, null, null, null));
        }
        server.on("GET", "Account/CleanLogin", false, this::authorize);
        server.on("POST", "connect/token", false, this::token);
        server.on("POST", "api/changeuserpassword", true, this::changePassword);
    }

    /** The user a "Bearer token" header belongs to, or null when the token is unknown or expired. */
    JsonObject userFor(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String token = header.substring("Bearer ".length()).trim();
        Long expiry = accessExpiry.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) return null;
        return accessUsers.get(token);
    }

    /** Every token and code of a user stops working (the account is gone). */
    void forget(JsonObject user) {
        accessUsers.values().removeIf(user::equals);
        accessExpiry.keySet().retainAll(accessUsers.keySet());
        refreshUsers.values().removeIf(user::equals);
        codes.values().removeIf(grant -> grant.user.equals(user));
    }

    /**
     * The sign-in page, without a page: it signs in the seeded user named by login_hint (the first
     * user when none is given) and sends the browser back to redirect_uri with a one-time code.
     */
    private Object authorize(BackendServer.Call call) {
        String redirectUri = call.need("redirect_uri");
        if (!"code".equals(call.need("response_type"))) throw new BackendServer.Fail(400, "only response_type=code is served");
        JsonArray users = server.state.getAsJsonArray("users");
        if (users.isEmpty()) throw new BackendServer.Fail(400, "no users");
        // This authorize step checks no password and no client. It signs in the first seeded user,
        // or the one whose email equals login_hint, while an OAuth identity server authenticates
        // the user itself before issuing a code.
        JsonObject user = users.get(0).getAsJsonObject();
        String hint = call.q("login_hint");
        if (hint != null) {
            user = null;
            for (JsonElement element : users) {
                if (hint.equalsIgnoreCase(BackendServer.str(element.getAsJsonObject().getAsJsonObject("user"), "email"))) {
                    user = element.getAsJsonObject();
                }
            }
            if (user == null) throw new BackendServer.Fail(400, "unknown user " + hint);
        }
        String code = "code-" + UUID.randomUUID();
        codes.put(code, new Grant(user, redirectUri, call.q("code_challenge"), call.q("code_challenge_method")));
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        location.append("code=").append(URLEncoder.encode(code, StandardCharsets.UTF_8));
        String state = call.q("state");
        if (state != null) location.append("&state=").append(URLEncoder.encode(state, StandardCharsets.UTF_8));
        return new BackendServer.Reply(302, null, new byte[0], location.toString());
    }

    /** The OAuth token endpoint: authorization_code (with PKCE when the code was asked with it) and refresh_token. */
    private Object token(BackendServer.Call call) throws Exception {
        Map<String, List<String>> form = BackendServer.form(new String(call.body, StandardCharsets.UTF_8));
        // The token request's client_id and scope are ignored here. The reply always carries the
        // same scope, and a refresh returns the same refresh token it was given.
        String grantType = first(form, "grant_type");
        JsonObject user;
        String refreshToken;
        if ("authorization_code".equals(grantType)) {
            Grant grant = codes.remove(first(form, "code"));
            if (grant == null) return oauthError("invalid_grant", "unknown or used code");
            if (grant.redirectUri != null && !grant.redirectUri.equals(first(form, "redirect_uri"))) {
                return oauthError("invalid_grant", "redirect_uri differs from the authorize request");
            }
            if (grant.challenge != null && !grant.challenge.equals(challengeOf(first(form, "code_verifier"), grant.challengeMethod))) {
                return oauthError("invalid_grant", "code_verifier does not match");
            }
            user = grant.user;
            refreshToken = BackendServer.str(user, "refreshToken");
        } else if ("refresh_token".equals(grantType)) {
            refreshToken = first(form, "refresh_token");
            user = refreshUsers.get(refreshToken);
            if (user == null) return oauthError("invalid_grant", "unknown refresh token");
        } else {
            return oauthError("unsupported_grant_type", "grant_type " + grantType + " is not served");
        }
        String accessToken = "at-" + UUID.randomUUID();
        accessUsers.put(accessToken, user);
        accessExpiry.put(accessToken, System.currentTimeMillis() + LIFETIME_SECONDS * 1000);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("token_type", "Bearer");
        response.addProperty("expires_in", LIFETIME_SECONDS);
        response.addProperty("refresh_token", refreshToken);
        response.addProperty("scope", "openid email swap-app-api swap-customer-api offline_access");
        return response;
    }

    private static String challengeOf(String verifier, String method) throws Exception {
        if (verifier == null) return null;
        if (!"S256".equals(method)) return verifier;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static BackendServer.Reply oauthError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new BackendServer.Reply(400, "application/json",
                BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * Checks the current password, then the password rules, and answers with the identity
     * server's result: succeeded, or the errors with the codes the app maps.
     */
    private Object changePassword(BackendServer.Call call) {
        JsonObject body = call.json();
        String oldPassword = BackendServer.str(body, "oldPassword");
        String newPassword = BackendServer.str(body, "newPassword");
        String confirmPassword = BackendServer.str(body, "confirmPassword");
        if (newPassword == null) newPassword = "";
        JsonArray errors = new JsonArray();
        if (!BackendServer.str(call.user, "password").equals(oldPassword)) {
            error(errors, "PasswordMismatch", "Incorrect password.");
        } else {
            if (!newPassword.equals(confirmPassword)) error(errors, "ConfirmPasswordMismatch", "The new password and its confirmation differ.");
            if (newPassword.length() < 8) error(errors, "PasswordTooShort", "Passwords must be at least 8 characters.");
            if (newPassword.chars().allMatch(Character::isLetterOrDigit)) {
                error(errors, "PasswordRequiresSpecialCharacter", "Passwords must have at least one special character.");
            }
            if (newPassword.chars().noneMatch(Character::isDigit)) error(errors, "PasswordRequiresDigit", "Passwords must have at least one digit.");
            if (newPassword.chars().noneMatch(Character::isLowerCase)) error(errors, "PasswordRequiresLower", "Passwords must have at least one lowercase letter.");
            if (newPassword.chars().noneMatch(Character::isUpperCase)) error(errors, "PasswordRequiresUpper", "Passwords must have at least one uppercase letter.");
        }
        if (errors.isEmpty()) call.user.addProperty("password", newPassword);
        JsonObject result = new JsonObject();
        result.addProperty("succeeded", errors.isEmpty());
        result.add("errors", errors);
        return result;
    }

    private static void error(JsonArray errors, String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        errors.add(error);
    }
}
