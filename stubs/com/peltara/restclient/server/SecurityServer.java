// Stand-in for the security SDK's own servers (outside servers), run on this machine by the tests over
// HTTPS with a certificate it makes at start (trustStoreFile() holds it for the client's trust store):
// discovery (GET /discovery: the service list with a detached CMS signature, Base64, in the "Signature" header,
// made with the server's own key or the signer given to useDiscoverySigner),
// enterprise activation (POST /activate: an application key and an unused invite give a key-master
// token and a device GUID), app-defense registration (POST /token: a known application key as bearer gives an
// access token; POST /register: that access token, used once, gives a key-master token and a device GUID),
// key-master service tokens (POST /keymaster/api/auth/public/v1/device_token_m),
// telemetry (POST /metron: events sent with a service token are kept, in arrival order) and the MITM
// config (GET /mitm_config with a service token: the config JSON last given to setMitmConfig); discovery also lists
// the services given to addService (another stand-in's handler, served here under its path).
package com.peltara.restclient.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SecurityServer {
    private final Map<String, String> applicationKeys = new HashMap<>();
    private final Set<String> invites = new HashSet<>();
    private final Set<String> usedInvites = new HashSet<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Set<String> serviceTokens = new HashSet<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final java.util.List<String[]> metronEvents = new java.util.ArrayList<>();
    private String mitmConfig;
    private final Map<String, String> otherServices = new HashMap<>();
    private final KeyPair keyPair;
    private final X509Certificate certificate;
    private final HttpsServer server;
    private final File trustStore;
    private PrivateKey signerKey;
    private X509Certificate signerCertificate;

    public SecurityServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=localhost");
        Date now = new Date();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now.getTime()),
                new Date(now.getTime() - 60000L), new Date(now.getTime() + 86400000L), name, keyPair.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")));
        certificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));

        signerKey = keyPair.getPrivate();
        signerCertificate = certificate;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", keyPair.getPrivate(), new char[0], new X509Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, new char[0]);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("server", certificate);
        trustStore = File.createTempFile("security-server", ".p12");
        trustStore.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, "changeit".toCharArray());
        }

        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public String getDiscoveryUrl() {
        return getBaseUrl() + "/discovery";
    }

    /** A PKCS12 store (password "changeit") holding the server's certificate. */
    public File trustStoreFile() {
        return trustStore;
    }

    /** Signs the discovery answer with this key and certificate from now on. */
    public synchronized void useDiscoverySigner(PrivateKey key, X509Certificate certificate) {
        signerKey = key;
        signerCertificate = certificate;
    }

    /** The server's own certificate, which signs the discovery answer unless another signer is given. */
    public X509Certificate getCertificate() {
        return certificate;
    }

    public synchronized void addApplicationKey(String key, String enterpriseName) {
        applicationKeys.put(key, enterpriseName);
    }

    public synchronized void addInvite(String token) {
        invites.add(token);
    }

    /** The enrolled devices: key-master token to device GUID. */
    public synchronized Map<String, String> getDevices() {
        return new HashMap<>(devices);
    }

    /** Enrols a device directly (as the console does) and gives its key-master token. */
    public synchronized String addDevice(String guid) {
        String master = UUID.randomUUID().toString();
        devices.put(master, guid);
        return master;
    }

    /** Drops every service token handed out, as when they expire. */
    public synchronized void expireServiceTokens() {
        serviceTokens.clear();
    }

    /** The telemetry requests received: {Metron-Channel, Event-Type, Base64 of the body}. */
    public synchronized java.util.List<String[]> getMetronEvents() {
        return new java.util.ArrayList<>(metronEvents);
    }

    /** Serves another service's handler under its path, and lists the service in the discovery answer. */
    public synchronized void addService(String name, String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
        otherServices.put(name, getBaseUrl());
    }

    /** The MITM config (JSON) that GET /mitm_config answers with from now on. */
    public synchronized void setMitmConfig(String json) {
        mitmConfig = json;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.equals("/discovery")) {
                JSONObject services = new JSONObject()
                        .put("activate", new JSONObject().put("url", getBaseUrl() + "/activate"))
                        .put("token_endpoint", new JSONObject().put("url", getBaseUrl() + "/token"))
                        .put("appdefense_register", new JSONObject().put("url", getBaseUrl() + "/register"))
                        .put("keymaster", new JSONObject().put("url", getBaseUrl() + "/keymaster"))
                        .put("metron", new JSONObject().put("url", getBaseUrl() + "/metron").put("auth_url", "keymaster"))
                        .put("mitm_config", new JSONObject().put("url", getBaseUrl() + "/mitm_config").put("auth_url", "keymaster"));
                for (Map.Entry<String, String> other : otherServices.entrySet()) {
                    services.put(other.getKey(), new JSONObject().put("url", other.getValue()));
                }
                byte[] answer = new JSONObject().put("services", services).toString().getBytes(StandardCharsets.UTF_8);
                CMSSignedDataGenerator cms = new CMSSignedDataGenerator();
                cms.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(signerKey), signerCertificate));
                byte[] signature = cms.generate(new CMSProcessableByteArray(answer), false).getEncoded();
                exchange.getResponseHeaders().add("Signature", Base64.getEncoder().encodeToString(signature));
                send(exchange, 200, answer);
            } else if (path.equals("/token")) {
                // app-defense registrar: the application key as bearer buys an access token
                String key = bearer(exchange);
                if (key == null || !applicationKeys.containsKey(key)) {
                    send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    String access = UUID.randomUUID().toString();
                    accessTokens.add(access);
                    send(exchange, 200, new JSONObject().put("access_token", access).put("refresh_token", UUID.randomUUID().toString())
                            .toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/register")) {
                if (!accessTokens.remove(bearer(exchange))) {
                    send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    String master = UUID.randomUUID().toString();
                    String guid = UUID.randomUUID().toString();
                    devices.put(master, guid);
                    send(exchange, 201, new JSONObject().put("masterToken", master).put("deviceGuid", guid)
                            .toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/activate")) {
                activate(exchange, new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/keymaster/api/auth/public/v1/device_token_m")) {
                String master = exchange.getRequestHeaders().getFirst("Auth-Token");
                String service = URLDecoder.decode(new String(body, StandardCharsets.UTF_8).replaceFirst("^s=", ""), "UTF-8");
                if (master == null || !devices.containsKey(master)) {
                    send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    String token = service + "-" + UUID.randomUUID();
                    serviceTokens.add(token);
                    send(exchange, 200, new JSONObject().put("service_tokens", new JSONObject().put(service, token))
                            .toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/metron")) {
                if (!serviceTokens.contains(exchange.getRequestHeaders().getFirst("Auth-Token"))) {
                    send(exchange, 401, new byte[0]);
                } else {
                    metronEvents.add(new String[]{exchange.getRequestHeaders().getFirst("Metron-Channel"),
                            exchange.getRequestHeaders().getFirst("Event-Type"), Base64.getEncoder().encodeToString(body)});
                    send(exchange, 202, new byte[0]);
                }
            } else if (path.equals("/mitm_config")) {
                if (!serviceTokens.contains(exchange.getRequestHeaders().getFirst("Auth-Token"))) {
                    send(exchange, 401, new byte[0]);
                } else {
                    send(exchange, mitmConfig == null ? 204 : 200,
                            mitmConfig == null ? new byte[0] : mitmConfig.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void activate(HttpExchange exchange, JSONObject request) throws Exception {
        String enterprise = applicationKeys.get(request.optString("application_key"));
        if (enterprise == null) {
            send(exchange, 400, new JSONObject().put("errors",
                    new JSONArray().put("The application_key provided is not valid")).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String invite = request.optJSONObject("invite") == null ? null : request.getJSONObject("invite").optString("token");
        if (invite != null && usedInvites.contains(invite)) {
            send(exchange, 412, new JSONObject().put("errors", new JSONArray().put("invite used up"))
                    .toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (invite == null || !invites.remove(invite)) {
            send(exchange, 406, new JSONObject().put("malformed", true).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        usedInvites.add(invite);
        String master = UUID.randomUUID().toString();
        String guid = UUID.randomUUID().toString();
        devices.put(master, guid);
        send(exchange, 201, new JSONObject().put("keymaster_token", master).put("device_guid", guid)
                .put("enterprise_name", enterprise).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
