/*
 * Tests for the command fetcher service, run under Robolectric: setUp installs a component whose
 * fake REST server hands out the signed JWTs listed in served, and whose only command spec,
 * get_config, records the version of each command it runs in executed. Each test queues commands
 * built by command(), calls onHandleWork directly, and compares executed. The component provider
 * has to be installed before the service is built, since the component supplies the server, the
 * runner and the command list. One test checks that a command already fetched is not run again on
 * a later fetch; the other checks that a command signed by a key other than the bundled one is
 * dropped.
 */
package com.peltara.micropushcommandcore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.DateParser;
import com.peltara.commonplatform.Components;
import com.peltara.micropush.CertificateKey;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.UserAgentConfig;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The fetcher service pulls signed commands from the server and runs those that verify. */
@RunWith(RobolectricTestRunner.class)
public class MicropushCommandFetcherServiceTest {

    /**
     * Versions of the commands that reached execute, in the order they ran; the tests compare this
     * list as a whole.
     */
    private final List<String> executed = new ArrayList<>();
    /**
     * Serialized JWTs the fake server can return. Index i goes out with id "c" + (i + 1), and the
     * tests add the command with jti i + 1 at index i.
     */
    private final List<String> served = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The single command spec in the list. It records the version parameter of each command it
        // runs; optString gives an empty string when that key is missing.
        CommandSpec getConfig = new CommandSpec() {
            public String getName() {
                return "get_config";
            }

            public CertificateKey getChannel() {
                return DEFAULT_CHANNEL;
            }

            public void execute(JSONObject params) {
                executed.add(params.optString("version"));
            }
        };
        // Fake server: executeDefault goes through execute with a timeout of 0, and isAvailable
        // always reports true.
        RestClient server = new RestClient() {
            public LookoutRestResponse executeDefault(LookoutRestRequest request) {
                return execute(request, 0);
            }

            public LookoutRestResponse execute(LookoutRestRequest request, long timeoutMs) {
                // only commands newer than the jti the client sends back
                long jti = Long.parseLong(request.getParams().get("jti"));
                JSONArray body = new JSONArray();
                // Starts at the jti the client sent, read as a list index. For example, with two
                // commands served and jti 1, index 0 is skipped and only c2 comes back; with jti 0
                // both come back.
                for (int i = (int) jti; i < served.size(); i++) {
                    java.util.Map<String, String> entry = new java.util.HashMap<>();
                    entry.put("id", "c" + (i + 1));
                    entry.put("payload", served.get(i));
                    // Every entry is stamped with the current time, formatted by DateParser.
                    entry.put("timestamp", DateParser.format(new Date()));
                    body.put(new JSONObject(entry));
                }
                // Status 200, the JSON array as UTF-8 bytes, and no headers.
                return new LookoutRestResponse(body.toString().getBytes(StandardCharsets.UTF_8), 200,
                        Collections.emptyMap());
            }

            public boolean isAvailable() {
                return true;
            }
        };
        // The component is rebuilt for each test, so executed and served start empty every time.
        TestComponent component = new TestComponent(app, server, getConfig);
        Components.setComponentProvider(() -> component);
    }

    /**
     * Builds an RS256-signed JWT. Its header carries the SHA-1 thumbprint of the bundled
     * certificate and a certificate URL. Its claims hold issuer, subject, audience, the jti as a
     * string and a payload claim. The payload is a JSON string (not a nested object) naming
     * get_config, with the version spliced in unescaped, so the tests pass plain tokens such as
     * v1.
     */
    private static String command(int jti, String version, PrivateKey key) throws Exception {
        byte[] cert;
        // The certificate is read from the app assets on every call; only its SHA-1 digest goes
        // into the header, encoded as Base64URL.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("l4e_device_comm_cert.der")) {
            cert = in.readAllBytes();
        }
        JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.RS256)
                .x509CertThumbprint(Base64URL.encode(MessageDigest.getInstance("SHA-1").digest(cert)))
                .x509CertURL(URI.create("http://localhost/micropush/cert")).build();
        JWTClaimsSet claims = new JWTClaimsSet.Builder().issuer("l4e").subject("device_comm")
                .jwtID(String.valueOf(jti)).audience("device")
                .claim("payload", "{\"name\":\"get_config\",\"version\":\"" + version + "\"}").build();
        SignedJWT jwt = new SignedJWT(header, claims);
        // The signature depends only on the key passed in. The header still names the bundled
        // certificate whichever key signs.
        jwt.sign(new RSASSASigner(key));
        return jwt.serialize();
    }

    /**
     * Loads the RSA private key from a PKCS#8 test resource; the stream is closed when the method
     * returns.
     */
    private static PrivateKey signerKey() throws Exception {
        try (InputStream in = MicropushCommandFetcherServiceTest.class
                .getResourceAsStream("/com/peltara/micropush/l4e_device_comm_key.pk8")) {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(in.readAllBytes()));
        }
    }

    @Test
    public void runsVerifiedCommandsOnce() throws Exception {
        served.add(command(1, "v1", signerKey()));
        MicropushCommandFetcherService service =
                Robolectric.buildService(MicropushCommandFetcherService.class).create().get();
        // onHandleWork is called directly, so the fetch and any command runs finish before the
        // assertion.
        service.onHandleWork(new Intent());
        assertEquals(Collections.singletonList("v1"), executed);
        // the next fetch sends jti 1 back and gets only the newer command
        served.add(command(2, "v2", signerKey()));
        // If v1 were run again here, executed would hold v1 twice and the assertion would fail.
        service.onHandleWork(new Intent());
        assertEquals(java.util.Arrays.asList("v1", "v2"), executed);
    }

    @Test
    public void dropsCommandSignedByAnotherKey() throws Exception {
        // A fresh 2048-bit key unrelated to the bundled one. The forged command has the same
        // header and claims shape, so only the signature differs.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        RSAPrivateKey other = (RSAPrivateKey) gen.generateKeyPair().getPrivate();
        served.add(command(1, "forged", other));
        Robolectric.buildService(MicropushCommandFetcherService.class).create().get().onHandleWork(new Intent());
        assertEquals(Collections.emptyList(), executed);
    }

    /**
     * One object serves the three component lookups the service makes: the command component, the
     * REST client component and the analytics service.
     */
    static final class TestComponent implements MicropushCommandComponent, RestClientComponent, AnalyticsService {
        private final Application app;
        private final RestClient server;
        private final CommandSpec spec;

        TestComponent(Application app, RestClient server, CommandSpec spec) {
            this.app = app;
            this.server = server;
            this.spec = spec;
        }

        public Application application() {
            return app;
        }

        /**
         * Each call builds a new runner from the application.
         */
        public CommandRunner getCommandRunner() {
            return new CommandRunnerFactory(app).createRunner();
        }

        /**
         * The list holds only the get_config spec.
         */
        public CommandList getCommandList() {
            return new CommandList() {
                public List<CommandSpec> getCommands() {
                    return Collections.singletonList(spec);
                }

                public int getCount() {
                    return 7;
                }
            };
        }

        public RestClientFactory getRestClientProvider() {
            return () -> server;
        }

        /**
         * This and the next three lookups return null, so these tests pass only while the fetch
         * path never dereferences them; it would throw NullPointerException if it did.
         */
        public DiscoveryUrls getTokenStore() {
            return null;
        }

        public EnvironmentSettings getCacheStore() {
            return null;
        }

        public UserAgentConfig getUserAgentConfig() {
            return null;
        }

        public Stats stats() {
            return null;
        }

        /**
         * Analytics events are dropped.
         */
        public EventListener getListener() {
            return event -> { };
        }
    }
}
