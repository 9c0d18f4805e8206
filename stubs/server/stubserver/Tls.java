/*
 * Part of the server stand-in: its own certificate authority (made anew at each start, with BouncyCastle) and, for
 * each host the app tunnels to, a certificate naming that host, signed by it. The authority goes into a trust store
 * that the app's JVM is pointed at (javax.net.ssl.trustStore).
 */
package stubserver;

import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class Tls {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());
    private final KeyPair rootKeys;
    private final X509Certificate root;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    Tls() throws Exception {
        rootKeys = newKeys();
        X500Name name = new X500Name("CN=stubserver root");
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, nextSerial(), validFrom(), validTo(),
                name, rootKeys.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        root = sign(builder, rootKeys);
    }

    void writeTrustStore(Path path, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stubserver", root);
        try (OutputStream out = Files.newOutputStream(path)) {
            store.store(out, password.toCharArray());
        }
    }

    SSLContext contextFor(String host) {
        return contexts.computeIfAbsent(host, h -> {
            try {
                KeyPair keys = newKeys();
                JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name("CN=stubserver root"),
                        nextSerial(), validFrom(), validTo(), new X500Name("CN=" + h), keys.getPublic());
                int type = h.matches("[0-9.]+") ? GeneralName.iPAddress : GeneralName.dNSName;
                builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(type, h)));
                X509Certificate leaf = sign(builder, rootKeys);
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry("host", keys.getPrivate(), new char[0], new Certificate[]{leaf, root});
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(store, new char[0]);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(factory.getKeyManagers(), null, null);
                return context;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static KeyPair newKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private BigInteger nextSerial() {
        return BigInteger.valueOf(serial.incrementAndGet());
    }

    private static Date validFrom() {
        return new Date(System.currentTimeMillis() - DAY);
    }

    private static Date validTo() {
        return new Date(System.currentTimeMillis() + 365 * DAY);
    }

    private static X509Certificate sign(JcaX509v3CertificateBuilder builder, KeyPair signer) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer.getPrivate())));
    }
}
